/*
 * Shows toasts through one shared Toast kept in cachedToast, so repeated calls reuse that object
 * and only change its text. showToast and showToastWithDuration hand their work to ThreadHelper to
 * run on the main thread. There, on first use, they create the shared toast from the application
 * context, then set the message and show it. makeToast and makeToastFromRes instead return a fresh
 * Toast that the caller owns. On API level 25, every toast created here goes through
 * ToastCompat.replaceHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 全局 Toast，默认展示时间为 Toast.LENGTH_LONG
 */
public class ToastUtils2 {
    /**
     * Shared toast, set inside the synchronized block on first use or through setCachedToast. Its
     * duration is fixed by whichever call created it.
     */
    private static Toast cachedToast;

    /**
     * isTimeLong chooses LENGTH_LONG or LENGTH_SHORT only when this call creates the shared toast.
     * If showToast created it as LENGTH_LONG, a later call here with false still shows it long.
     */
    public static void showToastWithDuration(Context context, String msg, boolean isTimeLong) {
        // 耗时打印
        long startTime = System.currentTimeMillis();
        // Creating, updating and showing the toast all happen inside this Runnable, which
        // ThreadHelper runs on the main thread.
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                Toast mToast = getCachedToast();
                // Double-checked creation: this outer check skips the lock once the toast exists,
                // and the second check inside the lock stops two callers from each creating one.
                if (mToast == null) {
                    synchronized (ToastUtils2.class) {
                        try {
                            mToast = getCachedToast();
                            if (mToast == null) {
                                // The application context keeps the static field from holding on
                                // to the caller's Activity.
                                final Context applicationContext = context.getApplicationContext();
                                // Created with empty text, because the real message is set on
                                // every call below.
                                setCachedToast(Toast.makeText(
                                    applicationContext,
                                    "",
                                    isTimeLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                // API 25 only: the toast is handed to ToastCompat.replaceHandler
                                // before it is ever shown.
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastCompat.replaceHandler(getCachedToast());
                                }
                            }
                        } catch (Throwable e) {
                            // A failure during creation is rethrown after the timing check, so
                            // this run shows nothing and cachedToast stays as it was.
                            long elapsed = System.currentTimeMillis() - runStartTime;
                            if (elapsed > 1715683031483L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw e;
                        }
                    }
                }
                // Runs for both a new and an existing toast, so a newer message replaces the text
                // of the shared toast.
                getCachedToast().setText(msg);
                getCachedToast().show();
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1715683031483L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as showToastWithDuration with LENGTH_LONG, which only takes effect if this call
     * creates the shared toast.
     */
    public static void showToast(Context context, String msg) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                Toast mToast = getCachedToast();
                if (mToast == null) {
                    synchronized (ToastUtils2.class) {
                        try {
                            mToast = getCachedToast();
                            if (mToast == null) {
                                final Context applicationContext = context.getApplicationContext();
                                setCachedToast(Toast.makeText(
                                    applicationContext,
                                    "",
                                    Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastCompat.replaceHandler(getCachedToast());
                                }
                            }
                        } catch (Throwable e) {
                            long elapsed = System.currentTimeMillis() - runStartTime;
                            if (elapsed > 1715683031483L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw e;
                        }
                    }
                }
                getCachedToast().setText(msg);
                getCachedToast().show();
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1715683031483L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new Toast that is not stored in cachedToast; the caller must call show and may
     * call it from any thread it handles itself.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        final Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == 25) {
            ToastCompat.replaceHandler(toast);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastFromRes(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        // The text comes from the context's resources, and the API 25 handling is applied through
        // makeToast.
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Replaces the shared toast without taking the lock and returns the argument. Passing null
     * makes the next show call create a fresh one.
     */
    public static Toast setCachedToast(Toast cToast) {
        long startTime = System.currentTimeMillis();
        cachedToast = cToast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cToast;
    }

    /**
     * Read without the lock; the show methods use it both for the fast-path check and for the
     * second check inside the lock.
     */
    public static Toast getCachedToast() {
        long startTime = System.currentTimeMillis();
        Toast toast = cachedToast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

}
