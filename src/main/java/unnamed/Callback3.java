package unnamed;

/**
 * 一次性的结果回调。
 */
public interface Callback3<T> {
    void onSuccess(T result);
}
