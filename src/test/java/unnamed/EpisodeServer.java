package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** A local server of episode files (4 KB each) that counts how often each path is fetched. */
public final class EpisodeServer implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    public EpisodeServer() throws IOException {
        this(new byte[4096]);
    }

    /** A server answering every path with the given body. */
    public EpisodeServer(byte[] body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.computeIfAbsent(exchange.getRequestURI().getPath(), k -> new AtomicInteger()).incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The fetches of the path, after waiting up to 20 s for the first (a background fetch on a busy machine). */
    public int hitsOf(String path) throws InterruptedException {
        return hitsOf(path, 20);
    }

    /** The fetches of the path, after waiting up to the given seconds for the first. */
    public int hitsOf(String path, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20 && !hits.containsKey(path); i++) {
            Thread.sleep(50);
        }
        AtomicInteger count = hits.get(path);
        return count == null ? 0 : count.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
