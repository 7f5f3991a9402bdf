/*
 * Stand-in for the garment factory's ERP server, which can't be had here. A small working
 * replacement on the JDK's com.sun.net.httpserver, listening on 127.0.0.1 on the port it is given.
 * It serves only the paths the app calls (<Area>/<Action>), computed from its own data files in
 * stubs/data, and answers {"success":"true","result":...} as the app's callbacks parse it.
 * Start it: java ... com.renratia.doerappsoft.stubs.ErpServer <port>  (see README).
 */
package com.renratia.doerappsoft.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ErpServer {

    /** One served path: gets the decoded path and the posted and query parameters. */
    public interface Route {
        Object reply(String path, Map<String, String> params) throws Exception;
    }

    /** A reply that is sent as it is (an HTML page, an image) instead of as JSON. */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public static final String COOKIE = "ERPSESSION";

    public final ErpData data;
    final Path home;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> publicPaths = new HashSet<>();
    /** The open sessions' cookies, each with the user who logged in. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Set by Login/Login for the reply being made: the new session's cookie. */
    private final ThreadLocal<String> newSession = new ThreadLocal<>();
    /** The user whose session sent the request being served, or null. */
    final ThreadLocal<String> user = new ThreadLocal<>();
    /** The Host header of the request being served, for URLs in replies. */
    final ThreadLocal<String> host = new ThreadLocal<>();

    public ErpServer(int port, Path home) throws IOException {
        this.home = home;
        data = ErpData.load(home.resolve("data"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        LoginRoutes.register(this);
        ProjectRoutes.register(this);
        ManageRoutes.register(this);
        BusinessRoutes.register(this);
        FinanceRoutes.register(this);
        WorkRoutes.register(this);
    }

    public static ErpServer start(int port) throws IOException {
        ErpServer server = new ErpServer(port, Paths.get("stubs"));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves path, or every path under it when it ends with "/"; only with a session unless open. */
    public void route(String path, boolean open, Route route) {
        routes.put(path, route);
        if (open) {
            publicPaths.add(path);
        }
    }

    String openSession(String userId) {
        String id = UUID.randomUUID().toString();
        synchronized (sessions) {
            sessions.put(id, userId);
        }
        newSession.set(id);
        return id;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = URLDecoder.decode(new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), "UTF-8");
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            String key = path;
            while (!routes.containsKey(key) && key.contains("/")) {
                key = key.substring(0, key.lastIndexOf('/', key.length() - 2) + 1);
            }
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            host.set(ex.getRequestHeaders().getFirst("Host"));
            newSession.remove();
            user.set(sessionUser(ex.getRequestHeaders().get("Cookie")));
            Object reply;
            if (publicPaths.contains(key) || user.get() != null) {
                reply = route.reply(path, params);
            } else {
                reply = fail("请先登录");
            }
            if (newSession.get() != null) {
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + newSession.get() + "; Path=/");
            }
            if (reply instanceof Raw) {
                send(ex, 200, ((Raw) reply).type, ((Raw) reply).body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String sessionUser(List<String> cookieHeaders) {
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String part : header.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(COOKIE)) {
                        synchronized (sessions) {
                            String userId = sessions.get(pair[1]);
                            if (userId != null) {
                                return userId;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app's reply on success: {"success":"true","result":result}. */
    public static Map<String, Object> ok(Object result) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", "true");
        reply.put("result", result);
        return reply;
    }

    /** The app's reply on failure, with the error text some screens toast. */
    public static Map<String, Object> fail(String error) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", "false");
        reply.put("error", error);
        return reply;
    }

    /** A plain HTML page, for the chart paths the WebViews load. */
    public static Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes maps, lists, numbers, booleans and texts as JSON. */
    public static String json(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        StringBuilder sb = new StringBuilder();
        if (value instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (value instanceof List) {
            sb.append('[');
            for (Object item : (List<?>) value) {
                sb.append(sb.length() > 1 ? "," : "").append(json(item));
            }
            return sb.append(']').toString();
        }
        sb.append('"');
        for (char c : value.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        ErpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Stand-in ERP server on http://127.0.0.1:" + server.port());
    }
}
