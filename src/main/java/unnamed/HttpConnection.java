/*
 * Declares an HTTP connection whose calls follow the order shown by its comments. Request headers
 * and the method are set first, execute() runs the request, then the response code, headers and
 * body stream are read, and disconnect() closes it. canResume takes an ETag and a content length
 * and returns a boolean.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    /**
     * Interface fields are implicitly public static final, so these mode values are compile-time
     * int constants.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public boolean canResume(String etag, long contentLength);
    public void disconnect();/*关闭连接*/
    public void execute() throws IOException;/*执行连接*/
    public void addHeader(String headerKey, String headerValue);/*添加请求头*/
    public InputStream getInputStream() throws IOException;/*获取输入流*/
    public int getResponseCode() throws IOException;/*获取响应码*/
    public String getResponseHeaderField(String headerKey); /*获取响应结果的头*/
    public Map<String, List<String>> getResponseHeaders();/*响应结果头信息*/
    public Map<String, List<String>> getRequestHeaders();/*获取请求头信息*/
    /**
     * Returns a boolean and may also throw ProtocolException, so callers must handle both
     * outcomes.
     */
    public boolean setRequestMethod2(String method) throws ProtocolException;/*设置请求方式*/

}
