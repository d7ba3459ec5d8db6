package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 预加载配置：加载队列大小与待预加载的广告位
 */
public class PreLoadBean implements Serializable {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean implements Serializable {
        public String adPosId;
        public String vAdPosId;
    }
}
