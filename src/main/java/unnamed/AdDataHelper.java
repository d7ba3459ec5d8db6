/*
 * Forwards each call to the shared AdEventDispatcher instance and times the call with the wall
 * clock. No state is held here, so every result and side effect comes from the dispatcher method
 * being called. Each forwarded call receives the same arguments in the same order.
 */
package unnamed;

import java.util.List;

public class AdDataHelper {

    /**
     * Returns the int from the dispatcher's tryShow for the same five arguments, unchanged; any
     * exception from tryShow passes straight through before the timing check.
     */
    public static int queryCount(String name, String key, String act, boolean actWx, boolean adbw) {
        long beginTime = System.currentTimeMillis();
        int i = AdEventDispatcher.getInstance().tryShow(name, key, act, actWx, adbw);
        long elapsed = System.currentTimeMillis() - beginTime;
        if(elapsed > 1715683030847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Forwards the three strings to the dispatcher's notifyLoaded and returns nothing, so callers
     * get no signal of the outcome.
     */
    public static void deleteAd(String name, String key, String bh) {
        long beginTime = System.currentTimeMillis();
        AdEventDispatcher.getInstance().notifyLoaded(name, key, bh);
        long elapsed = System.currentTimeMillis() - beginTime;
        if(elapsed > 1715683030847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the list reference on to notifyImpression as is; this method never reads, checks or
     * copies it.
     */
    public static void reportIds(int code, int adType, int adIcon, List<String> yBbandAll) {
        long beginTime = System.currentTimeMillis();
        AdEventDispatcher.getInstance().notifyImpression(code, adType, adIcon, yBbandAll);
        long elapsed = System.currentTimeMillis() - beginTime;
        if(elapsed > 1715683030847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards all five arguments to notifyFailed, with status as the only numeric one, and
     * returns nothing.
     */
    public static void saveRecord(String name, String key, String playStatus, int status, String type) {
        long beginTime = System.currentTimeMillis();
        AdEventDispatcher.getInstance().notifyFailed(name, key, playStatus, status, type);
        long elapsed = System.currentTimeMillis() - beginTime;
        if(elapsed > 1715683030847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
