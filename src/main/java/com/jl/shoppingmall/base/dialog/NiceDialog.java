package com.jl.shoppingmall.base.dialog;

public class NiceDialog extends BaseNiceDialog {

    @Override
    public int intLayoutId() {
        return 0;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    }
}
