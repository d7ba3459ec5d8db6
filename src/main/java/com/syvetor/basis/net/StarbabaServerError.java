package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * 服务器返回的业务错误：HTTP 状态 [status]、业务错误码 [errorCode]、给用户看的 [message] 与原始响应 [response]。
 */
public class StarbabaServerError extends VolleyError {
    private int status;
    private int errorCode;
    private String message;
    private String response;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
