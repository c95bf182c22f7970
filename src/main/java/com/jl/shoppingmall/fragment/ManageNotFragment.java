/*
 * Shows a paged list of review records fetched from the server for the current identity, with
 * pull-to-refresh, load-more and a retry view when offline. initData builds the adapter and
 * listeners before the first fetch. initRefresh resets the shared list and page to 1, and
 * load-more bumps page; both end in getManageDateList, whose callback appends to the same list the
 * adapter holds. An AuditManagementEvent or a stored preference flag can force a reload.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.ManageNotAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.ManageRovedNotBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.ManageDateDialog;
import com.jl.shoppingmall.event.AuditManagementEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageNotFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.network)
    View network;


    /**
     * The next page to request: 1 after every reset, and incremented before each load-more
     * request.
     */
    private int page = 1;
    /**
     * Sent as the identity parameter; it is replaced from preferences in initData and by type 0
     * events.
     */
    private int identity = 200;
    /**
     * A fixed buyerStatus parameter sent with every request.
     */
    private int buyerStatus = 250;


    private List<ManageRovedNotBean.ContentBean> rovalBeans;
    private ManageNotAdapter notAdapter;


    /**
     * Marks a reload that is still pending for the next update() call.
     */
    private boolean isRefresh = false;

    /**
     * Bumped on every reset, so replies to requests sent before it are ignored.
     */
    private int refreshSeq = 0;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_manage;
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        identity = SharedPreferencesUtils.getAppManagementIdentity();
        // initView must run before initRefresh, because the request callback writes into
        // rovalBeans and notAdapter, which initView creates.
        initView();
        initLoadRefresh();
        initRefresh();
    }

    @Override
    protected void update() {
        super.update();
        // Either a pending event or the stored not-approved flag triggers a reload; the flag is
        // cleared only after a successful fetch.
        if (isRefresh || SharedPreferencesUtils.isRefreshNotApproved()) {
            isRefresh = false;
            initRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(AuditManagementEvent event) {
        // Events of any other type are ignored.
        if (event.getType() == 0) {
            identity = event.getAudit();
            //当前不可见时(即ViewPager的非当前页)只做标记，等到update()时再刷新
            if (getUserVisibleHint()) {
                isRefresh = false;
                initRefresh();
            } else {
                isRefresh = true;
            }

        }
    }

    private void initLoadRefresh() {
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after the first page loads, page goes from 1 to 2, and the results for
                // page 2 are appended below those already shown.
                page = page + 1;
                getManageDateList(identity);
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRefresh();
            }
        });
    }

    private void initRefresh() {

        if (null == rovalBeans) {
            rovalBeans = new ArrayList<>();
        } else {
            // The list is cleared in place rather than replaced, so the adapter, which holds this
            // same instance, sees the reset.
            rovalBeans.clear();
        }
        refreshSeq++;
        page = 1;
        getManageDateList(identity);
    }

    private void getManageDateList(int identity) {
        // When offline, the network view replaces the list and no request is sent; tapping
        // tv_no_network retries through initRefresh.
        if (!NetworkUtils.isAvailable()) {
            if (page > 1) {
                page = page - 1;
            }
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        } else {
            network.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        // The stored level picks which review endpoint is queried; 100, 110 and 200 each map to
        // their own URL.
        int level = SharedPreferencesUtils.getLevel();
        String urlData = "";
        switch (level) {
            case 100:
                urlData = "https://mall.example//cy/mobile/wx/buyer/review/page/reviewByUserId";
                break;
            case 110:
                urlData = "https://mall.example//cy/mobile/wx/buyer/review/page/reviewByManageId";
                break;
            case 200:
                urlData = "https://mall.example//cy/mobile/wx/buyer/review/page/reviewByAdminId";
                break;
            default:
                break;
        }
        final int seq = refreshSeq;
        // page, identity and buyerStatus go as query parameters, with the saved login token as the
        // Authorization header.
        OkGo.<BaseResponse<ManageRovedNotBean>>get(urlData)
                .params("page", page)
                .params("identity", identity)
                .params("buyerStatus", buyerStatus)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<ManageRovedNotBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<ManageRovedNotBean>> response) {
                        if (seq != refreshSeq || null == refreshLayout) {
                            return;
                        }

                        // Non-empty content is appended to whatever earlier pages loaded.
                        if (null != response.body().getData().getContent() && response.body().getData().getContent().size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            rovalBeans.addAll(response.body().getData().getContent());
                            notAdapter.setDataList(rovalBeans);
                        } else {
                            // An empty first page shows the empty view, while an empty later page
                            // leaves the list as it was.
                            if (page == 1) {
                                rovalBeans.clear();
                                notAdapter.setDataList(rovalBeans);
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        // refreshLayout is null once the view has been unbound, so the indicator
                        // calls are skipped if the reply arrives late.
                        if (null != refreshLayout) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }

                        // Clears the flag that update() checks, so one successful load is not
                        // repeated on the next update.
                        SharedPreferencesUtils.setAppIsRefreshNOtApproved(false);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ManageRovedNotBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (seq != refreshSeq) {
                            return;
                        }

                        // A failed load-more steps the page back; a failed reset shows the already
                        // cleared list. The refresh and load-more indicators are ended as failed.
                        if (page > 1) {
                            page = page - 1;
                        } else {
                            notAdapter.setDataList(rovalBeans);
                        }
                        if (null != refreshLayout) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }


    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        // Ignores a tap that follows the previous one too quickly.
        if (isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_no_network) {
            initRefresh();
        }
    }

    private void initView() {
        rovalBeans = new ArrayList<>();
        notAdapter = new ManageNotAdapter();
        notAdapter.setDataList(rovalBeans);
        recyclerView.setAdapter(notAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Tapping an item's ll_layout opens a dialog showing that record's review message.
        notAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object o) {

                ManageRovedNotBean.ContentBean contentEntity = (ManageRovedNotBean.ContentBean) o;
                if (view.getId() == R.id.ll_layout) {
                    ManageDateDialog.newInstance(contentEntity.getReviewMsg(), "拒绝原因").show(getFragmentManager());
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }
}
