package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import cn.shuzilm.core.Main;

/** Device-id job: the open id from the device-id SDK reaches the caller; no id means a time-out error. */
@RunWith(RobolectricTestRunner.class)
public class OpenIdFetcherTest {

    @After
    public void resetStandIn() {
        Main.id = "";
    }

    private static OpenIdFetcher.Callback2 into(AtomicReference<String> id, AtomicReference<Integer> error) {
        return new OpenIdFetcher.Callback2() {
            @Override
            public void onError(int code) {
                error.set(code);
            }

            @Override
            public void onSuccess(String value) {
                id.set(value);
            }
        };
    }

    @Test
    public void openIdIsDeliveredOrTheRequestTimesOut() throws Exception {
        AtomicReference<String> id = new AtomicReference<>();
        AtomicReference<Integer> error = new AtomicReference<>();
        Main.id = "open-id-1";
        new OpenIdFetcher(into(id, error)).start(RuntimeEnvironment.getApplication(), "key");
        for (int i = 0; i < 100 && id.get() == null; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("open-id-1", id.get());
        assertNull(error.get());

        Main.id = "";
        AtomicReference<String> none = new AtomicReference<>();
        new OpenIdFetcher(into(none, error)).start(RuntimeEnvironment.getApplication(), "key");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Integer.valueOf(OpenIdFetcher.STATUS_TIMEOUT), error.get());
        assertNull(none.get());
    }
}
