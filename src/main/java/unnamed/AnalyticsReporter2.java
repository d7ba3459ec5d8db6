/*
 * A process-wide analytics reporter that collects device details once, merges them with a
 * persisted JSON config store and each event's payload, and hands the result to EventSender.
 * Public entry points funnel into dispatch, which either appends the call to pendingEvents while
 * AppState's agreed flag is set or sends it at once. initialize(false) recollects the device id
 * and device info and replays the queue in arrival order. All access to the stored config is
 * synchronized on the storage object. Most methods time themselves and print the elapsed time when
 * it exceeds a fixed threshold.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter2 {
    /**
     * Tag used when logging a failed package lookup in collectDeviceInfo.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Persisted JSON config; every read and read-modify-save in this class holds the lock on this
     * object so concurrent edits are not lost.
     */
    private final ConfigStore3 storage;
    /**
     * Supplies the saved date string that isSameDay compares against today.
     */
    private final SettingsStore2 dateStore;
    /**
     * Unmodifiable snapshot from collectDeviceInfo, replaced as a whole; stays null until the
     * constructor (flag clear) or initialize(false) fills it, and the aggregated send path in
     * dispatch depends on it.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Must be assigned before collectDeviceInfo runs, because that method reads it; it is included
     * only when non-empty.
     */
    private String deviceId = null;
    /**
     * Created lazily on the first isSameDay call that finds a saved date.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Created on the first queued event; additions and the replay in initialize lock the list
     * itself.
     */
    private List<PendingEvent> pendingEvents;
    
    /**
     * Routes an event by its name: one name gets the enriched report sent to target, two others
     * send only the payload with the callbacks, and any other name is dropped once the payload has
     * been copied.
     */
    private void dispatch(String eventName, String target, JSONObject payload, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();

        // Events are held back until initialize() runs
        if (AppState.getInstance().getAgreed()) {
            queueEvent(eventName, target, payload, successCallback, errorCallback);
        } else {
            // A JSONException from any put is caught and printed, so that event is lost and
            // neither callback runs.
            try {
                // The enriched path ignores both callbacks and sends through submitEvent with the
                // given target.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                    // Combine device info, stored values and the event payload
                    JSONObject aggregatedData = new JSONObject(deviceInfo);
                    // Locking keeps the config read from overlapping a save in removeKey,
                    // clearStore or mergeIntoStore.
                    synchronized (storage) {
                        ReportUtils.copyJsonInto(storage.getConfig(), aggregatedData);
                    }
                    ReportUtils.copyJsonInto(payload, aggregatedData);

                    String networkType = NetworkTypeHelper.getNetworkTypeName(AppCore.getApplication());
                    // Stores a boolean telling whether the current network type name equals one
                    // specific value, next to the raw name on the following line.
                    aggregatedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    aggregatedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
                    long dateMillis = System.currentTimeMillis();
                    // True when no date has been saved yet, otherwise whether the saved date
                    // matches today's formatted date.
                    aggregatedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(dateMillis));
                    // Only when the merged data already contains this key, and device info holds
                    // its own value, is that device-info value written over whatever the store or
                    // payload supplied.
                    if (aggregatedData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                        if(deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            aggregatedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                    EventSender.getInstance().submitEvent(target, aggregatedData);
                } else {
                    // Non-enriched events carry only a copy of the payload, with no device info or
                    // stored config.
                    JSONObject wrappedData = new JSONObject();
                    ReportUtils.copyJsonInto(payload, wrappedData);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                        EventSender.getInstance().postJson(wrappedData, successCallback, errorCallback);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                        EventSender.getInstance().uploadJson(wrappedData, successCallback, errorCallback);
                    }
                }
            } catch (JSONException e) {e.printStackTrace();}
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    
    /**
     * Builds the device description map; each lookup that can fail is wrapped so one failure only
     * omits its own entries.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Any exception from the SdkHost lookup or its getters skips the user agent and both
            // version entries; the same version code is stored under two keys.
            SdkHost sdkHost = ModuleManager.get(SdkHost.class);
            String userAgent = sdkHost.getUserAgent();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkHost.getSDKVersionCode());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkHost.getSDKVersionCode());
        } catch (Exception e) {
        }
        // A null release string is replaced by a fixed fallback value.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.getNormalizedManufacturer());
        String model = Build.MODEL;
        // Null or empty models get a fallback value; others are trimmed of surrounding whitespace.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            // If the package lookup throws, the version entry is left out and the error and
            // throwable are logged.
            PackageInfo packageInfo = AppCore.getApplication().getPackageManager().getPackageInfo(AppCore.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e1) {
            String tag = LOG_TAG;
            LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logThrowable(tag, e1);
        }
        // Resource display metrics are the defaults, kept if the WindowManager lookup fails.
        int width = AppCore.getApplication().getResources().getDisplayMetrics().widthPixels;
        int height = AppCore.getApplication().getResources().getDisplayMetrics().heightPixels;
        try {
            Display display = ((WindowManager) AppCore.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            // From API 17, getRealSize reports the full physical display size, replacing the
            // metric values.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // The rotation and both dimensions go to ReportUtils helpers, which pick the value
            // stored under each of these two keys.
            map.put(StringDecoder.decode(new byte[]{9, 70, 84, 67, 87, 85, 86, 102, 70, 91, 73, 65, 95}, new byte[]{}), ReportUtils.selectIfZeroOrTwo(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{9, 70, 84, 67, 87, 85, 86, 102, 89, 87, 68, 82, 95, 69}, new byte[]{}), ReportUtils.selectIfNotZeroOrTwo(rotation, width, height));
        } catch (Exception e2) {
            // When the display lookup throws, the plain metric width and height are stored without
            // any rotation handling.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        // Returned read-only so the shared snapshot cannot be altered; dispatch copies it into a
        // new JSONObject before adding fields.
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return unmodifiableMap;
    }
    /**
     * Returns true when the store has no saved date, so an empty value counts as the same day;
     * otherwise it formats dateMillis with the lazily built formatter and compares the strings
     * exactly.
     */
    private boolean isSameDay(long dateMillis) {
        long startTime = System.currentTimeMillis();
        String savedDate = dateStore.getValue();
        if (TextUtils.isEmpty(savedDate)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean equals = savedDate.equals(dateFormat.format(dateMillis));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return equals;
    }

    /**
     * Dispatches with no callbacks.
     */
    private void sendEvent(String eventName, String target, JSONObject payload) {long startTime = System.currentTimeMillis();dispatch(eventName, target, payload, null, null);long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    /**
     * Returns the single instance, which the holder class creates the first time it is loaded.
     */
    public static AnalyticsReporter2 getInstance() {long startTime = System.currentTimeMillis();AnalyticsReporter2 reporter = InstanceHolder.getInstance();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return reporter;}
    /**
     * Device info is collected here only while the agreed flag is clear; otherwise deviceId and
     * deviceInfo stay null until initialize(false).
     */
    private AnalyticsReporter2() {
        if (!AppState.getInstance().getAgreed()) {
            deviceId = DeviceInfo4.getAndroidId(AppCore.getApplication());
            deviceInfo = collectDeviceInfo();
        }
        storage = new ConfigStore3();
        dateStore = new SettingsStore2();
    }
    /**
     * Records all five dispatch arguments so initialize can replay the call unchanged.
     */
    private void queueEvent(String eventName, String target, JSONObject payload, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) {long startTime = System.currentTimeMillis();if (pendingEvents == null) {pendingEvents = new ArrayList();}synchronized (pendingEvents) {pendingEvents.add(new PendingEvent(eventName, target, payload, successCallback, errorCallback));}long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    /**
     * Sends a fixed event name with an empty payload.
     */
    public void trackEvent(String target) {long startTime = System.currentTimeMillis();sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), target, new JSONObject());long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    /**
     * Fetches the stored config while holding the storage lock.
     */
    public JSONObject getStore() {long startTime = System.currentTimeMillis();synchronized (storage) {JSONObject config = storage.getConfig();long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return config;}}
    /**
     * Read, remove and save happen under one lock so a concurrent merge or clear cannot be
     * overwritten.
     */
    public void removeKey(String key) {long startTime = System.currentTimeMillis();synchronized (storage) {JSONObject config = storage.getConfig();config.remove(key);storage.saveConfig(config);}long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    /**
     * Replaces the whole stored config with an empty object.
     */
    public void clearStore() {long startTime = System.currentTimeMillis();synchronized (storage) {storage.saveConfig(new JSONObject());}long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    public void trackEventWithData(String target, JSONObject payload) {long startTime = System.currentTimeMillis();sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), target, payload);long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    /**
     * A null argument returns without touching the store; otherwise the values are merged through
     * ReportUtils.mergeJsonIgnoreCase and saved under one lock.
     */
    public void mergeIntoStore(JSONObject values) {long startTime = System.currentTimeMillis();if (values == null) {long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return;}synchronized (storage) {JSONObject config = storage.getConfig();ReportUtils.mergeJsonIgnoreCase(values, config);storage.saveConfig(config);}long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    /**
     * With skipRefresh true nothing happens; otherwise the device id is refreshed before device
     * info (which reads it), then each queued event is dispatched in insertion order and the queue
     * is emptied.
     */
    public void initialize(boolean skipRefresh) {long startTime = System.currentTimeMillis();if (!skipRefresh) {deviceId = DeviceInfo4.getAndroidId(AppCore.getApplication());deviceInfo = collectDeviceInfo();if (pendingEvents != null) {synchronized (pendingEvents) {for (PendingEvent next : pendingEvents) {dispatch(next.eventName, next.target, next.payload, next.successCallback, next.errorCallback);}pendingEvents.clear();}}}long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    /**
     * Passes both callbacks through, so they are used only if the event name reaches the postJson
     * or uploadJson branch.
     */
    public void reportWithCallback(JSONObject payload, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) {long startTime = System.currentTimeMillis();dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, payload, successCallback, errorCallback);long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    /**
     * Sends the payload with no target and no callbacks.
     */
    public void report(JSONObject payload) {long startTime = System.currentTimeMillis();sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, payload);long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031129L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    
    /**
     * Three string keys decoded once when the interface is initialized.
     */
    public interface Keys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Holder class whose loading triggers construction of the single reporter.
     */
    public static class InstanceHolder {
        private static final AnalyticsReporter2 instance = new AnalyticsReporter2();
        private InstanceHolder() {}
        public static AnalyticsReporter2 getInstance() {long startTime = System.currentTimeMillis();AnalyticsReporter2 reporter = instance;long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1715683031128L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return reporter;}
    }

    /**
     * Captures one deferred dispatch call; as an inner class each instance also holds a reference
     * to its reporter.
     */
    public class PendingEvent {
        public String eventName;
        public String target;
        public JSONObject payload;
        public RequestCallbacks.SuccessCallback<JSONObject> successCallback;
        public RequestCallbacks.ErrorListener errorCallback;

        public PendingEvent(String eventName, String target, JSONObject payload, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorCallback) {
            this.eventName = eventName;
            this.target = target;
            this.payload = payload;
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }
    }
}
