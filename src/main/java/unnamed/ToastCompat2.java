/*
 * Reaches through reflection into a Toast's internal object and its Handler field, whose names are
 * decoded once in the static block, and lets injectHandler replace that Handler with a SafeHandler
 * wrapping the original.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat2 extends Toast {
    private static Field tnField = null;
    private static Field handlerField = null;

    static {
        // A failed lookup is swallowed, leaving any field not yet resolved as null.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastCompat2(Context context) {
        super(context);
    }

    public static void injectHandler(Toast toast) {
        try {
            Object tunnel = tnField.get(toast);
            Handler handler = (Handler) handlerField.get(tunnel);
            handlerField.set(tunnel, new SafeHandler(handler));
        } catch (Exception e) {
            // Any failure is printed and the toast keeps its original Handler.
            e.printStackTrace();
        }
    }
}
