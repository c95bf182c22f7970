package com.jl.shoppingmall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.bean.LoginImageBean;
import com.jl.shoppingmall.dialog.ImageCheckDialog;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.appstatus.AppStatusManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** Test helper: a fresh server stand-in per test, the app pointed at it, and waits on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ShopServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shoppingmall.server", server.url());
        // One process per run here, as on a phone: statics made for an earlier test's app are renewed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field editor = SharedPreferencesUtils.class.getDeclaredField("mEditor");
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, editor);
        long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, editor);
        unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset,
                RuntimeEnvironment.getApplication().getSharedPreferences(" com.jl.shoppingmall", Context.MODE_PRIVATE).edit());
        AppStatusManager.getInstance().setAppStatus(1);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        idle();
    }

    /** The first shown TextView under root whose text is (or, with a trailing '*', starts with) text. */
    protected static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView) {
            String s = ((TextView) root).getText().toString();
            if (text.endsWith("*") ? s.startsWith(text.substring(0, text.length() - 1)) : s.equals(text)) return (TextView) root;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Builds the screen that `from` started last. */
    protected <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The server's own reply, for what a person would read elsewhere (the SMS, a second account). */
    protected JsonObject call(String path, String json, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(server.url() + "/cy/mobile/" + path);
        if (token != null) b.header("Authorization", token);
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        try (Response r = http.newCall(b.build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            if (r.header("Authorization") != null) o.addProperty("token", r.header("Authorization"));
            return o;
        }
    }

    /** Where the slider's gap is in the captcha's background: the first column of its dark piece. */
    protected static int gapX(String dataUrl) throws Exception {
        byte[] png = Base64.getDecoder().decode(dataUrl.substring(dataUrl.indexOf(',') + 1));
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(png));
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if ((img.getRGB(x, y) & 0xFFFFFF) == 0x35607A) return x;
        throw new AssertionError("no gap");
    }

    /** Types into a field and, a moment later (taps closer than 0.5 s are dropped), taps its button. */
    protected void type(LoginActivity login, int id, String text) throws Exception {
        Thread.sleep(600);
        ((EditText) login.findViewById(id)).setText(text);
        click(login, id == R.id.et_mobile ? R.id.tv_register_getCode : R.id.tv_login);
    }

    /** Where the gap is in the captcha picture the dialog shows now. */
    protected static int gap(ImageCheckDialog d) throws Exception {
        Field f = ImageCheckDialog.class.getDeclaredField("loginImageBean");
        f.setAccessible(true);
        return gapX(((LoginImageBean) f.get(d)).getImg_b());
    }

    /** Drags the slider so that the piece moves `x` pixels of the picture to the right. */
    protected void slide(ImageCheckDialog d, int x) {
        View v = d.getView().findViewById(R.id.dragView);
        float w = v.getWidth(), y = v.getHeight() - 10, from = w * 25 / 260, to = from + x * w / 260;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    /** The captcha dialog the login screen shows, or null. */
    private static ImageCheckDialog captcha(LoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof ImageCheckDialog && f.isAdded()) return (ImageCheckDialog) f;
        return null;
    }

    /** Logs in on the login screen: phone, slider, SMS code. */
    protected void logIn(LoginActivity login, String phone) throws Exception {
        type(login, R.id.et_mobile, phone);
        waitUntil(() -> captcha(login) != null);
        ImageCheckDialog check = captcha(login);
        slide(check, gap(check));
        waitForToast("验证码获取成功");
        type(login, R.id.et_register_code, ShopServer.lastSmsCode(phone));
        waitUntil(login::isFinishing);
    }

    /** Logs in through the server's chain (captcha, SMS, login) and keeps what LoginActivity keeps. */
    protected JsonObject loginAs(String phone, int buyerType) throws Exception {
        JsonObject img = call("verification/img?phone=" + phone, null, null).getAsJsonObject("data");
        int x = gapX(img.get("img_b").getAsString());
        String key = call("verification/img/check?phone=" + phone + "&x=" + x, null, null).get("data").getAsString();
        call("verification/msg?phone=" + phone + "&x=" + x + "&key=" + key, null, null);
        JsonObject login = call("front/buyer/msgCode/login",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + ShopServer.lastSmsCode(phone) + "\"}", null);
        JsonObject user = login.getAsJsonObject("data");
        SharedPreferencesUtils.setAppLoginToken(login.get("token").getAsString());
        SharedPreferencesUtils.setUserId(user.get("id").getAsString());
        SharedPreferencesUtils.setAppUserPhone(phone);
        SharedPreferencesUtils.setLevel(user.get("level").getAsInt());
        if (user.has("saleUserId") && !user.get("saleUserId").isJsonNull())
            SharedPreferencesUtils.setSaleId(user.get("saleUserId").getAsString());
        SharedPreferencesUtils.setBuyertyp(buyerType);
        return login;
    }
}
