/*
 * Loading dialog in loadingDialogStyle that shows a title text, 加载中... when none was given, over a
 * container made partly transparent.
 */
package com.jl.shoppingmall.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jl.shoppingmall.R;

public class LoadingUtils extends Dialog {

    private String mTitle;
    private TextView tvTitle;

    public LoadingUtils(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    public LoadingUtils(Context context, String mTitle) {
        super(context, R.style.loadingDialogStyle);
        this.mTitle = mTitle;
    }

    /**
     * Only takes effect if called before the dialog is first created, because the text is applied
     * in onCreate.
     */
    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tvTitle = findViewById(R.id.tvTitle);
        // A null title falls back to the default, so the no-title constructor still shows text.
        if (mTitle == null) mTitle = "加载中...";
        tvTitle.setText(mTitle);
        LinearLayout LinearLayout = findViewById(R.id.LinearLayout);
        Drawable background = LinearLayout.getBackground();
        // Sets the container background's alpha to 210 out of 255; this expects the layout to give
        // that container a background drawable.
        background.setAlpha(210);
    }
}
