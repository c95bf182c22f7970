package com.jl.shoppingmall.bean;

//个人资料
public class PersonalDataBean {
    private String id;
    private String headUri;
    private String nickName;
    private String birthday;
    private String phone;
    private Integer sex;

    public String getId() {
        return id;
    }

    public String getHeadUri() {
        return headUri;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getSex() {
        return sex;
    }
}
