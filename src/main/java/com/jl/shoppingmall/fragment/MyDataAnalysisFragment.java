/*
 * Shows a per-group achievement list for a date range, and reloads it on a retry tap, on a login
 * event while visible, or after a new range is picked. initData registers for events, sets the
 * default range and label, attaches the list, then fetches. Each fetch reads parentGroupNo from
 * the host activity's intent and sends it with the formatted range, the stored identity and the
 * login token. Success refills the one list the adapter was given. Picking a range runs two
 * dialogs in turn, and the start choice waits in pending fields until an end date passes the
 * check.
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
import com.jl.shoppingmall.activity.MyDataAnalysisThreeActivity;
import com.jl.shoppingmall.adapter.MyDataAnalysisAdapter2_1;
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

public class MyDataAnalysisFragment extends BaseFragment {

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
     * Created in initRecyclerView and shared with the adapter; onSuccess clears and refills this
     * same instance, so it must exist before the first response arrives, which the call order in
     * initData ensures.
     */
    private List<DataAnalysisBean2> dataAnalysisBeans;
    private MyDataAnalysisAdapter2_1 m_adapterCollection = new MyDataAnalysisAdapter2_1();
    /**
     * The applied range sent with every request; start defaults to day 1 of the current month and
     * end to today, so on the 15th the label covers the 1st through the 15th.
     */
    private int startYear, startMonth, startDay, endYear, endMonth, endDay;
    /**
     * Hold the start picked in the first dialog until the end dialog accepts a date, so a rejected
     * end leaves the applied range untouched.
     */
    private int pendingStartYear, pendingStartMonth, pendingStartDay;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.common_head_my_data_analysis;
    }

    @Override
    protected void initData() {
        // Registration here is undone in onDestroyView, so events only reach this fragment while
        // its view exists.
        EventBus.getDefault().register(this);
        // initView must run before the fetch because it sets the start and end fields the request
        // reads; initRecyclerView must run before it so the success callback finds a list to
        // refill.
        initView();
        initRecyclerView();
        initDataList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Only type 0 events reload, and only while the fragment is marked visible to the user, so
        // one that is not shown skips the request.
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
        // Without a connection the no-network view is shown and no request is made; tapping
        // tv_no_network calls this method again.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            return;
        }
        network.setVisibility(View.GONE);
        // Read again from the hosting activity's intent on every call; a missing extra gives null.
        parentGroupNo=getActivity().getIntent().getStringExtra("parentGroupNo");
        // The request is tagged with this fragment; startTime and endTime come from TimeUtils
        // formatting of the applied range, identity is the stored buyer type, and the login token
        // goes in the Authorization header.
        OkGo.<BaseResponse<List<DataAnalysisBean2>>>get("https://test.mall.example//cy/mobile/wx/boss/group/achievement")
                .tag(this)
                .params("parentGroupNo", parentGroupNo)
                .params("startTime",TimeUtils.getDateTime(startYear,startMonth,startDay))
                .params("endTime",TimeUtils.getEndTime(endYear,endMonth,endDay))
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<DataAnalysisBean2>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<DataAnalysisBean2>>> response) {
                        // A null body leaves the current rows as they are.
                        if (response.body() != null) {
                            // An empty result clears the previous rows, so a range with
                            // no data shows an empty list.
                            // The same list instance handed to the adapter in initRecyclerView
                            // is refilled, then passed again so the adapter redraws.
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
                        // ResponseCodeUtils handles the failed response after the dialog
                        // callback's own error handling has run.
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }
    /**
     * Sets the column heading and the default range, shows that range in tvData, and makes the
     * date row start the two-step picker.
     */
    private void initView() {
        threeName.setText("分区");
        startYear = TimeUtils.getCurYear();
        startMonth = TimeUtils.getCurMonth();
        startDay = 1;
        endYear = TimeUtils.getCurYear();
        endMonth = TimeUtils.getCurMonth();
        endDay = TimeUtils.getCurDay();

        // The label is the two formatted dates joined by a hyphen.
        tvData.setText(""+TimeUtils.getDateTimeString(startYear,startMonth,startDay)+"-"+TimeUtils.getDateTimeString(endYear,endMonth,endDay));
        rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(true);
            }
        });
    }

    /**
     * true opens the start picker (display type 2) seeded with the applied start; false opens the
     * end picker (type 3) seeded with the applied end.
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
                    pendingStartYear = year;
                    pendingStartMonth = month;
                    pendingStartDay = day;
                    // The end dialog is shown before this one is dismissed, so the user moves
                    // straight on to the second choice.
                    showTimeDialog(false);
                    taskTimeSelectDialog.dismissAllowingStateLoss();
                } else {
                    // The new range is applied only when the start is not after the end; otherwise
                    // the end dialog stays open with a toast, and the stored range is kept.
                    if (TimeUtils.timeCompare(TimeUtils.getDateString(pendingStartYear, pendingStartMonth, pendingStartDay), TimeUtils.getDateString(year, month, day)) != 1) {
                        startYear = pendingStartYear;
                        startMonth = pendingStartMonth;
                        startDay = pendingStartDay;
                        endYear = year;
                        endMonth = month;
                        endDay = day;
                        tvData.setText("" + TimeUtils.getDateTimeString(startYear, startMonth, startDay) + "-"
                                + TimeUtils.getDateTimeString(endYear, endMonth, endDay));
                        // Reloads only after every field is updated, since initDataList reads them
                        // to build the request.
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
     * The adapter gets the empty list before the first fetch; rows are laid out vertically, and a
     * row tap passes its position as t.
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
                // The tapped position t indexes the adapter's list, and that row's group number
                // and name open the next level.
                MyDataAnalysisThreeActivity.open(getActivity(),
                        m_adapterCollection.getListData().get((Integer) t).getGroupNo(),
                        m_adapterCollection.getListData().get((Integer) t).getGroupName());
            }
        });
    }

    /**
     * isFastClick drops rapid repeated taps, so one retry does not start several requests.
     */
    @OnClick(R.id.tv_no_network)
    public void onViewClick(View view) {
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
     * No immersion bar settings are applied for this fragment.
     */
    @Override
    public void initImmersionBar() {

    }
}
