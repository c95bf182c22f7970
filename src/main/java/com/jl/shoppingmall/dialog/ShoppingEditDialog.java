/*
 * Edits a cart item's quantity and broadcasts the change as a ShoppingEditEvent on the default
 * EventBus instead of calling a listener. newInstance puts the values in the argument bundle,
 * onCreate reads them into fields, and convertView fills the edit field with the current number
 * string. Confirm checks the text against minNum and maxNum. A result of 0 posts type 0 with the
 * old quantity, and a different non-empty value posts type 1 with the new value minus the old.
 * Empty or unchanged input posts nothing but still closes the dialog.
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
import com.jl.shoppingmall.event.ShoppingEditEvent;
import com.jl.shoppingmall.view.MyEditText;

import org.greenrobot.eventbus.EventBus;

public class ShoppingEditDialog extends NiceDialog {
    /**
     * The quantity is kept as the string passed in; it is parsed only when building events, with
     * an empty string counted as 0.
     */
    private String number;
    private String shoppId;
    private int position;
    private String productTypeId;
    /**
     * This holds the raw text of the most recent confirm and is overwritten on every tap.
     */
    String editNumber;
    private int minNum;
    private int maxNum;

    public static ShoppingEditDialog newInstance(String number,String shoppId,int position,String productTypeId,int minNum,int maxNum) {
        Bundle args = new Bundle();
        args.putString("number",number);
        args.putString("shoppId",shoppId);
        args.putInt("position",position);
        args.putString("productTypeId",productTypeId);
        args.putInt("minNum",minNum);
        args.putInt("maxNum",maxNum);
        ShoppingEditDialog fragment = new ShoppingEditDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) return;
        number = args.getString("number");
        shoppId = args.getString("shoppId");
        position = args.getInt("position");
        productTypeId = args.getString("productTypeId");
        minNum = args.getInt("minNum");
        maxNum = args.getInt("maxNum");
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

        edit.setText(number);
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
                editNumber = edit.getText().toString();
                // The outer test accepts empty text, 0, or anything at or above minNum; only a
                // non-zero value below minNum reaches the minimum toast. For example, with number
                // "3", minNum 2 and maxNum 10: entering 1 shows the minimum toast, 11 shows the
                // limit toast, 0 posts (0, 3), 5 posts (1, 2), and 3 closes without posting.
                if (TextUtils.isEmpty(editNumber) || Integer.parseInt(editNumber) >= minNum || Integer.parseInt(editNumber) == 0){
                    if (!TextUtils.isEmpty(editNumber) && Integer.parseInt(editNumber) > maxNum){
                        ToastUtils.show("当前商品限购" + maxNum + "件");
                    }else{
                        if (!TextUtils.isEmpty(editNumber) && Integer.parseInt(editNumber) == 0){
                            // On removal the event carries the old quantity rather than a
                            // difference, for example 3 when the field started at "3".
                            EventBus.getDefault().post(new ShoppingEditEvent(0,Integer.parseInt(!TextUtils.isEmpty(number) ? number : "0"),shoppId,position,productTypeId));
                        }else if (!TextUtils.isEmpty(editNumber) && !editNumber.equals(number)){
                            EventBus.getDefault().post(new ShoppingEditEvent(1,Integer.parseInt(TextUtils.isEmpty(editNumber) ? "0" : editNumber) - Integer.parseInt(!TextUtils.isEmpty(number) ? number : "0"),shoppId,position,productTypeId));
                        }
                        // Dismissal happens after any event is posted, and also when nothing was
                        // posted because the text was empty or unchanged.
                        dialog.dismissAllowingStateLoss();
                    }
                }else{
                    ToastUtils.show("当前商品" + minNum + "件起购");
                }

            }
        });
    }
}
