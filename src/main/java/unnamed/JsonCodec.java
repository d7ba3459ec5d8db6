package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A JSON command cache. A command's plain (string/number/boolean) entries name the cached item; an entry
 * holding a JSON object or array is the value to store. A command with a value stores it; every command
 * answers the item's cached JSON text (null when none).
 */
public final class JsonCodec {

    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private JsonCodec() {
    }

    public static String encode(JSONObject command) {
        if (command == null) {
            return null;
        }
        String key = keyOf(command);
        String value = valueOf(command);
        if (value != null) {
            CACHE.put(key, value);
            return value;
        }
        return CACHE.get(key);
    }

    public static String decode(JSONObject command) {
        return encode(command);
    }

    public static boolean isCached(JSONObject command) {
        return command != null && CACHE.containsKey(keyOf(command));
    }

    public static String query(JSONObject command) {
        return encode(command);
    }

    public static String fetch(JSONObject command) {
        return encode(command);
    }

    public static String request(JSONObject command) {
        return encode(command);
    }

    public static String toJson(JSONObject command) {
        return encode(command);
    }

    public static void store(JSONObject command) {
        encode(command);
    }

    public static void save(JSONObject command) {
        encode(command);
    }

    public static void submit(JSONObject command) {
        encode(command);
    }

    private static String keyOf(JSONObject command) {
        TreeMap<String, String> parts = new TreeMap<>();
        Iterator<String> keys = command.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            Object item = command.opt(name);
            if (!(item instanceof JSONObject) && !(item instanceof JSONArray)) {
                parts.put(name, String.valueOf(item));
            }
        }
        return parts.toString();
    }

    private static String valueOf(JSONObject command) {
        Iterator<String> keys = command.keys();
        while (keys.hasNext()) {
            Object item = command.opt(keys.next());
            if (item instanceof JSONObject || item instanceof JSONArray) {
                return item.toString();
            }
        }
        return null;
    }
}
