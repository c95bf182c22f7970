/*
 * Fetches a text from the server and shows it in a scrollable TextView, with a back action that
 * can go to LoginActivity first. open() passes an int taskId extra, and init() reads it and starts
 * the fetch. The back arrow and the system back button both check that same value before removing
 * the activity. With no network the fetch only reveals the network view, and its retry control
 * calls the same fetch again, so the request can run many times while the activity is open.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class UserServiceActivity extends BaseActivity {
    @BindView(R.id.tv_text)
    TextView m_tvText;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.tv_title_text)
    TextView title;
    @BindView(R.id.iv_title_back)
    ImageView black;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    /**
     * Read once in init from the "taskId" extra, and 0 when the extra is absent; only the value
     * 1001 changes what leaving the screen does.
     */
    int taskId;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_user_service;
    }

    @Override
    protected void init() {
        setBarColor(true,rl_bg);
        title.setText("用户协议");
        taskId = getIntent().getIntExtra("taskId",0);
        // Lets the TextView scroll its own content, since the fetched text is set straight into it
        // with no separate scroll container.
        m_tvText.setMovementMethod(ScrollingMovementMethod.getInstance());
        getUserService();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_no_network})
    public void onViewClick(View view) {
        // Ignores the tap when isFastClick reports true, before either case runs.
        if (isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Same rule as onBackPressed: with taskId 1001 LoginActivity is opened before this
                // one is removed, and any other value only removes it.
                if (taskId == 1001){
                    LoginActivity.open(this);
                }
                removeActivity();
                break;
            case R.id.tv_no_network:
                getUserService();
                break;
        }
    }

    private void getUserService() {
        // When offline, the request is skipped and the network view is shown; it is set back to
        // GONE below only when a request is actually sent.
        if (!NetworkUtils.isAvailable()) {
            network.setVisibility(View.VISIBLE);
            return;
        }
        network.setVisibility(View.GONE);
        OkGo.<BaseResponse<String>>get("https://shop-api.example//cy/mobile/front/buyer/exemption")
                .tag(UserServiceActivity.this)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<String>>(UserServiceActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Empty or null data is written as an empty string, so a blank response
                        // clears any earlier text.
                        m_tvText.setText(TextUtils.isEmpty(response.body().getData()) ? "" : response.body().getData());
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }

                });
    }

    @Override
    public void onBackPressed() {
        if (taskId == 1001){
            LoginActivity.open(this);
        }
        removeActivity();
    }

    /**
     * Passing 1001 makes both back paths open LoginActivity; any other value only closes this
     * screen.
     */
    public static void open(Context context, int taskId) {
        Intent intent = new Intent(context, UserServiceActivity.class);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }
}
