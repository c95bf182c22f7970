package com.jl.shoppingmall.bean;

import java.util.List;

//确认订单分组
public class ShoppingOrderBean {
    private String productTypeId;
    private String title;
    private List<ShoppingBean> monthBeans;
    private double totalPrice;

    public ShoppingOrderBean(String productTypeId, String title, List<ShoppingBean> monthBeans, double totalPrice) {
        this.productTypeId = productTypeId;
        this.title = title;
        this.monthBeans = monthBeans;
        this.totalPrice = totalPrice;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getTitle() {
        return title;
    }

    public List<ShoppingBean> getMonthBeans() {
        return monthBeans;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
