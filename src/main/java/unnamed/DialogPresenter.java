/*
 * Base class for an update dialog. bind caches the AdHost and its callback, show hands dialogInfo
 * and the host to TaskDispatcher2, and subclasses supply the Dialog through createDialog.
 * onDismiss reports acceptance and records the version code as ignored, while onClose reports
 * cancellation.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class DialogPresenter {

    public AdHost config;
    private ResultCallback4 callback;
    public UpdateInfo2 dialogInfo;

    /**
     * Must run before show, onDismiss and onClose, since those read config and callback.
     */
    public final void bind(AdHost link) {
        this.config = link;
        this.callback = link.getCallback();
    }

    public final void show() {
        TaskDispatcher2.getInstance().dispatchTaskWithInput(dialogInfo, config);
    }

    public void setDialogInfo(UpdateInfo2 dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public abstract Dialog createDialog(Activity activity);

    public final void onDismiss() {
        if (callback != null) {
            callback.onAccepted(dialogInfo);
        }
        // Runs even without a callback, and needs dialogInfo to be set.
        IgnoredVersionStore.addIgnoredVersion(dialogInfo.getVersionCode());
    }

    public final void onClose() {
        if (callback  != null) {
            callback.onCancel();
        }
    }
}
