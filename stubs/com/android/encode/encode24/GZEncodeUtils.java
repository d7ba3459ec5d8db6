// Stand-in for the app server's body cipher library (com.android.encode, not served): passes text through unchanged.
package com.android.encode.encode24;

public final class GZEncodeUtils {
    private GZEncodeUtils() {
    }

    public static String aEn3(String text) {
        return text;
    }

    public static String aDe3(String text) {
        return text;
    }
}
