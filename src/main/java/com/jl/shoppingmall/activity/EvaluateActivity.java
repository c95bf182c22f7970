/*
 * Rating screen for a completed order. init reads the order number from the intent and builds the
 * list of rating items. It then fetches the items from the server and shows them in an editable
 * star list; star changes reported by the adapter are written back into the same list. Submit
 * checks that every item has a non-zero rating and that the remark text is not empty. It then
 * posts the order number, per-item ratings, remarks and buyer identity as one JSON body. On
 * response code 200 it posts an EvaluateEvent and closes the screen. starsListBeans is shared by
 * the adapter, the fetch callback, the click listener and the submit step, so initRecyclerView
 * must create it before anything else uses it.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.StarsListAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.StarsListBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.EvaluateEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.et_autograph)
    EditText et_autograph;
    @BindView(R.id.tv_count_limit)
    TextView tv_count_limit;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.ev_title)
    TextView ev_title;
    private StarsListAdapter listAdapter;
    /**
     * A single instance for the whole screen. The fetch callback replaces its contents in place
     * and the star listener edits its items, so all users keep seeing the same list.
     */
    private List<StarsListBean> starsListBeans;
    /**
     * Rebuilt on each submit: one single-entry map per item, mapping the item id to its star
     * count.
     */
    private List<Map<String, String>> mapList;
    private Map<String,String> stringMap;
    private String orderNo;
    /**
     * Used only as the denominator of the character counter; this class does not limit the input
     * length itself.
     */
    private int countLimit = 100;

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "评价", true);
        // Null if the screen was started without the extra; the value is sent unchanged in the
        // submit body.
        orderNo = getIntent().getStringExtra("orderNo");
        ev_title.setText("订单已完成");
        // Must come before getDataList, because it creates the list and the adapter that the fetch
        // callback fills.
        initRecyclerView();
        getDataList();

    }

    //获取评价项列表
    private void getDataList() {
        // Offline, nothing is fetched and the list stays empty. A later submit then sends an empty
        // rating list, with only the remark check applied.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        String login_token = SharedPreferencesUtils.getAppLoginToken();
        // The buyer type is turned into a String for the query parameter. The submit body sends
        // the raw value instead.
        String buyertyp = SharedPreferencesUtils.getBuyertyp() + "";

        GetRequest getRequest = OkGo.get("https://test.shopping.example//cy/mobile/front/orderAppraise/list/all")
                .params("identity", buyertyp)
                .headers("Authorization", login_token);
        getRequest.execute(new DialogCallback<BaseResponse<List<StarsListBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<StarsListBean>>> response) {
                // A response with no body or no data leaves the current list as it is.
                if (response.body() != null &&
                        response.body().getData() != null) {
                    // clear and addAll keep the same list instance, which the adapter and the star
                    // listener already hold.
                    starsListBeans.clear();
                    List<StarsListBean> validList = response.body().getData();
                    starsListBeans.addAll(validList);
                    listAdapter.setDataList(starsListBeans);
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<StarsListBean>>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
            }
        });
    }

    private void initRecyclerView() {
        starsListBeans = new ArrayList<>();
        listAdapter = new StarsListAdapter();
        listAdapter.setEdit(true);
        listAdapter.setDataList(starsListBeans);
        recycler_view.setAdapter(listAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setFocusable(false);
        // With focus and nested scrolling turned off, the list moves with its scrolling parent and
        // does not scroll on its own.
        recycler_view.setNestedScrollingEnabled(false);
        // The adapter reports a Bundle holding position and ratingCount, both defaulting to 0. For
        // example, position 2 and ratingCount 4 set item 2's starsNum to "4". A missing position
        // updates item 0.
        listAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                Bundle bundle = ((Bundle) object);
                int position = bundle.getInt("position",0);
                int ratingCount = bundle.getInt("ratingCount", 0);
                StarsListBean starsListBean = starsListBeans.get(position);
                starsListBean.setStarsNum(String.valueOf(ratingCount));
                // The whole list is handed back to the adapter so that the changed star count is
                // redrawn.
                listAdapter.setDataList(starsListBeans);
            }
        });

        // Starts at "0/100" before any text is typed.
        tv_count_limit.setText("0/" + countLimit);

        et_autograph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the full text after every edit; typing "good" shows "4/100". length
                // counts UTF-16 units, so some emoji count as 2.
                String contest = et_autograph.getText().toString();
                tv_count_limit.setText(contest.length() + "/" + countLimit);
            }
        });
    }

    @OnClick({ R.id.submit})
    public void onViewClick(View view) {
        // Taps that isFastClick reports as too close together are ignored, which stops a double
        // submit.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.submit:
                postEvaluateDate();
                break;
        }
    }

    private void postEvaluateDate() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        String login_token = SharedPreferencesUtils.getAppLoginToken();
        String evaluateCountent = et_autograph.getText().toString();

        mapList = new ArrayList<>();
        // The first item still at "0" stars shows a toast and stops, and nothing is sent. Items
        // rated A=5 and B=3 give [{A:"5"},{B:"3"}].
        for (int i = 0; starsListBeans!=null && i < starsListBeans.size();i++){
            if (starsListBeans.get(i).getStarsNum().equals("0")){
               ToastUtils.show("有未评分条目！");
               return;
            }
            stringMap = new HashMap<>();
            stringMap.put(starsListBeans.get(i).getId(),starsListBeans.get(i).getStarsNum());
            mapList.add(stringMap);
        }
        // The remark is checked only after the ratings, so the unrated-item message takes priority
        // over the empty-text message.
        if (TextUtils.isEmpty(evaluateCountent)){
            ToastUtils.show("请输入评价内容！");
            return;
        }
        Map<String, Object> caAuthenticationMap = new HashMap<>();
        caAuthenticationMap.put("orderNo",orderNo);
        caAuthenticationMap.put("starRatingMap",mapList);
        caAuthenticationMap.put("remarks",evaluateCountent);
        caAuthenticationMap.put("identity",SharedPreferencesUtils.getBuyertyp());
        // org.json wraps the list as a JSON array of objects, giving for example
        // {"orderNo":...,"starRatingMap":[{"A":"5"}],"remarks":...,"identity":...}.
        JSONObject caAuthenticationObject = new JSONObject(caAuthenticationMap);
        // The data is sent as a raw JSON body, not as form parameters.
        RequestBody weighRecordBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(caAuthenticationObject));
        // Tagging with the activity lets OkGo cancel this request by tag.
        PostRequest<BaseResponse<Void>> postRequest = OkGo.<BaseResponse<Void>>post("https://test.shopping.example//cy/mobile/front/orderAppraise/save")
                .tag(this)
                .headers("Authorization", login_token)
                .upRequestBody(weighRecordBody);
        postRequest.execute(new DialogCallback<BaseResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<Void>> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Only code 200 fires the EvaluateEvent and closes the screen; the message toast
                    // is shown for any parsed body, so a rejected submission stays open for a retry.
                    if (code == 200) {
                        EventBus.getDefault().post(new EvaluateEvent(0));
                    }
                    // A missing or empty message shows an empty toast, for failing codes as well
                    // as for 200.
                    ToastUtils.show(TextUtils.isEmpty(response.body().getMsg()) ?
                            "" : response.body().getMsg());
                    if (code == 200) {
                        removeActivity();
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponse<Void>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_evaluate;
    }

    /**
     * The only entry point shown that sets the orderNo extra which init reads.
     */
    public static void open(Context context, String orderNo) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("orderNo",orderNo);
        context.startActivity(intent);
    }

}
