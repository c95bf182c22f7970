/*
 * Shows a privacy-policy prompt that touching outside cannot close; the user must answer with one
 * of its two buttons. convertView loads the policy text from string resources and turns the part
 * from the first 《 to the first 》, inclusive, into a red link without underline that opens
 * UserServiceActivity. It also wires the cancel and confirm buttons. Each button calls the
 * listener registered with onClickListener, if any, and then dismisses the dialog whether or not a
 * listener is present.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.UserServiceActivity;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

public class PrivacyPolicyDialig extends NiceDialog {
     OnClickListener onClickListener;

        public static PrivacyPolicyDialig newInstance() {
            return new PrivacyPolicyDialig();
        }

     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setMargin(40);
         setAnimStyle(R.style.CustomAlertAnimation);
         // With outCancel false, touching outside the dialog does not close it, so the only ways
         // out are the two buttons.
         setOutCancel(false);
     }

     @Override
    public int intLayoutId() {
            return R.layout.dialog_privacy_policy;
        }

    @Override
     public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
            super.convertView(holder, dialog);
            TextView cancel = holder.getView(R.id.tv_left_action);
            TextView ok = holder.getView(R.id.tv_right_action);
            TextView content = holder.getView(R.id.tv_dialog_content);
         SpannableStringBuilder spanStr = new SpannableStringBuilder();
         String privacy = getResources().getString(R.string.string_privacy_policy);
         spanStr.append(privacy);
         // The range runs from the index of 《 to one past the index of 》, so both brackets fall
         // inside the link. The string resource must contain 《 before 》 for this range to be
         // valid.
         spanStr.setSpan(new ClickableSpan() {
             @Override
             public void onClick(@NonNull View view) {
                 UserServiceActivity.open(getActivity(),1000);
             }

             @Override
             public void updateDrawState(@NonNull TextPaint ds) {
                 // Turning off the underline leaves the link styled only by the red
                 // ForegroundColorSpan added next.
                 ds.setUnderlineText(false);
             }
         }, privacy.indexOf("《"), privacy.indexOf("》")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.red)), privacy.indexOf("《"), privacy.indexOf("》")+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
         // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
         content.setMovementMethod(LinkMovementMethod.getInstance());
         content.setText(spanStr);
            cancel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The listener runs before dismissal, and dismissAllowingStateLoss still
                    // dismisses after the host's state has been saved instead of throwing.
                    if (onClickListener != null){
                        onClickListener.onCancel();
                    }
                    dialog.dismissAllowingStateLoss();
                }
            });
        ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.onClick();
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        }

        public void onClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public interface OnClickListener{
             void onClick();
             void onCancel();
        }
    }
