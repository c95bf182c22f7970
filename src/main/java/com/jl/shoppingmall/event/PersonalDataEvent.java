package com.jl.shoppingmall.event;

public class PersonalDataEvent {
    private int type;

    public PersonalDataEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
