/*
 * Runs the update check against a file-list server started as a child JVM. The test feeds the
 * server one row whose release name varies. A newer version must be announced on the console with
 * its link and game version, and an equal one must print nothing.
 */
package fr.gardarix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import fr.gardarix.yz.bukkit.FileManager;
import fr.gardarix.yz.bukkit.Updater;

public class UpdateTest extends ServerTest {
	/**
	 * The child process serving the list, kept so stop() can end it after each test.
	 */
	private Process service;

	/** Starts the file-list stand-in with one file of the project and points the Updater at it. */
	private void serve(String name) throws Exception {
		File data = folder.newFile();
		// One tab-separated row; only the name differs between tests, so the version comparison
		// alone decides the outcome.
		Files.write(data.toPath(), ("59942\t" + name + "\trelease\thttp://127.0.0.1/y.jar\t1.7.10\n").getBytes("UTF-8"));
		// The first argument is 0, and the real address is taken from the first line the process
		// prints.
		service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/curseforge/FileListServer.java", "0", data.getPath()).start();
		String line = new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
		// Everything from "http" on becomes the host the Updater reads through this system
		// property, so it must be set before any check runs.
		System.setProperty("youzer.updater.host", line.substring(line.indexOf("http")));
	}

	@After
	public void stop() {
		// Clearing the property and destroying the process keeps later tests from reaching a dead
		// server or leaving a JVM running.
		System.clearProperty("youzer.updater.host");
		if (service != null) service.destroy();
	}

	@Test
	public void aNewerFileIsAnnounced() throws Exception {
		serve("Youzer v2.1");
		// checkupdate must be true before start(), since onEnable only schedules the check when it
		// reads that flag.
		config = "checkupdate: true\n";
		start();
		// The check runs asynchronously, so this polls up to 100 times every 100 ms, about ten
		// seconds, until the console gets a line.
		for (int i = 0; i < 100 && last("console").isEmpty(); i++) Thread.sleep(100);
		assertTrue(last("console").contains("2.1"));
		assertTrue(last("console").contains("http://127.0.0.1/y.jar"));
		assertTrue(last("console").contains("1.7.10"));
	}

	@Test
	public void theSameVersionSaysNothing() throws Exception {
		serve("Youzer v2.0");
		// Called directly on this thread, so the console is read only after the check returns.
		new Updater(FileManager.getPlugin()).checkUpdate();
		assertEquals("", last("console"));
	}
}
