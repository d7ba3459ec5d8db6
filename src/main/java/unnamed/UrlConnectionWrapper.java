/*
 * Adapts a java.net URLConnection to HttpConnection, opening it with an optional proxy and
 * timeouts taken from RequestOptions2. HTTP-only calls give neutral results on other connection
 * types: a response code of 0, and false from setRequestMethod2. Headers and the request method
 * must be set before execute, because URLConnection rejects changes once it is connected.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class UrlConnectionWrapper implements HttpConnection {
    public URLConnection connection;

    @Override
    public boolean canResume(String etag, long offset) {
        return false;
    }

    @Override
    public void addHeader(final String headerName, final String headerValue) {
        connection.addRequestProperty(headerName, headerValue);
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // If execute has not run yet, URLConnection.getInputStream connects on its own.
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        // Stays 0 for non-HTTP connections, so 0 is not an HTTP status.
        int responseCode = 0;

        if (connection instanceof HttpURLConnection) {
            responseCode = ((HttpURLConnection) connection).getResponseCode();
        }

        return responseCode;
    }

    @Override
    public String getResponseHeaderField(final String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public void disconnect() {
        // Closes only the response stream and ignores any close error. If the stream was never
        // opened, this call connects first.
        try {
            connection.getInputStream().close();
        } catch (IOException e) {
        }
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        // getRequestProperties throws IllegalStateException once the connection is connected.
        return connection.getRequestProperties();
    }

    @Override
    public boolean setRequestMethod2(final String method) throws ProtocolException {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        }

        return false;
    }

    public UrlConnectionWrapper(String url) throws IOException {
        this(url, null);
    }

    public UrlConnectionWrapper(String url, UrlConnectionWrapper.RequestOptions2 options) throws IOException {
        this(new URL(url), options);
    }

    public UrlConnectionWrapper(URL url, UrlConnectionWrapper.RequestOptions2 options) throws IOException {
        // Missing options and an unset proxy both fall back to openConnection() with the default
        // proxy selection.
        if (options == null || UrlConnectionWrapper.RequestOptions2.getProxy(options) == null) {
            connection = url.openConnection();
        } else {
            connection = url.openConnection(UrlConnectionWrapper.RequestOptions2.getProxy(options));
        }

        // Redirects are not followed, so a 3xx response and its Location header reach the caller
        // through getResponseCode and the header methods.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }

        if (options != null) {
            // A null value means the option was never set, so the connection keeps its default. A
            // value of 0 means no timeout to URLConnection.
            if (UrlConnectionWrapper.RequestOptions2.getReadTimeout(options) != null) {
                connection.setReadTimeout(UrlConnectionWrapper.RequestOptions2.getReadTimeout(options));
            }

            if (UrlConnectionWrapper.RequestOptions2.getConnectTimeout(options) != null) {
                connection.setConnectTimeout(UrlConnectionWrapper.RequestOptions2.getConnectTimeout(options));
            }
        }
    }

    /**
     * Builder-style options whose setters return this. The boxed Integer fields stay null until
     * they are set.
     */
    public static class RequestOptions2 {
        private Proxy proxy;
        private Integer readTimeout;
        private Integer connectTimeout;

        public RequestOptions2() {
        }

        /**
         * These static accessors dereference their argument, so the options object passed in must
         * not be null; the constructor checks this first.
         */
        public static Integer getReadTimeout(UrlConnectionWrapper.RequestOptions2 options) {
            return options.readTimeout;
        }

        public static Integer getConnectTimeout(UrlConnectionWrapper.RequestOptions2 options) {
            return options.connectTimeout;
        }

        public static Proxy getProxy(UrlConnectionWrapper.RequestOptions2 options) {
            return options.proxy;
        }

        public UrlConnectionWrapper.RequestOptions2 setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public UrlConnectionWrapper.RequestOptions2 setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public UrlConnectionWrapper.RequestOptions2 setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
    }

    /**
     * Both open and createStream build a new wrapper from the same options reference, so later
     * changes to that object affect connections opened afterwards.
     */
    public static class ConnectionFactory implements DownloadDispatcher.StreamFactory {
        private final UrlConnectionWrapper.RequestOptions2 options;

        public ConnectionFactory() {
            this(null);
        }

        public ConnectionFactory(UrlConnectionWrapper.RequestOptions2 options) {
            this.options = options;
        }

        public HttpConnection open(URL url) throws IOException {
            return new UrlConnectionWrapper(url, this.options);
        }

        @Override
        public HttpConnection createStream(String url) throws IOException {
            return new UrlConnectionWrapper(url, this.options);
        }
    }
}
