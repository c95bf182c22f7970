/*
 * Shows a buyer-statistics screen. On start, and whenever a LoginEvent of type 0 arrives, it
 * checks connectivity and requests a count summary using the stored login token. It then writes
 * five totals into text views and hands the per-region list to a RecyclerView adapter. The adapter
 * and regionListBeans are created once in initRecyclerView and shared afterwards, so each response
 * clears and refills the same list. The activity registers with EventBus in init and unregisters
 * in onDestroy, and the offline placeholder's retry text reruns the same request.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.UserAnalysisAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.UserAnalysisBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户分析
 * */
public class UserAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_count1)
    TextView m_tvCount1;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.ll_layout)
    LinearLayout title;
    @BindView(R.id.ll_layoutaaa)
    LinearLayout ll_layoutaaa;
    private UserAnalysisAdapter userAnalysisAdapter;
    /**
     * One inner list of region entries per row; the adapter is given this very instance, so it is
     * cleared and refilled rather than replaced.
     */
    private List<List<UserAnalysisBean.RegionListBean>> regionListBeans;
    private UserAnalysisBean analysisBean;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_user_analysis;
    }

    @Override
    protected void init() {
        setBarColor(false,ll_layoutaaa);
        // Pairs with the unregister in onDestroy; without this call handleProductEvent is never
        // delivered.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitles(this, "客户分析", true);

        // initRecyclerView has to run before getUserAnalyList, because the success callback clears
        // regionListBeans and calls userAnalysisAdapter, both created there.
        initRecyclerView();
        getUserAnalyList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it touches views. Only type 0 events reload, and only
     * while the activity is neither finishing nor destroyed, so a late event does not update a
     * torn-down screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        if (event.getType() == 0) {
            if (!this.isFinishing() && !this.isDestroyed()) {
                getUserAnalyList();
            }
        }
    }

    /**
     * Offline, it shows the network placeholder, hides the list and sends nothing. Online, it
     * swaps them back and issues a GET tagged with this activity, with the stored login token as
     * the Authorization header.
     */
    private void getUserAnalyList() {
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            return;
        }
        network.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
        OkGo.<BaseResponse<UserAnalysisBean>>get("https://test.mall.example//cy/mobile/wx/boss/group/buyer/count")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<UserAnalysisBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserAnalysisBean>> response) {
                        // A missing body or missing data returns early, leaving the previous
                        // numbers and region rows on screen.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }

                        // Appending an empty string turns each count into text, so setText
                        // receives a string rather than a number it would read as a resource id.
                        m_tvCount1.setText(response.body().getData().getCountBuyerAll()+"");
                        tv_num.setText(response.body().getData().getCountActiveBuyerAll()+"");
                        tv_num1.setText(response.body().getData().getCountInactiveBuyerAll()+"");
                        tv_num2.setText(response.body().getData().getTotalMonthBuyerAll()+"");
                        tv_num3.setText(response.body().getData().getTotalDayBuyerAll()+"");
                        // Clearing before addAll makes each reload replace the old regions instead
                        // of appending to them.
                        regionListBeans.clear();
                        regionListBeans.addAll(response.body().getData().getRegionList());

                        userAnalysisAdapter.setDataList(regionListBeans);
                    }
                    @Override
                    public void onError(Response<BaseResponse<UserAnalysisBean>> response) {
                        // The parent callback's own error handling runs first, then
                        // ResponseCodeUtils receives the same failed response.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void initRecyclerView() {
        // Creating the list here and passing this same instance to the adapter is what lets
        // getUserAnalyList refill it in place.
        regionListBeans = new ArrayList<>();
        userAnalysisAdapter = new UserAnalysisAdapter();
        userAnalysisAdapter.setDataList(regionListBeans);
        recycler_view.setAdapter(userAnalysisAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Nested scrolling is disabled and focus refused so the list scrolls with its enclosing
        // layout and does not pull the page to itself on load.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setFocusable(false);
        userAnalysisAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object obj) {

            }
        });
    }



    /**
     * Only the offline placeholder's retry text is bound; tapping it reruns the request, which
     * checks connectivity again first.
     */
    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                getUserAnalyList();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen with no extras, since all its data is fetched after launch.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, UserAnalysisActivity.class);
        context.startActivity(intent);
    }
}
