/*
 * Shows a read-only message whose title and body come from arguments, with no buttons wired here.
 * newInstance packs both strings, and onCreate copies them into fields and sets margin 30 and the
 * animation. convertView writes them into the title and tv_content views.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

/**
 * 自定义的提示对话框
 */
public class ManageDateDialog extends NiceDialog {

    private String content;
    private String titleTexts;

    public static ManageDateDialog newInstance(String content, String titleTexts) {
        Bundle args = new Bundle();
        args.putString("content", content);
        // Stored under "titleText", the key onCreate reads back.
        args.putString("titleText", titleTexts);
        ManageDateDialog cdd = new ManageDateDialog();
        cdd.setArguments(args);
        return cdd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments both fields stay null, so convertView sets null text, and margin and
        // animation are not set here.
        if (arguments == null) {
            return;
        }
        content = getArguments().getString("content");
        titleTexts = getArguments().getString("titleText");
        setMargin(30);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_maage_date;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        TextView title = holder.getView(R.id.title);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(content);
        title.setText(titleTexts);
    }

}
