/*
 * Shows a cancelable permission-explanation dialog with a title, a description and agree/disagree
 * buttons. Each button closes the dialog, runs its callback and reports the click to Sensors Data.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;
import com.syvetor.basis.base.dialog.AnimationDialog2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PermissionTipDialog2 extends AnimationDialog2 {
    private String title = "";
    private String description = "";

    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    public PermissionTipDialog2(@NonNull Context context) {
        super(context);
    }

    /**
     * Stores the texts and callbacks before calling show(), because initView reads these fields;
     * either callback may be null.
     */
    public void showPermissionTip(String title, String description, Runnable agreeCallback,
                                  Runnable disagreeCallback) {
        this.title = title;
        this.description = description;
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gz_common_dialog_permission_tip_layout;
    }

    @SuppressLint("")
    @Override
    public void initView() {
        setCancelable(true);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_desc)).setText(description);
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClick);
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // The dialog closes before the callback runs, so a callback that opens another dialog or
        // screen does so after this one is dismissed.
        closeDialog();
        if (agreeCallback != null) {
            agreeCallback.run();
        }
        // Tracking is reported after the callback, and is reached only if the callback does not
        // throw.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View view) {
        closeDialog();
        if (disagreeCallback != null) {
            disagreeCallback.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
