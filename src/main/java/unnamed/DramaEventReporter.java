/*
 * Builds the property objects for drama-related analytics events and sends each one through the
 * Sensors Data SDK's shared instance. Every public reporter starts from buildBaseProperties with
 * its own state value. Some also merge the drama id and name through attachDramaInfo or add popup
 * and ad fields, and each then hands the object to track2. Static flags are shared across calls.
 * setRedpacketPrice only stores its value until onReady runs, onReady replays that stored value
 * once, and reset returns to the unready state. Each reporter catches JSONException itself, so a
 * failed event is dropped without reaching the caller.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剧场埋点上报类。
 * <p>职责：集中构造并上报剧场相关的业务事件，并在上报前合并通用属性
 *（如状态值、余额、层级）。</p>
 */
public class DramaEventReporter {

    /** 标记上报模块是否已经就绪（用于延迟上报红包额度）。 */
    private static AtomicBoolean isReady = new AtomicBoolean(false);

    /** 是否有待上报的红包额度 */
    private static AtomicBoolean hasPendingRedpacket = new AtomicBoolean(false);

    /** 模块未就绪时暂存的红包额度 */
    private static double pendingRedpacketPrice = 0d;

    /**
     * 上报状态值为 5 的事件，并附带剧集信息
     *
     * @param dramaItem 剧集信息
     */
    public static void reportDramaShow(DramaItem dramaItem) {
        // The nesting works because attachDramaInfo mutates and returns the same object that
        // buildBaseProperties created.
        try {
            track2(
                    attachDramaInfo(
                            buildBaseProperties(5, StringDecoder.decode(new byte[] {}, new byte[] {})),
                            dramaItem
                    )
            );
        } catch (JSONException e) {
        }
    }

    /**
     * 上报状态值为 1 的事件，并将模块标记为就绪
     */
    public static void onReady() {
        try {
            track2(buildBaseProperties(1, StringDecoder.decode(new byte[] {}, new byte[] {})));
        } catch (JSONException e) {
        }
        // The flag is raised after the state 1 event is tracked, so that event comes before any
        // replayed price. It must be raised before the replay below, or setRedpacketPrice would
        // just store the price again.
        isReady.set(true);
        // 如果存在延迟设置的红包额度，并发安全地消费一次
        if (hasPendingRedpacket.compareAndSet(true, false)) {
            // The replay goes back through setRedpacketPrice, which now sees the ready flag and
            // tracks a state 4 event. For example, setRedpacketPrice(2.5) before onReady stores
            // 2.5, and onReady then sends state 1 followed by state 4 with 2.5.
            setRedpacketPrice(pendingRedpacketPrice);
        }
    }

    /**
     * 上报状态值为 2 的事件
     */
    public static void reportStateTwo() {
        try {
            track2(buildBaseProperties(2, StringDecoder.decode(new byte[] {}, new byte[] {})));
        } catch (JSONException e) {
        }
    }

    /**
     * 上报红包额度（状态值 4）；未就绪时先暂存
     *
     * @param price 额度值
     */
    public static void setRedpacketPrice(double price) {
        // 未就绪则暂存，待就绪后回放
        if (!isReady.get()) {
            // Only the latest value survives. Calls with 1.0 and then 3.0 before ready replay only
            // 3.0.
            pendingRedpacketPrice = price;
            // The price is written before the pending flag is raised, and onReady reads the price
            // only after clearing that flag.
            hasPendingRedpacket.set(true);
            return;
        }
        try {
            // Once ready, the price is added on top of the base fields and sent right away, with
            // nothing stored.
            JSONObject properties = buildBaseProperties(4, StringDecoder.decode(new byte[] {}, new byte[] {}));
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), price);
            track2(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 上报状态值为 14 的事件
     */
    public static void reportStateFourteen() {
        try {
            track2(buildBaseProperties(14, StringDecoder.decode(new byte[] {}, new byte[] {})));
        } catch (JSONException e) {
        }
    }

    /**
     * 上报状态值为 11 的事件
     */
    public static void reportStateEleven() {
        try {
            track2(buildBaseProperties(11, StringDecoder.decode(new byte[] {}, new byte[] {})));
        } catch (JSONException e) {
        }
    }

    /**
     * 上报状态值为 13 的事件
     */
    public static void reportDramaClose() {
        try {
            track2(buildBaseProperties(13, StringDecoder.decode(new byte[] {}, new byte[] {})));
        } catch (JSONException e) {
        }
    }

    /**
     * 上报状态值为 3 的事件，并附带剧集信息
     *
     * @param dramaItem 剧集信息
     */
    public static void reportDramaClick(DramaItem dramaItem) {
        try {
            // Same shape as reportDramaShow with state 3. A null dramaItem sends only the base
            // fields.
            JSONObject properties = buildBaseProperties(3, StringDecoder.decode(new byte[] {}, new byte[] {}));
            attachDramaInfo(properties, dramaItem);
            track2(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹窗展示上报（状态值 50）
     *
     * @param popName   弹窗名称
     * @param dramaItem 剧集信息
     */
    public static void reportPopShow(String popName, DramaItem dramaItem) {
        try {
            // The popup name is put after the drama fields, so a popup event without a drama still
            // carries the name.
            JSONObject properties = buildBaseProperties(50, StringDecoder.decode(new byte[] {}, new byte[] {}));
            attachDramaInfo(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            track2(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹窗按钮点击上报（状态值 51）
     *
     * @param popName   弹窗名称
     * @param popButton 按钮名称
     * @param dramaItem 剧集信息
     */
    public static void reportPopClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(51, StringDecoder.decode(new byte[] {}, new byte[] {}));
            attachDramaInfo(properties, dramaItem);
            // With org.json, put with a null value removes the key, so a null popName or popButton
            // leaves that field out.
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popName);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), popButton);
            track2(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 重置状态
     */
    public static void reset() {
        // After reset, setRedpacketPrice stores values again until the next onReady, and any
        // pending price is discarded rather than replayed.
        isReady.set(false);
        hasPendingRedpacket.set(false);
        pendingRedpacketPrice = 0d;
    }

    /**
     * 广告关闭上报（状态值 12），附带换算后的操作耗时
     *
     * @param adposId        广告位ID
     * @param adCloseState   关闭状态
     * @param actionTimeMiss 操作耗时
     */
    public static void reportAdClose(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[] {}, new byte[] {}));
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adposId);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adCloseState);
            // actionTimeMiss is turned into text, divided by a decoded divisor through
            // DecimalUtils with a scale argument of 1, and the result is formatted before it is
            // stored as a field.
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DecimalUtils.formatNumberString(
                    DecimalUtils.divideStringsScaled(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[] {}, new byte[] {}), 1)
            ));
            track2(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 广告关闭上报（状态值 12，不含耗时）
     *
     * @param adposId      广告位ID
     * @param adCloseState 关闭状态
     */
    public static void reportAdSimple(String adposId, String adCloseState) {
        try {
            // Uses the same state 12 and the same two ad fields as reportAdClose but adds no
            // duration field.
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[] {}, new byte[] {}));
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adposId);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adCloseState);
            track2(properties);
        } catch (JSONException e) {
        }
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 统一事件发送入口；开关打开时拼接格式化后的属性文本
     *
     * @param properties 事件属性
     */
    private static void track2(final JSONObject properties) {
        // Every event, whatever its state value, goes out under the one decoded event name, with
        // the state carried inside the properties.
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                properties
        );
        if (FeatureFlags.getAutoRestore()) {
            String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
            String msg = StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 构造事件基础属性（状态值、状态文案、余额、层级等）
     *
     * @param stateValue 状态码
     * @param stateText  状态描述
     * @return 组装后的属性
     * @throws JSONException 序列化异常
     */
    private static JSONObject buildBaseProperties(int stateValue, String stateText) throws JSONException {
        // A new object per call means events never share mutable property state.
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), stateText);
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), stateValue);
        // The AppPrefs value-changed flag is attached to every event.
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppPrefs.getInstance().isValueChanged());
        DataCenter.Companion dataCenter = DataCenter.Companion;
        // 缓存中存在余额信息时才附带余额字段
        UserInfo3 dramaIndex = dataCenter.getInstance().getDramaIndexByCache();
        // The balance is added only when the cached index and its balanceInfo are both present.
        // Otherwise the key is absent rather than zero.
        if (dramaIndex != null) {
            UserInfo3.BalanceInfo balanceInfo = dramaIndex.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), balance);
            }
        }
        int level = dataCenter.getInstance().getStoredLevel();
        // Only positive levels are sent. A level of 3 is included, while 0 or a negative value
        // leaves the field out.
        if (level > 0) {
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), level);
        }
        return properties;
    }

    /**
     * 将剧集信息合并到事件属性，仅在属性与 {@link DramaItem} 均非空时执行
     *
     * @param properties 事件属性 JSON 对象
     * @param dramaItem  剧集对象
     * @return 注入剧集信息后的属性对象
     */
    private static JSONObject attachDramaInfo(JSONObject properties, DramaItem dramaItem) throws JSONException {
        // When either argument is null, the input is returned unchanged. Callers may chain on the
        // result or ignore it, since it is the same reference.
        if (dramaItem != null && properties != null) {
            // String.valueOf sends the id in its text form whatever type getDramaId returns, so a
            // numeric 1024 is sent as "1024".
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(dramaItem.getDramaId()));
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dramaItem.getDramaName());
        }
        return properties;
    }
}
