package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pre-buffering of video over OkHttp: the player list's VideoPreloader fetches the next episodes' URLs in the
 * background (LimitedDownloadTask); while the list is being scrolled nothing is fetched, and when it stops,
 * the episodes ahead of the position in the scroll direction are.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPreloadTest {

    private HttpServer server;
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.computeIfAbsent(exchange.getRequestURI().getPath(), k -> new AtomicInteger()).incrementAndGet();
            byte[] body = new byte[4096];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private int hitsOf(String path) throws InterruptedException {
        for (int i = 0; i < 60 && !hits.containsKey(path); i++) {
            Thread.sleep(50);
        }
        AtomicInteger count = hits.get(path);
        return count == null ? 0 : count.get();
    }

    @Test
    public void nextEpisodeIsFetchedInTheBackground() throws Exception {
        VideoPreloader preloader = VideoPreloader.getInstance(RuntimeEnvironment.getApplication());
        preloader.onScrollResumed(0, false);
        preloader.preload(url("/ep2.mp4"), 2);
        assertEquals(1, hitsOf("/ep2.mp4"));
    }

    @Test
    public void whileScrollingNothingIsFetchedThenEpisodesAheadAre() throws Exception {
        VideoPreloader preloader = VideoPreloader.getInstance(RuntimeEnvironment.getApplication());
        preloader.onScrollPaused(4, false);
        preloader.preload(url("/ep3.mp4"), 3);
        preloader.preload(url("/ep6.mp4"), 6);
        assertEquals(0, hitsOf("/ep6.mp4"));

        preloader.onScrollResumed(4, false);
        assertEquals(1, hitsOf("/ep6.mp4"));
        assertEquals(0, hitsOf("/ep3.mp4"));
    }
}
