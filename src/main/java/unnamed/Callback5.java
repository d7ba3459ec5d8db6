package unnamed;

/** Hands one value to its caller. */
public interface Callback5<T> {
    void onResult(T value);
}
