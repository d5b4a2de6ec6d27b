// Part of the stand-in for the app's backend server: the in-memory store, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Everything the server knows: named tables of records (see seed.json for their fields), the SMS codes
 * issued per phone, the upload tokens issued and the uploaded files by key.
 * Tests read it through {@link StubServer#store()}; lock on the store while reading during requests.
 */
public class Store {
    public final Map<String, List<Rec>> tables = new LinkedHashMap<>();
    /** Last SMS code sent to each phone (sendSMS.do and app_sendCode.do). */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    /** Uploaded files by Qiniu key. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();
    final Map<String, List<byte[]>> chunks = new ConcurrentHashMap<>();

    /** Seed from the classpath resource server/seed.json, else from the file named by system property stub.seed or stubs/server/seed.json. */
    void load(String url) throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        File f = new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
        if (in == null) in = Files.newInputStream(f.toPath());
        JsonObject seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<Rec> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add((Rec) value(row, url));
            tables.put(e.getKey(), rows);
        }
    }

    private static Object value(JsonElement e, String url) {
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> f : ((JsonObject) e).entrySet()) r.put(f.getKey(), value(f.getValue(), url));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(value(x, url));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString().replace("${url}", url);
        double d = p.getAsDouble();
        if (d != Math.rint(d)) return d;
        return Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) (long) d;
    }

    static String num(Number n) {
        double d = n.doubleValue();
        return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String text(Object v) {
        return v == null ? "" : v instanceof Number ? num((Number) v) : v.toString();
    }

    /** The table, created empty when absent. */
    public List<Rec> t(String name) {
        List<Rec> l = tables.get(name);
        if (l == null) tables.put(name, l = new ArrayList<>());
        return l;
    }

    /** Rows whose fields equal the given values (pairs of field, value; a null value matches anything). */
    public List<Rec> where(String table, Object... kv) {
        List<Rec> out = new ArrayList<>();
        rows:
        for (Rec r : t(table)) {
            for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null && !r.is((String) kv[i], kv[i + 1])) continue rows;
            out.add(r);
        }
        return out;
    }

    public Rec find(String table, Object... kv) {
        List<Rec> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds the record with the next free id in field idField. */
    public Rec add(String table, String idField, Rec r) {
        int max = 0;
        for (Rec x : t(table)) max = Math.max(max, x.i(idField));
        r.put(idField, max + 1);
        t(table).add(r);
        return r;
    }
}
