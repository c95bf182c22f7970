/*
 * Shows a payment success or failure screen built from intent extras and offers two ways out.
 * init(Bundle) picks the title, text and image from isPayment. The return button posts a
 * SignOutLoginEvent whose value depends on isInterface and then calls removeActivity. The
 * view-order button reopens OrderDataActivity for orderNo. The back key does nothing, so leaving
 * goes through those buttons.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.event.SignOutLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class PaymentResultsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_bg_failed)
    ImageView iv_bg_failed;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.see_order)
    TextView see_order;
    @BindView(R.id.return_order)
    TextView return_order;

    private boolean isPayment;

    private double money;

    private String orderNo;

    /**
     * Caller code from open; OrderDataActivity passes 2. Values 1 to 4 map to an event in
     * onViewClick, and any other value posts nothing.
     */
    private int isInterface;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_payment_results;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBarColor(true, title);
        isPayment = getIntent().getBooleanExtra("isPayment", false);
        // Missing extras default to false, 0 and 0, which gives the failure view.
        money = getIntent().getDoubleExtra("money", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        isInterface = getIntent().getIntExtra("isInterface", 0);
        if (isPayment) {
            title.setText("支付成功");
            // money is printed as Java formats a double; for example, 12.5 shows as "订单支付成功:12.5".
            tv_money.setText("订单支付成功:" + money);
            iv_bg_failed.setVisibility(View.GONE);
            iv_bg.setVisibility(View.VISIBLE);
        } else {
            title.setText("支付失败");
            tv_money.setText("支付失败，请前往查看订单");
            iv_bg_failed.setVisibility(View.VISIBLE);
            iv_bg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.return_order, R.id.see_order})
    public void onViewClick(View v) {
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.return_order:
                // 2 and 3 share event value 3, 1 posts 2 and 4 posts 0; removeActivity runs after
                // the switch in every case.
                switch (isInterface) {
                    case 1:
                        EventBus.getDefault().post(new SignOutLoginEvent(2));
                        break;
                    case 2:
                    case 3:
                        EventBus.getDefault().post(new SignOutLoginEvent(3));
                        break;
                    case 4:
                        EventBus.getDefault().post(new SignOutLoginEvent(0));
                        break;
                }
                removeActivity();
                break;
            case R.id.see_order:
                OrderDataActivity.open(this, orderNo);
                break;
        }
    }

    /**
     * The empty body makes the back key do nothing.
     */
    @Override
    public void onBackPressed() {}

    /**
     * These extra keys must match the ones read in init(Bundle).
     */
    public static void open(Context context, boolean isPayment, double money, int isInterface, String orderNo) {
        Intent intent = new Intent(context, PaymentResultsActivity.class);
        intent.putExtra("isPayment", isPayment);
        intent.putExtra("money", money);
        intent.putExtra("isInterface", isInterface);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }
}
