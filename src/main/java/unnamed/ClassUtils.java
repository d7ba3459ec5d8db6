package unnamed;

/**
 * Names a page by its class.
 */
public final class ClassUtils {

    private ClassUtils() {
    }

    public static ClassInfo getClassInfo(Class<?> cls) {
        return new ClassInfo(cls);
    }

    public static final class ClassInfo {
        private final Class<?> cls;

        ClassInfo(Class<?> cls) {
            this.cls = cls;
        }

        public String getPageName() {
            return cls == null ? null : cls.getName();
        }
    }
}
