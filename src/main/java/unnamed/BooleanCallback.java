package unnamed;

/** Hands one result to its caller. */
public interface BooleanCallback<T> {
    void onResult(T result);
}
