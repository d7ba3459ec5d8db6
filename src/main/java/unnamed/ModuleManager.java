package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Maps a service interface (by its canonical name) to its implementation, made once on first use. */
public final class ModuleManager {
    private static final Map<String, Class<?>> IMPLEMENTATIONS = new ConcurrentHashMap<>();
    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

    private ModuleManager() {
    }

    public static void register(String interfaceName, Class<?> implementation) {
        IMPLEMENTATIONS.put(interfaceName, implementation);
        INSTANCES.remove(interfaceName);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> service) {
        String name = service.getCanonicalName();
        Object instance = INSTANCES.get(name);
        if (instance == null) {
            Class<?> implementation = IMPLEMENTATIONS.get(name);
            if (implementation == null) {
                return null;
            }
            try {
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + implementation.getName(), e);
            }
            if (instance instanceof AppProvider) {
                ((AppProvider) instance).setApplication(AppHelper.getApplication());
            }
            INSTANCES.put(name, instance);
        }
        return (T) instance;
    }
}
