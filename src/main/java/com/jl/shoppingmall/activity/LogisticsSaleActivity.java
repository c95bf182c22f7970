/*
 * Lists the members of one group page by page, using the group number passed in by
 * LogisticsRregionActivity, and opens SaleOrderActivity for a tapped row. Requests go through
 * getLogisticsDriver. Load-more calls it directly, while pull-to-refresh and login events go
 * through refreshLogisticsDriver, which clears the list and restarts at page 1. page and
 * requestSeq are shared between the calls and their async callbacks. page is the next page to
 * fetch, and requestSeq lets a callback tell whether a refresh has happened since its request was
 * sent.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.LogisticsSaleAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.LogisticsSaleListBean;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogisticsSaleActivity extends BaseActivity {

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
    /**
     * Group number read from the "region" extra. It must use the same key that open writes.
     */
    private String regionId;
    /**
     * Next page to request, starting at 1. It advances by one after each accepted success and is
     * reset to 1 only by refreshLogisticsDriver.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<LogisticsSaleListBean.ContentBean> driverBeans;
    private LogisticsSaleAdapter driverAdapter;
    /**
     * Generation counter bumped on each refresh. A callback whose captured value differs belongs
     * to a request sent before that refresh.
     */
    private int requestSeq;


    public static void open(Context context, String regionId) {
        Intent intent = new Intent(context, LogisticsSaleActivity.class);
        intent.putExtra("region", regionId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.layout_recycler;
    }

    @Override
    protected void init() {
        super.init();

        setBarColor(true, title);
        EventBus.getDefault().register(this);

        // title
        UtilsCommonTitle.initCommonTitle(this, "销售列表", true);

        // initView runs after regionId is read and before the first getLogisticsDriver, because
        // the callback appends into driverBeans.
        regionId = getIntent().getStringExtra("region");
        initView();
        initRefresh();
        getLogisticsDriver(regionId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Same guard as the region list: a login event on a closing screen does not trigger a
        // reload.
        if (event.getType() == 0 && !this.isFinishing()
                && !this.isDestroyed()) {
            refreshLogisticsDriver();
        }
    }


    private void initRefresh() {
        // Load-more calls getLogisticsDriver without resetting, so it asks for the current value
        // of page and appends the results.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLogisticsDriver(regionId);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLogisticsDriver();
            }
        });
    }


    private void refreshLogisticsDriver() {
        // Empties the existing list and hands it to the adapter so old rows disappear at once,
        // before the new first page arrives.
        if (driverBeans == null) {
            driverBeans = new ArrayList<>();
        } else {
            driverBeans.clear();
        }
        driverAdapter.setDataList(driverBeans);
        // Bumping the counter before sending makes any earlier load-more response still in flight
        // be ignored. For example, a page-3 response sent with seq 0 is dropped once a refresh has
        // set requestSeq to 1, so it cannot append to the cleared list.
        requestSeq++;
        page = 1;
        getLogisticsDriver(regionId);
    }

    private void getLogisticsDriver(String groupNo) {
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            // Both finish calls run offline too, so a pull or load-more gesture does not leave its
            // spinner running when no request is sent.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        } else {
            network.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);

            GetRequest<BaseResponse<LogisticsSaleListBean>> request = OkGo.<BaseResponse<LogisticsSaleListBean>>get("https://test.mall.example//cy/mobile/wx/findAllUserByGroupNo")
                    .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                    .params("groupNo", groupNo)
                    .params("page", page)
                    .params("pageSize", pageSize)
                    .params("identity", SharedPreferencesUtils.getBuyertyp());
            // Captures the generation this request belongs to, for comparison when the response
            // arrives.
            final int seq = requestSeq;
            request.execute(new DialogCallback<BaseResponse<LogisticsSaleListBean>>(this) {

                @Override
                public void onSuccess(Response<BaseResponse<LogisticsSaleListBean>> response) {
                    if (seq != requestSeq) {
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            // Appends rather than replaces, since each success adds one page to
                            // what is already shown.
                            driverBeans.addAll(response.body().getData().getContent());
                            driverAdapter.setDataList(driverBeans);
                        }
                    }
                    // Checked before page is incremented, so only an empty first page shows the
                    // empty view. An empty later page leaves the rows already loaded.
                    if (driverBeans != null && page == 1 && driverBeans.size() <= 0) {
                        empty_view.setVisibility(View.VISIBLE);
                    }

                    // Trace: the first load asks for page 1 and then sets page to 2. The next
                    // load-more asks for page 2 and sets page to 3.
                    page++;
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(true);
                        refreshLayout.finishRefresh(true);
                    }
                }

                @Override
                public void onError(Response<BaseResponse<LogisticsSaleListBean>> response) {
                    super.onError(response);
                    ResponseCodeUtils.handleError(response);
                    // Error reporting always runs, but the animations are finished only for the
                    // current generation, so a stale failure cannot end the spinner of a newer
                    // refresh.
                    if (seq == requestSeq && refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                }
            });
        }
    }


    private void initView() {
        // driverBeans is created here once and then only cleared or appended, so the adapter and
        // the click lookup share one list.
        driverBeans = new ArrayList<>();
        driverAdapter = new LogisticsSaleAdapter();
        driverAdapter.setDataList(driverBeans);
        recyclerView.setAdapter(driverAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        driverAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object obj) {
                if (view.getId() == R.id.item_layout) {
                    // obj is the tapped position in driverBeans, and that row's id is passed to
                    // SaleOrderActivity.
                    SaleOrderActivity.open(LogisticsSaleActivity.this
                            , driverBeans.get((Integer) obj).getId());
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
