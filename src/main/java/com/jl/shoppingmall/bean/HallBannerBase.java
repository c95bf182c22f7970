package com.jl.shoppingmall.bean;

//首页轮播图
public class HallBannerBase {
    private String imgUri;

    public String getImgUri() {
        return imgUri;
    }
}
