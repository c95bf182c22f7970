/*
 * Shows a sheet anchored to the bottom of the screen with an amount and one of three payment
 * sections, picked by the payWayId passed to newInstance. newInstance puts money, paymentInfor and
 * payWayId into the argument bundle. onCreate copies them into fields, and convertView binds the
 * layout from those fields, so the fields hold their values only once onCreate has run. Taps on
 * the back icon and on the pay button both go through onClick, which forwards them to the listener
 * registered with onClickListener. With no listener registered, both taps do nothing.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

/**
 * The class implements View.OnClickListener itself, so the back and pay views share one onClick
 * handler that tells them apart by view id.
 */
public class PaymentOptionsDialog extends NiceDialog implements View.OnClickListener {
     /**
      * This field is set through onClickListener(...) and stays null until then, so every callback
      * checks it before use.
      */
     OnClickListener onClickListener;
     /**
      * This value is passed unchanged to OnClickListener.onClick when the pay button is tapped;
      * the dialog never reads its contents.
      */
     String paymentInfor;
     double money;

     private int payWayId;

    /**
     * The values travel in the argument bundle rather than being set as fields, because onCreate
     * reads them from the bundle.
     */
    public static PaymentOptionsDialog newInstance(double money,String paymentInfor,int payWayId) {
            Bundle args = new Bundle();
            args.putDouble("money",money);
            args.putString("paymentInfor", paymentInfor);
            args.putInt("payWayId",payWayId);
            PaymentOptionsDialog fragment = new PaymentOptionsDialog();
            fragment.setArguments(args);
            return fragment;
        }

     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the method returns before the bottom, animation and dim settings are
        // applied. In that case money stays 0.0 and payWayId stays 0.
        if (args == null) return;
        money = args.getDouble("money");
         paymentInfor = args.getString("paymentInfor");
         payWayId = args.getInt("payWayId");
         setShowBottom(true);
         setAnimStyle(R.style.CustomAlertAnimation);
         setDimAmount(0.4f);
     }


     @Override
    public int intLayoutId() {
            return R.layout.dialog_payment_options;
        }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        final ConstraintLayout constraintLayout = holder.getView(R.id.constraintLayout);
        // The panel starts one full height of itself below its resting place (fromY 1f, relative
        // to self) and slides up to 0 over 300 ms; x does not move.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        ctrlAnimation.setDuration(300);
        // Posting with zero delay runs the reveal on a later pass of the view's message queue
        // rather than inline while the view is being bound.
        constraintLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                constraintLayout.setVisibility(View.VISIBLE);
                constraintLayout.startAnimation(ctrlAnimation);
            }
        }, 0);
        TextView money_text = holder.getView(R.id.money);
        LinearLayout wxLinear = holder.getView(R.id.wx_linear);
        LinearLayout paymentLinear = holder.getView(R.id.payment_linear);
        LinearLayout unLinear = holder.getView(R.id.un_linear);
        TextView payMoney = holder.getView(R.id.pay_money);
        ImageView payMoneyBack = holder.getView(R.id.iv_back);

        // Joining with "" uses Double's string form, so 12.5 shows as "12.5" and 12 shows as
        // "12.0", with no currency formatting.
        money_text.setText(money + "");

        payMoneyBack.setOnClickListener(this);
        payMoney.setOnClickListener(this);
        // An id other than 100, 200 or 300 matches no case, so all three sections keep whatever
        // visibility the layout declares.
        switch (payWayId){
            case 100:// 微信支付通道
                wxLinear.setVisibility(View.VISIBLE);
                paymentLinear.setVisibility(View.GONE);
                unLinear.setVisibility(View.GONE);
                break;
            case 200:
                wxLinear.setVisibility(View.GONE);
                paymentLinear.setVisibility(View.VISIBLE);
                unLinear.setVisibility(View.GONE);
                break;
            case 300:// 银联支付
                wxLinear.setVisibility(View.GONE);
                paymentLinear.setVisibility(View.GONE);
                unLinear.setVisibility(View.VISIBLE);
                break;
        }
    }

        @Override
        public void onClick(View v) {
            // convertView registers this handler on only iv_back and pay_money, which are the two
            // cases handled here.
            switch (v.getId()){
                case R.id.iv_back:
                    if(onClickListener != null){
                        onClickListener.onBack();
                    }
                    break;
                case R.id.pay_money:
                    if(onClickListener != null){
                        onClickListener.onClick(paymentInfor);
                    }
                    break;
            }
        }



    public void onClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        /**
         * onBack fires for the back icon, and onClick fires with the stored paymentInfor for the
         * pay button. The dialog does not dismiss itself on either tap, so closing it is up to the
         * listener.
         */
        public interface OnClickListener {
             void onBack();
             void onClick(String payStation);
        }
    }
