/*
 * Keeps an ordered set of ad loaders for one slot as a hand-linked doubly linked list, from
 * firstLoader at the front to headLoader at the back, and can chain to further chains of the same
 * class through nextChain. Subclasses supply the load, pick, fill and show steps, while this base
 * class does list upkeep, ranking, cycle repair and scoring. distributeResults turns a score map
 * into cache entries and hands the same result map to this chain and to every chain linked after
 * the given one. tryFill can replace the front loader with one taken from the network or memory
 * backend. Most list operations append to the shared log buffer, which validateChain reports when
 * it finds a cycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载器链基类，加载器以双向链表保存
 */
public abstract class AdLoaderChain {
    public final AdState reporter;
    /**
     * Passed to AdCacheManager2.lookupAd in distributeResults and returned by getSlotIndex.
     */
    private final int slotIndex;
    /**
     * Maps each score key to its looked-up cache entry, which may be null. distributeResults sets
     * it, and it is null when that call got an empty score map.
     */
    public Map<String, AdCacheManager2.AdEntry> adResults;
    /**
     * Receives status messages through onCancelled. destroy sets it to null, and sendMessage then
     * drops messages without error.
     */
    @Nullable
    public Listener2 listener;
    public String logTag;
    /**
     * Starts false and is read only through isLoading.
     */
    public boolean loading;
    /**
     * A value of 0 makes distributeResults push a cache entry into every loader of this chain.
     */
    public final int level;
    /**
     * Front node of the loader list. The list is walked from here through getNext, and it is null
     * when the chain is empty.
     */
    public AdLoader firstLoader;
    /**
     * Back node of the list, despite its name: addLoader links new loaders after it. It may still
     * point at a removed loader after the only node is removed or after releaseHead.
     */
    public AdLoader headLoader;
    public final AdLoadTask adSlot;
    /**
     * Starts as an empty list.
     */
    public List<AdLoader> pendingLoaders;
    public final String adUnitId;
    public final String requestId;
    /**
     * Holds AdConfigManager.isAdsDisabled() as read at construction and is not refreshed
     * afterwards.
     */
    public boolean hasBidding;
    public String placementId;
    public String tag;
    /**
     * Starts false and is read only through isRequested.
     */
    public boolean requested;
    /**
     * Next chain in the chain-of-chains. setNext only accepts a chain of exactly the same runtime
     * class, and destroy and distributeResults follow this link.
     */
    public AdLoaderChain nextChain;
    /**
     * Set to true by tryFill when it installs a backend loader and no loader was passed in.
     */
    public boolean replaced;
    public final Context context;
    /**
     * Copies every setting out of the record. The slot (getMeta) must be non-null, because its ad
     * position name and request id are read here.
     */
    public AdLoaderChain(Record record) {
        this.adSlot = record.getMeta();
        this.placementId = record.getLabel();
        this.level = record.getPriority();
        this.adUnitId = record.getTag();
        this.requestId = record.getDescription();
        this.sceneId = this.adSlot.getAdPosName();
        this.listener = record.getExtra();
        this.reporter = record.getConfig();
        this.context = record.getContext();
        this.slotIndex = record.getRank();
        this.config = record.getDetail();
        this.priority = record.getSize();
        this.loading = false;
        // The log tag starts with the slot's request id, so log lines from chains of the same
        // request share a prefix.
        this.logTag = this.adSlot.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.pendingLoaders = new ArrayList<>();
        this.hasBidding = AdConfigManager.getInstance().isAdsDisabled();
        this.log = new StringBuffer();
        this.autoRefresh = record.isActive();
        this.cacheable = record.isEnabled();
        this.groupId = record.getName();
        this.sceneType = record.getCode();
        this.requested = false;
    }

    /**
     * Runs one loader at most once. The processed flag is shared with initLoader, so a loader that
     * initLoader already handled never reaches onLoaded here, and the reverse also holds.
     */
    private void startLoader(AdLoader loader) {
        long l1 = System.currentTimeMillis();
        if (loader.processed) {
            long l = System.currentTimeMillis() - l1;
            if (l > 1715683030859L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The flag is set only after prepare returns. If prepare throws, the loader stays
            // unprocessed and a later call can retry it.
            loader.prepare();
            loader.processed = true;
            this.onLoaded(loader);
            // With verbose on, a bid record is saved after onLoaded with the loader's ad id,
            // session, name, position, type and eCPM and the current time.
            if (this.verbose) {
                BidRecordManager.getInstance().saveBid(false, loader.getConfigItem().getAdId(), loader.getSessionId(), loader.getConfigItem().getAdName(), loader.getPositionId(), loader.getAdType(), loader.getEcpm(), String.valueOf(loader.getConfigItem().getAdStyle()), false, System.currentTimeMillis());
            }
            long l = System.currentTimeMillis() - l1;
            if (l > 1715683030859L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public abstract void onLoaded(AdLoader loader);

    /**
     * Unlinks a loader from whichever chain owns it, and destroys it when the second argument is
     * true. A null loader does nothing.
     */
    private void removeLoader(AdLoader loader, boolean bl) {
        long l = System.currentTimeMillis();
        if (loader == null) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1715683030859L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Ownership is decided by the loader's own chain link and not by a search through this
            // list.
            AdLoaderChain adLoaderChain = loader.getChain();
            if (adLoaderChain == this) {
                // 在本链中查找该加载器并从双向链表中摘除
                AdLoader adLoader = this.firstLoader;
                if (loader != adLoader) {
                    while (adLoader != null && adLoader != loader) {
                        adLoader = adLoader.getNext();
                    }
                    if (adLoader == this.firstLoader) {
                        adLoader = null;
                    }
                }

                // adLoader is non-null only if the loader was found by walking from the front, so
                // a loader whose chain link points here but which is not reachable from the front
                // is not relinked.
                if (adLoader != null) {
                    // Removing the front only moves firstLoader to the next node.
                    if (adLoader == this.firstLoader) {
                        this.firstLoader = adLoader.getNext();
                    } else if (adLoader == this.headLoader) {
                        this.headLoader = adLoader.getPrev();
                        if (adLoader.getPrev() != null) {
                            adLoader.getPrev().setNext(null);
                        }
                    } else {
                        // A middle node is bypassed in both directions, and either neighbour may
                        // be absent.
                        if (adLoader.getPrev() != null) {
                            adLoader.getPrev().setNext(adLoader.getNext());
                        }

                        if (adLoader.getNext() != null) {
                            adLoader.getNext().setPrev(adLoader.getPrev());
                        }
                    }

                    // Both links of the removed node are cleared, so it can be linked into a list
                    // again without carrying old neighbours.
                    adLoader.setPrev(null);
                    adLoader.setNext(null);
                }

                // Destruction depends only on the flag and happens whether or not the search found
                // the node.
                if (bl) {
                    loader.destroy();
                }
            } else if (adLoaderChain != null) {
                // A loader owned by another chain is removed by that chain, which applies its own
                // list and the same destroy flag.
                adLoaderChain.removeLoader(loader, bl);
            } else if (loader.getPrev() != null || loader.getNext() != null) {
                // A loader with no owner but with leftover links is not touched; the case is only
                // written to the log.
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public abstract boolean canLoad();

    /**
     * Prepares a loader and hands it to onLoadStart, at most once per loader through the shared
     * processed flag. loadAsync calls it on the main thread.
     */
    private void initLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (loader.processed) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1715683030859L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            loader.prepare();
            loader.processed = true;
            // The subclass hook runs after the processed flag is set, so a call back into this
            // method from onLoadStart returns at once.
            this.onLoadStart(loader);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public abstract void onLoadStart(AdLoader loader);
    public abstract void fillSlot();

    /**
     * Orders loaders by priority, then score, then list index, and returns 1 when loader1 ranks
     * higher and -1 otherwise. Two non-null loaders never compare as 0: with priority 5 and score
     * 2.0 on both, indices 3 and 5 give -1, indices 5 and 3 give 1, and equal indices also give
     * -1.
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long l = System.currentTimeMillis();
        int n = -1;
        if (loader1 != null && loader2 != null) {
            // Score and index are compared only when the priorities are equal.
            if (loader1.getPriority() == loader2.getPriority()) {
                if (loader1.getScore() == loader2.getScore()) {
                    if (loader1.getIndex() > loader2.getIndex()) {
                        n = 1;
                    }
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1715683030859L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return n;
                }
                if (loader1.getScore() > loader2.getScore()) {
                    n = 1;
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1715683030859L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return n;
            }
            if (loader1.getPriority() > loader2.getPriority()) {
                n = 1;
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030859L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return n;
        }
        // A non-null loader ranks above null. Only two nulls compare as 0.
        if (loader1 != null && loader2 == null) {
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1715683030859L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
        }
        if (loader1 == null && loader2 != null) {
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1715683030859L) {
                System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        }
        long l6 = System.currentTimeMillis() - l;
        if (l6 > 1715683030859L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Forwards a status to the listener's onCancelled, or drops it when the listener is null, for
     * example after destroy.
     */
    public void sendMessage(StatusInfo statusInfo) {
        long l = System.currentTimeMillis();
        Listener2 listener = this.listener;
        if (listener == null) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1715683030859L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            listener.onCancelled(statusInfo);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Returns the first loader from the front whose finished flag is false, or null when every
     * loader is finished or the list is empty.
     */
    public AdLoader findFirstUsable() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        while (true) {
            if (adLoader == null) {
                adLoader = null;
                break;
            }
            if (!adLoader.finished) {
                break;
            }
            adLoader = adLoader.getNext();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

    public abstract AdLoader pickLoader(boolean paramBoolean);

    /**
     * Always sends status 515 to the listener first. An event is logged with code 515 only when a
     * loader is given.
     */
    public void reportLoad(AdLoader loader) {
        long l = System.currentTimeMillis();
        StatusInfo statusInfo = new StatusInfo();
        statusInfo.setCode(515);
        statusInfo.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sendMessage(statusInfo);
        if (loader == null) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1715683030859L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // The loader's config store is logged together with the slot's config, and a null
            // config is passed when there is no slot.
            ConfigStore2 configStore2 = loader.getConfigStore();
            AdLoadTask adLoadController2 = this.adSlot;
            EventReporter4.logEvent(configStore2, adLoadController2 != null ? adLoadController2.getConfig() : null, 515,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Builds a loader through the slot's provider using this chain's placement id. The loader is
     * not linked into the list here.
     */
    public AdLoader createLoader(String string, int n) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.adSlot.getProvider().createLoader(string, this.placementId, n);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

    /**
     * Turns a key-to-score map into cache entries. It finds the best non-negative score and its
     * key and the mean of the non-negative scores, and stores the mean in the map under an extra
     * key. It looks up one entry per key, stamps the best and mean values on every entry found,
     * and picks one entry for the slot. The resulting map goes to this chain and to every chain
     * from the given one onward. The caller's map is changed in place.
     */
    public void distributeResults(Map<String, Double> scoreMap, AdLoaderChain chain) {
        long l = System.currentTimeMillis();
        // This initial best key stays in use when no score is above 0.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each cache entry found is registered with this bridge for the slot.
        AdLoadTask.AdControlBridge adControlBridge = new AdLoadTask.AdControlBridge(this.adSlot);
        double d;
        AdCacheManager2.AdEntry adEntry;
        double d2;
        Map<String, AdCacheManager2.AdEntry> map;
        // With an empty map, the else branch leaves no result map and uses zero for the best and
        // mean values.
        if (scoreMap.size() > 0) {
            map = new HashMap<>();
            d = 0.0;
            double d7 = 0.0;
            int n = 0;
            // 统计非负分数中的最大值及其键，以及平均值
            for (Map.Entry<String, Double> entry : scoreMap.entrySet()) {
                double d3 = entry.getValue();
                String string3 = entry.getKey();
                // Negative scores are left out of the best value, the count and the sum, so they
                // do not lower the mean.
                if (d3 < 0.0) continue;
                ++n;
                // The best value starts at 0, so only a strictly larger score replaces the key.
                // For {a: 2.0, b: 4.0, c: -1.0}, the count is 2, the best is 4.0 with key b, and
                // the mean is 3.0.
                if (d < d3) {
                    string = string3;
                    d = d3;
                }
                d7 += d3;
            }
            // When every counted score is 0 or there are none, the mean is 0 rather than a
            // division by zero.
            if (d7 > 0.0) {
                d2 = d7 / n;
            } else {
                d2 = 0.0;
            }
            // The mean is added to the caller's map before the second loop, so that loop also
            // looks up an entry for it.
            scoreMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), d2);
            adEntry = null;
            // The second loop goes over all keys, including those with negative scores and the
            // added mean entry.
            for (Map.Entry<String, Double> entry : scoreMap.entrySet()) {
                String key = entry.getKey();
                String string2;
                // The added mean key is given a different display name for logging. The key itself
                // still goes into the lookup and the result map.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    string2 = key;
                }
                AdCacheManager2.AdEntry adEntry2;
                if (chain != null) {
                    double d4 = entry.getValue();
                    boolean bl;
                    // A negative score is looked up at the best score instead and is flagged, so
                    // the entry's label can later be set to the best key.
                    if (d4 < 0.0) {
                        bl = true;
                        d4 = d;
                    } else {
                        bl = false;
                    }

                    LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + string2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + d4
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Looks up one cache entry for this chain's scene type, group, slot index,
                    // score and key.
                    adEntry2 = AdCacheManager2.lookupAd(this.sceneType, this.groupId, this.slotIndex, d4, key);
                    // Until an entry is chosen, each lookup replaces the pick. After that only the
                    // best key's lookup does, even if it returns null, in which case the fallback
                    // below is used.
                    if (adEntry == null || key.equals(string)) {
                        adEntry = adEntry2;
                    }
                    // A miss asks the config manager to request an ad for the given chain's ad
                    // unit, and a null is stored for that key.
                    if (adEntry2 == null) {
                        LogUtils.warn(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + string2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + d4
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager.getInstance().requestAd(chain.getAdUnitId());
                    } else {
                        // Every entry found carries the same best value, mean and best key,
                        // whatever its own score was.
                        adEntry2.offsetX = d;
                        adEntry2.offsetY = d2;
                        adEntry2.title = string;
                        if (bl) {
                            adEntry2.label = string;
                        }
                        LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + string2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + d4
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adEntry2.describe());
                        adControlBridge.addListener(adEntry2);
                    }
                } else {
                    adEntry2 = null;
                }
                // Every key, the mean key included, ends up in the result map, with null where
                // nothing was found or no chain was given.
                map.put(key, adEntry2);
            }
            // At level 0, each loader gets the entry matching its source name. When there is none,
            // it gets a fresh entry built from the group, best value, mean and best key, so every
            // loader gets an entry.
            if (this.level == 0) {
                for (AdLoader adLoader = this.firstLoader; adLoader != null; adLoader = adLoader.getNext()) {
                    AdCacheManager2.AdEntry adEntry3 = map.get(adLoader.getSource().getSourceName());
                    if (adEntry3 == null) {
                        adEntry3 = AdCacheManager2.AdEntry.create(this.groupId, d, d2, string);
                    }
                    adLoader.applyAdEntry(adEntry3, null);
                }
            }
        } else {
            // No scores means no result map, with zero best and mean values.
            d2 = 0.0;
            adEntry = null;
            map = null;
            d = 0.0;
        }
        // This chain's results are replaced even when the given chain is null.
        this.adResults = map;
        // When no lookup gave an entry, a fresh one built from the group, best value, mean and
        // best key is used for the slot.
        if (adEntry == null) {
            adEntry = AdCacheManager2.AdEntry.create(this.groupId, d, d2, string);
        }
        // The slot stores the chosen entry under this chain's placement id, and hasCachedResult
        // later checks for it.
        if (this.getSlot() != null) {
            this.getSlot().applyAdEntry(this.placementId, adEntry);
        }
        // Starting at the given chain, every chain down the nextChain links gets the same map
        // object.
        AdLoaderChain adLoaderChain = chain;
        while (adLoaderChain != null) {
            adLoaderChain.adResults = map;
            adLoaderChain = adLoaderChain.nextChain;
            // The chosen entry is set only on chains after the given one that are AdLoader4
            // instances, because the check runs after moving to the next link.
            if (adLoaderChain instanceof AdLoader4) {
                ((AdLoader4) adLoaderChain).adResult = adEntry;
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Delegates loader selection to AdChainBuilder with this chain's ad unit id and slot.
     */
    public AdLoader wrapLoader(AdLoader loader, boolean bl) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = AdChainBuilder.selectLoader(this.adUnitId, this.adSlot, loader, bl);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

    public int getSlotIndex() {
        long l = System.currentTimeMillis();
        int n = this.slotIndex;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * Despite its name, moves the loader to the front of this list: for A, B, calling it with C
     * gives C, A, B. A loader that is already at the front is left where it is.
     */
    public void appendLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(loader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == this.firstLoader) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loader is first unlinked from whatever chain owns it, without being destroyed,
            // so it is not linked in two places.
            this.removeFromChain(loader, false);
            if (this.firstLoader != null) {
                this.firstLoader.setPrev(loader);
                loader.setNext(this.firstLoader);
                // When the old front has no successor, it is the only old node and becomes the
                // back of the list.
                if (this.firstLoader.getNext() == null) {
                    this.headLoader = this.firstLoader;
                }
            } else {
                // In an empty list the loader is both the front and the back.
                loader.setPrev(null);
                loader.setNext(null);
                this.headLoader = loader;
            }

            this.firstLoader = loader;
            loader.setChain(this);
            // The index is recomputed as position 0. The other loaders keep their stored indices,
            // which are now one less than their real positions.
            loader.setIndex(this.indexOf(loader));
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030859L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public boolean isLoaderReady(AdLoader loader) {
        long l = System.currentTimeMillis();
        boolean bl = loader.isReady();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    /**
     * True only when the slot holds a cached result under this chain's placement id, which
     * distributeResults stores.
     */
    public boolean hasCachedResult() {
        long l = System.currentTimeMillis();
        boolean bl = this.getSlot() != null && this.getSlot().hasAdResult(this.placementId);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    /**
     * Fills the slot only from the last chain in the chain-of-chains, and only when validateChain
     * finds every loader ready. validateChain can also repair a cycle as a side effect.
     */
    public void fillIfEmpty() {
        long l = System.currentTimeMillis();
        if (this.nextChain == null && validateChain()) {
            LogUtils.debugChunks(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.fillSlot();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isRequested() {
        long l = System.currentTimeMillis();
        boolean bl = this.requested;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    /**
     * True when the loader is the one pickLoader(false) returns. A null loader always gives false.
     */
    public boolean isHead(AdLoader loader) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.pickLoader(false);
        boolean bl = adLoader != null && adLoader == loader;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    /**
     * True only when every loader is finished and none of them loaded. An unfinished loader or a
     * finished loaded one gives false, and an empty list gives true.
     */
    public boolean allLoadersDone() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        while (adLoader != null) {
            if (adLoader.finished) {
                if (adLoader.isLoaded()) {
                    long l4 = System.currentTimeMillis() - l;
                    if (l4 > 1715683030859L) {
                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }
                adLoader = adLoader.getNext();
                continue;
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030859L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public void setTimeout(long l) {
        long l2 = System.currentTimeMillis();
        this.timeout = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1715683030859L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Delegates to AdChainBuilder.selectBestLoaders with this chain's ad unit id and slot and a
     * fixed false as the last argument.
     */
    public AdLoader[] getLoaderChain(AdLoader loader, boolean bl) {
        long l = System.currentTimeMillis();
        AdLoader[] adLoaderArray = AdChainBuilder.selectBestLoaders(this.adUnitId, this.adSlot, loader, bl, false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoaderArray;
    }

    public abstract void showAd(Activity activity, int n);

    public boolean isReplaced() {
        long l = System.currentTimeMillis();
        boolean bl = this.replaced;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    /**
     * Makes the loader the only node this chain points at. The old front and back are dropped
     * without being unlinked or destroyed.
     */
    public void setHead(AdLoader loader) {
        long l = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.firstLoader = loader;
        this.headLoader = loader;
        // Only a loader with no owning chain is unlinked and bound to this chain. A loader that is
        // already owned keeps its previous owner link.
        if (loader.getChain() == null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.detachLoader(loader);
            this.firstLoader = loader;
            this.headLoader = loader;
            loader.setChain(this);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public AdLoaderChain getNext() {
        long l = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = this.nextChain;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoaderChain;
    }

    public long getTimeout() {
        long l = System.currentTimeMillis();
        long l2 = this.timeout;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715683030859L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return l2;
    }

    /**
     * True when every loader before the given one, up to the first loader with a higher stored
     * index, has finished and was either not loaded or already consumed. The list must not be
     * empty when a loader is given, because the first node is read without a null check.
     */
    public boolean isChainValid(AdLoader loader) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        while (adLoader != loader) {
            if (!adLoader.finished) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1715683030859L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A finished loader that has a load not yet consumed still blocks the given loader.
            if (adLoader.isLoaded() && !adLoader.consumed) {
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1715683030859L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            adLoader = adLoader.getNext();
            // The walk also stops at a node whose stored index is past the target's, because
            // stored indices can go stale after appendLoader.
            if (adLoader == null || adLoader.getIndex() > loader.getIndex()) {
                break;
            }
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1715683030859L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public String getAdUnitId() {
        long l = System.currentTimeMillis();
        String string = this.adUnitId;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715683030859L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string;
    }

    /**
     * Counts the nodes by walking from the front. This ends only on an acyclic list, which
     * validateChain restores.
     */
    public int countLoaders() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        int n = 0;
        while (adLoader != null) {
            adLoader = adLoader.getNext();
            ++n;
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * Writes the position ids from the first loader through the second, inclusive, into the log.
     * It goes to the end of the list if the second is never reached.
     */
    public void logLoaderRange(AdLoader loader, AdLoader loader2) {
        long l = System.currentTimeMillis();
        while (loader != null) {
            this.log.append(loader.getPositionId());
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (loader == loader2) {
                loader = null;
                continue;
            }
            loader = loader.getNext();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Shorthand for pickLoader(true).
     */
    public AdLoader peekLoader() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.pickLoader(true);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

    public boolean isLoading() {
        long l = System.currentTimeMillis();
        boolean bl = this.loading;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    /**
     * Unlinks the loader from its owning chain without destroying it.
     */
    public void detachLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        this.removeFromChain(loader, false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Clears the slot's cached result for this chain's placement id, whatever loader is passed in.
     */
    public void notifyLoaderRemoved(AdLoader loader) {
        long l = System.currentTimeMillis();
        this.getSlot().removeAdResult(this.placementId);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Walks the list and returns false at the first loader that is not ready. Otherwise it returns
     * true, after any cycle it found has been broken and reported.
     */
    public boolean validateChain() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        Set<AdLoader> hashSet = new HashSet<>();
        while (adLoader != null) {
            // The readiness check comes before the cycle check, so a cycle that contains a
            // not-ready loader is left as it is.
            if (!this.isLoaderReady(adLoader)) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1715683030859L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
            // 发现环：记录日志、断开环并上报
            if (hashSet.contains(adLoader)) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.logLoaderRange(this.firstLoader, adLoader);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The revisited node's predecessor loses its forward link. With A, B, C and C
                // pointing back to B, when B's prev is A, A's next is cleared and only A stays
                // reachable.
                AdLoader adLoader3 = adLoader.getPrev();
                if (adLoader3 != null) {
                    adLoader3.setNext(null);
                }
                // The whole accumulated log, with the loop's range, is reported under the value 1.
                EventReporter4.reportIntValue(1, this.log.toString());
                adLoader = null;
                continue;
            }
            hashSet.add(adLoader);
            adLoader = adLoader.getNext();
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715683030859L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Drops the front pointer so the list reads as empty, and asks the old front to releaseAll
     * when the flag is true. headLoader is left unchanged.
     */
    public void releaseHead(boolean bl) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        if (adLoader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (bl) {
                adLoader.releaseAll();
            }
            this.firstLoader = null;
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030859L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Schedules initLoader for the loader through ThreadHelper.runOnMainThread and returns without
     * waiting.
     */
    public void loadAsync(AdLoader loader) {
        long l = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> {
            this.initLoader(loader);
        }, false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void addObserver(Observer observer) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getLevel() {
        long l = System.currentTimeMillis();
        int n = this.level;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }

    /**
     * Returns placementId and not the sceneType field.
     */
    public String getSceneType() {
        long l = System.currentTimeMillis();
        String string = this.placementId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string;
    }

    /**
     * Returns the number of steps from the front to the loader, or -1 for an empty list. A loader
     * that is not in a non-empty list gives the list length: for A, B, looking up C gives 2.
     */
    public int indexOf(AdLoader loader) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        if (adLoader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        } else {
            int n = 0;
            while (adLoader != null && adLoader != loader) {
                adLoader = adLoader.getNext();
                ++n;
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030859L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return n;
        }
    }

    /**
     * Tries to replace the front of this chain with a loader held by the network or memory
     * backend, and returns true only when one was installed. The network candidate must belong to
     * another slot. A passed-in loader is replaced only when its priority is lower than the
     * candidate's, and is then moved into the slot's cache. The memory backend is used only when
     * the network has nothing, no loader was passed and the bottom pool allows the position.
     */
    public boolean tryFill(AdLoader loader) {
        long l = System.currentTimeMillis();
        AdLoadTask adLoadController2 = this.adSlot;
        if (adLoadController2 != null) {
            // A slot that is not ad-ready never gets a replacement.
            if (!adLoadController2.isAdReady()) {
                LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1715683030859L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // This candidate is used only to check its slot and priority. The loader that is
            // installed comes from a separate getLoader call on the same backend.
            AdLoader adLoader = AdCacheManager.getNetworkBackend().createLoader(this.adSlot.getCountString(), this.adSlot.getPositionName(), this.adSlot.getSceneId(), false);
            if (adLoader != null) {
                // A candidate that already belongs to this slot is only logged, and the method
                // returns false.
                if (slotOf(adLoader) != this.adSlot) {
                    LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, the backend's loader becomes the front and the chain
                    // is marked replaced.
                    if (loader == null) {
                        AdLoader adLoader2 = AdCacheManager.getNetworkBackend().getLoader(this.adSlot.getCountString(), this.adSlot.getPositionName(), this.adSlot.getSceneId());
                        if (adLoader2 != null) {
                            LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.setHead(adLoader2);
                            this.replaced = true;
                            long l3 = System.currentTimeMillis() - l;
                            if (l3 > 1715683030859L) {
                                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (loader.getPriority() < adLoader.getPriority()) {
                        // The outranked current loader is unlinked, cached in this slot under
                        // sceneId, and also cached in its chain's slot under that slot's key when
                        // it still has a chain. Then the backend's loader becomes the front.
                        // replaced is not set on this path.
                        LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader adLoader3 = AdCacheManager.getNetworkBackend().getLoader(this.adSlot.getCountString(), this.adSlot.getPositionName(), this.adSlot.getSceneId());
                        if (adLoader3 != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.detachLoader(loader);
                            this.bindToSlot(this.sceneId, loader);
                            if (slotOf(loader) != null) {
                                slotOf(loader).cacheLoader(slotOf(loader).getCacheKey(), loader);
                            }
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.setHead(adLoader3);
                            long l4 = System.currentTimeMillis() - l;
                            if (l4 > 1715683030859L) {
                                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The bottom pool decides from the position name and its cached position config
                // whether the memory backend may be used.
                boolean bl = BottomAdPoolManager.getInstance().isAdAllowed(this.adSlot.getPositionName(), AdPositionCache.getPositionConfig(this.adSlot.getPositionName()));
                if (loader == null && bl) {
                    LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The memory backend is keyed by the slot's status code, not by the count,
                    // position and scene used for the network backend.
                    AdLoader adLoader4 = AdCacheManager.getMemoryBackend().getLoader(this.adSlot.getStatusCode());
                    if (adLoader4 != null) {
                        LogUtils.info(this.logTag, this.tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader4.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader4.getEcpm());
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.setHead(adLoader4);
                        this.replaced = true;
                        long l5 = System.currentTimeMillis() - l;
                        if (l5 > 1715683030859L) {
                            System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!bl) {
                    LogUtils.debugChunks(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.adSlot.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        long l6 = System.currentTimeMillis() - l;
        if (l6 > 1715683030859L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the loaded loader with the highest priority, then score, then index, or null for a
     * null or empty list or when none is loaded. On a full tie the one earlier in the list is
     * kept.
     */
    public AdLoader pickBest(List<AdLoader> list) {
        long l = System.currentTimeMillis();
        if (list != null && list.size() != 0) {
            AdLoader adLoader = null;
            for (AdLoader adLoader2 : list) {
                if (adLoader2.isLoaded() && (adLoader == null || adLoader.getPriority() < adLoader2.getPriority()
                        || adLoader.getPriority() == adLoader2.getPriority() && (adLoader.getScore() < adLoader2.getScore()
                        || adLoader.getScore() == adLoader2.getScore() && adLoader.getIndex() < adLoader2.getIndex()))) {
                    adLoader = adLoader2;
                }
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adLoader;
        } else {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030859L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Stores the loader in the slot's cache under the given key. The chain's list is not changed.
     */
    public void bindToSlot(String string, AdLoader loader) {
        long l = System.currentTimeMillis();
        this.adSlot.cacheLoader(string, loader);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs the loader's position id and index, then unlinks it through its owning chain,
     * destroying it when the flag is true.
     */
    public void removeFromChain(AdLoader loader, boolean bl) {
        long l = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getIndex()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.removeLoader(loader, bl);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Links the loader at the back of the list, binds it to this chain, and sets its index to its
     * position, so a third loader gets 2. The loader should carry no links, and headLoader must be
     * set whenever firstLoader is.
     */
    public void addLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(loader.getPositionId())
        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .append(loader.getIndex())
        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The empty case sets only the front here. The back is set for both cases just below.
        if (this.firstLoader == null) {
            this.firstLoader = loader;
        } else {
            this.headLoader.setNext(loader);
            loader.setPrev(this.headLoader);
        }
        this.headLoader = loader;
        loader.setChain(this);
        loader.setIndex(this.indexOf(loader));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    public boolean isExpired() {
        long l = System.currentTimeMillis();
        boolean bl = this.expired;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }
    /**
     * Links the next chain. A chain of a different runtime class raises IllegalArgumentException,
     * and a null argument fails on getClass.
     */
    public void setNext(AdLoaderChain adLoaderChain) {
        long l = System.currentTimeMillis();
        if (adLoaderChain.getClass() != this.getClass()) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1715683030859L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw illegalArgumentException;
        } else {
            this.nextChain = adLoaderChain;
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1715683030859L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Schedules startLoader for the loader through ThreadHelper.runOnMainThread and returns
     * without waiting.
     */
    public void startLoaderAsync(final AdLoader loader) {
        long l = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> {
            this.startLoader(loader);
        }, false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isVerbose() {
        long l = System.currentTimeMillis();
        boolean bl = this.verbose;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    /**
     * Marks this chain destroyed, drops its listener, and then does the same down every following
     * chain by recursion. Loaders in the lists are not released here.
     */
    public void destroy() {
        long l = System.currentTimeMillis();
        this.destroyed = true;
        this.listener = null;
        AdLoaderChain adLoaderChain = this.nextChain;
        if (adLoaderChain != null) {
            adLoaderChain.destroy();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public AdLoadTask getSlot() {
        long l = System.currentTimeMillis();
        AdLoadTask adLoadController2 = this.adSlot;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoadController2;
    }

    /**
     * Same as loadAd with false as the second argument.
     */
    public AdLoader loadNext(boolean bl) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.loadAd(bl, false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

    public AdLoaderPair getStats() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    public boolean isEmpty() {
        long l = System.currentTimeMillis();
        boolean bl = this.firstLoader == null;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    public abstract void onReady();

    public abstract void onClose();

    /**
     * Delegates to the slot's selectBestLoader with both flags.
     */
    public AdLoader loadAd(boolean bl, boolean bl2) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.adSlot.selectBestLoader(bl, bl2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715683030859L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }


    /**
     * Taken from the record's active flag at construction.
     */
    public boolean autoRefresh;
    public int priority;
    /**
     * The slot's ad position name, used as the cache key when tryFill moves an outranked loader
     * into the slot.
     */
    public final String sceneId;
    public long timeout;
    /**
     * Group id passed to the cache lookup and to the fallback entries in distributeResults.
     */
    @Nullable
    public final String groupId;
    public final int sceneType;
    public boolean expired;
    public boolean destroyed;
    public boolean cacheable;
    public Record.Snapshot config;
    /**
     * When true, startLoader saves a bid record for each loader it runs.
     */
    public boolean verbose;
    public boolean dirty;
    /**
     * StringBuffer that the list operations append to. validateChain reports its full contents
     * when it breaks a cycle.
     */
    public StringBuffer log;

    /** 加载器所属的广告位：它所在链的广告位 */
    private static AdLoadTask slotOf(AdLoader loader) {
        // A loader with no chain has no slot. tryFill treats that as a slot different from its
        // own.
        AdLoaderChain chain = loader.getChain();
        return chain == null ? null : chain.getSlot();
    }
}
