package unnamed;

/**
 * Receives the result of an asynchronous call.
 */
public abstract class Callback<T> {
    public abstract void onResult(T result);
}
