/*
 * Wraps a row view so RecyclerView can reuse it, and returns the same root view through getView.
 */
package com.jl.shoppingmall.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder
 * 1.用于实现holder复用
 */

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    View mView;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        mView = itemView;
    }

    public View getView() {
        return mView;
    }
}
