package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in's in-memory store: the collections of backend/seed.json (users, brands,
 * cities ...) as JSON records whose fields are named as the app's pojos read them, plus the codes
 * the server has issued.
 */
public final class Store {
    final JsonObject data;
    /** SMS codes by type + ":" + phone number, and the numbers whose code was checked. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> verified = new HashMap<>();
    /** Picture captchas and failed password logins by phone number. */
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Integer> failures = new HashMap<>();
    /** Uploaded files by name. */
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 2000;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store seeded() {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json", e);
        }
    }

    /** Back to the seed with no codes issued, as the server is when it starts. */
    public synchronized void reset() {
        Store seed = seeded();
        for (String name : new ArrayList<>(data.keySet())) {
            data.remove(name);
        }
        for (Map.Entry<String, JsonElement> entry : seed.data.entrySet()) {
            data.add(entry.getKey(), entry.getValue());
        }
        smsCodes.clear();
        verified.clear();
        captchas.clear();
        failures.clear();
        files.clear();
    }

    /** The store's collections and documents, as seeded and changed since. */
    public JsonObject data() {
        return data;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject record = e.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    public JsonObject user(String phone) {
        return find("users", "username", phone);
    }

    /** The SMS code last issued to a number for a purpose, or null. */
    public synchronized String smsCode(String type, String phone) {
        return smsCodes.get(type + ":" + phone);
    }

    /** The picture captcha last drawn for a number, or null. */
    public synchronized String captcha(String phone) {
        return captchas.get(phone);
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }
}
