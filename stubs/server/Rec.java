// Part of the stand-in for the app's backend server: one stored record (a JSON object).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A record of the store, written out as a JSON object; readers convert loosely between numbers and text. */
public class Rec extends LinkedHashMap<String, Object> {
    public Rec with(Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
        return this;
    }

    public Rec with(Map<String, Object> m) {
        putAll(m);
        return this;
    }

    public String s(String k) {
        Object v = get(k);
        return v == null ? null : v instanceof Number ? Store.num((Number) v) : v.toString();
    }

    public int i(String k) {
        return StubServer.toInt(get(k));
    }

    public double d(String k) {
        Object v = get(k);
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether field k holds v, comparing numbers and text by their text. */
    public boolean is(String k, Object v) {
        Object u = get(k);
        return Store.text(u).equals(Store.text(v));
    }

    /** The list held under k, created empty when absent. */
    @SuppressWarnings("unchecked")
    public List<Object> list(String k) {
        Object v = get(k);
        if (!(v instanceof List)) put(k, v = new ArrayList<>());
        return (List<Object>) v;
    }

    /** A copy with only the given fields (all fields when none are given). */
    public Rec pick(String... keys) {
        Rec r = new Rec();
        if (keys.length == 0) r.putAll(this);
        for (String k : keys) if (containsKey(k)) r.put(k, get(k));
        return r;
    }
}
