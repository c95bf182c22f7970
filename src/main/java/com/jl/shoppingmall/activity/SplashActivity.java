/*
 * Shows a splash image, waits one second, then opens MainActivity. The image comes from a path
 * saved in SharedPreferences, or from a bundled image when none is saved. Meanwhile a request
 * fetches the server's current splash image address and, when nothing is stored yet or the address
 * has changed, passes it to ImageUtils and stores it, so it is used on the next launch. init also
 * resets four SharedPreferences flags to false before the timer starts.
 */
package com.jl.shoppingmall.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.jl.shoppingmall.MainActivity;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.SplashBase;
import com.jl.shoppingmall.callback.JsonCallback;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.utils.ImageUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.appstatus.AppStatusManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 启动页
 */

public class SplashActivity extends AppCompatActivity {

    /**
     * Animates alpha on a null target, so nothing on screen changes; it only serves as a
     * one-second timer whose end calls router.
     */
    private ObjectAnimator animator;
    /**
     * Set to false here and never read in this class.
     */
    boolean isAgree = false;
    private ImageView start_image;//背景图片

    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(final Animator animation) {
            super.onAnimationEnd(animation);
            router();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
    }

    public void init() {
        //解决重启问题
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the launch intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task is being
            // brought forward, so the splash closes at once, before the image, the timer or the
            // routing.
            finish();
            return;
        }

        //解决虚拟键问题
        ImmersionBar.with(this).init();
        start_image = findViewById(R.id.start_image);

        // A saved path is loaded as the image unless the activity is already finishing; without
        // one the bundled image is shown.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getAplashImage())) {
            if (!isFinishing() && !isDestroyed()) {
                ImageUtils.setImageBitmap(this, SharedPreferencesUtils.getAplashImage(), start_image);
            }
        } else {
            start_image.setImageResource(R.mipmap.iv_spalash);
        }
        //是否查询商品推荐
        SharedPreferencesUtils.setQueryShopping(false);
        //是否请求我的
        SharedPreferencesUtils.setMineFragment(false);
        //是否请求商品大厅
        SharedPreferencesUtils.setHallFrgment(false);
        //是否详情
        SharedPreferencesUtils.setProductFragment(false);
        //延时动画
        animator = ObjectAnimator.ofFloat(null, "alpha", 0, 1).setDuration(1000);
        // The listener is attached before start so the end of the animation always reaches router.
        animator.addListener(animatorListener);
        animator.start();
        initImage();
    }

    /**
     * 网络请求获取启动页图片
     */
    private void initImage() {
        // Sent without an auth header or tag. Both branches act only on a non-empty server
        // address: the first when nothing is stored yet, the second when the stored address
        // differs. The image on screen is not changed here.
        OkGo.<BaseResponse<SplashBase>>get("https://test.mall.example//cy/mobile/front/carousel/index/img")
                .execute(new JsonCallback<BaseResponse<SplashBase>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<SplashBase>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            if (TextUtils.isEmpty(SharedPreferencesUtils.getAplashImage()) && !TextUtils.isEmpty(response.body().getData().getImgUri())) {
                                if (!isFinishing() && !isDestroyed()) {
                                    //请求成功将图片保存到本地并且存储这个地址
                                    ImageUtils.getLoacalBitmap(response.body().getData().getImgUri());
                                    SharedPreferencesUtils.setAplashImage(response.body().getData().getImgUri());
                                }
                            } else if (!TextUtils.isEmpty(SharedPreferencesUtils.getAplashImage()) && !TextUtils.isEmpty(response.body().getData().getImgUri()) && !SharedPreferencesUtils.getAplashImage().equals(response.body().getData().getImgUri())) {
                                if (!isFinishing() && !isDestroyed()) {
                                    ImageUtils.getLoacalBitmap(response.body().getData().getImgUri());
                                    SharedPreferencesUtils.setAplashImage(response.body().getData().getImgUri());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<SplashBase>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }

                });
    }

    /**
     * 路由
     */
    private void router() {
        // Sets the app status to 1 before opening MainActivity, and finishes so Back does not
        // return to the splash.
        AppStatusManager.getInstance().setAppStatus(1);
        MainActivity.open(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Glide's memory cache is cleared once the splash screen is gone.
        GlideUtils.clearMemory(this);
    }
}
