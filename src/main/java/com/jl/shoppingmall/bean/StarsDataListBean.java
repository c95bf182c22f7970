package com.jl.shoppingmall.bean;

import java.util.List;

//评价详情
public class StarsDataListBean {
    private List<StarsListBean> starRatingList;
    private String remarks;

    public List<StarsListBean> getStarRatingList() {
        return starRatingList;
    }

    public String getRemarks() {
        return remarks;
    }
}
