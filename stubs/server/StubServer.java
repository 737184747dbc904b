// Stand-in for the shop backend the app talks to, not the real server: a small HTTP server on
// loopback that keeps its data in memory (Store) and answers the app's endpoints (Users,
// Catalogue, Orders, Enquiries).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    interface Handler { JsonObject handle(Req r) throws Exception; }

    /** A refusal the app shows: HTTP 200, success false and error.errorMessage. */
    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    /** One request: path parameters, raw query, body fields (JSON, form or multipart) and files. */
    static final class Req {
        final String[] p;
        final String query;
        JsonObject b = new JsonObject();
        final Map<String, List<byte[]>> files = new HashMap<>();

        Req(List<String> p, String query, String type, byte[] body) {
            this.p = p.toArray(new String[0]);
            this.query = query == null ? "" : query;
            String t = type == null ? "" : type, text = new String(body, UTF_8);
            if (t.startsWith("multipart/")) multipart(body, t.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
            else if (t.startsWith("application/x-www-form-urlencoded")) {
                for (String kv : text.split("&")) if (kv.contains("="))
                    put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), UTF_8), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), UTF_8));
            } else if (text.trim().startsWith("{")) b = JsonParser.parseString(text).getAsJsonObject();
        }

        private void put(String k, String v) {
            if (!k.endsWith("[]")) { b.addProperty(k, v); return; }
            k = k.substring(0, k.length() - 2);
            if (!b.has(k) || !b.get(k).isJsonArray()) b.add(k, new JsonArray());
            b.getAsJsonArray(k).add(v);
        }

        private void multipart(byte[] body, String boundary) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                String name = h < 0 ? null : attr(part.substring(0, h), "name");
                if (name == null) continue;
                String data = part.substring(h + 4);
                byte[] bytes = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(ISO_8859_1);
                if (attr(part.substring(0, h), "filename") != null) files.computeIfAbsent(name, k -> new ArrayList<>()).add(bytes);
                else put(name, new String(bytes, UTF_8));
            }
        }

        private static String attr(String head, String name) {
            Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        String s(String k) { return Store.s(b, k); }

        /** The field's value; a missing or blank one is refused with the given message. */
        String need(String k, String message) {
            if (s(k).trim().isEmpty()) throw new Fail(message);
            return s(k).trim();
        }

        List<byte[]> files(String name) { return files.getOrDefault(name, new ArrayList<>()); }
    }

    private static Store store;
    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();

    /** The data of the running server. */
    public static Store store() { return store; }

    public static StubServer start(int port) throws IOException {
        store = new Store(Files.readString(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))));
        StubServer s = new StubServer(port);
        Users.register(s);
        Catalogue.register(s);
        Orders.register(s);
        Enquiries.register(s);
        s.http.start();
        return s;
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8089"));
        start(port);
        System.out.println("Stand-in shop backend at http://127.0.0.1:" + port + "/");
    }

    /** Registers a route; {name} segments are handed to the handler in order as Req.p. */
    void on(String method, String pattern, Handler h) { routes.add(new Object[]{method, pattern.split("/"), h}); }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getRawPath().substring(1), type = "application/json; charset=utf-8";
        int code = 200;
        byte[] out;
        try {
            byte[] body = x.getRequestBody().readAllBytes();
            synchronized (store) {
                if (store.files.containsKey(path)) {
                    out = store.files.get(path);
                    type = "image/png";
                } else {
                    JsonObject res = dispatch(x.getRequestMethod(), path, x.getRequestURI().getRawQuery(), x.getRequestHeaders().getFirst("Content-Type"), body);
                    if (res == null) { code = 404; res = failure("No such endpoint: " + path); }
                    out = res.toString().getBytes(UTF_8);
                }
            }
        } catch (Fail f) {
            out = failure(f.getMessage()).toString().getBytes(UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = failure(String.valueOf(e)).toString().getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private JsonObject dispatch(String method, String path, String query, String type, byte[] body) throws Exception {
        String[] segs = path.split("/");
        for (Object[] r : routes) {
            String[] pat = (String[]) r[1];
            if (!r[0].equals(method) || pat.length != segs.length) continue;
            List<String> params = new ArrayList<>();
            for (int i = 0; i < pat.length && params != null; i++) {
                if (pat[i].startsWith("{")) params.add(URLDecoder.decode(segs[i], UTF_8));
                else if (!pat[i].equals(segs[i])) params = null;
            }
            if (params != null) return ((Handler) r[2]).handle(new Req(params, query, type, body));
        }
        System.err.println("stand-in server: no route for " + method + " " + path);
        return null;
    }

    static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (result != null) o.add("result", result);
        return o;
    }

    static JsonObject failure(String message) {
        JsonObject o = new JsonObject(), e = new JsonObject();
        e.addProperty("errorMessage", message);
        o.addProperty("success", false);
        o.add("error", e);
        return o;
    }

    static JsonArray array(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(view.apply(o));
        return a;
    }

    /** {"data":[...]} of the rows' views. */
    static JsonObject data(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonObject o = new JsonObject();
        o.add("data", array(rows, view));
        return o;
    }

    /** A page of the rows' views: current_page, last_page, per_page, total, data. */
    static JsonObject paged(List<JsonObject> rows, String page, Function<JsonObject, JsonObject> view) {
        int per = 20, last = Math.max(1, (rows.size() + per - 1) / per), cur;
        try { cur = Math.max(1, Integer.parseInt(page.trim())); } catch (NumberFormatException e) { cur = 1; }
        JsonObject o = data(rows.subList(Math.min(rows.size(), (cur - 1) * per), Math.min(rows.size(), cur * per)), view);
        o.addProperty("current_page", cur);
        o.addProperty("last_page", last);
        o.addProperty("per_page", per);
        o.addProperty("total", rows.size());
        return o;
    }
}
