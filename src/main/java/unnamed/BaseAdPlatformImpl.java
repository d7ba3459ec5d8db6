/*
 * An ad-platform loader on AdLoader4 that never loads or shows an ad itself. canLoad and tryFill
 * return false, showAd does nothing and needsRefresh returns true. Its work is managing child
 * loaders. addLoader admits only loaders that report themselves available. notifyLoaderChanged
 * binds a changed loader to the current scene and, when an event source is set, takes it out of
 * the chain and appends it again. Only then does it pass the change to the parent class.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BaseAdPlatformImpl extends AdLoader4 {

    public BaseAdPlatformImpl(Record adConfigBean, PositionConfigBean positionConfigBean) {
        super(adConfigBean, positionConfigBean);
        // adUnitId and level are read after super() returns, so the parent constructor must have
        // set them for the tag to carry real values.
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigBean.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean needsRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030876L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so any caller checking this will treat the loader as needing a refresh.
        return true;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030876L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so callers that check canLoad never start a load through this object.
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030876L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030877L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false: this loader never takes a fill from the loader passed in.
        return false;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // An unavailable loader is logged with this tag and dropped. Only available loaders reach
        // super.addLoader.
        if (!adLoader.isAvailable()) {
            LogUtils.info(logTag, this.tag + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683030876L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.addLoader(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030876L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderChanged(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Written through the persisting logger, with the current dirty flag passed along.
        LogUtils.infoPersist(logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.dirty);
        // With no event source, the loader is only bound to sceneId. With one, it is removed from
        // the chain (with false), bound, then appended, so it leaves the chain before it is added
        // back.
        if (this.eventSource == null) {
            bindToSlot(this.sceneId, adLoader);
        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(adLoader, false);
            bindToSlot(this.sceneId, adLoader);
            appendLoader(adLoader);
        }
        // The parent is notified last, after the binding in either branch has finished.
        super.notifyLoaderChanged(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030877L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
