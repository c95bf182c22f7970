/*
 * Collects a free-text reason through an EditText with a live character counter, a cancel button
 * and a confirm button that refuses empty input. The caller sets the title with setManageFill
 * before the view is built and registers an AlertActionClickListener. On confirm, the listener
 * receives the text and the dialog closes. All three clickable views route through this class's
 * own onClick switch.
 */
package com.jl.shoppingmall.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.dialog.BaseNiceDialog;
import com.jl.shoppingmall.base.dialog.NiceDialog;
import com.jl.shoppingmall.base.dialog.ViewHolder;

public class ManageFillDialog extends NiceDialog implements View.OnClickListener {

    final int countLimit = 300;
    AlertActionClickListener alertActionClickListener;
    private EditText editText;
    private String strTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMargin(30);
        setAnimStyle(R.style.CustomAlertAnimation);
        setDimAmount(0.4f);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_manage_fill;
    }


    /**
     * Must be called before convertView runs, because the title is copied into the view only
     * there; a later call does not change a dialog already shown.
     */
    public void setManageFill(String strTitle) {
        this.strTitle = strTitle;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        TextView textView1=holder.getView(R.id.titleLayout);
        textView1.setText(strTitle);
        editText = holder.getView(R.id.et_autograph);
        TextView tv_count_limit = holder.getView(R.id.tv_count_limit);
        TextView tv_cancel = holder.getView(R.id.tv_cancel);
        TextView tv_determine = holder.getView(R.id.tv_determine);
        // Same view id as tv_count_limit; the watcher writes through this final reference.
        final TextView textView = holder.getView(R.id.tv_count_limit);
        textView.setText("0/300");
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, so typing "abc" makes the counter read
                // 3/300.
                textView.setText(editText.getText().toString().length() + "/" + 300);
            }
        });
        // The counter also routes to onClick, where its id matches no case and nothing happens.
        tv_count_limit.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_determine.setOnClickListener(this);
    }


    public void setAlertActionClickListener(ManageFillDialog.AlertActionClickListener alertActionClickListener) {
        this.alertActionClickListener = alertActionClickListener;
    }

    public interface AlertActionClickListener {
        void onAlertRightClick(String strfill);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
                case R.id.tv_cancel:
                        // Cancel closes the dialog without calling the listener.
                        dismiss();
                        break;
            case R.id.tv_determine:
                // An empty field shows a toast and returns without dismissing, so the user can
                // keep typing; text made only of spaces is not empty and passes.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.show("请填写具体原因");
                    return;
                }
                // The listener runs before dismiss; with no listener set, confirm still closes the
                // dialog.
                if (alertActionClickListener != null)
                alertActionClickListener.onAlertRightClick(editText.getText().toString());
                dismiss();
                break;
        }
    }
}
