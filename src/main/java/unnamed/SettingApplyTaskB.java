/*
 * Runnable posted to the main thread by SettingCallbackB that applies the profile through the
 * ResponseHandler's manager with the callback's config and the listener's result.
 */
package unnamed;

public class SettingApplyTaskB implements Runnable {
    public final boolean result;
    public final SettingCallbackB callback;

    public SettingApplyTaskB(SettingCallbackB callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
            SessionManager2.applyProfileFor(callback.handler.manager, callback.config, result);
    }
}
