/*
 * Shows a list of results for a chosen date range and reloads it from a GET request whenever the
 * range changes, a login event arrives or the user pulls to refresh. init wires the list, sets the
 * default range from the first day of the current month to today, and fires the first request, so
 * the date fields must be set before initGetDataList builds its parameters. Range selection runs
 * through two chained dialogs: the start date is parked in the pending fields and is copied into
 * the live range only when the end date passes the order check. Tapping a row opens
 * MyDataAnalysisTowActivity for that row's group.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.MyDataAnalysisAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.DataAnalysisBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.TimeSelectDialog;
import com.jl.shoppingmall.event.LoginEvent;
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

public class MyDataAnalysisActivty extends BaseActivity {
    @BindView(R.id.tv_data)
   TextView tvData;
    @BindView(R.id.rl_data)
    RelativeLayout relativeLayout;
    @BindView(R.id.racyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.title)
    View title;
    /**
     * Live range sent with every request and shown in tvData; these change only when an end date
     * is accepted.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Start date picked in the first dialog, kept apart from the live start so that leaving the
     * end dialog without a pick leaves the live range unchanged.
     */
    private int pendingStartYear;
    private int pendingStartMonth;
    private int pendingStartDay;
    /**
     * Replaced by initRecyclerView; the adapter and the row click handler both read whichever list
     * this field holds at that moment.
     */
    private List<DataAnalysisBean> dataAnalysisBeans=new ArrayList<>();
    private MyDataAnalysisAdapter myDataAnalysisAdapter=new MyDataAnalysisAdapter();
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_user_data_anlysis;
    }
    @Override
    protected void init() {
        super.init();
        setBarColor(true,title);
        // Registered here and unregistered in onDestroy, so login events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "数据分析", true);
        // initRecyclerView must run before initGetDataList so results land in the list the adapter
        // shows, and initTime must run before it too, otherwise the first request would send a
        // range built from zeroed fields.
        initRecyclerView();
        initTime();
        initGetDataList();
        initRefreshLo();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the event bus keeps a reference to the finished activity and would keep
        // calling handleProductEvent on it.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent loginEvent) {
        // Only type 0 events reload the list; the finishing and destroyed checks keep a late event
        // from starting a request for a screen that is going away.
        if (loginEvent.getType()==0&&!isFinishing()&&!isDestroyed()) {
            initGetDataList();
        }
    }

    private void initRefreshLo() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initGetDataList();
            }
        });
        // Only pull-to-refresh is used; the finishLoadMore calls in the callbacks still run but
        // have nothing to close.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initTime() {
        startYear= TimeUtils.getCurYear();
        startMonth=TimeUtils.getCurMonth();
        // Default range runs from the first of the current month to today, e.g. on the 17th it
        // covers days 1 to 17 of that month.
        startDay=1;
        endYear=TimeUtils.getCurYear();
        endMonth=TimeUtils.getCurMonth();
        endDay=TimeUtils.getCurDay();
        tvData.setText(TimeUtils.getDateTimeString(startYear,startMonth,startDay)+"-"+TimeUtils.getDateTimeString(endYear,endMonth,endDay));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the date area always starts with the start-date dialog; the end-date
                // dialog is opened from that dialog's callback.
                showTimeDialog(true);
            }
        });
    }
    /**
     * Starts the screen with no extras; everything it needs comes from stored preferences and the
     * date defaults.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyDataAnalysisActivty.class);
        context.startActivity(intent);
    }

    /**
     * When is is true this builds the start-date dialog preset to the live start with display type
     * 2, and when false the end-date dialog preset to the live end with display type 3; the one
     * listener handles both through the captured flag.
     */
    private void showTimeDialog(boolean is) {
        TimeSelectDialog taskTimeSelectDialog=new TimeSelectDialog();
        if (is) {
            taskTimeSelectDialog.setSelectedTime(startYear,startMonth,startDay);
            taskTimeSelectDialog.setDisplayType(2);
        }else {
            taskTimeSelectDialog.setSelectedTime(endYear,endMonth,endDay);
            taskTimeSelectDialog.setDisplayType(3);
        }
        taskTimeSelectDialog.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int year, int month, int day) {
                if (is) {
                    pendingStartYear=year;
                    pendingStartMonth=month;
                    pendingStartDay=day;
                    // The end dialog is shown before this one is dismissed; the picked start is
                    // held aside and only applied once the end date is accepted.
                    showTimeDialog(false);
                    taskTimeSelectDialog.dismissAllowingStateLoss();
                }else {
                    // Any timeCompare result other than 1 accepts the pair; a result of 1 keeps
                    // the end dialog open with a toast so the user can pick again, and the live
                    // range is not touched.
                    if (TimeUtils.timeCompare(TimeUtils.getDateString(pendingStartYear,pendingStartMonth,pendingStartDay), TimeUtils.getDateString(year,month,day))!=1) {
                        startYear=pendingStartYear;
                        startMonth=pendingStartMonth;
                        startDay=pendingStartDay;
                        endYear=year;
                        endMonth=month;
                        endDay=day;
                        tvData.setText(TimeUtils.getDateTimeString(startYear,startMonth,startDay)+"-"+TimeUtils.getDateTimeString(endYear,endMonth,endDay));
                        // The new range is stored in the fields before the reload so the request
                        // sends it.
                        initGetDataList();
                        taskTimeSelectDialog.dismissAllowingStateLoss();
                    }else {
                        ToastUtils.show("结束时间不能小于开始时间！");
                    }
                }
            }
        });
        taskTimeSelectDialog.show(getSupportFragmentManager());
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        // Returns early when isFastClick reports true, so rapid taps on the retry text do not
        // queue duplicate requests.
        if (isFastClick()) return;
        if (view.getId() == R.id.tv_no_network) {
            initGetDataList();
        }
    }

    private void initGetDataList() {
        // With no network the notice view is shown and no request is made; its retry text calls
        // back into this method through onViewClick.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            return;
        }else {
            network.setVisibility(View.GONE);
        }
        // Tagged with the activity so OkGo can find the request by that tag; the range, the stored
        // identity and the login token are all read at call time, so a reload after a login event
        // sends the current token.
        OkGo.<BaseResponse<List<DataAnalysisBean>>> get("https://test.example//cy/mobile/wx/boss/group/achievement")
                .tag(this)
                .params("startTime", TimeUtils.getDateTime(startYear,startMonth,startDay))
                .params("endTime", TimeUtils.getEndTime(endYear,endMonth,endDay))
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<DataAnalysisBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<DataAnalysisBean>>> response) {
                        // An empty list clears the previous rows so the new range shows no
                        // stale results.
                        if (response.body()!=null&&response.body().getData()!=null) {
                            dataAnalysisBeans.clear();
                            dataAnalysisBeans.addAll(response.body().getData());
                            myDataAnalysisAdapter.setDataList(dataAnalysisBeans);
                        }
                        // refreshLayout is checked because the callback can arrive after the view
                        // fields are cleared; both outcomes close the refresh spinner, with false
                        // marking a failure.
                        if (refreshLayout!=null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<DataAnalysisBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (refreshLayout!=null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        dataAnalysisBeans=new ArrayList<>();
        myDataAnalysisAdapter.setDataList(dataAnalysisBeans);
        recyclerView.setAdapter(myDataAnalysisAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(MyDataAnalysisActivty.this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setFocusable(false);
        myDataAnalysisAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object clickData) {
                // clickData is the row position as an Integer, used to index the current list for
                // the group number and name passed to the next screen.
                MyDataAnalysisTowActivity.open(MyDataAnalysisActivty.this, dataAnalysisBeans.get((Integer) clickData).getGroupNo(),dataAnalysisBeans.get((Integer) clickData).getGroupName());

            }
        });
    }
}
