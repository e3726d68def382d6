// Part of the backend stand-in (see Backend): everything the server knows, in memory, seeded from seed.json;
// sessions and the files it serves (banner pictures, documents, the update package) live here too.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Store {
    private static final Pattern SESSION = Pattern.compile("JSESSIONID=([0-9a-f-]+)");

    /** The seeded data, changed by the calls. */
    public final JSONObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private Store(JSONObject data) {
        this.data = data;
    }

    public static Store seeded() throws IOException {
        Store store = new Store(new JSONObject(true));
        store.reset();
        return store;
    }

    /** Back to the seeded state: seed.json's data, no sessions. */
    public synchronized void reset() throws IOException {
        String seed = System.getProperty("stub.seed", "stubs/server/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
        data.clear();
        data.putAll(JSON.parseObject(text, Feature.OrderedField));
        Warehouse.expandCases(this);
        sessions.clear();
        tokens.clear();
        files.clear();
        // the update package that the update check names: a placeholder file beside the seed, not an APK
        files.put(java.net.URI.create(data.getJSONObject("appInfo").getString("url")).getPath(),
                Files.readAllBytes(Paths.get(seed).resolveSibling("lj.apk")));
        JSONArray banners = list("banners");
        for (int i = 0; i < banners.size(); i++) {
            JSONObject banner = banners.getJSONObject(i);
            files.put(java.net.URI.create(banner.getString("imgUrl")).getPath(),
                    png(64, 32, banner.getIntValue("color")));
        }
    }

    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    public JSONObject find(String list, String key, Object value) {
        for (Object o : list(list)) {
            JSONObject item = (JSONObject) o;
            if (value != null && value.toString().equals(item.getString(key))) return item;
        }
        return null;
    }

    public JSONObject user(String userName) {
        return find("users", "userName", userName);
    }

    /** Opens a session for the user: the cookie value and the access token. */
    public String[] openSession(JSONObject user) {
        String session = UUID.randomUUID().toString();
        String token = UUID.randomUUID().toString();
        sessions.put(session, user.getString("userName"));
        tokens.put(token, user.getString("userName"));
        return new String[]{session, token};
    }

    /** Ends every session and token of the user. */
    public void closeSessions(JSONObject user) {
        String name = user.getString("userName");
        sessions.values().removeIf(name::equals);
        tokens.values().removeIf(name::equals);
    }

    /** The user of the session named in the cookie header(s), or of the access token. */
    public JSONObject sessionUser(String cookie, String authorization) {
        if (cookie != null) {
            Matcher m = SESSION.matcher(cookie);
            while (m.find()) {
                String name = sessions.get(m.group(1));
                if (name != null) return user(name);
            }
        }
        if (authorization != null && tokens.containsKey(authorization.trim())) {
            return user(tokens.get(authorization.trim()));
        }
        return null;
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    public void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    public String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** A solid-colour PNG of the given size. */
    public static byte[] png(int width, int height, int rgb) throws IOException {
        return png(width, height, (x, y) -> rgb);
    }

    /** An RGB PNG of the given size whose pixel colours the function gives. */
    public static byte[] png(int width, int height, IntBinaryOperator rgbAt) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int rgb = rgbAt.applyAsInt(x, y);
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(content.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.write(name);
        d.write(content);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        d.writeInt((int) crc.getValue());
    }
}
