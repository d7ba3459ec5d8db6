/*
 * Receives the listener's boolean for a ContentConfigData, stores it on the config, and posts
 * SettingApplyTaskB so the profile is applied on the main thread.
 */
package unnamed;

public class SettingCallbackB implements Listener3.Callback2 {
    public final ContentConfigData config;
    public final ResponseHandler handler;

    public SettingCallbackB(ResponseHandler handler, ContentConfigData config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void onResult(boolean result) {
            // Set before posting, so the config already carries the flag when the task runs.
            config.overrideEnabled = result;
            ThreadHelper.postToMain(new SettingApplyTaskB(this, result));
    }
}
