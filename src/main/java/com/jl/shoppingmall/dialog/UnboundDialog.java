/*
 * Shows a message with one button, with both texts read from the fragment arguments that
 * newInstance sets. The button only reports false to the listener and does not dismiss the dialog
 * itself.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

public class UnboundDialog extends NiceDialog {
    public static UnboundDialog newInstance(String content, String tvOk) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("tvOk", tvOk);
        UnboundDialog dialog = new UnboundDialog();
        dialog.setArguments(args);
        return dialog;
    }
    private String content, tvOk;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Missing arguments leave content and tvOk null and skip the margin and animation
        // settings.
        if(arguments == null){
            return;
        }
        content = arguments.getString("content");
        tvOk = arguments.getString("tvOk");

        setMargin(40);
        setAnimStyle(R.style.CustomAlertAnimation);
    }
    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);


        TextView tipc = holder.getView(R.id.tipc);
        TextView tv_ok = holder.getView(R.id.tv_ok);
        tipc.setText(content);
        tv_ok.setText(tvOk);

        // This handler does not dismiss the dialog, so it stays open unless it is closed
        // elsewhere.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(false);
                }
            }
        });

    }
    UnboundDialog.OnClickListener onClickListener;

    public void onClickListener(UnboundDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * confirm is always false, because this dialog's only button passes false.
     */
    public interface OnClickListener {
        void onClick(boolean confirm);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_unbound_tipc;
    }
}
