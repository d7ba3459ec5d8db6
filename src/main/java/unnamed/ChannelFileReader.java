/*
 * Reads a file's text through ApkIdValueReader, parses it as a JSON object into a string map, and
 * splits out the channel entry from the other parameters. readChannelInfo calls readJsonMap, which
 * calls readFileText, and a null at any step is passed up as a null result.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelFileReader {
    public static final String CHANNEL_KEY = "channel";

    private ChannelFileReader() {
    }

    public static Map<String, String> readJsonMap(File crcFile) {
        try {
            String data = readFileText(crcFile);
            if (data == null) {
                return null;
            }
            // Malformed text makes this constructor throw JSONException, which is caught below and
            // turned into a null result.
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            HashMap<String, String> hashMap = new HashMap<>();

            String nextKey;
            // Each pass copies the next key into both key and nextKey, then the update clause
            // stores that key's string value.
            for (String key = null; keys.hasNext(); hashMap.put(nextKey, jsonObject.getString(key))) {
                key = nextKey = keys.next().toString();
            }

            return hashMap;
        } catch (JSONException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static String readFileText(File file) {
        return ApkIdValueReader.readValueString(file, 1903654775);
    }

    public static NamedParams readChannelInfo(File file) {
        Map<String, String> params = readJsonMap(file);
        if (params == null) {
            return null;
        }

        String channel = params.get(CHANNEL_KEY);
        // The channel entry is removed so NamedParams receives only the other keys; if the key is
        // absent the channel is null.
        params.remove(CHANNEL_KEY);

        return new NamedParams(channel, params);
    }
}
