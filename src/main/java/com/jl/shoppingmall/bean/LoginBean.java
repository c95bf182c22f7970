package com.jl.shoppingmall.bean;

//登录
public class LoginBean {
    private String id;
    private String phone;
    private String headUri;
    private String nickName;
    private int level;
    private String saleUserId;
    private int identity;
    private boolean isNewRegister;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadUri() {
        return headUri;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLevel() {
        return level;
    }

    public String getSaleUserId() {
        return saleUserId;
    }

    public int getIdentity() {
        return identity;
    }

    public boolean isIsNewRegister() {
        return isNewRegister;
    }
}
