package com.jl.shoppingmall.bean;

import java.util.List;

//购物车
public class FragmentShoppingBean {
    private List<ShoppingBean> content;

    public List<ShoppingBean> getContent() {
        return content;
    }
}
