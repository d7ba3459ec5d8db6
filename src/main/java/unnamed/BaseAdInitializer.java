/*
 * Stores the Application and Options passed to init, then lets checkInit run a one-time
 * initialization on demand. checkInit passes the stored values to nativeInit and caches a true
 * result in mInit, so a success is never repeated, while a false result is retried on the next
 * call. init should run before checkInit, or nativeInit receives null fields.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseAdInitializer implements AppPlugin {

    public Application mApplication;
    public Options mContentParams;
    /**
     * Only checkInit sets this; it becomes true once nativeInit reports success.
     */
    public boolean mInit;

    @Override
    @CallSuper
    public void init(Application application, Options contentParams) {
        // Elapsed-time trace of the call
        long startTime = System.currentTimeMillis();
        mApplication = application;
        mContentParams = contentParams;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getApplicationContent() {
        long startTime = System.currentTimeMillis();
        Application application = mApplication;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * The base version does no work and returns false, so unless a subclass overrides it,
     * checkInit keeps returning false and retrying.
     */
    public boolean nativeInit(Application application, Options contentParams) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean checkInit() {
        long startTime = System.currentTimeMillis();
        if (mInit) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Stores the result and returns it; for example, false leaves mInit false so the next call
        // tries again.
        boolean result = mInit = nativeInit(mApplication, mContentParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
