package com.jl.shoppingmall.bean;

//中奖记录
public class LuckRecorkBean {
    private String createTime;
    private String prizeName;

    public String getCreateTime() {
        return createTime;
    }

    public String getPrizeName() {
        return prizeName;
    }
}
