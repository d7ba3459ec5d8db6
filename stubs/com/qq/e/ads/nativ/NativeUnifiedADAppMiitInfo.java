// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo: the app facts of a download-type ad.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    public String getAppName() {
        return "stand-in app";
    }

    public String getVersionName() {
        return "1.0";
    }

    public String getAuthorName() {
        return "stand-in";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }
}
