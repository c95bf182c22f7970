package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.UnallocatedCouponActivity;
import com.jl.shoppingmall.activity.UserCouponActivity;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My coupons from the Mine grid, and claiming coupons. */
public class CouponsTest extends MineJobTest {

    private UnallocatedCouponActivity claimScreen() throws Exception {
        MainActivity main = mine("13900000001", 200);
        tap(main.findViewById(R.id.recyclerView), "优惠券");
        UserCouponActivity mine = open(main, UserCouponActivity.class);
        click(mine, R.id.iv_get_coupons);
        UnallocatedCouponActivity claim = open(mine, UnallocatedCouponActivity.class);
        waitUntil(() -> rows(claim) == 3);
        return claim;
    }

    private static int rows(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.recycler_view)).getChildCount();
    }

    /** The claim button of the coupon row showing this description. */
    private static View button(UnallocatedCouponActivity claim, String describe) {
        return ((View) findText(claim.findViewById(R.id.recycler_view), describe).getParent().getParent()).findViewById(R.id.image_view);
    }

    @Test
    public void claimACoupon() throws Exception {
        MainActivity main = mine("13900000001", 200);
        tap(main.findViewById(R.id.recyclerView), "优惠券");
        UserCouponActivity mine = open(main, UserCouponActivity.class);
        View list = mine.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(mine) == 1);
        for (String s : new String[]{"10", "满100可用", "全场满100减10", "有效期 2020-01-01 00:00 至\n2099-12-31 23:59"})
            assertNotNull(s, findText(list, s));

        tap(mine.findViewById(R.id.iv_get_coupons), "领取优惠券");
        UnallocatedCouponActivity claim = open(mine, UnallocatedCouponActivity.class);
        waitUntil(() -> rows(claim) == 3);
        assertEquals("已领取", ((TextView) button(claim, "全场满100减10")).getText().toString());
        TextView rice = (TextView) button(claim, "粮油满200减20");
        assertEquals("领取", rice.getText().toString());
        rice.performClick();
        waitUntil(() -> "已领取".equals(((TextView) button(claim, "粮油满200减20")).getText().toString()));

        claim.findViewById(R.id.ll_title_back).performClick();
        assertTrue(claim.isFinishing());
        waitUntil(() -> rows(mine) == 2 && findText(list, "粮油满200减20") != null);
    }

    @Test
    public void soldOutAndClaimedCouponsAreRefused() throws Exception {
        UnallocatedCouponActivity claim = claimScreen();
        button(claim, "矿泉水满100减5").performClick();
        assertEquals("当前优惠券已抢光", ShadowToast.getTextOfLatestToast());

        button(claim, "全场满100减10").performClick();
        waitForToast("您已领取过该优惠券");
        String token = SharedPreferencesUtils.getAppLoginToken();
        assertEquals(1, call("front/buyerCoupon/page/all", null, token).getAsJsonObject("data").getAsJsonArray("content").size());
    }
}
