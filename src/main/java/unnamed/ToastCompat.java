/*
 * Toast subclass whose static replaceHandler uses reflection to find a Handler held by a Toast's
 * inner object and swaps it for a ForwardingHandler that wraps the original. The two fields are
 * looked up once, when the class loads, and shared by every call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {

    private static Field innerField;

    private static Field handlerField;

    static {
        // Lookup failures are swallowed, leaving the fields null; replaceHandler then throws a
        // NullPointerException inside its own try, prints it, and leaves the Toast unchanged.
        try {
            innerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerField.setAccessible(true);
            handlerField = innerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            //ignore
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The inner object is read from this particular toast, so the call must be made on
            // each Toast instance before it is shown for the swap to take effect.
            Object inner = innerField.get(toast);
            Handler handler = (Handler) handlerField.get(inner);
            //set our own handler
            handlerField.set(inner, new ForwardingHandler(handler));
        } catch (Exception e) {
            //ignore
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683031483L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
