package com.jl.shoppingmall.bean;

import java.io.Serializable;

//下单可用优惠券
public class ShoppingCouponBean implements Serializable {
    private String id;
    private int type;
    private String productId;
    private String productTypeId;
    private double preferentialPrice;
    private double fullDecrement;
    private String couponDescribe;
    private String startTime;
    private String expirationTime;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public double getPreferentialPrice() {
        return preferentialPrice;
    }

    public double getFullDecrement() {
        return fullDecrement;
    }

    public String getCouponDescribe() {
        return couponDescribe;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }
}
