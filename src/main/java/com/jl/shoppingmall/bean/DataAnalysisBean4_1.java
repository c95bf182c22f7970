package com.jl.shoppingmall.bean;

//数据分析(业务员合计)
public class DataAnalysisBean4_1 {
    private String totalPrice;
    private String royaltyPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getRoyaltyPrice() {
        return royaltyPrice;
    }
}
