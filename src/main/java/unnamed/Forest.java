package unnamed;

/** Argument checks of the logger. */
public final class Forest {
    private Forest() {
    }

    public static <T> T wrap(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    public static <T> T log(T object) {
        return wrap(object);
    }
}
