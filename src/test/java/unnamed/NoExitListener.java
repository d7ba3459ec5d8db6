package unnamed;

import java.security.Permission;

import org.junit.runner.notification.RunListener;

/**
 * The app's crash handler (installed by every test's app start) restarts the process, and so ends the test JVM, when a
 * thread a test left behind throws. While the tests run, an exit asked for by anything but surefire is refused: the
 * run goes on and the refusal shows in the log.
 */
public final class NoExitListener extends RunListener {
    static {
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) { }

            @Override public void checkPermission(Permission permission, Object context) { }

            @Override public void checkExit(int status) {
                for (StackTraceElement frame : new Throwable().getStackTrace()) {
                    if (frame.getClassName().startsWith("org.apache.maven.surefire.booter.")) return;
                }
                throw new SecurityException("exit(" + status + ") refused while the tests run");
            }
        });
    }
}
