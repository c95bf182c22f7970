package com.jl.shoppingmall.event;

public class DeliveryOrderEvent {
    private int type;

    public DeliveryOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
