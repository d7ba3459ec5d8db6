/*
 * Extends AppProvider with three actions: show a dialog that may be marked mandatory, open an
 * update URL, and request update data for a channel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface UpdateActionHandler extends AppProvider {
    void showDialog(Activity activity, boolean mustUpdate, ResultListener3 onDialogListener);

    void openDownloadUrl(Context context, String updateUrl);

    void requestUpdate(Activity context, String channel, String importantNotice, AdLoadListener onQueryListener);
}
