/*
 * Shows a single-button notice with margin 60 that an outside touch cannot close. Tapping
 * tv_determine calls the registered callback, if any, and then dismisses. newInstance creates it
 * without arguments, so onCreate applies its settings every time.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

/**
 * 自定义的提示对话框
 */
public class InfoSubmitDialog extends NiceDialog {

    /**
     * Set by onClickListener; if it stays null, the button only dismisses.
     */
    OnClickListener onClickListener;

    public static InfoSubmitDialog newInstance() {

        InfoSubmitDialog cdd = new InfoSubmitDialog();
        return cdd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMargin(60);
        // Keeps a touch outside the dialog from closing it, so this dialog closes through the
        // tv_determine button.
        setOutCancel(false);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_info_submit;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        TextView tv_determine = holder.getView(R.id.tv_determine);
        tv_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
                dialog.dismissAllowingStateLoss();
            }
        });
    }

    public interface OnClickListener {
        void onClick();
    }

    public void onClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
