package com.jl.shoppingmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.EvaluateDataListActivity;
import com.jl.shoppingmall.activity.LogisticsRregionActivity;
import com.jl.shoppingmall.activity.LogisticsSaleActivity;
import com.jl.shoppingmall.activity.SaleOrderActivity;
import com.jl.shoppingmall.activity.SaleOrderDateActivity;

import org.junit.Test;

/** Managers follow a salesperson's orders from Mine → 物流配送 (region → sales → order tabs → detail → 查看评价). */
public class SalesOrderLogisticsTest extends RoleSteps {

    private SaleOrderActivity lisiFromAdmin() throws Exception {
        LogisticsRregionActivity regions = fromMine("13800000200", "物流配送", LogisticsRregionActivity.class);
        assertEquals("区域列表", text(regions.getWindow().getDecorView(), R.id.tv_title_text));
        waitUntil(() -> byText(regions.findViewById(R.id.recycler_view), "华南") != null);
        tap(regions.findViewById(R.id.recycler_view), "华东");
        LogisticsSaleActivity sales = open(regions, LogisticsSaleActivity.class);
        assertEquals("销售列表", text(sales.getWindow().getDecorView(), R.id.tv_title_text));
        waitUntil(() -> byText(sales.findViewById(R.id.recycler_view), "周九") != null);
        tap(sales.findViewById(R.id.recycler_view), "李四");
        return open(sales, SaleOrderActivity.class);
    }

    /** Shows a tab and taps its row of the order. */
    private SaleOrderDateActivity order(SaleOrderActivity a, String tab, int i, String address) throws Exception {
        tap(a.findViewById(R.id.mTabLayout), tab);
        waitUntil(() -> byText(page(a, i), address) != null);
        tap(page(a, i), address);
        return open(a, SaleOrderDateActivity.class);
    }

    private String delivered(SaleOrderDateActivity d, String item) {
        RecyclerView list = d.findViewById(R.id.recycler_view);
        return text(list.findContainingItemView(byText(list, item)), R.id.deliver_num);
    }

    @Test
    public void adminOpensADeliveredOrderOfASalespersonNotYetEvaluated() throws Exception {
        SaleOrderActivity a = lisiFromAdmin();
        waitUntil(() -> byText(page(a, 0), "上海市浦东新区张江路1号") != null);

        SaleOrderDateActivity d = order(a, "已送达", 3, "上海市浦东新区张江路1号");
        assertEquals("SO0001", text(d.getWindow().getDecorView(), R.id.order_number));
        assertNotNull(byText(d.findViewById(R.id.recycler_view), "东北大米"));
        assertEquals("暂未评价", text(d.getWindow().getDecorView(), R.id.tv_signed_in));
        pause();
        click(d, R.id.tv_signed_in);
        waitForToast("用户暂未评价");
    }

    @Test
    public void salespersonSeesHowMuchOfAPartlyDeliveredOrderArrived() throws Exception {
        String driver = loginAs("13800000103", 200).get("token").getAsString();
        call("front/order/orderDetail/confirmed", "{\"orderNo\":\"SO0002\",\"id\":\"d2\",\"deliverNum\":1}", driver);
        call("front/order/orderDetail/confirmed", "{\"orderNo\":\"SO0002\",\"id\":\"d3\",\"deliverNum\":3}", driver);

        SaleOrderActivity a = fromMine("13800000012", "物流配送", SaleOrderActivity.class);
        SaleOrderDateActivity d = order(a, "部分送达", 2, "上海市浦东新区张江路1号");
        assertEquals("全部送达", delivered(d, "花生油"));
        assertEquals("已送达3箱", delivered(d, "矿泉水"));
        assertEquals(View.GONE, d.findViewById(R.id.tv_signed_in).getVisibility());
    }

    @Test
    public void anEvaluatedOrderShowsTheBuyersEvaluationReadOnly() throws Exception {
        String buyer = loginAs("13900000001", 200).get("token").getAsString();
        call("front/orderAppraise/save", "{\"orderNo\":\"SO0001\",\"remarks\":\"送货很快\","
                + "\"starRatingMap\":[{\"s1\":5},{\"s2\":4},{\"s3\":5}]}", buyer);

        SaleOrderDateActivity d = order(lisiFromAdmin(), "已送达", 3, "上海市浦东新区张江路1号");
        assertEquals("查看评价", text(d.getWindow().getDecorView(), R.id.tv_signed_in));
        pause();
        click(d, R.id.tv_signed_in);
        EvaluateDataListActivity e = open(d, EvaluateDataListActivity.class);
        EditText remarks = e.findViewById(R.id.et_autograph);
        waitUntil(() -> "送货很快".equals(remarks.getText().toString()));
        assertNull(remarks.getKeyListener());
        assertNotNull(byText(e.findViewById(R.id.recycler_view), "配送速度"));
    }
}
