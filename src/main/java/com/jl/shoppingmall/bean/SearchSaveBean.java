package com.jl.shoppingmall.bean;

//搜索记录
public class SearchSaveBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
