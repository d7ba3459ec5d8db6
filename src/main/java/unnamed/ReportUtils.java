/*
 * Static helpers that build and merge JSON payloads for AnalyticsReporter2. reportAppInfo sends
 * its object straight through report. reportJson and reportDeviceInfo pass theirs to
 * mergeIntoStore. copyJsonInto and mergeJsonIgnoreCase combine two objects in place, and the
 * select helpers choose between two ints by a code. Each method times itself with
 * System.currentTimeMillis and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {
    /**
     * Returns arg_c unless arg_a is 0 or 2, in which case it returns arg_b. For example, (1, 10,
     * 20) gives 20 and (2, 10, 20) gives 10.
     */
    public static int selectIfNotZeroOrTwo(int arg_a, int arg_b, int arg_c) {
        long startTime = System.currentTimeMillis();
 
        int selectedValue;
        if (arg_a != 0x0000 && arg_a != 0x0002) {
            selectedValue = arg_c;
        } else {
            selectedValue = arg_b;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683031128L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return selectedValue;
    }

    /**
     * Mirror of selectIfNotZeroOrTwo with the last two arguments swapped: (0, 10, 20) gives 20 and
     * (5, 10, 20) gives 10.
     */
    public static int selectIfZeroOrTwo(int arg_a, int arg_b, int arg_c) {
        long startTime = System.currentTimeMillis();
 
        int selectedValue;
        if (arg_a == 0x0000 || arg_a == 0x0002) {
            selectedValue = arg_c;
        } else {
            selectedValue = arg_b;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683031128L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return selectedValue;
    }


    /**
     * Puts every key of from into destination, replacing any entry with exactly the same key; keys
     * that differ only in case are both kept.
     */
    public static void copyJsonInto(JSONObject from, JSONObject destination) {
        long startTime = System.currentTimeMillis();
 
        // A null source leaves destination untouched and returns early.
        if (from == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683031128L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        // Any exception, including a null destination, ends the copy silently, and keys already
        // copied stay in destination.
        try {
            Iterator<String> iteGet = from.keys();

            // 循环读取
            while (iteGet.hasNext()) {
                String key = iteGet.next();

                destination.put(key, from.get(key));
            }

        } catch (Exception e) { }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683031128L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
    }

    /**
     * Merges data into allReportData so that an incoming key replaces an existing key that differs
     * only in case. For example, {"UserId":1} merged with {"userid":2} becomes {"userid":2},
     * keeping the incoming spelling.
     */
    public static void mergeJsonIgnoreCase(JSONObject data, JSONObject allReportData) {
        long startTime = System.currentTimeMillis();
 
        try {
            // 获取该json obj中的迭代对象
            Iterator<String> iteGet = data.keys();

            // 循环读取
            while (iteGet.hasNext()) {
                // 获取当前key值	并获取相应的值
                String key = iteGet.next();

                // 查询下自身是否有这个值
                Iterator<String> iterator = allReportData.keys();
                // For each incoming key, the existing keys are scanned for the first match,
                // compared after lower-casing both sides.
                while (iterator.hasNext()) {
                    String previousKey = iterator.next();
                    // An empty incoming key skips the scan and is simply put.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(previousKey.toLowerCase())) {
                        // 命中了
                        allReportData.remove(previousKey);
                        // The scan stops right after removing a key, so the key iterator is not
                        // advanced after the object has changed. It also means only one
                        // case-variant is removed, so a second variant already present survives.
                        break;
                    }
                }

                // data.get throws for a null key value, and the catch below then leaves the merge
                // half done.
                Object value = data.get(key);
                allReportData.put(key, value);
            }

        } catch (Exception e) { }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683031128L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
    }

    public static void reportJson(JSONObject main) {
        long startTime = System.currentTimeMillis();
 
        // Hands the whole object to the shared AnalyticsReporter2 instance without copying or
        // checking it here.
        AnalyticsReporter2.getInstance().mergeIntoStore(main);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683031128L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
    }

    /**
     * Reads Build.MANUFACTURER, replaces null with a fixed decoded default, and otherwise trims
     * it.
     */
    public static String getNormalizedManufacturer() {
        long startTime = System.currentTimeMillis();
 
        String deviceType = Build.MANUFACTURER;
        if (deviceType == null) {
            deviceType = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            deviceType = deviceType.trim();
        }

        try {
            // An empty name is returned as is, without the mapping below.
            if (TextUtils.isEmpty(deviceType)) {
                // 空的
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715683031128L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return deviceType;
            }

            // Compared case-insensitively against three fixed names, and the first match is
            // replaced by its paired value; unmatched names are returned trimmed.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(deviceType)) {
                deviceType = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(deviceType)) {
                deviceType = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(deviceType)) {
                deviceType = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        } catch (Exception e) { }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683031128L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return deviceType;
    }

    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
 
        // 上报应用信息
        JSONObject json = null;
        // If any put throws JSONException, the report call is skipped, so nothing partial is sent.
        try {
            json = new JSONObject();
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getAppToken());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getAppId());
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppUtils.getAppName());

            AnalyticsReporter2.getInstance().report(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683031128L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
    }

    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
 
        // App token and id are each written twice, under whatever keys the separate decode calls
        // give, together with the version code and the platform SDK level.
        JSONObject mainJson = new JSONObject();
        try {
            mainJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getAppToken());
            mainJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getAppToken());
            mainJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getAppId());
            mainJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getAppId());
            mainJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppUtils.getAppVersionCode());
            mainJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.VERSION.SDK_INT);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a JSONException, so a partly filled object is still merged into the
        // store.
        AnalyticsReporter2.getInstance().mergeIntoStore(mainJson);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683031128L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
    }

}
