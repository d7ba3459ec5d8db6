package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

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

    // Coded bodies: the signed client (RewardAdManager's reward submission) sends the caller's payload, with the
    // client's own entries added, twice Base64-coded inside the device-info body. (Signatures and the other body
    // entries sit under hidden keys and names; the request is taken from the client's queue as it is queued.)
    @Test
    public void signedClientSendsItsPayloadCoded() throws Exception {
        registerHostOptions();
        MediaStoreProperties.getInstance().putProperty("", "0"); // a debug build's stored policy code (hidden key)
        SignedApiClient client = SignedApiClient.getInstance();
        RequestQueue before = client.requestQueue;
        client.requestQueue = new RequestQueue(new NoCache(), request -> {
            throw new AssertionError("no server here");
        }); // not started: the request waits in it
        AtomicReference<Request<?>> queued = new AtomicReference<>();
        client.requestQueue.addRequestEventListener((request, event) -> queued.set(request));
        try {
            client.sendRequest(new JSONObject().put("orderId", "o1"), r -> { }, e -> { });
        } finally {
            client.requestQueue = before;
        }
        JSONObject sent = new JSONObject(new String(queued.get().getBody(), StandardCharsets.UTF_8));
        String coded = sent.getJSONObject("").getString("");
        JSONObject payload = new JSONObject(new String(android.util.Base64.decode(
                android.util.Base64.decode(coded, android.util.Base64.NO_WRAP), android.util.Base64.NO_WRAP),
                StandardCharsets.UTF_8));
        assertEquals("o1", payload.getString("orderId"));
        assertTrue(payload.getLong("") > 0); // the time the client adds last
    }

    // Protobuf: the ad core's strategy request goes out as a protobuf request; the server's envelope (code and data)
    // is unpacked into the strategies, or its error code reaches the caller. (The address is a hidden string: the
    // request waits in the shared queue and is answered here.)
    @Test
    public void protobufStrategyAnswerIsUnpackedOrFails() throws Exception {
        try (HeldRequests held = new HeldRequests()) {
            AtomicReference<Catalog> loaded = new AtomicReference<>();
            AtomicReference<String> failed = new AtomicReference<>();
            Callback4<Catalog> callback = new Callback4<Catalog>() {
                @Override public void onSuccess(Catalog result) { loaded.set(result); }
                @Override public void onError(String message) { failed.set(message); }
            };
            AdStrategyManager.getInstance().loadFromServer(callback);
            ((ProtoRequest.ByteRequest<?>) held.last()).deliverResponse(NetProtobuf.Response.newBuilder().setCode(0)
                    .setData(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder().addAutoStrategies(
                            AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("s1")).build().toByteString())
                    .build().toByteArray());
            assertEquals("s1", loaded.get().getArchived().get(0).getName());

            AdStrategyManager.getInstance().loadFromServer(callback);
            ((ProtoRequest.ByteRequest<?>) held.last()).deliverResponse(NetProtobuf.Response.newBuilder().setCode(7)
                    .setMsg("busy").build().toByteArray());
            assertEquals("busy", failed.get());
        }
    }
}
