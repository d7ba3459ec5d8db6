/*
 * Reads a JSON command and, only when its type field equals one expected value and it carries a
 * data object, launches YGSdkWebActivity. Many values from the data object are copied into the
 * Intent as extras, each with a fixed default when absent, and AdJumpHelper adds payload and token
 * extras. It returns true only after the activity starts. A type mismatch, a missing data object
 * or any exception returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebLaunchHandler extends AbstractChainHandler {
    /**
     * The boolean reports whether this handler took the command; false lets the caller treat it as
     * unhandled.
     */
    @Override
    public boolean canHandle2(Context context, String json) {
        long startTime = System.currentTimeMillis();
        try {
            // Malformed JSON throws here and ends in the catch, returning false.
            JSONObject jsonObj = new JSONObject(json);
            // optString yields an empty string for a missing key, and optJSONObject yields null
            // for a missing or non-object value; the check below relies on both.
            String handlerType = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject data = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(handlerType) || !handlerType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || data == null) {
                return false;
            }
            // optInt yields 0 when the key is missing or not numeric.
            int intExtra = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intExtra);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Read once and reused for two separate extras and for the AdJumpHelper token call.
            String tokenValue = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tokenValue);
            // Each optBoolean default decides the flag when the key is missing. Some of these
            // flags default to true and others to false, so changing a default changes the
            // screen's behavior for commands that omit the key.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            // Both strings are read before being added; a missing key adds an empty string rather
            // than omitting the extra.
            String firstString = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String secondString = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstString);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondString);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tokenValue);
            // Needed because the context may not be an Activity, and starting an activity from
            // such a context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike the flags above, this optBoolean has no explicit default, so a missing key
            // gives false.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdJumpHelper.putPayloadExtra(intent, data);
            AdJumpHelper.putTokenExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), tokenValue);
            // An explicit class target, so the Intent is not resolved by action or other apps.
            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every return path, measuring the time from method entry.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
