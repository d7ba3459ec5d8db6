/*
 * Base for ad providers: subclasses supply doLoad and getProviderName, and loadAd runs doLoad and
 * then reports to an optional callback. A volatile paused flag, set by pause and resume and read
 * by isPaused, plus the public enabled flag, are the instance state. Most other methods return
 * fixed defaults (null, 0, false or true) that subclasses may override, and getProviderKey,
 * getSourceType and getSourceName all return getProviderName. Most methods wrap their body in a
 * millisecond timer and print the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdProviderBase {

    /**
     * Public and mutable, and starts true; subclasses or callers can clear it directly.
     */
    public boolean enabled = true;
    /**
     * Volatile, so a pause or resume on one thread is seen by isPaused on another thread without
     * locking.
     */
    private volatile boolean paused;

    /**
     * The warning text is getProviderName followed by a decoded suffix, so a subclass's name must
     * be ready before this runs.
     */
    public void logState(boolean didLoad) {
        long start = System.currentTimeMillis();
        Logger4.warn(null, getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        // This timing guard is repeated throughout: it prints the elapsed milliseconds with a
        // decoded suffix only when they exceed this fixed constant.
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing beyond the timing check; subclasses that override it receive the activity.
     */
    public void onActivityBound(Activity act) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long start = System.currentTimeMillis();
        // Reads the volatile flag once, so the value returned is the one seen before the timing
        // check.
        boolean isPaused = paused;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPaused;
    }

    /**
     * Returns null by default; callers must handle a missing name unless a subclass overrides
     * this.
     */
    public String getAdName() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Does nothing beyond the timing check by default.
     */
    public void handleAdName(String adName) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key is the provider name itself, so two providers with the same name produce the same
     * key.
     */
    public String getProviderKey() {
        long start = System.currentTimeMillis();
        String key = getProviderName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /** 广告源类型名：即提供方名 */
    public String getSourceType() {
        return getProviderName();
    }

    /** 广告源名：即提供方名 */
    public String getSourceName() {
        return getProviderName();
    }

    /**
     * Deprecated default that blocks no code; isCodeAllowed is the matching default that allows
     * every code.
     */
    @Deprecated
    public boolean isCodeBlocked(int code) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default priority is 0 for any provider that does not override this.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reports not loaded by default; loadAd does not change this result.
     */
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Only sets the flag; a doLoad already running on another thread keeps going.
     */
    public void pause() {
        long start = System.currentTimeMillis();
        this.paused = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long start = System.currentTimeMillis();
        this.paused = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isCodeAllowed(int code) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs doLoad on the calling thread, then, if a callback is given, passes the current paused
     * flag as onResult's first argument and null as the error. If doLoad throws, the callback is
     * skipped.
     */
    public void loadAd(Context context, AdConfig config, LoadCallback callback) {
        long start = System.currentTimeMillis();
        doLoad(context,config);
        if (callback != null) callback.onResult(isPaused(), null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does the actual loading; loadAd calls it before notifying the callback.
     */
    public abstract void doLoad(Context context, AdConfig config);

    /**
     * Feeds logState, getProviderKey, getSourceType and getSourceName.
     */
    public abstract String getProviderName();

    /**
     * Receives the outcome of loadAd on the same thread that called it.
     */
    public interface LoadCallback {
        void onResult(boolean success, String error);
    }
}
