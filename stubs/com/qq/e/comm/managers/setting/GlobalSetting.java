// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.comm.managers.setting.GlobalSetting: privacy switches.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
