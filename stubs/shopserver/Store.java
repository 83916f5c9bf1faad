// Part of the shop backend stand-in: the in-memory store (tables of rows, tokens, uploaded files).
package shopserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {
    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    static Store seeded() {
        Store s = new Store();
        Seed.fill(s);
        return s;
    }

    public List<Row> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the row under the table's next id (unless it has one) and returns it. */
    Row insert(String table, Row row) {
        int next = ids.merge(table, 1, Integer::sum);
        if (!row.containsKey("id")) row.put("id", next);
        else ids.put(table, Math.max(next, row.id()));
        table(table).add(row);
        return row;
    }

    public Row find(String table, int id) {
        return first(table, r -> r.id() == id);
    }

    public Row first(String table, Predicate<Row> p) {
        for (Row r : table(table)) if (p.test(r)) return r;
        return null;
    }

    public List<Row> where(String table, Predicate<Row> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Now plus the given minutes, in the app's "yyyy-MM-dd HH:mm:ss". */
    static String time(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60000));
    }

    /** Issues a new token for the user. */
    String login(Row user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id());
        return token;
    }

    Row userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : find("user", id);
    }

    /** Saves a Base64 image (the app sends Base64.DEFAULT, with line breaks) and returns its path. */
    String saveImage(String base64) {
        if (base64 == null || base64.trim().isEmpty()) return "";
        String path = "/profile/upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        files.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    /** The bytes served at a path: an uploaded file, or a plain placeholder picture (a video for .mp4) for a seeded path. */
    byte[] file(String path) {
        byte[] f = files.get(path);
        if (f != null) return f;
        return !path.startsWith("/profile/") ? null : path.endsWith(".mp4") ? Mall.video() : placeholder(path.hashCode());
    }

    /** An 8x8 PNG of one solid colour taken from the seed. */
    static byte[] placeholder(int seed) {
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        byte[] raw = new byte[8 * (1 + 8 * 3)];
        for (int y = 0; y < 8; y++)
            for (int x = 0; x < 8; x++) {
                int o = y * 25 + 1 + x * 3;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[512];
        int zl = d.deflate(z);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        byte[] idat = new byte[zl];
        System.arraycopy(z, 0, idat, 0, zl);
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(), 0, 4);
        crc.update(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(type.getBytes(), 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
