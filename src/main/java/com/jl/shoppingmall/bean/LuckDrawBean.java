package com.jl.shoppingmall.bean;

//转盘
public class LuckDrawBean {
    private String id;
    private int gold;

    public String getId() {
        return id;
    }

    public int getGold() {
        return gold;
    }
}
