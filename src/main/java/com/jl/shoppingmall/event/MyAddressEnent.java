package com.jl.shoppingmall.event;

public class MyAddressEnent {
    private int type;

    public MyAddressEnent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
