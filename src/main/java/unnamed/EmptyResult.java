package unnamed;

/**
 * The single "no value" result returned by callbacks that return nothing.
 */
public final class EmptyResult {

    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "EmptyResult";
    }
}
