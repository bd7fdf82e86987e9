// Stand-in for the app's servers (see StubServer): the in-memory data they keep.
package com.welreno.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Tables of records, each record a map of JSON values (String, Long, Double, Boolean, List, Map).
 * Seeded from data.jsonl: one JSON object a line, its "table" field naming the table it goes to.
 * Every request the server answers is kept in the "received" log, so tests can see what was sent.
 */
public final class Store {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> received = Collections.synchronizedList(new ArrayList<>());

    /** Reads every line of a JSON Lines file into the tables; blank lines and lines starting with # are skipped. */
    public void load(Path file) throws IOException {
        try (BufferedReader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) addLine(line);
            }
        }
    }

    /** Adds one record given as a JSON object with a "table" field. Returns the stored record. */
    public Map<String, Object> addLine(String json) {
        Map<String, Object> rec = toMap(new JsonParser().parse(json).getAsJsonObject());
        Object table = rec.remove("table");
        if (table == null) throw new IllegalArgumentException("record without \"table\": " + json);
        return insert(table.toString(), rec);
    }

    /** The live list of a table (created empty when absent). Synchronize on it to iterate while others write. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Adds a record; gives it the next numeric "id" of its table when it has none. */
    public Map<String, Object> insert(String table, Map<String, Object> rec) {
        List<Map<String, Object>> rows = table(table);
        synchronized (rows) {
            if (!rec.containsKey("id")) {
                long max = 0;
                for (Map<String, Object> r : rows) {
                    try {
                        max = Math.max(max, Long.parseLong(str(r, "id")));
                    } catch (NumberFormatException ignored) {
                    }
                }
                rec.put("id", max + 1);
            }
            rows.add(rec);
        }
        return rec;
    }

    /** Records of a table that pass the test, in table order (a copy). */
    public List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> rows = table(table);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (rows) {
            for (Map<String, Object> r : rows) if (test.test(r)) out.add(r);
        }
        return out;
    }

    /** Records whose field has the given value (compared as text, so 7 matches "7"). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        String v = value == null ? null : text(value);
        return select(table, r -> Objects.equals(str(r, field), v));
    }

    /** The first record whose field has the given value, or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        List<Map<String, Object>> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public boolean delete(String table, Map<String, Object> rec) {
        return table(table).remove(rec);
    }

    /** What the server received: one map a request (method, path, params, body). */
    public List<Map<String, Object>> received() {
        return received;
    }

    void logRequest(Map<String, Object> entry) {
        received.add(entry);
    }

    // ---- small helpers for endpoint classes ----

    /** A field as text ("" when absent); whole numbers print without ".0". */
    public static String str(Map<String, Object> rec, String field) {
        if (rec == null) return "";
        Object v = rec.get(field);
        return v == null ? "" : text(v);
    }

    public static double num(Map<String, Object> rec, String field) {
        String s = str(rec, field);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !((Double) v).isInfinite()) {
            return Long.toString(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    /** Money as the app shows it: "12" or "12.5". */
    public static String money(double v) {
        return text(Math.round(v * 100) / 100.0);
    }

    /** A shallow copy of a record (so a reply can add or drop fields without touching the store). */
    public static Map<String, Object> copy(Map<String, Object> rec) {
        return rec == null ? new LinkedHashMap<>() : new LinkedHashMap<>(rec);
    }

    /** Builds a map from key, value, key, value, ... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i].toString(), kv[i + 1]);
        return m;
    }

    /**
     * One page of a list: page counts from 1; a page past the end is empty.
     */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) return new ArrayList<>(all);
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /** JSON to plain Java values; whole numbers become Long so ids stay "7", not "7.0". */
    static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return toMap(e.getAsJsonObject());
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(toJava(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        return p.getAsString();
    }

    static Map<String, Object> toMap(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) m.put(en.getKey(), toJava(en.getValue()));
        return m;
    }
}
