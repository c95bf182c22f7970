package com.jl.shoppingmall.event;

public class ProductDetaEvent {
    private int type;

    public ProductDetaEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
