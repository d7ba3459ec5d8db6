package com.talratra.guang.adsource.gdtsource.apk;

/** What a GDT download-type ad leads to. */
public final class GdtApkType {

    public enum Type {
        /** the app is not installed: install it */
        INSTALL,
        /** the app is installed: open it */
        OPEN,
        /** no app behind the ad */
        NO_APP
    }

    private GdtApkType() {
    }
}
