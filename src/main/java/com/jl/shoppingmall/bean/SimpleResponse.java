package com.jl.shoppingmall.bean;

import com.jl.shoppingmall.base.BaseResponse;

import java.io.Serializable;

/**
 * 没有 data 的返回（BaseResponse<Void>）
 */
public class SimpleResponse implements Serializable {
    public int code;
    public String msg;

    public BaseResponse toBaseResponse() {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.code = code;
        baseResponse.msg = msg;
        return baseResponse;
    }
}
