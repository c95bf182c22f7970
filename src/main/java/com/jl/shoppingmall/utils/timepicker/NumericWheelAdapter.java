package com.jl.shoppingmall.utils.timepicker;

/**
 * 滚轮的数字数据：min 到 max（含两端）。
 */
public class NumericWheelAdapter {
    private final int min, max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getCount() {
        return Math.max(0, max - min + 1);
    }

    public String getItem(int position) {
        return String.valueOf(min + position);
    }
}
