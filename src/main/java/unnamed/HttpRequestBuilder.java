package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * HttpRequestBuilder 类用于构建 HTTP 请求。
 * 提供了方法来设置请求的方法、URL、参数和请求头。
 */
public class HttpRequestBuilder {

    /**
     * 请求方法，默认为 "GET"。
     * <p>
     * "GET" 表示从指定资源请求数据。
     */
    private String method = "GET";

    /**
     * 请求的 URL 地址。
     * <p>
     * URL 地址用于指定请求的目标位置。
     */
    private String url;

    /**
     * 请求参数，首次获取时若为空则创建 HashMap。
     * <p>
     * 用于设置请求的参数，如查询参数或表单数据。
     */
    private Map<String, String> params;

    /**
     * 请求头，首次获取时若为空则创建 HashMap。
     * <p>
     * 用于设置请求的头信息。
     */
    private Map<String, String> headers;

    /**
     * 设置 HTTP 请求的方法。
     *
     * @param method HTTP 请求方法，例如 GET、POST 等。
     * @return 当前的 HttpRequestBuilder 实例，支持链式调用。
     */
    public HttpRequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    /**
     * 获取 HTTP 请求的方法。
     *
     * @return 返回 HTTP 请求的方法。
     */
    public String getMethod() {
        return method;
    }

    /**
     * 获取 URL 地址。
     *
     * @return 返回设置的 URL 地址。
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置 URL 地址。
     *
     * @param url 要设置的 URL 地址。
     * @return 当前的 HttpRequestBuilder 实例，支持链式调用。
     */
    public HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 获取请求参数。
     * <p>
     * 如果请求参数未初始化，则初始化为一个新的 HashMap。
     *
     * @return 包含请求参数的 Map。
     */
    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    /**
     * 设置请求参数。
     *
     * @param params 请求参数，使用 Map 形式封装键值对。
     * @return 当前的 HttpRequestBuilder 实例，以支持链式调用。
     */
    public HttpRequestBuilder setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * 获取请求头信息。
     * <p>
     * 如果请求头未初始化，则初始化为一个新的 HashMap。
     *
     * @return 包含请求头信息的 Map。
     */
    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    /**
     * 设置 HTTP 请求头。
     *
     * @param headers 包含请求头信息的键值对映射。
     * @return 当前的 HttpRequestBuilder 实例，便于链式调用。
     */
    public HttpRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
}
