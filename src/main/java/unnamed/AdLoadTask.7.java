package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask {
    private StringBuilder logBuilder;
    private LoadOptions loadOptions;
    private String sceneTag;
    private boolean loadStarted;
    private AdLoader activeLoader;
    private AdLoaderProvider loaderProvider;
    private String adKey;
    private int adPositionType;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private int flags = 0;
    private final Handler handler;
    private final AdPositionLoader bidHelper;
    private final Map<String, TaskState> bidResults = new ConcurrentHashMap<>();
    private final String slotId;
    public volatile boolean hasFailed;
    private AdLoader pendingLoader = null;
    private AdState adConfig;
    private AdLoaderChain adListener;
    private String logPrefix;
    private CompositeAdListener listener;

    public Listener2 getEventListener() {
        long __start = System.currentTimeMillis();
        CompositeAdListener r = this.listener;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public boolean isTaskRunning(String channel) {
        long __start = System.currentTimeMillis();
        boolean r = getOrCreateTask(channel).isRunning();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public String getKeyOrSlotId() {
        long __start = System.currentTimeMillis();
        if (TextUtils.isEmpty(adKey)) {
            String r = slotId;
            long __d = System.currentTimeMillis() - __start;
            if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else {
            String r = adKey;
            long __d = System.currentTimeMillis() - __start;
            if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        }
    }

    public void closeAd() {
        long __start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }

        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null && currentLoader.hasShown()) {
            releaseLoader(currentLoader);
        }
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void incrementLimit(String channel) {
        long __start = System.currentTimeMillis();
        TaskState task = getOrCreateTask(channel);
        task.setLimit(task.getLimit() + 1);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isFlagEight() {
        long __start = System.currentTimeMillis();
        boolean r = hasFlag(8);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public String flagsAsBinary() {
        long __start = System.currentTimeMillis();
        String r = Integer.toBinaryString(flags);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public String getLabelFor(String channel) {
        long __start = System.currentTimeMillis();
        String r = getOrCreateTask(channel).getLabel();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public void setLogPrefix(String logPrefix) {
        long __start = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getElapsedTimestamp(String channel) {
        long __start = System.currentTimeMillis();
        long r = bidHelper.logTimestamp(channel);
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public boolean isFlagFour() {
        long __start = System.currentTimeMillis();
        boolean r = hasFlag(4);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public void requestLoad(Activity activity, int tag) {
        long __start = System.currentTimeMillis();
        startLoad(activity, tag, null);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public TaskState getOrCreateTask(String channel) {
        long __start = System.currentTimeMillis();
        TaskState r;
        if (bidResults.containsKey(channel)) {
            r = bidResults.get(channel);
        } else {
            TaskState taskState = new TaskState();
            taskState.setActive(AdConfigManager.getInstance().shouldShowAd(slotId));
            bidResults.put(channel, taskState);
            r = taskState;
        }
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public void incrementPriority(String channel) {
        long __start = System.currentTimeMillis();
        TaskState task = getOrCreateTask(channel);
        task.setPriority(task.getPriority() + 1);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void resetAndLoadLarge() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2048);
        addStatusFlag(2);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoaderChain getAdListenerChain() {
        long __start = System.currentTimeMillis();
        AdLoaderChain r = adListener;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public AdState getAdConfig() {
        long __start = System.currentTimeMillis();
        AdState r = adConfig;
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public void dispatchDestroy() {
        long __start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::destroy, false);
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void resetAndLoadSmall() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(32);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isBidBelowThreshold(PositionConfigBean posConfig, AdLoader loader) {
        long __start = System.currentTimeMillis();
        boolean r;
        if (loader != null && loader.isBidding()) {
            if (posConfig == null) {
                posConfig = AdPositionCache.getPositionConfig(slotId);
            }

            double bidEcpmLimit = -1;
            if (posConfig != null) {
                bidEcpmLimit = posConfig.getBidEcpmLimit();
            }
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
            r = loader.getEcpm() < bidEcpmLimit;
            long __d = System.currentTimeMillis() - __start;
            if (__d > 1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        }
        r = false;
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public boolean isDestroyed() {
        long __start = System.currentTimeMillis();
        boolean r = destroyed.get();
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public void copyConfigFromLoader(String channel, AdLoader loader) {
        long __start = System.currentTimeMillis();
        TaskState taskState = getOrCreateTask(channel);
        ConfigStore2 src = loader.getConfigStore();
        ConfigStore2 state = taskState.getTarget();
        if (state != null) {
            state.setLegacyName(src.getLegacy());
            state.setDisplayName(src.getDisplayName());
            state.setHint2(src.getHint());
            state.setUrl(src.getUrl());
            state.setScale(src.getScore2());
            state.setScale2(src.resolveScore());
            state.setReady(src.isEnabled());
        }
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getAdPositionType() {
        long __start = System.currentTimeMillis();
        int r = adPositionType;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public boolean isFlag1024() {
        long __start = System.currentTimeMillis();
        boolean r = hasFlag(1024);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030968L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public AdLoader createLoaderFor(String key, String sid, int type) {
        long __start = System.currentTimeMillis();
        AdLoader r = getProvider().createLoader(key, sid, type);
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public void resetAndLoadMedium() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(512);
        addStatusFlag(2);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoader getPendingLoader() {
        long __start = System.currentTimeMillis();
        AdLoader r = pendingLoader;
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public int resolveStatusCode() {
        long __start = System.currentTimeMillis();
        if (isFlagFour()) {
            int r = 2;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (isBannerAllowed()) {
            int r = 3;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (isAdExpired()) {
            int r = 4;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (isRewardAllowed()) {
            int r = 5;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (isFlag1024()) {
            int r = 6;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        } else if (canShowNative()) {
            int r = 7;
            long __d = System.currentTimeMillis() - __start;
            if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
        }
        int r = -1;
        long __d = System.currentTimeMillis() - __start;
        if (__d >1715683030970L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));return r;
    }

    public void resetAndLoadFlag128() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(2);
        addStatusFlag(128);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void resetAndLoadFlag256() {
        long __start = System.currentTimeMillis();
        resetFlags();
        addStatusFlag(256);
        addStatusFlag(2);
        loadAd();
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void applyAdEntry(String channel, AdCacheManager2.AdEntry entry) {
        long __start = System.currentTimeMillis();
        if (entry == null) {
            long __d = System.currentTimeMillis() - __start;
            if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            TaskState taskState = getOrCreateTask(channel);
            ConfigStore2 state = taskState.getTarget();
            if (state != null) {
                state.setCaption(entry.value);
                state.setComment(entry.title);
                state.setWeight(entry.weight);
                state.setRatio2(entry.offsetX);
                state.setKey(entry.id);
                state.setSlot(2);
                if (state.getIndex3() > 0) {
                    state.setSlot(state.getIndex3());
                } else {
                    state.setSlot(2);
                }
                Catalog.Section rule = entry.rule;
                if (rule != null) {
                    state.setVersion(rule.getEndOffset());
                    state.setRange(rule.getStartOffset(), rule.getPriority());
                }
            }
        }
        long __d = System.currentTimeMillis() - __start;
        if (__d > 1715683030969L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
