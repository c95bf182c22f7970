package com.jl.shoppingmall.bean;

//业务员信息
public class InfoSallBean {
    private String phone;
    private String userName;
    private String group;

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getGroup() {
        return group;
    }
}
