/*
 * Lets the user pick product categories from a tag cloud loaded from the server and returns the
 * picks through EventBus. The caller passes preselected positions in the intent. init reads them,
 * sets up the inflater and selection listener in initView, then requests the list in getDataList.
 * The select listener keeps strings and integers matching the current selection, and the right
 * title button posts them as a CategoryEvent before closing. Requests are tagged with the activity
 * and cancelled in onDestroy.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.ProductTypeBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.CategoryEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CategoryActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView backImage;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.network)
    View network;

    @BindView(R.id.tv_title_right)
    TextView right;

    @BindView(R.id.tv_title_text)
    TextView title;

    @BindView(R.id.rl_bg)
    RelativeLayout layout;

    /**
     * Used by the tag adapter to inflate each tag; it is set in initView.
     */
    private LayoutInflater mInflater;

    private List<String> strings = new ArrayList<>();

    private List<Integer> integers = new ArrayList<>();

    /**
     * Positions to preselect, read from the "integers" extra that open puts in the intent.
     */
    private List<Integer> cateIntegers = new ArrayList<>();

    private List<ProductTypeBean.ContentBean> productTypeBeans = new ArrayList<>();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_category;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, layout);

        cateIntegers = getIntent().getIntegerArrayListExtra("integers");
        initView();

        // Runs after initView, so the inflater and the select listener exist before the first
        // response arrives.
        getDataList();
    }

    private void getDataList() {
        // Without a network the retry view replaces the tag cloud and no request is sent; tapping
        // tv_no_network calls this method again.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
            return;
        }
        network.setVisibility(View.GONE);
        flowLayout.setVisibility(View.VISIBLE);

        String url = "https://test.shop.example//cy/mobile/front/productType/page/all?pageSize=100";

        OkGo.<BaseResponse<ProductTypeBean>>get(url)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<ProductTypeBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<ProductTypeBean>> response) {
                        // These fields are null once the bindings are cleared, so a response that
                        // arrives after that is ignored.
                        if (empty_view == null || flowLayout == null)
                            return;

                        // A missing body, data or content shows the empty view; an empty content
                        // list still takes this branch and shows an empty cloud.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getContent() != null) {

                            empty_view.setVisibility(View.GONE);
                            flowLayout.setVisibility(View.VISIBLE);

                            // Cleared and refilled so that a retry does not duplicate entries; the
                            // adapter and the select listener both read this list by position.
                            productTypeBeans.clear();
                            productTypeBeans.addAll(response.body().getData().getContent());

                            TagAdapter tagAdapter = new TagAdapter(productTypeBeans) {

                                @Override
                                public View getView(FlowLayout parent, int position, Object o) {

                                    TextView tv = (TextView) mInflater.inflate(R.layout.item_category_flowlayout,
                                            flowLayout, false);

                                    tv.setText(productTypeBeans.get(position).getProductTypeName());

                                    return tv;
                                }
                            };

                            //设置默认选中
                            tagAdapter.setSelectedList(new HashSet<>(cateIntegers));

                            // Preselection is applied before the adapter is attached, so the given
                            // positions show as checked; the positions index productTypeBeans, so
                            // 2 marks the third category.
                            flowLayout.setAdapter(tagAdapter);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                            flowLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<ProductTypeBean>> response) {
                        // Keeps the base callback's error handling, then passes the response to
                        // ResponseCodeUtils.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void initView() {
        title.setText("选择品类");

        mInflater = LayoutInflater.from(this);

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Both lists are rebuilt from the whole set on each call, so they always match the
                // current selection; for example {0, 2} gives the names of items 0 and 2 and the
                // positions [0, 2], in the set's iteration order.
                strings.clear();
                integers.clear();
                for (int position : selectPosSet) {
                    strings.add(productTypeBeans.get(position).getProductTypeName());
                    integers.add(position);
                }
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right, R.id.tv_no_network})
    public void onViewClick(View view) {
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.tv_title_right:
                // Posts only when the listener has reported at least one selection; otherwise the
                // screen just closes.
                if (integers != null && integers.size() > 0) {
                    EventBus.getDefault().post(new CategoryEvent(0, strings, integers));
                }
                finish();
                break;

            case R.id.tv_no_network:
                getDataList();
                break;
        }
    }

    /**
     * integers must really be an ArrayList, because it is cast before being put in the intent.
     */
    public static void open(Context context, List<Integer> integers) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putIntegerArrayListExtra("integers", (ArrayList<Integer>) integers);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any list request still tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

}
