/*
 * Holds one Application reference, set through setApplication, and hands it back through both
 * accessors, so callers asking for an Application or a Context get the same object. Each method
 * times its own work in milliseconds and prints the elapsed time only when it passes a fixed
 * threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder implements AppProvider {

    public Application application;

    @Override
    public final Application getApplication() {
        // Elapsed-time trace of the call
        long startTime = System.currentTimeMillis();
        Application application = this.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the same field as getApplication, widened to Context; it stays null until
     * setApplication runs.
     */
    @Override
    public final Context getApplicationContext() {
        long startTime = System.currentTimeMillis();
        Application application = this.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Subclasses that override this must call super, since this is the only method here that
     * writes the field.
     */
    @Override
    @CallSuper
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031468L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
