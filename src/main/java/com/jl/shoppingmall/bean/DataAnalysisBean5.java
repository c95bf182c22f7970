/*
 * Holds one order's row of an analysis report: the order numbers, gold and returned gold, and the
 * royalty, total, payable and preferential amounts.
 */
package com.jl.shoppingmall.bean;

import java.io.Serializable;

public class DataAnalysisBean5 implements Serializable {
    /**
     * Every value, amounts included, is a String, so callers must parse it before doing any
     * arithmetic.
     */
    private String orderSpecificNum;
    private String orderNo;
    /**
     * A field that is never set stays null, so display code must handle null for each one.
     */
    private String gold;
    private String royaltyPrice;
    private String totalPrice;
    private String payableFee;
    /**
     * Record id of this row, kept apart from orderNo; nothing here links the two.
     */
    private String id;
    private String returnGold;
    private String preferentialFee;

    public String getPreferentialFee() {
        return preferentialFee;
    }

    public void setPreferentialFee(String preferentialFee) {
        this.preferentialFee = preferentialFee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSpecificNum() {
        return orderSpecificNum;
    }

    public void setOrderSpecificNum(String orderSpecificNum) {
        this.orderSpecificNum = orderSpecificNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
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

    public String getReturnGold() {
        return returnGold;
    }

    public void setReturnGold(String returnGold) {
        this.returnGold = returnGold;
    }
}
