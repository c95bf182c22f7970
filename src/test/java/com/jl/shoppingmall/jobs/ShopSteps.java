package com.jl.shoppingmall.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.shoppingmall.AppTest;

import org.robolectric.Robolectric;

/** Helpers of the shopping jobs: rows of lists by their text, texts of views, the next started screen. */
abstract class ShopSteps extends AppTest {

    /** The item view of a list that shows the text, once the list has it. */
    View row(View list, String text) throws Exception {
        View[] f = new View[1];
        waitUntil(() -> (f[0] = find(list, text)) != null);
        return ((RecyclerView) list).findContainingItemView(f[0]);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** A person's tap: the app drops taps that come within 500 ms of the last one. */
    void tap(View v) throws Exception {
        Thread.sleep(510);
        v.performClick();
        idle();
    }

    void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    /** A tap that a CompoundButton's listener takes for a person's (it checks isPressed()). */
    void press(View v) throws Exception {
        v.setPressed(true);
        tap(v);
        v.setPressed(false);
    }

    /** Puts a line into the buyer's cart, as the same account on another phone would. */
    void inCart(String token, String productId, int n, int identity) throws Exception {
        call("front/cart/save", "{\"productId\":\"" + productId + "\",\"productNum\":" + n + ",\"identity\":" + identity + "}", token);
    }

    /** Waits until the app has no request under way and has handled the replies. */
    void settle() throws Exception {
        waitUntil(() -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** The dialog that the screen shows last. */
    static android.app.Dialog dialog(android.support.v4.app.FragmentActivity a) {
        android.support.v4.app.DialogFragment d = null;
        for (Object f : a.getSupportFragmentManager().getFragments())
            if (f instanceof android.support.v4.app.DialogFragment) d = (android.support.v4.app.DialogFragment) f;
        return d.getDialog();
    }

    /** The view of the main screen's tab page (0 hall, 1 products, 2 cart, 3 mine). */
    static View page(android.support.v4.app.FragmentActivity main, int tab) {
        android.support.v4.view.ViewPager vp = main.findViewById(com.jl.shoppingmall.R.id.vp_main_tabs);
        return ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    /** The screen that the activity started last, created and shown. */
    <T extends Activity> T next(Activity from) throws Exception {
        return this.<T>nextCtl(from).get();
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> org.robolectric.android.controller.ActivityController<T> nextCtl(Activity from) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
    }
}
