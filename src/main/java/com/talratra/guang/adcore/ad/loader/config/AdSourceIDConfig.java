package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * 广告源（平台）的应用 id 与密钥
 */
public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey
                + ", bidType=" + bidType + "}";
    }
}
