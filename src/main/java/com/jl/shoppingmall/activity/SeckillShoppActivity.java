/*
 * Shows the current time-limited promotion: a countdown to its start or end, a status label and
 * the list of its products. After setup, init loads data with initRushPurchase. That same loader
 * is rerun by pull-to-refresh, the retry view, a type-0 LoginEvent and the end of a countdown.
 * Each response sets the phase from the server's now, start and expiration times, restarts the one
 * shared mTimer and refills the list the adapter shares. Tapping a product opens
 * SecKillOrderActivity, unless the last response marked the user as unbound, in which case a
 * dialog appears instead.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.CerealsOilsAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.HallTimeRecyclerBase;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.CountDownTime.CountDownTimerSupport;
import com.jl.shoppingmall.utils.CountDownTime.OnCountDownTimerListener;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.TimeUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 秒杀
 */
public class SeckillShoppActivity extends BaseActivity {

    @BindView(R.id.title)
    View title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_days)
    TextView tv_day;
    @BindView(R.id.day)
    TextView days;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter. initRefreshList clears and refills it in place rather
     * than replacing it, so the adapter keeps pointing at the same list.
     */
    private List<HallTimeRecyclerBase.PromotionsTimeProductRespsBean> seckillBeans;
    private CerealsOilsAdapter cerealsOilsAdapter;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.tv_scekill)
    TextView tvSceKill;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Starts as true, so product taps open the order screen until a response says otherwise. It is
     * only updated when a response carries a product list.
     */
    private boolean isBinding = true;

    @Override
    protected void init() {
        super.init();
        setBarColor(false, title);
        UtilsCommonTitle.initCommonTitles(this, "折扣专区", true);
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initView must build the adapter and shared list before initRushPurchase can fill them.
        initView();
        initRushPurchase();
        initLoadRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Only type-0 login events reload. They are ignored once the activity is finishing or
        // destroyed, because the reload writes to its views.
        if (event.getType() == 0) {
            if (!isFinishing() && !isDestroyed()) {
                initRushPurchase();
            }
        }
    }

    /**
     * Single countdown for the screen. Every path that starts a new countdown, or ends the running
     * phase, stops and drops the old one first, so a stale timer does not keep writing the labels.
     */
    private CountDownTimerSupport mTimer;

    //倒计时
    private void initDownTimer(final int secKillType, long totalTime, final long startTime, final long endTime) {
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        // Ticks once every 1000 ms.
        mTimer = new CountDownTimerSupport(totalTime, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished <= 0) {
                    tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                } else {
                    // Splits the remaining time into fields. For example, 90,061,000 ms gives day
                    // 1, hour 25 − 24 = 1, min 1501 − 1440 − 60 = 1 and s 90061 − 86400 − 3600 −
                    // 60 = 1.
                    long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                    long hour = (millisUntilFinished / (1000 * 60 * 60)-day*24);
                    long min = ((millisUntilFinished / (1000 * 60)) - day*60*24 - hour * 60);
                    long s = (millisUntilFinished / 1000 - day*24*60*60 - hour * 60*60 - min * 60);
                    // The day count and its label appear only when a day or more is left. Below
                    // that, the hours field shows the rest, up to 23.
                    if(day >=1){
                        tv_day.setText(String.valueOf(TimeUtils.getFriendlyTime((int) day)));
                        tv_day.setVisibility(View.VISIBLE);
                        days.setVisibility(View.VISIBLE);
                    } else {
                        tv_day.setVisibility(View.GONE);
                        days.setVisibility(View.GONE);
                    }
                    tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime((int) hour)));
                    tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime((int) min)));
                    tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime((int) s)));
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {
                // When the countdown to the start ends, the label switches to the running text. If
                // either time is above zero, a reload fetches fresh times so the next countdown
                // targets the end. If both are zero or less, the clock is only zeroed.
                if (secKillType == 1) {
                    tvSceKill.setText("进行中");
                    if (startTime <= 0 && endTime <= 0) {
                        tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                        tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                        tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    } else {
                        initRushPurchase();
                    }
                } else if (secKillType == 2) {
                    tvSceKill.setText("已结束");
                    tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                    if (mTimer != null) {
                        mTimer.stop();
                        mTimer = null;
                    }
                    initRushPurchase();
                }
            }
        });
        mTimer.start();
    }

    private void initView() {
        seckillBeans = new ArrayList<>();
        cerealsOilsAdapter = new CerealsOilsAdapter();
        cerealsOilsAdapter.setDataList(seckillBeans);
        recyclerView.setAdapter(cerealsOilsAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter passes the tapped item as a plain object, which is cast to the promotion
        // bean. Users marked unbound get the dialog and never reach the order screen.
        cerealsOilsAdapter.onDoClickListener(data -> {
                    if (!isBinding) {
                        showUnboundDialog();
                        return;
                    }
                    SecKillOrderActivity.open(SeckillShoppActivity.this,
                            (HallTimeRecyclerBase.PromotionsTimeProductRespsBean) data);

                }
        );
    }

    //绑定dialog
    private void showUnboundDialog() {
        // The dialog's only action is to close itself when its button is clicked.
        UnboundDialog unboundDialog = UnboundDialog.newInstance(getString(R.string.binging_sall), getString(R.string.binging_confirm));
        unboundDialog.onClickListener(in -> {
            unboundDialog.dismissAllowingStateLoss();
        });
        unboundDialog.show(getSupportFragmentManager());
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        // Taps that isFastClick reports as too quick are ignored.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_no_network:
                initRushPurchase();
                break;
        }
    }

    private void initRushPurchase() {
        // Without a network, the offline view replaces the content and no request is sent. Tapping
        // the retry view calls this method again.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            ll_layout.setVisibility(View.GONE);
            return;
        }
        ll_layout.setVisibility(View.VISIBLE);
        network.setVisibility(View.GONE);
        // The id query parameter is added only when a user id is stored. A signed-out user
        // requests the same path without it.
        String url = "https://test.mall.example//cy/mobile/front/promotionsTime/find/promotions" + (TextUtils.isEmpty(SharedPreferencesUtils.getUserId()) ? "" : "?id=" + SharedPreferencesUtils.getUserId());
        // Tagging the request with the activity lets onDestroy cancel it. The stored login token
        // is sent in the Authorization header.
        OkGo.<BaseResponse<HallTimeRecyclerBase>>get(url)
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<HallTimeRecyclerBase>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<HallTimeRecyclerBase>> response) {
                        // If the body or its data is missing, every view update is skipped except
                        // finishing the refresh.
                        if (response.body() != null&&response.body().getData() != null) {
                            HallTimeRecyclerBase data = response.body().getData();
                            // The phase is only decided when products exist. With an empty list,
                            // the clock and label keep their earlier state while the list shows
                            // empty.
                            if (data.getPromotionsTimeProductResps() != null && data.getPromotionsTimeProductResps().size() > 0) {

                                // All three server times are parsed with the same pattern and
                                // compared as millisecond values.
                                long currentTime = TimeUtils.string2Time(data.getNowTime(), "yyyy-MM-dd HH:mm:ss");
                                long startTime = TimeUtils.string2Time(data.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                                long endTime = TimeUtils.string2Time(data.getExpirationTime(), "yyyy-MM-dd HH:mm:ss");


                                // Example: now 10:00:00 with start 12:00:00 gives the not-started
                                // phase and a 7,200,000 ms countdown. Now 12:30:00 with end
                                // 13:00:00 gives the running phase and a 1,800,000 ms countdown.
                                if (currentTime < startTime) {
                                    tvSceKill.setText("未开始");
                                    initDownTimer(1, startTime - currentTime, startTime, endTime);
                                } else if (currentTime >= startTime && currentTime < endTime) {
                                    tvSceKill.setText("进行中");
                                    initDownTimer(2, endTime - currentTime, startTime, endTime);
                                } else if (currentTime > endTime) {
                                    tvSceKill.setText("已结束");
                                    // The view fields are checked because the response may arrive
                                    // after they have been cleared.
                                    if (tvHour != null && tvMinute != null && tvSecond != null) {
                                        tvHour.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                                        tvMinute.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                                        tvSecond.setText(String.valueOf(TimeUtils.getFriendlyTime(0)));
                                    }
                                    if (mTimer != null) {
                                        mTimer.stop();
                                        mTimer = null;
                                    }
                                }
                            }
                            // The list is refreshed with the loaded products, and an empty or
                            // missing list shows the empty view.
                            initRefreshList(data, data.getStatus());
                        }
                        // Ends both the refresh and load-more animations whether or not usable
                        // data arrived. true marks the request as successful.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<HallTimeRecyclerBase>> response) {
                        // The error goes to the base callback and to ResponseCodeUtils. The
                        // refresh is then finished as failed, so the spinner stops.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps a pending tick or finish callback from writing to views, or
        // from starting a reload, after the screen is destroyed.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
        // Only the pending OkGo requests tagged with this activity are cancelled.
        OkGo.getInstance().cancelTag(SeckillShoppActivity.this);
        EventBus.getDefault().unregister(this);
    }

    private void initLoadRefresh() {
        // Load-more is off. Pull-to-refresh reruns the same full load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRushPurchase();
            }
        });
    }

    /**
     * Rebuilds the list from one response. It clears the shared list, hides the empty view and
     * copies in the products. It then passes the status, the binding flag and the list to the
     * adapter, and shows the empty view when nothing was added. It returns at once if the views
     * are no longer bound.
     */
    public void initRefreshList(HallTimeRecyclerBase data, int status) {
        if (empty == null)
            return;
        if (seckillBeans != null) {
            seckillBeans.clear();
        } else {
            seckillBeans = new ArrayList<>();
        }

        empty.setVisibility(View.GONE);
        if (data != null) {
            if (data.getPromotionsTimeProductResps() != null) {
                seckillBeans.addAll(data.getPromotionsTimeProductResps());
                if (cerealsOilsAdapter != null) {
                    cerealsOilsAdapter.setStart(status);
                    isBinding = data.isBinding();
                    cerealsOilsAdapter.setBinding(isBinding);
                    cerealsOilsAdapter.setDataList(seckillBeans);
                }
            }
        }
        // An empty or missing product list still resets the adapter, so items from an earlier load
        // disappear.
        if (seckillBeans.size() <= 0) {
            cerealsOilsAdapter.setDataList(seckillBeans);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts this screen with defaultpos stored under the extra key defaultPos.
     */
    public static void open(Context context, int defaultpos) {
        Intent intent = new Intent(context, SeckillShoppActivity.class);
        intent.putExtra("defaultPos", defaultpos);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_seckill_shopp;
    }
}
