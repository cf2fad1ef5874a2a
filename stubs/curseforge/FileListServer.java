// A stand-in for the update service's file list, used by the plug-in's update check
// (Updater asks HOST + "servermods/files?projectIds=N"). It is NOT the real service:
// it serves only what the data file holds, on 127.0.0.1.
// Run: java stubs/curseforge/FileListServer.java <port, 0 for any free one> <data file>
// Data file: one file a line, tab-separated:
//   projectId<TAB>name<TAB>releaseType<TAB>downloadUrl<TAB>gameVersion
// Blank lines and lines starting with # are skipped.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileListServer {
    static final String[] KEYS = {"name", "releaseType", "downloadUrl", "gameVersion"};

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Map<String, List<String>> files = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            if (f.length != 5) throw new IllegalArgumentException("need 5 tab-separated fields: " + line);
            StringBuilder o = new StringBuilder("{");
            for (int i = 0; i < KEYS.length; i++) {
                o.append(i > 0 ? "," : "").append('"').append(KEYS[i]).append("\":\"").append(esc(f[i + 1])).append('"');
            }
            files.computeIfAbsent(f[0].trim(), k -> new ArrayList<>()).add(o.append('}').toString());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            if (!"GET".equals(ex.getRequestMethod()) || !"/servermods/files".equals(path)
                    || query == null || !query.startsWith("projectIds=")) {
                send(ex, 404, "text/plain", "not found\n");
                return;
            }
            String id = query.substring("projectIds=".length()).split("&")[0];
            List<String> list = files.getOrDefault(id, new ArrayList<>());
            send(ex, 200, "application/json", "[" + String.join(",", list) + "]\n");
        });
        server.start();
        System.out.println("FileListServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
