package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdRequestTask requests the position config for an ad load: it collects the prices of the
 * loaders, sends the config request, applies the result to the slot controller and falls back
 * on failure or timeout.
 */
public class AdRequestTask implements TaskLifecycle, ConfigCallback {

    /** Timeout in milliseconds for the position config request. */
    public static final int DELAY_MS = 5000;

    /** Log tag taken from the AdLoadController. */
    private final String logTag;

    /** Reference to the ongoing ad load task. */
    private final AdLoadTask request;

    /** Reference to the ad load controller for managing execution state. */
    private final AdLoadController context;

    /** Log prefix taken from the AdLoadController. */
    private String logPrefix;

    /** Set once a position config has been applied. */
    private volatile boolean filled;

    /** Indicates whether the request has timed out. */
    private volatile boolean timedOut;

    /** Ensures the config request is sent only once. */
    private final AtomicBoolean fetching;

    /** Timestamp (in ms) when the request started. */
    private long requestStartTime;

    /** Runnable that handles timeout behavior after DELAY_MS. */
    private final Runnable timeoutTask;

    /**
     * Constructor that links the request task to its parent controller.
     *
     * @param controller AdLoadController instance
     */
    public AdRequestTask(AdLoadController controller) {
        this.context = controller;
        this.logTag = controller.logTag;
        this.request = controller.adSlot;
        this.fetching = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = () -> onTimeout();
    }

    /**
     * Whether a position config has been applied.
     *
     * @return true if filled, false otherwise
     */
    private boolean isFilled() {
        return filled;
    }

    /**
     * Marks the controller active and sends the config request.
     * Used as the Runnable returned by getTask().
     */
    private void beginLoad() {
        context.active = true;
        LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onDestroy();
    }

    /**
     * Sets the controller's fallback flags.
     */
    private void enableFallback() {
        context.fallbackEnabled = true;
        context.enabled = true;
    }

    /**
     * Called when the request exceeds the timeout; fails the request and ignores any later result.
     */
    private void onTimeout() {
        onFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
    }

    /**
     * Collects all available ad loaders and extracts eCPM bid values for reporting and reuse.
     *
     * @return A map of source labels to their highest bid price
     */
    private Map<String, Double> collectPrices() {
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader currentLoader = context.firstLoader;

        String topAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        double topBidPrice = 0;

        while (currentLoader != null) {
            if (currentLoader.isLoaded() || currentLoader.isLoadFinished()) {
                String sourceLabel = currentLoader.getSource().getSourceType();
                boolean isBidding = currentLoader.isBidding();
                double adPrice = isBidding || currentLoader.loadSucceeded ? currentLoader.getEcpm() : -1;

                if (!priceMap.containsKey(sourceLabel)) {
                    priceMap.put(sourceLabel, adPrice);
                } else {
                    Double prevPrice = priceMap.get(sourceLabel);
                    double existingPrice = prevPrice != null ? prevPrice : -1;
                    if (adPrice > existingPrice) {
                        priceMap.put(sourceLabel, adPrice);
                    }
                }

                if (adPrice > topBidPrice) {
                    topAdSource = sourceLabel;
                    topBidPrice = adPrice;
                }
            }

            currentLoader = currentLoader.getNext();
        }

        reportResult(topBidPrice, topAdSource, context.placementId);
        return priceMap;
    }

    /**
     * Converts a map to a JSON string if debugging is enabled.
     *
     * @param dataMap The object to serialize
     * @return A JSON string or an empty string if debug is disabled
     */
    private String toJson(Map<?, ?> dataMap) {
        if (dataMap != null && LogUtils.isDebugEnabled()) {
            return JSON.toJSONString(dataMap);
        }
        return "";
    }

    /**
     * Delivers the eCPM result of the request to the load task's bridge.
     *
     * @param ecpm     The effective CPM value
     * @param adSource The name of the ad source
     * @param slotId   The placement ID
     */
    private void reportResult(double ecpm, String adSource, String slotId) {
        new AdLoadTask.AdControlBridge(request).reportEcpm(ecpm, adSource, slotId);
    }

    /**
     * Builds the position config request and hands it to the PositionConfigLoader.
     *
     * @param priceData A map of all collected price values sent with the request
     * @param listener  Callback to invoke on completion
     */
    public void sendRequest(Map<String, Double> priceData, ConfigCallback listener) {
        if (AppCore.isDebugMode()) {
            LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJson(priceData));
        }

        Profile adRequest = Profile.builder()
                .withName(context.sceneId)
                .withLabel(context.adUnitId)
                .withTitle(context.placementId)
                .withIndex(context.adSlot.resolveStatusCode())
                .withWeight(context.adSlot.getPrice())
                .withCount(1)
                .withScores(priceData)
                .withHandler(listener)
                .build();

        requestStartTime = SystemClock.uptimeMillis();

        PositionConfigLoader configLoader = PositionConfigLoader.getInstance(context.context);
        configLoader.requestPositionConfig(adRequest);
    }

    /**
     * Takes the log prefix from the controller and enables fallback when there is no parent controller.
     *
     * @return false if the controller is empty, true otherwise
     */
    @Override
    public boolean isReady() {
        logPrefix = context.tag;
        if (context.parentController == null) {
            enableFallback();
        }

        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (context.isEmpty()) {
            LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            enableFallback();
            onResume();
            return false;
        }

        return true;
    }

    /**
     * Sends the config request on the first start only.
     */
    @Override
    public void onStart() {
        if (!context.stopped) {
            context.stopped = true;
            LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
        }
    }

    /**
     * Supplies the load logic as a Runnable task.
     *
     * @return Runnable that runs beginLoad()
     */
    @Override
    public Runnable getTask() {
        return () -> beginLoad();
    }

    /**
     * Records whether a best loader exists, releases the head when none does, and posts the next task.
     */
    @Override
    public void onStop() {
        AdLoader bestLoader = context.selectBestLoader();
        context.replaced = bestLoader != null;

        if (!context.replaced) {
            context.releaseHead(true);
        }

        context.postTask();
    }

    /**
     * Callback executed once the position config has been loaded or failed.
     *
     * @param config The loaded position config (or null if failed)
     */
    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.resultHandler.removeCallbacks(timeoutTask);

        if (timedOut) {
            LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (config == null
                || config.getAdConfig() == null
                || config.getAdConfig().size() == 0) {
            LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!(context.parentController instanceof AdLoader4)) {
            LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        filled = true;

        long timeTaken = SystemClock.uptimeMillis() - requestStartTime;
        AdLoader4 slotController = (AdLoader4) context.parentController;
        slotController.setTimeout(timeTaken);
        slotController.setPositionConfig(config);
        onResume();
    }

    /**
     * Closes the parent controller when a config was applied, otherwise falls back
     * and posts or schedules the next step.
     */
    @Override
    public void onResume() {
        if (context.parentController != null && isFilled()) {
            LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.parentController.onClose();
            return;
        }

        if (!isFilled()) {
            LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        context.replaced = false;
        enableFallback();

        if (context.hasBidding) {
            context.postTask();
        } else {
            context.scheduleInit();
        }
    }

    /**
     * Callback when the position config request fails.
     * Reports the error and resumes unless timed out or the task is cancelled.
     *
     * @param errorCode Internal error code
     * @param reason    Reason for the failure
     */
    @Override
    public void onFailed(int errorCode, String reason) {
        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        context.resultHandler.removeCallbacks(timeoutTask);

        if (!timedOut && request != null && !request.isCancelled()) {
            long endTime = SystemClock.uptimeMillis();
            ConfigStore2 report = new ConfigStore2();
            report.setPriority3(request.hashCode());
            report.setClassName(context.placementId);
            report.setDescription(request.getPositionName());
            report.setDeadline(requestStartTime);
            report.setDeadline2(endTime);
            report.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setLevel2(errorCode);
            report.setLabel2(reason);
            report.setRoute(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setRange(request.getAdRange(context.placementId));
            report.setSlot(4);

            EventReporter4.sendSessionReport(report);
            onResume();
        }
    }

    /**
     * Collects prices, notifies the load task's bridge, schedules the timeout and sends
     * the config request; runs only once.
     */
    @Override
    public void onDestroy() {
        if (!fetching.compareAndSet(false, true)) {
            return;
        }

        Map<String, Double> priceMap = collectPrices();
        AdLoadTask.AdControlBridge pcBean = new AdLoadTask.AdControlBridge(context.adSlot);
        pcBean.clearListeners();

        context.resultHandler.postDelayed(timeoutTask, DELAY_MS);
        sendRequest(priceMap, this);
    }

}
