// Stand-in for UpdatePlugin's org.lzh.framework.updatepluginlib.impl.HttpException (library not served).
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
