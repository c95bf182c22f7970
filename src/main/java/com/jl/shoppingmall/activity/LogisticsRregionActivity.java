/*
 * Shows a list of groups fetched from the server under parent group 1, with pull-to-refresh, and
 * opens LogisticsSaleActivity for the group the user taps. init builds the adapter and the shared
 * displayBeans list first, then wires refresh, then makes the first request. getMapGroup is the
 * only loader: the initial load, each pull-to-refresh and each LoginEvent of type 0 all call it.
 * Each successful response replaces the list's contents in place, so the adapter and the click
 * listener keep reading the same list object. The activity registers with EventBus in init and
 * unregisters in onDestroy.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.LogisticsDriverAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.PositioningDisplayBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogisticsRregionActivity extends BaseActivity {

    @BindView(R.id.network)
    View network;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    View title;
    private LogisticsDriverAdapter driverAdapter;
    /**
     * Holds the rows shown by driverAdapter and is read by the click listener. It is created once
     * in initView and then cleared and refilled, never reassigned.
     */
    private List<PositioningDisplayBean> displayBeans;


    /**
     * Starts the region list without extras, because the parent group id is fixed in the request.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LogisticsRregionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.layout_recycler;
    }

    @Override
    protected void init() {
        super.init();

        // initView must run before getMapGroup. The success callback writes into displayBeans and
        // driverAdapter, and both are created only in initView.
        setBarColor(true, title);
        // Paired with the unregister call in onDestroy, so events stop arriving once the activity
        // is gone.
        EventBus.getDefault().register(this);

        // title
        UtilsCommonTitle.initCommonTitle(this, "区域列表", true);
        initView();
        initRefresh();
        getMapGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // A login event can arrive while the screen is closing. The finishing and destroyed checks
        // keep it from starting a request whose callback would update views that are being torn
        // down.
        if (event.getType() == 0 && !this.isFinishing()
                && !this.isDestroyed()) {
            getMapGroup();
        }
    }




    private void initRefresh() {
        // Only pull-to-refresh is wired, and each refresh re-requests the whole group list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMapGroup();
            }
        });
    }


    private void getMapGroup() {
        // When offline, the network view replaces the refresh layout and no request is sent.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            network.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Hidden before each request, so an empty state left by an earlier load does not stay
            // over new results.
            empty_view.setVisibility(View.GONE);

            // Sends the stored login token as the Authorization header, a fixed parentGroupId of
            // 1, and the stored buyer type as identity.
            GetRequest<BaseResponse<List<PositioningDisplayBean>>> request = OkGo.<BaseResponse<List<PositioningDisplayBean>>>get("https://test.mall.example//cy/mobile/wx/map/getGroupWithFather")
                    .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                    .params("parentGroupId", 1)
                    .params("identity", SharedPreferencesUtils.getBuyertyp());
            request.execute(new DialogCallback<BaseResponse<List<PositioningDisplayBean>>>(this) {

                @Override
                public void onSuccess(Response<BaseResponse<List<PositioningDisplayBean>>> response) {
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            // Clearing and adding keeps the same list instance, so the adapter and
                            // the item click lookup see the new rows.
                            displayBeans.clear();
                            displayBeans.addAll(response.body().getData());

                            driverAdapter.setDataList(displayBeans);
                            // The empty view appears only when the server returned a list with
                            // zero items.
                            if (displayBeans != null && displayBeans.size() <= 0) {
                                empty_view.setVisibility(View.VISIBLE);
                            }

                            // Ends whichever animation started the request. finishLoadMore is
                            // included even though load-more is disabled.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(true);
                                refreshLayout.finishRefresh(true);
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<BaseResponse<List<PositioningDisplayBean>>> response) {
                    super.onError(response);
                    // Delegates error reporting to ResponseCodeUtils after the dialog callback's
                    // own handling, then stops the refresh animation marked as failed.
                    ResponseCodeUtils.handleError(response);
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                }
            });
        }
    }


    private void initView() {
        displayBeans = new ArrayList<>();
        driverAdapter = new LogisticsDriverAdapter();
        driverAdapter.setDataList(displayBeans);
        recyclerView.setAdapter(driverAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        // The adapter passes the tapped position as obj. It indexes displayBeans at click time, so
        // it reflects the latest refresh.
        driverAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object obj) {
                if (view.getId() == R.id.item_layout) {
                    LogisticsSaleActivity.open(
                            LogisticsRregionActivity.this
                            , displayBeans.get((Integer) obj).getGroupNo());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
