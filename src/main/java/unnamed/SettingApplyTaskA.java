/*
 * Runnable posted to the main thread by SettingCallbackA that passes the listener's result to
 * SessionManager2.applyResult with the callback's manager and config.
 */
package unnamed;

public class SettingApplyTaskA implements Runnable {

    public final SettingCallbackA callback;
    public final boolean result;

    public SettingApplyTaskA(SettingCallbackA callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
            SessionManager2.applyResult(callback.manager, callback.config, result);
    }
}
