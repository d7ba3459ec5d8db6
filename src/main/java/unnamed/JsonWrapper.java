package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object built field by field; a nested wrapper is put as its object. */
public class JsonWrapper {
    private final JSONObject json = new JSONObject();

    public JsonWrapper putInt(String key, int value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JsonWrapper putObject(String key, JsonWrapper value) throws JSONException {
        json.put(key, value == null ? null : value.json);
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
