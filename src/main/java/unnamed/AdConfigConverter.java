/*
 * Converts protobuf ad-configuration messages into the app's plain config objects. convertResp
 * turns a global GlobalConfigBeanPb.Resp into an AdConfig5 and hands each nested message or
 * repeated field to a private helper. convertPositionConfig turns a per-position AdConfigResp into
 * a PositionConfigBean and runs every rule in its main and bid lists through convertAdRuleConfig.
 * Each helper returns null for a null input; otherwise it builds a fresh object or list field by
 * field and keeps the input order. Helpers nest: convertImpressionLimits calls
 * convertPlatformLimits for each entry, and convertFreqConfig calls convertHighPriceFields. No
 * state is kept between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告配置转换器。
 */
public class AdConfigConverter {
    /**
     * Builds one PoolConfig per pool message, copying ad type, pool id and position ids. A null
     * list returns null, while an empty list returns an empty list. positionIds takes the getter's
     * list directly, whereas convertFreqConfig wraps its lists in a new ArrayList.
     */
    private static List<AdConfig5.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> basePoolConfigList) {
        long startTimestamp = System.currentTimeMillis();

        if (basePoolConfigList == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig5.PoolConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : basePoolConfigList) {
            AdConfig5.PoolConfig newPoolConfig = new AdConfig5.PoolConfig();
            newPoolConfig.adType = poolConfig.getAdType();
            newPoolConfig.poolId = poolConfig.getPoolId();
            newPoolConfig.positionIds = poolConfig.getPositionIdList();
            result.add(newPoolConfig);
        }

        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies only the risk eCPM into a new AdThresholdConfig; a null message returns null rather
     * than an empty threshold.
     */
    private static AdConfig5.AdThresholdConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo ecpm) {
        long startTimestamp = System.currentTimeMillis();

        if (ecpm == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdConfig5.AdThresholdConfig thresholdConfig = new AdConfig5.AdThresholdConfig();
        thresholdConfig.riskEcpm = ecpm.getRiskEcpm();
        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return thresholdConfig;
    }

    /**
     * Copies the request-frequency settings one at a time into a new AdReqFreqConfig. The nested
     * high-price list goes through its own converter.
     */
    private static AdConfig5.AdReqFreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long startTimestamp = System.currentTimeMillis();

        if (adReqFreqConfigDto == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdConfig5.AdReqFreqConfig result = new AdConfig5.AdReqFreqConfig();
        result.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // Wrapping in a new ArrayList gives the result a list that can be changed separately from
        // the message's list.
        result.fillAudienceList = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        result.freqTime = adReqFreqConfigDto.getFreqTime();
        result.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        result.shareEcpm = adReqFreqConfigDto.getShareEcpm();
        result.shareStatus = adReqFreqConfigDto.getShareStatus();
        result.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        result.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        // The repeated-field getter is passed straight in, so an empty field gives an empty list
        // and only a null getter result gives null.
        result.highPriceFields = convertHighPriceFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        result.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        result.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        result.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        result.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // unusedSharePoolPositions is assigned only when the field has at least one entry; with
        // zero entries it keeps the default that AdConfig5.AdReqFreqConfig gives it.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            result.unusedSharePoolPositions = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        result.clientBid = adReqFreqConfigDto.getClientBid();
        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * String fields are copied only when TextUtils.isEmpty says they are non-empty, so an empty
     * string leaves the bean's own default in place. Most numeric and boolean fields are copied
     * unconditionally. The exceptions are moduleId, skipped when 0, and fillAdTargetNum, which is
     * raised to at least 1. Lists and maps are set only when they hold entries, and they are
     * copied into new collections.
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp adConfigResp) {
        long startTimestamp = System.currentTimeMillis();
        if (adConfigResp == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // With zero rules setAdConfig is never called, so the bean keeps whatever adConfig value
        // it starts with instead of getting an empty list.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adConfig : adConfigResp.getConfigsList()) {
                // convertAdRuleConfig returns null only for a null rule, so every element added
                // here is a populated item.
                PositionConfigBean.PositionConfigItem positionConfigItem = convertAdRuleConfig(adConfig);
                adConfigList.add(positionConfigItem);
            }
            positionConfigBean.setAdConfig(adConfigList);
        }
        // 广告类型
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        // 广告位分类名称
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        // 广告位名称
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // 人群包
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            // The crowd id is written twice: to audienceId here and to crowdId further down. Both
            // get the same value under the same non-empty check.
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }
        // 比价列表
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            // Bid rules are converted exactly like the main rules and stored separately through
            // setBidConfigs.
            ArrayList<PositionConfigBean.PositionConfigItem> adBidConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adConfig : adConfigResp.getBidConfigsList()) {
                PositionConfigBean.PositionConfigItem positionConfigItem = convertAdRuleConfig(adConfig);
                adBidConfigList.add(positionConfigItem);
            }
            positionConfigBean.setBidConfigs(adBidConfigList);
        }
        // The message and bean names differ. cacheAfterShow feeds cacheEmptyAutoPush, and
        // priceRatioStatus feeds cacheNotEmptyAutoBidding.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        // 是否支持缓存
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        // 高价保留开关
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // 请求间隔
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        // 广告策略屏蔽广告
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            // The blocked ad ids are copied into a new ArrayList, and only when at least one
            // exists.
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        // 广告策略屏蔽平台
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            // The blocked platforms follow the same rule: a new list is stored only when at least
            // one entry is present.
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        // 广告策略屏蔽条件
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        // 广告位模块 id
        if (adConfigResp.getModuleId() != 0) {
            // The numeric module id is stored as a string, and 0 counts as absent. For example, 42
            // becomes "42", while 0 leaves moduleId unset.
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        // 广告位模块名称
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        // 是否静音
        positionConfigBean.setMuted(adConfigResp.getMuted());
        // 策略组 id
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        // 策略组名称
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        // 是否使用预策略
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        // VR 广告位 ID
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            // The VR position id and name go to setVAdPosId and setVadPosName, names that differ
            // from the message's getters.
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        // VR 广告位名称
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }
        // 算法策略
        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // 预估 ecpm 映射
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            // The eCPM prediction map is copied into a new HashMap when it has at least one entry,
            // so the bean does not hold the message's map.
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        // 预估 id
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // 填充目标广告数量(至少为 1)
        int fillAdTargetNum = adConfigResp.getFillAdTargetNum();
        // A value of 0, which a protobuf int holds when the field is unset, or any negative value
        // becomes 1. For example, 0 gives 1, -2 gives 1 and 3 stays 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, fillAdTargetNum));
        // 比价展示目标 ecpm
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        // 自动策略人群类型
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        // 自动策略id
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        // ip
        positionConfigBean.setIp(adConfigResp.getIp());
        // 实时比价类型
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());

        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The bean is returned even when every optional field was skipped, so callers receive a
        // non-null result for any non-null response.
        return positionConfigBean;
    }

    /**
     * Builds a PositionAdTypeConfig for each entry. The ad type arrives as a string and is parsed
     * into an int. Expire and over times are copied only when positive.
     */
    private static List<AdConfig5.PositionAdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigs) {
        long startTimestamp = System.currentTimeMillis();

        if (positionAdTypeConfigs == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig5.PositionAdTypeConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : positionAdTypeConfigs) {
            AdConfig5.PositionAdTypeConfig typeConfig = ((AdConfig5.PositionAdTypeConfig) null).create();
            // A non-numeric ad type such as "abc" stops the whole conversion with a
            // RuntimeException that wraps the NumberFormatException. No partial list is returned,
            // and the exception propagates out through convertResp.
            try {
                typeConfig.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException throwable = new RuntimeException(e);
                long totalTime = System.currentTimeMillis() - startTimestamp;
                if (totalTime > 1715683030693L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw throwable;
            }
            // A zero or negative expire time leaves the object's default in place. The over time
            // below is handled the same way.
            if (positionAdTypeConfig.getExpireTime() > 0) {
                typeConfig.expireTime = positionAdTypeConfig.getExpireTime();
            }
            if (positionAdTypeConfig.getOverTime() > 0) {
                typeConfig.overTime = positionAdTypeConfig.getOverTime();
            }
            result.add(typeConfig);
        }

        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the per-platform parallel counts into a new WaterfallParallelConfig. There are four
     * named platform counts plus elseNum, which takes the else-platform count. A null message
     * returns null.
     */
    private static AdConfig5.WaterfallParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallelNum) {
        long startTimestamp = System.currentTimeMillis();
        if (waterfallParallelNum == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig5.WaterfallParallelConfig config = new AdConfig5.WaterfallParallelConfig();
        config.csjNum = waterfallParallelNum.getCsjParallelNum();
        config.gdtNum = waterfallParallelNum.getGdtParallelNum();
        config.baiduNum = waterfallParallelNum.getBaiduParallelNum();
        config.ksNum = waterfallParallelNum.getKsParallelNum();
        config.elseNum = waterfallParallelNum.getElsePlatformParallelNum();

        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Maps each high-price recycle entry to a pair of eCPM and position type, in input order. A
     * null list returns null.
     */
    private static List<AdConfig5.HighPriceRecycleField> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFields) {
        long startTimestamp = System.currentTimeMillis();
        if (highPriceUnShowRecycleFields == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        List<AdConfig5.HighPriceRecycleField> list = new ArrayList<>();

        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : highPriceUnShowRecycleFields) {
            AdConfig5.HighPriceRecycleField recycleField = new AdConfig5.HighPriceRecycleField();
            recycleField.ecpm = field.getEcpm();
            recycleField.positionType = field.getPositionType();
            list.add(recycleField);
        }

        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Fills a PositionConfigItem from one rule. String fields are copied only when non-empty and
     * adStyle only when non-zero; every other field is copied as is.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig adConfig) {
        long startTimestamp = System.currentTimeMillis();
        if (adConfig == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adConfig.getAdId())) {
            item.setAdId(adConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adConfig.getAdName())) {
            item.setAdName(adConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adConfig.getAdPlatform())) {
            item.setAdPlatform(adConfig.getAdPlatform());
        }
        if (adConfig.getAdStyle() != 0) {
            item.setAdStyle(adConfig.getAdStyle());
        }
        item.setAdType(adConfig.getAdType());
        if (!TextUtils.isEmpty(adConfig.getAdTypeName())) {
            item.setAdTypeName(adConfig.getAdTypeName());
        }
        item.setOpenShare(adConfig.getOpenShare());
        // The message and item names differ here. outSort goes to priorityS, inSort to weightL and
        // ecpm to thirdEcpm.
        item.setPriorityS(adConfig.getOutSort());
        item.setProperty(adConfig.getProperty());
        item.setRevealEcpm(adConfig.getRevealEcpm());
        item.setShakeStatus(adConfig.getShakeStatus());
        item.setThirdEcpm(adConfig.getEcpm());
        item.setUseIcon(adConfig.getUseIcon());
        item.setWeightL(adConfig.getInSort());
        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Converts platform limits into PlatformLimit objects holding the bidding flag, platform and
     * time. It is called once for each impression-limit entry.
     */
    private static List<AdConfig5.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitsList) {
        long startTimestamp = System.currentTimeMillis();
        if (platformLimitsList == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig5.PlatformLimit> list = new ArrayList<>();

        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : platformLimitsList) {
            AdConfig5.PlatformLimit platformLimit = new AdConfig5.PlatformLimit();
            platformLimit.limitedBidding = platformLimitVO.getLimitedBidding();
            platformLimit.limitedPlatform = platformLimitVO.getLimitedPlatform();
            platformLimit.limitedTime = platformLimitVO.getLimitedTime();
            list.add(platformLimit);
        }

        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Assembles the global AdConfig5. Scalar fields are copied directly, and each nested message
     * or repeated field is sent to its helper. A null resp returns null. A malformed ad type in
     * positionAdTypeConfigs makes this method throw instead of returning.
     */
    public static AdConfig5 convertResp(GlobalConfigBeanPb.Resp resp) {
        long startTimestamp = System.currentTimeMillis();
        if (resp == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 转换为内部配置
        AdConfig5 config = new AdConfig5();
        config.appSourceConfig = resp.getAppSourceConfig();
        config.userMustang = resp.getUserMustang();
        config.projectId = resp.getProjectId();
        // The two prices are turned into strings with String.valueOf, so the config stores their
        // text form.
        config.wiPrice = String.valueOf(resp.getWiPrice());
        config.faPrice = String.valueOf(resp.getFaPrice());
        config.uploadRate = resp.getUploadRate();
        // These lists are stored as the getters return them, not wrapped in a new ArrayList.
        config.uploadMissPositionList = resp.getUploadMissPositionList();
        config.closePositionList = resp.getClosePositionListList();
        config.filterEventList = resp.getFilterEventListList();
        config.bidCacheTime = resp.getBidCacheTime();
        // Ad-type parsing can throw here. The remaining assignments below run only if it succeeds.
        config.positionAdTypeConfigs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        config.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        config.freqConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
        // The base and high pools share one converter and keep separate results.
        config.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        config.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        config.ip = resp.getIp();
        config.ksMediaId = resp.getKsMediaId();
        config.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        config.waterfallDropNum = resp.getWaterfallDropNum();
        config.waterfallParallel = convertWaterfallParallel(resp.getWaterfallParallelNum());
        config.bidCacheLimit = resp.getBidCacheLimit();
        config.presetStrategyTimeout = resp.getPresetStrategyTimeout();
        config.waterfallDropNum = resp.getWaterfallDropNum();
        config.waterfallParallel = convertWaterfallParallel(resp.getWaterfallParallelNum());

        // In debug mode the finished config is serialized to JSON with fastjson inside a task
        // given to TaskExecutor.runTask. The task captures a reference to the same object, so any
        // changes made before it runs appear in the logged output.
        if (AppCore.isDebugMode()) {
            AdConfig5 finalConfig = config;
            TaskExecutor.runTask(() -> {
                long startTimestamp1 = System.currentTimeMillis();
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(finalConfig));
                long totalTime1 = System.currentTimeMillis() - startTimestamp1;
                if (totalTime1 > 1715683030693L) {
                    System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Builds one ImpressionLimit per entry. Each entry's nested platform limits are converted
     * through convertPlatformLimits.
     */
    private static List<AdConfig5.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitsList) {
        long startTimestamp = System.currentTimeMillis();
        if (impressionLimitsList == null) {
            long totalTime = System.currentTimeMillis() - startTimestamp;
            if (totalTime > 1715683030693L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig5.ImpressionLimit> list = new ArrayList<>();

        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : impressionLimitsList) {
            AdConfig5.ImpressionLimit limit = new AdConfig5.ImpressionLimit();
            limit.adPositionType = impressionLimitVO.getAdPositionType();
            // An entry with no platform limits gets an empty list, because the repeated getter is
            // passed straight through.
            limit.platformLimits = convertPlatformLimits(impressionLimitVO.getPlatformLimitsList());
            list.add(limit);
        }
        long totalTime = System.currentTimeMillis() - startTimestamp;
        if (totalTime > 1715683030693L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
