package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts; the last one shown can be cancelled. */
public final class ToastHelper {
    private static Toast current;

    private ToastHelper() {
    }

    public static Toast makeText(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        current = toast;
        return toast;
    }

    public static Toast makeToast(Activity activity, String text, int duration) {
        return makeText(activity, text, duration);
    }

    public static void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void cancelToast() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
