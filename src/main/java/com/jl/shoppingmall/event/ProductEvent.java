package com.jl.shoppingmall.event;

public class ProductEvent {
    private int type;

    public ProductEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
