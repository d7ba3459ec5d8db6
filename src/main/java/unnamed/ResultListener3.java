package unnamed;

/**
 * 结果回调接口
 *
 */
public interface ResultListener3 {

    /**
     * 返回结果时调用
     *
     * @param data 结果数据
     */
    void onResult(IdHolder data);

    /**
     * 出现错误时调用
     *
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);
}
