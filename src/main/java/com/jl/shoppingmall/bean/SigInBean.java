package com.jl.shoppingmall.bean;

//签到状态
public class SigInBean {
    private boolean today;
    private int dayNum;
    private int totalGold;

    public boolean isToday() {
        return today;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getTotalGold() {
        return totalGold;
    }
}
