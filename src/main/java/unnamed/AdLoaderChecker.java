package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 自动刷新时，已展示或已过期的加载器可直接被替换，不再比价。
 */
public class AdLoaderChecker {

    public static boolean canBeReplaced(AdLoader loader) {
        return loader.isShown() || loader.isExpired();
    }
}
