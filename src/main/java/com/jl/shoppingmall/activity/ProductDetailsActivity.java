/*
 * Shows one product's detail screen: it loads the product by id from the server, then fills an
 * image banner, a three-column grid of tiered prices and a vertical list of detail images, and
 * lets the user pick a quantity and add it to the cart. init registers with EventBus and wires the
 * views before the first fetch, and a LoginEvent of type 0 triggers the fetch again. The quantity
 * nember is kept between minNum and maxNum, and every change goes through setAmount, which prices
 * it from the tier whose range contains it or else from the selling price. The positive or zero
 * shoppNumber passed in decides whether leaving posts ProductDetaEvent(0) or adding to the cart
 * posts MainEvent.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.ProductDetailsAdapter;
import com.jl.shoppingmall.adapter.ProductDetailsImageAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.AddShopingBean;
import com.jl.shoppingmall.bean.ShoppingDetaBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.ShoppingNumberDialig;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.MainEvent;
import com.jl.shoppingmall.event.ProductDetaEvent;
import com.jl.shoppingmall.utils.DoubleOperationUtils;
import com.jl.shoppingmall.utils.GlideImageLoader;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class ProductDetailsActivity extends BaseActivity {
    @BindView(R.id.banner_pager)
    Banner m_bpBanner;//图片轮播
    @BindView(R.id.recycler_view)
    RecyclerView m_recyclerView;//商品规格
    @BindView(R.id.data_money)
    TextView data_money;
    @BindView(R.id.original_price)
    TextView original_price;
    @BindView(R.id.shopping_name)
    TextView shopping_name;
    @BindView(R.id.net_content)
    TextView net_content;
    @BindView(R.id.ll_recycler)
    LinearLayout linearLayout;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_minNum)
    TextView tv_minNum;
    @BindView(R.id.iv_recycleri)
    RecyclerView iv_recycler;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.title)
    View title;
    /**
     * Both adapters exist from construction, so initView can attach them before any data has
     * arrived.
     */
    private ProductDetailsAdapter m_productAdapter = new ProductDetailsAdapter();
    private ProductDetailsImageAdapter imageAdapter = new ProductDetailsImageAdapter();
    /**
     * Empty list shown by the price grid until the first load, when the server's tier list
     * replaces it.
     */
    private List<ShoppingDetaBean.ProductTieredPricesBean> productTieredPricesBeans;
    /**
     * One list shared with imageAdapter; initView must create it before initDate runs, because
     * onSuccess clears and refills it.
     */
    private List<String> stringList;
    /**
     * Null until the first successful load; setAmount and the cart button read it.
     */
    private ShoppingDetaBean productDetailsBean;
    /**
     * Read from the intent extra "shoppId" and sent as the "id" query parameter.
     */
    private String shoppId;
    /**
     * Current quantity; starts at 1 and is reset to minNum on every successful load.
     */
    private int nember = 1;
    private int minNum = 1;
    /**
     * Upper bound for the + button and the number dialog, taken unchanged from the server's
     * limitNum.
     */
    private int maxNum = 1;
    /**
     * Intent extra defaulting to 0; only the three-argument open can make it positive.
     */
    private int shoppNumber = 0;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void init() {
        setBarColor(true, title);
        // Paired with unregister in onDestroy; without it handleProductEvent is never called.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(this, "商品详情", true);
        // initView must run first: it reads shoppId from the intent and creates stringList, both
        // of which initDate's request and callback use.
        initView();
        initDate();
    }

    /**
     * Runs on the main thread because it updates views; only type 0 reloads, and not once the
     * activity is finishing or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {//登录事件后重新获取商品详情
        if (event.getType() == 0) {
            if (!isFinishing() && !isDestroyed()) {
                initDate();
            }
        }
    }

    /**
     * 获取商品详情
     */
    private void initDate() {
        // When offline a toast is shown and no request is sent, so whatever is on screen stays.
        if (!NetworkUtils.isAvailable()) {
            ToastUtils.show("网络不可用！");
            return;
        }
        // GET carrying the login token header, the product id and the buyer identity stored in
        // SharedPreferencesUtils.
        OkGo.<BaseResponse<ShoppingDetaBean>>get("https://test.shop.example//cy/mobile/front/product/id")
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("id", shoppId)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new DialogCallback<BaseResponse<ShoppingDetaBean>>(ProductDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<ShoppingDetaBean>> response) {
                        if (response.body() != null) {
                            // A body without data leaves every previous value on screen.
                            if (null == response.body().getData())
                                return;
                            productDetailsBean = response.body().getData();
                            // minNum is clamped to at least 1: a server value of 0 or -2 gives 1,
                            // while 5 stays 5. maxNum is not clamped, so if limitNum is below
                            // minNum the + button only shows its toast.
                            minNum = productDetailsBean.getMinNum() < 1 ? 1 : productDetailsBean.getMinNum();
                            maxNum = productDetailsBean.getLimitNum();
                            // The quantity is reset here on every load, including the reload after
                            // login; setAmount runs after productDetailsBean is assigned because
                            // it reads it.
                            nember = minNum;
                            tv_count.setText(String.valueOf(minNum));
                            tv_minNum.setText(minNum + "件起购");
                            setAmount();
                            original_price.setText("￥" + String.valueOf(productDetailsBean.getMarketPrice()));
                            shopping_name.setText(productDetailsBean.getProductName());
                            net_content.setText(productDetailsBean.getSpecs() + productDetailsBean.getUnit());
                            if (null != productDetailsBean.getProductTieredPrices() && productDetailsBean.getProductTieredPrices().size() > 0) {
                                // The first tier starts selected and the grid's click listener
                                // moves the selection; setAmount ignores selection and chooses its
                                // tier by quantity.
                                productDetailsBean.getProductTieredPrices().get(0).setSelect(true);
                                m_productAdapter.setUnit(productDetailsBean.getUnit());
                                m_productAdapter.setDataList(productDetailsBean.getProductTieredPrices());
                                linearLayout.setVisibility(View.VISIBLE);
                            } else {
                                // With no tiers the whole tier section is hidden.
                                linearLayout.setVisibility(View.GONE);
                            }
                            // The banner is configured and started only when there are images;
                            // onStop stops its autoplay.
                            if (null != productDetailsBean.getProductImgUriList() && productDetailsBean.getProductImgUriList().size() > 0) {
                                m_bpBanner.setImageLoader(new GlideImageLoader());
                                m_bpBanner.setImages(productDetailsBean.getProductImgUriList());
                                m_bpBanner.start();
                            }
                            if (null != productDetailsBean.getProductDetailsImgUrlList() && productDetailsBean.getProductDetailsImgUrlList().size() > 0) {
                                // Clearing before adding makes a reload replace the detail images
                                // instead of appending them.
                                stringList.clear();
                                stringList.addAll(productDetailsBean.getProductDetailsImgUrlList());
                                imageAdapter.setDataList(stringList);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ShoppingDetaBean>> response) {
                        super.onError(response);
                        // After the base callback's own error handling,
                        // ResponseCodeUtils.handleError processes the failed response.
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay is stopped whenever the screen stops; nothing in this class restarts it.
        m_bpBanner.stopAutoPlay();
    }

    private void initView() {
        productTieredPricesBeans = new ArrayList<>();
        // shoppId is null when the extra is missing; shoppNumber falls back to 0.
        shoppId = getIntent().getStringExtra("shoppId");
        shoppNumber = getIntent().getIntExtra("shoppNumber", 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        m_recyclerView.setLayoutManager(gridLayoutManager);
        m_productAdapter.setDataList(productTieredPricesBeans);
        m_recyclerView.setAdapter(m_productAdapter);
        // Nested scrolling and focus are turned off so the lists scroll with the enclosing
        // NestedScrollView instead of by themselves.
        m_recyclerView.setNestedScrollingEnabled(false);
        m_recyclerView.setFocusable(false);
        m_productAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object position) {
                for (int i = 0; i < m_productAdapter.getListData().size(); i++) {
                    m_productAdapter.getListData().get(i).setSelect(false);
                }
                m_productAdapter.getListData().get((Integer) position).setSelect(true);
                m_productAdapter.notifyDataSetChanged();
            }
        });
        stringList = new ArrayList<>();
        // The screen's display metrics are handed to the image adapter before it gets its data.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        imageAdapter.setDisplayMetrics(dm);
        imageAdapter.setDataList(stringList);
        iv_recycler.setAdapter(imageAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iv_recycler.setLayoutManager(linearLayoutManager);
        iv_recycler.setNestedScrollingEnabled(false);
        iv_recycler.setFocusable(false);
    }

    @OnClick({R.id.tv_sub, R.id.tv_count, R.id.tv_add, R.id.tv_shop, R.id.iv_title_back})
    public void onViewClick(View view) {
        // isFastClick drops rapid repeated taps before any branch runs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                // Both paths close the screen; only a positive shoppNumber also posts
                // ProductDetaEvent(0).
                if (shoppNumber <= 0) {
                    removeActivity();
                    return;
                }
                EventBus.getDefault().post(new ProductDetaEvent(0));
                removeActivity();
                break;
            case R.id.tv_sub:
                // Decrements stop at minNum: with minNum 3 and nember 3, a tap only shows the
                // toast.
                if (nember > minNum) {
                    nember--;
                    tv_count.setText(String.valueOf(nember));
                    setAmount();
                } else {
                    ToastUtils.show("数量不能小于" + minNum);
                }
                break;
            case R.id.tv_count:
                // The dialog starts from the current quantity and the same bounds; its callback
                // writes the chosen number back and reprices.
                ShoppingNumberDialig shoppingNumberDialig = ShoppingNumberDialig.newInstance(nember, minNum, maxNum, true);
                shoppingNumberDialig.onClickListener(new ShoppingNumberDialig.OnClickListener() {
                    @Override
                    public void onClick(int number) {
                        nember = number;
                        tv_count.setText(String.valueOf(nember));
                        setAmount();
                    }
                });
                shoppingNumberDialig.show(getSupportFragmentManager());
                // Called right after showing the dialog, so the keyboard is toggled 220 ms later.
                setExti();
                break;
            case R.id.tv_add:
                // Increments stop at maxNum: with maxNum 10 and nember 10, a tap only shows the
                // toast.
                if (nember < maxNum) {
                    nember++;
                    tv_count.setText(String.valueOf(nember));
                    setAmount();
                } else {
                    ToastUtils.show("最多只能购买" + maxNum);
                }
                break;
            case R.id.tv_shop:
                if (null == productDetailsBean || !isOnClick(productDetailsBean)) return;
                // Sends the current quantity nember together with the product's id and type id.
                requestAddData(productDetailsBean.getId(), nember, productDetailsBean.getProductTypeId());
                break;
        }
    }

    /**
     * Turns the code from isCanBuy into a toast; only 0 or an unlisted code allows the purchase.
     */
    private boolean isOnClick(ShoppingDetaBean bean) {
        switch (isCanBuy(bean)) {
            case 4:
                ToastUtils.show(mContext.getResources().getString(R.string.BINDING_SALE));
                return false;
            case 3:
                ToastUtils.show("已售罄");
                return false;
            case 2:
                ToastUtils.show("今日已抢光");
                return false;
            case 1:
                ToastUtils.show("已下架");
                return false;
            case 0:
            default:
                return true;
        }
    }

    /**
     * Checks run in order and the first match wins: a hidden product returns 1 even when
     * isSoonShow or isNew is also set.
     */
    public int isCanBuy(ShoppingDetaBean bean) {
        if (!bean.isIsShow()) {
            return 1;
        } else if (bean.isIsSoonShow()) {
            return 2;
        } else if (bean.isIsNew()) {
            return 3;
        }
        return 0;
    }

    /**
     * 设置总金额
     */
    private void setAmount() {
        // Records whether any tier covered the quantity; if none did, the selling price is used.
        boolean favorite = false;
        if (null != productDetailsBean) {
            if (null != productDetailsBean.getProductTieredPrices() && productDetailsBean.getProductTieredPrices().size() > 0) {
                // Ranges are inclusive and every tier is checked, so with overlapping ranges the
                // last match wins. Example: tiers 1–9 at 10.0 and 10–99 at 8.5 with nember 12 show
                // unit price 8.5 and total 8.5 × 12 = 102.0.
                for (int i = 0; i < productDetailsBean.getProductTieredPrices().size(); i++) {
                    if (nember >= productDetailsBean.getProductTieredPrices().get(i).getStartNum() && nember <= productDetailsBean.getProductTieredPrices().get(i).getEndNum()) {
                        double total = DoubleOperationUtils.mul(productDetailsBean.getProductTieredPrices().get(i).getTieredPrice(), nember);
                        data_money.setText(String.valueOf(productDetailsBean.getProductTieredPrices().get(i).getTieredPrice()));
                        tv_amount.setText(String.valueOf(total));
                        favorite = true;
                    }
                }
            }
        }
        // No tiers, or none covering nember: the total is sellingPrice × nember, e.g. 5.5 × 3 =
        // 16.5.
        if (!favorite && null != productDetailsBean) {
            double total = DoubleOperationUtils.mul(productDetailsBean.getSellingPrice(), nember);
            data_money.setText(String.valueOf(productDetailsBean.getSellingPrice()));
            tv_amount.setText(String.valueOf(total));
        }
    }

    private void setExti() {
        // Each call makes a new Timer; run executes on that timer's thread after 220 ms and
        // toggles the soft keyboard with HIDE_NOT_ALWAYS.
        new Timer().schedule(new TimerTask() {//延迟时间使软键盘弹回来
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 220);
    }

    private void requestAddData(String productId, int productNum, String productTypeId) {
        // Unlike initDate, being offline returns here without any toast.
        if (!NetworkUtils.isAvailable()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed; the body is still sent with the fields put so far.
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("productNum", productNum);
            jsonObject.put("productTypeId", productTypeId);
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // POSTs the JSON body with the login token, tagged with this activity.
        OkGo.<BaseResponse<AddShopingBean>>post("https://test.shop.example//cy/mobile/front/cart/save")
                .tag(this)
                .upRequestBody(requestBody)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<AddShopingBean>>(ProductDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddShopingBean>> response) {
                        ToastUtils.show("加入购物车成功");
                        // After a successful add, setQueryShopping(false) is stored before any
                        // event is posted.
                        SharedPreferencesUtils.setQueryShopping(false);
                        // A positive shoppNumber skips the event; otherwise MainEvent(0, counts)
                        // carries the cart count from the response.
                        if (shoppNumber > 0) {
                            return;
                        }
                        EventBus.getDefault().post(new MainEvent(0, response.body().getData().getCounts()));
                    }

                    @Override
                    public void onError(Response<BaseResponse<AddShopingBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, it follows the same rule as the title back button:
        // ProductDetaEvent(0) only for a positive shoppNumber.
        super.onBackPressed();
        if (shoppNumber <= 0) {
            removeActivity();
            return;
        }
        EventBus.getDefault().post(new ProductDetaEvent(0));
        removeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in init so no more events reach this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Leaves shoppNumber at its default 0, so leaving posts nothing and adding to the cart posts
     * MainEvent.
     */
    public static void open(Context context, String shoppId) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("shoppId", shoppId);
        context.startActivity(intent);
    }

    /**
     * A positive shoppNumber reverses that: leaving posts ProductDetaEvent(0) and the cart event
     * is skipped.
     */
    public static void open(Context context, String shoppId, int shoppNumber) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("shoppId", shoppId);
        intent.putExtra("shoppNumber", shoppNumber);
        context.startActivity(intent);
    }
}
