package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells the user the privacy policy changed; shows the letter that comes with the change. */
public final class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String letter) {
        new AlertDialog.Builder(activity)
                .setMessage(letter)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
