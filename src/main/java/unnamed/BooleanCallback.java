package unnamed;

/**
 * Receives the result of an asynchronous call.
 */
public interface BooleanCallback<T> {
    void onResult(T result);
}
