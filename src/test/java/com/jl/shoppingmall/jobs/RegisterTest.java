package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.CategoryActivity;
import com.jl.shoppingmall.activity.CustomerServiceActivity;
import com.jl.shoppingmall.activity.GaoDeMapActivity;
import com.jl.shoppingmall.activity.InformationInputActivity;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.activity.RgisterActivity;
import com.jl.shoppingmall.activity.SwitchRolesActivity;
import com.jl.shoppingmall.dialog.InfoSallDialog;
import com.jl.shoppingmall.dialog.InfoSubmitDialog;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import skin.support.SkinCompatManager;

/** A new buyer picks an identity, fills in the store information and binds to a sales manager. */
public class RegisterTest extends Screens {

    @After
    public void noLocation() {
        System.clearProperty("shoppingmall.location");
        System.clearProperty("shoppingmall.location.address");
    }

    /** The form drops taps closer than 1 s. */
    private static void tap(Activity a, int id) throws Exception {
        Thread.sleep(1100);
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private InformationInputActivity form(MainActivity main, String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = openLogin(main);
        logIn(login, phone);
        RgisterActivity register = next(login, RgisterActivity.class);
        assertEquals("请选择您的身份", text(register, R.id.tipc));
        click(register, R.id.tv_merchants);
        return next(register, InformationInputActivity.class);
    }

    private void photo(InformationInputActivity form, int slot) throws Exception {
        tap(form, slot);
        fromGallery(form);
    }

    @Test
    public void newMerchantBindsToSalesManager() throws Exception {
        System.setProperty("shoppingmall.location", "31.2304,121.4737");
        System.setProperty("shoppingmall.location.address", "上海市,上海市,浦东新区,世纪大道100号");
        MainActivity main = home();
        InformationInputActivity form = form(main, "13900000009");
        tap(form, R.id.tv_upload);
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_merchant)).setText("便民超市");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        tap(form, R.id.et_address);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        GaoDeMapActivity map = Robolectric.buildActivity(GaoDeMapActivity.class, pick.intent).setup().get();
        RecyclerView pois = map.findViewById(R.id.recycler_view);
        waitUntil(() -> pois.getChildCount() > 0);
        pois.getChildAt(0).performClick();
        shadowOf(form).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("上海市上海市浦东新区", text(form, R.id.et_address));
        assertEquals("世纪大道100号", text(form, R.id.et_deta_address));

        tap(form, R.id.ll_category);
        CategoryActivity category = next(form, CategoryActivity.class);
        TagFlowLayout tags = category.findViewById(R.id.id_flowlayout);
        waitUntil(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        click(category, R.id.tv_title_right);
        assertEquals("粮油,饮料", text(form, R.id.tv_category));

        ((EditText) form.findViewById(R.id.et_jobNumber)).setText("XS0012");
        photo(form, R.id.merchants_image);
        photo(form, R.id.merchants_image_tow);
        tap(form, R.id.tv_upload);
        assertEquals("请上传商户照片", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.merchants_image_three);
        tap(form, R.id.tv_upload);
        waitUntil(() -> dialog(form, InfoSallDialog.class) != null);
        InfoSallDialog sale = dialog(form, InfoSallDialog.class);
        assertEquals("请核对销售经理信息", ((TextView) view(sale, R.id.titleText)).getText().toString());
        assertEquals("姓名：李四\n手机号：13800000012\n区域：华东", ((TextView) view(sale, R.id.tv_dialog_content)).getText().toString());
        view(sale, R.id.tv_right_action).performClick();
        waitUntil(() -> dialog(form, InfoSubmitDialog.class) != null);
        view(dialog(form, InfoSubmitDialog.class), R.id.tv_determine).performClick();
        idle();
        assertTrue(form.isFinishing());
        assertTrue(main.findViewById(R.id.iv_tab1).isSelected());
        assertEquals("yrllew.skin", SkinCompatManager.getInstance().getCurSkinName());

        click(main, R.id.mTab4);
        clickText(main, "客户服务");
        CustomerServiceActivity service = waitForStart(CustomerServiceActivity.class);
        waitUntil(() -> text(service, R.id.tv_shop_name).equals("店铺名称：便民超市"));
        assertEquals("店铺地址：上海市上海市浦东新区世纪大道100号", text(service, R.id.tv_address));

        // a second identity: as 批发 the buyer has no store information yet, so 客户服务 registers it
        tap(main, R.id.mine_switch_roles);
        SwitchRolesActivity roles = next(main, SwitchRolesActivity.class);
        tap(roles, R.id.tv_choose_identity);
        view(dialog(roles, TipsDialog.class), R.id.tv_right_action).performClick();
        idle();
        assertEquals(300, SharedPreferencesUtils.getBuyertyp());
        tap(main, R.id.mTab4);
        Thread.sleep(1100);
        clickText(main, "客户服务");
        RgisterActivity second = waitForStart(RgisterActivity.class);
        assertFalse(second.findViewById(R.id.tv_login).isShown());
        click(second, R.id.tv_wholesale);
        assertEquals(2, next(second, InformationInputActivity.class).getIntent().getIntExtra("identity", 0));
    }

    @Test
    public void buyerOfBothKindsPicksTheLoginIdentity() throws Exception {
        LoginActivity login = openLogin(home());
        logIn(login, "13900000003");
        RgisterActivity register = next(login, RgisterActivity.class);
        assertEquals("请选择登陆身份", text(register, R.id.tipc));
        assertFalse(register.findViewById(R.id.tv_login).isShown());
        click(register, R.id.tv_wholesale);
        assertTrue(register.isFinishing());
        assertEquals(300, SharedPreferencesUtils.getBuyertyp());
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
    }
}
