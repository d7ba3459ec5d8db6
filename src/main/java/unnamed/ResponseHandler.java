/*
 * Handles a successful request whose result is JSON by parsing it into ContentConfigData,
 * reporting an event through SessionManager2, and then asking ConfigLoader for a token before
 * applying the config. If the app config supplies a listener, that listener decides the setting
 * through SettingCallbackB, which applies it on the main thread; otherwise the profile is applied
 * directly.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements RequestCallbacks.SuccessCallback {
    public final SessionManager2 manager;

    public ResponseHandler(SessionManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object obj) {
            // Throws ClassCastException if the result is not a JSONObject.
            JSONObject json = (JSONObject) obj;
            handleResponse(json);
    }

    public void handleResponse(JSONObject json) {
            Logger.debugChunks(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json
            );
            ContentConfigData config = ConfigParser.parseDetailConfig(json);
            // The status is set to 200 because this path only runs after a successful request.
            config.statusCode = 200;
            String name = config.name;
            boolean verified = config.verified;
            SessionManager2.reportEventFor(
                    manager,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    name,
                    verified,
                    config.version,
                    config.fromCache
            );
            // applyConfig runs whenever the loader delivers the token, so the config is applied
            // after this method returns if the loader is asynchronous.
            ConfigLoader.getInstance()
                    .requestData(
                            AppCore.getApplication().getApplicationContext(),
                            token -> applyConfig(config, token)
                    );
    }

    private void applyConfig(ContentConfigData config, String result) {
            // A non-empty token marks the config verified; a null or empty one leaves the parsed
            // value.
            if (!TextUtils.isEmpty(result)) {
                config.verified = true;
            }

            if (AppCore.getAppConfig() != null && AppCore.getAppConfig().getListener() != null) {
                AppCore.getAppConfig().getListener().fetch(config, new SettingCallbackB(this, config));
            } else {
                // Passes null in place of the listener's boolean result.
                SessionManager2.applyProfileFor(manager, config, null);
            }
    }
}
