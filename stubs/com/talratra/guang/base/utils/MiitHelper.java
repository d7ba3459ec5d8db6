// Stand-in for the MSA (miit mdid) OAID SDK helper, which is not served: answers at once with a set OAID, or with an error code when a test sets one.
package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public class MiitHelper {
    /** The OAID answered; a device that limits ad tracking answers all zeros. */
    public static String oaid = "00000000-0000-0000-0000-000000000000";
    /** When not 0, requests fail with this code. */
    public static int errorCode = 0;

    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        if (errorCode != 0) {
            callback.onError(errorCode);
        } else {
            callback.onSuccess(oaid);
        }
    }

    public abstract static class Callback {
        public abstract void onSuccess(@NonNull String oaid);

        public abstract void onError(int code);
    }
}
