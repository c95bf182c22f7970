/*
 * Shows a two-button prompt where the left button only dismisses and the right one runs the
 * registered callback, if any, and then dismisses. newInstance builds it without arguments, so
 * onCreate sets margin 40 and the animation style every time, and convertView wires the two
 * buttons.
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
public class CustomDialog extends NiceDialog {

    /**
     * Set through onClickListener; only the right button reads it.
     */
    OnClickListener onClickListener;

    public static CustomDialog newInstance() {
        CustomDialog cdd = new CustomDialog();
        return cdd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMargin(40);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialio_custom;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        // tv_content is looked up but given no text here, so the body shows whatever the layout
        // holds.
        TextView tv_content = holder.getView(R.id.tv_dialog_content);
        TextView tv_left_action = holder.getView(R.id.tv_left_action);
        TextView tv_right_action = holder.getView(R.id.tv_right_action);

        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
            }
        });
        // The callback runs before dismissal starts; with no listener, the right button behaves
        // like the left one.
        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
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
