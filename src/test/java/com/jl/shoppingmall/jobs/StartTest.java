package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.activity.SplashActivity;
import com.jl.shoppingmall.activity.UserServiceActivity;
import com.jl.shoppingmall.dialog.PrivacyPolicyDialig;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.updateapk.UpdateDialogFragment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Splash → home tab, privacy policy, update check, back-exit, session expiry. */
public class StartTest extends Screens {

    private MainActivity launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = next(splash, MainActivity.class);
        idle();
        return main;
    }

    @Test
    public void firstStartAcceptsThePolicyAndOffersTheUpdate() throws Exception {
        MainActivity main = launch();
        assertTrue(main.findViewById(R.id.iv_tab1).isSelected());
        PrivacyPolicyDialig policy = dialog(main, PrivacyPolicyDialig.class);
        TextView content = (TextView) view(policy, R.id.tv_dialog_content);
        Spanned text = (Spanned) content.getText();
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("《用户协议与隐私政策》", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());
        assertEquals(main.getResources().getColor(R.color.red), red.getForegroundColor());
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        UserServiceActivity agreement = next(main, UserServiceActivity.class);
        waitUntil(() -> text(agreement, R.id.tv_text).contains("用户协议"));

        view(policy, R.id.tv_left_action).performClick();
        idle();
        TipsDialog tips = dialog(main, TipsDialog.class);
        assertEquals("若您不同意本隐私政策，很遗憾我们将无法为您服务", ((TextView) view(tips, R.id.tv_dialog_content)).getText().toString());
        assertEquals("仍不同意", ((TextView) view(tips, R.id.tv_left_action)).getText().toString());
        view(tips, R.id.tv_right_action).performClick();
        idle();
        policy = dialog(main, PrivacyPolicyDialig.class);
        view(policy, R.id.tv_right_action).performClick();
        idle();
        assertEquals("com.github.dfqin.grantor.PermissionActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> dialog(main, UpdateDialogFragment.class) != null);
        UpdateDialogFragment update = dialog(main, UpdateDialogFragment.class);
        assertEquals("检测到新版本", ((TextView) view(update, R.id.tv_update_title)).getText().toString());
        assertEquals("1.修复问题\n2.优化banner加载", ((TextView) view(update, R.id.tv_update_info)).getText().toString());
        ProgressBar progress = (ProgressBar) view(update, R.id.pb_update);
        view(update, R.id.btn_update_ok).performClick();
        waitUntil(() -> !update.isAdded());
        assertEquals(100, progress.getProgress());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.jl.shoppingmall.demo.FileProvider/files/update.apk", install.getData().toString());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/download/shoppingmall.apk")),
                Files.readAllBytes(new File(main.getFilesDir(), "update.apk").toPath()));

        main.onBackPressed();
        assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        assertNull(dialog(launch(), PrivacyPolicyDialig.class));
    }

    @Test
    public void decliningTwiceClosesTheApp() throws Exception {
        MainActivity main = launch();
        view(dialog(main, PrivacyPolicyDialig.class), R.id.tv_left_action).performClick();
        idle();
        view(dialog(main, TipsDialog.class), R.id.tv_left_action).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertFalse(SharedPreferencesUtils.isPrivacyPolicy());
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        SharedPreferencesUtils.setPrivacyPolicy(true);
        String token = loginAs("13900000001", 200).get("token").getAsString();
        call("front/buyer/logout", null, token);
        MainActivity main = launch();
        click(main, R.id.mTab4);
        waitUntil(() -> ShadowToast.showedToast("请重新登陆！"));
        assertEquals("", SharedPreferencesUtils.getAppLoginToken());
        next(null, LoginActivity.class);
    }
}
