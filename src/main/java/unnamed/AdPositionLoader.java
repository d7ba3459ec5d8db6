/*
 * Tracks one ad position's load cycle in a shared HttpResponseRecord and reports that record at
 * fixed points. A request usually enters through recordRequest, which calls ensureLoaded, then
 * startResponse and loadAd; loadAd fills timing, bid and availability fields and sends a request
 * report. Results come back through onLoadResult or forceLoad, both of which go through
 * handleResult, which scores the loader chain and then either clears the loaded and requesting
 * flags and reports details, or holds them for a task it has just marked running. The record's
 * host value is generated by markLoaded and acts as the session id; result paths do nothing until
 * it exists.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载器
 */
public class AdPositionLoader {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fixed at construction and written back as the record token both here and in bindConfig.
     */
    private final String positionId;  // 广告位ID
    /**
     * The only record this loader keeps; every public method reads or writes it, and getRecord
     * hands out this same instance.
     */
    private final HttpResponseRecord record;  // 广告位记录
    /**
     * Set by markLoaded and by the compare-and-set in loadAd; cleared only by the non-held branch
     * of handleResult.
     */
    private final AtomicBoolean loaded;  // 广告位加载状态
    /**
     * Set only by loadAd once it passes its host and ad-unit checks; cleared in the same place as
     * loaded.
     */
    private final AtomicBoolean requesting;  // 广告位请求状态
    /**
     * Uptime of the first recordRequest since the last reset; null means none has been taken yet.
     */
    private Long startTime;

    /**
     * Equal to the mode values refreshCache is called with: startLoad passes 0 and loadAd passes
     * 1.
     */
    public static final int MODE_PRIMARY = 0;
    public static final int MODE_SECONDARY = 1;

    /**
     * The record starts with the position id as its token; both flags start false, so the first
     * ensureLoaded both creates a session and starts a request.
     */
    public AdPositionLoader(String positionId) {
        this.positionId = positionId;
        record = new HttpResponseRecord();
        record.setToken(positionId);
        loaded = new AtomicBoolean(false);
        requesting = new AtomicBoolean(false);
    }

    /**
     * Generates a new unique host id on every call, so calling it again replaces the session id
     * that onLoadResult, forceLoad and loadAd check.
     */
    private void markLoaded() {
        long processStart = System.currentTimeMillis();
        record.setHost(IdUtils.createUniqueId());
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getHost());
        loaded.set(true);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A result normally resets the cycle: both flags are cleared so the next ensureLoaded starts
     * over, and applyChain reports the outcome. The one exception is a 500 status for an ad id
     * whose task is not yet running; that task is marked running and the flags and report are left
     * alone.
     */
    private void handleResult(AdLoadTask controller) {
        long processStart = System.currentTimeMillis();

        boolean skipLog = false;
        // The ad id here is the one stored by bindConfig as the record name; an empty name skips
        // the check, so the result is handled normally.
        if (record.getStatusCode() == 500) {
            String currentAdId = record.getName();
            if (!TextUtils.isEmpty(currentAdId)) {
                TaskState processing = controller.getOrCreateTask(currentAdId);
                if (!processing.isRunning()) {
                    processing.setRunning(true);
                    skipLog = true;
                }
            }
        }

        // The offset is written in both branches, so even a held result records the chain's load
        // score.
        int loadResult = calcLoadResult(controller.getAdListenerChain());
        record.setOffset(loadResult);

        if (!skipLog) {
            requesting.set(false);
            loaded.set(false);
            applyChain(controller.getAdListenerChain());
        } else {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the chain score from computeResult as the record level before the detailed report, so
     * the report carries the score.
     */
    private void applyChain(AdLoaderChain controller) {
        long processStart = System.currentTimeMillis();
        record.setLevel(computeResult(controller));
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter4.reportDetailedData(record);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and then runs the full loadAd path with the same task.
     */
    private void startResponse(AdLoadTask controller) {
        long processStart = System.currentTimeMillis();
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(controller);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing only when a session exists and a request is already in flight. A missing
     * session is created first; either way loadAd then runs, and its compare-and-set finds loaded
     * already true, so it does not create a second session.
     */
    private void ensureLoaded(AdLoadTask controller) {
        long processStart = System.currentTimeMillis();
        boolean isLoaded = loaded.get();
        boolean isRequesting = requesting.get();

        if (!isLoaded || !isRequesting) {
            if (!isLoaded) {
                LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoaded();
            } else {
                LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startResponse(controller);
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null state gives a null id, which refreshCache passes on to startWithId, where an empty id
     * leaves the record url unchanged.
     */
    private String extractAdId(AdState state) {
        long processStart = System.currentTimeMillis();
        String id = state != null ? state.getSlotId() : null;

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Walks the listener chain from its unwrapped root and returns one number. It returns -1 for a
     * null chain and -2 for a null root. Inside the walk it returns 0 for an empty node when the
     * outer chain is requested or the node is an AdLoader4, the node's level for an invalid node
     * that is not requested, or the first usable loader's priority for an invalid node that is
     * requested. Every other exit returns -2.
     */
    private int calcLoadResult(AdLoaderChain chain) {
        long processStart = System.currentTimeMillis();
        LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallback = -1;
        if (chain == null) {
            LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long processDuration1 = System.currentTimeMillis() - processStart;
            if (processDuration1 > 1715683030959L) {
                System.out.println(processDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // A level-0 AdLoadController is swapped for its parent, which may be null.
        AdLoaderChain rootController = unwrapChain(chain);
        // The default result; a replaced node, the end of the chain, or an invalid requested node
        // with no usable loader all return this value.
        int result = -2;

        if (rootController == null) {
            LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long processDuration1 = System.currentTimeMillis() - processStart;
            if (processDuration1 > 1715683030959L) {
                System.out.println(processDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        boolean isLast;
        boolean hasResult;

        AdLoaderChain current = rootController;
        do {
            LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLevel());

            // A replaced node stops the walk at once, with result still -2.
            isLast = current.isReplaced();
            hasResult = current.isVerbose();

            if (isLast) {
                LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLevel());
                break;
            }

            // Nodes with isVerbose true are skipped without validation. If such a node is last,
            // fallback becomes -2 before current becomes null, so the null check below returns -2.
            if (hasResult) {
                if (current.getNext() == null) {
                    LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                current = current.getNext();
            } else {
                // Validation runs before the empty check but is used only after it, so an empty
                // node that qualifies returns 0 even when it is also invalid.
                boolean invalid = !current.validateChain();
                // The requested flag tested here is the outer chain's, not the current node's.
                if (current.isEmpty() && (chain.isRequested() || current instanceof AdLoader4)) {
                    result = 0;
                    LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                if (invalid) {
                    // The node's own requested flag picks between two answers: the node's level,
                    // or the priority of its first usable loader.
                    if (!current.isRequested()) {
                        result = current.getLevel();
                        LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    // With no usable loader, result keeps its default of -2.
                    AdLoader loader = current.findFirstUsable();
                    if (loader != null) {
                        result = loader.getPriority();
                    }
                    LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                // A valid last node ends the walk with -2.
                if (current.getNext() == null) {
                    LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                current = current.getNext();
            }

            // Reached only after the isVerbose branch has advanced past the last node.
            if (current == null) {
                result = fallback;
                break;
            }
        } while (true);

        long processDuration2 = System.currentTimeMillis() - processStart;
        if (processDuration2 > 1715683030959L) {
            System.out.println(processDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Needs a non-null app config and an initialized core; otherwise nothing happens. In that case
     * it sets the config flag. In mode 1 with no session yet, it also starts one through
     * startWithId; mode 0 only sets the flag.
     */
    private void refreshCache(int mode, String adId) {
        long processStart = System.currentTimeMillis();
        AdConfig appConfig = AppCore.getAppConfig();
        if (!(appConfig == null || !AppCore.isInitialized())) {
            appConfig.setFlagN(true);
            // An empty host means no session exists. startWithId creates one unless the SDK is
            // disabled, and loadAd checks the host straight after this call.
            if (mode == 1) {
                String token = record.getHost();
                if (TextUtils.isEmpty(token)) {
                    startWithId(adId);
                }
            }
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expects a non-null chain; both callers check for null before calling. Other chains, and
     * AdLoadController nodes with a nonzero level, come back unchanged.
     */
    private AdLoaderChain unwrapChain(AdLoaderChain chain) {
        long processStart = System.currentTimeMillis();
        AdLoaderChain root = chain;
        if (root.getLevel() == 0 && root instanceof AdLoadController) {
            AdLoadController conc = (AdLoadController) root;
            AdLoaderChain parent = conc.getParentController();
            root = parent;
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    /**
     * Writes only the record timeout; reset puts it back to 0.
     */
    public void setExpireTime(long expireTime) {
        long processStart = System.currentTimeMillis();
        record.setTimeout(expireTime);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A 701 status is dropped before any check or write, so the record and flags stay as they
     * were. A null state is not dropped; it is classified with HttpResponseRecord.NO_CODE and a
     * null path.
     */
    public void onLoadResult(AdLoadTask controller, AdLoader loader, StatusInfo state) {
        long processStart = System.currentTimeMillis();
        if (state != null && state.getCode() == 701) {
            long processDuration1 = System.currentTimeMillis() - processStart;
            if (processDuration1 > 1715683030959L) {
                System.out.println(processDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String sessionId = record.getHost();
        // Without a session or with the SDK disabled the result is only logged, and handleResult
        // does not run.
        if (sessionId != null && AppCore.isSdkEnabled()) {
            if (loader != null) {
                record.setRatio(loader.getConfigStore().getScore2());
                record.setScale(loader.getConfigStore().getRatio2());
            }

            // Marks the record as a failure-path result. forceLoad sets the same field to true for
            // a success.
            record.setEnabled(false);
            // classifyStatus receives the code before handleResult reads the record status;
            // handleResult holds the result only when that status is 500.
            int statusCode = state != null ? state.getCode() : HttpResponseRecord.NO_CODE;
            record.classifyStatus(statusCode);
            String msg = state != null ? state.getMessage() : null;
            record.setPath(msg);

            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(controller);
        } else {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the host generated by markLoaded, or null before the first session.
     */
    public String getSessionId() {
        long processStart = System.currentTimeMillis();
        String host = record.getHost();

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Reports a success without a status from the network. It follows the same guards and score
     * copying as onLoadResult but sets status 200, level 0 and an empty path before handleResult
     * runs.
     */
    public void forceLoad(AdLoadTask controller, AdLoader loader) {
        long processStart = System.currentTimeMillis();
        String token = record.getHost();

        if (token != null && AppCore.isSdkEnabled()) {
            if (loader != null) {
                record.setRatio(loader.getConfigStore().getScore2());
                record.setScale(loader.getConfigStore().getRatio2());
            }

            record.setEnabled(true);
            record.setLevel(0);
            record.setStatusCode(200);
            String path = "";
            record.setPath(path);

            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(controller);
        } else {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the per-request fields but keeps the session host, the token, both flags and the
     * bound config fields. Setting flagged and deadline to null matters: the next loadAd fills
     * each of them only while it is still null.
     */
    public void reset() {
        long processStart = System.currentTimeMillis();
        record.setTimeout(0L);
        startTime = null;
        // Puts the attempts field at 2; applyAutoStrategy sets it to 0 and applyDefaultStrategy to
        // 1.
        int attempts = 2;
        record.setAttempts(attempts);
        Boolean flagged = null;
        record.setFlagged(flagged);
        Long deadline = null;
        record.setDeadline(deadline);
        int offset = -1;
        record.setOffset(offset);
        double ratio = 0.0;
        record.setRatio(ratio);
        double scale = 0.0;
        record.setScale(scale);
        double weight = -1.0;
        record.setWeight(weight);
        String defaultText = "";
        record.setDescription(defaultText);
        record.setReason(defaultText);
        // The retries field doubles as a status: 0 here, 1 from setStatusLoading, 2 from
        // setStatusFailed, and 3 or 4 from loadAd.
        int retries = 0;
        record.setRetries(retries);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position's descriptive fields into the record. config must be non-null.
     * currentAdId becomes the record name, which handleResult uses to find the task in its 500
     * check.
     */
    public void bindConfig(PositionConfigBean config, String currentAdId) {
        long processStart = System.currentTimeMillis();
        record.setToken(positionId);
        record.setTitle(config.getAdPosName());
        record.setIndex(config.getAdPositionType());
        String typeDesc = config.getAdPositionTypeName();
        record.setHeader(typeDesc);
        record.setLabel(config.getVAdPosId());
        String adPosName = config.getVadPosName();
        record.setMimeType(adPosName);
        String stgId = config.getStgId();
        record.setBody(stgId);
        String stgDesc = config.getStgName();
        record.setMessage(stgDesc);
        String crowdId = config.getCrowdId();
        record.setQuery(crowdId);
        record.setName(currentAdId);

        // Only the last entry of the ad config list counts. For entries with priorities 5, 3 and 1
        // the count becomes 1; a null or empty list gives 0.
        PositionConfigBean.PositionConfigItem lastItem = null;
        List<PositionConfigBean.PositionConfigItem> list = config.getAdConfig();
        if (list != null && !list.isEmpty()) {
            int lastIndex = list.size() - 1;
            lastItem = list.get(lastIndex);
        }

        int normalPriority = 0;
        if (lastItem != null) {
            normalPriority = lastItem.getPriorityS();
        }

        record.setCount(normalPriority);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scores the chain for the record level. It returns -1 for a null chain, -2 for a null root,
     * and -1 for a FallbackAdLoader root. Otherwise it returns the level of the first replaced
     * node. A last node that is still loading gives -1, and reaching the end with no replaced node
     * also gives -1.
     */
    public int computeResult(AdLoaderChain chain) {
        long processStart = System.currentTimeMillis();
        LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = -1;

        if (chain == null) {
            LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long processDuration = System.currentTimeMillis() - processStart;
            if (processDuration > 1715683030959L) {
                System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain rootChain = unwrapChain(chain);
        if (rootChain == null) {
            LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long processDuration = System.currentTimeMillis() - processStart;
            if (processDuration > 1715683030959L) {
                System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        if (rootChain instanceof FallbackAdLoader) {
            LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long processDuration = System.currentTimeMillis() - processStart;
            if (processDuration > 1715683030959L) {
                System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain current = rootChain;
        do {
            LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getLevel());

            if (current.isReplaced()) {
                result = current.getLevel();
                LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }

            // Only the final node's loading state counts; earlier nodes that are loading are
            // passed over.
            boolean noNext = current.getNext() == null;
            boolean isLoading = current.isLoading();
            if (noNext && isLoading) {
                LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long processDuration = System.currentTimeMillis() - processStart;
                if (processDuration > 1715683030959L) {
                    System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            if (current.isReplaced()) {
                result = current.getLevel();
                LogUtils.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }

            current = current.getNext();
        } while (current != null);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With mode 0, refreshCache only sets the config flag; it never starts a session from here.
     */
    public void startLoad(String token) {
        long processStart = System.currentTimeMillis();
        refreshCache(0, token);
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty entry id leaves the summary alone. Otherwise the summary becomes that id,
     * replacing any strategy id that applyAutoStrategy or applyDefaultStrategy stored in the same
     * field.
     */
    public void updateId(AdCacheManager2.AdEntry state) {
        long processStart = System.currentTimeMillis();
        String stateId = state != null ? state.id : null;

        if (TextUtils.isEmpty(stateId)) {
            long processDuration1 = System.currentTimeMillis() - processStart;
            if (processDuration1 > 1715683030959L) {
                System.out.println(processDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String recordId = record.getSummary();
        if (TextUtils.isEmpty(recordId) || !stateId.equals(recordId)) {
            record.setSummary(stateId);
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the first request time without storing it: with no startTime yet, it returns the
     * current uptime, so two calls before recordRequest can return different values.
     */
    public long logTimestamp(String title) {
        long processStart = System.currentTimeMillis();
        long beginTime = startTime != null ? startTime.longValue() : SystemClock.uptimeMillis();
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + beginTime);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return beginTime;
    }

    /**
     * Stores the auto strategy id, its type and attempts 0. The status becomes loading when the
     * position has at least one ad config entry and failed when it has none.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long processStart = System.currentTimeMillis();
        int level = 0;
        record.setAttempts(level);
        String strategyId = config.getAutoStrategyId();
        record.setSummary(strategyId);
        int strategyType = config.getAutoStrategyType();
        record.setCode(strategyType);
        int adConfigCount = config.getAdConfig() != null ? config.getAdConfig().size() : 0;
        boolean hasAdConfig = adConfigCount > 0;
        if (hasAdConfig) {
            setStatusLoading();
        } else {
            setStatusFailed();
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The returned object is the live record, so changes made by the caller show in later reports.
     */
    public HttpResponseRecord getRecord() {
        long processStart = System.currentTimeMillis();
        HttpResponseRecord recordCopy = record;

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordCopy;
    }

    /**
     * Prepares and sends one request report. The task must be non-null. The call stops early when
     * no session can be created or the listener chain has no ad unit id; in both cases requesting
     * stays false. Otherwise it marks the request in flight and stamps the time. It then fills
     * either bid fields or defaults, records whether an ad is already available or the chain
     * score, ensures a session exists, and reports.
     */
    public void loadAd(AdLoadTask controller) {
        long processStart = System.currentTimeMillis();

        AdLoader currentLoader = controller.getCurrentLoader();
        AdState adState = controller.getAdConfig();
        // A missing listener chain gives an empty id, which stops the call below before any flag
        // is set.
        String currentAdId = controller.getAdListenerChain() != null ? controller.getAdListenerChain().getAdUnitId() : "";

        String adId = extractAdId(adState);
        // In mode 1 this may start a session through startWithId, which also sets the record start
        // time used in the duration below.
        refreshCache(1, adId);

        String token = record.getHost();

        if (token == null) {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long processDuration = System.currentTimeMillis() - processStart;
            if (processDuration > 1715683030959L) {
                System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(currentAdId)) {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long processDuration1 = System.currentTimeMillis() - processStart;
            if (processDuration1 > 1715683030959L) {
                System.out.println(processDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before the reports so that a later ensureLoaded, seeing a session too, does not
        // start a second request.
        requesting.set(true);
        long endTime = SystemClock.uptimeMillis();
        record.setEndTime(endTime);

        // Only the first request after construction or reset sets the deadline; later requests
        // keep it.
        Long deadline = record.getDeadline();
        if (deadline == null) {
            record.setDeadline(endTime);
        }

        long endTime1 = record.getEndTime();
        long startTime = record.getStartTime();
        // The time from the record start, set by startWithId, to this request; it is only logged.
        long duration = endTime1 - startTime;

        long remainingTime = record.getRemainingTime();
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingTime);

        // A target counts as bid info only when its region is non-empty. In that case, its score,
        // ratio, weight, region and range replace the values that reset left.
        ConfigStore2 bidInfo = controller.getOrCreateTask(currentAdId).getTarget();
        if (bidInfo != null && !TextUtils.isEmpty(bidInfo.getRegion2())) {
            double score = bidInfo.getScore2();
            record.setRatio(score);
            double ratio = bidInfo.getRatio2();
            record.setScale(ratio);
            double weight = bidInfo.getSummary2();
            record.setWeight(weight);
            String region = bidInfo.getRegion2();
            record.setReason(region);
            String range = bidInfo.getRange();
            record.setDescription(range);
        } else {
            // When the status is loading (retries 1), the weight, reason and description go back
            // to reset's values. Any other status sets the weight to 0 and leaves the text fields
            // unchanged.
            int attempts = record.getRetries();
            if (attempts == 1) {
                record.setWeight(-1.0);
                record.setReason("");
                record.setDescription("");
            } else {
                record.setWeight(0.0);
            }
        }

        // Cleared first so that a value from an earlier request cannot survive when no ad is
        // available.
        record.setActive(false);
        AdLoadTask.AdControlBridge bridge = new AdLoadTask.AdControlBridge(controller);
        boolean hasAvailableAd = bridge.isAdAvailable();

        // With an ad available, the status becomes 4 if a current loader exists (and active
        // becomes true) or 3 if not, and the page is fixed at -2. Only when no ad is available is
        // the chain walked to score the page.
        if (hasAvailableAd) {
            if (currentLoader != null) {
                record.setActive(true);
                record.setRetries(4);
            } else {
                record.setRetries(3);
            }
            record.setPage(-2);
        } else {
            long calcStart = System.currentTimeMillis();
            int loadResult = calcLoadResult(controller.getAdListenerChain());
            record.setPage(loadResult);
            long calcDuration = System.currentTimeMillis() - calcStart;
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getPage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + calcDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Captures active once per reset cycle: the first request's value stays until reset sets
        // flagged back to null.
        Boolean flagged = record.getFlagged();
        if (flagged == null) {
            Boolean active = record.getActive();
            record.setFlagged(active);
        }

        // Creates a new session only if none is marked loaded, for example after handleResult
        // cleared the flag. This way the request report below always carries a host.
        if (loaded.compareAndSet(false, true)) {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoaded();
        }

        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter4.reportRequest(record);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyAutoStrategy except that attempts is set to 1. It also reads the auto strategy
     * id and type.
     */
    public void applyDefaultStrategy(PositionConfigBean config) {
        long processStart = System.currentTimeMillis();
        int level = 1;
        record.setAttempts(level);
        String strategyId = config.getAutoStrategyId();
        record.setSummary(strategyId);

        int strategyType = config.getAutoStrategyType();
        record.setCode(strategyType);

        int size = config.getAdConfig() != null ? config.getAdConfig().size() : 0;
        boolean hasAdConfig = size > 0;
        if (hasAdConfig) {
            setStatusLoading();
        } else {
            setStatusFailed();
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a request. When the SDK is disabled, it neither loads nor records a time.
     * Otherwise ensureLoaded may start a load. The first call after construction or reset stores
     * the uptime; later calls only log it next to the current uptime.
     */
    public void recordRequest(AdLoadTask controller, String title, String body) {
        long processStart = System.currentTimeMillis();
        if (!AppCore.isSdkEnabled()) {
            long processDuration1 = System.currentTimeMillis() - processStart;
            if (processDuration1 > 1715683030959L) {
                System.out.println(processDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ensureLoaded(controller);

        if (startTime == null) {
            long currentTime = SystemClock.uptimeMillis();
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + body + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTime);
            startTime = Long.valueOf(currentTime);
        } else {
            long beginTime = SystemClock.uptimeMillis();
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + body + StringDecoder.decode(new byte[]{}, new byte[]{}) + beginTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        }

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes status 1 into the retries field; loadAd reads that value to decide how to default the
     * bid fields.
     */
    public void setStatusLoading() {
        long processStart = System.currentTimeMillis();
        int loadingStatus = 1;
        record.setRetries(loadingStatus);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to applyChain: it scores the given chain into the level and sends the detailed
     * report, with no guards.
     */
    public void saveChain(AdLoaderChain controller) {
        long processStart = System.currentTimeMillis();
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyChain(controller);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes status 2 into the retries field; both strategy methods use it when the position has
     * no ad config entries.
     */
    public void setStatusFailed() {
        long processStart = System.currentTimeMillis();
        int failedStatus = 2;
        record.setRetries(failedStatus);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a session and reports device info. A non-empty id is stored as the url even when the
     * SDK is disabled and the call returns early. Each enabled call stamps a new start time and
     * generates a new host through markLoaded.
     */
    public void startWithId(String currentAdId) {
        long processStart = System.currentTimeMillis();
        if (!TextUtils.isEmpty(currentAdId)) {
            record.setUrl(currentAdId);
        }

        if (!AppCore.isSdkEnabled()) {
            LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long processDuration1 = System.currentTimeMillis() - processStart;
            if (processDuration1 > 1715683030959L) {
                System.out.println(processDuration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long startTime = SystemClock.uptimeMillis();
        record.setStartTime(startTime);
        LogUtils.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets loaded to true as well, so the compare-and-set in a later loadAd does not replace
        // this session.
        markLoaded();
        EventReporter4.reportDeviceInfo(record);

        long processDuration = System.currentTimeMillis() - processStart;
        if (processDuration > 1715683030959L) {
            System.out.println(processDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
