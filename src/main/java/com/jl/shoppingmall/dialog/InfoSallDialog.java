/*
 * Shows a titled yes/no prompt whose title, body and two button labels come from arguments. It
 * reports true for the right button or false for the left one before dismissing. newInstance packs
 * the four strings into a Bundle, onCreate copies them into fields and convertView binds them and
 * wires both buttons.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

/**
 * 自定义的提示对话框
 */
public class InfoSallDialog extends NiceDialog {

    OnClickListener onClickListener;
    private String content;
    private String titleTexts;
    private String leftStr;
    private String rightStr;

    public static InfoSallDialog newInstance(String content, String titleTexts, String leftStr, String rightStr) {
        Bundle args = new Bundle();
        args.putString("content", content);
        // Stored under "titleText", the same key onCreate reads, even though the parameter is
        // named titleTexts.
        args.putString("titleText", titleTexts);
        args.putString("leftStr", leftStr);
        args.putString("rightStr", rightStr);
        InfoSallDialog cdd = new InfoSallDialog();
        cdd.setArguments(args);
        return cdd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the four fields stay null and margin 30 and the animation are skipped;
        // convertView then sets a null title and body, and both buttons fall back to their default
        // labels.
        if (arguments == null) {
            return;
        }
        content = getArguments().getString("content");
        titleTexts = getArguments().getString("titleText");
        leftStr = getArguments().getString("leftStr");
        rightStr = getArguments().getString("rightStr");
        setMargin(30);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_info_sall;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        TextView tv_content = holder.getView(R.id.tv_dialog_content);
        TextView tv_left_action = holder.getView(R.id.tv_left_action);
        TextView tv_right_action = holder.getView(R.id.tv_right_action);
        TextView titleText = holder.getView(R.id.titleText);
        titleText.setText(titleTexts);
        tv_content.setText(content);
        // TextUtils.isEmpty treats null and "" alike, so either one gives the built-in default
        // label; any other string, even spaces, is shown as given.
        tv_left_action.setText(TextUtils.isEmpty(leftStr) ? "取消" : leftStr);
        tv_right_action.setText(TextUtils.isEmpty(rightStr) ? "确定" : rightStr);
        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal, and a null listener only skips the report.
                if (onClickListener != null) {
                    onClickListener.onClick(false);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(true);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
    }


    public interface OnClickListener {
        void onClick(boolean yesAndNo);
    }

    public void onClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
