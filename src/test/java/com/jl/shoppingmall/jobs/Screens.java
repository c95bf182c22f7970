package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jl.shoppingmall.AppTest;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.bean.LoginImageBean;
import com.jl.shoppingmall.dialog.ChoosePhotoDialig;
import com.jl.shoppingmall.dialog.ImageCheckDialog;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import server.ShopServer;

/** Helpers of jobA's job tests: the login screen, dialogs shown as fragments, activities started by a screen. */
abstract class Screens extends AppTest {

    LoginActivity openLogin(MainActivity main) {
        click(main, R.id.mTab4);
        return next(main, LoginActivity.class);
    }

    MainActivity home() {
        SharedPreferencesUtils.setPrivacyPolicy(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Types into a field and, a moment later (taps closer than 0.5 s are dropped), taps its button. */
    void type(LoginActivity login, int id, String text) throws Exception {
        Thread.sleep(600);
        ((EditText) login.findViewById(id)).setText(text);
        click(login, id == R.id.et_mobile ? R.id.tv_register_getCode : R.id.tv_login);
    }

    /** Where the gap is in the captcha picture the dialog shows now. */
    static int gap(ImageCheckDialog d) throws Exception {
        Field f = ImageCheckDialog.class.getDeclaredField("loginImageBean");
        f.setAccessible(true);
        return gapX(((LoginImageBean) f.get(d)).getImg_b());
    }

    /** Drags the slider so that the piece moves `x` pixels of the picture to the right. */
    void slide(ImageCheckDialog d, int x) {
        View v = d.getView().findViewById(R.id.dragView);
        float w = v.getWidth(), y = v.getHeight() - 10, from = w * 25 / 260, to = from + x * w / 260;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    /** Logs in on the login screen: phone, slider, SMS code. */
    void logIn(LoginActivity login, String phone) throws Exception {
        type(login, R.id.et_mobile, phone);
        waitUntil(() -> dialog(login, ImageCheckDialog.class) != null);
        ImageCheckDialog check = dialog(login, ImageCheckDialog.class);
        slide(check, gap(check));
        waitForToast("验证码获取成功");
        type(login, R.id.et_register_code, ShopServer.lastSmsCode(phone));
        waitUntil(login::isFinishing);
    }

    /** In the open photo dialog, picks a picture from the gallery. */
    void fromGallery(FragmentActivity a) throws Exception {
        view(dialog(a, ChoosePhotoDialig.class), R.id.photo_album).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File f = File.createTempFile("shop", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** The newest added dialog fragment of a class, or null. */
    static <T extends Fragment> T dialog(FragmentActivity a, Class<T> c) {
        T found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (c.isInstance(f) && f.isAdded()) found = c.cast(f);
        return found;
    }

    static View view(Fragment dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    /** Taps the row or item that shows this text. */
    static void clickText(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label);
        assertNotNull("no " + label, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        return null;
    }

    /** Waits for a screen that a reply opens, and builds it. */
    <T extends Activity> T waitForStart(Class<T> c) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; (i = app.getNextStartedActivity()) != null; )
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return Robolectric.buildActivity(c, found[0]).setup().get();
    }

    /** Builds the activity that `from` started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }
}
