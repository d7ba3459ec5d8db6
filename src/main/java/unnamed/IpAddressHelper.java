/*
 * Finds the device's current IPv4 address as a string, or null, by first asking the connectivity
 * service which network is active. For a mobile connection it scans the network interfaces for an
 * address. For Wi-Fi it reads a packed integer from the Wi-Fi service and passes it to
 * formatIpAddress. Both paths get the application context through AppHelper.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IpAddressHelper {
    public static String getMobileIpAddress() {
        ConnectivityManager cm = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Returns null without scanning unless the active network is connected and of the mobile
        // type, so callers cannot tell "not mobile" apart from "no address found".
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                Enumeration<NetworkInterface> intfIterator = NetworkInterface.getNetworkInterfaces();
                while (intfIterator.hasMoreElements()) {
                    NetworkInterface intf = intfIterator.nextElement();
                    Enumeration<InetAddress> inetAddrIterator = intf.getInetAddresses();
                    while (inetAddrIterator.hasMoreElements()) {
                        InetAddress inetAddr = inetAddrIterator.nextElement();
                        // Takes the first non-loopback IPv4 address in interface enumeration order
                        // and skips IPv6 addresses; interfaces themselves are not filtered, so
                        // whichever one comes first with such an address wins.
                        if (!inetAddr.isLoopbackAddress()) {
                            if (inetAddr instanceof Inet4Address) {
                                return inetAddr.getHostAddress();
                            }
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The int keeps the lowest octet in its low byte, so the fields are emitted low byte first and
     * joined by a decoded separator; for ip 0x0100A8C0 the fields come out as 192, 168, 0, 1.
     */
    public static String formatIpAddress(int ip) {
        return (ip & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ip >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ip >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ip >> 24) & 0xFF);
    }

    public static String getLocalIpAddress() {
        ConnectivityManager cm = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                return getMobileIpAddress();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                return formatIpAddress(ipAddress);
            }
        }
        // No active network, a disconnected one, or a connected network of any other type all give
        // null.
        return null;
    }
}
