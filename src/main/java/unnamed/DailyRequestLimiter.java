/*
 * Counts ad requests and keeps the running total in an MMKV store, so the count survives restarts.
 * setListener does the counting. It skips the count when user info is more than a day old;
 * otherwise it raises the count under a write lock, passes the new value to the listener as text,
 * and saves it. load does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 每日请求计数，保存请求次数
 */
public class DailyRequestLimiter implements AdLoadCallback3 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store;
    private int count;

    public DailyRequestLimiter() {
        store = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts from the persisted count, or 0 when none is stored.
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * 请求计数加一并回调当前次数
     */
    @Override
    public void setListener(ErrorCallback listener) {
        //用户信息超过一天未更新时不计数
        UserInfoProvider userInfoProvider = ModuleManager.get(UserInfoProvider.class);
        if (userInfoProvider != null) {
            long lastLoadUserInfoTime = userInfoProvider.getLastUpdateTime();
            // The limit is 24 * 60 * 60 * 1000 = 86,400,000 ms. If no UserInfoProvider is
            // registered, the check is skipped and the count still goes up.
            if (System.currentTimeMillis() - lastLoadUserInfoTime > 24 * 60 * 60 * 1000) {
                LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // The lock keeps the increment, the callback and the save together, so two concurrent
        // calls report and save 1 and then 2, not the same value twice.
        lock.writeLock().lock();
        try {
            count++;
            LogUtils.debugChunks(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            listener.onError(String.valueOf(count));
            store.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void load(AdLoader adLoader, ErrorCallback listener) {

    }

    /**
     * 获取广告加载接口类型
     */
    @Override
    public int getType() {
        return 10030;
    }
}
