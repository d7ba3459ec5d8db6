/*
 * Keeps a process-wide map from InitConfig to an initialized flag so callers can test a config and
 * mark it on first use. Lookups rely on InitConfig's equals and hashCode.
 */
package unnamed;

import com.bytedance.applog.InitConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ConfigRegistry {

    public static final Map<InitConfig, Boolean> initFlags =
        new LinkedHashMap();

    public static final ConfigRegistry INSTANCE = new ConfigRegistry();

    @JvmStatic
    public static final boolean isInitialized(@NotNull
    InitConfig config) {
        NullChecks.requireParameter(config, "config");
        Boolean v = ConfigRegistry.initFlags.get(config);
        // A config with no entry reads as false.
        boolean v2 = v != null ? v.booleanValue() : false;
        return v2;
    }

    @NotNull
    @JvmStatic
    public static final Object ensureInitialized(@NotNull
    InitConfig config) {
        NullChecks.requireParameter(config, "config");
        Object result = ConfigRegistry.initFlags.get(config);
        // Only the first call for a config stores true and returns UnitValue.INSTANCE; later calls
        // return the stored Boolean instead.
        if (result == null) {
            ConfigRegistry.initFlags.put(config, true);
            result = UnitValue.INSTANCE;
        }
        return result;
    }
}
