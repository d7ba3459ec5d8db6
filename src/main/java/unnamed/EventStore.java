/*
 * Combines a config fetch with event logging on top of BaseRequest3. requestConfig sends a request
 * with no parameters and method code 0 to the URL it is given, and only logs a fixed message on
 * success. All event methods end in EventTracker3's shared instance. sendEvent calls it on the
 * current thread, while sendEventAsync hands sendEventInternal to TaskExecutor, so the caller
 * returns before the event is logged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventStore extends BaseRequest3 {
    public EventStore(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031404L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * apiOption is used as the complete URL, not passed through getHostCommerceNew as in
     * EventPoster. No error listener or retry policy is set, so this class gets no callback on
     * failure.
     */
    public void requestConfig(String apiOption) {
        long startTime = System.currentTimeMillis();
        requestBuilder()
                .setUrl(apiOption)
                .setMethod(0)
                .setJsonParams(null)
                .setSuccessListener(response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    Logger4.info(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1715683031404L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                })
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031404L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(String eventType, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // Uses the inherited mContext to reach the tracker's shared instance.
        EventTracker3.getInstance(mContext).logEvent(eventType, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031404L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendEventInternal(String eventType, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        sendEvent(eventType, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031404L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEventAsync(String eventType, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // The lambda captures the same eventData reference, so changes the caller makes to it
        // before the task runs are seen when it is logged.
        TaskExecutor.runTask(() -> sendEventInternal(eventType, eventData));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031404L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
