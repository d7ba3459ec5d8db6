/*
 * Sends user data to four remote endpoints through the request builder inherited from
 * BaseRequest3. Each public call builds its URL with getNewUrl, which combines
 * DeviceInfoUtils.getSdkToken(), getFunName() and one endpoint path constant. It then attaches a
 * body (none, one JSON object, or a JSON array), registers the caller's success and error
 * callbacks and sends with method code 1. The methods return nothing, so results reach the caller
 * only through those callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRemoteService extends BaseRequest3 {
    /**
     * Endpoint path constants; each is passed as the last argument of getNewUrl by exactly one
     * request method.
     */
    private static final String submitUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String detailUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes straight to BaseRequest3, which owns all request state.
     */
    public UserRemoteService(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031137L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    @Override
    public String getNewUrl(String str) {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getSdkToken(), getFunName(), str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031137L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }


    /**
     * Sends no body (null JSON params); the only request input is the URL built from listUrl.
     */
    public void fetchList(RequestCallbacks.SuccessCallback<JSONObject> func_success, RequestCallbacks.ErrorCallback func_error) {
        long startTime = System.currentTimeMillis();
        this.requestBuilder()
                .setUrl(getNewUrl(listUrl))
                .setJsonParams(null)
                .setSuccessListener(func_success)
                .setErrorListener(func_error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031137L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    /**
     * Converts each map entry into one JSON object holding the key and the value under two fixed
     * field names, then sends all the objects as an array body. For example, a map {a=1, b=2}
     * gives an array of two objects, in the map's iteration order. An empty map sends an empty
     * array, and a null map throws NullPointerException at entrySet.
     */
    public void postParams(Map<String, String> map, RequestCallbacks.SuccessCallback<JSONObject> func_success, RequestCallbacks.ErrorCallback func_error) {
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                // If a put fails, the error is only printed, and the object is still appended
                // below, possibly missing a field.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);

        }
        this.requestBuilder()
                .setUrl(getNewUrl(batchUrl))
                .setArrayParams(jsonArray)
                .setSuccessListener(func_success)
                .setErrorListener(func_error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031137L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same request shape as fetchList, with no body, but aimed at detailUrl.
     */
    public void fetchDetail(RequestCallbacks.SuccessCallback<JSONObject> func_success, RequestCallbacks.ErrorCallback func_error) {
        long startTime = System.currentTimeMillis();
        this.requestBuilder()
                .setUrl(getNewUrl(detailUrl))
                .setJsonParams(null)
                .setSuccessListener(func_success)
                .setErrorListener(func_error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031137L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Puts the four values under four fixed field names in one JSON object. With org.json, putting
     * a null value removes that key, so a null argument leaves its field out of the body entirely.
     */
    public void submitForm(String value1,String value2,String value3,String value4,RequestCallbacks.SuccessCallback<JSONObject> func_success, RequestCallbacks.ErrorCallback func_error) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value3);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value4);
        } catch (Exception e) {
            // A failed put is only printed; the request below is still sent with whatever fields
            // were set before the failure.
            e.printStackTrace();
        }
        this.requestBuilder()
                .setUrl(getNewUrl(submitUrl))
                .setJsonParams(jsonObject)
                .setSuccessListener(func_success)
                .setErrorListener(func_error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031137L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
