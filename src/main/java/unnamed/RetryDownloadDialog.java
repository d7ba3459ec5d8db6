/*
 * Shows a horizontal progress dialog that can't be cancelled while a download runs, and returns a
 * callback that drives it. Progress events move the bar, success closes it, and an error closes it
 * and opens a retry prompt. How that prompt behaves depends on whether the inherited slot is
 * forced.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class RetryDownloadDialog extends AdStrategy {
    @Override
    public DownloadCallback4 show2(final UpdateInfo2 updateInfo, Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The bar runs from 0 to 100, matching the percentage computed in onDownloadProgress.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogDismisser.show(progressDialog);
        return new DownloadCallback4() {
            @Override
            public void onDownloadStart() {
                //开始下载
            }

            @Override
            public void onDownloadSuccess(File file) {
                DialogDismisser.dismiss(progressDialog);
            }

            @Override
            public void onDownloadError(Throwable e) {
                // The progress dialog is dismissed first so it is gone before the retry prompt
                // appears.
                DialogDismisser.dismiss(progressDialog);
                RetryDownloadDialog.this.retryDownload();
            }

            @Override
            public void onDownloadProgress(long downloadProgress, long totalSize) {
                // Float math keeps the ratio from truncating to 0: 512 of 2048 bytes gives 0.25 *
                // 100 = 25. A totalSize of 0 makes the float division infinite or NaN, which the
                // int cast turns into Integer.MAX_VALUE or 0.
                progressDialog.setProgress((int) (downloadProgress * 1f / totalSize * 100));
            }
        };
    }

    /**
     * 重新下载
     */
    private void retryDownload() {
        // The prompt is built on the top activity from ActivityTracker, not the activity passed to
        // show2, and a forced slot makes it non-cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityTracker.getInstance().getTopActivity())
                .setCancelable(!slot.isForced())
                .setTitle("")
                .setMessage("\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d\uff1f");
        builder.setNeutralButton(slot.isForced() ? "" : "",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // When the slot is forced, this calls ActivityTracker.retry instead of
                        // dismissing; otherwise it only dismisses the dialog.
                        if (slot.isForced()) {
                            ActivityTracker.getInstance().retry();
                        } else {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        builder.setNegativeButton("",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls the inherited report before the analytics helper records the
                        // click.
                        report();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        builder.show();
    }

}
