package com.jl.shoppingmall.bean;

//业务动态片区
public class PositioningDisplayBean {
    private String groupNo;
    private String groupName;
    private boolean sele;

    public String getGroupNo() {
        return groupNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isSele() {
        return sele;
    }

    public void setSele(boolean sele) {
        this.sele = sele;
    }
}
