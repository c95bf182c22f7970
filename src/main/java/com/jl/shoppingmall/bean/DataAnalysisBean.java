package com.jl.shoppingmall.bean;

//数据分析
public class DataAnalysisBean {
    private String groupName;
    private String groupNo;
    private String totalPrice;
    private String royaltyPrice;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getRoyaltyPrice() {
        return royaltyPrice;
    }
}
