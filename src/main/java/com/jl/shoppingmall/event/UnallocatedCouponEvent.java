package com.jl.shoppingmall.event;

public class UnallocatedCouponEvent {
    private int type;

    public UnallocatedCouponEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
