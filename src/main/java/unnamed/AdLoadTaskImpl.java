/*
 * Implements AdLoadCallback3 so that, for loaders of ad position types 4 and 6, the loader's ECPM
 * parameter goes to AdRevenueTracker and the decimal it returns is logged and passed to the
 * listener as text. setListener keeps nothing, so the listener must be passed to each load call.
 * getType reports a fixed type of 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 绑定ECPM信息Task
 */
public class AdLoadTaskImpl implements AdLoadCallback3 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 设置回调结果监听（无操作）
     * @param listener 回调结果监听
     */
    @Override
    public void setListener(ErrorCallback listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定类型的广告获取ECPM并回调
     * @param loader 广告对象
     * @param listener 回调结果监听
     */
    @Override
    public void load(AdLoader loader, ErrorCallback listener) {
        long startTime = System.currentTimeMillis();
        // A null loader ends the call without touching the listener, so the caller gets no result
        // at all.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adPositionType = loader.getAdPositionType();
        // Only types 6 and 4 reach the tracker; for any other type, such as 5, load returns and
        // the listener is never called.
        if (adPositionType == 6 ||
                adPositionType == 4) {
            // The lambda runs whenever the tracker delivers its value and reads the loader and
            // listener captured by this call, so both must still be usable then.
            AdRevenueTracker.getInstance().notifyEcpm(loader.getEcpmParam(),decimal -> {
                long callbackStartTime = System.currentTimeMillis();
                String adPositionName = loader.getAdPositionName();
                LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionName);
                LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // The result reaches the listener through onError, as the decimal's toString text.
                listener.onError(decimal.toString()); // 结果监听
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1715683030991L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载类型
     * @return 加载类型
     */
    @Override
    public int getType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed value 7 is the type this task reports to whatever reads getType.
        return 7;
    }
}
