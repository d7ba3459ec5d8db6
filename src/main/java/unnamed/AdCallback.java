package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载回调接口
 */
public interface AdCallback {
    // region ================ 广告状态检查 ================
    /**
     * 检查指定广告是否可用
     * @param adLoader 广告加载器
     */
    boolean isAdValid(AdLoader adLoader);

    /**
     * 判断两个广告加载器是否代表同一广告
     * @param newAdLoader 新广告加载器
     * @param oldAdLoader 旧广告加载器
     */
    boolean isSameAd(AdLoader newAdLoader, AdLoader oldAdLoader);

    /**
     * 检查广告是否就绪
     */
    boolean isReady();
    // endregion

    // region ================ 广告展示控制 ================
    /**
     * 尝试展示广告
     * @param adLoader 广告加载器
     */
    void showAd(AdLoader adLoader, boolean forceRefresh);

    /**
     * 广告加载回调
     * @param loadedAdLoader 加载的广告加载器
     */
    void onAdLoaded(AdLoader loadedAdLoader, int errorCode);
    // endregion

    // region ================ 广告提供者管理 ================
    /**
     * 更新广告候选列表
     * @param newAdList 新的候选广告列表
     */
    void updateAdList(List<AdSlotState> newAdList);

    /**
     * 开始加载广告
     */
    void startLoading();
    // endregion

    // region ================ 事件管理 ================
    /**
     * 通知广告状态变更
     * @param adLoader 关联的广告加载器
     */
    void notifyAdStatus(AdLoader adLoader, boolean isVisible);

    /**
     * 设置槽位ID
     * @param placementId 广告槽位ID
     */
    void setPositionName(String placementId);

    /**
     * 获取广告ID
     * @param forAd 广告加载器
     */
    String getAdId(AdLoader forAd);

    /**
     * 上报事件
     */
    void reportEvent(String event, String placementId, String adId);
    // endregion

    // region ================ 生命周期管理 ================
    /**
     * 销毁广告管理器
     */
    void destroy();

    /**
     * 重置广告状态
     */
    void resetState();

    /**
     * 释放资源
     */
    void release();
    // endregion
}
