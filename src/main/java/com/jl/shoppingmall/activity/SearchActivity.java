/*
 * Shows the search screen: a flow layout of the user's past keywords, a two-column grid of hot
 * keywords and a text box, where any chosen keyword is saved to the server and then opened in
 * SearchShoppinActivity. init wires things in a set order: the history request goes out first,
 * initView creates mInflater and the tag click listener, and initRecyclerView creates
 * searchAdapter before initRecycDate fills it. Every keyword path (typed, tag or grid item) calls
 * presreSearch, whose success reloads the history through initTabDate. A LoginEvent of type 0 and
 * a confirmed clear-all also reload the history.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.SearchAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.SearchSaveBean;
import com.jl.shoppingmall.bean.SearchSaveListBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    /**
     * 历史记录
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;
    /**
     * Raw history keywords in server order, possibly with repeats; it is only read to check that
     * history exists before a tag click is handled.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * Deduplicated copy of tabList that backs the flow layout, so tag positions must be looked up
     * here rather than in tabList.
     */
    private List<String> newList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Hot keywords, the same list instance handed to searchAdapter, refilled in place by
     * initRecycDate.
     */
    private List<String> recList = new ArrayList<>();
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    private LayoutInflater mInflater;
    private SearchAdapter searchAdapter;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, ll_layout);
        // Must be paired with the unregister in onDestroy so a finished screen no longer receives
        // LoginEvent.
        EventBus.getDefault().register(this);
        //历史记录
        initTabDate();
        //输入框
        initView();
        //推荐搜索
        initRecyclerView();
        //推荐搜索
        initRecycDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent mAuthEvent) {
        // Only type 0 triggers a reload, and a screen that is closing is skipped so no request is
        // made for views that are going away.
        if (mAuthEvent.getType() == 0 && !SearchActivity.this.isFinishing() && !SearchActivity.this.isDestroyed()) {
            initTabDate();
        }
    }

    /****
     * 保存搜索记录
     */
    private void presreSearch(String keyword) {
        // Without a network the keyword is not saved, yet callers still open the result screen.
        if (!NetworkUtils.isAvailable()) return;
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("keyword", keyword);
            // Example body for keyword "shoes": {"keyword":"shoes","identity":<buyer type>}; the
            // same identity value is sent by every request here.
            bodyObject.put("identity", SharedPreferencesUtils.getBuyertyp());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Concatenating with "" turns the JSONObject into its JSON text for the request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyObject + "");
        OkGo.<BaseResponse<SearchSaveBean>>post("https://mall.example//cy/mobile/front/searchHistory/save")
                .tag(this)
                .upRequestBody(requestBody)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<SearchSaveBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SearchSaveBean>> response) {
                        // Reloading after the save makes the new keyword appear in the history
                        // tags when the user comes back.
                        initTabDate();
                    }

                    @Override
                    public void onError(Response<BaseResponse<SearchSaveBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }


    private void initRecycDate() {
        OkGo.<BaseResponse<List<String>>>get("https://mall.example//cy/mobile/front/searchHistory/find/hot")
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<String>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<String>>> response) {
                        // A 200 code with an empty or null list leaves the previous hot keywords
                        // in place; any other code shows the server message.
                        if (response.body().getCode() == 200) {
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                recList.clear();
                                recList.addAll(response.body().getData());
                                // searchAdapter is created in initRecyclerView, which init calls
                                // before this method.
                                searchAdapter.setDataList(recList);
                            }
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<String>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }


    private void initRecyclerView() {
        searchAdapter = new SearchAdapter();
        searchAdapter.setDataList(recList);
        recyclerView.setAdapter(searchAdapter);

        // Two columns, so hot keywords fill the grid left to right in pairs.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        //禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        //不获取焦点
        recyclerView.setFocusable(false);

        searchAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object object) {
                // The keyword is put in the box as well, so coming back shows what was searched.
                editText.setText((String) object);
                //保存搜索记录并打开搜索结果
                presreSearch(object.toString());
                SearchShoppinActivity.open(SearchActivity.this, object.toString());
            }
        });
    }


    /****
     * 加载历史记录
     */
    private void initTabDate() {
        if (!NetworkUtils.isAvailable()) return;
        // Only the first page of up to 30 entries is requested, so at most 30 tags appear before
        // duplicates are removed.
        OkGo.<BaseResponse<SearchSaveListBean>>get("https://mall.example//cy/mobile/front/searchHistory/page/all")
                .tag(this)
                .params("page", 1)
                .params("pageSize", 30)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<SearchSaveListBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SearchSaveListBean>> response) {
                        // The flow layout field can be null by the time the response arrives, in
                        // which case the result is dropped.
                        if (flowLayout == null) return;
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getContent().size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            tabList.clear();
                            for (int i = 0; i < response.body().getData().getContent().size(); i++) {
                                tabList.add(response.body().getData().getContent().get(i).getKeyword());
                            }

                            // distinct keeps the first occurrence and its order: ["a","b","a"]
                            // becomes ["a","b"].
                            newList = tabList.stream().distinct().collect(Collectors.toList());
                            flowLayout.setAdapter(new TagAdapter<String>(newList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // mInflater is set in initView, which runs during init; the
                                    // tag views are only built here, once the history response is
                                    // handled.
                                    TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_flowlayout,
                                            flowLayout, false);
                                    tv.setText(newList.get(position));
                                    return tv;
                                }
                            });
                        } else {
                            // An empty history, including right after a clear-all, hides the whole
                            // tag area.
                            flowLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<SearchSaveListBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    @OnClick({R.id.search_image, R.id.search_cancel, R.id.searchList})
    public void onViewClick(View view) {
        // Rapid repeated taps are dropped before any branch runs, so the dialog or result screen
        // is not opened twice.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_cancel:
                removeActivity();
                break;
            case R.id.searchList:
                TipsDialog dialog = TipsDialog.newInstance("确定清空历史记录？", "提示");
                dialog.onClickListener(new TipsDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            try {
                                // The clear request only runs after the user confirms in the
                                // dialog; exceptions are printed and the dialog result is
                                // otherwise ignored.
                                searchList();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.search_image:
                // A blank box shows a prompt instead of searching; whitespace-only text counts as
                // non-empty and is searched.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    presreSearch(editText.getText().toString());
                    SearchShoppinActivity.open(SearchActivity.this, editText.getText().toString());
                } else {
                    ToastUtils.show("请输入关键字");
                }
                break;
        }
    }


    /****
     * 历史记录点击清空 网络请求
     */
    private void searchList() {
        OkGo.<BaseResponse<String>>post("https://mall.example//cy/mobile/front/searchHistory/clean/all")
                .tag(this)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<String>>(this) {


                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // The history is refetched after a successful clear, which then hides the
                        // tag area through initTabDate's empty branch.
                        if (response.body() != null && response.body().getCode() == 200) {
                            initTabDate();
                        }
                        // The server's data string, when present, is shown as the feedback message
                        // whatever the code was.
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getData())) {
                            ToastUtils.show(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }


    /****
     * 输入框
     */
    private void initView() {
        //光标置后
        editText.setSelection(editText.getText().length());
        mInflater = LayoutInflater.from(this);
        //按钮点击
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes newList, the list the tag adapter was built from; tabList
                // only guards against an empty history.
                if (tabList != null && tabList.size() > 0) {
                    editText.setSelection(editText.getText().length());
                    editText.setText(newList.get(position));
                    presreSearch(newList.get(position));
                    SearchShoppinActivity.open(SearchActivity.this, newList.get(position));
                }
                return true;
            }
        });


    }

    /**
     * Starts the screen with no extras; all content is fetched from the server in init.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

}
