/*
 * Shows a tabbed list of customer groups. init registers for login events, fetches the groups from
 * the server and attaches a tab-selection listener. Each successful fetch rebuilds the tab strip,
 * the titles and one UserGroupFragment per group through intiViewPager. When the network is
 * unavailable, the content container is hidden and a retry view is shown, and its button calls
 * getTabList again. A LoginEvent of type 0 also triggers a refetch while the activity is alive,
 * and the EventBus registration made in init is undone in onDestroy.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.FragmentAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.UserGroupTitleBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.fragment.UserGroupFragment;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.jl.shoppingmall.view.NoAnimationViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserGroupActivity extends BaseActivity {

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.title)
    View title;
    private FragmentAdapter adapter;
    /**
     * Position of the last tab the user selected, starting at 0. initTabLayout tries to reselect
     * it.
     */
    private int selectedTab = 0;
    /**
     * Groups from the last response that carried any. It is cleared and refilled only when a
     * response has at least one group, so an empty response leaves the previous groups in place.
     */
    private List<UserGroupTitleBean> userGroupTitleBean = new ArrayList<>();
    /**
     * fragmentList and titleList are parallel: titleList at index i labels the fragment at index
     * i, and both follow the tab order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_group;
    }

    @Override
    protected void init() {
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "客户列表", true);
        // Registration must come before any LoginEvent can be delivered. onDestroy unregisters.
        EventBus.getDefault().register(this);

        // getTabList is asynchronous, so initTabLayout runs before any tab exists. On first start,
        // getTabAt(0) finds nothing and the resulting exception is swallowed.
        getTabList();
        initTabLayout();
    }

    @OnClick(R.id.tv_no_network)
    public void onViewClick(View v) {
        // Drops the click when isFastClick reports a rapid repeat.
        if (isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_no_network) {
            getTabList();
        }
    }

    /**
     * Starts the screen without any extras.
     */
    public static void open(Context mContext) {
        Intent intent = new Intent(mContext, UserGroupActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent loginEvent) {
        // Only login events of type 0 trigger a refresh. Every other type is ignored.
        if (loginEvent.getType() != 0) {
            return;
        }
        // Skips the refetch once the activity is finishing or destroyed, because its views are no
        // longer in use.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        getTabList();
    }

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Hides the empty view and then checks connectivity. When offline, it shows the network view
     * and stops. When online, it shows the content and issues the request.
     */
    private void getTabList() {
        empty_view.setVisibility(View.GONE);
        if (!NetworkUtils.isAvailable()) {
            linearLayout.setVisibility(View.GONE);
            network.setVisibility(View.VISIBLE);
            return;
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            network.setVisibility(View.GONE);
        }

        // The request carries the login token as the Authorization header and the buyer type as
        // the identity parameter. It is tagged with this activity so OkGo can address it by tag.
        OkGo.<BaseResponse<List<UserGroupTitleBean>>>get("https://test.mall.example//cy/mobile/wx/boss/group/users")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .execute(new DialogCallback<BaseResponse<List<UserGroupTitleBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<UserGroupTitleBean>>> response) {
                        // Only a non-null body with a non-empty data list replaces the groups. For
                        // example, 3 groups yield 3 tabs and 3 fragments.
                        if (response.body() != null && response.body().getData().size() > 0) {

                            userGroupTitleBean.clear();
                            userGroupTitleBean.addAll(response.body().getData());

                            // intiViewPager replaces the tabs, titles and fragments with the new
                            // set.
                            intiViewPager(userGroupTitleBean);
                        }
                        // Shows the empty view and hides the content when the stored list holds no
                        // groups, for example when the very first response returns zero groups.
                        if (userGroupTitleBean == null || (userGroupTitleBean != null && userGroupTitleBean.size() <= 0)) {
                            empty_view.setVisibility(View.VISIBLE);
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<UserGroupTitleBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Clears the old tabs and both lists first, so a refetch does not append duplicates. Each
     * group adds a tab labelled by getName and a fragment built from getValue.
     */
    private void intiViewPager(List<UserGroupTitleBean> data) {
        mTabLayout.removeAllTabs();
        titleList.clear();
        fragmentList.clear();
        for (int i = 0; data != null && i < data.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(data.get(i).getName()));
            titleList.add(data.get(i).getName());
            fragmentList.add(UserGroupFragment.newInstance(data.get(i).getValue()));
        }

        // A new adapter is built over the refilled lists on every call. setupWithViewPager then
        // ties the tab strip to the pager and its titles.
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initTabLayout() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the position for the reselection below.
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // When selectedTab has no tab, for example before the first fetch, getTabAt returns null.
        // Calling select() then throws, and the catch ignores it.
        try {
            mTabLayout.getTabAt(selectedTab).select();
        } catch (Exception e) {
        }
    }

}
