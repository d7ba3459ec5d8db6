/*
 * Maps the network type reported by NetworkUtils.getNetworkType to a label string, with one case
 * per enum constant and a default. Each branch builds its label from StringDecoder.decode and then
 * runs the same elapsed-time check. The ethernet and default branches break to the shared return
 * at the end, while the others return from inside the switch; both paths give the caller the label
 * of the matched case.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    public static String getNetworkTypeName(Context context) {
        long nowTime = System.currentTimeMillis();
        String type;
        // Queried on every call, so the result reflects the network at that moment; nothing is
        // cached.
        NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();
        // A switch on an enum throws NullPointerException if netType is null, before any case
        // runs.
        switch (netType) {
            case NETWORK_ETHERNET:
                // Ethernet leaves via break and reaches the final return rather than returning in
                // place; the value returned is the same.
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                long tmpTime = System.currentTimeMillis() - nowTime;
                if (tmpTime > 1715683031131L) {
                    System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            // From here down to NETWORK_NO each case returns directly, so none falls through into
            // the next.
            case NETWORK_WIFI:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                long tmpTime2 = System.currentTimeMillis() - nowTime;
                if (tmpTime2 > 1715683031131L) {
                    System.out.println(tmpTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return  type;
            case NETWORK_4G:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                long tmpTime3 = System.currentTimeMillis() - nowTime;
                if (tmpTime3 > 1715683031131L) {
                    System.out.println(tmpTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return  type;
            case NETWORK_3G:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                long tmpTime4 = System.currentTimeMillis() - nowTime;
                if (tmpTime4 > 1715683031131L) {
                    System.out.println(tmpTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return  type;
            case NETWORK_2G:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                long tmpTime5 = System.currentTimeMillis() - nowTime;
                if (tmpTime5 > 1715683031131L) {
                    System.out.println(tmpTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return  type;
            case NETWORK_UNKNOWN:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                long tmpTime6 = System.currentTimeMillis() - nowTime;
                if (tmpTime6 > 1715683031131L) {
                    System.out.println(tmpTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return  type;
            case NETWORK_NO:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                long tmpTime7 = System.currentTimeMillis() - nowTime;
                if (tmpTime7 > 1715683031131L) {
                    System.out.println(tmpTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return  type;
            // Catches any enum constant without its own case and, like ethernet, breaks to the
            // final return.
            default:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                long tmpTime8 = System.currentTimeMillis() - nowTime;
                if (tmpTime8 > 1715683031131L) {
                    System.out.println(tmpTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
        }
        // Reached only from the ethernet and default branches; type is assigned on both, which the
        // compiler requires for this read.
        return type;
    }
}
