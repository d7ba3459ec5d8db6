package unnamed;

/**
 * 结果回调接口。
 *
 * @param <T> 结果的类型
 */
public interface ResultCallback12<T> {
    /**
     * 成功时调用。
     *
     * @param result 返回的结果
     */
    void onSuccess(T result);

    /**
     * 出错时调用。
     *
     * @param info 错误信息
     */
    void onError(String info);
}
