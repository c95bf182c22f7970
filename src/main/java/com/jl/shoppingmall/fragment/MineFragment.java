/*
 * Shows the signed-in user's personal center. The header holds the name, role label, avatar,
 * balance and points. Below it are a fixed grid of common services and a second grid of business
 * tools whose entries depend on the stored role level. initData binds both grids and the
 * pull-to-refresh. setViewDate reads the stored profile, caches level and fetches balance, and
 * initRecyDate then rebuilds both grid lists for that level. EventBus events for login, balance
 * and profile changes re-run these steps, and taps route by item id or view id to other screens,
 * some only after a server check of the user's binding state.
 */
package com.jl.shoppingmall.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.AuditManagementActivity;
import com.jl.shoppingmall.activity.CustomerServiceActivity;
import com.jl.shoppingmall.activity.DeliveryOrderActivity;
import com.jl.shoppingmall.activity.IntegralShoppingActivity;
import com.jl.shoppingmall.activity.LoginActivity;
import com.jl.shoppingmall.activity.LogisticsRregionActivity;
import com.jl.shoppingmall.activity.LuckDrawActivity;
import com.jl.shoppingmall.activity.MemberCenterActivity;
import com.jl.shoppingmall.activity.MyAddressActivity;
import com.jl.shoppingmall.activity.MyDataAnalysisActivty;
import com.jl.shoppingmall.activity.MyDataAnalysisFourActivity;
import com.jl.shoppingmall.activity.MyDataRegionActivtyActivity;
import com.jl.shoppingmall.activity.MyOrderActivity;
import com.jl.shoppingmall.activity.PersonalDataActivity;
import com.jl.shoppingmall.activity.PositioningDisplayActivity;
import com.jl.shoppingmall.activity.RechargeInterfaceActivity;
import com.jl.shoppingmall.activity.RgisterActivity;
import com.jl.shoppingmall.activity.SaleOrderActivity;
import com.jl.shoppingmall.activity.SetUpActivity;
import com.jl.shoppingmall.activity.SignInActivity;
import com.jl.shoppingmall.activity.SwitchRolesActivity;
import com.jl.shoppingmall.activity.UserAnalysisActivity;
import com.jl.shoppingmall.activity.UserCouponActivity;
import com.jl.shoppingmall.activity.UserGroupActivity;
import com.jl.shoppingmall.activity.UserGroupTowActivity;
import com.jl.shoppingmall.activity.UserServiceActivity;
import com.jl.shoppingmall.adapter.MineAdapter;
import com.jl.shoppingmall.adapter.MineViewAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.BindNotBean;
import com.jl.shoppingmall.bean.MillRecyclerBean;
import com.jl.shoppingmall.bean.MineGodlBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.MineGoldBanlaceEvent;
import com.jl.shoppingmall.event.PersonalDataEvent;
import com.jl.shoppingmall.utils.GlideUtils;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared state lives in the two grid lists, the cached level, the points value and the binding
 * flag; the layout is fragment_mine.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.rl_bg)
    RelativeLayout title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Adapter for the business-tool grid in recycler_view, fed from recyclerBeans.
     */
    private MineViewAdapter mineViewAdapter;
    /**
     * Adapter for the common-service grid in recyclerView, fed from millRecyclerBeans.
     */
    private MineAdapter mineAdapter;
    //金币
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    /**
     * Common-service items, refilled with the same six entries on every setRecyclerDate call.
     */
    private List<MillRecyclerBean> millRecyclerBeans = new ArrayList<>();
    /**
     * Role-dependent business items; empty when the level matches no case in setRecyclerDate.
     */
    private List<MillRecyclerBean> recyclerBeans = new ArrayList<>();
    //用户信息
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_grade)
    TextView userGrade;
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.layout_ll)
    LinearLayout layout_ll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Result of the last binding check in getBingDingStatus; a response with a role code outside 0
     * to 3 leaves the previous value in place.
     */
    private boolean isBingDing = false;
    /**
     * Points value parsed from the last successful balance response and passed on when the points
     * entry is tapped; 0 until then.
     */
    private int gral;
    /**
     * Role level cached by setViewDate from preferences; it drives the grid built by initRecyDate
     * and is passed to the business-dynamics screen.
     */
    private int level = 0;

    @Override
    public void initImmersionBar() {
        // Pushes the title area below the status bar and makes the status bar transparent so the
        // header background shows through.
        ImmersionBar.with(this)
                .titleBarMarginTop(title)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroyView, so each created view registers once
        // and unregisters once.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(mContentView, "个人中心");
        // initView and initRecyclerView create the adapters that setRecyclerDate later feeds;
        // before they exist, setRecyclerDate only fills the lists.
        initView();
        initRecyclerView();
        initLoadRefresh();
    }

    private void initLoadRefresh() {
        // Only pull-to-refresh is used, and a refresh re-fetches balance and points but not the
        // profile or the grids.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDateGold();
            }
        });
    }

    @Override
    protected void update() {
        super.update();
        // setViewDate sets this stored flag to true, so the first update loads the header and
        // grids, and later updates skip reloading while the flag stays true.
        boolean isSlide = SharedPreferencesUtils.isMineFragment();
        if (!isSlide) {
            setViewDate();
            initRecyDate();
        }
    }

    /**
     * Loads balance and points for the header. With no network it finishes any refresh and
     * returns at once.
     */
    private void getDateGold() {
        if (!NetworkUtils.isAvailable()) {
            if (refreshLayout != null) {
                // Ends a running refresh as failed so the spinner does not stay on screen.
                refreshLayout.finishRefresh(false);
            }
            return;
        }
        GetRequest getRequest = OkGo.get("https://test.shopping.example//cy/mobile/front/buyer/find/buyer/gold");
        getRequest.tag(this);
        // identity is the stored buyer type; the login token goes in the Authorization header.
        getRequest.params("identity", SharedPreferencesUtils.getBuyertyp());
        getRequest.headers("Authorization", SharedPreferencesUtils.getAppLoginToken());
        getRequest.execute(new DialogCallback<BaseResponse<MineGodlBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<MineGodlBean>> response) {
                // The text views change only when both body and data are present; otherwise the
                // old values stay.
                if (response.body() != null && response.body().getData() != null) {
                    tvBalance.setText(response.body().getData().getBalance());
                    tvIntegral.setText(response.body().getData().getGold());
                    // Integer.valueOf expects the gold text to be a plain integer, so a value of
                    // "120" shown in tvIntegral becomes gral = 120 for the points screen.
                    gral = Integer.valueOf(response.body().getData().getGold());
                }
                // Both finish calls run whether or not data came back, so a pull that gets any
                // successful response ends as a success.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                }
            }

            @Override
            public void onError(Response<BaseResponse<MineGodlBean>> response) {
                super.onError(response);
                // Error reporting goes to ResponseCodeUtils after the callback's default handling,
                // and the refresh is then ended as failed.
                ResponseCodeUtils.handleError(response);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    private void initRecyDate() {
        // Uses the level cached by setViewDate, so setViewDate must run first to get the current
        // role; before that level is 0 and the business section is hidden.
        setRecyclerDate(level);
    }

    private void setRecyclerDate(int role) {
        // Both lists are cleared and refilled in place rather than replaced, so the same list
        // objects are handed to the adapters on every call.
        if (millRecyclerBeans != null) {
            millRecyclerBeans.clear();
        } else {
            millRecyclerBeans = new ArrayList<>();
        }

        if (recyclerBeans != null) {
            recyclerBeans.clear();
        } else {
            recyclerBeans = new ArrayList<>();
        }

        // Made visible up front; only the default branch hides it again.
        layout_ll.setVisibility(View.VISIBLE);

        // Case order does not matter because Java matches by value and each branch ends with
        // break. Role 110 yields six business items, 200 yields five, 100 three and 103 one; 104,
        // 105 or 0 hit default and hide the section.
        switch (role) {
            case 200://管理员
                recyclerBeans.add(new MillRecyclerBean(1005, "数据分析", R.mipmap.icon_mine_10));
                recyclerBeans.add(new MillRecyclerBean(1004, "客户分析", R.mipmap.icon_mine_9));
                recyclerBeans.add(new MillRecyclerBean(1003, "客户列表", R.mipmap.icon_mine_8));
                recyclerBeans.add(new MillRecyclerBean(1013, "业务动态", R.mipmap.mall_positioning_display));
                recyclerBeans.add(new MillRecyclerBean(1012, "物流配送", R.mipmap.my_delivery));
                break;
            default://其他角色不显示
                layout_ll.setVisibility(View.GONE);
                recyclerBeans.clear();
                break;
            case 100://销售
                recyclerBeans.add(new MillRecyclerBean(1005, "数据分析", R.mipmap.icon_mine_10));
                recyclerBeans.add(new MillRecyclerBean(1003, "客户列表", R.mipmap.icon_mine_8));
                recyclerBeans.add(new MillRecyclerBean(1012, "物流配送", R.mipmap.my_delivery));
                break;
            case 103: //司机
                recyclerBeans.add(new MillRecyclerBean(1012, "物流配送", R.mipmap.my_delivery));
                break;
            case 110://区域经理
                recyclerBeans.add(new MillRecyclerBean(1005, "数据分析", R.mipmap.icon_mine_10));
                recyclerBeans.add(new MillRecyclerBean(1004, "客户分析", R.mipmap.icon_mine_9));
                recyclerBeans.add(new MillRecyclerBean(1003, "客户列表", R.mipmap.icon_mine_8));
                recyclerBeans.add(new MillRecyclerBean(1011, "审核管理", R.mipmap.examine_mina));
                recyclerBeans.add(new MillRecyclerBean(1013, "业务动态", R.mipmap.mall_positioning_display));
                recyclerBeans.add(new MillRecyclerBean(1012, "物流配送", R.mipmap.my_delivery));
                break;
        }
        // The null check lets this run before initRecyclerView has created the adapter; the list
        // is still filled.
        if (mineViewAdapter != null) {
            mineViewAdapter.setDataList(recyclerBeans);
        }

        // These six entries are the same for every role, and each of their ids has a branch in the
        // click listener set up in initView.
        millRecyclerBeans.add(new MillRecyclerBean(1001, "转盘抽奖", R.mipmap.icon_mine_6));
        millRecyclerBeans.add(new MillRecyclerBean(1009, "优惠券", R.mipmap.my_discount));
        millRecyclerBeans.add(new MillRecyclerBean(1002, "收货地址", R.mipmap.icon_mine_7));
        millRecyclerBeans.add(new MillRecyclerBean(1006, "客户服务", R.mipmap.icon_mine_11));
        millRecyclerBeans.add(new MillRecyclerBean(1007, "联系我们", R.mipmap.icon_mine_12));
        millRecyclerBeans.add(new MillRecyclerBean(1008, "服务协议", R.mipmap.icon_mine_13));
        if (mineAdapter != null) {
            mineAdapter.setDataList(millRecyclerBeans);
        }
    }

    private void initView() {
        // A fresh list replaces the field's initial one, so the adapter and later setRecyclerDate
        // calls share this object.
        millRecyclerBeans = new ArrayList<>();
        mineAdapter = new MineAdapter();
        mineAdapter.setDataList(millRecyclerBeans);
        recyclerView.setAdapter(mineAdapter);
        // Four columns. Nested scrolling and focus are turned off so the grid scrolls with the
        // page and does not take focus.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        mineAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object o) {
                // Repeat taps reported by isFastClick are dropped before any navigation.
                if (isFastClick()) return;
                MillRecyclerBean millRecyclerBean = (MillRecyclerBean) o;
                switch (millRecyclerBean.getId()) {
                    case 1001://转盘抽奖
                        LuckDrawActivity.open(getActivity());
                        break;
                    case 1002://收货地址
                        MyAddressActivity.open(getActivity());
                        break;
                    case 1006: //客户服务
                        // Customer service first asks the server for binding data, and the screen
                        // that opens depends on the response handled in getBingDingStatus.
                        getBingDingStatus(true);
                        break;
                    case 1007://联系我们
                        // Dialling first goes through the call-phone permission request; the fixed
                        // number is passed through to the dial screen.
                        requestReLoginPermission("4000000000");
                        break;
                    case 1008://服务协议
                        UserServiceActivity.open(getActivity(), 1000);
                        break;
                    case 1009://优惠券
                        UserCouponActivity.open(getActivity());
                        break;
                    case 1010://会员中心
                        MemberCenterActivity.open(getActivity());
                        break;
                }
            }
        });
    }


    /**
     * @param isService 判断是否客户服务点击
     */
    private void getBingDingStatus(boolean isService) {
        // Without a network connection nothing happens: there is no toast and no navigation.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // Read before the request is sent, so the response is compared against the buyer type
        // stored at tap time.
        int identity = SharedPreferencesUtils.getBuyertyp();
        GetRequest getRequest = OkGo.get("https://test.shopping.example//cy/mobile/front/buyer/buyer/verify/identidy");
        getRequest.tag(this);
        getRequest.headers("Authorization", SharedPreferencesUtils.getAppLoginToken());
        getRequest.execute(new DialogCallback<BaseResponse<BindNotBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<BindNotBean>> response) {
                // Only a code of 200 with data counts as success; anything else shows the server
                // message, or an empty toast text when the message is empty.
                if (response.body() != null && response.body().getData() != null && response.body().getCode() == 200) {
                    // Maps the server role code against the local buyer type: 0 is unbound, 3 is
                    // always bound, 1 is bound only when identity is 200, and 2 only when it is
                    // 300. For example, code 1 with identity 300 gives false, so tapping the
                    // avatar shows the unbound dialog.
                    switch (response.body().getData().getIsBuyerRole()) {
                        case 0://未绑定
                            isBingDing = false;
                            break;
                        case 1:
                            if (identity == 200) {
                                isBingDing = true;
                            } else {
                                isBingDing = false;
                            }
                            break;
                        case 2:
                            if (identity == 300) {
                                isBingDing = true;
                            } else {
                                isBingDing = false;
                            }
                            break;
                        case 3:
                            isBingDing = true;
                            break;
                    }
                    // The customer-service path ignores isBingDing and chooses only by
                    // isIsBuyerData: the service screen when true, otherwise the register screen
                    // with argument 3.
                    if (isService) {
                        if (response.body().getData().isIsBuyerData()) {
                            CustomerServiceActivity.open(getActivity());
                        } else {
                            RgisterActivity.open(getActivity(), 3);
                        }
                    } else {
                        // The avatar path opens personal data only when bound.
                        if (isBingDing) {//已绑定
                            PersonalDataActivity.open(getActivity());
                        } else {
                            showUnboundDialog();
                        }
                    }
                } else {
                    if (response.body() != null) {
                        ToastUtils.show(TextUtils.isEmpty(response.body().getMsg()) ? "" : response.body().getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponse<BindNotBean>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
            }
        });
    }

    private void showUnboundDialog() {
        UnboundDialog unboundDialog = UnboundDialog.newInstance(getString(R.string.binging_sall), getString(R.string.binging_confirm));
        unboundDialog.onClickListener(new UnboundDialog.OnClickListener() {
            @Override
            public void onClick(boolean isBind) {
                // Either button only closes the dialog.
                unboundDialog.dismissAllowingStateLoss();
            }
        });
        unboundDialog.show(getFragmentManager());
    }

    private void initRecyclerView() {
        // Starts from recyclerBeans, which stays empty until setRecyclerDate runs, so this grid is
        // blank right after setup.
        mineViewAdapter = new MineViewAdapter();
        mineViewAdapter.setDataList(recyclerBeans);
        recycler_view.setAdapter(mineViewAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setFocusable(false);

        mineViewAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object o) {
                if (isFastClick()) return;
                MillRecyclerBean millRecyclerBean = (MillRecyclerBean) o;
                // Ids match those added in setRecyclerDate. Role-dependent entries re-read the
                // level from preferences at tap time instead of using the cached level field.
                switch (millRecyclerBean.getId()) {
                    case 1004://客户分析
                        UserAnalysisActivity.open(getActivity());
                        break;
                    case 1003: //客户列表
                        // Sales opens one list screen, while regional manager and administrator
                        // share the other; any other level does nothing.
                        int buyertyp = SharedPreferencesUtils.getLevel();
                        switch (buyertyp) {
                            case 100://销售
                                UserGroupTowActivity.open(getActivity());
                                break;
                            case 110://区域经理
                            case 200://管理员
                                UserGroupActivity.open(getActivity());
                                break;
                        }
                        break;
                    case 1005://数据分析
                        // Sales and driver open the per-salesperson analysis with the stored sale
                        // id. Regional manager and administrator each get their own screen, and
                        // other levels do nothing.
                        int centering = SharedPreferencesUtils.getLevel();
                        switch (centering) {
                            case 100://销售
                            case 103://司机
                                MyDataAnalysisFourActivity.open(getActivity(), SharedPreferencesUtils.getSaleId());
                                break;
                            case 110://区域经理
                                MyDataRegionActivtyActivity.open(getActivity());
                                break;
                            case 200://管理员
                                MyDataAnalysisActivty.open(getActivity());
                                break;
                        }
                        break;
                    case 1012://物流配送
                        // Sales sees orders for its sale id, administrator and regional manager
                        // get the regional logistics screen, and the driver gets delivery orders.
                        int idetn = SharedPreferencesUtils.getLevel();
                        switch (idetn) {
                            case 100: //销售
                                SaleOrderActivity.open(getActivity(), SharedPreferencesUtils.getSaleId());
                                break;
                            case 200://管理员
                            case 110://区域经理
                                LogisticsRregionActivity.open(getActivity());
                                break;
                            case 103://司机
                                DeliveryOrderActivity.open(getActivity());
                                break;
                        }
                        break;
                    case 1011://审核管理
                        AuditManagementActivity.open(getActivity());
                        break;
                    case 1013: //业务动态
                        // Unlike the other branches, this passes the cached level field, which can
                        // differ from preferences if the stored level changed after setViewDate
                        // ran.
                        PositioningDisplayActivity.open(getActivity(), level);
                        break;
                }
            }
        });
    }

    /**
     * Asks for CALL_PHONE. When it is granted, an ACTION_DIAL intent with a tel: URI opens the
     * dialer with the number filled in, without placing the call; when it is denied, only a toast
     * is shown.
     */
    private void requestReLoginPermission(String phone) {
        PermissionsUtil.requestPermission(
                getActivity(),
                new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        ToastUtils.show(R.string.tip_permission_write_external_storage);
                    }
                },
                Manifest.permission.CALL_PHONE);
    }

    private void setViewDate() {
        // Sets the flag that update checks, so later update calls skip this reload.
        SharedPreferencesUtils.setMineFragment(true);
        // The nickname wins; when it is empty the user id is shown, and when both are empty the
        // name is blank.
        String username = TextUtils.isEmpty(SharedPreferencesUtils.getAppNickName()) ? SharedPreferencesUtils.getUserId() : SharedPreferencesUtils.getAppNickName();
        String url = SharedPreferencesUtils.getAppUserHeaduri();
        // Caches level for initRecyDate and the business-dynamics branch; callers run initRecyDate
        // after this when the grids must follow the new level.
        level = SharedPreferencesUtils.getLevel();
        userName.setText(TextUtils.isEmpty(username) ? "" : username);
        // Levels 110, 100, 103, 200, 104 and 105 get a role label, though 104 and 105 get no
        // business grid; any other value falls to default and is labelled as ordinary.
        switch (level) {
            case 110:
                userGrade.setText("角色：区域经理");
                break;
            default:
                userGrade.setText("等级：普通");
                break;
            case 100:
                userGrade.setText("角色：销售");
                break;
            case 103:
                userGrade.setText("角色：司机");
                break;
            case 200:
                userGrade.setText("角色：管理员");
                break;
            case 104:
                userGrade.setText("角色：采购");
                break;
            case 105:
                userGrade.setText("角色：库管");
                break;
        }
        // An empty avatar URL shows the launcher icon directly; otherwise the URL and that icon
        // resource are passed to GlideUtils.
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImage(getContext(), ivPortrait, url, R.mipmap.ic_launchers_round);
        } else {
            ivPortrait.setImageResource(R.mipmap.ic_launchers_round);
        }
        // Each profile reload also re-fetches balance and points.
        getDateGold();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Login events of type 0 reload the header and grids, but only while the fragment is
        // marked visible to the user.
        if (event.getType() == 0 && getUserVisibleHint()) {
            setViewDate();
            initRecyDate();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGoldBanlaceEvent(MineGoldBanlaceEvent event) {
        // Type 0 reloads only balance and points.
        if (event.getType() == 0) {
            getDateGold();
        }
    }

    //个人资料刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePersonalEvent(PersonalDataEvent event) {
        // Reloads the header and, through it, balance and points, but not the grids.
        if (event.getType() == 0) {
            setViewDate();
        }
    }

    @OnClick({R.id.tv_title_right, R.id.ll_order_0, R.id.ll_order_1,
            R.id.ll_order_2, R.id.ll_order_3, R.id.mine_signin, R.id.ll_balance, R.id.ll_integral, R.id.iv_portrait, R.id.mine_switch_roles})
    public void onViewClick(View view) {
        // Repeat taps are dropped.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_portrait://绑定信息
                // Checks binding, then opens personal data or the unbound dialog.
                getBingDingStatus(false);
                break;
            case R.id.ll_balance://我的余额
                RechargeInterfaceActivity.open(getActivity());
                break;
            case R.id.ll_integral://我的积分
                // Passes the points from the last balance response, or 0 if none has succeeded
                // yet.
                IntegralShoppingActivity.open(getActivity(), gral);
                break;
            case R.id.mine_switch_roles:
                SwitchRolesActivity.open(getActivity(), SharedPreferencesUtils.getBuyertyp());
                break;
            case R.id.tv_title_right://设置
                SetUpActivity.open(getActivity());
                break;
            // The four order entries open the same order screen with indexes 0 to 3.
            case R.id.ll_order_0:
                MyOrderActivity.open(getActivity(), 0);
                break;
            case R.id.ll_order_1:
                MyOrderActivity.open(getActivity(), 1);
                break;
            case R.id.ll_order_2:
                MyOrderActivity.open(getActivity(), 2);
                break;
            case R.id.ll_order_3:
                MyOrderActivity.open(getActivity(), 3);
                break;
            case R.id.mine_signin://签到
                // Only sign-in checks login; without a login the login screen opens instead.
                if (!isLogins()) {
                    LoginActivity.open(getActivity());
                    return;
                }
                SignInActivity.open(getActivity());
                break;

        }
    }

}
