package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 已装广告源插件的参数，按插件键存放；插件登记自己的版本，查不到时为 null。 */
public final class SourceParamStore {
    private static final Map<String, SourceParam> PARAMS = new ConcurrentHashMap<>();

    private SourceParamStore() {
    }

    public static void register(String key, SourceParam param) {
        PARAMS.put(key, param);
    }

    public static SourceParam findParam(String key) {
        return key == null ? null : PARAMS.get(key);
    }
}
