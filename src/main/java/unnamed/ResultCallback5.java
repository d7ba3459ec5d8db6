package unnamed;

public interface ResultCallback5 {
    /**
     * 结果回调
     *
     * @param success 是否成功
     * @param msg     消息
     */
    void onResult(boolean success, String msg);
}
