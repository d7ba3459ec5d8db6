/*
 * Sends requests to one remote endpoint on top of NetworkClient. It supplies the function name
 * that the base class asks for. postJson builds its URL with the inherited getUrl from two decoded
 * parts, then chains URL, JSON params, listeners and method code through requestBuilder before
 * sending. Each method times its own body and prints the elapsed time when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class EndpointRequest extends NetworkClient {

    private final String encodedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public EndpointRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031416L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Nothing is returned; the outcome reaches the caller only through the success and error
     * listeners attached to the built request.
     */
    public void postJson(@NonNull JSONObject params, RequestCallbacks.SuccessCallback<JSONObject> success,
            RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String reqUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // build() comes after every setter, because the object it returns is the one that
        // sendPlainRequest sends.
        requestBuilder()
                .setUrl(reqUrl)
                .setJsonParams(params)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031416L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendWithParams(int retry, String abtestParams, String userId, String remoteTab, String appJson,
            RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031416L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
