package com.jl.shoppingmall.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

/**
 * 加入购物车的飞行小圆点：沿抛物线从起点（窗口坐标）飞到终点，结束后把自己从父布局移除。
 */
public class GoodsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int startX, startY, endX, endY;
    private float x = -1, y = -1;

    public GoodsView(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#FF4E4E"));
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setCircleStartPoint(int x, int y) {
        startX = x;
        startY = y;
    }

    public void setCircleEndPoint(int x, int y) {
        endX = x;
        endY = y;
    }

    public void startAnimation() {
        // 二次贝塞尔曲线，控制点在终点上方，形成抛物线
        final float ctrlX = (startX + endX) / 2f;
        final float ctrlY = Math.min(startY, endY) - 200;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                x = u * u * startX + 2 * t * u * ctrlX + t * t * endX;
                y = u * u * startY + 2 * t * u * ctrlY + t * t * endY;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(GoodsView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (x >= 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
