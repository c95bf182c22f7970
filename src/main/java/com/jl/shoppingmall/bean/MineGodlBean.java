package com.jl.shoppingmall.bean;

//余额和金币
public class MineGodlBean {
    private String balance;
    private String gold;

    public String getBalance() {
        return balance;
    }

    public String getGold() {
        return gold;
    }
}
