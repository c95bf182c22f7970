package com.jl.shoppingmall.bean;

import java.util.List;

//搜索记录列表
public class SearchSaveListBean {
    private List<SearchSaveBean> content;

    public List<SearchSaveBean> getContent() {
        return content;
    }
}
