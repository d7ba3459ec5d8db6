// Stand-in for Tongdun's risk SDK entry TDRisk (cn.tongdun.mobrisk, not served): gives the black box set in `blackBox`.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";
    /** The black box the SDK answers with; empty means none. */
    public static String blackBox = "td-blackbox";

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(blackBox);
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static class Builder {
        public Builder partnerCode(String code) { return this; }
        public Builder appKey(String key) { return this; }
        public Builder country(String country) { return this; }
        public Builder disableInstallPackageList() { return this; }
        public Builder disableSensor() { return this; }
    }
}
