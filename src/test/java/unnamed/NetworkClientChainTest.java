package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

/** Network job: an endpoint client sends its request through its Volley queue and hands the server's data on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientChainTest {

    private static byte[] gzip(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** The client's own queue, answered by the given server text (the address is a hidden string). */
    private static void answer(NetworkClient client, String serverText) {
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            try {
                return new NetworkResponse(gzip(serverText));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 1, new ExecutorDelivery(Runnable::run));
        queue.start();
        client.mRequestQueue = queue;
    }

    /**
     * The host's SDK options (ApiSource/SdkHost) that the start chain would register: every value empty,
     * the defaults as the interfaces give them.
     */
    static void registerHostOptions() throws Exception {
        Object host = Proxy.newProxyInstance(ApiSource.class.getClassLoader(), new Class<?>[]{ApiSource.class},
                (proxy, method, args) -> {
                    if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
                    Class<?> type = method.getReturnType();
                    if (type == String.class) return "";
                    if (type == int.class || type == long.class) return 0;
                    if (type == boolean.class) return false;
                    if (type.isInstance(RuntimeEnvironment.getApplication())) return RuntimeEnvironment.getApplication();
                    return null;
                });
        instances().put(ApiSource.class.getCanonicalName(), host);
        instances().put(SdkHost.class.getCanonicalName(), host);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> instances() throws Exception {
        Field instances = ModuleManager.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        return (Map<String, Object>) instances.get(null);
    }

    @After
    public void forgetHostOptions() throws Exception {
        instances().remove(ApiSource.class.getCanonicalName());
        instances().remove(SdkHost.class.getCanonicalName());
    }

    @Test
    public void commerceRequestDeliversServerDataOrServerError() throws Exception {
        registerHostOptions();
        CommerceRequest client = new CommerceRequest(RuntimeEnvironment.getApplication());
        AtomicReference<JSONObject> data = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);

        answer(client, "{\"\":{\"goods\":[3,5]}}");
        client.requestPost(r -> { data.set(r); done.countDown(); }, e -> { error.set(e); done.countDown(); });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(error.get());
        assertEquals(5, data.get().getJSONArray("goods").getInt(1));

        CountDownLatch failed = new CountDownLatch(1);
        answer(client, "{\"\":7}");
        client.requestGet(r -> failed.countDown(), e -> { error.set(e); failed.countDown(); });
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        assertEquals(7, ((YGServerError) error.get()).getErrorCode());
    }
}
