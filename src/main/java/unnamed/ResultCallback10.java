package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback10<T> {
    void onResult(T result);
}
