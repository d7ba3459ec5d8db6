/*
 * Component contract for channel type, name, version code and an asynchronous privacy-consent
 * check.
 */
package unnamed;

import android.content.Context;

public interface ChannelProvider extends ComponentBase {
    int getChannelType(Context context);

    String getChannelName();

    int getVersionCode(Context context);

    void checkPrivacyConsent(Context context, Callback4<Boolean> callback);
}
