package com.rallalio.mylibrary.net;

/**
 * The backend's envelope: code 200 carries the payload in data, any other code a message in msg.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
