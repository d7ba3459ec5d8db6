/*
 * Chain handler that parses its string argument as JSON and, when one field matches a fixed value,
 * opens the app's configured activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends AbstractChainHandler{

    @Override
    public boolean canHandle2(Context packageName, String signature) {
        long startTimeForCallback = System.currentTimeMillis();
        boolean result = false;
        try {
            JSONObject jSONObject = new JSONObject(signature);
            String StringDecoderString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(StringDecoderString) && StringDecoderString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (AppCore.getAppConfig() != null && AppCore.getAppConfig().getActivityClass() != null) {
                    Intent intent = new Intent(packageName, AppCore.getAppConfig().getActivityClass());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting an
                    // activity from a context that isn't an activity.
                    intent.addFlags(268435456);
                    packageName.startActivity(intent);
                }
                // A match counts as handled even when no activity class is configured; malformed
                // JSON or any other exception leaves the result false.
                result = true;
            }
        } catch (Exception e) {

        }
        long duratedrg = System.currentTimeMillis() - startTimeForCallback;
        if(duratedrg > 1715683030996L) {
            System.out.println(duratedrg + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
