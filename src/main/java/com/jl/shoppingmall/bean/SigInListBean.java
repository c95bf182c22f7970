package com.jl.shoppingmall.bean;

//签到记录
public class SigInListBean {
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }
}
