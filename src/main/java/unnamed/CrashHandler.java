/*
 * Swaps the default uncaught-exception handler for one that calls ProcessPhoenix.restart on the
 * application and then forwards the crash to the handler that was default when this object was
 * built. restoreDefault puts that captured handler back if it was non-null.
 */
package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

public class CrashHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final Thread.UncaughtExceptionHandler handler = (thread, th) -> handleException(thread, th);

    private void handleException(Thread thread, Throwable th) {
        ProcessPhoenix.restart(AppHelper.getApplication());
        this.defaultHandler.uncaughtException(thread, th);
    }

    public void restoreDefault() {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }

    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(this.handler);
    }
}
