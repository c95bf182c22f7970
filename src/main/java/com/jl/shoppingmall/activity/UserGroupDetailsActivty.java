/*
 * Shows one customer's details. init reads the UserGroupTowBean that open passed as the dataBean
 * extra. It fills the id, shop name, name, phone and days-since-last-order fields, then fetches
 * that customer's addresses. The recycler and its adapter are set up before the request, so the
 * success callback can hand the filled list to an adapter that already exists. Without the extra,
 * the text fields keep their layout values and no request is sent.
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

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.UserGroupDetailsAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.UserGroupAddressBean;
import com.jl.shoppingmall.bean.UserGroupTowBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserGroupDetailsActivty extends BaseActivity {

    @BindView(R.id.tv_id)
    TextView m_tvId;
    @BindView(R.id.tv_shop_name)
    TextView m_tvShopName;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_phone)
    TextView m_tvPhone;
    @BindView(R.id.tv_time)
    TextView m_tvTime;
    @BindView(R.id.recycler_view)
    RecyclerView m_recyclerView;
    @BindView(R.id.title)
    View title;

    /**
     * Created in initRecyclerView. getAddressList's success callback relies on it being set.
     */
    private UserGroupDetailsAdapter userGroupDetailsAdapter;
    /**
     * Address list given to the adapter. Each successful fetch refills it in place.
     */
    private List<UserGroupAddressBean> userGroupAddressBeans = new ArrayList<>();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_user_group_details;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "客户详情", true);

        // Null when the activity is started without the dataBean extra.
        UserGroupTowBean dataBean = (UserGroupTowBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            // Null or empty values are shown as an empty string.
            m_tvId.setText(TextUtils.isEmpty(dataBean.getId()) ? "" : dataBean.getId());
            m_tvShopName.setText(TextUtils.isEmpty(dataBean.getShopName()) ? "" : dataBean.getShopName());
            m_tvName.setText(TextUtils.isEmpty(dataBean.getUserName()) ? "" : dataBean.getUserName());
            m_tvPhone.setText(!TextUtils.isEmpty(dataBean.getPhone()) ? dataBean.getPhone() : "");
            // Appends the unit suffix to the value. For example, 12 becomes 12 followed by the
            // suffix, and an empty value shows 0 with the same suffix.
            m_tvTime.setText(TextUtils.isEmpty(dataBean.getLastOrderDay()) ? "0天" : dataBean.getLastOrderDay() + "天");
        }
        // Must run before getAddressList so the adapter exists when the response arrives.
        initRecyclerView();
        if (dataBean != null) {
            getAddressList(dataBean.getId());
        }
    }

    /**
     * The buyer id is placed in the query string. The token header and identity parameter match
     * the other requests.
     */
    private void getAddressList(String userId) {
        OkGo.<BaseResponse<List<UserGroupAddressBean>>>get("https://test.mall.example//cy/mobile/wx//boss/buyer/addresses?buyerId=" + userId)
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new DialogCallback<BaseResponse<List<UserGroupAddressBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<UserGroupAddressBean>>> response) {
                        // A missing or empty data list leaves the current addresses and the
                        // adapter unchanged.
                        if (response.body() != null && response.body().getData().size() > 0) {
                            userGroupAddressBeans.clear();
                            userGroupAddressBeans.addAll(response.body().getData());

                            // Passes the same list instance the adapter already received, now
                            // refilled.
                            userGroupDetailsAdapter.setDataList(userGroupAddressBeans);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<UserGroupAddressBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void initRecyclerView() {
        userGroupDetailsAdapter = new UserGroupDetailsAdapter();
        userGroupDetailsAdapter.setDataList(userGroupAddressBeans);
        m_recyclerView.setAdapter(userGroupDetailsAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        m_recyclerView.setLayoutManager(manager);

        // Turns off nested scrolling and refuses focus, so the list takes neither scrolling nor
        // focus for itself.
        m_recyclerView.setNestedScrollingEnabled(false);
        m_recyclerView.setFocusable(false);

    }

    /**
     * The bean travels as a Serializable extra under the dataBean key, which init reads back.
     */
    public static void open(Context mContext, UserGroupTowBean dataBean) {
        Intent intent = new Intent(mContext, UserGroupDetailsActivty.class);
        intent.putExtra("dataBean", dataBean);
        mContext.startActivity(intent);
    }

}
