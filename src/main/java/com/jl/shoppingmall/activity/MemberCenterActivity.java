/*
 * Shows a screen whose only bound view is the common title bar. init colours the bar against that
 * title view and sets the title text through UtilsCommonTitle, and the static open() starts the
 * screen.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.title)
    View title;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(false, title);
        UtilsCommonTitle.initCommonTitles(this,"会员中心",true);
        initView();
    }


    /**
     * Starts the screen without any extras.
     */
    public static void open(Context context){
        Intent intent=new Intent(context,MemberCenterActivity.class);
        context.startActivity(intent);
    }


    private void initView(){

    }
}
