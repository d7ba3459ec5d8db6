/*
 * Lazily builds one shared OkHttpClient with 15-second write, read and connect timeouts and a
 * LoggingInterceptor, then returns that same instance on every later call.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Singleton holder for creating and reusing {@code okhttp3.OkHttpClient} instances.
 */
public final class OkHttpProvider {

    private static OkHttpClient client;

    /**
     * Gets the shared {@code OkHttpClient} instance, creates it with configured timeouts and interceptors if needed.
     *
     * @return shared client instance
     */
    public static OkHttpClient getClient() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips the lock once the client exists; the inner check inside the lock
        // stops two threads that both saw null from each building a client.
        if (client == null) {
            synchronized (OkHttpProvider.class) {
                try {
                    if (client == null) {
                        client = new OkHttpClient.Builder().writeTimeout(15000L, TimeUnit.MILLISECONDS).readTimeout(15000L, TimeUnit.MILLISECONDS).connectTimeout(15000L, TimeUnit.MILLISECONDS).addInterceptor(new LoggingInterceptor()).build();
                    }
                } catch (Throwable e) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1715683038713L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A failure while building is rethrown, leaving client null, so the next call
                    // tries to build it again.
                    throw e;
                }
            }
        }
        OkHttpClient okHttpClient = client;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038713L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }
}
