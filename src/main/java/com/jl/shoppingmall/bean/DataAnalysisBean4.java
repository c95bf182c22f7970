package com.jl.shoppingmall.bean;

//数据分析(客户)
public class DataAnalysisBean4 {
    private String id;
    private String shopName;
    private String totalPrice;
    private String royaltyPrice;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getRoyaltyPrice() {
        return royaltyPrice;
    }
}
