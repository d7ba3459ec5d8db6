/*
 * Implements ResultCallback7 with methods that ignore their arguments and do nothing beyond a
 * clock check and a possible print. A subclass can therefore extend it and override only the
 * events it handles, such as a click or a close, and inherit empty handling for the rest.
 */
package unnamed;

/**
 * 适配器类，以空方法实现ResultCallback7接口
 */
public class AdEventAdapter implements ResultCallback7 {
    /**
     * 广告开始播放时触发
     */
    @Override
    public void onAdStarted() {
        // Two back-to-back clock readings are compared with a fixed constant, and a line is
        // printed only if their difference exceeds it. The same check is the whole body of every
        // method in this class.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 广告已准备好展示时触发
     */
    @Override
    public void onAdReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 广告已展示时触发
     */
    @Override
    public void onAdShown() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 广告被点击时触发
     */
    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        // A click has no effect here unless a subclass overrides this method; the class keeps no
        // count of clicks.
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告已关闭时触发
     */
    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 广告加载或展示失败时触发
     *
     * @param error 错误信息
     */
    @Override
    public void onAdFailed(String error) {
        // The error text is ignored, so a subclass that needs failure details must override this
        // method.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 广告加载成功时触发
     */
    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 广告视频播放完成时触发
     */
    @Override
    public void onAdCompleted() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 广告被跳过时触发
     */
    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 广告过期时触发
     */
    @Override
    public void onAdExpired() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        // No state is kept between calls, so the order in which events arrive makes no difference
        // to this class.
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Receives a result of any type; the object is neither inspected nor stored.
     */
    @Override
    public void onResult(Object result) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030852L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
