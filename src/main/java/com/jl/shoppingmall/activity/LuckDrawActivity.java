/*
 * Runs a lucky-draw screen. On start it reads the stored buyer type and fires four independent
 * authorized requests: the user's points, the binding status, the wheel list and the recent-winner
 * list. The wheel response passes its first entry's id into a second request for that wheel's
 * prizes. Those prizes are placed into a nine-slot list before they reach the lottery view. A tap
 * on the draw button posts a draw only when the binding check has set the flag. The result goes to
 * the lottery view, and once it reports the winning item a result screen opens and the winner list
 * reloads.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.LuckListAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.BindNotBean;
import com.jl.shoppingmall.bean.LuckDrawBean;
import com.jl.shoppingmall.bean.LuckDrawDateBean;
import com.jl.shoppingmall.bean.LuckRecorkBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.view.AutoPollRecyclerView;
import com.jl.shoppingmall.view.lotteriview.LotteryAdapter;
import com.jl.shoppingmall.view.lotteriview.LotteryRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 幸运抽奖
 */

public class LuckDrawActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.lucky_view)
    LotteryRecyclerView luckyView;
    @BindView(R.id.bg_1)
    ImageView bg_1;
    @BindView(R.id.bg_2)
    ImageView bg_2;
    @BindView(R.id.luck_using_integral)
    TextView luck_using_integral;
    @BindView(R.id.luck_current_points)
    TextView luck_current_points;
    @BindView(R.id.recycler_view)
    AutoPollRecyclerView recyclerView;
    @BindView(R.id.title_right)
    TextView title_right;


    /**
     * Nine prize slots, filled with empty beans in init. getPrizeSort overwrites chosen positions
     * in place and returns this same list, so any slot a given call does not set keeps its empty
     * bean or a value from an earlier call.
     */
    private List<LuckDrawDateBean> dateLists = new ArrayList<>();
    private LuckListAdapter mAdapter;
    /**
     * Wheels from getLuck. Only index 0 is read: its gold cost fills the label and its id drives
     * both the prize query and the draw request.
     */
    private List<LuckDrawBean> luckDrawBeans = new ArrayList<>(); //抽奖数据信息
    /**
     * Buyer type from preferences. It is sent as the identity parameter with every request, and
     * the binding check compares it against 200 and 300.
     */
    private int identity;//身份
    /**
     * Stays false until a successful binding check sets it, so a tap before that response arrives
     * shows the binding dialog.
     */
    private boolean isBingDing;  //是否已绑定可抽奖
    /**
     * Written from the draw response just before luckyView.setWin, and read back when the view
     * reports the winning item.
     */
    private LuckDrawDateBean drawDateBean;  //中奖信息
    /**
     * volatile so the marquee worker thread sees the false written on the main thread in
     * onDestroy.
     */
    private volatile boolean isMarqueeRunning = false;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_luck_draw;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBarColor(false, title);
        tv_title_text.setText("幸运大抽奖");
        EventBus.getDefault().register(this);
        // Must be read before the requests below, because each of them sends identity.
        identity = SharedPreferencesUtils.getBuyertyp(); //获取登录身份
        // Nine entries must exist before getPrizeSort runs, since its set calls reach index 8 and
        // List.set throws on a missing index.
        for (int j = 0; j < 9; j++) {
            dateLists.add(new LuckDrawDateBean());
        }
        initView();
        startMarquee();
        // The four requests below are started together, so their callbacks can arrive in any
        // order.
        getLuckGold();
        getBingDingStatus();
        getLuck();
        getLuckRecordList();
        luckyView.setOnBtnClickListener(new LotteryAdapter.OnItemClickListener() {
            @Override
            public void onDrawItem() { //点击
                if (isBingDing) {
                    // If the wheel list has not loaded or came back empty, a tap does nothing.
                    if (!luckDrawBeans.isEmpty()) {
                        putClickLuck(luckDrawBeans.get(0).getId());
                    }
                } else {
                    showUnboundDialog();  //显示绑定弹框
                }
            }

            @Override
            public void onWinPrizeItem(Object item) {
                // drawDateBean is null until a draw succeeds. The lifecycle checks keep a
                // finishing activity from opening the result screen.
                if (drawDateBean != null && !isFinishing() && !isDestroyed()) {
                    LuckDrawDialogActivity.open(LuckDrawActivity.this, "恭喜您抽中" + drawDateBean.getPrizeName(),drawDateBean.getType(),drawDateBean.getImg());
                    getLuckRecordList();
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Only events of type 0 trigger a fresh binding check.
        if (event.getType() == 0 && !isFinishing() && !isDestroyed()) {
            getBingDingStatus();
        }
    }

    /**
     * 查询绑定状态
     */
    private void getBingDingStatus() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<BindNotBean>>get("https://service.example//cy/mobile/front/buyer/buyer/verify/identidy")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<BindNotBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<BindNotBean>> response) {
                        // The flag changes only on code 200 with non-null data. Any other response
                        // keeps its previous value.
                        if (response.body() != null && response.body().getData() != null && response.body().getCode() == 200) {
                            int isBuyerRole = response.body().getData().getIsBuyerRole();
                            // Role 0 means not bound and role 3 means bound. Role 1 counts only
                            // for identity 200, and role 2 only for identity 300. Example: role 2
                            // with identity 200 gives false. Any other role leaves the flag as it
                            // was.
                            switch (isBuyerRole) {
                                case 0:
                                    isBingDing = false;
                                    break;
                                case 1:
                                    if (identity == 200) {
                                        isBingDing = true;
                                    } else {
                                        isBingDing = false;
                                    }
                                    break;
                                case 2:
                                    if (identity == 300) {
                                        isBingDing = true;
                                    } else {
                                        isBingDing = false;
                                    }
                                    break;
                                case 3:
                                    isBingDing = true;
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<BindNotBean>> response) {
                        super.onError(response);
                        // After the base callback's handling, the response goes to the shared
                        // error handler. isBingDing stays unchanged.
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }


    /**
     * 显示认证绑定
     */
    private void showUnboundDialog() {
        UnboundDialog unboundDialog = UnboundDialog.newInstance(getString(R.string.binging_sall), getString(R.string.binging_confirm));
        unboundDialog.onClickListener(new UnboundDialog.OnClickListener() {
            @Override
            public void onClick(boolean isOk) {
                // Both choices in the dialog just dismiss it.
                unboundDialog.dismissAllowingStateLoss();
            }
        });
        unboundDialog.show(getSupportFragmentManager());
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new LuckListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    /**
     * 获取中奖信息列表
     */
    private void getLuckRecordList() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<List<LuckRecorkBean>>>get("https://service.example//cy/mobile/front/turntableLog/find/prize/30")
                .tag(this)
                .params("identity", identity)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<LuckRecorkBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<LuckRecorkBean>>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            // The adapter list is replaced even when the data is empty.
                            // Auto-scrolling starts only when at least one record came back.
                            mAdapter.setList(response.body().getData());
                            if (response.body().getData().size() > 0) {
                                // onDestroy sets recyclerView to null, so a response that arrives
                                // after destruction must not touch it.
                                if (recyclerView != null) {
                                    recyclerView.start();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<LuckRecorkBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 获取用户积分
     */
    private void getLuckGold() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<String>>get("https://service.example//cy/mobile/front/turntableLog/get/totalGold")
                .tag(this)
                .params("identity", identity)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            if (luck_current_points != null) {
                                // The returned string is shown as-is after the label.
                                luck_current_points.setText("当前积分：" + response.body().getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @OnClick({R.id.iv_title_back, R.id.title_right})
    public void onViewClick(View v) {
        // Repeated taps that isFastClick reports as too quick are dropped.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_title_back:
                removeActivity();
                break;
            case R.id.title_right:
                LuckDrawListActivity.open(LuckDrawActivity.this);
                break;
        }
    }

    /**
     * 获取抽奖转盘
     */
    private void getLuck() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<List<LuckDrawBean>>>get("https://service.example//cy/mobile/front/turntable/all")
                .tag(this)
                .params("identity", identity)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<LuckDrawBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<LuckDrawBean>>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            // The list is cleared before adding, so reloading the wheels replaces
                            // them instead of appending duplicates.
                            luckDrawBeans.clear();
                            luckDrawBeans.addAll(response.body().getData());
                            // An empty list leaves the cost label and the prize grid as they were.
                            if (luckDrawBeans.size() > 0) {
                                luck_using_integral.setText("使用一次：" + luckDrawBeans.get(0).getGold());
                                // The prize request needs a wheel id, so it is started only from
                                // here, after the wheel list arrives.
                                getLuckDateList(luckDrawBeans.get(0).getId());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<LuckDrawBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 获取转盘奖品列表
     */
    private void getLuckDateList(String id) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<List<LuckDrawDateBean>>>get("https://service.example//cy/mobile/front/turntableDetail/all/turntableId")
                .tag(this)
                .params("turntableId", id)
                .params("identity", identity)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<LuckDrawDateBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<LuckDrawDateBean>>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            if (luckyView != null) {
                                // getPrizeSort hands back the shared dateLists object, so the view
                                // gets the same list instance on every load.
                                luckyView.setPrizeList(getPrizeSort(response.body().getData()));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<LuckDrawDateBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 点击幸运抽奖
     */
    private void putClickLuck(String id) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // Builds the body {"id": <wheel id>, "identity": <buyer type>}. A JSONException is only
        // printed, and the request is still sent with whatever was put.
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
            jb.put("identity", identity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the raw POST body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jb));
        OkGo.<BaseResponse<LuckDrawDateBean>>post("https://service.example//cy/mobile/front/turntable/extract")
                .tag(this)
                .upRequestBody(body)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<LuckDrawDateBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<LuckDrawDateBean>> response) {
                        // On success with data, the prize is stored and the view's win sequence
                        // starts. The points total is then requested again.
                        if (response.body() != null && response.body().getData() != null) {
                            if (luckyView != null) {
                                drawDateBean = response.body().getData();
                                luckyView.setWin(drawDateBean);
                            }
                            getLuckGold();
                        } else {
                            //异常
                            ToastUtils.show(response.body() != null ? response.body().getMsg() : "");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<LuckDrawDateBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 重新排序
     */
    private List<LuckDrawDateBean> getPrizeSort(List<LuckDrawDateBean> gridBeans) {
        // Spreads up to eight prizes across slots 0–8 by count. Example: three prizes go to slots
        // 0, 2 and 6. Eight prizes fill every slot except 4, and slot 4 is never set by any case.
        // A count of 0 or above 8 falls to default and returns the list unchanged.
        switch (gridBeans.size()) {
            case 1:
                dateLists.set(0, gridBeans.get(0));
                break;
            case 2:
                dateLists.set(0, gridBeans.get(0));
                dateLists.set(2, gridBeans.get(1));
                break;
            case 3:
                dateLists.set(0, gridBeans.get(0));
                dateLists.set(2, gridBeans.get(1));
                dateLists.set(6, gridBeans.get(2));
                break;
            case 4:
                dateLists.set(0, gridBeans.get(0));
                dateLists.set(2, gridBeans.get(1));
                dateLists.set(6, gridBeans.get(2));
                dateLists.set(8, gridBeans.get(3));
                break;
            case 5:
                dateLists.set(0, gridBeans.get(0));
                dateLists.set(1, gridBeans.get(1));
                dateLists.set(2, gridBeans.get(2));
                dateLists.set(6, gridBeans.get(3));
                dateLists.set(8, gridBeans.get(4));
                break;
            case 6:
                dateLists.set(0, gridBeans.get(0));
                dateLists.set(1, gridBeans.get(1));
                dateLists.set(2, gridBeans.get(2));
                dateLists.set(6, gridBeans.get(3));
                dateLists.set(7, gridBeans.get(4));
                dateLists.set(8, gridBeans.get(5));
                break;
            case 7:
                dateLists.set(0, gridBeans.get(0));
                dateLists.set(1, gridBeans.get(1));
                dateLists.set(2, gridBeans.get(2));
                dateLists.set(5, gridBeans.get(3));
                dateLists.set(6, gridBeans.get(4));
                dateLists.set(7, gridBeans.get(5));
                dateLists.set(8, gridBeans.get(6));
                break;
            case 8:
                dateLists.set(0, gridBeans.get(0));
                dateLists.set(1, gridBeans.get(1));
                dateLists.set(2, gridBeans.get(2));
                dateLists.set(3, gridBeans.get(3));
                dateLists.set(5, gridBeans.get(4));
                dateLists.set(6, gridBeans.get(5));
                dateLists.set(7, gridBeans.get(6));
                dateLists.set(8, gridBeans.get(7));
                break;
            default:
                break;
        }
        // Returns the field itself, not a copy, so later calls change the list the view already
        // holds.
        return dateLists;
    }


    private void startMarquee() {
        isMarqueeRunning = true;
        // The worker thread sleeps 250 ms and then posts a toggle to the UI thread, so the two
        // background images alternate about four times a second.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isMarqueeRunning) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked on the worker thread and again inside the posted task, because the
                    // fields may become null between posting and running.
                    if (bg_1 != null && bg_2 != null) {
                        bg_1.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bg_1 == null || bg_2 == null) {
                                    return;
                                }
                                // Each toggle leaves exactly one of the two images visible.
                                if (bg_1.getVisibility() == View.VISIBLE) {
                                    bg_1.setVisibility(View.GONE);
                                    bg_2.setVisibility(View.VISIBLE);
                                } else {
                                    bg_1.setVisibility(View.VISIBLE);
                                    bg_2.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The marquee loop ends after its current sleep. The winner list is stopped and nulled, so
        // late callbacks skip it.
        isMarqueeRunning = false;
        if (recyclerView != null) {
            recyclerView.stop();
            recyclerView = null;
        }
        // Matches the register call in init, so the destroyed activity gets no more LoginEvent
        // deliveries.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LuckDrawActivity.class);
        context.startActivity(intent);
    }

}
