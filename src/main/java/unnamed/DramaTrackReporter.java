/*
 * Builds analytics event properties for drama items and sends them through the Sensors Data
 * Android SDK. Each public track or report method calls buildEventProperties with a numeric event
 * id and a decoded event name, adds its own event-specific keys, and then hands the object to
 * sendToSensors. buildEventProperties starts from buildItemProperties, which copies item fields
 * and user figures read from the DataCenter singleton, and then adds the event name, id, module
 * name, position and search keywords. Track50Data and Track51Data carry the popup parameters for
 * reportTrack50 and reportTrack51. No state is kept between calls, and each event gets a fresh
 * JSONObject.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据上报管理类
 */
public class DramaTrackReporter {
    /**
     * 进入
     */
    public static void trackEnter(DramaItem item, String moduleName, int position) {
        // Every put can throw JSONException. If one does, control jumps to the empty catch, the
        // event is not sent and the caller sees no error. This call uses event id 1 with a null
        // search keyword, and Android's JSONObject.put removes the mapping for a null value, so
        // the keywords key is simply absent.
        try {
            JSONObject dataJsonObject = buildEventProperties(
                    1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, position,
                    null, item
            );
            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 进入页面
     */
    public static void trackEnterPage(DramaItem item, String moduleName, int position) {
        // Same shape as trackEnter but with event id 2. It also passes null search keywords, so
        // that key is left out of the event.
        try {
            JSONObject dataJsonObject = buildEventProperties(
                    2,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, null, item);

            sendToSensors(dataJsonObject);


        } catch (JSONException e) {

        }
    }

    /**
     * 点击item内标签（剧集）
     */
    public static void trackItemTag(DramaItem item, String moduleName, int position, String searchKeywords) {
        // Event id 5 is built with the common properties first, and the episode index is added
        // afterwards.
        try {
            JSONObject dataJsonObject = buildEventProperties(5,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, position,
                    searchKeywords, item);

            // This line reads item directly. The common builder tolerates a null item, but this
            // method needs a non-null one: a null item throws NullPointerException, which the
            // JSONException handler does not catch.
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.localIndex);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 播放
     */
    public static void trackPlay(DramaItem item, String moduleName, int position, String searchKeywords) {
        try {
            // Event id 3 carries only the common properties and adds no keys of its own.
            JSONObject dataJsonObject = buildEventProperties(3,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, position, searchKeywords, item);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 浏览时长
     */
    public static void trackViewTime(DramaItem item, String moduleName, int position, String searchKeywords, long viewTime) {
        try {
            JSONObject dataJsonObject = buildEventProperties(
                    4,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, position,
                    searchKeywords, item
            );

            // viewTime is stored as the long it was given. No unit conversion happens here, so the
            // caller decides the unit.
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 退出
     */
    public static void trackQuit(DramaItem item, String moduleName, int position, String searchKeywords, String quitState) {
        try {
            JSONObject dataJsonObject = buildEventProperties(
                    52,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, position,
                    searchKeywords, item
            );

            // quitState is stored unchanged for event id 52. If it is null, the put removes the
            // key, so the event goes out without it.
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);

            sendToSensors(dataJsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 分享
     */
    public static void trackShare(DramaItem item, String moduleName, int position, String searchKeywords) {
        try {
            // Event id 8 carries only the common properties.
            JSONObject dataJsonObject = buildEventProperties(
                    8,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 影票余额信息
     */
    public static void trackTicketBalance(DramaItem item, String moduleName, int position, String searchKeywords, UserProfile movieTicketBalanceBean) {
        try {
            JSONObject dataJsonObject = buildEventProperties(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, position, searchKeywords, item);

            // A null profile sends the event with only the common properties. Each of the three
            // award fields uses -1 to mean not present. For example, awardMovieTicket 3 with
            // awardBalance -1 and awardExp -1 adds only the ticket key.
            if (movieTicketBalanceBean != null) {
                if (movieTicketBalanceBean.awardMovieTicket != -1) {
                    dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardMovieTicket);
                }

                if (movieTicketBalanceBean.awardBalance != -1) {
                    dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardBalance);
                }

                if (movieTicketBalanceBean.awardExp != -1) {
                    dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardExp);
                }
            }

            sendToSensors(dataJsonObject);

        } catch (JSONException e) {

        }

    }

    /**
     * Sends event id 50 with just the popup name. trackPopupAd and reportTrack50 send the same id
     * with more keys, so all three produce one event id with different property sets.
     */
    public static void trackPopup(DramaItem item, String moduleName, int position, String searchKeywords, String popName) {
        try {
            JSONObject dataJsonObject = buildEventProperties(
                    50,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );

            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 弹窗展示后的数据上报
     * @param position 第几个
     * @param popName 弹窗名称
     * @param ecpm 广告ecpm
     */
    public static void trackPopupAd(DramaItem item, String moduleName, int position,
                                    String searchKeywords, String popName, String ecpm) {
        try {
            // Event id 50 as in trackPopup, with the ecpm string added after the popup name.
            JSONObject dataJsonObject = buildEventProperties(
                    50,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );

            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);

            // Unlike reportTrack50, ecpm is put here without a TextUtils.isEmpty check. Only a
            // null ecpm leaves the key out.
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 弹窗数据统一上报，ecpm 为空时不上报该字段
     * @param track50Data 弹窗相关参数
     */
    public static void reportTrack50(Track50Data track50Data) {
        // All fields are read from track50Data before any JSON work. A null argument therefore
        // throws NullPointerException here, outside what the JSONException handler catches.
        try {
            String moduleName = track50Data.moduleName;
            int position = track50Data.moduleOrder;
            String searchKeywords = track50Data.searchKeywords;
            DramaItem item = track50Data.dramaItem;
            String popName = track50Data.popName;
            String ecpm = track50Data.ecpm;
            boolean popEnabled = track50Data.popEnabled;
            int popStyle = track50Data.popStyle;

            JSONObject dataJsonObject = buildEventProperties(
                    50,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );

            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // TextUtils.isEmpty is true for both null and zero-length text, so either leaves the
            // ecpm key out. popEnabled and popStyle are primitives and are always added, including
            // false and 0.
            if (!TextUtils.isEmpty(ecpm)) {
               dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            }
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popEnabled);
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popStyle);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Mirrors reportTrack50 with event id 51 and one extra key, the popup button. ecpm gets the
     * same emptiness check as in reportTrack50.
     */
    public static void reportTrack51(Track51Data track51Data) {
        try {
            String moduleName = track51Data.moduleName;
            int position = track51Data.moduleOrder;
            String searchKeywords = track51Data.searchKeywords;
            DramaItem item = track51Data.dramaItem;
            String popName = track51Data.popName;
            String ecpm = track51Data.ecpm;
            boolean popEnabled = track51Data.popEnabled;
            int popStyle = track51Data.popStyle;
            String popButton = track51Data.popButton;

            JSONObject dataJsonObject = buildEventProperties(
                    51,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );

            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // A popButton that was never set, as after the copying constructor, is null and so
            // leaves its key out of the event.
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);

            if (!TextUtils.isEmpty(ecpm)) {
                dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            }
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popEnabled);
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popStyle);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * 弹窗上报相关参数的封装
     */
    public static class Track50Data {
        /**
         *名称
         */
        public String moduleName;

        /**
         * 集合中第几个
         */
        public int moduleOrder;

        /**
         * 搜索关键字
         */
        public String searchKeywords;

        /**
         * 电影 实例
         */
        public DramaItem dramaItem;

        /**
         * 弹窗名称
         */
        public String popName;

        /**
         * 广告ecpm
         */
        public String ecpm;

        /**
         * 弹窗是否开启
         */
        public boolean popEnabled;

        /**
         * 弹窗显示类型
         */
        public int popStyle;
    }

    /**
     * Adds the button name to the popup fields so that one holder can feed reportTrack51.
     */
    public static class Track51Data extends Track50Data {
        /**
         * 按钮名称
         */
        public String popButton;

        /**
         * Copies each of the eight inherited fields by assignment, so the DramaItem reference is
         * shared with the source rather than duplicated. popButton starts null, and the caller
         * must set it before reporting if the button key is wanted.
         */
        public Track51Data(Track50Data track50Data) {
            this.dramaItem = track50Data.dramaItem;
            this.moduleName = track50Data.moduleName;
            this.moduleOrder = track50Data.moduleOrder;
            this.searchKeywords = track50Data.searchKeywords;
            this.popName = track50Data.popName;
            this.ecpm = track50Data.ecpm;
            this.popEnabled = track50Data.popEnabled;
            this.popStyle = track50Data.popStyle;
        }
    }

    /**
     * 点击确定按钮（弹窗）
     * @param position 第几个
     * @param popName 弹窗名称
     * @param popButton 按钮名称
     */
    public static void trackPopupClick(DramaItem item, String moduleName, int position, String searchKeywords, String popName, String popButton) {
        try {
            // Event id 51 without ecpm, popEnabled or popStyle. trackPopupEcpm adds ecpm, and
            // reportTrack51 adds all three.
            JSONObject dataJsonObject = buildEventProperties(
                    51,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );

            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 点击弹窗按钮时附带ecpm的数据上报
     *
     * @param position       第几个
     * @param popName        弹窗名称
     * @param popButton      按钮名称
     * @param ecpm           广告ecpm
     */
    public static void trackPopupEcpm(DramaItem item, String moduleName, int position, String searchKeywords, String popName, String popButton, String ecpm) {
        try {
            // Same keys as trackPopupClick plus ecpm. Here ecpm is put without the emptiness check
            // that reportTrack51 applies.
            JSONObject dataJsonObject = buildEventProperties(
                    51,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );

            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);

            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 广告ecpm上报
     * @param position 第几个元素
     * @param searchKeywords 搜索词
     * @param adEcpm 广告ecpm
     */
    public static void trackAdEcpm(DramaItem item, String moduleName, int position, String searchKeywords, double adEcpm) {
        try {
            JSONObject dataJsonObject = buildEventProperties(
                    9,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );

            // adEcpm is a double, and org.json rejects NaN and infinite values with JSONException.
            // Such a value therefore drops the whole event silently through the empty catch.
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEcpm);

            sendToSensors(dataJsonObject);

        } catch (JSONException e) {

        }
    }

    /**
     * 领取红包
     * @param position 第几个元素
     * @param searchKeywords 搜索词
     * @param floatingRedpacketType 悬浮红包类型
     * @param redpacketPrice 红包金额
     */
    public static void trackRedpacketClick(DramaItem item, String moduleName, int position,
                                           String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        try {
            JSONObject dataJsonObject = buildEventProperties(
                    7,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );

            // For event id 7, the price and the floating type are both strings and are stored
            // unconverted. A null value leaves its key out.
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            dataJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);

            sendToSensors(dataJsonObject);

        } catch (JSONException e) {

        }
    }

    public static void trackSearchEvent(DramaItem item, String moduleName, int position, String searchKeywords) {
        try {
            // Event ids 53, 54, 56, 57, 58 and 59, in this and the next five methods, differ only
            // in id and decoded name. None of them adds keys of its own.
            JSONObject dataJsonObject = buildEventProperties(
                    53,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );
            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    public static void trackNotice(DramaItem item, String moduleName, int position, String searchKeywords) {
        try {
            // Event id 54, common properties only.
            JSONObject dataJsonObject = buildEventProperties(
                    54,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );
            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    public static void trackGenericEvent(DramaItem item, String moduleName, int position, String searchKeywords) {
        try {
            // Event id 56, common properties only.
            JSONObject dataJsonObject = buildEventProperties(
                    56,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );
            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    public static void trackDownload(DramaItem item, String moduleName, int position, String searchKeywords) {
        try {
            // Event id 57, common properties only.
            JSONObject dataJsonObject = buildEventProperties(
                    57,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );
            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }
    public static void trackCardExposure(DramaItem item, String moduleName, int position, String searchKeywords) {
        try {
            // Event id 58, common properties only.
            JSONObject dataJsonObject = buildEventProperties(
                    58,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );
            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    public static void trackCollect(DramaItem item, String moduleName, int position, String searchKeywords) {
        try {
            // Event id 59, common properties only.
            JSONObject dataJsonObject = buildEventProperties(
                    59,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, position, searchKeywords, item
            );
            sendToSensors(dataJsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * 填充公共属性
     */
    private static JSONObject buildEventProperties(int eventId, String eventName,
                                                   String moduleName,
                                                   int position, String searchKeywords,
                                                   DramaItem item) throws JSONException {
        // Item properties are filled first and the common keys after. If a common key matched an
        // item key, the later put would replace the item value. The same holds for the keys each
        // caller puts after this returns.
        JSONObject jsonObject = buildItemProperties(item);

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);

       return jsonObject;
    }

    /**
     * 填充 item 相关参数
     */
    private static JSONObject buildItemProperties(DramaItem item) throws JSONException {
        // A null item returns an empty object before anything else runs. The item fields are then
        // left out of the event, and so are the DataCenter values below: the ticket, balance,
        // level, index and stored-level figures.
        JSONObject jsonObject = new JSONObject();
        if (item == null) {
            return jsonObject;
        }

        // 电影ID
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDramaId() + "");
        // 电影名称
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDramaName());
        // 电影标签
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDramaTag());

        // The extra info is added only when the gzdpDrama field is set, although the value itself
        // comes from getExtraInfo.
        if (item.gzdpDrama != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    item.getExtraInfo());
        }

        // 播放第几集
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                item.getCurrentEpisode());

        // 电视剧来源
        if (item.dramaSourceType == 1) {
            // dramaSourceType selects one of three fixed decoded values for the source key. A type
            // other than 1, 2 or 3 adds no source key at all.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (item.dramaSourceType == 2) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (item.dramaSourceType == 3) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // When the cached user data is null, this whole block is skipped. That includes the
        // finished-episode count, the highest finished episode and the local title, even though
        // those come from the item.
        UserInfo3 cacheData = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (cacheData != null) {
            // 数据存在，处理起来
            int userMovieTicket = cacheData.currMovieTicket;
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userMovieTicket);

            UserInfo3.BalanceInfo balanceInfo = cacheData.balanceInfo;
            if (balanceInfo != null) {
                double userBalance = balanceInfo.balance;
                // The balance is passed through DecimalUtils.formatDecimal before being stored,
                // and it is added only when balanceInfo is present.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatDecimal(userBalance));
            }

            if (cacheData.userStatisticalData != null) {
                // Drama and watch counts are added only when the statistics object exists.
                // Experience and level below are added whenever the cache exists.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheData.userStatisticalData.dramaCount);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheData.userStatisticalData.watchCount);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheData.userExp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheData.userLevel);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.countFinishedEpisodes());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getMaxFinishedEpisode());
            String localTitle = item.localTitle;
            // A null or empty local title adds no key.
            if (!TextUtils.isEmpty(localTitle)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localTitle);
            }

        }

        // Unlike the cached figures, the index and the stored level are read on every call with a
        // non-null item, whatever the cache holds. Each is added only when greater than zero, so 0
        // or a negative value leaves its key out.
        int dramaIndex = DataCenter.Companion.getInstance().getDramaIndex(item);
        if (dramaIndex > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndex);
        }

        int watchedTvNum = DataCenter.Companion.getInstance().getStoredLevel();
        if (watchedTvNum > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), watchedTvNum);
        }

        return jsonObject;
    }

    /**
     *
     * @param jsonObject data内容
     */
    private static void sendToSensors(final JSONObject jsonObject) {
        // SensorsDataAPI.sharedInstance returns the SDK singleton, and track records one event
        // under a decoded event name with the built object as its properties.
        SensorsDataAPI sensorsDataAPI =  SensorsDataAPI.sharedInstance();
        sensorsDataAPI.track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (FeatureFlags.getAutoRestore()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }
}
