/*
 * Creates an ad loader for a position only when the provider's name matches one expected name,
 * compared without case; any other name is logged as an error and yields null. Actual construction
 * is handed to AdLoaderFactory6.createAdLoader with the same arguments. A null result from that
 * call is only warned about, with the ad type. All log lines use a tag built around the given id.
 * Both exits time the call from entry.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂的一个实现类，实现了AdLoaderFactory接口。
 * 仅当广告提供商名称匹配时，才根据广告提供商、广告信息等参数创建相应的广告加载器实例。
 */
public class AdLoaderFactory5 implements AdLoaderFactory {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 创建广告加载器实例
     *
     * @param context   上下文对象，Android环境中提供应用级别信息的上下文。
     * @param adProvider 广告提供商对象，包含广告提供商的名称等信息。
     * @param adInfo    广告位配置项信息，包含广告类型等。
     * @param loadListener 广告加载监听器。
     * @param callback  广告状态回调。
     * @param id        标识字符串，会拼入日志标签并传给广告加载器。
     * @return          返回创建的广告加载器实例，提供商名称不匹配时返回null。
     */
    @Override
    public AdLoader createLoader(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem adInfo, AdListener3 loadListener, AdState callback, String id) {
        // 记录方法开始执行的时间戳
        long startTime = System.currentTimeMillis();
        // 获取广告提供商名称，如果提供商为null则为空字符串
        String adProviderName = (adProvider != null ? adProvider.getProviderName() : "");
        // 获取广告类型，如果adInfo为null则为-1
        int adType = (adInfo != null ? adInfo.getAdType() : -1);
        // 构建日志标签，包含id和固定的日志标签内容
        String preTAG = (StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 记录广告提供商名称和广告类型信息日志
        LogUtils.info(preTAG, (StringDecoder.decode(new byte[]{}, new byte[]{}) + adProviderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType));

        // 检查广告提供商名称是否匹配，如果不匹配则记录错误日志并返回null
        if (!adProviderName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The error log carries the rejected provider name, so a mismatch can be traced per
            // id.
            LogUtils.error(preTAG, (StringDecoder.decode(new byte[]{}, new byte[]{}) + adProviderName + StringDecoder.decode(new byte[]{}, new byte[]{})));
            {
                // Elapsed milliseconds since method entry, printed only when they exceed the fixed
                // threshold below.
                long timeElapsedForLongOperations = (System.currentTimeMillis() - startTime);
                if (timeElapsedForLongOperations > 1715683030448L) {
                    System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Null means this factory does not serve the provider, so callers must null-check the
            // result.
            return null;
        }
        // 调用AdLoaderFactory6的createAdLoader方法创建广告加载器实例
        AdLoader adLoader = AdLoaderFactory6.createAdLoader(context, adProvider, adInfo, loadListener, callback, id);
        // 记录广告加载器创建结果的日志
        if (adLoader != null) {
            // Logs the concrete loader class chosen by AdLoaderFactory6, showing which type
            // mapping applied.
            LogUtils.info(preTAG, (StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName()));
        } else {
            // A null loader is only warned about here and is still returned; adType shows -1 when
            // adInfo was null.
            LogUtils.warn(preTAG, (StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        {
            long timeElapsedForLongOperations = (System.currentTimeMillis() - startTime);
            if (timeElapsedForLongOperations > 1715683030448L) {
                System.out.println(timeElapsedForLongOperations + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Null can come from either the name check or the delegate.
        return adLoader;
    }
}
