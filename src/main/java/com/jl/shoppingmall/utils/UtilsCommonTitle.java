/*
 * Static helpers that fill a shared title bar: a centre title TextView, an optional right-hand
 * TextView and a back control. The widgets are found either in an Activity's content or under a
 * given root View. The many overloads only supply defaults (black back icon, no right text, no
 * root view) and pass the call on to four full versions, which differ in which widgets they touch.
 * When the back control is enabled, its click finishes the Activity passed in or, in some
 * versions, the Activity that owns the clicked view. Callers must supply a layout that contains
 * every id a version looks up.
 */
package com.jl.shoppingmall.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jl.shoppingmall.R;

/**
 * 	描述：UtilsCommonTitle类
 */
public class UtilsCommonTitle {
    /**
     * 展示标题栏
     * @param act
     * @param textTitle
     */
    public static void initCommonTitle(final Activity act, String textTitle) {
        // Passing false does not hide the back control; no version ever sets it GONE, so it keeps
        // whatever visibility the layout declares.
        initCommonTitle(act, textTitle, false);
    }

    /**
     * isShowLeftBtn is a boxed Boolean, so a null value throws NullPointerException when it is
     * unboxed in the full version's if.
     */
    public static void initCommonTitle(final Activity act, String textTitle, Boolean isShowLeftBtn) {
        initCommonTitle(act, textTitle, isShowLeftBtn, R.mipmap.icon_title_back_b);//返回键黑色
    }

    public static void initCommonTitles(final Activity act, String textTitle, Boolean isShowLeftBtn) {
        initCommonTitle(act, textTitle, isShowLeftBtn, R.mipmap.icon_title_back_w);//返回键白色
    }

    public static void initCommonTitle(Activity act, String textTitle, Boolean isShowLeftBtn, int backImg) {
        // A null root view makes the full version search for ids in the Activity's content.
        initCommonTitle(act,null, textTitle,isShowLeftBtn,backImg);
    }
    /**
     * @param act
     * @param textTitle
     * @param isShowLeftBtn
     */
    public static void initCommonTitle(final Activity act, String textTitle, Boolean isShowLeftBtn, String rightBtnText) {
        // A String fourth argument selects the primitive-boolean version at the end, which sets
        // the right text but never changes the back icon.
        initCommonTitle(act,null, textTitle, isShowLeftBtn, rightBtnText);
    }
    /**
     * 给自定义标题栏专用
     * @param v
     * @param textTitle
     */
    public static void initCommonTitle(View v, String textTitle,int backImg) {
        // With no Activity passed, the back click falls back to finishing the clicked view's
        // Context when that Context is an Activity.
        initCommonTitle(null,v, textTitle, true,backImg);
    }

    public static void initCommonTitle(View v, String textTitle) {
        // Passes false and 0, so only the title text is set.
        initCommonTitle(null,v, textTitle, false,0);
    }

    /**
     * The back click calls act.finish() directly, so act must be non-null whenever the back
     * control is shown, and also whenever v is null, because the lookups then go through act.
     */
    public static void initCommonTitle(final Activity act, View v, String textTitle, Boolean isShowLeftBtn, int backImg, String rightBtnText) {

        TextView tv_title = (v == null) ? (TextView) act.findViewById(R.id.tv_title_text) : (TextView) v.findViewById(R.id.tv_title_text);
        TextView tv_title_right= (v == null) ? (TextView) act.findViewById(R.id.tv_title_right) : (TextView) v.findViewById(R.id.tv_title_right);

        // A null or empty title is normalised to an empty string before it is shown.
        tv_title.setText((TextUtils.isEmpty(textTitle))?"":textTitle);
        tv_title_right.setText((TextUtils.isEmpty(rightBtnText))?"":rightBtnText);
        if (isShowLeftBtn) {
            LinearLayout ll_title_back;
            if(v == null) {
                // 0 keeps the icon from the layout; any other value is treated as a drawable
                // resource id.
                if (backImg != 0) {
                    ((ImageView)act.findViewById(R.id.iv_title_back)).setImageResource(backImg);
                }
                ll_title_back = act.findViewById(R.id.ll_title_back);
            } else {
                if (backImg != 0) {
                    ((ImageView)v.findViewById(R.id.iv_title_back)).setImageResource(backImg);
                }
                ll_title_back = v.findViewById(R.id.ll_title_back);
            }
            ll_title_back.setVisibility(View.VISIBLE);
            ll_title_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    act.finish();
                }
            });
        }
    }

    public static void initCommonTitle(final Activity act, View v, String textTitle, Boolean isShowLeftBtn, int backImg) {

        TextView tv_title = (v == null) ? (TextView) act.findViewById(R.id.tv_title_text) : (TextView) v.findViewById(R.id.tv_title_text);

        tv_title.setText((TextUtils.isEmpty(textTitle))?"":textTitle);
        if (isShowLeftBtn) {
            LinearLayout ll_title_back;
            if(v == null) {
                if (backImg != 0) {
                    ((ImageView)act.findViewById(R.id.iv_title_back)).setImageResource(backImg);
                }
                ll_title_back = act.findViewById(R.id.ll_title_back);
            } else {
                if (backImg != 0) {
                    ((ImageView)v.findViewById(R.id.iv_title_back)).setImageResource(backImg);
                }
                ll_title_back = v.findViewById(R.id.ll_title_back);
            }
            ll_title_back.setVisibility(View.VISIBLE);
            ll_title_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The v here is the clicked back container, not the root passed in. With no
                    // Activity given, the container's Context is finished if it is an Activity,
                    // and otherwise the click does nothing.
                    if (act != null) {
                        act.finish();
                    } else if (v.getContext() instanceof Activity) {
                        ((Activity) v.getContext()).finish();
                    }
                }
            });
        }
    }

    /**
     * @param act
     * @param textTitle
     * @param leftBtnText
     * @param rightBtnText
     */
    public static void initCommonTitle(Activity act, String textTitle, String leftBtnText, String rightBtnText) {
        initCommonTitle(act,null, textTitle, leftBtnText, rightBtnText);
    }

    /**
     *
     * @param act
     * @param textTitle
     * @param leftBtnText
     */
    public static void initCommonTitle(final Activity act, String textTitle, String leftBtnText) {
        // The empty right text clears any label the layout had there.
        initCommonTitle(act,null, textTitle, leftBtnText, "");
    }

    /**
     * 给自定义标题栏专用
     * @param v
     * @param textTitle
     */
    public static void initCommonTitle(View v, String textTitle, String leftBtnText, String rightBtnText) {
        initCommonTitle(null,v, textTitle, leftBtnText, rightBtnText);
    }

    public static void initCommonTitle(View v, String textTitle, String leftBtnText) {
        initCommonTitle(null,v, textTitle, leftBtnText, "");
    }

    /**
     * @param act
     * @param v
     * @param textTitle
     * @param leftBtnText
     * @param rightBtnText
     */
    public static void initCommonTitle(final Activity act, View v, String textTitle, String leftBtnText, String rightBtnText) {
        // This version uses a text back button: the listener is always attached and visibility is
        // never changed, whatever leftBtnText is. The texts go to setText unchanged, with no
        // empty-string normalisation.
        TextView tv_title;
        TextView tv_title_back;
        TextView tv_title_right;
        if(v == null) {
            tv_title = act.findViewById(R.id.tv_title_text);
            tv_title_back = act.findViewById(R.id.tv_title_back);
            tv_title_right = act.findViewById(R.id.tv_title_right);
        } else {
            tv_title = v.findViewById(R.id.tv_title_text);
            tv_title_back = v.findViewById(R.id.tv_title_back);
            tv_title_right = v.findViewById(R.id.tv_title_right);
        }
        tv_title.setText(textTitle);
        tv_title_back.setText(leftBtnText);
        tv_title_right.setText(rightBtnText);
        tv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (act != null) {
                    act.finish();
                } else if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).finish();
                }
            }
        });
    }

    /**
     * 供标题栏自定义右侧按钮字段使用
     * @param act
     * @param v
     * @param textTitle
     * @param isShowLeftBtn
     * @param rightBtnText
     */
    public static void initCommonTitle(final Activity act, View v, String textTitle, boolean isShowLeftBtn,String rightBtnText) {
        // The back container is looked up even when it will not be shown, and its click calls
        // act.finish(), so act must be non-null when isShowLeftBtn is true. The title and right
        // text are set last, without empty-string normalisation.
        TextView tv_title;
        TextView tv_title_right;
        LinearLayout ll_title_back;
        if(v == null) {
            tv_title = act.findViewById(R.id.tv_title_text);
            tv_title_right = act.findViewById(R.id.tv_title_right);
            ll_title_back=(LinearLayout)act.findViewById(R.id.ll_title_back) ;
        } else {
            tv_title = v.findViewById(R.id.tv_title_text);
            tv_title_right = v.findViewById(R.id.tv_title_right);
            ll_title_back=(LinearLayout)v.findViewById(R.id.ll_title_back) ;
        }
        if (isShowLeftBtn) {
            ll_title_back.setVisibility(View.VISIBLE);
            ll_title_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    act.finish();
                }
            });
        }
        tv_title.setText(textTitle);
        tv_title_right.setText(rightBtnText);
    }
}
