package com.jl.shoppingmall.bean;

//评价项
public class StarsListBean {
    private String id;
    private String content;
    private String starsNum;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getStarsNum() {
        return starsNum;
    }

    public void setStarsNum(String starsNum) {
        this.starsNum = starsNum;
    }
}
