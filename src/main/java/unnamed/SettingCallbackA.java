/*
 * Receives the listener's boolean for an AdConfig6, stores it on the config, and posts
 * SettingApplyTaskA so SessionManager2 applies it on the main thread.
 */
package unnamed;

public class SettingCallbackA implements Listener3.Callback2 {
    public final SessionManager2 manager;
    public final AdConfig6 config;

    public SettingCallbackA(SessionManager2 manager, AdConfig6 config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onResult(boolean result) {
            // Set before posting, so the config already carries the flag when the task runs.
            config.overrideEnabled = result;
            ThreadHelper.postToMain(new SettingApplyTaskA(this, result));
    }
}
