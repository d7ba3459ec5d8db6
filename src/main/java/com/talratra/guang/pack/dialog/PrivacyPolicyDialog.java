package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks the user to agree to the privacy policy; runs one of two actions. */
public class PrivacyPolicyDialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onDisagree.run())
                .show();
    }
}
