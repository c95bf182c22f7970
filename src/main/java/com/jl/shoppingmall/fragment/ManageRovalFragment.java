/*
 * Shows a paged, pull-to-refresh list of buyer reviews for the current management identity and
 * lets the user reject or approve each entry with a typed reason. initData wires the list, the
 * refresh listeners and an EventBus subscription, then loads page 1. Every reload goes through
 * initRefresh, which empties the shared list and resets page before getManageDateList fetches and
 * appends results. The identity sent with each request is read from SharedPreferences at start and
 * can be replaced by an AuditManagementEvent of type 0. A reject or approve posts JSON, sets a
 * SharedPreferences flag for other screens, and reloads this list from page 1.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.ManageRovalAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.ManageRovalBean;
import com.jl.shoppingmall.bean.PersonalDataBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.ManageFillDialog;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageRovalFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.network)
    View network;

    /**
     * Page that the next fetch asks for; it is 1 after every initRefresh and is raised by
     * load-more.
     */
    private int page = 1;
    /**
     * Overwritten in initData and by events, so this initial value only holds until initData runs.
     */
    private int identity = 200;
    /**
     * Fixed filter sent as buyerStatus with every list request; ManageRovedFragment sends a
     * different value to the same endpoints.
     */
    private int buyerStatus = 200;

    /**
     * Rows collected across pages; after each change the same list object is handed to the adapter
     * again.
     */
    private List<ManageRovalBean.ContentBean> rovalBeans;
    private ManageRovalAdapter rovalAdapter;

    /**
     * Set when an identity change arrives while the fragment is not visible, so update() reloads
     * later instead of fetching for a hidden page.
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
        // Registered here and unregistered in onDestroyView, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // Read before initRefresh so the first request uses the stored identity.
        identity = SharedPreferencesUtils.getAppManagementIdentity();
        // initView must run before initRefresh, because the fetch callbacks use rovalAdapter,
        // which it creates.
        initView();
        initLoadRefresh();
        initRefresh();
    }

    @Override
    protected void update() {
        super.update();
        // Only a reload deferred by handleProductEvent triggers a fetch here; the flag is cleared
        // first so one event leads to one reload.
        if (isRefresh) {
            isRefresh = false;
            initRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because the handler touches views through initRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(AuditManagementEvent event) {
        // Only type 0 events change the identity; this fragment ignores every other type.
        if (event.getType() == 0) {
            identity = event.getAudit();
            // A visible fragment reloads at once with the new identity; a hidden one only records
            // isRefresh, so update() reloads it later.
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
                // The page number goes up before the request; on failure it is rolled back, so
                // the next load-more asks for the failed page again.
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
     * Starts a fresh load: the list is emptied and page reset before the request, so the next
     * successful response replaces the rows instead of extending them.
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
     * Fetches one page for the given identity and merges it into rovalBeans; with no network it
     * shows the network view in place of the list and sends nothing.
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

        // Sends page, identity and buyerStatus as query parameters, with the login token as the
        // Authorization header.
        OkGo.<BaseResponse<ManageRovalBean>>get(baseUrl)
                .params("page", page)
                .params("identity", identity)
                .params("buyerStatus", buyerStatus)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<ManageRovalBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<ManageRovalBean>> response) {
                        // The bound views are nulled when the bindings are cleared, so a response
                        // that arrives afterwards is dropped here.
                        if (empty_view == null) {
                            return;
                        }
                        // A non-empty page is appended after the rows already held; for example,
                        // 10 rows from page 2 added to 10 from page 1 give 20.
                        if (response.body().getData().getContent() != null && response.body().getData().getContent().size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            rovalBeans.addAll(response.body().getData().getContent());
                            rovalAdapter.setDataList(rovalBeans);
                        } else {
                            // An empty page 1 means there are no entries, so the empty view is
                            // shown; an empty later page leaves the existing rows and the empty
                            // view as they are.
                            if (page == 1) {
                                rovalBeans.clear();
                                rovalAdapter.setDataList(rovalBeans);
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }
                        // Both indicators are finished whichever gesture started the request,
                        // since the callback does not track which one it was.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ManageRovalBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        // Page 1 is never decremented, so page stays at least 1; for example, a
                        // failed page 3 sets page back to 2.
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
        // Returns early when isFastClick() is true, so a burst of taps on the retry text starts
        // only one reload.
        if (isFastClick()) { return; }
        switch (view.getId()) {
            case R.id.tv_no_network:
                // Retrying from the no-network view reloads from page 1, and getManageDateList
                // checks connectivity again.
                initRefresh();
                break;
        }
    }

    /**
     * Rejects one entry by posting its id, the current identity and the typed reason as JSON; with
     * no network it returns without a request or a message.
     */
    private void initReject(String id, String reviewMsg) {
        if (!NetworkUtils.isAvailable()) { return; }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("identity", identity);
            jsonObject.put("reviewMsg", reviewMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        OkGo.<BaseResponse<PersonalDataBean>>post("https://test.api.example//cy/mobile/wx/buyer/review/overrule")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(requestBody)
                .execute(new DialogCallback<BaseResponse<PersonalDataBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PersonalDataBean>> response) {
                        // Tells other screens that the rejected set changed; this fragment never
                        // reads this flag itself.
                        SharedPreferencesUtils.setAppIsRefreshNOtApproved(true);
                        // Reloads from page 1 so the entry's new state is fetched again from the
                        // server.
                        initRefresh();
                    }

                    @Override
                    public void onError(Response<BaseResponse<PersonalDataBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Builds the same request as initReject but posts it to the success endpoint.
     */
    private void initAdopt(String id, String reviewMsg) {
        if (!NetworkUtils.isAvailable()) { return; }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("identity", identity);
            jsonObject.put("reviewMsg", reviewMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        OkGo.<BaseResponse<PersonalDataBean>>post("https://test.api.example//cy/mobile/wx/buyer/review/success")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .upRequestBody(requestBody)
                .execute(new DialogCallback<BaseResponse<PersonalDataBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PersonalDataBean>> response) {
                        // ManageRovedFragment.update reads this flag and reloads, and its next
                        // successful fetch clears the flag.
                        SharedPreferencesUtils.setAppIsRefreshApproved(true);
                        initRefresh();
                    }

                    @Override
                    public void onError(Response<BaseResponse<PersonalDataBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Creates the list and adapter before any fetch, then sends each row's button clicks to a
     * reason dialog whose confirm callback posts the decision.
     */
    private void initView() {
        rovalBeans = new ArrayList<>();
        rovalAdapter = new ManageRovalAdapter();
        rovalAdapter.setDataList(rovalBeans);
        recyclerView.setAdapter(rovalAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        rovalAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object o) {
                // Each row click delivers that row's ContentBean, so the dialog callbacks below
                // capture that entry's id.
                ManageRovalBean.ContentBean contentBean = (ManageRovalBean.ContentBean) o;
                switch (view.getId()) {
                    case R.id.tv_refuse:
                        ManageFillDialog manageFillDialog = new ManageFillDialog();
                        manageFillDialog.setManageFill("拒绝原因");
                        manageFillDialog.setAlertActionClickListener(new ManageFillDialog.AlertActionClickListener() {
                            @Override
                            public void onAlertRightClick(String reviewMsg) {
                                // Runs only when the dialog's right action is chosen, and receives
                                // the text the user typed.
                                initReject(contentBean.getId(), reviewMsg);
                            }
                        });
                        manageFillDialog.show(getFragmentManager());
                        break;
                    case R.id.tv_adopt:
                        ManageFillDialog manageFillDialog1 = new ManageFillDialog();
                        manageFillDialog1.setManageFill("通过原因");
                        manageFillDialog1.setAlertActionClickListener(new ManageFillDialog.AlertActionClickListener() {
                            @Override
                            public void onAlertRightClick(String reviewMsg) {
                                initAdopt(contentBean.getId(), reviewMsg);
                            }
                        });
                        manageFillDialog1.show(getFragmentManager());
                        break;
                }
            }
        });
    }
}
