package unnamed;

/**
 * AdLoadListener
 * <p>
 * 此接口定义了广告加载过程中的状态和回调方法。
 */
public interface AdLoadListener {

    /**
     * StatusCodes
     * <p>
     * 定义了广告加载过程中的状态码。
     */
    interface StatusCodes {
        /**
         * 状态：无状态。
         */
        int STATE_NONE = 0;

        /**
         * 状态：加载成功。
         */
        int STATE_SUCCESS = 1;

        /**
         * 状态：加载失败。
         */
        int STATE_FAILED = 2;

        /**
         * 状态：加载超时。
         */
        int STATE_TIMEOUT = 3;
    }

    /**
     * 当广告加载失败时调用此方法。
     *
     * @param errorCode 错误码。
     * @param message   错误信息。
     */
    void onError(int errorCode, String message);

    /**
     * 当广告加载成功时调用此方法。
     */
    void onLoaded();
}
