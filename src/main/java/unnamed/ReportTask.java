/*
 * Runnable that reports a timestamp and a count as one analytics event. run checks the timestamp,
 * and only when it is not negative does sendReport put both values into a JSON object. sendReport
 * then logs the values and passes the object to the analytics reporter.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    /**
     * Both fields are fixed at construction, so running the same task again sends the same values.
     */
    private final long timestamp;
    private final int count;

    public ReportTask(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    private void sendReport() {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                         StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            AnalyticsReporter2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715683031026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // A negative timestamp skips the report, so nothing is logged or sent. A timestamp of 0 is
        // still reported.
        if(timestamp >= 0){
            sendReport();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715683031026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
