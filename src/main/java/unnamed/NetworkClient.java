/*
 * Base for feature-specific HTTP clients. The constructor binds a Volley RequestQueue to the
 * application context, and subclasses name their feature through getFunName. The URL helpers join
 * a base value, that name and a call path through DeviceInfoUtils.concatWithTimestamp. The post
 * and get methods pass the client, tag, a Volley method code, path, response class and callbacks
 * to RequestSender.send, and requestBuilder passes the same context and queue to
 * JsonRequestTask.Builder. destroy cancels every queued request and clears both fields, so it
 * belongs after the last request or builder use.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * 网络客户端基类，实际发起请求的不是当前类，而是 {@link RequestSender}。
 * <p>
 * 请直接使用 {@link #post(Object, String, Class, Callback5, Callback5)} 或 {@link #get(Object, String, Class, Callback5, Callback5)} 方法。
 */
public abstract class NetworkClient {

    /**
     * Queue handed to JsonRequestTask.Builder by requestBuilder; it is null after destroy.
     */
    public RequestQueue mRequestQueue;

    public Context mContext;

    public NetworkClient(Context context) {
        // Keeping the application context means the client holds no reference to a shorter-lived
        // caller context; a null context throws here.
        mContext = context.getApplicationContext();
        mRequestQueue = QueueProvider.createQueue(mContext);
    }

    /**
     * Subclasses return the feature name that every URL helper below inserts between the base
     * value and the call path.
     */
    public abstract String getFunName();

    /**
     * 回收队列
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check makes a repeated destroy call a no-op for the queue, while the context is
        // still cleared.
        if (mRequestQueue != null) {
            RequestQueue requestQueue = mRequestQueue;
            // 取消队列中的全部请求
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> item) {
                    long filterStartTime = System.currentTimeMillis();
                    boolean output = true;
                    long elapsed = System.currentTimeMillis() - filterStartTime;
                    if (elapsed > 1715683031453L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return output;
                }
            });
            // After this, requestBuilder passes a null queue and null context to
            // JsonRequestTask.Builder.create.
            mRequestQueue = null;
        }
        mContext = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 0：不重试
    public static final int NO_RETRY = 0;

    // 1：重试一次
    public static final int RETRY_ONE_TIME = 1;

    // 广告请求超时时间5秒
    public static final int DEFAULT_AD_TIMEOUT = 5 * 1000;

    /**
     * 以继承类的类名作为标识。
     *
     * @return 继承类的简单类名。
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        // getClass resolves to the runtime subclass, so a subclass named FooClient returns
        // "FooClient".
        String output = getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The base value used by getUrl comes from DeviceInfoUtils.getDeviceToken, so every URL
        // built through getUrl changes with it.
        String output = DeviceInfoUtils.getDeviceToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public String getUrl(String callPath) {
        long startTime = System.currentTimeMillis();
        // Delegates with this client's feature name, so getUrl("list") equals getUrl(getFunName(),
        // "list").
        String output = getUrl(getFunName(), callPath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public String getNewUrl(String callPath) {
        long startTime = System.currentTimeMillis();
        // Same joining as getUrl, but with DeviceInfoUtils.getSystemProperty as the base value
        // instead of getHost.
        String output = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSystemProperty(), getFunName(), callPath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public String getHostXmsensors(String callPath) {
        long startTime = System.currentTimeMillis();
        // Same joining again, here with DeviceInfoUtils.getNetworkType as the base value.
        String output = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getNetworkType(), getFunName(), callPath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public String getHostCommerceNew(String path) {
        long startTime = System.currentTimeMillis();
        // Same joining, with DeviceInfoUtils.getSdkToken as the base value.
        String output = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSdkToken(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public String getUrl(String functionName, String callPath) {
        long startTime = System.currentTimeMillis();
        // Each URL helper ends in this same concatWithTimestamp call and differs only in the first
        // argument.
        String output = DeviceInfoUtils.concatWithTimestamp(getHost(), functionName, callPath);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * 构建post请求
     *
     * @param tag                  请求tag
     * @param requestPath          请求url
     * @param rspClz               反序列化类型
     * @param optionalDefaultValue 可选回调
     * @param <T>                  反序列化类型
     */
    public <T extends BaseModel> void post(Object tag, String requestPath, final Class<T> rspClz, @Nullable final Callback5<JSONObject> optionalDefaultValue, @NonNull final Callback5<ApiResponse<T>> callback) {
        long startTime = System.currentTimeMillis();
        Object requestingTag = tag;
        // 1 matches Volley's Request.Method.POST code; per the class comment, RequestSender does
        // the actual sending and delivers results to callback.
        RequestSender.send(this, requestingTag, 1, requestPath, rspClz, optionalDefaultValue, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建get请求
     *
     * @param tag                  请求tag
     * @param requestPath          请求url
     * @param rspClz               反序列化类型
     * @param optionalDefaultValue 可选回调
     * @param <T>                  反序列化类型
     */
    public <T extends BaseModel> void get(Object tag, String requestPath, final Class<T> rspClz, @Nullable final Callback5<JSONObject> optionalDefaultValue, @NonNull final Callback5<ApiResponse<T>> callback) {
        long startTime = System.currentTimeMillis();
        Object requestingTag = tag;
        // 0 matches Volley's Request.Method.GET code; otherwise this is identical to post.
        RequestSender.send(this, requestingTag, 0, requestPath, rspClz, optionalDefaultValue, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonRequestTask.Builder requestBuilder() {
        long startTime = System.currentTimeMillis();
        // Gives callers a builder bound to this client's context and queue, for requests that need
        // more control than post and get offer; it must be called before destroy.
        JsonRequestTask.Builder output = JsonRequestTask.Builder.create(mContext, mRequestQueue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }
}
