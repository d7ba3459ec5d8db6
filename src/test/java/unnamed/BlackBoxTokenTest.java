package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tongdun's black box, which ReportService asks for before it reports: a request with no token at hand waits for
 * the SDK's answer (BlackBoxManager.initRisk's callback, whose steps the test takes) or for its delay to pass.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxTokenTest {

    @Test
    public void aWaitingRequestGetsTheTokenThoughALaterRequestTookItFirst() {
        BlackBoxManager.callbackToken = null;
        BlackBoxManager.directToken = null;
        BlackBoxManager.recordCheckTime(5000); // wait up to 5 s (the hidden keys are one key: no saved token is fresh)
        List<String> first = new ArrayList<>(), second = new ArrayList<>();
        BlackBoxManager.requestToken(first::add);

        // the SDK answers; before its dispatch runs on the main thread, a second request finds the token
        BlackBoxManager.callbackToken = new Pair<>("td-token", BlackBoxManager.STATUS_FRESH);
        BlackBoxManager.publishToken("td-token", BlackBoxManager.STATUS_FRESH, BlackBoxManager.startTime);
        BlackBoxManager.requestToken(second::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("td-token"), second);
        assertEquals(Collections.singletonList("td-token"), first);
    }
}
