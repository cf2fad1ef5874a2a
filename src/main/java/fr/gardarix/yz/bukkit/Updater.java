package fr.gardarix.yz.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Updater class
 * <br>
 * Class to check new updates of a Plugin
 * on CurseForge
 *
 */
public class Updater {

	private Main plugin;
	/** The host to connect to */
	private final String HOST = System.getProperty("youzer.updater.host", "https://api.curseforge.com/");
	/** The query sent to the host */
	private final String QUERY = "servermods/files?projectIds=";
	/** The API key for the host */
	private final String KEY = "YOUR_CURSEFORGE_API_KEY";
	/** The ID of the project */
	private final int ID = 59942;
	
	/**
	 * Updater Constructor
	 * <br>
	 * Only needs to pass the plugin as parameter.
	 * @param plugin - The registered plugin
	 */
	public Updater(Main plugin)
	{
		this.plugin = plugin;
	}
	
	/**
	 * CheckUpdate void
	 * <br>
	 * Check the last update of the plugin with
	 * the version of the plugin present on the
	 * server.
	 * <br>
	 * The variables <b><code>replace</code></b> will
	 * be the values of the message sent to the Sender/Console.
	 */
	public void checkUpdate()
    {
		
        try {
            // Asks for the file list of the project whose id is ID.
            URLConnection uc = new URL(HOST + QUERY + ID).openConnection();
            uc.addRequestProperty("X-API-Key", KEY);
            uc.addRequestProperty("User-Agent", "Youzer");
            BufferedReader reader = 
                    new BufferedReader(new InputStreamReader(uc.getInputStream()));
            // Only the first line is read, so the whole JSON array must arrive on one line.
            JSONArray array = (JSONArray) JSONValue.parse(reader.readLine());
            reader.close();
            if (array.size() > 0) {
                // The last element of the array is taken as the newest file.
                JSONObject latest = (JSONObject) array.get(array.size() - 1);
                // Keeps only digits and dots, e.g. "Youzer v1.2.3" becomes "1.2.3". Any difference
                // from the running version, even an older one, triggers the message.
                String version = latest.get("name").toString().replaceAll("[^0-9.]", "");
                if (!version.equals(plugin.getDescription().getVersion())) {
                    HashMap<String, String> replace = new HashMap<String, String>();
                    replace.put("plugin", plugin.getName());
                    replace.put("version", version);
                    replace.put("type", (String)latest.get("releaseType"));
                    replace.put("link", (String)latest.get("downloadUrl"));
                    replace.put("gameVersion", (String)latest.get("gameVersion"));
                    // The message goes to the whole server, not to one sender.
                    Display.chat(plugin.getServer(), "Chat.update", replace);
                }
            }
        } catch (Exception exc) {	exc.printStackTrace();	}
    }
}
