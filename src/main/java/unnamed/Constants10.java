/*
 * Shared constants: two decoded tag strings, one at top level and one nested in Tags, plus
 * ErrorCodes, five distinct negative ints running from -11110001 to -11110005.
 */
package unnamed;

/**
 * 常量
 */
public interface Constants10 {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Kept apart from TAG; each string is decoded once, when its interface is initialised.
     */
    interface Tags {
        String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 错误码
     */
    interface ErrorCodes {

        /**
         * 未知错误
         */
        int ERROR_UNKNOWN = -11110001;
        /**
         * 加载失败
         */
        int ERROR_LOAD_FAILED = -11110002;
        /**
         * 解析失败
         */
        int ERROR_PARSE = -11110003;
        /**
         * 加载超时
         */
        int ERROR_TIMEOUT = -11110004;

        /**
         * 内容为空
         */
        int ERROR_CONTENT_EMPTY = -11110005;
    }


}
