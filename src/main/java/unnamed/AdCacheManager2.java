/*
 * Picks an ad placement rule for a request out of the catalog from AdPositionCache, and merges
 * concurrent ad loads that share a scene id. The static lookup finds a Catalog.Category by
 * position type when looktype is 5, or otherwise by ad id matched to the category name. It reports
 * categories without sections to AdStrategyManager, then takes the first section whose labels
 * carry the requested code and whose range covers the offset, falling back to sections with the
 * default label, and wraps the result in an AdEntry. The singleton instance maps each scene id to
 * a list of PendingRequest; the first task for a scene loads, and its callback passes the loaded
 * AdLoader, or the error, to the tasks queued behind it and then drops the scene entry.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdCacheManager2 {
    /**
     * Label that marks fallback sections in lookupAd; it also replaces cacheCode there when
     * cacheCode equals the decoded comparison string.
     */
    private static final String DEFAULT_KEY =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Returned by validateType for unsupported positions, so an unsupported type can only match a
     * category whose position is -1.
     */
    private static final int INVALID_TYPE = -1;

    /**
     * Filled lazily by the synchronized getCache and then reused for every report from
     * removeEmpty.
     */
    private static AdStrategyManager cache;

    /**
     * Result of a placement lookup: rule is the matching section, or null when the entry was built
     * as a fallback, and weight is the offset that the lookup was made for, which findSlotAt uses
     * as its base.
     */
    public static final class AdEntry {
        public Catalog.Section rule;
        public String id;
        public String title;
        public String value;
        public String label;
        public double offsetX;
        public double offsetY;
        public double weight;

        /**
         * Puts the same string into label, title and value and copies offsetX into weight; rule
         * stays null.
         */
        public static AdEntry create(String id, double offsetX, double offsetY, String value) {
            long __seg_start = System.currentTimeMillis();
            AdEntry e = new AdEntry();
            e.id = id;
            e.offsetX = offsetX;
            e.offsetY = offsetY;
            e.label = value;
            e.title = value;
            e.value = value;
            e.weight = offsetX;
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030934L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return e;
        }

        /**
         * Joins weight, the section's start offset and priority, and the section itself with
         * decoded separators; rule must be set, because it is dereferenced.
         */
        public String describe() {
            long __seg_start = System.currentTimeMillis();
            String __seg_ret = StringDecoder.decode(new byte[] {}, new byte[] {}) + weight + StringDecoder.decode(new byte[] {}, new byte[] {}) + rule.getStartOffset() + StringDecoder.decode(new byte[] {}, new byte[] {}) + rule.getPriority() + StringDecoder.decode(new byte[] {}, new byte[] {}) + rule;
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030934L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return __seg_ret;
        }
    }

    /**
     * Only value is rewritten: a value equal to the decoded comparison string is swapped for the
     * decoded replacement, and every other value is kept as given.
     */
    private static AdEntry buildAd(String id, String value, Catalog.Section rule, double weight) {
        long __seg_start = System.currentTimeMillis();
        AdEntry e = new AdEntry();
        e.id = id;
        e.value = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(value) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : value;
        e.rule = rule;
        e.weight = weight;

        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return e;
    }

    /**
     * Returns the first measurement whose window, shifted by entry.weight, holds the offset, or
     * null when the entry, its section or its measurements are missing or the offset is negative.
     */
    @Nullable
    public static Catalog.Measurement findSlotAt(double offset, @Nullable AdEntry entry) {
        long __seg_start = System.currentTimeMillis();
        Catalog.Measurement result = null;
        if (entry != null && entry.rule != null && entry.rule.getMeasurements() != null && offset >= 0.0) {
            double base = entry.weight;
            for (Catalog.Measurement interval : entry.rule.getMeasurements()) {
                // The window is [weight + count, weight + rank), with the bounds swapped if they
                // are reversed; with weight 10, count 2 and rank 5, offset 14 matches but offset
                // 15 does not.
                if (isInRange(offset, base + interval.getCount(), base + interval.getRank())) {
                    result = interval;
                    break;
                }
            }
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * True only for a non-null category with at least one section; an empty or null section list
     * counts as nothing found.
     */
    private static boolean hasEntries(@Nullable Catalog.Category item) {
        long __seg_start = System.currentTimeMillis();
        boolean __seg_ret = item != null && item.getSections() != null && item.getSections().size() > 0;
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    /**
     * Half-open range test that puts the bounds in order first: isInRange(3, 5, 1) uses 1..5 and
     * is true, while isInRange(5, 5, 1) is false because the upper bound is excluded.
     */
    private static boolean isInRange(double value, double min, double max) {
        long __seg_start = System.currentTimeMillis();
        double m = Math.min(min, max);
        double n = Math.max(min, max);
        boolean __seg_ret = value >= m && value < n;
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    /**
     * Runs the same category lookup as lookupAd but reports only whether the category has
     * sections, ignoring codes and offsets.
     */
    public static boolean hasAd(int position, String adId, int typeMode) {
        long __seg_start = System.currentTimeMillis();
        // The catalog is loaded again from AdPositionCache on every call.
        Catalog.Category item = findEntry(position, AdPositionCache.loadStats(), adId, typeMode);
        if (item != null) {
            // An empty category is only logged and reported, and hasEntries then returns false for
            // it.
            removeEmpty(item);
        }
        boolean __seg_ret = hasEntries(item);
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    /**
     * Synchronized, so concurrent first calls fetch AdStrategyManager.getInstance() just once into
     * the static field.
     */
    private static synchronized AdStrategyManager getCache() {
        long __seg_start = System.currentTimeMillis();
        if (cache == null) {
            cache = AdStrategyManager.getInstance();
        }

        AdStrategyManager __seg_ret = cache;
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __seg_ret;
    }

    /**
     * Positions 1 to 6 and 8 pass through unchanged; any other value, for example 7 or 0, becomes
     * INVALID_TYPE.
     */
    private static int validateType(int position) {
        long __seg_start = System.currentTimeMillis();
        switch (position) {
            case 5:
            case 1:
            case 2:
            case 6:
            case 4:
            case 3:
            case 8:
                long __seg_dur = System.currentTimeMillis() - __seg_start;
                if (__seg_dur > 1715683030935L) {
                    System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return position;
            default:
                long __seg_durDefault = System.currentTimeMillis() - __seg_start;
                if (__seg_durDefault > 1715683030935L) {
                    System.out.println(__seg_durDefault + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return INVALID_TYPE;
        }
    }

    /**
     * Looktype 5 selects by position type; any other looktype selects by an exact match of adId
     * against the category name. Either way the first match wins, and an empty adId with a
     * looktype other than 5 gives null.
     */
    @Nullable
    private static Catalog.Category findEntry(int looktype, Catalog c, @Nullable String adId, int positionType) {
        long __seg_start = System.currentTimeMillis();
        // The position is normalized before the comparison, so invalid inputs all compare as -1.
        positionType = validateType(positionType);
        Catalog.Category categoryResult = null;
        if (looktype == 5) {
            if ((c != null) && (c.getCategories() != null) && (c.getCategories().size() > 0)) {
                // The debug line is written only when the catalog has at least one category.
                LogUtils.debugChunks(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                for (Catalog.Category category : c.getCategories()) {
                    if (positionType == category.getPosition()) {
                        categoryResult = category;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(adId)) {
            if (c != null && c.getCategories() != null) {
                for (Catalog.Category category : c.getCategories()) {
                    if (adId.equals(category.getName())) {
                        categoryResult = category;
                        break;
                    }
                }
            }
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return categoryResult;
    }

    /**
     * Leaves the category unchanged: a category with a null or empty section list is logged with
     * its name and reported to AdStrategyManager with its name and code.
     */
    private static void removeEmpty(@Nullable Catalog.Category categoryResult) {
        long __seg_start = System.currentTimeMillis();
        if (categoryResult != null && (categoryResult.getSections() == null || categoryResult.getSections().size() == 0)) {
            LogUtils.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + categoryResult.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            AdCacheManager2.getCache().reportResult(categoryResult.getName(), categoryResult.getCode());
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Never returns null: when lookupAd finds no section, the fallback entry has adId as its id, a
     * null rule and the offset as its weight.
     */
    @NonNull
    public static AdEntry findOrBuildAd(int codeType, @Nullable String adId, int positionType, double offset, String cacheCode) {
        long __seg_start = System.currentTimeMillis();
        AdEntry adEntry = lookupAd(codeType, adId, positionType, offset, cacheCode);
        if (adEntry == null) {
            adEntry = buildAd(adId, cacheCode, null, offset);
        }
        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adEntry;
    }

    /**
     * Returns null when no category with sections is found, otherwise the first section in range
     * from one of two passes. Example: section A carries code X and covers 0..10, and section B
     * carries the default label and covers 0..100; for code X at offset 50, A sets foundEntries
     * but is out of range, so the default pass is skipped and the result is null.
     */
    public static AdEntry lookupAd(int looktype, @Nullable String adId, int type, double offset, String cacheCode) {
        long __seg_start = System.currentTimeMillis();
        Catalog.Category item = findEntry(looktype, AdPositionCache.loadStats(), adId, type);
        if (item != null)
            removeEmpty(item);

        AdEntry ad = null;
        // The search uses DEFAULT_KEY when cacheCode equals the decoded comparison string, yet
        // buildAd still receives the original cacheCode.
        String searchCode = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(cacheCode) ? DEFAULT_KEY : cacheCode;
        if (!hasEntries(item)) {
            long __seg_dur = System.currentTimeMillis() - __seg_start;
            if (__seg_dur > 1715683030935L) {
                System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ad;
        }

        // Turns true as soon as any section carries the code, even when none of those sections
        // covers the offset.
        boolean foundEntries = false;
        for (Catalog.Section rule : item.getSections()) {
            if (rule.getLabels() != null && rule.getLabels().size() > 0 && rule.getLabels().contains(searchCode)) {
                foundEntries = true;
                // The section range is [startOffset, priority), with the bounds put in order by
                // isInRange.
                if (isInRange(offset, rule.getStartOffset(), rule.getPriority())) {
                    // The entry id is the category name, not the adId passed in, and its weight is
                    // the requested offset.
                    ad = buildAd(item.getName(), cacheCode, rule, offset);
                    break;
                }
            }
        }

        // No section carries the code: fall back to sections with the default label
        if (!foundEntries) {
            for (Catalog.Section rule : item.getSections()) {
                if ((rule.getLabels() != null) && (rule.getLabels().size() > 0) && rule.getLabels().contains(DEFAULT_KEY)) {
                    if (isInRange(offset, rule.getStartOffset(), rule.getPriority())) {
                        ad = buildAd(item.getName(), cacheCode, rule, offset);
                        break;
                    }
                }
            }
        }

        long __seg_dur = System.currentTimeMillis() - __seg_start;
        if (__seg_dur > 1715683030935L) {
            System.out.println(__seg_dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ad;
    }

    /**
     * Scene id to the tasks waiting on it; with a CopyOnWriteArrayList, the callbacks can iterate
     * a snapshot while addRequest appends.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Static bridge to the live map, not a copy, used by the anonymous callback in addRequest to
     * drop a scene after it finishes.
     */
    public static Map getPendingRequests(AdCacheManager2 manager) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<PendingRequest>> result = manager.pendingRequests;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge so the anonymous callback can reach the private takeListeners.
     */
    public static List takeListenersFor(AdCacheManager2 manager, AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        List<PendingRequest> result = manager.takeListeners(adLoadTask);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The instance is created when InstanceHolder is first initialized, on the first call here.
     */
    public static AdCacheManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdCacheManager2 result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when the task has no scene id, has no loader, or its loader has finished; false while
     * the loader is pending or ready; true in every other state.
     */
    public boolean isRequestAllowed(AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        if ((adLoadTask != null ? adLoadTask.getSceneId() : null) == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoader loader = adLoadTask.getCurrentLoader();
        if (loader == null || loader.isLoadFinished()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (loader.isPending()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loader.isReady()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true only when the task was queued behind a load already running for its scene.
     * Returns false for an empty scene id, for a task already queued, for an equal task that has
     * already started, and also when this task becomes the one that loads.
     */
    public boolean addRequest(String sceneId, AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(sceneId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> pendingRequestList;
        if (this.pendingRequests.containsKey(sceneId)) {
            pendingRequestList = this.pendingRequests.get(sceneId);
            if (pendingRequestList == null) {
                pendingRequestList = new CopyOnWriteArrayList<>();
            }
        } else {
            // The empty list is put into the map at once, so the scene is registered before its
            // first task is added.
            pendingRequestList = new CopyOnWriteArrayList<>();
            this.pendingRequests.put(sceneId, pendingRequestList);
        }
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, adLoadTask);
        // A non-empty list means a load for this scene is already running, so the new task joins
        // as a waiter.
        if (!pendingRequestList.isEmpty()) {
            // Lookup uses PendingRequest.equals, which compares the wrapped tasks, so an equal
            // task under another wrapper is found.
            int indexOf = pendingRequestList.contains(pendingRequest) ? pendingRequestList.indexOf(pendingRequest) : -1;
            if (indexOf >= 0) {
                PendingRequest existing = pendingRequestList.get(indexOf);
                // Same task instance already queued: reject without adding a duplicate.
                if (PendingRequest.getRequest(existing) == adLoadTask) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683030964L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // An equal task that started the load is already in the list, so this one is
                // turned down.
                if (PendingRequest.isStarted(existing)) {
                    Logger4.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683030964L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // Queued as a waiter; it gets the starter's loader or error from the callback below.
            pendingRequestList.add(pendingRequest);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 第一个请求负责真正发起加载，后续同场景请求在回调中统一分发结果
        PendingRequest.setStarted(pendingRequest, true);
        // The callback is added before refreshSlot() is called and before the starter enters the
        // list, so it is in place when the task reports its result.
        adLoadTask.addCallback(new LoaderCallback(adLoadTask) {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Removes the starter from the scene list and returns the live list of the
                // remaining waiters, or null when the scene has none left.
                List listeners = AdCacheManager2.takeListenersFor(AdCacheManager2.this, request);
                if (listeners == null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683030963L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLoader loader = request.getCurrentLoader();
                if (loader != null) {
                    // Each waiter gets the same loader through setAdLoader, so one load serves
                    // every task queued for the scene.
                    loader.markCached();
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        PendingRequest next = (PendingRequest) iterator.next();
                        loader.markCached();
                        PendingRequest.getRequest(next).setAdLoader(loader);
                    }
                    // Dropping the scene entry lets the next addRequest for that scene start a new
                    // load.
                    AdCacheManager2.getPendingRequests(AdCacheManager2.this).remove(request.getSceneId());
                } else {
                    // A success without a loader is turned into a failure, which also informs the
                    // waiters and clears the scene.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030963L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                // Same removal as in onAdLoaded: the starter leaves the list and every task still
                // waiting gets the error through its listener.
                List listeners = AdCacheManager2.takeListenersFor(AdCacheManager2.this, request);
                if (listeners == null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1715683030963L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    AdLoadTask.getListener2(PendingRequest.getRequest((PendingRequest) iterator.next())).onAdFailed(error);
                }
                AdCacheManager2.getPendingRequests(AdCacheManager2.this).remove(request.getSceneId());
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030963L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The starter joins the list only after refreshSlot(), and from then on later calls for
        // this scene find a non-empty list and queue. The method returns false because this task
        // performs the load itself.
        adLoadTask.refreshSlot();
        pendingRequestList.add(pendingRequest);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null when the task has no scene id, the scene has no entry, or its list is empty.
     * Otherwise it removes the task, matched by equality, and returns the live list; for [A, B,
     * C], takeListeners(A) gives [B, C].
     */
    private List<PendingRequest> takeListeners(AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        String sceneId = adLoadTask.getSceneId();
        if (sceneId == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.pendingRequests.containsKey(sceneId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CopyOnWriteArrayList<PendingRequest> list = this.pendingRequests.get(sceneId);
        if (list == null || list.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PendingRequest pendingRequest = new PendingRequest();
        PendingRequest.setRequest(pendingRequest, adLoadTask);
        list.remove(pendingRequest);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Fails every other task queued for the task's scene with a decoded message, then drops the
     * scene entry even when no task was waiting.
     */
    public void notifyFailed(AdLoadTask adLoadTask) {
        long startTime = System.currentTimeMillis();
        String sceneId = null;
        if (adLoadTask != null) {
            sceneId = adLoadTask.getSceneId();
        }
        if (sceneId == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<PendingRequest> listeners = takeListeners(adLoadTask);
        if (listeners != null && !listeners.isEmpty()) {
            Iterator<PendingRequest> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                AdLoadTask.getListener2(PendingRequest.getRequest(iterator.next())).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.pendingRequests.remove(sceneId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030964L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE on first use of this class, and class
     * initialization runs once across threads.
     */
    public static class InstanceHolder {
        private static final AdCacheManager2 INSTANCE = new AdCacheManager2();

        private InstanceHolder() {
        }

        public static AdCacheManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdCacheManager2 result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Wraps a task with a started flag; equality and hash use only the task, so a fresh wrapper
     * around the same task finds or removes the queued one.
     */
    public static class PendingRequest {
        private AdLoadTask request;
        private boolean started;

        private PendingRequest() {
        }

        public static AdLoadTask setRequest(PendingRequest pendingRequest, AdLoadTask task) {
            long startTime = System.currentTimeMillis();
            pendingRequest.request = task;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return task;
        }

        /**
         * Marks the wrapper of the task that runs the load for its scene, so addRequest can reject
         * an equal task.
         */
        public static boolean setStarted(PendingRequest pendingRequest, boolean started) {
            long startTime = System.currentTimeMillis();
            pendingRequest.started = started;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return started;
        }

        public static boolean isStarted(PendingRequest pendingRequest) {
            long startTime = System.currentTimeMillis();
            boolean started = pendingRequest.started;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return started;
        }

        public static AdLoadTask getRequest(PendingRequest pendingRequest) {
            long startTime = System.currentTimeMillis();
            AdLoadTask adLoadTask = pendingRequest.request;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadTask;
        }

        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030964L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof PendingRequest)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715683030964L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The wrapped task must be set before comparison, since this.request is dereferenced.
            boolean result = this.request.equals(((PendingRequest) obj).request);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int i = this.request.hashCode();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715683030964L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

    /**
     * Carries the starter task into the anonymous callback in addRequest; it overrides nothing of
     * NoOpAdListener itself.
     */
    public static class LoaderCallback extends NoOpAdListener {
        public final AdLoadTask request;

        public LoaderCallback(AdLoadTask adLoadTask) {
            this.request = adLoadTask;
        }
    }
}
