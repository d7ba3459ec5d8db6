/*
 * Turns reporting calls from the app into events and routes them. Most methods build a JSONObject
 * with keys from StringDecoder.decode and pass it to dispatchEvent. dispatchEvent checks the
 * ApiSource switch on every call: when it is on, the event goes into the in-memory pendingEvents
 * list; when it is off, EventStore.sendEventAsync sends it at once. The ad methods pass their
 * arguments unchanged to AnalyticsTracker3. flushEvents passes the queued events back through
 * dispatchEvent, clears the list and flushes EventTracker3. The class is a lazily created
 * singleton tied to the application context, and the static extraInfo is a one-shot value that
 * reportEventWithExtra uses up.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    /**
     * Always the application context taken in the constructor, so the long-lived singleton never
     * holds on to the Context object it was given; reportDeviceData and the tracker lookups use
     * it.
     */
    private Context context; // 应用上下文
    /**
     * Created once with the instance; dispatchEvent sends through it when the switch is off, and
     * trackClickUrl makes its request through it.
     */
    private EventStore eventStore; // 事件存储器
    /**
     * Static, so it is shared across callers and outlives any single report. setExtraInfo writes
     * it and reportEventWithExtra reads it, then sets it back to null after attaching it.
     */
    private static volatile String extraInfo; // 额外信息
    /**
     * Stays null until the first addPendingEvent. It holds events in the order they were queued
     * until flushEvents replays and clears them.
     */
    private List<PendingEvent> pendingEvents; // 待发送事件列表

    /**
     * Set at most once by getInstance and never reset, so the first Context passed in decides the
     * application context for the process.
     */
    private static EventReporter5 instance; // 单例实例

    /**
     * 单例模式，获取 EventReporter5 实例
     *
     * @param context 应用上下文
     * @return EventReporter5 的单例实例
     */
    public static EventReporter5 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (EventReporter5.class) {
                if (instance == null) {
                    // Only the first caller's context is used; the context argument of every later
                    // call is ignored.
                    instance = new EventReporter5(context);
                }
            }
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 私有构造方法，初始化上下文和事件存储器
     *
     * @param context 应用上下文
     */
    private EventReporter5(Context context) {
        // A null context throws NullPointerException here, before the store is created, and
        // instance stays null.
        this.context = context.getApplicationContext();
        this.eventStore = new EventStore(this.context);
    }

    /**
     * 根据广告网络名称获取对应的广告网络枚举
     *
     * @param networkName 广告网络名称
     * @return 广告网络枚举
     */
    private UROIAdEnum.ADN getAdNetwork(String networkName) {
        // Tests networkName against three decoded names in a fixed order and returns the enum of
        // the first match. Any other value, including null, falls through to ADN.other, because
        // equals with a null argument returns false.
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(networkName)) {
            UROIAdEnum.ADN bytedance_pangle = UROIAdEnum.ADN.bytedance_pangle;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715683031403L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bytedance_pangle;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(networkName)) {
            UROIAdEnum.ADN gdt = UROIAdEnum.ADN.gdt;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715683031403L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return gdt;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(networkName)) {
            UROIAdEnum.ADN baidu = UROIAdEnum.ADN.baidu;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715683031403L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baidu;
        }
        UROIAdEnum.ADN other = UROIAdEnum.ADN.other;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return other;
    }

    /**
     * 添加待发送事件到队列
     *
     * @param eventName 事件名称
     * @param data      事件数据
     */
    private void addPendingEvent(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // The list is created on first use, so flushEvents has to allow for it still being null.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        // The payload is kept by reference, not copied. If the caller changes that JSONObject
        // before flushEvents runs, the change shows up in what is finally sent. Duplicates are
        // kept, and each one is replayed.
        pendingEvents.add(new PendingEvent(eventName, data));
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送上报事件，开关打开时先放入待发送队列
     *
     * @param eventType 事件类型
     * @param eventData 事件数据
     */
    public void dispatchEvent(String eventType, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // The switch is read again from ApiSource on every call, so events from one session can be
        // split between the queue and direct sending if it changes.
        if (ServiceLocator.get(ApiSource.class).isLogEnabled()) {
            addPendingEvent(eventType, eventData);
        } else {
            eventStore.sendEventAsync(eventType, eventData);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715683031403L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求上报链接，时间戳须为今天
     *
     * @param url       上报链接
     * @param timestamp 时间戳
     */
    public void trackClickUrl(String url, long timestamp) {
        long startTime = System.currentTimeMillis();
        // A null or empty url, or a timestamp of zero or less, is logged as a warning and the
        // method returns without any request.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            Logger4.warn(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715683031403L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A valid timestamp from any calendar day other than today, in the device time zone, is
        // also rejected with a warning and no request.
        if (!isSameDay(timestamp)) {
            Logger4.warn(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715683031403L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // buildUpon keeps the url's existing path and query. The two parameters below are appended
        // after them and encoded by the Uri builder.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The second parameter holds the current time in milliseconds, taken when the link is
        // built, not the timestamp argument.
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                String.valueOf(System.currentTimeMillis()));
        String finalUrl = uriBuilder.build().toString();
        Logger4.info(null,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + finalUrl);
        // The rewritten url, not the original, is what EventStore requests; it is also logged just
        // above.
        eventStore.requestConfig(finalUrl);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断时间戳是否为今天
     *
     * @param timestamp 时间戳
     * @return 是否是今天
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        // Both Calendars use the default time zone and locale, so "today" means the device's local
        // day.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int targetDay = cal.get(Calendar.DAY_OF_YEAR);
        Calendar today = Calendar.getInstance();
        int currentDay = today.get(Calendar.DAY_OF_YEAR);
        // DAY_OF_YEAR alone would count the same date in another year as a match, so the year is
        // compared too. For example, a timestamp at 23:59 on the previous day checked at 00:01
        // gives different day numbers and returns false, even though only two minutes have passed.
        boolean result = targetDay == currentDay
                && cal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 为事件跟踪器设置新建的过滤器
     */
    public void reportDeviceData() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new filter from StateFactory and installs it on the EventTracker3
        // singleton, replacing what was set there before.
        EventTracker3.getInstance(context).setFilter(new StateFactory().create());
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 交给分析跟踪器上报一个整数和四个字符串
     */
    public void reportAdEventSimple(int responseCode,
                                    String adUnitId,
                                    String adType,
                                    String revenue,
                                    String extra) {
        long startTime = System.currentTimeMillis();
        // Goes straight to AnalyticsTracker3 without passing dispatchEvent, so the ApiSource
        // switch does not queue it.
        AnalyticsTracker3.getInstance(context).requestAndLog(responseCode,
                adUnitId,
                adType,
                revenue,
                extra);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报两个字符串，第二个为空时不写入，并同时记录到统计
     *
     * @param key   第一个值
     * @param value 第二个值，可为空
     */
    public void reportStringPair(String key, String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonData = new JSONObject();
            // The first value is always written. In Android's JSONObject, put with a null value
            // removes the key, so a null key argument leaves the field out.
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            if (!TextUtils.isEmpty(value)) {
                jsonData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
            }
            // The event name and the field keys are fixed for this method; only the two argument
            // values vary between calls.
            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // The same jsonData object goes to both dispatchEvent and SingletonHolder. If the
            // switch queues it, the queued event and the logged event share one object.
            dispatchEvent(tag, jsonData);
            SingletonHolder.getInstance()
                    .logEvent(context,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空实现
     */
    public void reportPlaceholder() {
        long startTime = System.currentTimeMillis();

        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报记录，eventTag 为空时不上报，其余参数为空时不写入
     *
     * @param networkId 可选值
     * @param eventTag  必填值
     * @param slotId    可选值
     */
    public void reportRecord(String networkId,
                             String eventTag,
                             String slotId) {
        long startTime = System.currentTimeMillis();
        // An empty or null eventTag ends the call before any JSON is built, so nothing is
        // dispatched at all.
        if (TextUtils.isEmpty(eventTag)) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715683031403L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    eventTag);
            // slotId and networkId are each added only when non-empty, so an event may carry one,
            // two or three fields.
            if (!TextUtils.isEmpty(slotId)) {
                jsonData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), slotId);
            }
            if (!TextUtils.isEmpty(networkId)) {
                jsonData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), networkId);
            }
            String eventKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            dispatchEvent(eventKey, jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过接口源上报固定内容的事件
     */
    public void reportInitEvent() {
        long startTime = System.currentTimeMillis();
        // Both fields are constants, so every call reports the same content.
        JSONObject initEventData = new JSONObject();
        try {
            initEventData.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            initEventData.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eventName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Sent through ApiSource.reportEvent directly, not through dispatchEvent, so it is never
        // put in pendingEvents. If a put above threw, the event is still sent with whatever fields
        // were already added.
        ServiceLocator.get(ApiSource.class).reportEvent(eventName,
                initEventData);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报两个字符串值
     *
     * @param str1 第一个值
     * @param str2 第二个值
     */
    public void reportTwoValues(String str1, String str2) {
        long startTime = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            // Both values are written without an emptiness check. A null argument removes that key
            // instead of storing a JSON null, so the event can arrive with fewer than two fields.
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), str1);
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eventName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Dispatched outside the try, so a JSONException from either put is only printed and the
        // partial object is still sent.
        dispatchEvent(eventName, eventData);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告展示数据，交给分析跟踪器处理
     */
    public void reportAdShow(TokenHolder adTokenHolder,
                             String adUnit,
                             String adType,
                             int adResponseCode,
                             @Nullable Map<String, Object> adData,
                             Map<String, Object> attributionData) {
        long startTime = System.currentTimeMillis();
        // Only forwards to AnalyticsTracker3.trackPageOneWithExtras. adData may be null; any
        // handling of attributionData happens in the tracker.
        AnalyticsTracker3.getInstance(context).trackPageOneWithExtras(adTokenHolder,
                adUnit,
                adType,
                adResponseCode,
                adData,
                attributionData);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报带两组附加数据的广告事件，交给分析跟踪器处理
     */
    public void reportAdEventWithExtras(TokenHolder tokenHolder,
                                        String adUnit,
                                        String adType,
                                        int code,
                                        @Nullable Map<String, Object> data,
                                        Map<String, Object> extraData) {
        long startTime = System.currentTimeMillis();
        // Only forwards to AnalyticsTracker3.trackPageSix with the same six arguments, in order;
        // nothing passes through dispatchEvent or the queue.
        AnalyticsTracker3.getInstance(context).trackPageSix(tokenHolder,
                adUnit,
                adType,
                code,
                data,
                extraData);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告点击数据，交给分析跟踪器处理
     *
     * @param networkCode 网络码
     * @param adTypeKey   广告类型键
     * @param adSlot      广告位置
     * @param clickCode   点击码
     * @param clickData   点击数据
     */
    public void reportAdClick(String networkCode,
                              String adTypeKey,
                              String adSlot,
                              int clickCode,
                              @Nullable Map<String, Object> clickData) {
        long startTime = System.currentTimeMillis();
        // Only forwards to AnalyticsTracker3.trackWithCode3. clickData may be null; this method
        // does not check the strings or the code.
        AnalyticsTracker3.getInstance(context).trackWithCode3(networkCode,
                adTypeKey,
                adSlot,
                clickCode,
                clickData);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告加载事件，交给分析跟踪器处理
     */
    public void reportAdLoad(TokenHolder loadTokenHolder,
                             String loadAdUnit,
                             String loadType,
                             int loadResponseCode,
                             @Nullable Map<String, Object> loadData) {
        long startTime = System.currentTimeMillis();
        // Only forwards to AnalyticsTracker3.trackPageZero with the load arguments unchanged.
        AnalyticsTracker3.getInstance(context).trackPageZero(loadTokenHolder,
                loadAdUnit,
                loadType,
                loadResponseCode,
                loadData);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告请求事件，交给分析跟踪器处理
     */
    public void reportAdRequest(TokenHolder requestTokenHolder,
                                String requestAdUnit,
                                String requestType,
                                int requestResponseCode,
                                @Nullable Map<String, Object> requestData) {
        long startTime = System.currentTimeMillis();
        // Only forwards to AnalyticsTracker3.trackPageOne; it has the same shape as reportAdLoad
        // but calls a different tracker method.
        AnalyticsTracker3.getInstance(context).trackPageOne(requestTokenHolder,
                requestAdUnit,
                requestType,
                requestResponseCode,
                requestData);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告的各项数据，附加 Map 中的所有键值
     *
     * @param responseCode    整数代码
     * @param tokenHolder     标记持有者
     * @param adSlotName      广告位的名称或ID
     * @param adInfo          其他广告相关信息
     * @param adRevenue       大于 0 时才写入
     * @param aggregatedData  附加键值，可为空
     */
    public void reportAdFullEvent(int responseCode,
                                  TokenHolder tokenHolder,
                                  String adSlotName,
                                  String adInfo,
                                  long adRevenue,
                                  Map<String, Object> aggregatedData) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), responseCode);
            // tokenHolder must be non-null. A NullPointerException here is not a JSONException, so
            // it escapes the catch and reaches the caller, and no event is dispatched.
            eventData.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    tokenHolder.getTokenValue());
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adSlotName);
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo);
            // The user info may be missing. In that case currentCity is null, and the put below
            // removes the key instead of writing a null.
            UserInfo userInfo = ServiceLocator.get(UserInfoProvider.class).getUserInfo();
            String currentCity = (userInfo != null) ? userInfo.getCurrentCity() : null;
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), currentCity);
            // Only a positive revenue is written, so 0 or -5 leaves the field out, while 1 is
            // recorded as 1.
            if (adRevenue > 0) {
                eventData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adRevenue);
            }
            // Extra entries are written after the fixed fields. A map key that matches one of the
            // decoded keys above overwrites that field. A value JSONObject rejects, such as
            // Double.NaN, throws JSONException and the whole event is dropped, because
            // dispatchEvent sits inside the try.
            if (aggregatedData != null) {
                for (Map.Entry<String, Object> entry : aggregatedData.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    eventData.put(key, value);
                }
            }
            String eventKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            dispatchEvent(eventKey, eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报一个整数和三个字符串，最后一个为空时不写入
     *
     * @param adNetworkId     整数值
     * @param referenceTag    第一个字符串
     * @param adSlotId        第二个字符串
     * @param responseCode    可选字符串
     */
    public void reportIntEvent(int adNetworkId,
                               String referenceTag,
                               String adSlotId,
                               String responseCode) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject intEventData = new JSONObject();
            // adNetworkId, referenceTag and adSlotId are always written, but a null string among
            // them removes its key rather than storing null.
            intEventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adNetworkId);
            intEventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    referenceTag);
            intEventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adSlotId);
            // responseCode is optional; null or "" leaves its field out.
            if (!TextUtils.isEmpty(responseCode)) {
                intEventData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), responseCode);
            }
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            dispatchEvent(eventName, intEventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报一个字符串和一个长整型值
     *
     * @param value      字符串值
     * @param parameter  长整型参数值
     */
    public void reportLongEvent(String value, long parameter) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject longEventData = new JSONObject();
            // The long is stored as a JSON number, not a string, so 0 or negative values are
            // written as they are.
            longEventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value);
            longEventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    parameter);
            // Because the dispatch is inside the try, a JSONException from either put means
            // nothing is sent.
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    longEventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报单个字符串事件数据
     *
     * @param eventValue  事件值
     */
    public void reportStringEvent(String eventValue) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject stringEventData = new JSONObject();
            // A single field; a null eventValue gives an event with an empty payload object, which
            // is still dispatched.
            stringEventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), stringEventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报单个字符串事件数据
     *
     * @param eventValue  事件值
     */
    public void reportSingleValue(String eventValue) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject stringEventData = new JSONObject();
            // Built the same way as reportStringEvent: one field and one dispatch. Its key and
            // event name come from their own decode calls.
            stringEventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), stringEventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置额外信息
     *
     * @param info 额外的信息字符串
     */
    public static void setExtraInfo(String info) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier value that was never used; only the latest value set before
        // reportEventWithExtra is attached.
        extraInfo = info;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报带额外信息的事件，额外信息只使用一次
     *
     * @param eventTag  事件标签
     */
    public void reportEventWithExtra(String eventTag) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventTag);
            // The value is attached once and then cleared. For example, setExtraInfo("a") followed
            // by two reportEventWithExtra calls attaches "a" only to the first event. An empty
            // string is skipped and left stored, not cleared.
            if (!TextUtils.isEmpty(extraInfo)) {
                eventData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), extraInfo);
                extraInfo = null;
            }
            String eventName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            dispatchEvent(eventName, eventData);
            // Like reportStringPair, the same eventData object is given to both dispatchEvent and
            // SingletonHolder.logEvent.
            SingletonHolder.getInstance()
                    .logEvent(context,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报命名事件
     *
     * @param eventName    事件名称
     * @param eventPayload 事件负载
     */
    public void reportNamedEvent(String eventName, JSONObject eventPayload) {
        long startTime = System.currentTimeMillis();
        try {
            // A caller-supplied payload is changed in place: the name field is added to the
            // caller's object, replacing any existing value under that key.
            JSONObject eventData = (eventPayload == null) ? new JSONObject() : eventPayload;
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventName);
            String eventKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            dispatchEvent(eventKey, eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报JSON事件
     *
     * @param eventType 事件类型
     * @param jsonData  JSON数据
     */
    public void reportJsonEvent(String eventType, JSONObject jsonData) {
        long startTime = System.currentTimeMillis();
        try {
            // Same pattern as reportNamedEvent: a non-null jsonData is the object that gets
            // changed and sent, so the caller sees the added type field.
            JSONObject eventData = (jsonData == null) ? new JSONObject() : jsonData;
            eventData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventType);
            String eventKey = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            dispatchEvent(eventKey, eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报Map事件
     *
     * @param eventKey    事件键
     * @param mapPayload  Map负载数据
     */
    public void reportMapEvent(String eventKey, Map<?, ?> mapPayload) {
        long startTime = System.currentTimeMillis();
        try {
            // Unlike the other report methods, the caller's eventKey is the event name itself. A
            // null map dispatches a null payload, and a non-null map is copied into a new
            // JSONObject.
            JSONObject jsonData = (mapPayload == null) ? null : new JSONObject(mapPayload);
            dispatchEvent(eventKey, jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报空事件
     */
    public void reportNullEvent() {
        long startTime = System.currentTimeMillis();
        String eventKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The event name is fixed and the payload is null, so whatever receives it must accept a
        // null JSONObject.
        dispatchEvent(eventKey, null);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送所有待发送的事件并刷新跟踪器
     * @param skip 为 true 时不做任何处理
     */
    public void flushEvents(boolean skip) {
        long startTime = System.currentTimeMillis();
        // With skip true the call does nothing at all: the queue stays as it is and EventTracker3
        // is not flushed.
        if (!skip) {
            if (pendingEvents != null) {
                // Events are replayed in the order they were queued. Each one goes back through
                // dispatchEvent, which checks the ApiSource switch again.
                for (PendingEvent pendingEvent : pendingEvents) {
                    dispatchEvent(pendingEvent.eventName, pendingEvent.payload);
                }
                // The list is cleared but kept, so later events reuse the same list object.
                pendingEvents.clear();
            }
            // Runs whenever skip is false, even if nothing was ever queued.
            EventTracker3.getInstance(context).flush();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715683031403L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 表示待发送的事件
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }

    /**
     * 向 JSON 字符串的嵌套对象中写入两个值
     *
     * @param originalJson 原始 JSON 字符串
     * @param key          写入的第一个值
     * @param value        写入的第二个值
     * @return 写入后的 JSON 字符串，解析失败时返回原字符串
     */
    public static String appendEventData(String originalJson, String key, String value) {
        // Static and uses no instance state, so it works before getInstance has been called.
        long startTime = System.currentTimeMillis();
        try {
            // A null or unparseable originalJson throws here, and the catch returns the input
            // unchanged.
            JSONObject jsonObject = new JSONObject(originalJson);

            // 取出嵌套对象，不存在时新建并放入
            JSONObject eventData = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject also returns null when the field exists but holds a non-object such as
            // a string or number. In that case the old value is replaced by a new empty object.
            if (eventData == null) {
                eventData = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
            }

            // Both writes go into the nested object, not the top level. Existing entries under
            // those keys are overwritten, and a null value removes its key.
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure hands back exactly the string that was passed in, so callers always get
            // a usable result.
            return originalJson;
        } finally {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715683031403L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
