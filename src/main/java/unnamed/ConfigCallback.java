/*
 * Receives either the loaded position config or a failure code and message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface ConfigCallback {
    void onConfigLoaded(PositionConfigBean positionConfig);
    void onFailed(int code, String message);
}
