package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Whether the Alipay app is there to take an authorisation (its scheme has a handler). */
public final class UserInfoProviderHelper {
    private UserInfoProviderHelper() {
    }

    public static boolean isUriHandled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
