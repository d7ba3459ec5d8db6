/*
 * Wraps an optional third-party provider in a loader that never actually loads or shows an ad.
 * Each load attempt reports a failure carrying the sent flag, provider name and platform, then
 * marks loading finished. The source type is always ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 第三方广告加载器
 */
public class ThirdPartyAdLoader extends AdLoader {

    // 当前的广告提供方，为空时使用空实现
    public AdProviderBase provider;

    // 第三方的广告厂商名
    public String providerName;

    // 第三方广告的平台
    public String adPlatform;

    public ThirdPartyAdLoader(Context c, AdProviderBase provider, PositionConfigBean.PositionConfigItem adStrategyBean,
                              AdListener3 _defAdLoadListener, AdState preAdState, String interval) {

        super(c, provider, adStrategyBean, _defAdLoadListener, preAdState, interval);

        // Name and platform are read before a null provider is replaced, so a null provider leaves
        // the name empty; adStrategyBean must not be null.
        providerName = provider != null? provider.getProviderName() : "";
        adPlatform = adStrategyBean.getAdPlatform();

        // The field gets a no-op channel instead of null, although the parent constructor above
        // received the original, possibly null, provider.
        this.provider = provider != null? provider : new NoopAdChannel();
    }


    @Override
    public AdSourceType getSourceType() {

        long _st = System.currentTimeMillis();


        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030904L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return AdSourceType.ERROR;
    }

    @Override
    public void doLoad() {
        long _st = System.currentTimeMillis();
        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + boolSentFlag);
        reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + boolSentFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loading is marked finished directly after the failure report, within the same call.
        markLoadFinished();

        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030904L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void doShow(Activity activity) {
        long _st = System.currentTimeMillis();

        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030904L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdProviderBase getProvider() {
        long _st = System.currentTimeMillis();
        // Not null after construction unless the public field is reassigned.
        AdProviderBase result = provider;
        long _et = System.currentTimeMillis() - _st; if (_et > 1715683030904L) System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
