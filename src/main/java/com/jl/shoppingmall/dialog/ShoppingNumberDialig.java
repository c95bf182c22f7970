/*
 * Edits a quantity in the same layout as ShoppingEditDialog but reports the result as an int
 * through a listener instead of an event. newInstance stores the values in the argument bundle,
 * onCreate reads them into fields, and convertView fills the edit field with number. Confirm
 * parses the text, treating empty as 0. The minNum and maxNum range check applies only when a
 * listener is registered; a value in range is passed to onClick and the dialog closes. Cancel only
 * dismisses.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;
import com.jl.shoppingmall.view.MyEditText;

public class ShoppingNumberDialig extends NiceDialog {
     OnClickListener onClickListener;
    private int number;
    private int minNum;
    private int maxNum;
    /**
     * This only controls whether an over-maximum value shows a toast; it never changes which
     * values are accepted.
     */
    private boolean isLimit;

    public static ShoppingNumberDialig newInstance(int number,int minNum,int maxNum,boolean isLimit) {
            Bundle args = new Bundle();
            args.putInt("number",number);
            args.putInt("minNum",minNum);
            args.putInt("maxNum",maxNum);
            args.putBoolean("isLimit",isLimit);
            ShoppingNumberDialig fragment = new ShoppingNumberDialig();
            fragment.setArguments(args);
            return fragment;
        }

     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) return;
        number = args.getInt("number");
         minNum = args.getInt("minNum");
         maxNum = args.getInt("maxNum");
         isLimit = args.getBoolean("isLimit");
         setMargin(40);
         setAnimStyle(R.style.CustomAlertAnimation);
     }

     @Override
    public int intLayoutId() {
            return R.layout.dialog_shopping_edit;
        }

    @Override
     public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
            super.convertView(holder, dialog);
         MyEditText edit = holder.getView(R.id.tv_dialog_content);
         TextView cancel = holder.getView(R.id.tv_left_action);
         TextView ok = holder.getView(R.id.tv_right_action);
            // number is an int, so the field starts with its decimal form and the cursor placed
            // after it.
            edit.setText(String.valueOf(number));
            edit.setSelection(edit.getText().length());
            cancel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                }
            });
        ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The entered value overwrites the number field itself, so after a confirm the
                // field holds the typed value rather than the initial one.
                number =Integer.parseInt(TextUtils.isEmpty(edit.getText())?"0":edit.getText().toString());
                // The range check sits inside the null check, so with no listener registered any
                // entry, even one out of range, just closes the dialog.
                if (onClickListener != null){
                    // Both bounds are inclusive. With minNum 1 and maxNum 5, entering 1 or 5 is
                    // reported, while 0 or 6 keeps the dialog open.
                    if (number <  minNum || number > maxNum){
                        // Out of range always keeps the dialog open, but the limit toast appears
                        // only when isLimit is true and the value exceeds maxNum, so a value below
                        // minNum is rejected silently.
                        if (isLimit && number > maxNum){
                            ToastUtils.show("当前商品限购"+maxNum+"件");
                        }
                        return;
                    }
                    onClickListener.onClick(number);
                }

                dialog.dismissAllowingStateLoss();
            }
        });
        }

        public void onClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        /**
         * There is a single callback, which receives the accepted quantity; cancelling is not
         * reported to the listener.
         */
        public interface OnClickListener{
             void onClick(int number);
        }
    }
