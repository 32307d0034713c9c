// Stand-in for the wallpaper backend, which can't be had: a JDK-only HTTP server that computes its
// answers from a folder. GET /box lists a URL on this server for each image file in the folder, sorted
// by name; GET /notification gives one item for each line of notifications.txt (title, tab, message);
// GET /<image file> serves the file. Start: java stubs/WallpaperServer.java stubs/sample [port, 8080]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WallpaperServer {

    public static void main(String[] args) throws IOException {
        final File folder = new File(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(1);
                List<String> images = new ArrayList<>();
                for (String name : folder.list()) {
                    String type = URLConnection.guessContentTypeFromName(name);
                    if (type != null && type.startsWith("image/")) {
                        images.add(name);
                    }
                }
                Collections.sort(images);
                List<String> items = new ArrayList<>();
                if (path.equals("box")) {
                    for (String name : images) {
                        items.add(quote("http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + name));
                    }
                } else if (path.equals("notification")) {
                    for (String line : Files.readAllLines(new File(folder, "notifications.txt").toPath())) {
                        String[] parts = line.split("\t", 2);
                        items.add("{\"title\": " + quote(parts[0]) + ", \"message\": " + quote(parts.length > 1 ? parts[1] : "") + "}");
                    }
                } else if (images.contains(path)) {
                    send(exchange, 200, URLConnection.guessContentTypeFromName(path), Files.readAllBytes(new File(folder, path).toPath()));
                    return;
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(exchange, 200, "application/json", ("{\"data\": [" + String.join(", ", items) + "]}").getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("Serving " + folder + " on port " + port);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
