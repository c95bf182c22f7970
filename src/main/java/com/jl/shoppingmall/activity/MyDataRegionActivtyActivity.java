/*
 * Loads a list of groups for a date range from the group achievement endpoint and lets the user
 * open one group's three-tab analysis. init registers for EventBus. Then initView sets the default
 * range, initRecyclerView creates the list the adapter shows, and initDataList sends a GET request
 * whose success refills that list. The date picker writes a new range and reloads. A type 0
 * LoginEvent or the retry link also reloads. A row click starts MyDataAnalysisThreeActivity.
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
import com.jl.shoppingmall.adapter.MyDataAnalysisAdapter2_1;
import com.jl.shoppingmall.base.BaseActivity;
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
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDataRegionActivtyActivity extends BaseActivity {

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
    @BindView(R.id.title)
    View title;


    /**
     * The date range sent with each request. initView sets it and the picker overwrites it.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * The list shown by the adapter. Each successful response clears and refills it in place.
     */
    private List<DataAnalysisBean2> dataAnalysisBeans;
    private String parentGroupNo;

    private MyDataAnalysisAdapter2_1 m_adapterCollection=new MyDataAnalysisAdapter2_1();

    @Override
    protected void init() {
        super.init();
       setBarColor(true, title);
        // Paired with the unregister call in onDestroy, so the destroyed activity receives no more
        // events.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "数据分析", true);
        // initView must run before initDataList so the date fields are set. initRecyclerView must
        // also run first, so that dataAnalysisBeans exists when onSuccess clears it.
        initView();
        initRecyclerView();
        initDataList();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Only a type 0 event reloads, and only while the activity is not finishing or destroyed.
        if(event.getType()==0){
            if (!isFinishing() && !isDestroyed()) {
                initDataList();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initDataList() {
        // With no network, the placeholder view is shown and no request is sent. The retry link
        // calls this method again.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            return;
        } else {
            network.setVisibility(View.GONE);
        }
        parentGroupNo = getIntent().getStringExtra("parentGroupNo");
        String url = "https://test.mall.example//cy/mobile/wx/boss/group/achievement";
        // The parameters are the group number from the intent, the start and end of the range as
        // formatted by TimeUtils, and the stored buyer type as identity. The login token goes in
        // the Authorization header, and the tag ties the request to this activity.
        OkGo.<BaseResponse<List<DataAnalysisBean2>>>get(url)
                .tag(this)
                .params("parentGroupNo", parentGroupNo)
                .params("startTime", TimeUtils.getDateTime(startYear, startMonth, startDay))
                .params("endTime", TimeUtils.getEndTime(endYear, endMonth, endDay))
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<DataAnalysisBean2>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<DataAnalysisBean2>>> response) {
                        // A null body keeps the previous rows; an empty or null data list clears
                        // them, so the new range shows no old figures.
                        if ( response.body() == null) {
                            return;
                        }
                        dataAnalysisBeans.clear();
                        if (response.body().getData() != null) {
                            dataAnalysisBeans.addAll(response.body().getData());
                        }
                        m_adapterCollection.setDataList(dataAnalysisBeans);

                    }

                    @Override
                    public void onError(Response<BaseResponse<List<DataAnalysisBean2>>> response) {
                        // super.onError runs the callback's own error handling before the shared
                        // response-code handling.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void initView()
    {
        threeName.setText("分区");
        // The default range runs from the first of the current month to today. On the 15th, for
        // example, startDay is 1 and endDay is 15, in the same month and year.
        startYear = TimeUtils.getCurYear();
        startMonth = TimeUtils.getCurMonth();
        startDay = 1;
        endYear = TimeUtils.getCurYear();
        endMonth =  TimeUtils.getCurMonth();
        endDay =  TimeUtils.getCurDay();
        tvData.setText(TimeUtils.getDateTimeString(startYear,startMonth,startDay)+"-"+TimeUtils.getDateTimeString(endYear,endMonth,endDay));

        // Tapping the date row starts the two-step picker at the start date.
        rlData.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showTimeDialog(true);
            }
        });
    }

    /**
     * 选择起止时间
     * @param isStartEnd true 选择开始时间，false 选择结束时间
     */
    private void showTimeDialog(boolean isStartEnd) {
        // A new dialog is made for each step, opened at the current field values. Display type 2
        // is used for the start date and 3 for the end date.
        TimeSelectDialog taskTimeSelectDialog=new TimeSelectDialog();
        if(isStartEnd){
            taskTimeSelectDialog.setSelectedTime(startYear,startMonth,startDay);
            taskTimeSelectDialog.setDisplayType(2);
        }else{
            taskTimeSelectDialog.setSelectedTime(endYear,endMonth,endDay);
            taskTimeSelectDialog.setDisplayType(3);
        }
        taskTimeSelectDialog.setOnTimeSelectedListener(new TimeSelectDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int year, int month, int day) {
                // Choosing a start date stores it, opens the end picker and closes this dialog.
                // Nothing reloads until an end date is accepted.
                if(isStartEnd){
                    startYear=year;
                    startMonth=month;
                    startDay=day;
                    showTimeDialog(false);
                    taskTimeSelectDialog.dismissAllowingStateLoss();
                }else{
                    endYear=year;
                    endMonth=month;
                    endDay=day;
                    // A compare result of 1 is treated as the start falling after the end. The
                    // toast appears and the end dialog stays open for another choice.
                    if (TimeUtils.timeCompare(TimeUtils.getDateString(startYear, startMonth, startDay),
                            TimeUtils.getDateString(endYear, endMonth, endDay)) == 1) {
                        ToastUtils.show("结束时间不能小于开始时间！");
                    } else {
                        // For an accepted range, the label is refreshed, the list is reloaded and
                        // the end dialog is closed.
                        tvData.setText(TimeUtils.getDateTimeString(startYear,startMonth,startDay)+"-"+TimeUtils.getDateTimeString(endYear,endMonth,endDay));
                        initDataList();
                        taskTimeSelectDialog.dismissAllowingStateLoss();
                    }
                }
            }


        });
        taskTimeSelectDialog.show(getSupportFragmentManager());
    }

    private void initRecyclerView() {
        // The adapter is given this list here and again after each load.
        dataAnalysisBeans= new ArrayList<>();
        m_adapterCollection.setDataList(dataAnalysisBeans);
        recyclerView.setAdapter(m_adapterCollection);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        recyclerView.setFocusable(false);
        // The click payload is the row position as an Integer. That row's group number becomes the
        // next screen's parentGroupNo, and its group name becomes the title.
        m_adapterCollection.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object object) {

                MyDataAnalysisThreeActivity.open(MyDataRegionActivtyActivity.this, m_adapterCollection.getListData().get((Integer) object).getGroupNo(),m_adapterCollection.getListData().get((Integer) object).getGroupName());
            }
        });
    }



    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        // Taps that isFastClick flags are ignored.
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
     * Adds no extras, so parentGroupNo is null when it is read for the request.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyDataRegionActivtyActivity.class);
        context.startActivity(intent);
    }


    /**
     * This layout must hold every id bound in the _ViewBinding class, including tv_no_network.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_data_region_activty;
    }
}
