/*
 * Ad gate that allows an ad only when the active network is not a connected Wi-Fi network. canShow
 * re-reads the network and caches the result, while isReady and isValid only report the cached
 * value, so both return true before the first canShow call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkRule extends unnamed.AdGate {
    private boolean wifiConnected;

    /**
     * @return 当前活动网络是否为已连接的 wifi
     */
    private boolean isWifiConnected() {
        Context context = ActivityTracker.getInstance().getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Having no active network counts as not being on Wi-Fi.
        return activeNetwork != null
                && activeNetwork.isConnected()
                && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isReady() {
        return !wifiConnected;
    }

    @Override
    public boolean canShow(UpdateInfo2 data) {
        wifiConnected = isWifiConnected();
        return !wifiConnected;
    }

    @Override
    public boolean isValid() {
        return !wifiConnected;
    }

}
