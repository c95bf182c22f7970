package com.jl.shoppingmall.bean;

//数据分析(片区/业务员/品类/商品)
public class DataAnalysisBean2 {
    private String groupName;
    private String groupNo;
    private String userName;
    private String id;
    private String productTypeName;
    private String productName;
    private String totalPrice;
    private String royaltyPrice;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getId() {
        return id;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getProductName() {
        return productName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getRoyaltyPrice() {
        return royaltyPrice;
    }
}
