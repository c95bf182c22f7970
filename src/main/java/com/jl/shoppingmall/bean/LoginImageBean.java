package com.jl.shoppingmall.bean;

import java.io.Serializable;

//滑块验证图片
public class LoginImageBean implements Serializable {
    private String img_b;
    private String img_m;
    private int y;

    public String getImg_b() {
        return img_b;
    }

    public String getImg_m() {
        return img_m;
    }

    public int getY() {
        return y;
    }
}
