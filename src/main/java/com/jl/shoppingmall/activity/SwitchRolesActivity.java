/*
 * Shows the user's current buying identity and lets them switch between the two values stored
 * through SharedPreferencesUtils. Callers start it with open(), passing the current identity as an
 * Intent extra. init() reads that extra into the identity field and picks the texts and images to
 * show. The click handler and the confirmation dialog both branch on that same field. On
 * confirmation the stored identity is flipped, the skin is changed to match, the cached-page flags
 * are reset, and two EventBus events are posted before the screen closes, so other screens reload
 * under the new identity.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.dialog.TipsDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.SignOutLoginEvent;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;

/**
 * @Description: 切换角色
 */
public class SwitchRolesActivity extends BaseActivity {


    @BindView(R.id.tips)
    TextView tips;

    @BindView(R.id.tips1)
    TextView tips1;

    @BindView(R.id.tv_current_status)
    ImageView tv_current_status;

    @BindView(R.id.tv_choose_identity)
    ImageView tv_choose_identity;

    @BindView(R.id.title)
    View title;

    /**
     * Holds 200 or 300 from the Intent. Any other value, including the default 0, leaves the
     * layout texts as they are and makes the current-status tap do nothing. The dialog then skips
     * the switch branch, but it still resets the flags and posts the events.
     */
    private int identity=0;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_switch_roles;
    }

    /**
     * The status passed here is stored under the key "identity", which init() reads back; callers
     * must pass the identity currently stored.
     */
    public static void open(Context context, int status) {
        Intent intent=new Intent(context,SwitchRolesActivity.class);
        intent.putExtra("identity",status);
        context.startActivity(intent);
    }


    @Override
    protected void init() {
        super.init();
        setBarColor(true,title);
        UtilsCommonTitle.initCommonTitle(this, "切换身份", true);
        // Falls back to 0 when the extra is missing, so neither branch below runs.
        identity=getIntent().getIntExtra("identity",0);
        // 200 shows the 商户 text with the merchant image as current and the wholesale image as the
        // target; 300 is the mirror case.
        if(identity==200){
            tips.setText("您当前的身份是商户");
            tips1.setText("点击可切换身份进批发");
            tv_current_status.setImageResource(R.mipmap.rgister_merchants);
            tv_choose_identity.setImageResource(R.mipmap.rgister_wholesale);
        } else if(identity==300){
            tips.setText("您当前的身份是批发");
            tips1.setText("点击可切换身份进商户");
            tv_current_status.setImageResource(R.mipmap.rgister_wholesale);
            tv_choose_identity.setImageResource(R.mipmap.rgister_merchants);
        }




    }

    @OnClick({R.id.tv_current_status,R.id.tv_choose_identity})
    public void onViewClick(View view) {
        // Returns early when isFastClick() reports a repeated tap. This sits on top of the
        // debouncing listener set in the binding.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_choose_identity: //切换身份
                showDialog();
                break;
            case R.id.tv_current_status://当前状态
                if(identity==200){
                    ToastUtils.show("当前为商户，可切换为批发！");
                } else if(identity==300){
                    ToastUtils.show("当前为批发，可切换为商户！");
                }
                break;
        }
    }

    /**
     * Nothing changes unless the user confirms. The listener reads identity when the button is
     * pressed, not when the dialog is built.
     */
    private void showDialog() {
        TipsDialog dialog = TipsDialog.newInstance("切换身份并返回至首页", "提示");
        dialog.onClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    // Writes the opposite value, so 300 becomes 200 and 200 becomes 300.
                    switch (identity){
                        case 300://批发切换为商户
                            SharedPreferencesUtils.setBuyertyp(200);
                            // Loads yrllew.skin from assets only when no skin or a different skin
                            // is active, so switching to 200 twice does not reload it.
                            if (TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) || !SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin")) {
                                SkinCompatManager.getInstance().loadSkin("yrllew.skin",SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
                            }
                            break;
                        case 200:  //商户切换成批发
                            SharedPreferencesUtils.setBuyertyp(300);
                            // Restores the default theme only when yrllew.skin is the active skin.
                            // If no skin name is set, the theme is left alone.
                            if (!TextUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()) && SkinCompatManager.getInstance().getCurSkinName().equals("yrllew.skin")) {
                                SkinCompatManager.getInstance().restoreDefaultTheme();
                            }
                            break;
                    }
                  //清除首页，个人中心等缓存数据
                    SharedPreferencesUtils.setQueryShopping(false);
                    SharedPreferencesUtils.setMineFragment(false);
                    SharedPreferencesUtils.setHallFrgment(false);
                    SharedPreferencesUtils.setProductFragment(false);
                    //重新刷新首页，产品页面数据，个人中心页面数据
                    EventBus.getDefault().post(new SignOutLoginEvent(0));
                    EventBus.getDefault().post(new LoginEvent(0));
                    // Runs last, after the preference writes and both events.
                    removeActivity();
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }
}
