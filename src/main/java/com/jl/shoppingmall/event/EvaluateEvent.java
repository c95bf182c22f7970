package com.jl.shoppingmall.event;

public class EvaluateEvent {
    private int type;

    public EvaluateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
