package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载监听
 */
public interface AdLoadListener2 {

    /**
     * 广告加载回调
     *
     * @param adSource     广告源
     * @param loadedLoader 广告加载器
     */
    void onLoaded(ConfigStore2 adSource, AdLoader loadedLoader);
}
