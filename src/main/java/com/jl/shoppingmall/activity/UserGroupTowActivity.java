/*
 * Lists the customers of a group. init reads an optional strId extra, sets up the recycler with
 * two click callbacks, then fetches the customers. A userId query parameter is added only when an
 * id was passed. The adapter's DoClickListener asks for the call-phone permission and then opens
 * the dialer, while its view listener opens UserGroupDetailsActivty with that row's bean. The two
 * open overloads start the screen with or without the id.
 */
package com.jl.shoppingmall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.UserGroupTowAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.UserGroupTowBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserGroupTowActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    View title;

    private UserGroupTowAdapter userGroupTowAdapter;
    /**
     * Group id from the extra. It is null when the screen is opened without one.
     */
    private String strId;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void init() {
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "客户列表", true);

        strId = getIntent().getStringExtra("strId");

        initRecyclerView();
        getUserGroupList();
    }

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * The same instance is handed to the adapter in initRecyclerView, and success refills it in
     * place.
     */
    private List<UserGroupTowBean> userGroupTowBeans = new ArrayList<>();

    private void getUserGroupList() {

        // Hides the empty view before each fetch so that a stale one does not linger.
        empty_view.setVisibility(View.GONE);

        String userGroupUrl = "";
        // TextUtils.isEmpty covers both null and an empty id, and either case fetches without the
        // userId parameter.
        if (TextUtils.isEmpty(strId)) {
            userGroupUrl = "https://test.mall.example//cy/mobile/wx/boss/group/buyers";
        } else {
            userGroupUrl = "https://test.mall.example//cy/mobile/wx/boss/group/buyers?userId=" + strId;
        }

        OkGo.<BaseResponse<List<UserGroupTowBean>>>get(userGroupUrl)
                .tag(this)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<UserGroupTowBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<UserGroupTowBean>>> response) {
                        // Non-empty data replaces the list. A missing body or empty data shows the
                        // empty view instead.
                        if (response.body() != null && response.body().getData().size() > 0) {

                            // The list is initialized at its declaration and not set to null
                            // elsewhere in this class, so the else branch is the one that clears,
                            // refills and passes it to the adapter.
                            if (userGroupTowBeans == null) {
                                userGroupTowBeans = new ArrayList<>();
                            } else {
                                userGroupTowBeans.clear();
                                userGroupTowBeans.addAll(response.body().getData());

                                userGroupTowAdapter.setDataList(userGroupTowBeans);
                            }
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<UserGroupTowBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void initRecyclerView() {
        userGroupTowAdapter = new UserGroupTowAdapter();
        userGroupTowAdapter.setDataList(userGroupTowBeans);
        recyclerView.setAdapter(userGroupTowAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The payload is cast to String and used as the number to dial.
        userGroupTowAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object pPageName) {
                requestReLoginPermission((String) pPageName);
            }
        });

        // The payload is cast to UserGroupTowBean and passed to the details screen.
        userGroupTowAdapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View v, Object pPageName) {
                UserGroupDetailsActivty.open(UserGroupTowActivity.this, (UserGroupTowBean) pPageName);
            }
        });
    }

    /**
     * Asks for CALL_PHONE through PermissionsUtil. When granted, it opens the dialer pre-filled
     * with a tel: URI for the number. When denied, it shows a toast.
     */
    private void requestReLoginPermission(final String phoneNub) {
        PermissionListener listener = new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNub));
                startActivity(phone);

            }

            @Override
            public void permissionDenied(String[] perm) {
                ToastUtils.show(R.string.tip_permission_write_external_storage);
            }
        };
        PermissionsUtil.requestPermission(this, listener, Manifest.permission.CALL_PHONE);
    }

    /**
     * Passes the group id that init reads to filter the list.
     */
    public static void open(Context mContext, String strId) {
        Intent intent = new Intent(mContext, UserGroupTowActivity.class);
        intent.putExtra("strId", strId);
        mContext.startActivity(intent);
    }

    /**
     * Starts without an id, so the unfiltered list is fetched.
     */
    public static void open(Context mContext) {
        Intent intent = new Intent(mContext, UserGroupTowActivity.class);

        mContext.startActivity(intent);
    }

}
