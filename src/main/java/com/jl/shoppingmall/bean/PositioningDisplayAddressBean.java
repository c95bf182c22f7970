package com.jl.shoppingmall.bean;

//业务员位置
public class PositioningDisplayAddressBean {
    private double latitude;
    private double longitude;
    private String userName;
    private String createTime;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
