package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.AuditManagementActivity;
import com.jl.shoppingmall.dialog.ManageFillDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/** A regional manager approves or rejects buyers' bindings from Mine → 审核管理. */
public class AuditManagementTest extends StaffTest {

    private View page(AuditManagementActivity a, int i) {
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private View fill(AuditManagementActivity a, String text) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof ManageFillDialog) {
                View v = ((ManageFillDialog) f).getDialog().getWindow().getDecorView();
                ((EditText) v.findViewById(R.id.et_autograph)).setText(text);
                v.findViewById(R.id.tv_determine).performClick();
                idle();
                return v;
            }
        throw new AssertionError("no dialog");
    }

    @Test
    public void managerRejectsAPendingShopThenSwitchesToWholesale() throws Exception {
        AuditManagementActivity a = fromMine("13800000110", "审核管理", AuditManagementActivity.class);
        assertEquals("商户审批", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> findText(page(a, 0), "新店主小卖部") != null);
        assertNotNull(findText(page(a, 0), "新店主"));
        assertNotNull(findText(page(a, 0), "通过"));

        tap(page(a, 0), "拒绝");
        View dialog = fill(a, "");
        assertEquals("拒绝原因", ((TextView) dialog.findViewById(R.id.titleLayout)).getText().toString());
        waitForToast("请填写具体原因");
        fill(a, "资料不全");
        waitUntil(() -> findText(page(a, 0), "新店主小卖部") == null);
        click(a, R.id.ll_ronot);
        waitUntil(() -> findText(page(a, 2), "新店主小卖部") != null);
        assertNotNull(findText(page(a, 2), "资料不全"));

        click(a, R.id.ll_roved);
        waitUntil(() -> findText(page(a, 1), "张三便利店") != null);
        click(a, R.id.iv_RightView);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_wholesale_menage).performClick();
        assertEquals("批发审批", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> findText(page(a, 1), "刘双批发") != null);
        assertNull(findText(page(a, 1), "张三便利店"));
    }

    @Test
    public void anApprovedShopShowsUnderPassedOnReturn() throws Exception {
        AuditManagementActivity a = fromMine("13800000110", "审核管理", AuditManagementActivity.class);
        click(a, R.id.ll_roved);
        waitUntil(() -> findText(page(a, 1), "张三便利店") != null);
        assertNull(findText(page(a, 1), "新店主小卖部"));
        click(a, R.id.ll_roval);
        waitUntil(() -> findText(page(a, 0), "新店主小卖部") != null);
        tap(page(a, 0), "通过");
        fill(a, "资料齐全");
        waitUntil(() -> findText(page(a, 0), "新店主小卖部") == null);
        click(a, R.id.ll_roved);
        waitUntil(() -> findText(page(a, 1), "新店主小卖部") != null);
    }

    @Test
    public void aRecordHandledElsewhereIsRefused() throws Exception {
        String admin = loginAs("13800000200", 200).get("token").getAsString();
        AuditManagementActivity a = fromMine("13800000110", "审核管理", AuditManagementActivity.class);
        waitUntil(() -> findText(page(a, 0), "新店主小卖部") != null);
        call("wx/buyer/review/success", "{\"id\":\"r5\",\"identity\":200,\"reviewMsg\":\"ok\"}", admin);
        tap(page(a, 0), "拒绝");
        fill(a, "资料不全");
        waitForToast("该记录不能审核");
    }

    @Test
    public void offlineTheListOffersARetryThatReloads() throws Exception {
        AuditManagementActivity a = fromMine("13800000110", "审核管理", AuditManagementActivity.class);
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        net.setActiveNetworkInfo(null);
        click(a, R.id.ll_roved);
        assertEquals(View.VISIBLE, page(a, 1).findViewById(R.id.network).getVisibility());
        net.setActiveNetworkInfo(online);
        page(a, 1).findViewById(R.id.tv_no_network).performClick();
        waitUntil(() -> findText(page(a, 1), "张三便利店") != null);
    }
}
