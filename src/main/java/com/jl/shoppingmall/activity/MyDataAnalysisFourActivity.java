/*
 * Shows a sales user's achievement for a chosen date range: two totals at the top and a list of
 * per-buyer rows below, where tapping a row opens MyDataAnalysisFiveActivity for that row. On
 * start the range defaults to the first of the current month through today. The totals request
 * runs first and, only when it returns a body, starts the list request, so both use the same
 * range. Picking a new range through two chained date dialogs reruns that pair. The six date
 * fields, the user id from the intent and the row list are shared by the requests and the click
 * handler.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.MyDataAnalysisAdapter4;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.DataAnalysisBean4;
import com.jl.shoppingmall.bean.DataAnalysisBean4_1;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.callback.JsonCallback;
import com.jl.shoppingmall.dialog.TimeSelectDialog;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.TimeUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyDataAnalysisFourActivity extends BaseActivity {
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.tv_amount1)
    TextView m_tvAmount1;
    @BindView(R.id.tv_amount2)
    TextView m_tvAmount2;
    /**
     * Year, month and day for both ends of the range; set by initView, replaced by the dialogs and
     * read by both requests.
     */
    private int endDay, endMonth, endYear, startDay, startMonth, startYear;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Overwritten in init by the intent extra, which is null when the caller passed none.
     */
    private String saleUserId = "";
    /**
     * Backing list for the adapter; row clicks index into it, so it must stay the same list the
     * adapter shows.
     */
    private List<DataAnalysisBean4> dataAnalysisBeans = new ArrayList();
    private MyDataAnalysisAdapter4 m_adapterCollection = new MyDataAnalysisAdapter4();

    @Override
    protected int setLayoutResourceId() {

        return R.layout.common_my_data_analysis;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        String strTitle = getIntent().getStringExtra("strTitle");
        // Falls back to the default title when the intent carries no title or an empty one.
        UtilsCommonTitle.initCommonTitle(this, TextUtils.isEmpty(strTitle) ? "数据分析" : strTitle, true);

        saleUserId = getIntent().getStringExtra("saleUserId");
        // initView must run before initDate because it fills the date fields the request sends,
        // and the adapter is attached before any data arrives.
        initView();
        initRecyclerView();
        initDate();

    }

    /**
     * Loads the per-buyer rows for the current range and is called only from initDate's success
     * path. The empty view is hidden while loading and shown again when the body is missing, the
     * data is null or empty, or the request fails.
     */
    private void initDateList() {
        empty_view.setVisibility(View.GONE);
        // Start and end are formatted by different TimeUtils helpers, getDateTime for the start
        // day and getEndTime for the end day.
        OkGo.<BaseResponse<List<DataAnalysisBean4>>>get("https://test.mall.example//cy/mobile/wx/boss/user/buyer/achievement")
                .tag(this)
                .params("saleUserId", saleUserId)
                .params("startTime", TimeUtils.getDateTime(startYear, startMonth, startDay))
                .params("endTime", TimeUtils.getEndTime(endYear, endMonth, endDay))
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken()).execute(new DialogCallback<BaseResponse<List<DataAnalysisBean4>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<DataAnalysisBean4>>> response) {
                if (response.body() != null) {
                    // Old rows are cleared first, so an empty list shows no rows from the previous range.
                    dataAnalysisBeans.clear();
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        dataAnalysisBeans.addAll(response.body().getData());
                        // The adapter gets the same list instance, so later clears and row clicks
                        // act on the rows it shows.
                        m_adapterCollection.setDataList(dataAnalysisBeans);
                    } else {
                        m_adapterCollection.setDataList(dataAnalysisBeans);
                        empty_view.setVisibility(View.VISIBLE);
                    }
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<DataAnalysisBean4>>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
                empty_view.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Fetches the totals for the range, puts them in the two amount views and then chains to
     * initDateList. On error the list request is not made, so the rows from the previous range
     * remain.
     */
    private void initDate() {
        OkGo.<BaseResponse<DataAnalysisBean4_1>>get("https://test.mall.example//cy/mobile/wx/boss/user/achievement")
                .tag(this)
                .params("saleUserId", saleUserId)
                .params("startTime", TimeUtils.getDateTime(startYear, startMonth, startDay))
                .params("endTime", TimeUtils.getEndTime(endYear, endMonth, endDay))
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken()).execute(new JsonCallback<BaseResponse<DataAnalysisBean4_1>>() {
            @Override
            public void onSuccess(Response<BaseResponse<DataAnalysisBean4_1>> response) {
                if (response.body() != null) {
                    m_tvAmount1.setText(response.body().getData().getTotalPrice());
                    m_tvAmount2.setText(response.body().getData().getRoyaltyPrice());
                    initDateList();
                }
            }

            @Override
            public void onError(Response<BaseResponse<DataAnalysisBean4_1>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
            }
        });
    }

    /**
     * Attaches the adapter to a fresh list with a vertical layout before any data arrives; the
     * list is made non-focusable.
     */
    private void initRecyclerView() {
        dataAnalysisBeans = new ArrayList();
        m_adapterCollection.setDataList(dataAnalysisBeans);
        recyclerView.setAdapter(m_adapterCollection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        m_adapterCollection.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object o) {
                // The adapter's object is cast to Integer and used as an index into
                // dataAnalysisBeans; the id and shop name of that row are passed to the next
                // screen.
                MyDataAnalysisFiveActivity.open(MyDataAnalysisFourActivity.this, dataAnalysisBeans.get((Integer) o).getId(),
                        dataAnalysisBeans.get((Integer) o).getShopName());
            }
        });
    }

    /**
     * Sets the default range to the first of the current month through today and shows it; for
     * example, on the 15th the label covers days 1 to 15 of that month. Tapping the date row
     * starts range selection with the start date.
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
     * Opens one step of range selection: with true it edits the start date, with false the end
     * date, each dialog preset to the current value of that end.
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
                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    // The end dialog opens before the start dialog closes, so picking a start
                    // leads straight into picking an end.
                    showTimeDialog(false);
                    taskTimeSelectDialog.dismissAllowingStateLoss();
                } else {
                    endYear = year;
                    endMonth = month;
                    endDay = day;
                    // The dates are compared as strings from getDateString; a result of 1 is
                    // treated as end before start, which shows a toast and leaves the end dialog
                    // open for another pick.
                    int result = TimeUtils.timeCompare(TimeUtils.getDateString(startYear, startMonth, startDay),
                            TimeUtils.getDateString(endYear, endMonth, endDay));
                    if (result == 1) {
                        ToastUtils.show("结束时间不能小于开始时间！");
                    } else {
                        tvData.setText(TimeUtils.getDateTimeString(startYear, startMonth, startDay) + "-" + TimeUtils.getDateTimeString(endYear, endMonth, endDay));
                        // Only an accepted range updates the label and reloads both totals and
                        // rows.
                        initDate();
                        taskTimeSelectDialog.dismissAllowingStateLoss();
                    }

                }
            }
        });
        taskTimeSelectDialog.show(getSupportFragmentManager());
    }

    /**
     * Starts the screen without a title extra, so the default title is used.
     */
    public static void open(Context mContext, String saleUserId) {
        Intent intent = new Intent(mContext, MyDataAnalysisFourActivity.class);
        intent.putExtra("saleUserId", saleUserId);
        mContext.startActivity(intent);
    }


    /**
     * Same as the two-argument open, plus a title shown in place of the default.
     */
    public static void open(Context mContext, String saleUserId, String strTitle) {
        Intent intent = new Intent(mContext, MyDataAnalysisFourActivity.class);
        intent.putExtra("saleUserId", saleUserId);
        intent.putExtra("strTitle", strTitle);
        mContext.startActivity(intent);
    }
}
