/*
 * Shows a lottery-result screen. The static open() puts the gold text, a status code and a prize
 * image URL into the Intent, and init() reads them back. The status decides which of three Lottie
 * animations from assets plays, whether the gold text is shown, and whether the prize image slides
 * in. The close image finishes the activity. onDestroy stops both the Lottie and slide-in
 * animations and clears their references.
 */
package com.jl.shoppingmall.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.event.MineGoldBanlaceEvent;
import com.jl.shoppingmall.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class LuckDrawDialogActivity extends BaseActivity {

    @BindView(R.id.iv_gif)
    LottieAnimationView iv_gif;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.closeImage)
    AppCompatImageView imageView;
    @BindView(R.id.luck_prize)
    ImageView luck_prize;
    /**
     * Text for tv_gold, taken from the "tvGold" extra; it is shown only for statuses 200, 300 and
     * 400.
     */
    private String tvGold;
    /**
     * Read from the "gifStatus" extra with 0 as the default; a value other than 100, 200, 300 or
     * 400 matches no case in init, so no animation is started and the text is left as the layout
     * sets it.
     */
    private int gifStatus;
    /**
     * The initial empty string is replaced in init by the extra, which may be null; showAnimation
     * checks with TextUtils.isEmpty, which covers both.
     */
    private String prizeUrl="";
    private Animation animation;
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_luck_draw_dialog;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor();
        // Posted before anything is read from the Intent, with 0 as its argument, whatever the
        // status.
        EventBus.getDefault().post(new MineGoldBanlaceEvent(0));
        tvGold = getIntent().getStringExtra("tvGold");
        gifStatus = getIntent().getIntExtra("gifStatus",0);
        prizeUrl = getIntent().getStringExtra("prizeUrl");
        // Example: gifStatus 400 shows the prize image, sets the gold text and plays composition
        // 2, while 100 clears the text and plays composition 3.
        switch (gifStatus) {
            case 200:
            case 300:
                tv_gold.setText(tvGold);
                setComposition(1);
                break;
            case 100:
                tv_gold.setText("");
                setComposition(3);
                break;
            case 400:
                showAnimation();
                tv_gold.setText(tvGold);
                setComposition(2);
                break;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the JSON animation and its image folder from assets for index 1 to 3, then plays it;
     * for any other index playAnimation runs on whatever composition the view already has.
     */
    private void setComposition(int index) {
        switch (index) {
            case 1:
                iv_gif.setImageAssetsFolder("images/");
                iv_gif.setAnimation("data.json");

                break;
            case 2:
                iv_gif.setImageAssetsFolder("imagese/");
                iv_gif.setAnimation("datas.json");

                break;
            case 3:
                iv_gif.setImageAssetsFolder("imagesd/");
                iv_gif.setAnimation("datasd.json");

                break;
            default:
                break;
        }
        iv_gif.playAnimation();
        // A new listener is added on every call. The end handler checks iv_gif for null because
        // onDestroy clears that field.
        iv_gif.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (iv_gif!=null){
                    iv_gif.cancelAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void showAnimation(){
        // The image is loaded only when a URL was given, but the view is made visible and animated
        // either way.
        if (!TextUtils.isEmpty(prizeUrl)){
            GlideUtils.loadCornerRadiusImage(LuckDrawDialogActivity.this,luck_prize,prizeUrl);
        }
        luck_prize.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(this, R.anim.anim_top_enter);
        // Overrides whatever duration the anim resource declares.
        animation.setDuration(2500);
        luck_prize.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the slide-in and Lottie animations so neither keeps running after the screen is
        // gone.
        if (animation!=null){
            animation.cancel();
            animation=null;
        }
        if (iv_gif!=null){
            iv_gif.cancelAnimation();
            iv_gif=null;
        }

    }

    /**
     * The extra keys used here must match the ones read in init.
     */
    public static void open(Context context, String tvGold,int gifStatus,String prizeUrl) {
        Intent intent = new Intent(context, LuckDrawDialogActivity.class);
        intent.putExtra("tvGold", tvGold);
        intent.putExtra("gifStatus", gifStatus);
        intent.putExtra("prizeUrl", prizeUrl);
        context.startActivity(intent);
    }
}
