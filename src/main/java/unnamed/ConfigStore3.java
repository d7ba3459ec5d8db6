/*
 * Keeps one JSON configuration object as a string in a PreferenceStore. getConfig reads it back
 * and saveConfig replaces it. Both methods use the same storage field and the same key, so each
 * save overwrites the whole previous object rather than merging into it.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore3 {

    private final PreferenceStore storage = new PreferenceStore(AppCore.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject getConfig() {
        long startTime = System.currentTimeMillis();
        String stored = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject config = null;
        // A missing or empty stored string yields a fresh empty object, so reading before any save
        // gives an empty config rather than null.
        if (TextUtils.isEmpty(stored)) {
            config = new JSONObject();
        } else {
            try {
                JSONObject parsed = new JSONObject(stored);
                config = parsed;
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public void saveConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The whole object is serialized into one string. A null argument throws
        // NullPointerException at toString before anything is written.
        this.storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
