/*
 * Shows the saved evaluation of one order as read-only. The caller passes an order number through
 * open(), and init reads it back. init first builds a star list adapter with editing turned off
 * and hides the submit button. It then fetches the appraisal for that order, sending the buyer
 * identity and the login token. On success it fills the star list and the remark box, stops
 * keyboard input and shows the remark length against the 100-character limit.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.StarsListAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.StarsDataListBean;
import com.jl.shoppingmall.bean.StarsListBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价
 */
public class EvaluateDataListActivity extends BaseActivity{

    @BindView(R.id.title)
    View title;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.et_autograph)
    EditText et_autograph;

    @BindView(R.id.tv_count_limit)
    TextView tv_count_limit;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.ev_title)
    TextView ev_title;

    //星星列表数据
    private List<StarsListBean> starsListBeans;

    private List<Map<String, String>> mapList;

    //星星列表适配器
    private StarsListAdapter listAdapter;

    //限制文本的个数
    private int countLimit = 100;

    //订单号
    private String orderNo;

    //对是星星的子项进行数据的操作
    private Map<String, String> stringMap;

    /**
     * Puts the order number under the "orderNo" key, which is the same key init reads, so the two
     * strings must stay in step.
     */
    public static void open(Context context, String orderNo){
        Intent intent = new Intent(context, EvaluateDataListActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_evaluate;
    }

    /**
     * The order matters here: initRecyclerView creates starsListBeans and listAdapter, and the
     * request callback in getSeeDataList uses both of them.
     */
    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "评价", true);
        orderNo = getIntent().getStringExtra("orderNo");
        ev_title.setText("订单详情");
        initRecyclerView();
        //获取评价详情
        getSeeDataList();
    }

    /**
     * Sends the request only when the network is available. When it is not, the method returns and
     * the list stays empty without any message. The DialogCallback is built with this activity.
     */
    private void getSeeDataList(){
        if (NetworkUtils.isAvailable()) {
            ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get("https://test.mall-api.example//cy/mobile/front/orderAppraise/findByOrderNo")
                    .params("orderNo", orderNo, new boolean[0]))
                    .params("identity", SharedPreferencesUtils.getBuyertyp(), new boolean[0]))
                    .headers("Authorization", SharedPreferencesUtils.getAppLoginToken()))
                    .execute(new DialogCallback<BaseResponse<StarsDataListBean>>(EvaluateDataListActivity.this) {
                        @Override
                        public void onSuccess(Response<BaseResponse<StarsDataListBean>> response) {
                            // A missing body or missing data leaves the list and remark box as
                            // they were.
                            if (response.body() != null) {
                                if (null != response.body().getData()){
                                    //清空列表数据
                                    starsListBeans.clear();
                                    if (null != response.body().getData().getStarRatingList()){
                                        starsListBeans.addAll(response.body().getData().getStarRatingList());
                                    }
                                    // A null or empty remark is shown as an empty string.
                                    et_autograph.setText(TextUtils.isEmpty(response.body().getData().getRemarks()) ? "": response.body().getData().getRemarks());
                                    // Removing the key listener keeps the text visible but blocks
                                    // typing, so the remark is view-only.
                                    et_autograph.setKeyListener(null);
                                    // Shows the current length over the limit; a 12-character
                                    // remark gives "12/100".
                                    tv_count_limit.setText(et_autograph.getText().toString().length() + "/" + countLimit);
                                    //填充星星列表数据
                                    listAdapter.setDataList(starsListBeans);
                                }
                            }
                        }
                        @Override
                        public void onError(Response<BaseResponse<StarsDataListBean>> response) {
                            // Runs the base callback's error handling first, then the shared
                            // response-code handling.
                            super.onError(response);
                            ResponseCodeUtils.handleError(response);
                        }
                    });
        } else {
            return;
        }
    }

    /**
     * Sets up the list in read-only mode: the adapter is told not to allow editing and the submit
     * button is hidden, because this screen only shows an evaluation.
     */
    private void initRecyclerView() {
        //实例化list集合
        starsListBeans = new ArrayList<>();
        //实例化map
        stringMap = new HashMap<>();
        //实例化mapList
        mapList = new ArrayList<>();
        //实例化星星列表适配器
        listAdapter = new StarsListAdapter();
        //不可编辑
        listAdapter.setEdit(false);
        submit.setVisibility(View.GONE);
        //填充星星列表数据
        listAdapter.setDataList(starsListBeans);
        // The adapter starts with the empty list, so no rows appear until the response arrives.
        recycler_view.setAdapter(listAdapter);
        LinearLayoutManager managerMember = new LinearLayoutManager(this);
        //竖直方向
        managerMember.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recycler_view.setLayoutManager(managerMember);
        // The list takes no focus and has nested scrolling turned off, so it does not run its own
        // nested scroll with a scrolling parent.
        recycler_view.setFocusable(false);
        recycler_view.setNestedScrollingEnabled(false);
    }

}
