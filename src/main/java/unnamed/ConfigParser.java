package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Reads the server's answers into their beans. */
public final class ConfigParser {

    private ConfigParser() {
    }

    /** The account profile answer; an empty profile where the answer holds none. */
    public static ContentConfigData parseDetailConfig(JSONObject json) {
        ContentConfigData config = json != null ? JSON.parseObject(json.toString(), ContentConfigData.class) : null;
        return config != null ? config : new ContentConfigData();
    }
}
