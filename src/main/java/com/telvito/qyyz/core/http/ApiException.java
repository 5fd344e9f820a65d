package com.telvito.qyyz.core.http;

/**
 * A server answer whose code is not success. 401 and 402 mean the login is gone (ErrorHandler).
 */
public class ApiException extends RuntimeException {
    private final int errCode;
    private final String errMsg;

    public ApiException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
