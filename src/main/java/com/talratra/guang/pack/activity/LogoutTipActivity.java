package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Tells the user the account was signed out; closing it leaves the app's screens as they are. */
public class LogoutTipActivity extends Activity {

    private static boolean logoutOperating;

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Marks that a sign-out is under way (the tip is then not shown again) and closes an open tip. */
    public static void logoutOperating(Activity activity) {
        logoutOperating = true;
        if (activity instanceof LogoutTipActivity) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (logoutOperating) {
            logoutOperating = false;
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }
}
