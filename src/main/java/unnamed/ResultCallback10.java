package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback10<T> extends AdResultCallback<T> {
    void onResult(T result);
}
