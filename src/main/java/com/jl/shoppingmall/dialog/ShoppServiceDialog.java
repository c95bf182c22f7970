/*
 * Asks for a count of units that are not yet delivered, capped at notDeliverNum, and reports it to
 * a listener together with subscript. newInstance stores the values in the argument bundle,
 * onCreate reads them into fields, and convertView fills the edit field with notDeliverNum and
 * writes a delivered/undelivered summary line. Confirm parses the field and passes the count on
 * only when it does not exceed notDeliverNum. The "all delivered" view reports notDeliverNum
 * without parsing. subscript is never shown and is only passed back unchanged in each callback.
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

public class ShoppServiceDialog extends NiceDialog {
     /**
      * This field stays null until onClickListener(...) is called; both reporting paths check it
      * and still dismiss without it.
      */
     OnClickListener onClickListener;
     private int notDeliverNum;
     private int subscript;
     private int deliverNum;
     private String shoppName;
     private String company;

     public static ShoppServiceDialog newInstance(int notDeliverNum,int deliverNum,int subscript,String shoppName,String company) {
            Bundle args = new Bundle();
            args.putInt("notDeliverNum",notDeliverNum);
            args.putInt("subscript",subscript);
            args.putInt("deliverNum",deliverNum);
            args.putString("shoppName",shoppName);
            args.putString("company",company);
            ShoppServiceDialog fragment = new ShoppServiceDialog();
            fragment.setArguments(args);
            return fragment;
        }

     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) return;
        notDeliverNum = args.getInt("notDeliverNum");
         subscript = args.getInt("subscript");
         deliverNum = args.getInt("deliverNum");
         shoppName = args.getString("shoppName");
         company = args.getString("company");
         setMargin(40);
         setAnimStyle(R.style.CustomAlertAnimation);
     }

     @Override
    public int intLayoutId() {
            return R.layout.dialog_shopping_service;
        }

    @Override
     public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
            super.convertView(holder, dialog);
         MyEditText edit = holder.getView(R.id.tv_dialog_content);
         TextView cancel = holder.getView(R.id.tv_left_action);
         TextView ok = holder.getView(R.id.tv_right_action);
         TextView allDelivered = holder.getView(R.id.all_delivered);
         TextView tipc = holder.getView(R.id.tipc);

         edit.setText(String.valueOf(notDeliverNum));
         // Putting the cursor at the end of the pre-filled count lets the user delete or add
         // digits without placing it by hand.
         edit.setSelection(edit.getText().length());
         // company is added as a unit after each count. For example, with shoppName "Apple",
         // deliverNum 3, company "箱" and notDeliverNum 2, the line reads "Apple已送达3箱,未送达2箱".
         tipc.setText(shoppName + "已送达" + deliverNum +company+",未送达" + notDeliverNum + company);

         cancel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                }
            });
        ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Empty text is treated as "0", so confirming with an empty field reports 0.
                int isNumber = Integer.parseInt(TextUtils.isEmpty(edit.getText().toString())?"0":edit.getText().toString());
                // Only an upper bound is checked. With notDeliverNum 5, entering 5 or 0 passes and
                // dismisses, while 6 shows the toast and leaves the dialog open.
                if (notDeliverNum >= isNumber){
                    if (onClickListener != null){
                        onClickListener.onClick(isNumber,subscript);
                    }
                    dialog.dismissAllowingStateLoss();
                }else {
                    ToastUtils.show("请核实未送达的数量");
                }

            }
        });

        // This skips the edit field and reports the full notDeliverNum, the same as typing that
        // number and confirming.
        allDelivered.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.onClick(notDeliverNum,subscript);
                }
                dialog.dismissAllowingStateLoss();
            }
        });
        }

        public void onClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public interface OnClickListener{
            void onClick(int number,int subscript);
        }
    }
