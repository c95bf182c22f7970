package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.AccountActivity;
import com.jl.shoppingmall.activity.BindingPhoneActivity;
import com.jl.shoppingmall.activity.PersonalDataActivity;
import com.jl.shoppingmall.activity.ReplacePhoneActivity;
import com.jl.shoppingmall.activity.SetUpActivity;
import com.jl.shoppingmall.activity.VerificationCodeActivity;
import com.jl.shoppingmall.dialog.TimeSelectDialog;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.dialog.UserGenderDialog;
import com.jl.shoppingmall.fragment.MineFragment;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.timepicker.BasePickerView;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** Personal data (nickname, gender, birthday, avatar) and changing the bound phone. */
public class PersonalDataTest extends Screens {

    /** Taps on these screens closer than 0.5 s are dropped. */
    private static void tap(Activity a, int id) throws Exception {
        Thread.sleep(600);
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View mine(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) return f.getView().findViewById(id);
        throw new AssertionError("no Mine tab");
    }

    /** Turns a wheel to the entry that reads `label`. */
    private static void wheel(Fragment dialog, int id, String label) throws Exception {
        BasePickerView picker = (BasePickerView) view(dialog, id);
        Method text = BasePickerView.class.getDeclaredMethod("getText", int.class);
        text.setAccessible(true);
        int i = 0;
        while (!label.equals(text.invoke(picker, i).toString())) i++;
        picker.setSelectedPosition(i);
    }

    private MainActivity mineTab(String phone) throws Exception {
        loginAs(phone, 200);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = home();
        click(main, R.id.mTab4);
        return main;
    }

    @Test
    public void editsProfileAndChangesPhone() throws Exception {
        MainActivity main = mineTab("13900000001");
        mine(main, R.id.iv_portrait).performClick();
        PersonalDataActivity data = waitForStart(PersonalDataActivity.class);
        waitUntil(() -> text(data, R.id.data_name).equals("张三"));
        assertEquals("11", text(data, R.id.data_number));
        assertEquals("男", text(data, R.id.data_gerder));
        assertEquals("1990-01-01", text(data, R.id.tv_birthday));

        ((EditText) data.findViewById(R.id.data_name)).setText("");
        tap(data, R.id.tv_title_right);
        assertEquals("昵称不可为空!", ShadowToast.getTextOfLatestToast());

        ((EditText) data.findViewById(R.id.data_name)).setText("王老板");
        tap(data, R.id.ll_gerder);
        view(dialog(data, UserGenderDialog.class), R.id.tv_user_woman).performClick();
        tap(data, R.id.ll_birthday);
        TimeSelectDialog date = dialog(data, TimeSelectDialog.class);
        wheel(date, R.id.picker_year, "1991年");
        wheel(date, R.id.picker_month, "6月");
        wheel(date, R.id.picker_day, "2日");
        view(date, R.id.tv_task_time_confirm).performClick();
        tap(data, R.id.re_haad);
        fromGallery(data);
        assertEquals("女", text(data, R.id.data_gerder));
        assertEquals("1991-06-02", text(data, R.id.tv_birthday));
        tap(data, R.id.tv_title_right);
        waitForToast("保存成功");
        assertTrue(data.isFinishing());
        assertEquals("王老板", text(main, R.id.user_name));
        assertTrue(SharedPreferencesUtils.getAppUserHeaduri().startsWith(server.url()));

        mine(main, R.id.tv_title_right).performClick();
        idle();
        SetUpActivity settings = next(main, SetUpActivity.class);
        click(settings, R.id.set_up_number);
        AccountActivity account = next(settings, AccountActivity.class);
        click(account, R.id.tv_phone);
        BindingPhoneActivity binding = next(account, BindingPhoneActivity.class);
        assertEquals("您的手机号：139****0001", text(binding, R.id.binding_phone));
        click(binding, R.id.replace_phone);
        ReplacePhoneActivity replace = next(binding, ReplacePhoneActivity.class);
        ((EditText) replace.findViewById(R.id.phone_number)).setText("13900000077");
        click(replace, R.id.tv_title_right);
        VerificationCodeActivity code = next(replace, VerificationCodeActivity.class);
        assertEquals("139****0077", text(code, R.id.code_phone));
        waitForToast("验证码获取成功");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a second on, the countdown runs (59, or 58 where the clock moved a millisecond on before its first tick)
        assertTrue(text(code, R.id.code_time).matches("短信验证码已发送\\(5[89]\\)"));

        click(code, R.id.code_ubmit);
        assertEquals("验证码不可为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.phone_code)).setText(ShopServer.lastSmsCode("13900000077"));
        tap(code, R.id.code_ubmit);
        waitForToast("修改成功");
        assertEquals("13900000077", SharedPreferencesUtils.getAppUserPhone());
    }

    @Test
    public void unboundBuyerGetsNoProfile() throws Exception {
        MainActivity main = mineTab("13900000004");
        mine(main, R.id.iv_portrait).performClick();
        waitUntil(() -> dialog(main, UnboundDialog.class) != null);
    }

    @Test
    public void serverRefusesATakenPhone() throws Exception {
        loginAs("13900000001", 200);
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class,
                new Intent().putExtra("phoneNumber", "13900000002")).setup().get();
        waitForToast("验证码获取成功");
        ((EditText) code.findViewById(R.id.phone_code)).setText(ShopServer.lastSmsCode("13900000002"));
        click(code, R.id.code_ubmit);
        waitForToast("该手机号已被使用");
        assertFalse(code.isFinishing());
        assertEquals("13900000001", SharedPreferencesUtils.getAppUserPhone());
    }
}
