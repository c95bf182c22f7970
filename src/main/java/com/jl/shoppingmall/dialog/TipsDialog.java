/*
 * Builds a two-button confirmation dialog from a title, a message and optional button labels
 * passed as fragment arguments. newInstance stores the strings in a Bundle, and onCreate copies
 * them into fields. convertView binds them to the views and wires each button to report false or
 * true to the listener, then dismiss.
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

public class TipsDialog extends NiceDialog {

    public static TipsDialog newInstance(String content, String titleText) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("titleText", titleText);
        TipsDialog dialog = new TipsDialog();
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * Overload with custom button labels. A null or empty label later falls back to the default 取消
     * or 确定 text.
     */
    public static TipsDialog newInstance(String content, String titleText, String leftStr, String rightStr) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("titleText", titleText);
        args.putString("leftStr", leftStr);
        args.putString("rightStr", rightStr);
        TipsDialog dialog = new TipsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private String content, titleTexts;
    private String leftStr, rightStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments the fields stay null and the margin and animation calls below are
        // skipped, so the base dialog's defaults apply.
        if(arguments == null){
            return;
        }

        content = arguments.getString("content");
        titleTexts = arguments.getString("titleText");
        leftStr = arguments.getString("leftStr");
        rightStr = arguments.getString("rightStr");
        setMargin(30);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);


        TextView tv_dialog_content = holder.getView(R.id.tv_dialog_content);
        TextView tv_left_action = holder.getView(R.id.tv_left_action);
        TextView tv_right_action = holder.getView(R.id.tv_right_action);
        TextView titleText = holder.getView(R.id.titleText);
        titleText.setText(titleTexts);
        tv_dialog_content.setText(content);
        // TextUtils.isEmpty covers both an empty string and the null left by the two-argument
        // newInstance.
        tv_left_action.setText(TextUtils.isEmpty(leftStr) ? "取消" : leftStr);
        tv_right_action.setText(TextUtils.isEmpty(rightStr) ? "确定" : rightStr);
        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismissal. It gets false from the left button and true
                // from the right.
                if(onClickListener != null){
                    onClickListener.onClick(false);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onClick(true);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
    }


    TipsDialog.OnClickListener onClickListener;

    /**
     * This is a setter despite its name. The click handlers read the field only when a button is
     * tapped.
     */
    public void onClickListener(TipsDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(boolean confirm);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_useredit;
    }
}
