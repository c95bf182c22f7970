/*
 * Shows a per-product list of a group's achievement figures over a date range, under the heading
 * "商品". initData sets up the views and an empty list shared with the adapter, then sends the first
 * request, which reads the current start and end date fields. Tapping the date row opens a start
 * picker that chains into an end picker. Both picks are written into the range fields, and a new
 * request is sent once the end passes the order check. The list also reloads on a type-0
 * LoginEvent while the page is visible, and from the no-network retry text.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.MyDataAnalysisAdapter2_4;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.DataAnalysisBean2;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.TimeSelectDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的数据
 */

public class MyDataAnalysisShoppingFragment_1 extends BaseFragment {
    @BindView(R.id.network)
    View network;
    @BindView(R.id.three_name)
    TextView threeName;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyDataAnalysisAdapter2_4 m_adapterCollection = new MyDataAnalysisAdapter2_4();
    private List<DataAnalysisBean2> dataAnalysisBeans;
    private String parentGroupNo;
    /**
     * Range sent with every request; initView sets it to the first of the current month through
     * today.
     */
    private int startYear, startMonth, startDay, endYear, endMonth, endDay;

    @Override
    protected void initData() {
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // initView must run first because it sets the date fields, and initRecyclerView must run
        // next because it creates the list the success callback clears.
        initView();
        initRecyclerView();
        initDataList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Only type-0 events reload, and only while the fragment reports itself visible to the
        // user.
        if (event.getType() == 0) {
            if (getUserVisibleHint()) {
                initDataList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initDataList() {
        // When offline, the no-network view is shown and no request is sent; that view's retry
        // text calls back into this method.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            return;
        } else {
            network.setVisibility(View.GONE);
        }
        // The group number is read from the hosting activity's intent on every call;
        // getStringExtra returns null when the extra is absent.
        parentGroupNo = getActivity().getIntent().getStringExtra("parentGroupNo");
        // tag(this) ties the request to this fragment for cancelling by tag; start and end are
        // formatted by TimeUtils.getDateTime and getEndTime, and the login token goes in the
        // Authorization header.
        OkGo.<BaseResponse<List<DataAnalysisBean2>>>get("https://test.mall-api.example//cy/mobile/wx/boss/group/product/achievement")
                .tag(this)
                .params("groupNo", parentGroupNo)
                .params("startTime", TimeUtils.getDateTime(startYear, startMonth, startDay))
                .params("endTime", TimeUtils.getEndTime(endYear, endMonth, endDay))
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<DataAnalysisBean2>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<DataAnalysisBean2>>> response) {
                        // An empty data list clears the previous range's rows.
                        if (response.body() != null) {
                            dataAnalysisBeans.clear();
                            if (response.body().getData() != null) {
                                dataAnalysisBeans.addAll(response.body().getData());
                            }
                            // The refilled list is handed back to the adapter after its contents
                            // are replaced.
                            m_adapterCollection.setDataList(dataAnalysisBeans);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<DataAnalysisBean2>>> response) {
                        // The parent callback's error handling runs first, then the response goes
                        // to ResponseCodeUtils.handleError.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void initView() {
        threeName.setText("商品");
        // Example: if today is the 17th, the range shown and requested runs from day 1 to day 17
        // of this month.
        startYear = TimeUtils.getCurYear();
        startMonth = TimeUtils.getCurMonth();
        startDay = 1;
        endYear = TimeUtils.getCurYear();
        endMonth = TimeUtils.getCurMonth();
        endDay = TimeUtils.getCurDay();
        tvData.setText(TimeUtils.getDateTimeString(startYear, startMonth, startDay) + "-"
                + TimeUtils.getDateTimeString(endYear, endMonth, endDay));

        // The date row always starts with the start picker; the end picker opens only after a
        // start is chosen.
        rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(true);
            }
        });
    }

    /**
     * true opens the start picker (display type 2) preset to the current start; false opens the
     * end picker (type 3) preset to the current end.
     */
    private void showTimeDialog(final boolean isStartEnd) {
        final TimeSelectDialog taskTimeSelectDialog = new TimeSelectDialog();
        if (isStartEnd) {//true选择开始的时候
            taskTimeSelectDialog.setSelectedTime(startYear, startMonth, startDay);
            taskTimeSelectDialog.setDisplayType(2);
        } else {//false选择结束的时候
            taskTimeSelectDialog.setSelectedTime(endYear, endMonth, endDay);
            taskTimeSelectDialog.setDisplayType(3);
        }

        taskTimeSelectDialog.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int year, int month, int day) {
                if (isStartEnd) {//true选择开始的时候
                    // The chosen start is stored straight into the range fields, so the end
                    // picker's order check compares against it.
                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    // The end picker is shown before this dialog is dismissed, so the pickers
                    // chain without returning to the page.
                    showTimeDialog(false);
                    taskTimeSelectDialog.dismissAllowingStateLoss();
                } else {//false选择结束的时候

                    // The end date is stored before the check, which then compares the stored
                    // start with the stored end.
                    endYear = year;
                    endMonth = month;
                    endDay = day;
                    // Any timeCompare result other than 1 updates the label, reloads data and
                    // closes the dialog; a result of 1 only shows a toast and leaves the end
                    // picker open for another pick.
                    if (TimeUtils.timeCompare(TimeUtils.getDateString(startYear, startMonth, startDay), TimeUtils.getDateString(endYear, endMonth, endDay))!=1) {
                        tvData.setText(TimeUtils.getDateTimeString(startYear, startMonth, startDay) + "-"
                                + TimeUtils.getDateTimeString(endYear, endMonth, endDay));
                        initDataList();
                        taskTimeSelectDialog.dismissAllowingStateLoss();
                    } else {
                        ToastUtils.show("结束时间不能小于开始时间！");
                    }

                }

            }
        });
        taskTimeSelectDialog.show(getFragmentManager());
    }

    private void initRecyclerView() {
        // The adapter holds this empty list until the first response arrives.
        dataAnalysisBeans = new ArrayList<>();
        m_adapterCollection.setDataList(dataAnalysisBeans);
        recyclerView.setAdapter(m_adapterCollection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);

        // 添加适配器监听器
        m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object data) {
            }
        });
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClick(View v) {
        // Taps for which isFastClick returns true are ignored.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_no_network:
                initDataList();
                break;
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.common_head_my_data_analysis;
    }

    @Override
    public void initImmersionBar() {

    }
}
