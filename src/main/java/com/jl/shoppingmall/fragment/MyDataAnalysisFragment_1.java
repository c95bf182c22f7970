/*
 * Shows a per-user achievement list for the group named in the host activity's intent over a
 * chosen date range, and reloads on a retry tap, on a login event while visible, and after a new
 * range is picked. Start-up runs in the same order as MyDataAnalysisFragment: register for events,
 * set the default range, attach the list, fetch. Here parentGroupNo is sent under the key groupNo,
 * and a row tap opens a per-user screen with that row's id and user name. The range picker writes
 * the chosen start straight into the applied fields, and only the end waits for the check.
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
import com.jl.shoppingmall.activity.MyDataAnalysisFourActivity;
import com.jl.shoppingmall.adapter.MyDataAnalysisAdapter2_2;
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

public class MyDataAnalysisFragment_1 extends BaseFragment {

    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.three_name)
    TextView threeName;
    private String parentGroupNo;
    /**
     * Replaced by a new list in initRecyclerView; that second instance is the one given to the
     * adapter and refilled on success.
     */
    private List<DataAnalysisBean2> dataAnalysisBeans = new ArrayList<>();
    private MyDataAnalysisAdapter2_2 m_adapterCollection = new MyDataAnalysisAdapter2_2();
    /**
     * Applied range sent with each request; defaults run from day 1 of the current month to today.
     */
    private int startYear, startMonth, startDay, endYear, endMonth, endDay;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.common_head_my_data_analysis;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // initView sets the range the fetch reads and initRecyclerView creates the list the
        // callback refills, so both must come before initDataList.
        initView();
        initRecyclerView();
        initDataList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Reloads only for type 0 events and only while the fragment is marked visible to the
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
        // With no connection the no-network view is shown and the request is skipped until
        // tv_no_network is tapped.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            return;
        }
        network.setVisibility(View.GONE);
        // Reread on every call; this endpoint receives the value as groupNo instead of
        // parentGroupNo.
        parentGroupNo=getActivity().getIntent().getStringExtra("parentGroupNo");
        // Tagged with this fragment; the range is formatted by TimeUtils, identity is the stored
        // buyer type and the login token goes in the Authorization header.
        OkGo.<BaseResponse<List<DataAnalysisBean2>>>get("https://test.mall.example//cy/mobile/wx/boss/group/user/achievement")
                .tag(this)
                .params("groupNo", parentGroupNo)
                .params("startTime",TimeUtils.getDateTime(startYear,startMonth,startDay))
                .params("endTime",TimeUtils.getEndTime(endYear,endMonth,endDay))
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<DataAnalysisBean2>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<DataAnalysisBean2>>> response) {
                        // A null body keeps the rows already shown.
                        if (response.body() != null) {
                            // Empty responses clear the existing rows, so switching to a range with
                            // no data shows no old figures.
                            dataAnalysisBeans.clear();
                            if (response.body().getData() != null) {
                                dataAnalysisBeans.addAll(response.body().getData());
                            }
                            m_adapterCollection.setDataList(dataAnalysisBeans);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<DataAnalysisBean2>>> response) {
                        super.onError(response);
                        // The failed response is passed to ResponseCodeUtils after the dialog
                        // callback's own error handling.
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }
    /**
     * Sets the column heading, the default range and its label, and makes the date row open the
     * start picker.
     */
    private void initView() {
        threeName.setText("姓名");
        startYear = TimeUtils.getCurYear();
        startMonth = TimeUtils.getCurMonth();
        startDay = 1;
        endYear = TimeUtils.getCurYear();
        endMonth = TimeUtils.getCurMonth();
        endDay = TimeUtils.getCurDay();

        tvData.setText(""+TimeUtils.getDateTimeString(startYear,startMonth,startDay)+"-"+TimeUtils.getDateTimeString(endYear,endMonth,endDay));

        rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(true);
            }
        });
    }

    /**
     * true opens the start picker (display type 2) at the applied start; false opens the end
     * picker (type 3) at the applied end.
     */
    private void showTimeDialog(boolean isStartEnd) {
        TimeSelectDialog taskTimeSelectDialog = new TimeSelectDialog();
        if (isStartEnd) {

            taskTimeSelectDialog.setSelectedTime(startYear, startMonth, startDay);
            taskTimeSelectDialog.setDisplayType(2);

        } else {
            taskTimeSelectDialog.setSelectedTime(endYear, endMonth, endDay);
            taskTimeSelectDialog.setDisplayType(3);
        }
        taskTimeSelectDialog.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int year, int month, int day) {
                if (isStartEnd) {
                    // The chosen start is stored in the applied fields at once, before any end
                    // date is accepted.
                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    // The end picker opens before the start picker is dismissed.
                    showTimeDialog(false);
                    taskTimeSelectDialog.dismissAllowingStateLoss();
                } else {
                    // Only a start on or before the end updates the fields and label and reloads;
                    // otherwise the toast shows, the dialog stays open, and the previous end date
                    // is kept in the fields.
                    if (TimeUtils.timeCompare(TimeUtils.getDateString(startYear, startMonth, startDay), TimeUtils.getDateString(year, month, day)) != 1) {
                        endYear = year;
                        endMonth = month;
                        endDay = day;
                        tvData.setText("" + TimeUtils.getDateTimeString(startYear, startMonth, startDay) + "-"
                                + TimeUtils.getDateTimeString(endYear, endMonth, endDay));
                        // Reload after the fields change, since initDataList builds its request
                        // from them.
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

    /**
     * The adapter receives the empty list before the first fetch, and rows are stacked vertically.
     */
    private void initRecyclerView() {
        dataAnalysisBeans = new ArrayList<DataAnalysisBean2>();
        m_adapterCollection.setDataList(dataAnalysisBeans);
        recyclerView.setAdapter(m_adapterCollection);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusable(false);
        m_adapterCollection.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View v, Object t) {

                // The tapped position t indexes dataAnalysisBeans, the list passed to the adapter,
                // to get the row's id and user name.
                MyDataAnalysisFourActivity.open(getActivity(), dataAnalysisBeans.get((Integer) t).getId(), dataAnalysisBeans.get((Integer) t).getUserName());
            }
        });
    }

    @OnClick(R.id.tv_no_network)
    public void onViewClick(View view) {
        // isFastClick ignores taps that come too quickly after the last one.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_no_network:
                initDataList();
                break;
        }
    }

    /**
     * No immersion bar settings are applied here.
     */
    @Override
    public void initImmersionBar() {

    }
}
