/*
 * Shows a paged, pull-to-refresh list of reviewed buyer entries. It uses the same level-dependent
 * endpoints as ManageRovalFragment but its own buyerStatus filter, and tapping a row opens a
 * dialog showing the stored review message. Loading follows the same path as in
 * ManageRovalFragment: initRefresh empties the list and resets page to 1, getManageDateList
 * fetches and appends, and load-more raises page, which is rolled back on error. Besides identity
 * changes from AuditManagementEvent, update() also reloads when a SharedPreferences flag set after
 * an approval is true, and each successful fetch clears that flag.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.ManageRovedAdapter;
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

public class ManageRovedFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.network)
    View network;

    private int page = 1;
    private int identity = 200;
    /**
     * Status filter sent with every request; it is what separates this list from the one in
     * ManageRovalFragment.
     */
    private int buyerStatus = 300;

    private List<ManageRovedNotBean.ContentBean> rovalBeans;
    private ManageRovedAdapter rovedAdapter;
    /**
     * Deferred reload flag, set by handleProductEvent while the fragment is hidden.
     */
    private boolean isRefresh = false;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_manage;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Read before initRefresh so the first request uses the stored identity.
        identity = SharedPreferencesUtils.getAppManagementIdentity();
        initView();
        initLoadRefresh();
        initRefresh();
    }

    @Override
    protected void update() {
        super.update();
        // Reloads either for a deferred identity change or when the approval flag is set; that
        // flag is cleared only by a later successful fetch, not here.
        if (isRefresh || SharedPreferencesUtils.isRefreshApproved()) {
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
        if (event.getType() == 0) {
            identity = event.getAudit();
            // A visible fragment reloads now; a hidden one waits for update().
            if (getUserVisibleHint()) {
                isRefresh = false;
                initRefresh();
            } else {
                isRefresh = true;
            }
        }
    }

    private void initLoadRefresh() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the fetch; onError lowers it again when it is above 1.
                page++;
                getManageDateList(identity);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRefresh();
            }
        });
    }

    /**
     * Empties the list and restarts at page 1, so the next successful response replaces the rows.
     */
    private void initRefresh() {
        if (rovalBeans == null) {
            rovalBeans = new ArrayList<>();
        } else {
            rovalBeans.clear();
        }
        page = 1;
        getManageDateList(identity);
    }

    /**
     * Fetches one page; with no network it shows the network view instead of the list and sends
     * nothing.
     */
    private void getManageDateList(int identity) {
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        } else {
            network.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // The list endpoint depends on the user's level
        String baseUrl = "";
        switch (SharedPreferencesUtils.getLevel()) {
            case 100:
                baseUrl = "https://test.api.example//cy/mobile/wx/buyer/review/page/reviewByUserId";
                break;
            case 110:
                baseUrl = "https://test.api.example//cy/mobile/wx/buyer/review/page/reviewByManageId";
                break;
            case 200:
                baseUrl = "https://test.api.example//cy/mobile/wx/buyer/review/page/reviewByAdminId";
                break;
        }

        OkGo.<BaseResponse<ManageRovedNotBean>>get(baseUrl)
                .params("page", page)
                .params("identity", identity)
                .params("buyerStatus", buyerStatus)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<ManageRovedNotBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<ManageRovedNotBean>> response) {
                        // Non-empty pages are appended; an empty page shows the empty view only
                        // when it is page 1.
                        if (response.body().getData().getContent() != null && response.body().getData().getContent().size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            rovalBeans.addAll(response.body().getData().getContent());
                            rovedAdapter.setDataList(rovalBeans);
                        } else {
                            if (page == 1) {
                                rovalBeans.clear();
                                rovedAdapter.setDataList(rovalBeans);
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                        // A failed fetch leaves the flag set, so the next update() tries to reload
                        // again.
                        SharedPreferencesUtils.setAppIsRefreshApproved(false);
                    }

                    @Override
                    public void onError(Response<BaseResponse<ManageRovedNotBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        // Rolls back a failed load-more; page 1 is left as it is.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    @OnClick({
            R.id.tv_no_network
    })
    public void onViewClick(View view) {
        // Ignores the tap when isFastClick() is true; otherwise the retry reloads from page 1.
        if (isFastClick()) { return; }
        switch (view.getId()) {
            case R.id.tv_no_network:
                initRefresh();
                break;
        }
    }

    /**
     * Builds the list and adapter before the first fetch; the only row action opens a dialog with
     * that entry's review message.
     */
    private void initView() {
        rovalBeans = new ArrayList<>();
        rovedAdapter = new ManageRovedAdapter();
        rovedAdapter.setDataList(rovalBeans);
        recyclerView.setAdapter(rovedAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        rovedAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object o) {
                ManageRovedNotBean.ContentBean contentBean = (ManageRovedNotBean.ContentBean) o;
                switch (view.getId()) {
                    // Taps on a row's ll_layout pass its ContentBean, and the dialog shows its
                    // getReviewMsg() text.
                    case R.id.ll_layout:
                        ManageDateDialog.newInstance(contentBean.getReviewMsg(), "通过原因")
                                .show(getFragmentManager());
                        break;
                }
            }
        });
    }
}
