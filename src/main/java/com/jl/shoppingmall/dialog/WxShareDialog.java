/*
 * Shows a bottom panel with two share targets and a cancel button, reporting 1, 2 or 3 to the
 * listener and then dismissing. The panel starts hidden and is revealed by a slide-up animation
 * posted from convertView. This class does not override onCreate, so margin and animation are left
 * to the base dialog.
 */
package com.jl.shoppingmall.dialog;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

public class WxShareDialog extends NiceDialog {

/**
 * Bound to the view whose id is linearLayout, which this class treats as a ConstraintLayout.
 */
private ConstraintLayout constraintLayout;

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);

        LinearLayout ll_linear = holder.getView(R.id.ll_linear);
        LinearLayout ll_linear1 = holder.getView(R.id.ll_linear1);
        TextView cancel = holder.getView(R.id.cancel);
        constraintLayout = holder.getView(R.id.linearLayout);
        constraintLayout.setVisibility(View.GONE);
        // Slides the panel from one full height of itself below its resting place up to it over
        // 300 ms, as the retry dialog does.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        ctrlAnimation.setDuration(300);//设置动画播放时间

        constraintLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
               constraintLayout.setVisibility(View.VISIBLE);
               constraintLayout.startAnimation(ctrlAnimation);

            }
        },0 );
        // ll_linear sends 1 and ll_linear1 sends 2. The listener runs before dismissal, and the
        // dialog closes even when no listener is set.
        ll_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onClick(1);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        ll_linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onClick(2);
                }
                dialog.dismissAllowingStateLoss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onClick(3);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
    }
    WxShareDialog.OnClickListener onClickListener;

    public void onClickListener(WxShareDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * i is 1, 2 or 3, depending on which view was tapped.
     */
    public interface OnClickListener{
        void onClick(int i);
    }
    @Override
    public int intLayoutId() {
        return R.layout.dialog_wx_share;
    }
}
