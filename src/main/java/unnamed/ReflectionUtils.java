package unnamed;

import java.lang.reflect.Field;

/** Reads a declared field of an object, looked up on the given class. */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    public static Object getFieldValue(Object target, Class<?> clazz, String name) {
        if (target == null || clazz == null || name == null) return null;
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
