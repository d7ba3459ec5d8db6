package com.talratra.guang.adcore.ad.loader;

/**
 * 各广告平台插件的最低版本（版本号与版本名）。首个提交没有给出版本数字，故每个平台都接受任何版本（0）。
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    private final int targetCode;
    private final String targetName;

    AdVersion() {
        this(0, "0");
    }

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
