package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 高价广告池配置：成功/失败的高价池与兜底池
 */
public class HighEcpmPositionConfigBean implements Serializable {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 高价池中一个广告位的配置
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minDuration;
        public int maxDuration;
        public int minCacheCount;
        public int stepCount;
        /** 竞价广告的 eCPM 上限，null = 不设上限 */
        public Double bidLimitEcpm;
        /** 拉取失败时的原因 */
        public String errorMsg;

        public boolean isSuccess() {
            return errorMsg == null;
        }
    }
}
