package com.jl.shoppingmall.bean;

//积分兑换
public class IntegralExchangeBean {
    private String title;

    public IntegralExchangeBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
