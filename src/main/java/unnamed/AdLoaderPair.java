/*
 * Plain holder that pairs a primary AdLoader with a fallback AdLoader in public, mutable fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// 持有主加载器和备用加载器的数据类
public class AdLoaderPair {
    public AdLoader primaryLoader;   // 主加载器
    public AdLoader fallbackLoader;  // 备用加载器
}
