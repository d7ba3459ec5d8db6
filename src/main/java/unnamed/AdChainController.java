/*
 * Runs one tier of a linked series of ad-loader chains: it starts the loaders hanging off
 * firstLoader, collects their callbacks, and then either promotes a winning loader to the slot or
 * hands control to nextChain. onClose starts every loader and, unless isWithinTimeLimit holds,
 * schedules loadDelayed after timeout through mainHandler. Each onLoaded or onLoadStart callback
 * goes through handleLoaded, which promotes, keeps or retries the loader, and then
 * evaluateCandidate or retryLoad may call onReady to move on. While observers are registered,
 * results are published as AdSlotConfig events; otherwise the controller fills the slot and posts
 * listener callbacks to the main thread. The flags replaced, expired and fallbackUsed, plus
 * currentLoader, carry state between these asynchronous callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdChainController extends AdLoaderChain {

    /**
     * buildChain fills both fields of this pair, and onClose resets primaryLoader to firstLoader;
     * getLoaderChain returns it unless a nested controller's pair has a fallbackLoader.
     */
    public final AdLoaderPair loaderCursor = new AdLoaderPair();
    /**
     * Created lazily by addObserver; while it is null or has no observers, hasObservers is false
     * and every decision point fills the slot locally instead of publishing events.
     */
    public ObserverRegistry eventSource;
    /**
     * Set when a loader is promoted through the isChainValid branch of handleLoaded or retryLoad,
     * or after onReady requests directly; once true, neither of those promotion branches runs
     * again.
     */
    public boolean fallbackUsed;
    /**
     * Bound to the main looper so the delayed loadDelayed task runs on the main thread;
     * removeCallbacksAndMessages(null) cancels that pending timeout whenever a winner is chosen or
     * the controller is destroyed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays at -1 until onClose copies in the ecpm of the last loader in the list; onReady
     * publishes a price only when this is at least 0, so a chain that never started sends no
     * price.
     */
    public double lastPrice = -1;
    /**
     * Best successful loader seen so far; handleLoaded replaces it only when a new loader's price
     * is strictly higher, e.g. current 3.0 and new 5.0 swaps, while an equal 3.0 keeps the old
     * one.
     */
    public AdLoader currentLoader;
    public volatile boolean released = false;

    public AdChainController(Record record) {
        super(record);
    }

    /**
     * Posted to the main thread by notifyLoaderChanged; when a slot and a queued loader exist it
     * appends the loader's name, level, price, the slot's finished state and the request id to the
     * slot log, then persists a line and reports success to the listener.
     */
    private void notifyLoadedLater() {
        long start = System.currentTimeMillis();

        if (adSlot != null) {
            final AdLoader loader = peekLoader();
            if (loader != null) {
                // 记录广告加载过程的成功请求日志
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isFinished());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId());
            }
        }
        // Peeked again outside the slot check so the persisted line can include the request id
        // even without a slot; the ternary substitutes an empty string when nothing is queued.
        final AdLoader loader = peekLoader();

        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((loader != null) ? loader.getRequestId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (listener != null) {
            listener.onAdLoaded();
        }
        // Every method in this class uses the same pattern: it reads currentTimeMillis on entry
        // and prints the elapsed milliseconds with a decoded suffix only when they exceed the
        // fixed constant in this comparison.
        long l = System.currentTimeMillis() - start;
        if (l > 1715683030857L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the config level is positive and not above this chain's level, e.g. config 2
     * with level 3 gives true, while config 0 or config 4 with level 3 gives false; onClose skips
     * scheduling the timeout when this is true.
     */
    private boolean isWithinTimeLimit() {
        long l = System.currentTimeMillis();
        boolean when = (config.getLevel() > 0) && (config.getLevel() <= level);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return when;
    }

    /**
     * Posted by requestAd with the loader captured at posting time, so the logged request id
     * belongs to that loader even if the queue changes before the post runs.
     */
    private void notifyLoadedWithLoader(final AdLoader loader) {
        final long l = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Posted by requestAd when no loader is queued; it records a line in the slot log and the
     * persistent log, then reports a failure string to the listener.
     */
    private void notifyFailedLater() {
        long start = System.currentTimeMillis();
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1715683030857L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the config level is positive and differs from this chain's level, e.g. config 2
     * with level 3 gives true and config 3 with level 3 gives false; once handleLoaded writes this
     * chain's level into config, it returns false here.
     */
    public boolean isOverLimit() {
        long l = System.currentTimeMillis();
        final boolean b = (config.getLevel() > 0) && (config.getLevel() != level);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Central result handler shared by onLoaded and onLoadStart. Once a winner has been delivered
     * (isLoading), a late loader is only detached and bound to the slot as a cached result.
     * Otherwise the cursor is rebuilt, and a success is promoted, kept as a price candidate or
     * cached, while a failure goes to retryLoad unless the timeout already fired.
     */
    public void handleLoaded(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (isLoading()) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            // Only a succeeded loader that is no longer pending is bound here; failures and
            // in-flight loaders arriving after delivery are ignored.
            if (loader.succeeded && !loader.isPending()) {
                detachLoader(loader);
                bindToSlot(sceneId, loader);
                if (hasCachedResult()) {
                    adSlot.dispatchToCache(sceneId);
                }
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1715683030857L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Rebuilding the cursor first makes loaderCursor reflect the state of this callback's
        // loader before any branch below reads or promotes it.
        this.buildChain();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.log.append(loader.getRequestId());
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.log.append(loader.getPrice());
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Counting the success before the branches matters: evaluateCandidate and loadDelayed
        // compare config.getCounter() with priority to decide whether to move on to the next
        // chain.
        if (loader.succeeded) {
            this.reportLoad(loader);
            config.increment();
            // After the timeout has run loadDelayed, a success is no longer raced;
            // handleLoadedLoader binds it, adds it to pendingLoaders and dispatches a cached
            // result.
            if (expired) {
                handleLoadedLoader(loader);
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1715683030857L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // This branch binds and appends the loader as the winner and dispatches a cached
            // result, but unlike the branch below it does not call notifyLoaderChanged or touch
            // fallbackUsed.
            if (this.isOverLimit()) {
                LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCounter());
                // Cancelling the posted timeout stops loadDelayed from running after a winner has
                // been chosen.
                mainHandler.removeCallbacksAndMessages(null);
                replaced = true;
                detachLoader(loader);
                bindToSlot(sceneId, loader);
                appendLoader(loader);
                currentLoader = loader;
                if (hasCachedResult()) {
                    adSlot.dispatchToCache(sceneId);
                }
            } else if (!fallbackUsed && this.isChainValid(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                replaced = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                bindToSlot(sceneId, loader);
                appendLoader(loader);
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId(), dirty);
                currentLoader = loader;
                notifyLoaderChanged(loader);
                // Writing this chain's level into config makes isOverLimit false for this chain
                // from now on, because the two levels are equal.
                fallbackUsed = true;
                config.setLevel(level);
            } else {
                if (currentLoader == null || isHigherPrice(loader, currentLoader)) {
                    currentLoader = loader;
                }
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId(), dirty);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                bindToSlot(sceneId, loader);
            }

            // Runs after every success branch, including a promotion, so reaching the priority
            // count can still trigger onReady.
            evaluateCandidate(loader);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1715683030857L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Failure path: the result is logged in both forms, and then the loader is dropped if the
        // timeout already fired or passed to retryLoad otherwise.
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId(), dirty);
        LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCounter());
        if (expired) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1715683030857L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        retryLoad(loader);
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public void finishRequest() {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1715683030857L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry for a direct request, used by onReady on the last chain. With observers it only
     * publishes an event; otherwise it tries to fill the slot, posts the success or failure
     * callback to the main thread and dispatches to the cache.
     */
    public void requestAd() {
        long l = System.currentTimeMillis();

        /**
         * 检查是否存在观察者对象。
         * 如果存在观察者, 它们通常会对特定事件或数据变化做出响应。
         */
        if (hasObservers()) {
            AdSlotConfig adSlotConfig = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventSource.notifyObservers(adSlotConfig);
        } else {
            // replaced is set here when tryFill reports success and set again below when a loader
            // is queued, so pollLoader will hand out firstLoader afterwards.
            if (tryFill(null)) {
                replaced = true;
            }

            // This local shadows the currentLoader field; the lambda below captures the peeked
            // loader, not the field's candidate.
            var currentLoader = peekLoader();
            if (currentLoader != null) {
                loading = true;
                replaced = true;

                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);

                // Posting defers the listener call until after this method, including
                // finishRequest, has returned.
                ThreadHelper.postToMain(() -> notifyLoadedWithLoader(currentLoader));
            } else {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                //异步方式执行定义的通知函数
                ThreadHelper.postToMain(this::notifyFailedLater);
            }
            // Runs on both the success and failure branches whenever a slot exists.
            if (adSlot != null) {
                adSlot.dispatchToCache(sceneId);
            }
        }
        finishRequest();
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715683030857L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After handleLoaded, expired reflects any change that call made, since handleLoadedLoader
     * sets it; while the timeout has not fired, a chain with no first loader only publishes to
     * observers and any other chain calls fillSlot.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        // 记录信息
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        //记录内容到缓冲日志
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getRequestId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);

        if (!expired) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    final AdSlotConfig adSlotConfig = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventSource.notifyObservers(adSlotConfig);
                }
            } else {
                fillSlot();
            }
        }

        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Follows the same sequence as onLoadStart, logging the loader's ecpm in the persistent line
     * and its price in the buffer log.
     */
    @Override
    public void onLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm(), dirty);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getRequestId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);

        if (!expired) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    final AdSlotConfig adSlotConfig = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventSource.notifyObservers(adSlotConfig);
                }
            } else {
                fillSlot();
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * pickLoader 方法用于选择一个广告加载器。
     * 此方法首先尝试通过 pollLoader 方法获取一个加载器，
     * 如果找到一个可用的加载器，则直接返回；否则
     * 尝试从下一链获取加载器。如果下一链不存在，则返回 null。
     *
     * @param allowLoad 是否允许在没有现成加载器的情况下加载新的加载器。
     * @return 返回一个 AdLoader 对象，表示选中的加载器，如果没有合适的加载器则返回 null。
     */
    @Override
    public AdLoader pickLoader(boolean allowLoad) {
        long l = System.currentTimeMillis();
        // 尝试从队列中获取一个加载器
        AdLoader loader = pollLoader(allowLoad);
        if (loader != null) {
            long consumed = System.currentTimeMillis() - l;
            if (consumed > 1715683030857L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        // 如果队列中没有合适的加载器，则尝试从下一个链中获取
        if (nextChain != null) {
            // Recursion walks the whole linked list, e.g. for chains A to B to C where only C has
            // replaced set, A and B return null from pollLoader and C's first loader is returned.
            AdLoader nextLoader = nextChain.pickLoader(allowLoad);
            long consumed = System.currentTimeMillis() - l;
            if (consumed > 1715683030857L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nextLoader;
        }

        // 如果队列和下一链中都没有合适的加载器，则返回 null
        long consumed = System.currentTimeMillis() - l;
        if (consumed > 1715683030857L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Hands control onward. It publishes lastPrice to observers when one was recorded, then either
     * starts the next chain through its onClose after clearing this chain's buffer log, or, at the
     * last chain, requests directly. Called from onClose, evaluateCandidate, retryLoad and
     * loadDelayed.
     */
    @Override
    public void onReady() {
        long l = System.currentTimeMillis();
        if (hasObservers() && lastPrice >= 0.0) {
            AdSlotConfig adSlotConfig = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlotConfig.price = lastPrice;
            eventSource.notifyObservers(adSlotConfig);
        }
        if (nextChain != null) {
            //通过日志进行记录
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            //清楚日志
            log.setLength(0);
            //启动下一个链的加载器
            nextChain.onClose();
        } else {
            //通过日志进行记录
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            requestAd();
            // Set after the direct request so later successes or failures in this chain no longer
            // take the isChainValid promotion branches.
            fallbackUsed = true;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030857L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the pair of the deepest nested controller whose fallbackLoader is set, falling back
     * to this chain's own loaderCursor.
     */
    public AdLoaderPair getLoaderChain() {
        long l = System.currentTimeMillis();
        AdLoaderPair val;
        // The instanceof check lets a next chain of another AdLoaderChain type end the search, so
        // this chain's own cursor is used.
        if (nextChain != null && nextChain instanceof AdChainController) {
            val = ((AdChainController) nextChain).getLoaderChain();
            if (val.fallbackLoader != null) {
                long consumed = System.currentTimeMillis() - l;
                if (consumed > 1715683030857L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return val;
            }
        }
        val = loaderCursor;
        long consumed = System.currentTimeMillis() - l;
        if (consumed > 1715683030857L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Decides the mode of requestAd, fillSlot, notifyLoaderChanged and the load callbacks: publish
     * events when true, fill the slot locally when false.
     */
    public boolean hasObservers() {
        long l = System.currentTimeMillis();
        boolean val = eventSource != null && eventSource.countObservers() > 0;
        long consumed = System.currentTimeMillis() - l;
        if (consumed > 1715683030857L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Picks the fallback and primary loaders into loaderCursor. The first valid loader becomes the
     * fallback; a later one takes over only while the current fallback has not succeeded and
     * AdLoaderChecker says the new one cannot be replaced. The primary is currentLoader if set,
     * else the loader after the fallback, else the next chain's first loader.
     */
    public void buildChain() {
        long l = System.currentTimeMillis();
        AdLoader loader = firstLoader;
        AdLoader val;
        // The walk stops at the first loader whose valid flag is false; e.g. for L1 valid, L2
        // valid and L3 invalid, only L1 and L2 are considered, even if loaders after L3 are valid.
        while (loader != null && loader.valid) {
            if (loaderCursor.fallbackLoader != null) {
                val = loaderCursor.fallbackLoader;
                if (!val.succeeded && !AdLoaderChecker.canBeReplaced(loader)) {
                    loaderCursor.fallbackLoader = loader;
                }
            } else {
                loaderCursor.fallbackLoader = loader;
            }
            loader = loader.getNext();
        }
        // primaryLoader is only reassigned when a fallback exists, so an empty or entirely invalid
        // chain leaves the previous pair untouched.
        val = loaderCursor.fallbackLoader;
        if (val != null) {
            if (currentLoader != null) {
                loaderCursor.primaryLoader = currentLoader;
            } else {
                AdLoader val2 = val.getNext();
                if (val2 != null) {
                    loaderCursor.primaryLoader = val2;
                } else if (nextChain != null && nextChain.firstLoader != null) {
                    loaderCursor.primaryLoader = nextChain.firstLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts this chain. If a winner was already delivered it forwards to onReady instead;
     * otherwise it starts every loader in list order, marks the slot position used, records the
     * last loader's ecpm and schedules the timeout unless isWithinTimeLimit holds.
     */
    @Override
    public void onClose() {
        long l = System.currentTimeMillis();
        AdLoader loader;
        // Cleared first so the list only ever holds late successes collected by handleLoadedLoader
        // during this run.
        pendingLoaders.clear();
        if (isLoading()) {
            onReady();
            long consumed = System.currentTimeMillis() - l;
            if (consumed > 1715683030857L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader = firstLoader;
        AdLoader loader1;
        //遍历所有加载器, 记录加载详细信息并启动每个加载器的加载流程。
        while (loader != null) {
            //记录加载器的详细信息, 包括请求ID、广告位等
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.startLoad();
            getSlot().markPositionUsed(placementId);
            loader1 = loader.getNext();
            if (loader1 == null) {
                // Only the tail loader sets the price, e.g. loaders with ecpm 5, 3 and 1 in list
                // order leave lastPrice at 1.
                lastPrice = loader.getEcpm();
            }
            loader = loader1;
        }
        // When isWithinTimeLimit is true no timeout is posted, so loadDelayed does not run for
        // this start.
        if (!isWithinTimeLimit()) {
            postLoad();
        } else {
            LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reset after starting so the primary loader points at the head until buildChain
        // recomputes it on the next result.
        loaderCursor.primaryLoader = firstLoader;
        long consumed = System.currentTimeMillis() - l;
        if (consumed > 1715683030857L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onCleanup() {
        long l = System.currentTimeMillis();
        long consumed = System.currentTimeMillis() - l;
        if (consumed > 1715683030857L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests an ad from the slot. With observers it only publishes an event. An empty chain
     * requests only when it is the last chain; a valid, not yet replaced chain likewise.
     * Otherwise, after the timeout, it requests if a loader is queued or this is the last chain,
     * and finally requests if the chain validates.
     */
    @Override
    public void fillSlot() {
        long l = System.currentTimeMillis();
        long consumed;
        if (hasObservers()) {
            AdSlotConfig adSlotConfig = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventSource.notifyObservers(adSlotConfig);
        } else {
            // An empty chain in the middle of the series requests nothing and leaves the request
            // to a later chain.
            if (isEmpty()) {
                if (nextChain == null) {
                    //广告请求
                    getSlot().requestAd(placementId);
                }
            } else if (validateChain() && !replaced) {
                if (nextChain == null) {
                    //广告请求
                    getSlot().requestAd(placementId);
                }
                consumed = System.currentTimeMillis() - l;
                if (consumed > 1715683030857L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // After the timeout, a queued loader or being the last chain is enough to request
                // without validating the chain.
                if (expired) {
                    AdLoader loader = peekLoader();
                    if (loader != null) {
                        getSlot().requestAd(placementId);
                        consumed = System.currentTimeMillis() - l;
                        if (consumed > 1715683030857L) {
                            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    if (nextChain == null) {
                        getSlot().requestAd(placementId);
                        consumed = System.currentTimeMillis() - l;
                        if (consumed > 1715683030857L) {
                            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // When the timeout has not fired, or neither condition above held, a request is
                // made only for a valid chain.
                if (validateChain()) {
                    getSlot().requestAd(placementId);
                    consumed = System.currentTimeMillis() - l;
                    if (consumed > 1715683030857L) {
                        System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        consumed = System.currentTimeMillis() - l;
        if (consumed > 1715683030857L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Schedules loadDelayed on the main thread after timeout milliseconds;
     * removeCallbacksAndMessages(null) in handleLoaded, retryLoad and destroy cancels it.
     */
    public void postLoad() {
        long l = System.currentTimeMillis();
        mainHandler.postDelayed(() -> {
            loadDelayed();
        }, timeout);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030857L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout handler. It marks the chain expired, then tries to get a fallback loader: a newly
     * created one, the slot's current loader if its name matches placementId, or, on the last
     * chain, the best pending loader from any chain. A found loader is appended and announced;
     * onReady then runs if nothing replaced the queue or successes are still below priority.
     */
    private void loadDelayed() {
        long l = System.currentTimeMillis();
        expired = true;
        replaced = false;
        // createLoader may return null; the slot's current loader overrides it whenever its name
        // equals placementId, even if creation succeeded.
        AdLoader fallback = createLoader(sceneId, 0);
        AdLoader loader1 = adSlot.getCurrentLoader();
        // The name check keeps the slot's current loader from being reused by a chain of another
        // placement.
        if (loader1 != null && loader1.getLoaderName().equals(placementId)) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            fallback = loader1;
        }
        if (fallback != null) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    fallback.getRequestId(), dirty);
            appendLoader(fallback);
            replaced = true;
            notifyLoaderChanged(fallback);
            LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            fillSlot();
        } else {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            if (nextChain == null) {
                // The scan starts at the slot's first chain and breaks on the first pickBest
                // result, so at most one loader is appended even if several chains hold pending
                // loaders.
                for (AdLoaderChain adLoaderChain = getSlot().getAdListenerChain(); adLoaderChain != null; adLoaderChain = adLoaderChain.getNext()) {
                    if (adLoaderChain.pendingLoaders.size() > 0) {
                        AdLoader loader2 = pickBest(adLoaderChain.pendingLoaders);
                        if (loader2 != null) {
                            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getRequestId(), dirty);
                            appendLoader(loader2);
                            replaced = true;
                            // Clears this chain's pendingLoaders, which is the scanned list only
                            // when the match was found in this chain itself.
                            pendingLoaders.clear();
                            notifyLoaderChanged(loader2);
                            break;
                        }
                    }
                }
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                fillSlot();
            }
        }
        // e.g. with priority 2 and one counted success, onReady runs even though a loader replaced
        // the queue; with two successes and replaced true it does not. A middle chain that found
        // no fallback always reaches onReady here, because replaced stayed false.
        if (!replaced || config.getCounter() < priority) {
            onReady();
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same StringBuffer instance the controller keeps appending to, so the caller sees
     * later writes and the truncation done in onReady.
     */
    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();
        StringBuffer stringBuffer0 = log;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer0;
    }

    /**
     * Takes a success that arrives after the timeout: it binds and adds the loader, keeps expired
     * set and stores it in pendingLoaders, where the last chain's loadDelayed scan can later pick
     * it. A null loader is only logged; fillIfEmpty runs in both cases.
     */
    public void handleLoadedLoader(final AdLoader loader) {
        final long start = System.currentTimeMillis();
        if (loader != null) {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId(), dirty);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader);

            bindToSlot(sceneId, loader);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            addLoader(loader);
            // Redundant for callers that already checked expired, but it keeps the flag set for
            // any caller that passes a loader before the timeout.
            expired = true;
            pendingLoaders.add(loader);
            if (hasCachedResult()) {
                adSlot.dispatchToCache(sceneId);
            }
        } else {
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
        }

        fillIfEmpty();

        long l = System.currentTimeMillis() - start;
        if (l > 1715683030857L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Once any observer is registered here, every decision point publishes AdSlotConfig events
     * instead of filling the slot.
     */
    @Override
    public void addObserver(Observer observer) {
        long l = System.currentTimeMillis();
        if (eventSource == null) {
            eventSource = new ObserverRegistry();
        }
        eventSource.addObserver(observer);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030857L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * pollLoader 方法用于从加载器队列中获取一个加载器。
     * 如果队列中有可用的加载器，则从中选择第一个加载器并返回。
     * 如果队列中没有可用的加载器，并且 allowLoad 参数为 true，则会尝试加载一个新的加载器。
     */
    public AdLoader pollLoader(boolean allowLoad) {
        long l = System.currentTimeMillis();

        // 尝试从当前队列中获取加载器
        if (replaced) {
            // Nothing is handed out until replaced is true; when it is false the method returns
            // null regardless of allowLoad.
            AdLoader otherLoader = null;
            if (firstLoader != null) {
                otherLoader = firstLoader;

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1715683030857L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return otherLoader;
            }

            // 不允许继续获取加载器
            if (!allowLoad) {
                // 无法获取更多加载器，返回null
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1715683030857L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // 尝试获取下一个加载器
            AdLoader loader1 = loadNext(false);
            //判断是否有获取到新的加载器
            if (loader1 != null) {
                //记录日志
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getRequestId(), dirty);

                // The recursive call re-enters with replaced true, so it returns firstLoader if
                // appendLoader linked one there; if not, it calls loadNext again, repeating until
                // loadNext returns null.
                replaced = true;
                appendLoader(loader1);
                //递归获取可用的加载器
                otherLoader = pollLoader(allowLoad);

                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1715683030857L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return otherLoader;
            }
        }

        // 如果没有可用的加载器，则返回null
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030857L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * True only when the first argument's price is strictly greater, e.g. 5.0 against 3.0 gives
     * true and 3.0 against 3.0 gives false; handleLoaded passes the new loader first.
     */
    public boolean isHigherPrice(AdLoader current, AdLoader newLoader) {
        final long l = System.currentTimeMillis();
        final boolean b = current.getPrice() > newLoader.getPrice();
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Cancels the pending timeout and detaches all observers before the superclass tears down, so
     * neither loadDelayed nor an event can reach this controller afterwards.
     */
    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        ObserverRegistry registry = eventSource;
        if (registry != null) {
            registry.deleteObservers();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after a failed load. If a price candidate exists, no fallback has been used and the
     * chain is valid, that candidate is promoted the same way as in handleLoaded. Otherwise, when
     * the chain has neither a queued loader nor a candidate, the controller gives up on it and
     * moves on through onReady unless the timeout already fired.
     */
    public void retryLoad(AdLoader loader) {
        final long start = System.currentTimeMillis();

        // The promoted loader is currentLoader, the best earlier success, not the loader whose
        // failure triggered this call.
        if (currentLoader != null && !fallbackUsed && isChainValid(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            replaced = true;
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getRequestId(), dirty);

            appendLoader(currentLoader);
            notifyLoaderChanged(currentLoader);
            fallbackUsed = true;
            // Same level write as in handleLoaded, making isOverLimit false for this chain
            // afterwards.
            config.setLevel(level);
            evaluateCandidate(loader);
            long l = System.currentTimeMillis() - start;
            if (l > 1715683030857L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Setting loading makes later handleLoaded calls take the cache-only path, and resetting
        // replaced keeps pollLoader from handing out loaders from this chain.
        if (isEmpty() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            replaced = false;
            onCleanup();
            loading = true;
            if (!expired) {
                LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
                onReady();
            }
        }
        fillIfEmpty();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Announces a new winner. With observers, the event carries this controller as adInfo. Without
     * them, the queued loader is marked used, tryFill runs, the success callback is posted to the
     * main thread and the slot dispatches to the cache.
     */
    public void notifyLoaderChanged(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (hasObservers()) {
            if (priority > 1) {
                LogUtils.debugChunks(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCounter());
            }
            AdSlotConfig adSlotConfig = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Observers receive the controller itself and can read its loaders and stats from it.
            adSlotConfig.adInfo = this;
            eventSource.notifyObservers(adSlotConfig);
        } else {
            // The loader may be null; tryFill is still called with it.
            AdLoader winner = peekLoader();
            if (winner != null) {
                winner.markUsed();
            }
            tryFill(winner);
            LogUtils.infoPersist(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), dirty);
            ThreadHelper.postToMain(() -> notifyLoadedLater());
            if (adSlot != null) {
                adSlot.dispatchToCache(sceneId);
            }
        }
        finishRequest();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715683030857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides after a success whether to keep waiting. If the chain is valid and counted successes
     * are below priority, onReady moves on, e.g. priority 3 with a counter of 1; at or above
     * priority, or with priority 1 or less once the counter has caught up, it only logs.
     */
    public void evaluateCandidate(AdLoader loader) {
        long l = System.currentTimeMillis();

        if (config.getCounter() < priority && validateChain()) {
            LogUtils.infoSections(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + config.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onReady();
        } else if (validateChain() && priority > 1 && config.getCounter() >= priority) {
            LogUtils.infoSections(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && priority <= 1) {
            LogUtils.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030857L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Returns the same pair as getLoaderChain, preferring a nested chain's cursor when its
     * fallback is set.
     */
    @Override
    public AdLoaderPair getStats() {
        long l = System.currentTimeMillis();
        AdLoaderPair loaderChain = getLoaderChain();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030857L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }
}
