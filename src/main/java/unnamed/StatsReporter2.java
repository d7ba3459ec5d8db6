/*
 * Static helpers that each fill a fresh JSONObject with int codes, and sometimes the user id, then
 * pass it to EventReporter4.dispatchReport under an event name from StringDecoder. The nested
 * interfaces hold key strings, decoded once when each interface is first used, and plain int codes
 * for callers. A JSONException while filling is printed and the partly filled object is still
 * dispatched. Like the other helpers, each method times itself and prints the elapsed time only
 * above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Java类，用于上报统计数据
public class StatsReporter2 {

    public static void reportPairFirst(int parameter1, int parameter2) {
        long startTime = System.currentTimeMillis();
 
        JSONObject jsonObject = new JSONObject();


        try {
            // parameter2 is stored before parameter1; the order only affects the order of the
            // serialized fields, not lookups.
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), parameter2);
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), parameter1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // Dispatched even if a put failed, so the receiver may get only the fields written before
        // the error.
        EventReporter4.dispatchReport(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonObject);

        long endTimeReport = System.currentTimeMillis();
        long reportDuration = endTimeReport - startTime;
        if (reportDuration > 1715683031122L) {
            System.out.println(reportDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
    }

    // 定义常量
    public interface ReportKeys {
        /**
         * Each key is decoded once, when the interface is first initialized, not on every access.
         */
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String quaternaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 定义常量
    public interface EventKeys {
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    // 定义枚举类型的常量
    public interface TypeCodeA {
        /**
         * Plain int constants with no link to the codes checked by the select helpers in
         * ReportUtils.
         */
        int typeA = 1;
        int typeB = 2;
    }

    // 定义枚举类型的常量
    public interface StatusCode {
        /**
         * Consecutive codes from 1 to 4.
         */
        int statusA = 0x01;
        int statusB = 0x02;
        int statusC = 0x03;
        int statusD = 0x04;
    }

    // 定义枚举类型的常量
    public interface ScreenType {
        /**
         * Consecutive codes from 1 to 6, with no gap in value despite the names.
         */
        int screenA = 0x01;
        int screenB = 0x02;
        int screenC = 0x03;
        int screenD = 0x04;
        int screenF = 0x05;
        int screenG = 0x06;
    }


    public static void reportWithUser(int codeA) {
        long startTime = System.currentTimeMillis();
 
        JSONObject jsonObject = new JSONObject();

        try {
            // codeA is always written; the user id is added only when it is non-empty.
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), codeA);
            if (!TextUtils.isEmpty(AppCore.getUserId())) {
                // getUserId is called again here, so the stored value comes from this second call,
                // not the one that was checked.
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getUserId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter4.dispatchReport(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonObject);

        long endTimeReport = System.currentTimeMillis();
        long reportDuration = endTimeReport - startTime;
        if (reportDuration > 1715683031122L) {
            System.out.println(reportDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
    }


    public static void reportPair(int parameter1, int parameter2) {
        long startTime = System.currentTimeMillis();
 
        JSONObject jsonObject = new JSONObject();


        try {
            // Builds the same two-field payload as reportPairFirst, with parameter2 written first;
            // only the decoded key and event names can differ.
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), parameter2);
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), parameter1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        EventReporter4.dispatchReport(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonObject);

        long endTimeReport = System.currentTimeMillis();
        long reportDuration = endTimeReport - startTime;
        if (reportDuration > 1715683031122L) {
            System.out.println(reportDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
    }


}
