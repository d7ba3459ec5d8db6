/*
 * Singleton facade for ad requests. loadAds forwards to AdChainBuilder.buildCandidateList, and
 * callback registration is handed to AdConfigManager2's listener list. The instance lives in
 * InstanceHolder and is created when that holder class is first initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/* 加载广告工具类 */
public class AdRequestManager {

    public static AdRequestManager getInstance() {
        final long startTime = System.currentTimeMillis();
        AdRequestManager result = InstanceHolder.getInstance();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030992L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever candidate list AdChainBuilder builds for the place id and count; nothing is
     * cached here.
     */
    public List<AdSourceInfo> loadAds(@NonNull String placeId, int count) {
        final long startTime = System.currentTimeMillis();
        List<AdSourceInfo> result = AdChainBuilder.buildCandidateList(placeId, count);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030992L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private final List<ResultCallback9<AdSourceInfo>> pendingRequests = new ArrayList<>();

    /**
     * Class-initialization holder. The JVM initializes it once, on first access through
     * getInstance, so the instance is built lazily without explicit locking.
     */
    public static final class InstanceHolder {
        private static final AdRequestManager instance = new AdRequestManager();

        private InstanceHolder() {}

        public static AdRequestManager getInstance() {
            final long startTime = System.currentTimeMillis();
            AdRequestManager result = instance;
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715683030992L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Callbacks are registered with AdConfigManager2, not kept in pendingRequests. removeAdRequest
     * returns that manager's removal result.
     */
    public void addAdRequest(ResultCallback9<AdSourceInfo> callback) {
        final long startTime = System.currentTimeMillis();
        AdConfigManager2.getInstance().addListener(callback);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030993L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean removeAdRequest(ResultCallback9<AdSourceInfo> callback) {
        final long startTime = System.currentTimeMillis();
        boolean result = AdConfigManager2.getInstance().removeListener(callback);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030993L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
