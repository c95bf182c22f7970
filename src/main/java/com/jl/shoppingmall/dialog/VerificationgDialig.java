/*
 * Reuses the photo-chooser layout as a retry prompt by hiding the album option and relabelling the
 * first option 重新获取. The button panel is hidden in convertView and then slides up into view. Each
 * button reports a fixed code (1, 2 or 3) to the listener before dismissing.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

public class VerificationgDialig extends NiceDialog {
    private LinearLayout linearLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the method returns early, so margin, outside-touch cancelling and
        // animation keep the base defaults. setOutCancel(false) applies only when arguments exist.
        if(getArguments() == null){
            return;
        }
        setMargin(40);
        setOutCancel(false);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);


        TextView photo_graph = holder.getView(R.id.photo_graph);
        TextView photo_album = holder.getView(R.id.photo_album);
        photo_album.setVisibility(View.GONE);
        photo_graph.setText("重新获取");
        TextView cancel = holder.getView(R.id.cancel);
        linearLayout = holder.getView(R.id.linearLayout);
        // Hidden here, before its slide-in; linearLayout is only assigned in this method.
        linearLayout.setVisibility(View.GONE);
        // The panel moves from one full height of itself below its resting place (y from 1.0 to
        // 0.0 of its own size) back up to it, over 300 ms.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        ctrlAnimation.setDuration(300);//设置动画播放时间

        // Posting with zero delay runs the reveal on a later pass of the view's message queue, not
        // inside convertView.
        linearLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.startAnimation(ctrlAnimation);
            }
        }, 0);
        photo_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    // Listener codes: 1 for the retry button, 2 for the hidden album button, 3 for
                    // cancel.
                    onClickListener.onClick(1);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        photo_album.setOnClickListener(new View.OnClickListener() {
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
    VerificationgDialig.OnClickListener onClickListener;

    public void onClickListener(VerificationgDialig.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(int i);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_photo;
    }
}
