package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Download-service job: a queue set gives its tasks the shared settings and listener, queues them and starts them. */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueueSetTest {

    private final List<String> started = new ArrayList<>();

    /** A task that keeps what it is given; its controller records when it is started. */
    private DownloadTask3 task(int id, Map<String, Object> given) {
        DownloadTask3[] self = new DownloadTask3[1];
        DownloadTask3.TaskController controller = (DownloadTask3.TaskController) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{DownloadTask3.TaskController.class}, (p, m, a) -> {
                    if (m.getName().equals("getTask")) return self[0];
                    if (m.getName().equals("startNow")) started.add("task" + id);
                    if (m.getName().equals("equals")) return p == a[0];
                    if (m.getName().equals("hashCode")) return id;
                    return null;
                });
        self[0] = (DownloadTask3) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DownloadTask3.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getId": return id;
                        case "getController": return controller;
                        case "getListener": return given.get("setListener");
                        case "hashCode": return id;
                        case "equals": return p == a[0];
                        default:
                            if (a != null && a.length > 0) given.put(m.getName(), a[0]);
                            return m.getReturnType().isPrimitive() ? (m.getReturnType() == boolean.class ? false : 0) : p;
                    }
                });
        return self[0];
    }

    @Test
    public void queueSetConfiguresAndStartsItsTasks() {
        DownloadListener2 listener = new DownloadListenerAdapter();
        Map<String, Object> first = new HashMap<>();
        Map<String, Object> second = new HashMap<>();

        new DownloadQueueSet(listener)
                .setTaskArray(task(1, first), task(2, second))
                .setAutoRetry(true)
                .setTag("apk")
                .setPath("/sdcard/dl")
                .startEnqueue();

        for (Map<String, Object> given : List.of(first, second)) {
            assertSame(listener, given.get("setListener"));
            assertEquals(true, given.get("setAutoRetry"));
            assertEquals("apk", given.get("setTag"));
            assertEquals("/sdcard/dl", given.get("setPath"));
        }
        assertEquals(List.of("task1", "task2"), started);
    }

    @Test
    public void priorityAndRetryTimesReachTheirOwnTaskSettings() {
        Map<String, Object> given = new HashMap<>();

        new DownloadQueueSet(new DownloadListenerAdapter())
                .setTaskArray(task(1, given))
                .setLowestPriority()
                .setRetryTimes(3)
                .startEnqueue();

        assertEquals(-1, given.get("setPriority"));
        assertEquals(3, given.get("setRetryCount"));
    }

    /**
     * FileDownloader's service, as RemoteServiceInvoker (no caller in the first commit) asks it from a worker thread:
     * the query binds the manifest's service (the start sets the library up).
     */
    @Test
    public void aQueryOnAWorkerThreadBindsTheDownloadService() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        byte[] status = {99};
        Thread query = new Thread(() -> status[0] = new RemoteServiceInvoker().getStatus(7, null));
        query.start();
        while (query.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            query.join(20);
        }
        System.clearProperty("robolectric.bindRealServices");

        assertTrue(DownloadServiceHolder.getService().isServiceConnected());
        assertEquals(0, status[0]);
    }
}
