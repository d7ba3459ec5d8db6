package unnamed;

/** Checks of parameters declared non-null, as Kotlin's compiled code makes them. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void requireParameter(Object value, String paramName) {
        checkParameterNotNull(value, paramName);
    }
}
