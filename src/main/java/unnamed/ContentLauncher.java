/*
 * Parses a JSON command string and, when its type field holds one expected value, binds a second
 * field's text to LaunchParams with fastjson and opens ContentActivity with its four values as
 * extras. canHandle2 returns false for a mismatched type or any parsing exception, and true once
 * parsing succeeds, whether or not the activity starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentLauncher extends AbstractChainHandler {

    @Override
    public boolean canHandle2(Context context, String content) {
        long startTime = System.currentTimeMillis();
        boolean result;
        LaunchParams launchParams;
        try {
            // Malformed content throws here and is caught below, which returns false.
            JSONObject jsonObject = new JSONObject(content);
            String type = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Other types return false before the payload is read.
            if(!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type)) {
                result = false;
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1715683031314L)
                    System.out.println((endTime - startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
                return result;
            }
            String dd = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // optString gives the field as text for fastjson, and binding errors are caught below
            // too.
            launchParams = JSON.parseObject(dd, LaunchParams.class);
        } catch (Exception e) {
            LogUtil.logWarningTimed(e);
            result = false;
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1715683031314L)
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        // A payload that binds to null still returns true, but nothing is launched.
        if(launchParams == null) {
            result = true;
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1715683031314L)
                System.out.println((endTime - startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }
        try {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), launchParams.type);
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), launchParams.url);
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), launchParams.id);
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), launchParams.extra);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application context.
            if(!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Launch failures are only logged, so the method still returns true.
            LogUtil.logWarningTimed(e);
        }
        result = true;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683031314L)
            System.out.println((endTime - startTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

}
