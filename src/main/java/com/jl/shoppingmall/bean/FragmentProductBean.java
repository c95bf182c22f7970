package com.jl.shoppingmall.bean;

import java.util.List;

//商品列表
public class FragmentProductBean {
    private List<ShoppingDetaBean> content;

    public List<ShoppingDetaBean> getContent() {
        return content;
    }
}
