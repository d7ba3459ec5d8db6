package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Analytics job: once the user has agreed (data collection switched on, as the start chain's
 * enableDataCollection does), an event tracked through AnalyticsTracker2 reaches Sensors with its properties
 * and is stored for upload.
 * The app's own event names are hidden strings, so the test names its event.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void trackedEventReachesSensorsAfterConsent() throws Exception {
        // Sensors keeps tracked events for upload in its own content provider, which opens its database on first
        // use; under Robolectric an insert racing that opening is lost, so the test opens it first
        Uri events = Uri.parse("content://com.norvebex.zjdq.SensorsDataContentProvider/events");
        AppHelper.getApplication().getContentResolver().query(events, null, null, null, null).close();
        AnalyticsTracker2.initSensors(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().enableDataCollect();
        Map<String, JSONObject> tracked = new ConcurrentHashMap<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            tracked.put(name, properties);
            return true;
        });

        AnalyticsTracker2.trackEvent("drama_unlock", new JSONObject().put("episode", 3));
        for (int i = 0; i < 400 && !tracked.containsKey("drama_unlock"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(3, tracked.get("drama_unlock").getInt("episode"));

        String stored = "";
        for (int i = 0; i < 100 && !stored.contains("drama_unlock"); i++) {
            try (Cursor c = AppHelper.getApplication().getContentResolver().query(events, null, null, null, null)) {
                while (c != null && c.moveToNext()) stored += c.getString(c.getColumnIndex("data"));
            }
            Thread.sleep(50);
        }
        assertTrue(stored.contains("drama_unlock"));
    }
}
