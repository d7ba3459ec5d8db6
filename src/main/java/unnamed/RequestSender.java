package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/** Sends a network client's JSON request and reads the answer into a bean. */
public final class RequestSender {
    private RequestSender() {
    }

    public static <T extends BaseModel> void send(NetworkClient client, Object tag, int method, String requestPath,
                                                  Class<T> rspClz, Callback5<JSONObject> rawCallback,
                                                  Callback5<ApiResponse<T>> callback) {
        BidRequest request = new BidRequest(method, client.getUrl(requestPath), new JSONObject(), response -> {
            if (rawCallback != null) {
                rawCallback.onResult(response);
            }
            T data;
            try {
                data = JSON.parseObject(response.toString(), rspClz);
            } catch (Exception e) {
                callback.onResult(new ApiResponse<>(null, new VolleyError(e)));
                return;
            }
            callback.onResult(new ApiResponse<>(data, null));
        }, error -> callback.onResult(new ApiResponse<>(null, error)));
        request.setTag(tag);
        client.mRequestQueue.add(request);
    }
}
