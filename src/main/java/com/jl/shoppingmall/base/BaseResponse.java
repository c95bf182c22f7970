package com.jl.shoppingmall.base;

import java.io.Serializable;

/**
 * 接口返回的外层：code、msg、data
 */
public class BaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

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
