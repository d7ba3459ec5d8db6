/*
 * Passes events on an allow-list to the statistics provider from ComponentManager. Before
 * tracking, if Constants.IntCodes declares a field with a decoded name, the params get a decoded
 * key set to 2.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter3 implements EventListener {
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});
    /**
     * Null means the reflective lookup has not run yet; after the first call it holds the cached
     * answer, whether true or false.
     */
    private Boolean fieldCheckCache = null;

    private boolean hasField() {
        if (this.fieldCheckCache != null) {
            return this.fieldCheckCache;
        }
        try {
            // 检查 IntCodes 中是否声明了该字段，结果缓存
            Constants.IntCodes.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.fieldCheckCache = true;
        } catch (Throwable throwable) {
            this.fieldCheckCache = false;
        }
        
        return this.fieldCheckCache;
    }

    @Override
    public void onEvent(Context context, String name, JSONObject extraData) {
        if (allowedEvents.contains(name)) {
            try {
                // Null params skip the tagging but are still passed to trackEvent. A failing put
                // is ignored, so the event is tracked anyway.
                if (hasField() && extraData != null) {
                    extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable ignore) {
            }

            ComponentManager.Companion.getInstance().getStatisticsProvider().trackEvent(name, extraData);
        }
    }
}
