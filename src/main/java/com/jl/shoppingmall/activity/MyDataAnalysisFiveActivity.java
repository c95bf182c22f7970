/*
 * Lists one buyer's orders for a date range, fetched from a GET request keyed by the buyer id that
 * open passes in as an extra along with the screen title. init reads those extras, sets the
 * default range from the first of the current month to today, wires the list and fires the first
 * request. The range is changed through the same two-step start and end dialog flow as the group
 * screen, which reloads on acceptance. Tapping a row opens MyDataAnalysisSixActivity with the row
 * id and the current range formatted for the request.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.MyDataAnalysisAdapter5;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.DataAnalysisBean5;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.TimeSelectDialog;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.TimeUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyDataAnalysisFiveActivity extends BaseActivity {
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.order_number)
    TextView order_number;
    /**
     * Live range sent with the request and passed on to the next screen; set in initView and
     * replaced only when an end date is accepted.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Start date from the first dialog, held here until the end date passes the order check.
     */
    private int pendingStartYear;
    private int pendingStartMonth;
    private int pendingStartDay;
    /**
     * Overwritten in init by the buyerId extra; getStringExtra gives null when that extra is
     * absent.
     */
    private String buyerId = "";
    @BindView(R.id.title)
    View title;
    private List<DataAnalysisBean5> dataAnalysisBeans = new ArrayList<>();
    private MyDataAnalysisAdapter5 m_adapterCollection = new MyDataAnalysisAdapter5();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.common_my_data_analysis_five;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true,title);
        // The title and buyer id come only from the extras that open sets.
        UtilsCommonTitle.initCommonTitle(this, getIntent().getStringExtra("strTitle"), true);
        buyerId = getIntent().getStringExtra("buyerId");
        order_number.setText("订单编号");
        // initView sets the range before initDateList reads it, and initRecyclerView installs the
        // list before the response arrives.
        initView();
        initRecyclerView();
        initDateList();
    }

    private void initDateList() {
        // Offline, the network notice replaces the content area and no request is sent; retrying
        // goes through onViewClick.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            return;
        } else {
            network.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        }
        // Sends the same range, identity and token as the group screen plus buyerId; the token is
        // read when the request is built.
        OkGo.<BaseResponse<List<DataAnalysisBean5>>>get("https://test.example//cy/mobile/wx/boss/buyer/order/achievement")
                .tag(this)
                .params("buyerId", buyerId)
                .params("startTime", TimeUtils.getDateTime(startYear, startMonth, startDay))
                .params("endTime", TimeUtils.getEndTime(endYear, endMonth, endDay))
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<DataAnalysisBean5>>>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<DataAnalysisBean5>>> response) {
                        // Cleared before the data check, so a response without data empties the
                        // list instead of leaving the previous range's rows.
                        dataAnalysisBeans.clear();
                        if (response.body().getData() != null) {
                            dataAnalysisBeans.addAll(response.body().getData());
                        }
                        m_adapterCollection.setDataList(dataAnalysisBeans);
                    }

                    // Unlike the group screen there is no refresh layout to close here; only the
                    // shared error handling runs.
                    @Override
                    public void onError(Response<BaseResponse<List<DataAnalysisBean5>>> response) {
                        super.onError(response);
                        //错误信息统一提示功能
                        ResponseCodeUtils.handleError(response);
                    }

                });
    }

    private void initRecyclerView() {
        // Replaces the list created with the field so the adapter and the row click handler share
        // this instance.
        dataAnalysisBeans = new ArrayList<>();
        m_adapterCollection.setDataList(dataAnalysisBeans);
        recyclerView.setAdapter(m_adapterCollection);
        LinearLayoutManager lm = new LinearLayoutManager(MyDataAnalysisFiveActivity.this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setFocusable(false);
        m_adapterCollection.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object clickData) {
                // Passes the range as currently stored; a start date picked without a confirmed
                // end date does not apply here.
                MyDataAnalysisSixActivity.open(MyDataAnalysisFiveActivity.this, dataAnalysisBeans.get((Integer) clickData).getId(), TimeUtils.getDateTime(startYear, startMonth, startDay), TimeUtils.getEndTime(endYear, endMonth, endDay));
            }
        });
    }

    /**
     * Default range, e.g. on the 9th of a month it runs from day 1 to day 9 of that month.
     */
    private void initView() {
        startYear = TimeUtils.getCurYear();
        startMonth = TimeUtils.getCurMonth();
        startDay = 1;
        endYear = TimeUtils.getCurYear();
        endMonth = TimeUtils.getCurMonth();
        endDay = TimeUtils.getCurDay();
        tvData.setText(TimeUtils.getDateTimeString(startYear, startMonth, startDay) + "-" + TimeUtils.getDateTimeString(endYear, endMonth, endDay));
        rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(true);
            }
        });
    }

    /**
     * true opens the start picker at the live start with display type 2, false the end picker at
     * the live end with display type 3; the listener uses the captured flag to tell them apart.
     */
    private void showTimeDialog(boolean is) {
        TimeSelectDialog taskTimeSelectDialog = new TimeSelectDialog();
        if (is) {
            taskTimeSelectDialog.setSelectedTime(startYear, startMonth, startDay);
            taskTimeSelectDialog.setDisplayType(2);
        } else {
            taskTimeSelectDialog.setSelectedTime(endYear, endMonth, endDay);
            taskTimeSelectDialog.setDisplayType(3);
        }
        taskTimeSelectDialog.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int year, int month, int day) {
                if (is) {
                    pendingStartYear = year;
                    pendingStartMonth = month;
                    pendingStartDay = day;
                    // The chosen start date is held until the end date is accepted.
                    showTimeDialog(false);
                    taskTimeSelectDialog.dismissAllowingStateLoss();
                } else {
                    // A timeCompare result of 1 rejects the pair with a toast and leaves the end
                    // picker open; any other result commits both dates, updates the label and
                    // reloads.
                    if (TimeUtils.timeCompare(TimeUtils.getDateString(pendingStartYear, pendingStartMonth, pendingStartDay), TimeUtils.getDateString(year, month, day)) != 1) {
                        startYear = pendingStartYear;
                        startMonth = pendingStartMonth;
                        startDay = pendingStartDay;
                        endYear = year;
                        endMonth = month;
                        endDay = day;
                        tvData.setText(TimeUtils.getDateTimeString(startYear, startMonth, startDay) + "-" + TimeUtils.getDateTimeString(endYear, endMonth, endDay));
                        initDateList();
                        taskTimeSelectDialog.dismissAllowingStateLoss();
                    } else {
                        ToastUtils.show("结束时间不能小于开始时间！");
                    }
                }
            }
        });
        taskTimeSelectDialog.show(getSupportFragmentManager());
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        // Returns early when isFastClick reports true, so repeated taps do not start several
        // requests.
        if (isFastClick()) return;
        if (view.getId() == R.id.tv_no_network) {
            initDateList();
        }
    }

    /**
     * id is sent on as buyerId and strTitle becomes the screen title.
     */
    public static void open(Context context, String id, String strTitle) {
        Intent intent = new Intent(context, MyDataAnalysisFiveActivity.class);
        intent.putExtra("buyerId", id);
        intent.putExtra("strTitle", strTitle);
        context.startActivity(intent);
    }
}
