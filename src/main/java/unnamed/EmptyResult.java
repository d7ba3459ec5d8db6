package unnamed;

/** The one value a callback gives back when it has nothing to give. */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
