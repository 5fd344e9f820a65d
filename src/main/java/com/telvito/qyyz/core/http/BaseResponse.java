package com.telvito.qyyz.core.http;

/**
 * The server's answer envelope: code 200 means success, data holds the payload, msg the text.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code = SUCCESS;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
