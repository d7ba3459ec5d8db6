package unnamed;

/**
 * Single-method callback that receives one value of type T.
 */
public interface ResultCallback9<T> {
    void accept(T data);
}
