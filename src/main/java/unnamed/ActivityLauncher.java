/*
 * Runs AppUtils3.reportAliasedInfo on init and AppUtils3.reportPrimaryInfo on release, and has a
 * private helper that starts a given activity class. Each method times itself in milliseconds and
 * prints only when the elapsed time exceeds a fixed constant, so that check does not change what
 * the methods do.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher extends ApplicationHolder implements LifecycleCallback {

    @Override
    public void init(Context context) {
        long tt0 = System.currentTimeMillis();
        AppUtils3.reportAliasedInfo(context);
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683030329L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void release(Context context) {
        long tt0 = System.currentTimeMillis();
        AppUtils3.reportPrimaryInfo(context);
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683030329L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null intent is replaced by a new empty one, so callers may pass null. setFlags replaces
     * any flags already on the intent, leaving only FLAG_ACTIVITY_NEW_TASK, which Android needs
     * when starting an activity from a non-Activity context.
     */
    private void startActivity(Context context, Class<?> c, Intent intent) {
        long tt0 = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, c);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityStarter.startActivitySafely(context, intent);
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683030329L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
