package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Service locator: an interface name is registered with its implementation class, and
 * {@link #get(Class)} hands out one shared instance of it (made on first use).
 */
public final class ModuleManager {
    private static final Map<String, Class<?>> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    private ModuleManager() {
    }

    public static synchronized void register(String name, Class<?> implementation) {
        IMPLEMENTATIONS.put(name, implementation);
        INSTANCES.remove(name);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        String name = type.getCanonicalName();
        Object instance = INSTANCES.get(name);
        if (instance == null) {
            Class<?> implementation = IMPLEMENTATIONS.get(name);
            if (implementation == null) {
                return null;
            }
            try {
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(name, instance);
        }
        return (T) instance;
    }
}
