/*
 * Static helpers for statistics events: turning a JSON array into Stat records, turning Stat
 * records into an upload JSON object, and creating Handlers on new named HandlerThreads.
 * createStat stamps each record with a fresh id from IdUtils and the current server time.
 * buildStatJson later subtracts that stored time from a new ServerTime reading, so both must use
 * the same clock. parseStringList builds its records through createStat, one per array item.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    @Nullable
    public static List<Stat> parseStringList(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if(jsonObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonArray == null || jsonArray.length() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<Stat> values = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            // The event name comes from one field of the item, and the whole item, that field
            // included, becomes the Stat content.
            values.add(createStat(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), item));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return values;
    }

    /** 创建带名称的HandlerThread */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        // Started before getLooper, which returns null for a thread that is not alive and
        // otherwise waits until its Looper exists; the thread runs until that Looper is quit,
        // reachable through hd.getLooper().
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        Handler hd = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hd;
    }


    /** 根据传入的列表生成统计信息 JSON 对象*/
    @Nullable
    public static JSONObject buildStatJson(List<Stat> statList, long extraValue) {
        long startTime = System.currentTimeMillis();
        JSONObject statJson = new JSONObject();
        JSONArray statArray = new JSONArray();

        try {
            // Read once per call, so every event in a batch shares one id and one reference time;
            // statList must be non-null, since only JSONException is caught.
            long firstActiveTime = ServerTime.getServerTime();
            String uniqueId = IdUtils.createUniqueId();

            // 构建事件 JSON 对象
            for (Stat event : statList) {
                JSONObject eventObject = new JSONObject();
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.eventName);
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);

                // 处理附加内容
                JSONObject contentObject = TextUtils.isEmpty(event.content)
                        ? new JSONObject()
                        : new JSONObject(event.content);
                // contentObject is the stored content parsed back, or empty when that string is
                // empty, as createStat writes for null content; three fields are then added on
                // top.
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);

                // 设置事件对象
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentObject);
                // Age of the event: a reading of 10000 with statCacheTime 7500 stores 2500.
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstActiveTime - event.statCacheTime);

                statArray.put(eventObject);
            }

            statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statArray);
        } catch (JSONException e) {
            // A JSONException, for example from content that isn't valid JSON, stops the loop
            // before the array is attached, so statJson has no keys and the method returns null
            // for the whole batch.
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        if(statJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return statJson;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

    }

    public static void logError(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 创建并返回一个 Stat 对象*/
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        // Each Stat gets its own id here, distinct from the batch id buildStatJson adds later.
        stat.sessionId = IdUtils.createUniqueId();
        stat.eventName = eventName;
        stat.content = content == null ? "" : content.toString();
        stat.statCacheTime = ServerTime.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false; // 初始所有标志位为 false
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stat;
    }

    /**
     * 创建线程名称为自定义值的 Handler
     */
    @NonNull
    public static Handler createDefaultHandler(@NonNull String hdName) {
        long startTime = System.currentTimeMillis();
        // A null callback means messages go to the Handler's own handleMessage; posted Runnables
        // still run on the new thread.
        Handler hd = JsonHelper.createHandler(hdName, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hd;
    }

}
