/*
 * Shows a three-choice sheet and reports the tapped choice to the caller as a number. onCreate
 * applies the margin, blocks closing by an outside touch and sets the animation style. convertView
 * binds the views, slides the inner panel up into place and wires each button. A caller registers
 * its callback with onClickListener, and every button reports its code and then dismisses the
 * dialog.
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

/**
 * 选照片
 */
public class ChoosePhotoDialig extends NiceDialog {
    /**
     * Optional callback; when it is null, a tap still dismisses the dialog but reports nothing.
     */
    OnClickListener onClickListener;
    private LinearLayout linearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns right after super when there are no arguments, so margin 40, setOutCancel(false)
        // and the animation style are applied only when arguments were set on this instance.
        if (getArguments() == null) {
            return;
        }
        setMargin(40);
        setOutCancel(false);
        setAnimStyle(R.style.CustomAlertAnimation);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_photo;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        TextView photoGraph = holder.getView(R.id.photo_graph);
        TextView photoAlbum = holder.getView(R.id.photo_album);
        TextView cancel = holder.getView(R.id.cancel);
        linearLayout = holder.getView(R.id.linearLayout);
        // Hidden here and shown by the posted runnable below, so the panel starts off-screen
        // before its slide-in.
        linearLayout.setVisibility(View.GONE);
        // Y runs from 1 to 0 of the panel's own height, so the panel starts one full height below
        // its place and ends at rest over the 300 ms set next; X stays at 0.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0); // 位移动画
        ctrlAnimation.setDuration(300);
        // A 0 ms post runs the reveal from the view's message queue after convertView returns, not
        // inline during binding.
        linearLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.startAnimation(ctrlAnimation);
            }
        }, 0);

        // Codes: photo_graph reports 1, photo_album 2 and cancel 3, each before
        // dismissAllowingStateLoss closes the dialog.
        photoGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(1);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        photoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(2);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(3);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
    }

    public interface OnClickListener {
        void onClick(int type);
    }

    public void onClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


}
