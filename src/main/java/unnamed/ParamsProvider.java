package unnamed;

import java.util.Collections;
import java.util.Map;

/** Marks an SDK configuration: one that adds no parameters of its own. */
public interface ParamsProvider extends SdkConfigProvider {
    @Override
    default Map<String, String> toMap() {
        return Collections.emptyMap();
    }
}
