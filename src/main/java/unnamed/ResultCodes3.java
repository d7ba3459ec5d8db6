/*
 * Integer error codes for failed ad request, load and show steps.
 */
package unnamed;

/**
 * 广告请求过程中的错误码
 */
public interface ResultCodes3 {
    int CODE_REQUEST_FAILED = 10102;
    int CODE_LOAD_FAILED = 10103;
    int CODE_SHOW_FAILED = 10129;
}
