package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Strategy files over OkHttp: the strategy-file answer names a strategy by its file's address only; the file is
 * fetched (FileDownloader) and its tables become that strategy in the catalogue cache. The strategy-file request's
 * own address is hidden: it waits in the shared queue and is answered here, as is the strategy list's JSON request.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategyFileFetchTest {

    private HttpServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop(0);
        Field cached = AdCacheStore.class.getDeclaredField("cached");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void strategyNamedByAddressIsFetchedAndCached() throws Exception {
        byte[] file = AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("s9")
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(4).setBidPriceHigh(300).setBidPriceLow(90))
                .build().toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/s9.pb", exchange -> {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/s9.pb";

        AtomicReference<Catalog> loaded = new AtomicReference<>();
        try (HeldRequests held = new HeldRequests()) {
            AdStrategyManager.getInstance().fetchStrategy(loaded::set, error -> { });
            ((ProtoRequest.ByteRequest<?>) held.last()).deliverResponse(NetProtobuf.Response.newBuilder().setCode(0)
                    .setData(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                            .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder()
                                    .setAutoStrategyId("s9").setAdPositionType(2).setUrl(url))
                            .build().toByteString())
                    .build().toByteArray());
        }

        // handed on at once, without tables; the fetched file fills them in the cache
        Catalog.Category named = loaded.get().getCategories().get(0);
        assertEquals("s9", named.getName());
        assertNull(named.getSections());
        Catalog.Category fetched = null;
        for (int i = 0; i < 100 && fetched == null; i++) {
            Thread.sleep(50);
            Catalog cache = AdCacheStore.getCached();
            if (cache != null && cache.getCategories() != null) {
                for (Catalog.Category c : cache.getCategories()) {
                    if (url.equals(c.getCode())) fetched = c;
                }
            }
        }
        assertEquals("s9", fetched.getName());
        assertEquals(300, fetched.getSections().get(0).getPriority());
    }

    /** A strategy list answer without archived or current strategies hands on an empty catalogue. */
    @SuppressWarnings("unchecked")
    @Test
    public void strategyListWithoutStrategiesIsHandedOnEmpty() throws Exception {
        AtomicReference<Catalog> loaded = new AtomicReference<>();
        try (HeldRequests held = new HeldRequests()) {
            AdStrategyManager.getInstance().loadStrategy(loaded::set, error -> { });
            // the answer's data under its hidden key (""): an object without the lists
            ((BaseRequest<String>) held.last()).deliverResponse(new JSONObject().put("", "{}").toString());
        }

        assertTrue(loaded.get().getCategories().isEmpty());
    }
}
