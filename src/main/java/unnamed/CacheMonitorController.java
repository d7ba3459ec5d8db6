/*
 * Turns an AdCacheMonitor on or off according to the highPriceBackendNotify flag carried by
 * AdValidator events on the default EventBus. register2 must run before events are delivered, and
 * unregister2 stops delivery. Between them, each event with a frequency config either lazily
 * creates, initializes and starts one monitor, or stops, releases and drops it. Events lacking ad
 * info or a frequency config leave the current monitor as it is.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {
    /**
     * Null while notification is off; at most one instance is held, and only the enable branch
     * creates it.
     */
    private AdCacheMonitor monitor;

    public void unregister2(){
        long startTime = System.currentTimeMillis(); // 记录开始时间

        EventBus.getDefault().unregister(this);

        long duration = System.currentTimeMillis() - startTime; // 计算执行时间
        if (duration > 1715683030999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void register2(){
        long startTime = System.currentTimeMillis(); // 记录开始时间

        // greenrobot EventBus throws if the same instance is registered twice, so each call should
        // be paired with unregister2.
        EventBus.getDefault().register(this);

        long duration = System.currentTimeMillis() - startTime; // 计算执行时间
        if (duration > 1715683030999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * MAIN delivery runs this handler on the Android main thread, so event-driven changes to
     * monitor all happen on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdValidator adValidator){
        long startTime = System.currentTimeMillis(); // 记录开始时间

        AdConfig5 adInfo = adValidator.getAdInfo();
        if(adInfo ==null){
            long duration = System.currentTimeMillis() - startTime; // 计算执行时间
            if (duration > 1715683030999L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdConfig5.AdReqFreqConfig freqConfig = adInfo.freqConfig;
        if(freqConfig==null){
            long duration = System.currentTimeMillis() - startTime; // 计算执行时间
            if (duration > 1715683030999L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean enable = freqConfig.highPriceBackendNotify;
        if(enable){
            // Repeated enabled events keep the running monitor instead of creating another; init
            // is called before start.
            if(monitor ==null){
                monitor =new AdCacheMonitor();
                monitor.init();
                monitor.start();
            }
        }else{
            // stop is called before release, and the field is cleared even when no monitor
            // existed, so the next enabled event builds a fresh one.
            if(monitor !=null){
                monitor.stop();
                monitor.release();
            }
            monitor =null;
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - startTime; // 计算执行时间
        if (duration > 1715683030999L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
