/*
 * Offers up to three map choices plus cancel, and reports the chosen one to the caller as 1, 2 or
 * 3. Each map button is shown only when its flag passed to newInstance is true. newInstance stores
 * the flags, and onCreate reads them back and applies the margin, animation and dim. convertView
 * hides the unavailable choices, wires every click to this class's onClick and slides the panel
 * in. The map buttons report but leave the dialog open; here only cancel dismisses it.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

/**
 *地图
 */
public class MapAddressDialig extends NiceDialog implements View.OnClickListener {
    OnClickListener onClickListener;
    /**
     * Each flag decides whether its button stays visible; they default to false, so without
     * arguments every map button is hidden.
     */
    private boolean isGaoDe;
    private boolean isBaiDu;
    private boolean isTencent;

    public static MapAddressDialig newInstance(boolean isGaoDe,boolean isBaiDu,boolean isTencent){
        Bundle args = new Bundle();
        args.putBoolean("isGaoDe", isGaoDe);
        args.putBoolean("isBaiDu", isBaiDu);
        args.putBoolean("isTencent", isTencent);
        MapAddressDialig mapAddressDialig=new MapAddressDialig();
        mapAddressDialig.setArguments(args);
        return mapAddressDialig;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the flags stay false, and margin, animation and dim are skipped.
        if (arguments==null){
            return;
        }
        isGaoDe = getArguments().getBoolean("isGaoDe");
        isBaiDu = getArguments().getBoolean("isBaiDu");
        isTencent = getArguments().getBoolean("isTencent");
        setMargin(30);
        setAnimStyle(R.style.CustomAlertAnimation);
        setDimAmount(0.4f);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_map_address;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        final ConstraintLayout constraintLayout=holder.getView(R.id.constraintLayout);
        TextView gaodeMap = holder.getView(R.id.gaode_map);
        TextView tencentMap = holder.getView(R.id.tencent_map);
        TextView baiduMap = holder.getView(R.id.baidu_map);
        TextView cancel = holder.getView(R.id.cancel);
        // GONE removes a button from the layout, so the others close up. For example,
        // newInstance(true, false, true) keeps gaode_map and tencent_map and removes baidu_map.
        if (!isGaoDe){
            gaodeMap.setVisibility(View.GONE);
        }
        if (!isTencent){
            tencentMap.setVisibility(View.GONE);
        }
        if (!isBaiDu){
            baiduMap.setVisibility(View.GONE);
        }
        gaodeMap.setOnClickListener(this);
        tencentMap.setOnClickListener(this);
        baiduMap.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Starts the panel one full height of its own lower and moves it to rest over the 300 ms
        // set next; X does not move.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0); // 位移动画
        ctrlAnimation.setDuration(300);
        // Runs from the view's queue after convertView returns, then makes the panel visible and
        // starts the slide.
        constraintLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                constraintLayout.setVisibility(View.VISIBLE);
                constraintLayout.startAnimation(ctrlAnimation);
            }
        }, 0);
    }
    @Override
    public void onClick(View v) {
        // newInstance takes its flags as (isGaoDe, isBaiDu, isTencent), but the codes go gaode_map
        // 1, tencent_map 2, baidu_map 3, so code 2 does not match the second flag.
        switch (v.getId()) {
//            高德地图
            case R.id.gaode_map:
                if (onClickListener != null) {
                    onClickListener.onClick(1);
                }
                break;
//            腾讯地图
            case R.id.tencent_map:
                if (onClickListener != null) {
                    onClickListener.onClick(2);
                }
                break;
//            百度地图
            case R.id.baidu_map:
                if (onClickListener != null) {
                    onClickListener.onClick(3);
                }
                break;
//            取消按钮关闭弹窗
            case R.id.cancel:
                // The only branch that dismisses; the three map buttons report their code and
                // leave the dialog open.
                dismissAllowingStateLoss();
                break;
            // A click from any other view falls through and does nothing.
            default:
        }
    }
    public interface OnClickListener {
        void onClick(int type);
    }

    public void onClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }



}
