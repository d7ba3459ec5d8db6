package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Job: run work off and on the main thread (ThreadHelper, TaskExecutor3). */
@RunWith(RobolectricTestRunner.class)
public class BaseThreadsTest {

    @Test
    public void mainThreadWorkRunsNowOrQueued() {
        final List<String> order = new ArrayList<>();
        ThreadHelper.postToMain(() -> order.add("queued"));
        ThreadHelper.runOnMainThread(() -> order.add("now"), false);
        assertEquals(1, order.size());
        ShadowLooper.idleMainLooper();
        assertEquals("[now, queued]", order.toString());
    }

    @Test
    public void delayedMainWorkWaitsAndCanBeRemoved() {
        final List<String> ran = new ArrayList<>();
        Runnable kept = () -> ran.add("kept");
        Runnable removed = () -> ran.add("removed");
        ThreadHelper.postMainDelayed(kept, 1000);
        ThreadHelper.postMainDelayed(removed, 1000);
        ThreadHelper.removeMainCallbacks(removed);
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(ran.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("[kept]", ran.toString());
    }

    @Test
    public void executorRunsOffTheMainThread() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Thread> worker = new AtomicReference<>();
        TaskExecutor3.getInstance().execute(() -> {
            worker.set(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
    }
}
