package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's own event pipeline. Its Room DAO (StatRoomDao) runs SQL that is all hidden strings, so the test
 * starts just after the table: an event becomes a queued Stat (StatEventHandler.recordStat's JsonHelper.createStat)
 * and the queued stats read back from the table go to the stats request as one batch (StatBatchSender, the
 * sender StatEventHandler flushes to). The sender here stands for that request, whose address is hidden too.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {

    private final List<JSONObject> sent = new CopyOnWriteArrayList<>();

    @Test
    public void queuedEventsGoToTheSenderAsOneBatch() throws Exception {
        Stat play = JsonHelper.createStat("drama_play", new JSONObject().put("episode", 3));
        Stat close = JsonHelper.createStat("drama_close", null);
        assertEquals("drama_play", play.eventName);
        assertEquals(3, new JSONObject(play.content).getInt("episode"));
        assertEquals("", close.content);
        assertFalse(play.uploadEnable || play.uploadSuccess);
        assertNotEquals(play.sessionId, close.sessionId);

        new StatBatchSender(sent::add).sendStats(Arrays.asList(play, close));

        assertEquals(1, sent.size());
        JSONObject batch = sent.get(0);
        JSONArray events = batch.getJSONArray(batch.keys().next());
        assertEquals(2, events.length());
    }

    @Test
    public void nothingIsSentForAnEmptyQueue() {
        StatBatchSender sender = new StatBatchSender(sent::add);
        sender.sendStats(Collections.emptyList());
        sender.sendStats(null);
        assertTrue(sent.isEmpty());
    }

    // Scheduling is cancelled while the pending flush is already running on the handler thread (run is called
    // here as that thread does, just after the cancel); an event logged afterwards must not schedule on the
    // released handler.
    @Test
    public void anEventLoggedAfterCancellingTheFlushDoesNotFail() throws Exception {
        EventReporter6 reporter = new EventReporter6(sent::add);
        reporter.cancelScheduled();
        reporter.run();
        reporter.logEvent("drama_play", new JSONObject().put("episode", 3));
    }
}
