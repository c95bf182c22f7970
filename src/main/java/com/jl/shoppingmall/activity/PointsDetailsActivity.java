/*
 * Points details screen with a collapsing toolbar. Its look follows the app bar's state: expanded
 * and in-between states show the white back icon on the title image, while collapsed shows the
 * dark icon on white. BaseActivity calls init, which sets the bar colour and then attaches the
 * listeners. The navigation icon closes the screen through removeActivity.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.utils.AppBarStateChangeListener;

/**
 * 功能:积分明细
 */

public class PointsDetailsActivity extends BaseActivity {

    /**
     * These fields are read in initView, so binding must be done before init reaches it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBarColor();
        initView();
    }

    private void initView() {

        // AppBarStateChangeListener reports EXPANDED, COLLAPSED or another state as the offset
        // changes. Each report resets both the icon and the background.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbar.setNavigationIcon(R.mipmap.icon_title_back_w);
                    toolbar.setBackground(getResources().getDrawable(R.mipmap.bg_title));

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.setNavigationIcon(R.mipmap.icon_title_back_b);
                    toolbar.setBackground(getResources().getDrawable(R.color.white));
                } else {
                    //中间状态
                    toolbar.setNavigationIcon(R.mipmap.icon_title_back_w);
                    toolbar.setBackground(getResources().getDrawable(R.mipmap.bg_title));
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation goes through removeActivity rather than finish.
                removeActivity();
            }
        });
    }


    @Override
    protected int setLayoutResourceId() {
        // Tells BaseActivity which layout to inflate for this screen.
        return R.layout.activity_points_details;
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, PointsDetailsActivity.class));
    }
}
