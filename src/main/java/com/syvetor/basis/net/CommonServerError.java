package com.syvetor.basis.net;

/**
 * 通用接口请求的服务器错误。
 */
public class CommonServerError extends StarbabaServerError {
    public CommonServerError() {
        super();
    }

    public CommonServerError(String detail) {
        super(detail);
    }
}
