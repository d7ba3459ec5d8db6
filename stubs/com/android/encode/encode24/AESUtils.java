// Stand-in for the app server's AES helper library (com.android.encode, not served): passes text through unchanged.
package com.android.encode.encode24;

public final class AESUtils {
    private AESUtils() {
    }

    public static String encrypt(String text) {
        return text;
    }
}
