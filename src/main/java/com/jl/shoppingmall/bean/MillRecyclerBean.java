package com.jl.shoppingmall.bean;

//我的页面菜单
public class MillRecyclerBean {
    private int id;
    private String title;
    private int imageId;

    public MillRecyclerBean(int id, String title, int imageId) {
        this.id = id;
        this.title = title;
        this.imageId = imageId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }
}
