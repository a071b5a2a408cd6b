package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import backend.Backend.Refusal;
import backend.Backend.Request;

/**
 * Shared helpers of the backend stand-in's endpoints: registering under the store's lock,
 * looking records up, paging, copying fields and keeping an agent's score.
 */
final class Records {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private Records() {
    }

    /** Registers an endpoint that runs under the store's lock, so requests see whole changes. */
    static void on(Backend backend, String path, Backend.Endpoint endpoint) {
        backend.on(path, r -> {
            synchronized (backend.store) {
                return endpoint.answer(r);
            }
        });
    }

    static List<JsonObject> all(Store store, String list) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            records.add(e.getAsJsonObject());
        }
        return records;
    }

    static List<JsonObject> where(Store store, String list, String field, String value) {
        return filter(all(store, list), o -> str(o, field).equals(value));
    }

    static List<JsonObject> filter(List<JsonObject> records, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject o : records) {
            if (keep.test(o)) {
                kept.add(o);
            }
        }
        return kept;
    }

    static JsonArray map(List<JsonObject> records, Function<JsonObject, JsonElement> f) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records) {
            out.add(f.apply(o));
        }
        return out;
    }

    /** The record of the list whose field is id, or a refusal naming what is unknown. */
    static JsonObject find(Store store, String list, String field, String id, String what) throws Refusal {
        JsonObject record = id == null ? null : store.find(list, field, id);
        if (record == null) {
            throw new Refusal(what + "不存在");
        }
        return record;
    }

    /** The page the request asks for (page from 1, page_size, default 10). */
    static List<JsonObject> page(List<JsonObject> records, Request r) {
        return page(records, number(r.get("page"), 1), number(r.get("page_size"), 10));
    }

    static List<JsonObject> page(List<JsonObject> records, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= records.size() ? new ArrayList<>()
                : new ArrayList<>(records.subList(from, Math.min(records.size(), from + size)));
    }

    /** The list sorted by a text field, newest (largest) first. */
    static List<JsonObject> newest(List<JsonObject> records, String field) {
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparing((JsonObject o) -> str(o, field)).reversed());
        return sorted;
    }

    /** A request field, or null when it is absent or empty. */
    static String opt(Request r, String name) {
        String value = r.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String field) {
        return decimal(str(o, field), 0);
    }

    static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double decimal(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** A copy of the named fields of a record (those it has). */
    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject copy = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                copy.add(f, from.get(f).deepCopy());
            }
        }
        return copy;
    }

    /** Copies the request's fields onto the record, all but the given ones. */
    static JsonObject copy(Request r, JsonObject record, String... skip) {
        outer:
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            for (String s : skip) {
                if (s.equals(e.getKey())) {
                    continue outer;
                }
            }
            record.addProperty(e.getKey(), e.getValue());
        }
        return record;
    }

    static JsonObject add(Store store, String list, JsonObject record) {
        store.list(list).add(record);
        return record;
    }

    static boolean remove(Store store, String list, JsonObject record) {
        return store.list(list).remove(record);
    }

    /** Whether any of the fields (texts or arrays of texts) contains the keyword. */
    static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            JsonElement e = o.get(f);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.getAsString().contains(keyword)) {
                        return true;
                    }
                }
            } else if (str(o, f).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** A time "yyyy-MM-dd HH:mm:ss" as epoch milliseconds (0 if empty or unreadable). */
    static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /** "processing", "future" or "past" for a record with begin_time and end_time. */
    static String phase(JsonObject o) {
        long now = System.currentTimeMillis();
        if (millis(str(o, "begin_time")) > now) {
            return "future";
        }
        return millis(str(o, "end_time")) < now ? "past" : "processing";
    }

    /** Groups records by a key, keeping the order of first appearance. */
    static Map<String, List<JsonObject>> group(List<JsonObject> records, Function<JsonObject, String> key) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject o : records) {
            groups.computeIfAbsent(key.apply(o), k -> new ArrayList<>()).add(o);
        }
        return groups;
    }

    static JsonArray texts(Iterable<String> values) {
        JsonArray array = new JsonArray();
        for (String v : values) {
            array.add(v);
        }
        return array;
    }

    /** The distinct values of a field, joined by commas. */
    static String join(List<JsonObject> records, String field) {
        Set<String> values = new LinkedHashSet<>();
        records.forEach(o -> values.add(str(o, field)));
        return String.join(",", values);
    }

    /**
     * Changes an agent's score by delta and records it; a spending that the score cannot cover is
     * refused.
     */
    static void score(Store store, JsonObject user, int delta, String title) throws Refusal {
        int score = (int) num(user, "score");
        if (score + delta < 0) {
            throw new Refusal("积分不足");
        }
        user.addProperty("score", score + delta);
        JsonObject record = new JsonObject();
        record.addProperty("agent_id", str(user, "agent_id"));
        record.addProperty("created_at", now());
        record.addProperty("num", delta);
        record.addProperty("title", title);
        add(store, "score_records", record);
    }

    /** The token that stands for a phone number where the app may not see it (en_tel). */
    static String phoneToken(String phone) {
        return Backend.md5("tel:" + phone);
    }

    /** The display name of a phone number: the middle four digits masked. */
    static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}
