/*
 * Decides whether a JSON text reports one expected status value. It parses the text, reads a
 * single string field, and returns true only when that field is non-empty and equals a fixed
 * value. Parse failures are caught and lead to false, and the elapsed time is printed only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResultChecker extends AbstractChainHandler {
    @Override
    public boolean canHandle2(Context context, String json) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string instead of null when the key is missing, so the
            // emptiness test below treats an absent field and a blank one alike.
            String code = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(code)) {
                if (code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1715683030995L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // Malformed JSON ends up here, and control then falls through to the false result.
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030995L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
