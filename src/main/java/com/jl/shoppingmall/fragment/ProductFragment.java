/*
 * Shows a two-pane product catalogue: a left list of product categories and a right, paged list of
 * the products in the selected category, with pull-to-refresh, load-more and add-to-cart.
 * getClassAList loads the categories, selects the first one and then calls onRefreshe, which
 * resets paging and calls getSecondLevel to fetch product pages into a list shared with the right
 * adapter. The category list, product list, current page and selected category id (m_strId) are
 * fields shared by the refresh listeners, the category click handler and the network callbacks. A
 * successful add-to-cart plays a flying animation from the tapped button to the cart view and
 * posts the new cart count on EventBus.
 */
package com.jl.shoppingmall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.ProductDetailsActivity;
import com.jl.shoppingmall.adapter.ProductLeftAdapter;
import com.jl.shoppingmall.adapter.ProductRightAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.AddShopingBean;
import com.jl.shoppingmall.bean.FragmentProductBean;
import com.jl.shoppingmall.bean.ProductTypeBean;
import com.jl.shoppingmall.bean.ShoppingDetaBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.MainEvent;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.GoodsView;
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

/**
 * 名称:产品页面
 */
public class ProductFragment extends BaseFragment {
    @BindView(R.id.recycler_view_type)
    RecyclerView m_rvType;
    @BindView(R.id.recycler_view)
    RecyclerView m_rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.rl_shop_anim)
    RelativeLayout m_rlShopAnim;
    @BindView(R.id.empty_view)
    View empty_view;
    private String productName;

    /**
     * Next 1-based product page to request; getSecondLevel increments it after every successful
     * response, and onRefreshe resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private ProductLeftAdapter productLeftAdapter;
    /**
     * Same list instance the left adapter holds, so getClassAList refills it in place rather than
     * replacing it.
     */
    private List<ProductTypeBean.ContentBean> productTypeBeans;
    /**
     * Products accumulated across pages for the selected category; the right adapter is handed
     * this same list, and it is cleared whenever the category or paging restarts.
     */
    private List<ShoppingDetaBean> fragmentProductBeans;
    private ProductRightAdapter productRightAdapter;
    /**
     * Id of the selected category, sent as productTypeId when products are fetched.
     */
    private String m_strId;
    /**
     * Width of the cart view, measured once after the first layout pass and used to aim the
     * add-to-cart animation at its horizontal centre.
     */
    private int mShoppingCartWidth;
    /**
     * Window decor view that the flying GoodsView is added to, so the animation can cross both
     * lists.
     */
    private ViewGroup mViewGroup;
    /**
     * Add button tapped most recently; its window position is the animation's start point when the
     * add-to-cart request succeeds.
     */
    private ImageView m_ivAnim;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.title)
    View title;

    /**
     * Registers for events, then builds both adapters before installing the refresh listeners,
     * because the network callbacks use the lists and adapters created here.
     */
    @Override
    protected void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(mContentView, "产品分类");
        mViewGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        // The listener removes itself on its first call, so the cart width is read once, after the
        // view has actually been measured.
        m_rlShopAnim.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                m_rlShopAnim.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mShoppingCartWidth = m_rlShopAnim.getMeasuredWidth();
            }
        });
        initLeftRecycler();
        initRightRecycler();
        initLoadRefresh();

    }

    @Override
    protected void update() {
        // Reloads categories only while the stored product-fragment flag is false; getClassAList
        // sets it to true, so later calls skip the reload until that flag is cleared.
        super.update();
        if (SharedPreferencesUtils.isProductFragment() == false) {
            page = 1;
            getClassAList();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Only type 0 login events trigger a reload, and only while this fragment is visible to
        // the user.
        if (event.getType() == 0) {
            if (getUserVisibleHint()) {
                page = 1;
                getClassAList();
            }
        }
    }

    private void initLoadRefresh() {
        // Load-more fetches the page number currently stored in page and appends it to the product
        // list.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                getSecondLevel();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //如果所有分类都没选中
                if (productTypeBeans != null && productTypeBeans.size() > 0) {
                    boolean isSelect = false;
                    for (int i = 0; i < productTypeBeans.size(); i++) {
                        if (productTypeBeans.get(0).isSelect()) {
                            isSelect = true;
                        }
                    }
                    if (isSelect) {
                        getClassAList();
                    } else {
                        onRefreshe();
                    }
                } else {
                    // With no categories loaded yet, a pull-to-refresh fetches the categories
                    // first.
                    getClassAList();
                }
            }
        });
    }

    /**
     * Empties the product list and restarts at page 1 before fetching, so the first response
     * replaces rather than appends.
     */
    private void onRefreshe() {
        if (fragmentProductBeans == null) {
            fragmentProductBeans = new ArrayList<>();
        } else {
            fragmentProductBeans.clear();
        }
        page = 1;
        getSecondLevel();
    }

    /**
     * The no-network view's retry button repeats the category request, which checks connectivity
     * again.
     */
    @OnClick({R.id.tv_no_network})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_no_network:
                getClassAList();
                break;
        }
    }

    /**
     * 根据一级分类获取二级分类
     */
    private void getSecondLevel() {
        // Hides the empty view up front; the callbacks show it again if this request fails or page
        // 1 comes back empty.
        empty_view.setVisibility(View.GONE);
        // Requests one page of products for the category in m_strId, with the buyer identity and
        // login token taken from shared preferences.
        OkGo.<BaseResponse<FragmentProductBean>>get("https://shop-api.example//cy/mobile/front/product/page/all")
                .tag(this)
                .params("productTypeId", m_strId)
                .params("page", page)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<FragmentProductBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<FragmentProductBean>> response) {
                        // A non-empty page is appended and pushed to the right adapter; an empty
                        // page shows the empty view only when it is page 1, so running out of data
                        // on later pages keeps the products already shown.
                        if (response.body().getData().getContent() != null && response.body().getData().getContent().size() > 0) {
                            fragmentProductBeans.addAll(response.body().getData().getContent());
                            productRightAdapter.setDataList(fragmentProductBeans);
                        } else if (page == 1) {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        // The page advances even when the response is empty.
                        page++;
                        // The binding's unbind sets refreshLayout to null, so a response arriving
                        // after that must not touch it.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }
                    @Override
                    public void onError(Response<BaseResponse<FragmentProductBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        // Any failure shows the empty view, and the refresh layout is told the
                        // load or refresh did not succeed.
                        empty_view.setVisibility(View.VISIBLE);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Loads the category list and, through onRefreshe, the first category's products; when offline
     * it shows the no-network view instead and stops.
     */
    private void getClassAList() {
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            return;
        }
        // The product list is emptied and the adapter updated before the request, so stale
        // products vanish while categories load.
        if (fragmentProductBeans == null) {
            fragmentProductBeans = new ArrayList<>();
        } else {
            fragmentProductBeans.clear();
        }
        if (productRightAdapter != null) {
            productRightAdapter.setDataList(fragmentProductBeans);
        }
        // Marks the page as loaded so update does not request the categories again.
        SharedPreferencesUtils.setProductFragment(true);
        network.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        // Fetches up to 100 categories in one request; the category list is not paged.
        OkGo.<BaseResponse<ProductTypeBean>>get("https://shop-api.example//cy/mobile/front/productType/page/all?pageSize=100")
                .execute(new DialogCallback<BaseResponse<ProductTypeBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<ProductTypeBean>> response) {
                        // The list is refilled in place so the left adapter's reference stays
                        // valid.
                        productTypeBeans.clear();
                        productTypeBeans.addAll(response.body().getData().getContent());
                        if (productTypeBeans != null && productTypeBeans.size() > 0) {
                            // The first category becomes the selection and its id drives the
                            // following product request.
                            productTypeBeans.get(0).setSelect(true);
                            productLeftAdapter.setDataList(productTypeBeans);
                            m_strId = productTypeBeans.get(0).getId();
                            // Shows the first category's first image URL when there is a non-empty
                            // one, otherwise the bundled placeholder image.
                            if (productTypeBeans.get(0).getProductTypeImgUrl() != null && productTypeBeans.get(0).getProductTypeImgUrl().size() > 0 && !TextUtils.isEmpty(productTypeBeans.get(0).getProductTypeImgUrl().get(0))) {
                                if (iv_pic != null) {
                                    GlideUtils.loadCornerRadiusImage(getActivity(), iv_pic, productTypeBeans.get(0).getProductTypeImgUrl().get(0), R.mipmap.icon_framgent_prodoct_1);
                                }
                            } else if (iv_pic != null) {
                                iv_pic.setImageResource(R.mipmap.icon_framgent_prodoct_1);
                            }
                            onRefreshe();
                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                        }
                    }
                    @Override
                    public void onError(Response<BaseResponse<ProductTypeBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Sets up the vertical category list; its click handler switches the selected category.
     */
    private void initLeftRecycler() {
        productTypeBeans = new ArrayList<>();
        productLeftAdapter = new ProductLeftAdapter();
        productLeftAdapter.setDataList(productTypeBeans);
        m_rvType.setAdapter(productLeftAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        m_rvType.setLayoutManager(linearLayoutManager);
        m_rvType.setNestedScrollingEnabled(false);
        m_rvType.setFocusable(false);
        // data is the clicked row's position as an Integer; the products are cleared, every
        // category is deselected, then only that row is selected and its id stored in m_strId.
        productLeftAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object data) {
                if (fragmentProductBeans == null) {
                    fragmentProductBeans = new ArrayList<>();
                } else {
                    fragmentProductBeans.clear();
                }
                productRightAdapter.setDataList(fragmentProductBeans);
                for (int i = 0; i < productLeftAdapter.getListData().size(); i++) {
                    productLeftAdapter.getListData().get(i).setSelect(false);
                }
                productLeftAdapter.getListData().get((Integer) data).setSelect(true);
                productLeftAdapter.notifyDataSetChanged();
                m_strId = productLeftAdapter.getListData().get((Integer) data).getId();
                // Same image rule as in getClassAList: the category's first non-empty image URL,
                // otherwise the placeholder.
                if (productLeftAdapter.getListData().get((Integer) data).getProductTypeImgUrl() != null && productLeftAdapter.getListData().get((Integer) data).getProductTypeImgUrl().size() > 0 && !TextUtils.isEmpty(productLeftAdapter.getListData().get((Integer) data).getProductTypeImgUrl().get(0))) {
                    GlideUtils.loadImage(getActivity(), iv_pic, productLeftAdapter.getListData().get((Integer) data).getProductTypeImgUrl().get(0));
                } else {
                    iv_pic.setImageResource(R.mipmap.icon_framgent_prodoct_1);
                }
                // Restarts paging at 1 for the newly selected category.
                onRefreshe();
            }
        });
    }

    /**
     * Sets up the vertical product list; taps on the add button or on a row are handled here.
     */
    private void initRightRecycler() {
        fragmentProductBeans = new ArrayList<>();
        productRightAdapter = new ProductRightAdapter();
        productRightAdapter.setDataList(fragmentProductBeans);
        m_rvList.setAdapter(productRightAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        m_rvList.setLayoutManager(linearLayoutManager);
        m_rvList.setNestedScrollingEnabled(false);
        m_rvList.setFocusable(false);
        productRightAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object data) {
                // Returns early when isFastClick reports a repeated rapid tap, so one tap cannot
                // send two cart requests.
                if (isFastClick()) {
                    return;
                }
                ShoppingDetaBean dataBean = (ShoppingDetaBean) data;
                // Only code 4 from isCanBuy, an unbound product, blocks the action and shows the
                // dialog; codes 0 to 3 all allow buying here.
                if (isCanBuy(dataBean) != 4) {
                    //允许购买
                    switch (view.getId()) {
                        case R.id.iv_btn://添加按钮
                            m_ivAnim = view.findViewById(R.id.iv_btn);
                            // The quantity added is the product's minimum when it is at least 1,
                            // otherwise 1; for example minNum 0 sends 1 and minNum 6 sends 6.
                            requestAddData(dataBean.getId(), dataBean.getProductTypeId(), dataBean.getMinNum() >= 1 ? dataBean.getMinNum() : 1);
                            break;
                        case R.id.ll_item:
                            ProductDetailsActivity.open(getActivity(), dataBean.getId());
                            break;
                    }
                } else {
                    //不允许购买
                    showUnboundDialog();
                }
            }
        });
    }

    /**
     * Checks in this order and returns the first match: unbound gives 4, not shown gives 1,
     * soon-to-show gives 2, new gives 3, otherwise 0.
     */
    public int isCanBuy(ShoppingDetaBean dataBean) {
        if (!dataBean.isBinding()) {
            return 4;
        } else if (!dataBean.isIsShow()) {
            return 1;
        } else if (dataBean.isIsSoonShow()) {
            return 2;
        } else if (dataBean.isIsNew()) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * 显示绑定销售
     */
    private void showUnboundDialog() {
        // Both strings come from resources; any button in the dialog just closes it.
        UnboundDialog unboundDialog = UnboundDialog.newInstance(getString(R.string.binging_sall), getString(R.string.binging_confirm));
        unboundDialog.onClickListener(new UnboundDialog.OnClickListener() {
            @Override
            public void onClick(boolean isUnbind) {
                // dismissAllowingStateLoss lets the dialog close even after the host state has
                // been saved.
                unboundDialog.dismissAllowingStateLoss();
            }
        });
        unboundDialog.show(getFragmentManager());
    }

    /**
     * Adds num units of a product to the cart; on success it animates the add and posts the new
     * cart count.
     */
    private void requestAddData(String strId, String strProductTypeId, int num) {
        // When offline the request is dropped silently, with no message shown.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", strId);
            jsonObject.put("productNum", num);
            jsonObject.put("productTypeId", strProductTypeId);
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fields are sent as a JSON body; a failed put leaves that key out of the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<BaseResponse<AddShopingBean>>post("https://shop-api.example//cy/mobile/front/cart/save")
                .tag(this)
                .upRequestBody(body)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<AddShopingBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddShopingBean>> response) {
                        int[] start_location = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                        m_ivAnim.getLocationInWindow(start_location);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                        int[] end_location = new int[2];//一个整型数组，用来存储购物车控件的在屏幕的X、Y坐标
                        m_rlShopAnim.getLocationInWindow(end_location);// 这是获取购物车控件的在屏幕的X、Y坐标（这也是动画结束后的坐标）

                        GoodsView goodsView = new GoodsView(getActivity());
                        goodsView.setCircleStartPoint(start_location[0], start_location[1]);
                        // The end point is the cart view's left edge plus half its measured width,
                        // so the path ends at its horizontal centre; a cart at x 900 and 120 wide
                        // gives an end x of 960.
                        goodsView.setCircleEndPoint(end_location[0] + mShoppingCartWidth / 2, end_location[1]);
                        mViewGroup.addView(goodsView);
                        goodsView.startAnimation();
                        // Clears the query-shopping flag in shared preferences and sends the
                        // server's new cart count in a type 0 MainEvent.
                        SharedPreferencesUtils.setQueryShopping(false);
                        EventBus.getDefault().post(new MainEvent(0, response.body().getData().getCounts()));
                    }

                    @Override
                    public void onError(Response<BaseResponse<AddShopingBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Unregisters here to pair with the registration made in initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes the status bar transparent and adds top margin to the title view so it sits below the
     * status bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(title)
                .transparentStatusBar()  //透明状态栏
                .init();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_product;
    }
}
