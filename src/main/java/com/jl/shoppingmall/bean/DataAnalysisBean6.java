/*
 * Per-product counterpart of DataAnalysisBean5: a product name with the same royalty, total,
 * payable and preferential amounts, but no order or gold fields.
 */
package com.jl.shoppingmall.bean;

import java.io.Serializable;

public class DataAnalysisBean6 implements Serializable {

    /**
     * The amounts are Strings and stay null until a setter fills them, so callers parse them and
     * check for null.
     */
    private String royaltyPrice;
    private String totalPrice;
    private String payableFee;
    private String productName;
    private String preferentialFee;

    public String getPreferentialFee() {
        return preferentialFee;
    }

    public void setPreferentialFee(String preferentialFee) {
        this.preferentialFee = preferentialFee;
    }

    public String getRoyaltyPrice() {
        return royaltyPrice;
    }

    public void setRoyaltyPrice(String royaltyPrice) {
        this.royaltyPrice = royaltyPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPayableFee() {
        return payableFee;
    }

    public void setPayableFee(String payableFee) {
        this.payableFee = payableFee;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
