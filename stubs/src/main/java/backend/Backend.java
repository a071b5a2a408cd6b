package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server, which cannot be had: a small HTTP server on loopback that
 * answers the endpoints of the app's api interfaces and FileUploader from an in-memory store seeded
 * by backend/seed.json, in the shapes the app's pojos parse ({"status":true,"message":...}; a
 * refused request is {"status":false,"message":"..."}). The requests change the store (register
 * then log in, edit then read back). Every API request must carry the "salt" header the app's
 * signing interceptor computes.
 *
 * The app is pointed at it by the system properties agent.api.url and agent.upload.url.
 */
public final class Backend {
    /** A request the server refuses: the message is what the app shows. */
    static final class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    /** One received request. */
    public static final class Request {
        public final String path;
        public final Map<String, String> headers;
        /** Query, form fields (decoded) and the top-level fields of a JSON body. */
        public final Map<String, String> params;
        public final Map<String, List<String>> arrays;
        public final byte[] body;

        Request(String path, Map<String, String> headers, Map<String, String> params,
                Map<String, List<String>> arrays, byte[] body) {
            this.path = path;
            this.headers = headers;
            this.params = params;
            this.arrays = arrays;
            this.body = body;
        }

        public String get(String name) {
            return params.get(name);
        }

        String need(String name) throws Refusal {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal("缺少参数" + name);
            }
            return value;
        }
    }

    interface Endpoint {
        Object answer(Request request) throws Refusal;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    private Backend(int port) throws IOException {
        store = Store.seeded();
        Accounts.register(this);
        Uploads.register(this);
        Content.register(this);
        Home.register(this);
        Clients.register(this);
        Mine.register(this);
        Messages.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts a server on a free loopback port and points the app at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(0);
        System.setProperty("agent.api.url", backend.url());
        System.setProperty("agent.upload.url", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request to a path (without its version suffix), or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    public Store store() {
        return store;
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "").replaceFirst("/_v\\d+$", "");
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, List<String>> arrays = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params, arrays);
        String text = new String(body, StandardCharsets.UTF_8);
        String type = headers.getOrDefault("content-type", "");
        // FileUploader posts an image's raw bytes under the connection's default form type.
        if (type.contains("x-www-form-urlencoded") && !Uploads.PATHS.contains(path)) {
            parseForm(text, params, arrays);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        Request request = new Request(path, headers, params, arrays, body);
        received.add(request);

        Object reply;
        int status = 200;
        Endpoint endpoint = endpoints.get(path.startsWith("files/") ? "files" : path);
        JsonObject json = new JsonObject();
        try {
            if (endpoint == null) {
                status = 404;
                throw new Refusal("没有这个接口：" + path);
            }
            if (!Uploads.PATHS.contains(path) && !path.startsWith("files/")) {
                checkSignature(headers, text);
            }
            reply = endpoint.answer(request);
            if (reply instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) reply);
                return;
            }
            json.addProperty("status", true);
            json.add("message", GSON.toJsonTree(reply));
        } catch (Refusal refusal) {
            json.addProperty("status", false);
            json.addProperty("message", refusal.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            json.addProperty("status", false);
            json.addProperty("message", "服务器错误：" + e);
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The app signs every request with salt = MD5 hex of imei + (agent_id, else username, of the
     * form body as sent) + time, reading the body by splitting it at '&' and '=' without decoding.
     */
    private static void checkSignature(Map<String, String> headers, String body) throws Refusal {
        Map<String, String> raw = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=");
            if (kv.length >= 2) {
                raw.put(kv[0], kv[1]);
            }
        }
        String agentId = raw.get("agent_id");
        String who = agentId == null || agentId.isEmpty() ? raw.get("username") : agentId;
        String expected = md5(headers.get("imei") + who + headers.get("time"));
        if (!expected.equals(headers.get("salt"))) {
            throw new Refusal("签名错误");
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 255));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String text, Map<String, String> params, Map<String, List<String>> arrays)
            throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
            String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (key.endsWith("[]")) {
                arrays.computeIfAbsent(key.substring(0, key.length() - 2), k -> new ArrayList<>()).add(value);
            } else {
                params.put(key, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
