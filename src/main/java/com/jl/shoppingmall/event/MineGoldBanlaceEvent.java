package com.jl.shoppingmall.event;

public class MineGoldBanlaceEvent {
    private int type;

    public MineGoldBanlaceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
