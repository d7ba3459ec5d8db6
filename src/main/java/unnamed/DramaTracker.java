/*
 * Builds JSON property sets for membership purchase and popup events and sends each through the
 * analytics SDK under one event name. Every public track method starts from buildProperties, which
 * fills price, period, pay-count, merchant and launch-count fields from a goods item when one is
 * given. The method then adds its own integer action code and a paired string, optional page entry
 * and detail, and hands the object to track3. A JSONException from any put ends that method
 * silently, so nothing is sent for that event.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaTracker {

    /**
     * Key that putPageEntry uses for the page entry in every event's properties.
     */
    public static final String PAGE_KEY =
            StringDecoder.decode(
                    new byte[] {}, new byte[] {});

    /**
     * Sends action code 54; with null goods the base object holds only the launch count before the
     * popup fields are added.
     */
    public static void trackPopButtonClick(String activityPageEntry, String popName,
                                           String popButton) {
        try {
            JSONObject properties = buildProperties(null);
            // Action code key; each track method stores a different integer here, for example 54
            // in this method and 2 in trackPurchaseEvent2.
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    54);
            properties
                    .put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
            properties
                    .put(StringDecoder.decode(new byte[] {},
                            new byte[] {}), popName);
            properties
                    .put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            popButton);
            // Added after the event-specific fields and skipped when the entry is null or empty.
            putPageEntry(properties, activityPageEntry);
            track3(properties);
        } catch (JSONException e) {
        }
    }

    private static void putPageEntry(JSONObject properties, String activityPageEntry)
            throws JSONException {
        // Both checks guard the put, so a null object or an empty entry is a no-op rather than an
        // error.
        if (properties != null && !TextUtils.isEmpty(activityPageEntry)) {
            properties.put(PAGE_KEY, activityPageEntry);
        }
    }

    /**
     * Action code 2 with all goods-derived fields from buildProperties.
     */
    public static void trackPurchaseEvent2(String activityPageEntry,
                                           UserInfo3.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    2);
            properties
                    .put(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
            putPageEntry(properties, activityPageEntry);
            track3(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Action code 55, with no goods fields.
     */
    public static void trackPageAction55(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    55);
            properties
                    .put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
            putPageEntry(properties, activityPageEntry);
            track3(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Action code 51, with no goods fields.
     */
    public static void trackPageAction51(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    51);
            properties
                    .put(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
            putPageEntry(properties, activityPageEntry);
            track3(properties);
        } catch (JSONException e) {
        }
    }

    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail)
            throws JSONException {
        // Detail key is written only for a non-empty value; otherwise the event carries no such
        // key.
        if (properties != null && !TextUtils.isEmpty(supplierReturnDetail)) {
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    supplierReturnDetail);
        }
    }

    /**
     * Action code 4 with goods fields. The page entry is added before the supplier detail, and
     * both are optional.
     */
    public static void trackPurchaseResult(String activityPageEntry,
                                           UserInfo3.MemberInfo.MemberGoods goodConfig,
                                           String supplierReturnDetail) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    4);
            properties
                    .put(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
            putPageEntry(properties, activityPageEntry);
            putSupplierReturnDetail(properties, supplierReturnDetail);
            track3(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Action code 53. popName is put unconditionally, and org.json drops the key when the value is
     * null.
     */
    public static void trackPopEvent(String activityPageEntry, String popName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    53);
            properties
                    .put(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
            properties
                    .put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            popName);
            putPageEntry(properties, activityPageEntry);
            track3(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Action code 3 with goods fields, built the same way as the code 2 and code 4 purchase
     * events.
     */
    public static void trackPurchaseEvent3(String activityPageEntry,
                                           UserInfo3.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    3);
            properties
                    .put(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
            putPageEntry(properties, activityPageEntry);
            track3(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Action code 1, with no goods fields.
     */
    public static void trackPageAction1(String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties
                    .put(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
            properties
                    .put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
            putPageEntry(properties, activityPageEntry);
            track3(properties);
        } catch (JSONException e) {
        }
    }


    /**
     * With null goods, the result holds only the launch count. Each string price field is stored
     * as a BigDecimal only when it is non-empty and parses; a bad number prints a stack trace and
     * skips just that key, and the rest still fill.
     */
    public static JSONObject buildProperties(UserInfo3.MemberInfo.MemberGoods goodConfig)
            throws JSONException {
        JSONObject properties = new JSONObject();
        if (goodConfig != null) {
            if (!TextUtils.isEmpty(goodConfig.firstPrice)) {
                try {
                    BigDecimal price = new BigDecimal(goodConfig.firstPrice);
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Stays 0 if the division throws. For example, periodPrice 100 with type 2 gives
            // 100/24 = 4.1666…, which HALF_UP makes 4.17; any other type stores periodPrice
            // unchanged.
            double period_price = 0;
            // for period type 2 the period price is divided by 24, rounded to 2 places
            if (goodConfig.firstPeriodType == 2) {
                try {
                    period_price = new BigDecimal(goodConfig.periodPrice)
                            .divide(new BigDecimal(24), 2, RoundingMode.HALF_UP)
                            .doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                period_price = goodConfig.periodPrice;
            }
            properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    period_price);
            if (!TextUtils.isEmpty(goodConfig.unitPrice)) {
                try {
                    BigDecimal price = new BigDecimal(goodConfig.unitPrice);
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(goodConfig.timeliness)) {
                try {
                    BigDecimal price = new BigDecimal(goodConfig.timeliness);
                    properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Pay count comes from the current member info held by the shared data center; the key
            // is absent when there is none.
            UserInfo3.MemberInfo.UserMemberInfo info =
                    DataCenter.Companion.getInstance().getCurrentMemberInfo();
            if (info != null) {
                properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        info.payTimes);
            }

            // Put without an emptiness check, unlike the merchant fields below, so an empty name
            // is still sent while null removes the key.
            properties.put(StringDecoder.decode(
                    new byte[] {}, new byte[] {}),
                    goodConfig.commodityName);

            // The merchant id and the subject name below are each added only when non-empty.
            if (!TextUtils.isEmpty(goodConfig.mchid)) {
                properties.put(StringDecoder.decode(
                        new byte[] {}, new byte[] {}),
                        goodConfig.mchid);
            }
            if (!TextUtils.isEmpty(goodConfig.merchantSubjectName)) {
                properties.put(StringDecoder.decode(
                        new byte[] {}, new byte[] {}),
                        goodConfig.merchantSubjectName);
            }
        }
        // Added whether or not goods were given, so every event carries the launch count.
        properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                AppStatsStore.INSTANCE.getLaunchCount());
        return properties;
    }


    /**
     * Sends every event under the same decoded event name, whatever action code the properties
     * hold.
     */
    private static void track3(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}),
                properties);
        // When the flag is on, the properties are also formatted as indented JSON into a local
        // string, after the event has already been sent.
        if (FeatureFlags.getAutoRestore()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String log = StringDecoder.decode(new byte[] {}, new byte[] {})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

}
