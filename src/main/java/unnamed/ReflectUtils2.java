/*
 * Reads one field through reflection, bypassing access checks. Only fields declared directly on
 * the given class are found, not inherited ones. A null class, a missing field or any thrown error
 * all yield null, so callers cannot tell a null field value from a failure.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {


    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) {
        // The elapsed-time check around each return prints a message only when the elapsed
        // milliseconds exceed the fixed threshold.
        long start = System.currentTimeMillis();
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030615L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
            }
            return null;
        } else {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                // For a static field the target argument is ignored by Field.get.
                Object value = field.get(target);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030615L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
                }
                return value;
            } catch (Throwable  e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030615L) {
                    System.out.println((elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})));
                }
                return null;
            }
        }
    }
}
