package com.jl.shoppingmall.bean;

//启动页图片
public class SplashBase {
    private String imgUri;

    public String getImgUri() {
        return imgUri;
    }
}
