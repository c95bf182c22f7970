package com.jl.shoppingmall.Interface;

import android.view.View;

public interface OnItemClickListener {
    /**
     * 整行点击
     */
    void onItemClick(int position);

    /**
     * 行内子 view 点击
     */
    void onItemViewClick(View view, int position);
}
