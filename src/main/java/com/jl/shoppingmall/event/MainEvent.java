/*
 * Holds an int type together with an int shoppingUmb, both set by the constructor and changeable
 * through setters; TYPE_CALENDAR_TODAY (0) is the only type value given a name.
 */
package com.jl.shoppingmall.event;

public class MainEvent {
    /**
     * 0是准备订单瓦数出现
     */
    public static final int TYPE_CALENDAR_TODAY = 0;
    /**
     * 几是准备订单瓦数
     */
    private int shoppingUmb;
    /**
     * 类型
     */
    private int type;

    public MainEvent(int type, int shoppingUmb) {
        this.type = type;
        this.shoppingUmb = shoppingUmb;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShoppingUmb() {
        return shoppingUmb;
    }

    public void setShoppingUmb(int shoppingUmb) {
        this.shoppingUmb = shoppingUmb;
    }
}
