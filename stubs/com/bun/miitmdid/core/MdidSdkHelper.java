// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.MdidSdkHelper: answers at once with MdidSdkHelper.oaid, or with
// errorCode (and no supplier) when a test sets one. No native library, no device query.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static String oaid = "00000000-0000-0000-0000-000000000000";
    /** 0: the id is found; otherwise InitSdk returns this code and hands no supplier. */
    public static int errorCode;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (errorCode != 0) {
            listener.onSupport(false, null);
            return errorCode;
        }
        listener.onSupport(true, () -> oaid);
        return 0;
    }
}
