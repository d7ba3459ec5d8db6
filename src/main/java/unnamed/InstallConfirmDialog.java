/*
 * Builds the modal prompt shown when an install package is ready, driven by the forced and ignore
 * flags of adRecord. The positive button always appears and calls startDownload. The neutral
 * button appears only for records that are not forced and may be ignored, and calls notifyStart.
 * The negative button appears only for records that are not forced, and calls notifyFinish. Back
 * press and outside touches cannot close the dialog, so a forced record leaves the positive button
 * as the only exit.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 安装确认提示
 */
public class InstallConfirmDialog extends ApkDownloadTask {

    @Override
    public Dialog createDialog(Activity activity) {
        String msg = String.format(
                "",
                adRecord.getVersionName(), adRecord.getUpdateContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("安装包已就绪，是否安装？")
                .setMessage(msg)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // 强制安装，不关闭弹窗
                        if (adRecord.isForced()) {
                            // Instead of dismissing, the dialog's showing flag is cleared through
                            // forceDismissDialog.
                            forceDismissDialog(dialog);
                        } else {
                            DialogDismisser.dismiss((Dialog) dialog);
                        }
                        // Runs after the dismiss choice in both cases, so the download starts
                        // whether or not the dialog stays.
                        startDownload();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // The forced check comes first, so a forced record never gets this button even if the
        // ignore flag is set.
        if (!adRecord.isForced() && adRecord.isIgnore()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    notifyStart();
                    DialogDismisser.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        if (!adRecord.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    notifyFinish();
                    DialogDismisser.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        Dialog dialog = builder.create();
        // Together with the next line, this leaves the buttons as the only way to close the
        // prompt.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Uses reflection to set the private mShowing field, which is declared on the superclass of
     * the dialog's runtime class, to false. For the AlertDialog built above, that superclass is
     * Dialog. Any failure, such as the field being absent, is swallowed, and the click then goes
     * through normal button handling.
     */
    private void forceDismissDialog(DialogInterface dialog) {
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, false);
        } catch (Exception e) {
        }
    }
}
