/*
 * Shows a list of user-group entries that the caller passes in, or an empty view when there are
 * none. newInstance stores the list in the fragment arguments under "dataBean", and initData reads
 * it back by that same key. When the list has entries, initRecyclerView builds a vertical
 * UserGroupAdapter and registers two callbacks. One treats the item data as a phone number and
 * asks for the call permission before opening the dialer. The other treats the item data as a
 * buyer id and opens UserGroupTowActivity.
 */
package com.jl.shoppingmall.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.activity.UserGroupTowActivity;
import com.jl.shoppingmall.adapter.UserGroupAdapter;
import com.jl.shoppingmall.base.BaseFragment;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.bean.UserGroupTitleBean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述 用戶分組
 */
public class UserGroupFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;

    private UserGroupAdapter m_adapterCollection;

    /**
     * The cast to Serializable needs a list class that implements it, such as ArrayList; any other
     * list throws ClassCastException here.
     */
    public static UserGroupFragment newInstance(List<UserGroupTitleBean.ValueBean> data) {
        UserGroupFragment fragment = new UserGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Assumes the fragment was made through newInstance: without arguments getArguments
        // returns null and this line throws.
        List<UserGroupTitleBean.ValueBean> list = (List<UserGroupTitleBean.ValueBean>) getArguments().getSerializable("dataBean");
        // A null list and an empty list both end up showing the empty view, and no adapter is
        // created.
        if (list != null && list.size() > 0) {
            empty_view.setVisibility(View.GONE);
            initRecyclerView(list);
        }else {
            empty_view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_common_list_no_title;
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(List<UserGroupTitleBean.ValueBean> beanList) {
        m_adapterCollection = new UserGroupAdapter();
        m_adapterCollection.setDataList(beanList);
        recyclerView.setAdapter(m_adapterCollection);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusable(false);

        // The adapter must pass a String phone number as data; any other type makes the cast
        // throw.
        m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object data) {
                String phoneNub = (String) data;
                requestReLoginPermission(phoneNub);
            }
        });

        // The data here is read as a buyer id String and passed on unchanged.
        m_adapterCollection.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object data) {
                String buyerId = (String) data;
                UserGroupTowActivity.open(getActivity(),buyerId);
            }
        });
    }

    /**
     * 打电话的权限
     */
    private void requestReLoginPermission(final String phoneNub) {
        // The dialer opens only after CALL_PHONE is granted; a denial shows a toast and nothing
        // else.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Builds a tel URI from the raw string, so "12345" becomes "tel:12345".
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent.setData(Uri.parse("tel:" + phoneNub));
                startActivity(intent);
            }
            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.show(R.string.tip_permission_write_external_storage);
            }
        }, Manifest.permission.CALL_PHONE);
    }
}
