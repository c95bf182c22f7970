package com.jl.shoppingmall.event;

import java.util.List;

public class CategoryEvent {
    private int type;
    private List<String> list;
    private List<Integer> integers;

    public CategoryEvent(int type, List<String> list, List<Integer> integers) {
        this.type = type;
        this.list = list;
        this.integers = integers;
    }

    public int getType() {
        return type;
    }

    public List<String> getList() {
        return list;
    }

    public List<Integer> getIntegers() {
        return integers;
    }
}
