package com.jl.shoppingmall.jobs;

import static com.jl.shoppingmall.jobs.MyOrdersTest.texts;
import static com.jl.shoppingmall.jobs.MyOrdersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jl.shoppingmall.AppTest;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.GaoDeMapActivity;
import com.jl.shoppingmall.activity.MyAddressActivity;
import com.jl.shoppingmall.activity.MyAddressAddActivity;
import com.jl.shoppingmall.activity.MyAddressEditActivity;
import com.jl.shoppingmall.activity.MyAddressSearchActivity;
import com.jl.shoppingmall.activity.ShoppingOrderActivity;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Delivery addresses from Mine: list, add with the map picker, edit, pick for an order, unbound. */
public class AddressesTest extends AppTest {

    @Before
    public void here() {
        System.setProperty("shoppingmall.location", "31.21,121.59");
        System.setProperty("shoppingmall.location.address", "上海市,上海市,浦东新区,科苑路88号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void nowhere() {
        System.clearProperty("shoppingmall.location");
        System.clearProperty("shoppingmall.location.address");
    }

    /** Mine → 收货地址. */
    private MyAddressActivity addresses(String phone) throws Exception {
        loginAs(phone, 200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.mTab4);
        View grid = mineView(main);
        waitUntil(() -> findText(grid, "收货地址") != null);
        ((View) findText(grid, "收货地址").getParent()).performClick();
        idle();
        return Robolectric.buildActivity(MyAddressActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f.getView();
        return null;
    }

    private void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap after the screen's 500 ms guard against double taps. */
    private void tap(android.app.Activity a, int id) throws Exception {
        Thread.sleep(600);
        click(a, id);
    }

    @Test
    public void addAnAddressPickedOnTheMapThenEditIt() throws Exception {
        MyAddressActivity list = addresses("13900000001");
        View shown = list.findViewById(android.R.id.content);
        waitText(shown, "张三|13900000001|默认|上海市上海市浦东新区张江路1号|编辑|");
        waitText(shown, "新增地址");

        click(list, R.id.tv_add);
        MyAddressAddActivity add = Robolectric.buildActivity(MyAddressAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_mobile, "1380000");
        tap(add, R.id.tv_save);
        waitForToast("手机号码需要11位长度");
        type(add, R.id.et_mobile, "13800000000");
        tap(add, R.id.tv_save);
        waitForToast("请选择地址");

        tap(add, R.id.tv_address);
        Intent pick = shadowOf(add).getNextStartedActivity();
        GaoDeMapActivity map = Robolectric.buildActivity(GaoDeMapActivity.class, pick).setup().get();
        View pois = map.findViewById(R.id.recycler_view);
        waitText(pois, "科苑路88号");
        View mapView = map.findViewById(R.id.map);
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));
        idle();
        ((View) findText(pois, "科苑路88号").getParent()).performClick();
        Intent picked = shadowOf(map).getResultIntent();
        assertTrue(map.isFinishing());
        assertNotEquals("31.21", picked.getStringExtra("strLatitude"));
        shadowOf(add).receiveResult(pick, shadowOf(map).getResultCode(), picked);
        idle();
        View form = add.findViewById(android.R.id.content);
        assertTrue(texts(form), texts(form).contains("李四|手机号码|13800000000|地址|上海市上海市浦东新区|详细地址|科苑路88号|"));
        tap(add, R.id.tv_save);
        waitText(shown, "李四|13800000000|默认|上海市上海市浦东新区|编辑|张三|13900000001|上海市上海市浦东新区张江路1号|编辑|");
        assertTrue(add.isFinishing());

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.getChildAt(1).findViewById(R.id.rl_edit).performClick();
        MyAddressEditActivity edit = Robolectric.buildActivity(MyAddressEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(texts(edit.findViewById(android.R.id.content)), texts(edit.findViewById(android.R.id.content)).contains("张三|手机号码|13900000001|地址|上海市上海市浦东新区|详细地址|张江路1号|"));
        type(edit, R.id.et_name, "张小三");
        tap(edit, R.id.tv_save);
        waitText(shown, "李四|13800000000|默认|上海市上海市浦东新区|编辑|张小三|13900000001|上海市上海市浦东新区|编辑|");
    }

    @Test
    public void unboundBuyerGetsTheBindingDialogInsteadOfTheForm() throws Exception {
        MyAddressActivity list = addresses("13900000004");
        waitText(list.findViewById(android.R.id.content), "暂无收货地址|未绑定销售|");
        tap(list, R.id.tv_add);
        UnboundDialog d = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) if (f instanceof UnboundDialog) d = (UnboundDialog) f;
        assertEquals("您还未绑定销售经理，绑定后可查看价格并购买商品|去绑定|", texts(d.getDialog().getWindow().getDecorView()));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aRowPickedFromCheckoutFillsTheOrder() throws Exception {
        String token = loginAs("13900000001", 200).get("token").getAsString();
        call("front/cart/save", "{\"productId\":\"101\",\"productNum\":1}", token);
        call("front/buyerAddress/save", "{\"consigneeName\":\"王二\",\"phone\":\"13700000000\",\"mapAddress\":\"上海市上海市徐汇区\",\"detailedAddress\":\"漕溪路9号\",\"isDefault\":false}", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.mTab3);
        waitUntil(() -> findText(main.findViewById(R.id.vp_main_tabs), "东北大米") != null);
        click(main, R.id.tv_commit);
        ShoppingOrderActivity order = Robolectric.buildActivity(ShoppingOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View head = order.findViewById(R.id.ll_address);
        waitText(head, "张三");
        tap(order, R.id.ll_address);
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitText(rows, "王二");
        rows.getChildAt(1).findViewById(R.id.ll_address).performClick();
        idle();
        assertTrue(list.isFinishing());
        assertTrue(texts(head), texts(head).contains("王二|13700000000|上海市上海市徐汇区漕溪路9号|"));
    }

    @Test
    public void aKeywordSearchInThePickerFillsTheAddress() throws Exception {
        MyAddressActivity list = addresses("13900000001");
        waitText(list.findViewById(android.R.id.content), "新增地址");
        tap(list, R.id.tv_add);
        MyAddressAddActivity add = Robolectric.buildActivity(MyAddressAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        tap(add, R.id.tv_address);
        Intent toMap = shadowOf(add).getNextStartedActivity();
        GaoDeMapActivity map = Robolectric.buildActivity(GaoDeMapActivity.class, toMap).setup().get();
        tap(map, R.id.keyWord);
        Intent toSearch = shadowOf(map).getNextStartedActivity();
        MyAddressSearchActivity search = Robolectric.buildActivity(MyAddressSearchActivity.class, toSearch).setup().get();
        type(search, R.id.et_search, "科苑大厦");
        View tips = search.findViewById(R.id.recycler_view);
        waitText(tips, "科苑大厦|");
        ((View) findText(tips, "科苑大厦").getParent()).performClick();
        assertTrue(search.isFinishing());
        shadowOf(map).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(map.isFinishing());
        shadowOf(add).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        idle();
        assertTrue(texts(add.findViewById(android.R.id.content)).contains("|地址|上海市上海市浦东新区|详细地址|科苑路88号科苑大厦|"));
    }
}
