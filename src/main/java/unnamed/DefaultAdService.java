package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The event sink used when the host names none: it logs the event. */
public class DefaultAdService implements AdService {
    private static final String TAG = "DefaultAdService";

    @Override
    public void onEvent(Context context, String event, JSONObject params) {
        LogUtils.debugChunks(TAG, event + " " + params);
    }
}
