package com.jl.shoppingmall.bean;

//转盘奖品
public class LuckDrawDateBean {
    private String prizeName;
    private int type;
    private String img;

    public String getPrizeName() {
        return prizeName;
    }

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }
}
