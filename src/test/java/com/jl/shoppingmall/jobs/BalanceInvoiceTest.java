package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.InvoiceAddActivity;
import com.jl.shoppingmall.activity.InvoiceListActivity;
import com.jl.shoppingmall.activity.RechargeInterfaceActivity;
import com.jl.shoppingmall.activity.SetUpActivity;
import com.jl.shoppingmall.dialog.InvoiceDialog;

import org.junit.Test;

/** Invoices from Settings, and the recharge screen from Mine 余额 (local placeholders). */
public class BalanceInvoiceTest extends MineJobTest {

    @Test
    public void invoicesFromSettings() throws Exception {
        MainActivity main = mine("13900000001", 200);
        tap(main.findViewById(R.id.rl_bg), "设置");
        SetUpActivity setUp = open(main, SetUpActivity.class);
        tap(setUp.findViewById(R.id.set_up_invoice), "发票");
        InvoiceListActivity list = open(setUp, InvoiceListActivity.class);
        assertEquals("选择发票名称", text(list, R.id.tv_title_text));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertNotNull(findText(rows, "测试0"));

        tap(list.findViewById(R.id.relativeLayout), "新增发票");
        InvoiceAddActivity add = open(list, InvoiceAddActivity.class);
        assertEquals("开具发票", text(add, R.id.tv_title_text));
        tap(add.findViewById(R.id.invoice_select), "选择收票人");
        assertTrue(add.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InvoiceDialog));
    }

    @Test
    public void rechargeFromMineBalance() throws Exception {
        MainActivity main = mine("13900000001", 200);
        assertEquals("0.00", text(main, R.id.tv_balance));
        tap(main.findViewById(R.id.ll_balance), "余额");
        RechargeInterfaceActivity pay = open(main, RechargeInterfaceActivity.class);
        assertEquals("余额", text(pay, R.id.tv_title_text));
        RecyclerView amounts = pay.findViewById(R.id.recycler_view);
        assertEquals(6, amounts.getChildCount());
        assertEquals(R.drawable.bg_recharee_inter_true, background(findText(amounts, "100")));
        assertEquals(R.drawable.bg_recharee_inter_false, background(findText(amounts, "1000")));

        tap(amounts, "500");
        assertEquals(R.drawable.bg_recharee_inter_true, background(findText(amounts, "500")));
        assertEquals(R.drawable.bg_recharee_inter_false, background(findText(amounts, "100")));

        ((EditText) pay.findViewById(R.id.edit_money)).setText("250");
        idle();
        for (int i = 0; i < 6; i++) assertEquals(R.drawable.bg_recharee_inter_false, background(amounts.getChildAt(i)));
        tap(pay.findViewById(R.id.weChat_constrain), "微信支付");
        assertEquals("开发中请等待!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
