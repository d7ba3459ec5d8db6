package unnamed;

/**
 * @param <T> 数据类型
 */
public interface ResultCallback3<T> {
    void onSuccess(T result);
}
