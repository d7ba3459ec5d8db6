/*
 * Loader for one link in a chain of ad loaders: it never asks for a refresh, decides whether it
 * can load by swapping a finished current loader for the next one, and hands showing to
 * ShowCascade. When it holds no loader, the decision passes to nextChain, so canLoad walks the
 * chain until some link answers.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告链加载器
 */
public class AdChainLoader extends AdLoader4 {
    public AdChainLoader(Record common, PositionConfigBean positionConfigBean) {
        super(common, positionConfigBean);
        // Built after super() runs from adUnitId, the common record's title and level, and used as
        // a prefix in log lines.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + common.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }

    @Override
    public boolean canLoad() {
        AdLoader loader = pollLoader(true);
        if (loader != null) {
            // A loader that failed, timed out, or succeeded but was already shown or has expired
            // cannot serve again, and loadNext is told whether it had succeeded.
            if (loader.isFailed() || loader.isTimeout()
                    || loader.isSucceed() && (loader.isShown() || TimedAdLoader.isLoaderExpired(loader))) {
                //失败、超时，或已成功且已展示或已过期时，尝试切换到下一个加载器
                AdLoader nextLoad = loadNext(loader.isSucceed());
                if (nextLoad != null) {
                    LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoad.getPositionId(), dirty);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //切换成功则把之前的移除
                    detachLoader(loader);
                    appendLoader(nextLoad);
                    // Re-checks with the new loader in place, and the recursion ends once a loader
                    // is usable or no replacement is found.
                    return canLoad();
                }
                return false;
            }
            return true;
        }
        //获取下一个去判断是否可加载
        if (nextChain != null) {
            return nextChain.canLoad();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int count) {
        ShowCascade.showWithLoaders(this, activity, count);
    }
}
