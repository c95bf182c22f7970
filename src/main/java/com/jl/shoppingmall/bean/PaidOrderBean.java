package com.jl.shoppingmall.bean;

//待支付订单
public class PaidOrderBean {
    private boolean isOverdue;
    private String orderNo;
    private String payNote;
    private int payWay;

    public boolean isIsOverdue() {
        return isOverdue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayNote() {
        return payNote;
    }

    public int getPayWay() {
        return payWay;
    }
}
