/*
 * Counts ad load events of type 4 or 6 and keeps the running total in an MMKV store so it outlives
 * the object. The initial count is read from the store, with 0 as the default. Each matching load
 * increments the count under the write lock, logs the position id and the new count, passes the
 * count as a string to the callback's onError, and then writes it back. getType reports 5, and
 * setListener does nothing with its argument.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告事件计数器。
 *
 * <p>在类型为 4 或 6 的加载事件上累加计数（写锁保护），
 * 通过回调返回当前值并持久化到 MMKV。</p>
 */
public class AdEventCounter implements AdLoadCallback3 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write lock is taken here. It serializes the increment, the callback and the store
     * write, so two concurrent loads cannot report the same count.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * This field must come after store because field initializers run in declaration order. A
     * missing key yields 0.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public int getType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030991L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }

    @Override
    public void setListener(AdLoadCallback3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030991L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, AdLoadCallback3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored, so nothing is counted, logged or reported.
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030991L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Other ad types pass through without touching the count or the callback.
        if (adType == 6 || adType == 4) {
            this.lock.writeLock().lock();
            try {
                this.count++;
                String positionId = adLoader.getPositionId();
                String tag = LOG_TAG;
                Logger4.debugChunks(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                Logger4.debugChunks(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
                // The count reaches the callback as text, for example "3" after the third matching
                // load, before it is persisted. A null errorCallback throws here after count has
                // already been incremented.
                errorCallback.onError(String.valueOf(this.count));
                this.store.encode(COUNT_KEY, this.count);
            } catch (Throwable th) {
                this.lock.writeLock().unlock();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030991L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            // On the normal path the lock is released only after the store write completes.
            this.lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030991L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
