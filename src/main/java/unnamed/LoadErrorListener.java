package unnamed;

/***
 * 内容加载错误回调
 */
public interface LoadErrorListener {

    /**
     * 回调内容加载错误
     *
     * @param bodyContent 错误信息
     */
    void onLoadedError(String bodyContent);
}
