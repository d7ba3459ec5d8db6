package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A tip dialog: shows a text, for a set time or until dismissed. */
public class Dialog2 {
    private final Activity activity;
    private Dialog dialog;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        if (config == null || activity.isFinishing()) {
            return;
        }
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(config.content);
        dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.show();
        if (config.showDuration > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, config.showDuration);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Config {
        /** The text shown. */
        public String content;
        /** How long it shows, in ms; 0 or less shows it until dismissed. */
        public long showDuration;
    }
}
