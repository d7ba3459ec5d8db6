package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** A network client of one server function whose requests are built with a JSON request builder. */
public abstract class BaseRequest3 extends NetworkClient {

    public BaseRequest3(Context context) {
        super(context);
    }

    public ApiRequest2.Builder<JsonRequestBuilder, JSONObject> requestBuilder() {
        return new JsonRequestBuilder.Builder(mContext, mRequestQueue);
    }
}
