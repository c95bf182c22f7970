/*
 * Form screen for entering invoice details: invoice header, taxpayer number, bank, account number
 * and company address, plus checkboxes. The generated binder fills the view fields. init() sets
 * the bar colour against the title view, sets the common title, then wires the recipient checkbox
 * so that ticking it shows an InvoiceDialog. open() is the entry point from other screens.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.dialog.InvoiceDialog;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

public class InvoiceAddActivity extends BaseActivity {
    @BindView(R.id.invoice_rise)
    EditText   invoiceRise;//发票抬头
    @BindView(R.id.invoice_duty)
    EditText   duty;//纳税人识别号
    @BindView(R.id.invoice_bank)
    EditText   bank;//开户银行
    @BindView(R.id.invoice_number)
    EditText   number;//银行账号
    @BindView(R.id.invoice_address)
    EditText   address;//公司地址
    @BindView(R.id.default_select)
    CheckBox   defaultSelect;//设置为默认发票
    @BindView(R.id.invoice_select)
    CheckBox   invoiceSelect;//选择收票人
    @BindView(R.id.invoice_submit)
    TextView   submit;//提交
    @BindView(R.id.invoice_no_submit)
    TextView   no_submit;//取消
    @BindView(R.id.title)
    View       title;
    @BindView(R.id.cb_select)
    CheckBox   checkBox;
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;
    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this,"开具发票",true);
        // Must run after the @BindView fields are filled; otherwise invoiceSelect is still null
        // here and setting the listener throws.
        initView();
    }

    private void initView() {
        invoiceSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the change to checked opens the dialog, and unchecking does nothing. The
                // listener fires only on a state change, so reopening needs the box to go
                // unchecked and then checked again.
                if(isChecked){
                    InvoiceDialog invoiceDialog=new InvoiceDialog();
                    invoiceDialog.setShowBottom(true);
                    // Uses the support fragment manager, so the dialog is a support fragment tied
                    // to this activity's lifecycle.
                    invoiceDialog.show(getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * No extras are put on the intent, so every field starts empty.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, InvoiceAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_invoice;
    }
}
