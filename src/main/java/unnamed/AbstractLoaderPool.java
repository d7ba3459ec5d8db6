/*
 * Keeps a bounded, lock-guarded set of ad loaders. isLoaderReady admits a loader only while the
 * set holds fewer than capacity entries, marks it cached on the main thread and logs the
 * admission; onLoadFinished takes a loader back out when its load ends. Both changes to the shared
 * loaders set hold the write lock, getPriority reads the size under the read lock, and loaderCount
 * reads it without locking. capacity starts at 0, so onError(num) must set it before any loader
 * can be admitted.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 这个类负责管理一个广告池，并提供相关的加载器操作。
 */
public abstract class AbstractLoaderPool implements AdChannelCallback {
    // 用于存储广告加载器的集合
    public Set<AdLoader> loaders = new HashSet<>();
    // 读写锁，用于同步对 loaders 集合的访问
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 广告池的容量
    public int capacity;
    // 日志关键字
    public String logKey;

    /**
     * 移除与给定加载器标识相同的广告加载器
     *
     * @param loader 广告加载器
     */
    private void removeDuplicate(AdLoader loader) {
        // The caller must hold the write lock, because the iterator changes the shared set. A
        // loader matches only when both source type and position id are equal, and the loop stops
        // at the first match, so a second loader with the same pair stays in the set.
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader adLoader = iterator.next();
            if (adLoader.getSourceType().equals(loader.getSourceType()) && adLoader.getPositionId().equals(loader.getPositionId())) {
                iterator.remove();
                break;
            }
        }
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030937L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告池中加载器的数量
     *
     * @return 当前广告池中加载器的数量
     */
    public int loaderCount() {
        long startTime = System.currentTimeMillis();
        // Reads the size without taking the lock, while getPriority reads the same size under the
        // read lock.
        int ret = loaders.size();
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030937L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  ret;
    }

    @Override
    public void onLoadFinished(AdLoader loader, boolean result) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Removal by equality is tried first. Only when that finds nothing does
            // removeDuplicate scan for another loader object with the same source type and
            // position id. The result flag is not used here.
            if (!loaders.remove(loader)) {
                removeDuplicate(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long endTime= System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration>1715683030937L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录广告加载事件的日志
     *
     * @param loader  广告加载器
     * @param message 日志消息
     */
    public void logEvent(AdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        // logKey is built once, from the first loader logged, and is then reused for every later
        // loader, even one with a different ad position type.
        if (TextUtils.isEmpty(logKey)) {
            logKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType();
        }
        Logger4.debugChunks(logKey, message);
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030938L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告池的容量
     *
     * @param num 容量
     */
    @Override
    public void onError(int num) {
        long startTime = System.currentTimeMillis();
        // Sets the limit that isLoaderReady compares against; a value of 0 or less makes every
        // later admission fail.
        this.capacity = num;
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030937L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int ret;
        lock.readLock().lock();
        try {
            ret = loaders.size();
        } finally {
            lock.readLock().unlock();
            long endTime= System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration>1715683030937L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ret;
    }

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int count = loaderCount();
        // The check uses the count read before locking. With capacity 3, a count of 3 rejects the
        // loader and returns false; a count of 2 admits it, leaving 3 in the set.
        if (count >= capacity) {
            logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + capacity
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime= System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration>1715683030937L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The main thread may run markCached only after the add below, or after this method
        // returns.
        ThreadHelper.postToMain(loader::markCached);
        // 将新加载的广告Loader添加到集合中
        lock.writeLock().lock();

        // The lock is released in the catch before rethrowing, or after a normal add, so logEvent
        // never runs while the lock is held.
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long endTime= System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration>1715683030937L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Adding a loader already in the set leaves the size unchanged but still returns true; the
        // logged count is the size read before the add.
        lock.writeLock().unlock();
        // 打印日志，记录广告Loader的加载情况
        logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + capacity
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime= System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration>1715683030937L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
