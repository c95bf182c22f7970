/*
 * Holds two values from a server reply: a flag for whether buyer data exists and a buyer role
 * number.
 */
package com.jl.shoppingmall.bean;

import java.io.Serializable;

//是否有注册和角色
public class BindNotBean implements Serializable {
    private boolean isBuyerData;
    /**
     * Kept as an int, not a boolean; its values carry no meaning that is defined in this class.
     */
    private int isBuyerRole;

    public boolean isIsBuyerData() {
        return isBuyerData;
    }

    public void setIsBuyerData(boolean isBuyerData) {
        this.isBuyerData = isBuyerData;
    }

    public int getIsBuyerRole() {
        return isBuyerRole;
    }

    public void setIsBuyerRole(int isBuyerRole) {
        this.isBuyerRole = isBuyerRole;
    }
}
