// Part of the shop backend stand-in: one stored record, serialized by Gson as a JSON object.
package shopserver;

import java.util.LinkedHashMap;

public class Row extends LinkedHashMap<String, Object> {
    static Row of(Object... kv) {
        Row r = new Row();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    Row with(String key, Object value) {
        put(key, value);
        return this;
    }

    /** A light copy holding only the given keys. */
    Row pick(String... keys) {
        Row r = new Row();
        for (String k : keys) r.put(k, get(k));
        return r;
    }

    public int id() {
        return num("id");
    }

    public int num(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null || "".equals(v) ? 0 : Integer.parseInt(v.toString());
    }

    public double dbl(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null || "".equals(v) ? 0 : Double.parseDouble(v.toString());
    }

    public String str(String key) {
        Object v = get(key);
        return v == null ? "" : v.toString();
    }
}
