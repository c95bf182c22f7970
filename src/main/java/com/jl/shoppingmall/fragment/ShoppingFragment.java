/*
 * Shows the shopping cart: it fetches every cart line in one page, prices each line by tier, and
 * lets the user change quantities, delete lines, empty the cart and check out the selected lines.
 * getShopping loads the reply into shoppingBeans, which is also the list handed to the adapter.
 * setAllAmount then selects every purchasable line and writes the total into amount and
 * m_tvAmount. Adapter clicks and ShoppingEditEvent both end in requestAddData, which posts a
 * signed quantity change, patches the local row and re-sums through setAmount. EventBus
 * registration lasts from initData to onDestroyView, and initRecyclerView must run before any
 * fetch because it creates the list and the adapter.
 */
package com.jl.shoppingmall.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.ProductDetailsActivity;
import com.jl.shoppingmall.activity.ShoppingOrderActivity;
import com.jl.shoppingmall.adapter.FragmentShoppingAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.AddShopingBean;
import com.jl.shoppingmall.bean.FragmentShoppingBean;
import com.jl.shoppingmall.bean.ShoppingBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.ShoppingEditDialog;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.ProductDetaEvent;
import com.jl.shoppingmall.event.ShoppingEditEvent;
import com.jl.shoppingmall.utils.DoubleOperationUtils;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.ShoppingComparator;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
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

public class ShoppingFragment extends BaseFragment{

    /**
     * These codes are compared against the "iBtnType" key of the Bundle the adapter passes to
     * DoClick; a missing key is read as ADAPTER_BTN_ADD.
     */
    public static int ADAPTER_BTN_ADD = 1;//商品的加按钮
    public static int ADAPTER_BTN_SUB = -1;//商品减按钮
    public static int ADAPTER_BTN_SELECT = 3;//商品的选择按钮
    public static int ADAPTEP_BTN_INPUT = 4;//商品的输入框
    public static int ADAPTEP_BTN_DELETE = 5;//商品的删除按钮
    public static int ADAPTEP_BTN_DATE = 6;//跳转商品详情
    @BindView(R.id.cb_select) CheckBox m_cbSelect;//全选按钮
    @BindView(R.id.tv_amount) TextView m_tvAmount;//商品结算金额
    @BindView(R.id.relativeLayout) RelativeLayout relativeLayout;//购物车区域整体布局
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;//下拉刷新区域
    @BindView(R.id.recycler_view) RecyclerView recyclerView;//列表
    @BindView(R.id.title) View title;
    @BindView(R.id.network) View network;
    @BindView(R.id.empty_view) View empty_view;
    /**
     * The request always asks for page 1 with a page size of 1000, so the whole cart arrives in
     * one reply and load-more stays disabled.
     */
    private int page = 1;
    private int productNum = 1000;
    /**
     * Cleared and refilled in place on each fetch, then passed back through setDataList so the
     * adapter redraws.
     */
    private List<ShoppingBean> shoppingBeans;
    private FragmentShoppingAdapter shoppingAdapter;
    /**
     * Rebuilt from the selected rows, in list order, on every checkout tap, then handed to
     * ShoppingOrderActivity.
     */
    List<ShoppingBean> selectList = new ArrayList<>();
    /**
     * Minimum order value, taken from getPrice() of the first returned line; checkout needs amount
     * to be at least this.
     */
    private double price;
    /**
     * Total of the selected lines. The select-all listener, setAllAmount and setAmount write it,
     * and checkout reads it.
     */
    private double amount;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroyView, so the three @Subscribe handlers receive events
        // only while the view exists.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitle(mContentView, "购物车", "", "清空");
        // Creates shoppingBeans and the adapter; getShopping and the select-all listener below
        // both need them to exist.
        initRecyclerView();
        initRefre();
        m_cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed() filters out the setChecked calls made by setAllAmount and setAmount,
                // so only a real user tap reruns this loop.
                if (compoundButton != null && compoundButton.isPressed()) {
                    // Every row is unselected first; only rows that are shown, not soon-shown and
                    // not new take the new state. setAmount then sums them by tier.
                    for (int i=0;i<shoppingAdapter.getListData().size();i++){
                        shoppingAdapter.getListData().get(i).setSelect(false);
                        if(shoppingAdapter.getListData().get(i).getProduct().isIsShow()&&!shoppingAdapter.getListData().get(i).getProduct().isIsSoonShow()&&!shoppingAdapter.getListData().get(i).getProduct().isIsNew()){
                            shoppingAdapter.getListData().get(i).setSelect(b);
                        }
                    }
                    m_cbSelect.setText(b?"全不选":"全选");
                    shoppingAdapter.notifyDataSetChanged();
                    setAmount();
                }
            }
        });
    }

    private void initRefre() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh fetches the whole cart again; load-more is off because one page
                // already holds everything.
                getShopping();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        // Only type 0 triggers a fetch, and only while this fragment reports itself visible; other
        // types are ignored.
        switch (event.getType()) {
            case 0:
                if(getUserVisibleHint()){
                    getShopping();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductDetaEvent(ProductDetaEvent event) {
        switch (event.getType()) {
            case 0:
                // Works like the login handler, but also skips the fetch while the cart-query flag
                // is raised.
                if(getUserVisibleHint()&&!SharedPreferencesUtils.isQueryShopping()){
                    getShopping();
                }
                break;
        }
    }

    @Override
    protected void update() {
        super.update();
        // The flag is raised by getShopping before its request goes out.
        if (!SharedPreferencesUtils.isQueryShopping()){//判断是当前是否正在请求购物车
            getShopping();
        }

    }

    /**
     * Posts the buyer identity to the empty endpoint. On success it clears the local list and
     * total without fetching again. It does nothing when offline.
     */
    private void initEmptyCart(){
        if (!NetworkUtils.isAvailable()){//无网络时不请求
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());//采购人标识
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        OkGo.<BaseResponse<Void>>post("https://shop.example//cy/mobile/front/cart/empty").tag(this)
                .upRequestBody(requestBody)
                .headers("Authorization",SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<Void>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Void>> response) {
                          // Clears the shared list in place and hands it back so the adapter shows
                          // no rows.
                          shoppingBeans.clear();
                          shoppingAdapter.setDataList(shoppingBeans);
                          empty_view.setVisibility(View.VISIBLE);
                          m_tvAmount.setText(String.valueOf(0));
                    }
                    @Override
                    public void onError(Response<BaseResponse<Void>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 获取购物车列表数据
     */
    private void getShopping(){
        // When offline, the cart area is swapped for the network view; tv_no_network retries
        // through onViewClick.
        if (!NetworkUtils.isAvailable()){//无网络时显示网络错误部分
            network.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
            return;
        }
        network.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        // Hidden up front; only the empty-result branch shows it again.
        empty_view.setVisibility(View.GONE);
        // Raised before the request so that update() and the ProductDetaEvent handler skip
        // overlapping fetches.
        SharedPreferencesUtils.setQueryShopping(true);
        OkGo.<BaseResponse<FragmentShoppingBean>>get("https://shop.example//cy/mobile/front/cart/page/all").tag(this)
                .params("page",page)//页数
                .params("pageSize",productNum)//条数
                .params("identity",SharedPreferencesUtils.getBuyertyp())//采购人标识
                .headers("Authorization",SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<FragmentShoppingBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<FragmentShoppingBean>> response) {
                        // Null or empty content takes the else branch, which clears the list and
                        // resets the total to "0".
                        if (response.body().getData().getContent()!=null&&response.body().getData().getContent().size()>0){
                              shoppingBeans.clear();
                              shoppingBeans.addAll(response.body().getData().getContent());
                              price = response.body().getData().getContent().get(0).getPrice();
                              // setAllAmount runs before sorting. The selection, optional and
                              // actualPrice values it sets stay on each bean, so they move with
                              // the beans through Collections.sort.
                              setAllAmount();
                              Collections.sort(shoppingBeans,new ShoppingComparator());
                              shoppingAdapter.setDataList(shoppingBeans);
                        }else {
                            shoppingBeans.clear();
                            shoppingAdapter.setDataList(shoppingBeans);
                            m_tvAmount.setText("0");
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        // Ends both the refresh and load-more animations; true marks success here,
                        // and the error path passes false.
                        if (refreshLayout!=null){
                            refreshLayout.finishLoadMore(true);
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<FragmentShoppingBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                        if (refreshLayout!=null){
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * 该方法为请求购物车列表后，设置所有列表总金额，循环请求过来的列表，是否在阶梯价中，是两个价格；
     * 1.满足阶梯的金额根据阶梯价格；
     * 不满足，根据当前金额算总价
     */
    private void setAllAmount(){
        double a=0.00;
        // Each line is first reset to unselected and not optional. Only purchasable lines (shown,
        // not soon-shown, not new) are switched back on at the end of the iteration.
        for (int i=0;shoppingBeans!=null&&i<shoppingBeans.size();i++){
            shoppingBeans.get(i).setSelect(false);
            shoppingBeans.get(i).setOptional(false);
            boolean b=false;
            List<ShoppingBean.ProductBean.ProductTieredPricesBean> productTieredPrices = shoppingBeans.get(i).getProduct().getProductTieredPrices();
            if (productTieredPrices!=null&&productTieredPrices.size()>0){
                // A tier matches when startNum <= productNum <= endNum, with both ends inclusive.
                // For example, tiers 1–9 at 5.0 and 10–99 at 4.5 with productNum 12 set
                // actualPrice to 4.5 and add 54.0 to the total.
                for (int j=0;j<productTieredPrices.size();j++){
                    if (shoppingBeans.get(i).getProductNum()>=productTieredPrices.get(j).getStartNum()&&shoppingBeans.get(i).getProductNum()<=productTieredPrices.get(j).getEndNum()){
                        // Unpurchasable lines still receive an actualPrice but add nothing to the
                        // total.
                        if(shoppingBeans.get(i).getProduct().isIsShow()&&!shoppingBeans.get(i).getProduct().isIsSoonShow()&&!shoppingBeans.get(i).getProduct().isIsNew()) {
                            a = DoubleOperationUtils.add(DoubleOperationUtils.mul(productTieredPrices.get(j).getTieredPrice(), shoppingBeans.get(i).getProductNum()), a);
                        }
                        shoppingBeans.get(i).setActualPrice(productTieredPrices.get(j).getTieredPrice());
                        b=true;
                    }
                }
            }
            // When no tier matched, or there are no tiers, actualPrice falls back to sellingPrice;
            // for example, 3 x 8.0 adds 24.0.
            if (!b){
                shoppingBeans.get(i).setActualPrice(shoppingBeans.get(i).getSellingPrice());
                if(shoppingBeans.get(i).getProduct().isIsShow()&&!shoppingBeans.get(i).getProduct().isIsSoonShow()&&!shoppingBeans.get(i).getProduct().isIsNew()){
                    a = DoubleOperationUtils.add(DoubleOperationUtils.mul(shoppingBeans.get(i).getSellingPrice(),shoppingBeans.get(i).getProductNum()),a);
                }
            }
            // The optional flag marks the lines that decide the select-all state; setAmount
            // ignores unselected lines that are not optional.
            if(shoppingBeans.get(i).getProduct().isIsShow()&&!shoppingBeans.get(i).getProduct().isIsSoonShow()&&!shoppingBeans.get(i).getProduct().isIsNew()){
                shoppingBeans.get(i).setSelect(true);
                shoppingBeans.get(i).setOptional(true);
            }
        }
        m_cbSelect.setText("全不选");
        // Because of the isPressed guard, this setChecked does not rerun the select-all loop.
        m_cbSelect.setChecked(true);
        amount = a;
        m_tvAmount.setText(String.valueOf(a));
    }

    private void initRecyclerView(){
        shoppingBeans = new ArrayList<>();
        shoppingAdapter = new FragmentShoppingAdapter();
        shoppingAdapter.setDataList(shoppingBeans);
        recyclerView.setAdapter(shoppingAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        shoppingAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object obj) {
                // The Bundle carries iPosition, iBtnType and number. Missing keys default to 0,
                // ADAPTER_BTN_ADD and 0, and the position indexes the adapter's current list.
                Bundle b = (Bundle) obj;
                int position = b.getInt("iPosition", 0);
                ShoppingBean bean = shoppingAdapter.getListData().get(position);
                int iBtnType = b.getInt("iBtnType", ADAPTER_BTN_ADD);
                int number = b.getInt("number", 0);
                // Selection taps skip the fast-click check and only re-sum. Every other button
                // returns early when isFastClick() reports a rapid repeat.
                if(iBtnType==ADAPTER_BTN_SELECT){
                    setAmount();
                }else {
                    if (isFastClick()) {
                        return;
                    }
                    if (iBtnType == ADAPTER_BTN_ADD) {//+
                        // Adds one only while the count is below limitNum; with limitNum 5 and 5
                        // already in the cart, it shows the limit toast instead.
                        if(bean.getProductNum() < bean.getProduct().getLimitNum()){
                            requestAddData(bean.getProduct().getId(),String.valueOf(1),position,bean.getProductTypeId());
                        }else {
                            ToastUtils.show("当前商品限购"+bean.getProduct().getLimitNum()+"件");
                        }
                    }else if(iBtnType == ADAPTER_BTN_SUB){//-
                        // A minNum of 0 is treated as 1. At or below the minimum, minus first asks
                        // for confirmation and then sends "-1"; for example, minNum 3 with 3 in
                        // the cart opens the dialog.
                        int minNum = bean.getProduct().getMinNum()==0 ? 1 : bean.getProduct().getMinNum();
                        if(bean.getProductNum() <= minNum){
                            showDialog(bean.getProduct().getId(),position,"-1",bean.getProductTypeId());
                        }else {
                            requestAddData(bean.getProduct().getId(),"-1",position,bean.getProductTypeId());
                        }
                    }else if(iBtnType==ADAPTEP_BTN_DELETE){//删除
                        // Delete sends the negated number, so "4" becomes "-4". If number equals
                        // the row's count, requestAddData brings the count to 0 and removes the
                        // row.
                        showDialog(bean.getProduct().getId(),position,"-"+number,bean.getProductTypeId());
                    }else if(iBtnType==ADAPTEP_BTN_INPUT){//手动输入
                        // The dialog gets the current number along with the min and limit bounds;
                        // setExti then raises the keyboard.
                        ShoppingEditDialog.newInstance(String.valueOf(number),bean.getProduct().getId(),position,bean.getProductTypeId(),bean.getProduct().getMinNum(),bean.getProduct().getLimitNum()).show(getFragmentManager());
                        setExti();
                    }
                    else if(iBtnType==ADAPTEP_BTN_DATE){//跳转商品详情
                        ProductDetailsActivity.open(getActivity(),bean.getProduct().getId(), 1001);
                    }
                }
            }
        });
    }

    /**
     * 设置延时键盘弹出
     */
    private void setExti(){
        // Waits 220 ms so the dialog is on screen before the soft keyboard is toggled; the task
        // runs on the Timer's own thread.
        final InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 220);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleShoppingEvent(ShoppingEditEvent event) {
        // Type 0 asks to delete the given number of units. Type 1 sends the number directly as a
        // quantity change. Other types are ignored.
        switch (event.getType()) {
            case 0:
                showDialog(event.getShoppId(),event.getPosition(),"-"+event.getNumber(),event.getProductTypeId());
                break;
            case 1:
                requestAddData(event.getShoppId(),String.valueOf(event.getNumber()),event.getPosition(),event.getProductTypeId());
                break;
        }
    }

    /**
     * 删除商品的弹框
     */
    private void showDialog(String ids,int position,String numb,String productTypeId){
        // The caller has already built the signed count; only a confirming tap (onButton true)
        // sends it.
        TipsDialog tipsDialog = TipsDialog.newInstance("删除商品","提示");
        tipsDialog.onClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void onClick(boolean onButton) {
                if(onButton){
                    requestAddData(ids,numb,position,productTypeId);
                }
            }
        });
        tipsDialog.show(getFragmentManager());
    }

    /**
     * 清空购物车
     */
    private void emptyCartDialog(){
        // Confirming here calls initEmptyCart; cancelling leaves the cart untouched.
        TipsDialog tipsDialog = TipsDialog.newInstance("是否清空购物车","提示");
        tipsDialog.onClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void onClick(boolean onButton) {
                if(onButton){
                    initEmptyCart();
                }
            }
        });
        tipsDialog.show(getFragmentManager());
    }

    /**
     * Posts a signed quantity change for one line, then applies the same change locally at
     * position instead of fetching the cart again.
     */
    private void requestAddData(String productId, String productNum, int position, String productTypeId) {
        if (!NetworkUtils.isAvailable()){//无网络时不请求
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);//产品id
            jsonObject.put("productNum", productNum);//产品数量 + 1 -1
            jsonObject.put("productTypeId",productTypeId);
            jsonObject.put("identity", SharedPreferencesUtils.getBuyertyp());//采购人标识
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject));
        OkGo.<BaseResponse<AddShopingBean>>post("https://shop.example//cy/mobile/front/cart/save").tag(this)
                .upRequestBody(requestBody)
                .headers("Authorization",SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<AddShopingBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddShopingBean>> response) {
                            // The change is parsed back from the string that was sent; for
                            // example, a current 2 with "-1" gives 1. A result of exactly 0
                            // removes the row, which shifts every later position down by one.
                            int productNums = Integer.parseInt(TextUtils.isEmpty(productNum)?"0":productNum);
                            shoppingAdapter.getListData().get(position).setProductNum(shoppingAdapter.getListData().get(position).getProductNum()+productNums);
                            if (shoppingAdapter.getListData().get(position).getProductNum()==0){
                                shoppingAdapter.getListData().remove(position);
                            }
                            // Re-sums before notifyDataSetChanged so the total and the select-all
                            // box match the updated rows.
                            setAmount();
                            shoppingAdapter.notifyDataSetChanged();
                            // Shows the empty view once the last row has been removed.
                            if (shoppingAdapter.getListData().size()<=0){
                                empty_view.setVisibility(View.VISIBLE);
                            }
                    }
                    @Override
                    public void onError(Response<BaseResponse<AddShopingBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * 设置选中商品金额以及全选按钮选择状态
     */
    private void setAmount(){
        double aa=0.00;
        // Starts true and flips to false as soon as an optional line is unselected, so
        // unpurchasable lines never block select-all.
        boolean cbSelect = true;
        for (int i=0;i<shoppingAdapter.getListData().size();i++){
            boolean select = shoppingAdapter.getListData().get(i).isSelect();
            boolean b=false;
            List<ShoppingBean.ProductBean.ProductTieredPricesBean> productTieredPrices = shoppingAdapter.getListData().get(i).getProduct().getProductTieredPrices();
            if (productTieredPrices!=null&&productTieredPrices.size()>0){
                // Uses the same inclusive tier match as setAllAmount, but only selected lines add
                // to the sum and get a new actualPrice; for example, a selected 10 x 4.5 tier adds
                // 45.0.
                for (int j=0;j<productTieredPrices.size();j++){
                    if (shoppingAdapter.getListData().get(i).getProductNum()>=productTieredPrices.get(j).getStartNum()&&shoppingAdapter.getListData().get(i).getProductNum()<=productTieredPrices.get(j).getEndNum()){
                        if(select){
                            aa = DoubleOperationUtils.add(DoubleOperationUtils.mul(productTieredPrices.get(j).getTieredPrice(),shoppingAdapter.getListData().get(i).getProductNum()),aa);
                            shoppingBeans.get(i).setActualPrice(productTieredPrices.get(j).getTieredPrice());
                        }
                        b=true;
                    }
                }
            }
            // A selected line with no matching tier is priced by sellingPrice.
            if (!b&&select){
                aa = DoubleOperationUtils.add(DoubleOperationUtils.mul(shoppingAdapter.getListData().get(i).getSellingPrice(),shoppingAdapter.getListData().get(i).getProductNum()),aa);
                shoppingBeans.get(i).setActualPrice(shoppingAdapter.getListData().get(i).getSellingPrice());
            }
            if(!select&&shoppingAdapter.getListData().get(i).isOptional()){
                cbSelect =false;
            }
        }
        amount = aa;
        m_tvAmount.setText(String.valueOf(aa));
        m_cbSelect.setText(cbSelect?"全不选":"全选");
        // The isPressed guard keeps this setChecked from triggering the select-all listener.
        m_cbSelect.setChecked(cbSelect);
    }

    @OnClick({R.id.tv_title_right,R.id.tv_commit,R.id.tv_no_network})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_right:
                // The visibility of empty_view serves as the test for whether the cart is empty.
                if(empty_view.getVisibility()!=View.VISIBLE) {
                    emptyCartDialog();
                }else {
                    ToastUtils.show("暂无商品哦，无法清空！");
                }
                break;
            case R.id.tv_commit:
                selectList.clear();
                for (int i=0;i<shoppingAdapter.getListData().size();i++){
                    if (shoppingAdapter.getListData().get(i).isSelect()){
                        selectList.add(shoppingAdapter.getListData().get(i));
                    }
                }
                if (selectList!=null&&selectList.size()>0){
                    // The selected total must reach price. With price 100 and amount 80, the toast
                    // reports the 100 minimum and checkout does not open.
                    if(price<=amount){
                        ShoppingOrderActivity.oper(getContext(),selectList);
                    }else {
                        ToastUtils.show("商品金额满足"+price+"元起购");
                    }
                }else {
                    ToastUtils.show("请选择您要购买的商品!");
                }
                break;
            case R.id.tv_no_network:
                // Retry from the no-network view runs the same fetch, which checks the network
                // again.
                getShopping();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in initData, so events no longer reach this fragment once its
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {
        // Gives the title view a top margin for the status bar and makes the status bar
        // transparent.
        ImmersionBar.with(this).titleBarMarginTop(title).transparentStatusBar().init();
    }
}
