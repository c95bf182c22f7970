/*
 * Fee breakdown for an order: total price, minimum amount, preferential fee, delivery fee and
 * payable fee, all stored as Strings.
 */
package com.jl.shoppingmall.bean;

import java.io.Serializable;

public class SeckillOederFeeBean implements Serializable {
    /**
     * No relation between the amounts is computed or checked here. payableFee is taken as given,
     * not derived from the others, and any unset field stays null.
     */
    private String totalPrice;
    private String minimumAmount;
    private String preferentialFee;
    private String deliverFee;
    private String payableFee;

    public String getPayableFee() {
        return payableFee;
    }

    public void setPayableFee(String payableFee) {
        this.payableFee = payableFee;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getPreferentialFee() {
        return preferentialFee;
    }

    public void setPreferentialFee(String preferentialFee) {
        this.preferentialFee = preferentialFee;
    }

    public String getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(String deliverFee) {
        this.deliverFee = deliverFee;
    }
}
