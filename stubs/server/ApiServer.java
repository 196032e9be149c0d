// Stand-in for the app's HTTP API server: serves the wallpaper, category, recommendation and theme
// lists from data/, the files that they name, and takes feedback and picture uploads.
// Run on its own: java stubs/server/ApiServer.java [port] (the port is a setting, default 8321).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    public static final int DEFAULT_PORT = 8321;
    /** Themes a page of /themes holds. */
    static final int PAGE_SIZE = 4;
    private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");

    /** The bodies of the feedback posts taken, oldest first. */
    public final List<String> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private final Path data;
    private final HttpServer http;
    private final String base;

    public ApiServer(int port, Path data) throws IOException {
        this.data = data;
        this.base = "http://127.0.0.1:" + port + "/";
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new ApiServer(port, Paths.get("stubs/server/data"));
        System.out.println("API server on port " + port);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            switch (path) {
                case "wallpapers":
                    String type = query.getOrDefault("type", "");
                    answer(exchange, 200, list("wallpapers.json",
                            o -> type.equals("all") || o.contains("\"category\":\"" + type + "\"")));
                    break;
                case "types":
                case "recommends":
                    answer(exchange, 200, list(path + ".json", o -> true));
                    break;
                case "themes":
                    List<String> themes = objects("themes.json");
                    int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
                    answer(exchange, 200, "[" + String.join(",",
                            themes.subList(Math.min(from, themes.size()), Math.min(from + PAGE_SIZE, themes.size()))) + "]");
                    break;
                case "feedback":
                    feedbacks.add(new String(body, StandardCharsets.UTF_8));
                    answer(exchange, 200, "{\"code\":0}");
                    break;
                case "upload":
                    String name = "upload_" + System.nanoTime() + ".png";
                    Files.write(data.resolve("files").resolve(name), body);
                    answer(exchange, 200, base + "files/" + name);
                    break;
                default:
                    Path file = data.resolve(path).normalize();
                    if (!path.startsWith("files/") || !file.startsWith(data) || !Files.isRegularFile(file)) {
                        answer(exchange, 404, "not found");
                        return;
                    }
                    exchange.sendResponseHeaders(200, Files.size(file));
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(file, out);
                    }
            }
        } catch (RuntimeException e) {
            answer(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    /** The JSON objects of a data file, with {base} made this server's address. */
    private List<String> objects(String name) throws IOException {
        String json = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8).replace("{base}", base);
        List<String> objects = new ArrayList<>();
        Matcher matcher = OBJECT.matcher(json);
        while (matcher.find()) {
            objects.add(matcher.group());
        }
        return objects;
    }

    private String list(String name, java.util.function.Predicate<String> keep) throws IOException {
        List<String> kept = new ArrayList<>();
        for (String o : objects(name)) {
            if (keep.test(o)) {
                kept.add(o);
            }
        }
        return "[" + String.join(",", kept) + "]";
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
