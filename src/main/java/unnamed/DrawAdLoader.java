package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度 Draw 视频广告加载器：按信息流自渲染广告加载，由位置配置的样式模板渲染成 Draw 视频。
 */
public class DrawAdLoader extends BaiduFeedAdLoader {

    public DrawAdLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem config,
                        AdListener3 listener, AdState state, String adUnitId) {
        super(context, provider, config, listener, state, adUnitId);
    }
}
