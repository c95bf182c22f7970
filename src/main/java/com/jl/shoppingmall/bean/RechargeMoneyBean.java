/*
 * One selectable recharge amount: the money text plus a selection flag, both given in the
 * constructor.
 */
package com.jl.shoppingmall.bean;

import java.io.Serializable;

//充值金额
public class RechargeMoneyBean implements Serializable {
    private String money;
    /**
     * Changed through setSelete; nothing here keeps only one instance selected at a time.
     */
    private boolean isSelete;

    public RechargeMoneyBean(String money , boolean isSelete) {
        this.money = money;
        this.isSelete = isSelete;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelete() {
        return isSelete;
    }

    public void setSelete(boolean selete) {
        isSelete = selete;
    }
}
