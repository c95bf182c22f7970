/*
 * Runs a product search screen that loads matching products one page at a time and appends each
 * page to the single contentBeans list. The query comes from the shoppingName extra set by open(),
 * or from the edit box when the search icon is tapped. A vertical-list adapter and a two-column
 * grid adapter both read that same list, and the checkbox switches which one the RecyclerView
 * uses. The page counter goes back to 1 whenever the list is cleared and moves up after each
 * successful response. Item clicks open details, add the product to the cart, or explain why it
 * can't be bought.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.Interface.OnItemClickListener;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.SearchShoppingAdapter;
import com.jl.shoppingmall.adapter.SearchShoppingGridAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.AddShopingBean;
import com.jl.shoppingmall.bean.FragmentProductBean;
import com.jl.shoppingmall.bean.ShoppingDetaBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.event.MainEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.SpacesItemDecoration;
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
import org.json.JSONException;
import org.json.JSONObject;

public class SearchShoppinActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.search)
    View search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent with each request. It is set back to 1 together with clearing
     * contentBeans, and goes up after every successful response, even when that page was empty.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView shoppRecyclerView;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.mTab5)
    CheckBox checkBox;
    /**
     * True while the list layout is shown and false for the grid; onSuccess reads it to pick which
     * adapter receives the grown list. It starts true to match initRecycler, which installs the
     * list adapter first.
     */
    private boolean isSiwsh = true;
    /**
     * The one list both adapters are given through setDataList. Results are appended here, so
     * clearing it empties whichever adapter is showing.
     */
    private List<ShoppingDetaBean> contentBeans;
    private SearchShoppingGridAdapter gridAdapter;
    private SearchShoppingAdapter shoppingAdapter;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.view_shopping_search)
    View view_shopping;
    private String shoppingName;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_search_shoppin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBarColor(true, search);
        // Null when the activity is started without the extra. The edit box then shows an empty
        // string, and the first fetch still runs with the null name.
        shoppingName = getIntent().getStringExtra("shoppingName");
        editText.setText(TextUtils.isEmpty(shoppingName) ? "" : shoppingName);
        // Must run before the first fetch, because onSuccess appends to the contentBeans list that
        // initRecycler creates.
        initRecycler();
        initLoadRefresh();
        getSecondLevel(shoppingName);
    }

    @OnClick({R.id.search_image, R.id.search_cancel})
    public void onViewClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.search_image:
                shoppingName = editText.getText().toString();
                if (!TextUtils.isEmpty(shoppingName)) {
                    // For a new keyword, the shared list is emptied and paging restarts at 1, so
                    // results from the previous search are not left ahead of the new ones.
                    if (contentBeans != null) contentBeans.clear();
                    else contentBeans = new ArrayList<>();
                    shoppRecyclerView.getAdapter().notifyDataSetChanged();
                    page = 1;
                    getSecondLevel(shoppingName);
                } else {
                    ToastUtils.show("请输入关键字搜索");
                }
                break;
            case R.id.search_cancel:
                removeActivity();
                break;
        }
    }

    /**
     * recyclerView 初始化
     */
    private void initRecycler() {
        contentBeans = new ArrayList<>();
        //线性布局
        shoppingAdapter = new SearchShoppingAdapter();
        // Routes row and child-view clicks to onItemClick and onItemViewClick below, which index
        // into contentBeans by adapter position.
        shoppingAdapter.setOnItemCliskListener(this);
        shoppingAdapter.setDataList(contentBeans);
        shoppRecyclerView.setAdapter(shoppingAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shoppRecyclerView.setLayoutManager(linearLayoutManager);
        shoppRecyclerView.setNestedScrollingEnabled(false);
        shoppRecyclerView.setFocusable(false);
        //宫格
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked selects the list layout and unchecked the grid. Each adapter is created
                // only if it is missing and is handed the current list, so pages already loaded
                // survive a switch.
                isSiwsh = isChecked;
                if (isChecked) {
                    if (shoppingAdapter != null) {
                        shoppingAdapter.setDataList(contentBeans);
                    } else {
                        shoppingAdapter = new SearchShoppingAdapter();
                        shoppingAdapter.setOnItemCliskListener(SearchShoppinActivity.this);
                        shoppingAdapter.setDataList(contentBeans);
                    }
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    shoppRecyclerView.setLayoutManager(linearLayoutManager);
                    shoppRecyclerView.setAdapter(shoppingAdapter);
                } else {
                    if (gridAdapter != null) {
                        gridAdapter.setDataList(contentBeans);
                    } else {
                        gridAdapter = new SearchShoppingGridAdapter();
                        gridAdapter.setOnItemCliskListener(SearchShoppinActivity.this);
                        gridAdapter.setDataList(contentBeans);
                    }
                    // RecyclerView keeps item decorations across layout-manager changes. Adding
                    // the spacing decoration on every switch to grid would stack its offsets, so
                    // isOne limits it to the first time.
                    if (isOne) {
                        shoppRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
                        isOne = false;
                    }
                    shoppRecyclerView.setLayoutManager(gridLayoutManager);
                    shoppRecyclerView.setAdapter(gridAdapter);
                }
            }
        });
    }

    /**
     * One-shot flag for the grid spacing decoration, cleared after its first use.
     */
    private boolean isOne = true;

    // 刷新加载
    private void initLoadRefresh() {

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current value of page, which the last successful onSuccess already
                // moved past the page it loaded.
                getSecondLevel(shoppingName);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the new-search reset, but keeps the current
                // shoppingName.
                if (contentBeans != null) contentBeans.clear();
                else contentBeans = new ArrayList<>();
                shoppRecyclerView.getAdapter().notifyDataSetChanged();

                page = 1;
                getSecondLevel(shoppingName);
            }

        });
    }

    /**
     * 显示/隐藏
     */
    private void initVisibi(int type) {
        // Each case shows exactly one of the three views: 1 empty, 2 network, 3 results. Any other
        // value changes nothing.
        switch (type) {
            case 1:
                empty_view.setVisibility(View.VISIBLE);
                network.setVisibility(View.GONE);
                view_shopping.setVisibility(View.GONE);
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                network.setVisibility(View.VISIBLE);
                view_shopping.setVisibility(View.GONE);
                break;
            case 3:
                empty_view.setVisibility(View.GONE);
                network.setVisibility(View.GONE);
                view_shopping.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getSecondLevel(String productName) {
        // Without a network, only the network view is shown and no request is made.
        if (!NetworkUtils.isAvailable()) {
            initVisibi(2);
            return;
        }
        OkGo.<BaseResponse<FragmentProductBean>>get("https://test.shop.example//cy/mobile/front/product/page/all")
                .tag(this)
                .params("productName", productName)
                .params("page", page)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<FragmentProductBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<FragmentProductBean>> response) {
                        // A non-empty page shows the results and is appended. A null or empty page
                        // shows the empty view only when it is page 1; a later empty page leaves
                        // the loaded results visible. For example, page 3 with 0 items keeps the
                        // list, and page becomes 4.
                        if (response.body().getData().getContent() != null && response.body().getData().getContent().size() > 0) {
                            initVisibi(3);
                            contentBeans.addAll(response.body().getData().getContent());
                            if (isSiwsh) {
                                if (shoppingAdapter != null) {
                                    shoppingAdapter.setDataList(contentBeans);
                                }
                            } else {
                                if (gridAdapter != null) {
                                    gridAdapter.setDataList(contentBeans);
                                }
                            }
                        } else if (page == 1) {
                            initVisibi(1);
                        }
                        // This runs for empty pages too, so a further load-more asks for the
                        // following page number.
                        page++;
                        // onDestroy and unbind both null refreshLayout, and a response can still
                        // arrive after that.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<FragmentProductBean>> response) {
                        // page is left unchanged on error, so the next load-more asks for the same
                        // page again.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshLayout != null) {
            // Clearing the reference makes late network callbacks skip their finish calls.
            refreshLayout = null;
        }
    }


    public static void open(Context context, String query) {
        // The query becomes the shoppingName extra that init reads.
        Intent intent = new Intent(context, SearchShoppinActivity.class);
        intent.putExtra("shoppingName", query);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // isBinDing shows the unbound dialog itself, so an unbound product never opens its
        // details.
        if (!isBinDing(contentBeans.get(position))) return;
        ProductDetailsActivity.open(SearchShoppinActivity.this, contentBeans.get(position).getId());
    }

    @Override
    public void onItemViewClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_btn://加入购物车
                // Adds the product using its minimum quantity, or 1 when getMinNum is below 1. For
                // example, a minNum of 0 sends 1, and a minNum of 5 sends 5.
                requestAddData(contentBeans.get(position).getId(),
                        contentBeans.get(position).getProductTypeId(),
                        contentBeans.get(position).getMinNum() >= 1 ? contentBeans.get(position).getMinNum() : 1);
                break;
            case R.id.iv_shopp:// 图片
                // Turns the isCanBuy code into a toast or the binding dialog; a code of 0 does
                // nothing here.
                int productStatus = isCanBuy(contentBeans.get(position));
                if (productStatus == 1) {
                    ToastUtils.show("已下架");
                } else if (productStatus == 2) {
                    ToastUtils.show("今日已抢光");
                } else if (productStatus == 3) {
                    ToastUtils.show("已售罄");
                } else if (productStatus == 4) {
                    showUnboundDialog();
                }
                break;
        }
    }

    private void showUnboundDialog() {
        UnboundDialog unboundDialog = UnboundDialog.newInstance(getString(R.string.binging_sall), getString(R.string.binging_confirm));
        // Either button only dismisses the dialog, whatever the confirm value is.
        unboundDialog.onClickListener(new UnboundDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                unboundDialog.dismissAllowingStateLoss();
            }
        });
        unboundDialog.show(getSupportFragmentManager());
    }

    /**
     * 是否可购买
     */
    public int isCanBuy(ShoppingDetaBean detaBean) {
        //绑定判断
        if (!detaBean.isBinding()) return 4;
        // The checks run in order and the first to match wins: binding (4), then isIsShow (1),
        // then isIsSoonShow (2), then isIsNew (3). For example, an unbound product that is also
        // hidden returns 4.
        if (!detaBean.isIsShow()) return 1;//返回1表示下架
        if (detaBean.isIsSoonShow()) return 2;//返回2表示已抢完
        if (detaBean.isIsNew()) return 3;//返回3表示已售罄
        return 0;
    }

    /**
     * 判断是否已绑定
     */
    public boolean isBinDing(ShoppingDetaBean type) {
        //绑定判断
        if (!type.isBinding()) {
            // Shows the dialog as a side effect of returning false, so callers don't show it
            // themselves.
            showUnboundDialog();
            return false;
        } else return true;
    }

    /**
     * 添加到购物车
     */
    private void requestAddData(String productId, String productTypeId, int productNum) {
        // Without a network, this returns silently, with no request and no toast.
        if (!NetworkUtils.isAvailable()) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
            jsonObject.put("productNum", productNum);
            jsonObject.put("productTypeId", productTypeId);
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the JSON object's string form as the request body, with the UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<BaseResponse<AddShopingBean>>post("https://test.shop.example//cy/mobile/front/cart/save")
                .tag(this)
                .upRequestBody(requestBody)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<AddShopingBean>>(SearchShoppinActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddShopingBean>> response) {
                        ToastUtils.show("成功加入购物车");
                        //查询购物车值
                        SharedPreferencesUtils.setQueryShopping(false);
                        // Posts the cart count from the response to EventBus subscribers as a
                        // MainEvent.
                        EventBus.getDefault().post(new MainEvent(0, response.body().getData().getCounts()));
                    }

                    @Override
                    public void onError(Response<BaseResponse<AddShopingBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }
}
