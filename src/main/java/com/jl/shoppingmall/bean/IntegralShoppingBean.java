/*
 * Holds one name string, given at construction and changeable through its setter, with no other
 * state.
 */
package com.jl.shoppingmall.bean;

public class IntegralShoppingBean {
    private String shoppingName;

    public IntegralShoppingBean(String shoppingName) {
        this.shoppingName = shoppingName;
    }

    public String getShoppingName() {
        return shoppingName;
    }

    public void setShoppingName(String shoppingName) {
        this.shoppingName = shoppingName;
    }
}
