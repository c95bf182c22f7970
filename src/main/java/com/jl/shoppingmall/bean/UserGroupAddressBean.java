package com.jl.shoppingmall.bean;

//客户收货地址
public class UserGroupAddressBean {
    private MyAddressBean.AreaBean province;
    private MyAddressBean.AreaBean city;
    private MyAddressBean.AreaBean area;
    private String detailedAddress;

    public MyAddressBean.AreaBean getProvince() {
        return province;
    }

    public MyAddressBean.AreaBean getCity() {
        return city;
    }

    public MyAddressBean.AreaBean getArea() {
        return area;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }
}
