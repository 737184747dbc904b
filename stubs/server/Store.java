// Stand-in for the shop backend, not the real server: the data it keeps in memory, seeded from
// one JSON file (seed.json) and changed by the requests.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** Every table (users, products, orders, sms, pushes, ...) and the master data, by name. */
    public final JsonObject db;
    /** Uploaded files by the path they are served under (uploads/N.png). */
    public final Map<String, byte[]> files = new HashMap<>();
    private long seq;

    Store(String seed) {
        db = JsonParser.parseString(seed).getAsJsonObject();
        maxId(db);
    }

    private void maxId(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) maxId(c);
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
            if (c.getKey().equals("id")) try { seq = Math.max(seq, Long.parseLong(c.getValue().getAsString())); } catch (RuntimeException ignored) { }
            maxId(c.getValue());
        }
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(table)) l.add(e.getAsJsonObject());
        return l;
    }

    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows(table)) if (s(o, key).equals(value)) l.add(o);
        return l;
    }

    /** The first row whose key holds the value, or null. */
    public JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Outgoing SMS: {mobile, text, created_at}. */
    public JsonArray sms() { return table("sms"); }

    /** Push notifications sent: {receiver_role, title, message, user_ids, tokens, created_at}. */
    public JsonArray pushes() { return table("pushes"); }

    String nextId() { return String.valueOf(++seq); }

    /** The last id given out; every later row has a greater one. */
    long lastId() { return seq; }

    JsonObject insert(String table, JsonObject o) {
        o.addProperty("id", nextId());
        o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
        table(table).add(o);
        return o;
    }

    void delete(String table, JsonObject o) { table(table).remove(o); }

    /** Keeps an uploaded file and returns its image entry {id, name, url}; url is relative to the base URL. */
    JsonObject upload(byte[] data) {
        JsonObject img = new JsonObject();
        String id = nextId();
        img.addProperty("id", id);
        img.addProperty("name", id + ".png");
        img.addProperty("url", "uploads/" + id + ".png");
        files.put("uploads/" + id + ".png", data);
        return img;
    }

    /** The value as text; "" when missing or null. */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
