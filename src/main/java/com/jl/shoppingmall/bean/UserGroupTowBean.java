package com.jl.shoppingmall.bean;

import java.io.Serializable;

//分组客户
public class UserGroupTowBean implements Serializable {
    private String id;
    private String userName;
    private String phone;
    private String shopName;
    private String lastOrderDay;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLastOrderDay() {
        return lastOrderDay;
    }
}
