/*
 * Static helpers for network checks on Android. hasMatchingInterface scans every network interface
 * the JVM reports and returns true on the first whose name equals either of two decoded names.
 * isNetworkAvailable asks the ConnectivityManager for the active network and reports whether it is
 * available. Both methods return false rather than failing on missing data: the scan catches any
 * Throwable, and the availability check stops at a null context, service or network info. Each
 * method times its own run and prints the result only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils2 {

    public static boolean hasMatchingInterface() {
        long st = System.currentTimeMillis();
        try {
            // 获取设备所有的网络接口
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Collections.list copies the enumeration for the for-each loop; getNetworkInterfaces
            // may return null when no interfaces are found, and the resulting exception is caught
            // below, giving false.
            for (NetworkInterface intf : Collections.list(interfaces)) {
                // equals is exact and case-sensitive, so a name that differs in case or has extra
                // characters does not match.
                if (intf.getName().equals(StringDecoder.decode(new byte[]{}, 
                    new byte[]{})) 
                    || intf.getName().equals(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}))) {
                    return true;
                }
            }
        } catch (Throwable ex) {
            // Any failure, such as a SocketException from the interface lookup, is printed and
            // control falls through to return false.
            ex.printStackTrace();
        } finally {
            // The finally block also runs on the early return true, so timing covers both
            // outcomes.
            long ct = System.currentTimeMillis() - st;
            if (ct > 1715683031479L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        long st = System.currentTimeMillis();
        // A null context returns false before any system service is requested.
        if (context == null) {
            long ct = System.currentTimeMillis() - st;
            if (ct > 1715683031479L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            }
            return false;
        }

        // getSystemService returns null for an unknown service name; this method has no catch, so
        // a ClassCastException from the cast would reach the caller.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 
            new byte[]{}));
        if (connectivityManager == null) {
            long ct = System.currentTimeMillis() - st;
            if (ct > 1715683031479L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            }
            return false;
        }

        // Returns null when no default network is active, which is reported as false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            long ct = System.currentTimeMillis() - st;
            if (ct > 1715683031479L) {
                System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            }
            return false;
        }

        // isAvailable reports whether connectivity is possible, which is not the same as being
        // connected.
        boolean ret = networkInfo.isAvailable();
        long ct = System.currentTimeMillis() - st;
        if (ct > 1715683031479L) {
            System.out.println(ct + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
        return ret;
    }
}
