/*
 * Shows the dialio_incoice layout as is, with margin 15 and the shared animation style.
 * convertView only defers to the base class, so no buttons are wired here.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

/**
 * 显示发票形式
 */
public class InvoiceDialog extends NiceDialog {

    OnClickListener onClickListener;
    private LinearLayout linearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Margin 15 and the animation style apply only when arguments were set on this instance.
        if (getArguments() == null) {
            return;
        }
        setMargin(15);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialio_incoice;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
    }

    /**
     * Callback type carrying an int code, registered through onClickListener.
     */
    public interface OnClickListener {
        void onClick(int type);
    }

    public void onClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


}
