/*
 * Wraps Activity starts so that a failure becomes a false return instead of an exception.
 * startIntent and startIntentForResult catch and print any exception. openUri, openUriWithPrefix,
 * openStoreListing and launchPackage build intents and use the same catch-and-return-false
 * handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {
    public static void trackEvent(){
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void trackScreen(){
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void reportUsage(String pkg,String gameUrl,boolean googleApp,boolean isDefSuccess,boolean isFileSuccess,boolean isJumpBus,boolean isStartDown) {
        String tkinit = StringDecoder.decode(new byte[]{}, new byte[]{});
        try{
            String.format(tkinit,   URLEncoder.encode(pkg, StringDecoder.decode(new byte[]{}, new byte[]{})),    gameUrl,    googleApp,    isDefSuccess,    isFileSuccess,    isJumpBus,    isStartDown);
        }catch (Exception e){

        }

    }

    public static void openStoreListing(Context context) {
        String storeUri = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(storeUri));
        // The first intent carries no flags; if starting it fails, openUriWithPrefix builds a
        // second URI from a fixed prefix and another fixed suffix.
        if (!startIntent(context, intent)) {
            openUriWithPrefix(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean openUri(Context context, String uriString) {
        if (context != null && !TextUtils.isEmpty(uriString)) {
            Uri uri = Uri.parse(uriString);
            if (uri != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start succeed from a
                // non-Activity Context such as the application.
                intent.setFlags(268435456);
                return startIntent(context, intent);
            }
        }

        return false;
    }

    public static boolean launchPackage(Context context, String packageName) {
        try {
            // A package without a launch intent yields null here, and any exception from the start
            // is caught, printed and reported as false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static boolean openUriWithPrefix(Context context, String suffix) {
        if (context != null && !TextUtils.isEmpty(suffix)) {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(268435456);
            return startIntent(context, intent);
        } else {
            return false;
        }
    }

    public static boolean startIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static boolean startIntentForResult(Activity activity, Intent intent, int requestCode) {
        try {
            // The outcome arrives later in the activity's onActivityResult with the same
            // requestCode; false only means the start itself threw.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
