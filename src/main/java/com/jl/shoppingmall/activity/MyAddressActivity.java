/*
 * Shows the buyer's delivery addresses as a paged list with pull-to-refresh and load-more, and
 * decides whether the add button opens the add screen or an unbound-sales dialog. init fetches the
 * binding status, builds the list, wires the refresh listeners and loads the first page.
 * addressRefresh clears contentBeans and resets page to 1 before calling getAddressList, which
 * appends each returned page and advances page. EventBus events of type 0 (LoginEvent,
 * MyAddressEnent) start a fresh reload; registration happens in init and unregistration in
 * onDestroy. When opened with the order extra 0x01, tapping an address posts an OrderEvent
 * carrying it and closes the screen.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.MyAddressAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.BindNotBean;
import com.jl.shoppingmall.bean.MyAddressBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.MyAddressEnent;
import com.jl.shoppingmall.event.OrderEvent;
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

public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.title)
    View title;

    @BindView(R.id.tv_add)
    TextView tv_add;

    private MyAddressAdapter myAddressAdapter;
    /**
     * Backing list shared with the adapter: the same instance is handed to setDataList,
     * getAddressList appends to it, and addressRefresh clears it.
     */
    private List<MyAddressBean.ContentBean> contentBeans;

    /**
     * Next page number to request; addressRefresh resets it to 1 and every successful list
     * response increments it.
     */
    private int page = 1;
    /**
     * Overwritten in init from the "order" extra, whose default there is 0, so open(Context)
     * yields 0; only 0x01 enables pick-and-return on item taps.
     */
    private int isOrder = -1;

    /**
     * Request code passed to startActivityForResult when an address is opened in
     * MyAddressEditActivity.
     */
    public static final int INTENT_ADDRESS_ADD_RESULT = 0x01;

    /**
     * False until the status request succeeds; it drives both the tv_add label and what a tap on
     * tv_add does.
     */
    private boolean isBingDing;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void init() {
        setBarColor(true, title);
        // Must be matched by the unregister in onDestroy, since EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);

        isOrder = getIntent().getIntExtra("order", 0);

        UtilsCommonTitle.initCommonTitle(this, "选择收货地址", true);
        // initRecyclerView has to run before addressRefresh, because the list callback writes into
        // contentBeans and myAddressAdapter.
        getBingDingStatus();
        initRecyclerView();
        initLoadRefresh();
        addressRefresh();
    }


    /**
     * Without network it returns quietly and isBingDing stays false. The stored buyer type is
     * checked against isBuyerRole: role 1 binds only for identity 200, role 2 only for 300, role 3
     * always, role 0 never; other values leave isBingDing unchanged. Example: role 2 with identity
     * 200 gives false, so tv_add shows the unbound label.
     */
    private void getBingDingStatus() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        int identity = SharedPreferencesUtils.getBuyertyp();
        GetRequest request = OkGo.<BaseResponse<BindNotBean>>
                get("https://mall-api.example//cy/mobile/front/buyer/buyer/verify/identidy")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken());
        request.execute(new DialogCallback<BaseResponse<BindNotBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<BindNotBean>> response) {
                // A null body, null data or a code other than 200 sets nothing; if a body exists,
                // its message is toasted, or an empty string when the message is empty.
                if (response.body() != null && response.body().getData() != null && response.body().getCode() == 200) {
                    int isBuyerRole = response.body().getData().getIsBuyerRole();
                    switch (isBuyerRole) {
                        case 1:
                            isBingDing = identity == 200 ? true : false;
                            break;
                        case 2:
                            isBingDing = identity == 300 ? true : false;
                            break;
                        case 3:
                            isBingDing = true;
                            break;
                        case 0:
                            isBingDing = false;
                            break;
                    }
                    // The label is refreshed only here, so it keeps its layout text when the
                    // request fails or the network is down.
                    if (isBingDing) {
                        tv_add.setText("新增地址");
                    } else {
                        tv_add.setText("未绑定销售");
                    }
                } else if (response.body() != null) {
                    ToastUtils.show(TextUtils.isEmpty(response.body().getMsg()) ? "" : response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponse<BindNotBean>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Skips the reload while the activity is finishing or destroyed, because the request
        // callback touches this activity's views and adapter.
        if (event.getType() == 0 && !isFinishing() && !isDestroyed()) {
            addressRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMyAddressEvent(MyAddressEnent enent) {
        // MyAddressAddActivity posts type 0 after a successful save, so the list reloads from page
        // 1 and shows the new entry.
        if (enent.getType() == 0) {
            addressRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }


    //子类 DialogCallback
    private void getAddressList() {
        // With no network, the placeholder (whose tv_no_network retries) replaces the list; page
        // and contentBeans are left as they are, so a retry asks for the same page.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }

        network.setVisibility(View.GONE);
        view_bg.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

        GetRequest request = OkGo.<BaseResponse<MyAddressBean>>
                get("https://mall-api.example//cy/mobile/front/buyerAddress/page/all")
                .tag(this)
                .params("page", page)
                .params("buyerId", SharedPreferencesUtils.getUserId())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken());
        request.execute(new DialogCallback<BaseResponse<MyAddressBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<MyAddressBean>> response) {
                // A non-empty page is appended and load-more stays enabled. An empty first page
                // clears the list, shows view_bg and disables load-more. An empty later page
                // leaves the list unchanged. Example: page 1 returns 10 items, so the list holds
                // 10 and page becomes 2; a load-more then returns none, so the list stays at 10
                // and page becomes 3.
                if (response.body().getData() != null && response.body().getData().getContent() != null && response.body().getData().getContent().size() > 0) {

                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadMore(true);
                    }

                    contentBeans.addAll(response.body().getData().getContent());
                    myAddressAdapter.setDataList(contentBeans);

                } else if (page == 1) {
                    if (contentBeans == null) {
                        contentBeans = new ArrayList<>();
                    } else {
                        contentBeans.clear();
                    }

                    myAddressAdapter.setDataList(contentBeans);
                    view_bg.setVisibility(View.VISIBLE);
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                // Runs after every successful response, empty or not.
                page++;

                // Both are finished because either gesture may have started this request; onError
                // finishes them with false instead.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                }
            }

            @Override
            public void onError(Response<BaseResponse<MyAddressBean>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }


    /**
     * Load-more continues from the current page, while pull-down restarts from page 1 through
     * addressRefresh.
     */
    private void initLoadRefresh() {
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getAddressList();
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                addressRefresh();
            }
        });
    }

    /**
     * Clearing before the fetch makes a refresh replace the list rather than append to it.
     */
    private void addressRefresh() {
        if (contentBeans == null) {
            contentBeans = new ArrayList<>();
        } else {
            contentBeans.clear();
        }
        page = 1;
        getAddressList();
    }


    private void initRecyclerView() {
        contentBeans = new ArrayList<>();
        myAddressAdapter = new MyAddressAdapter();
        myAddressAdapter.setDataList(contentBeans);
        recyclerView.setAdapter(myAddressAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);

        // Item-view taps only act when the screen was opened with order 0x01: they post OrderEvent
        // type 0 with the tapped address and close; otherwise they do nothing.
        myAddressAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object object) {
                if (isOrder == 0x01) {
                    EventBus.getDefault().post(new OrderEvent(0, (MyAddressBean.ContentBean) object));
                    finish();
                }
            }
        });

        // The other click type opens the edit screen with the tapped address passed as the
        // "dataBean" extra.
        myAddressAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                MyAddressBean.ContentBean bean = (MyAddressBean.ContentBean) object;
                Intent intent = new Intent(MyAddressActivity.this, MyAddressEditActivity.class);
                intent.putExtra("dataBean", bean);
                startActivityForResult(intent, INTENT_ADDRESS_ADD_RESULT);
            }
        });
    }


    @OnClick({R.id.tv_add, R.id.tv_no_network})
    public void onViewClick(View view) {
        // Returns early when isFastClick reports true, so a quick double tap does not start two
        // screens or two requests.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //新增地址
            case R.id.tv_add:
                // Before the status request succeeds, isBingDing is false, so the tap shows the
                // unbound dialog.
                if (isBingDing) {
                    MyAddressAddActivity.open(MyAddressActivity.this);
                } else {
                    showUnboundDialog();
                }
                break;
            case R.id.tv_no_network:
                // Retries from the no-network placeholder with the current page.
                getAddressList();
                break;
        }
    }


    /**
     * The dialog's only listener dismisses it; dismissAllowingStateLoss avoids the exception that
     * a plain dismiss throws after state has been saved.
     */
    private void showUnboundDialog() {
        UnboundDialog unboundDialog = UnboundDialog.newInstance(this.getString(R.string.binging_sall), this.getString(R.string.binging_confirm));
        unboundDialog.onClickListener(new UnboundDialog.OnClickListener() {
            @Override
            public void onClick(boolean push) {
                unboundDialog.dismissAllowingStateLoss();
            }
        });
        unboundDialog.show(this.getSupportFragmentManager());
    }


    /**
     * The order extra is absent here, so init reads 0 and item taps do not return an address.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        context.startActivity(intent);
    }

    public static void open(Context context, int isOrder) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        intent.putExtra("order", isOrder);
        context.startActivity(intent);
    }
}
