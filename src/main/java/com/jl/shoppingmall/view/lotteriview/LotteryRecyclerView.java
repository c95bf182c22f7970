package com.jl.shoppingmall.view.lotteriview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jl.shoppingmall.bean.LuckDrawDateBean;

import java.util.List;

/**
 * 3×3 九宫格抽奖：点中间按钮回调 onDrawItem；setWin 后高亮沿外圈转 3 圈再逐渐减速，
 * 停在与中奖奖品同名的格子上，然后回调 onWinPrizeItem。转动期间中间按钮不响应。
 */
public class LotteryRecyclerView extends RecyclerView {
    /** 外圈格子按顺时针的顺序 */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    private final LotteryAdapter adapter;
    private LotteryAdapter.OnItemClickListener listener;
    private LuckDrawDateBean win;
    private int ringIndex;
    private int stepsLeft;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            ringIndex = (ringIndex + 1) % RING.length;
            adapter.setSelected(RING[ringIndex]);
            if (--stepsLeft > 0) {
                postDelayed(this, 60 + Math.max(0, 8 - stepsLeft) * 40);
                return;
            }
            running = false;
            if (listener != null) {
                listener.onWinPrizeItem(win);
            }
        }
    };

    public LotteryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        adapter = new LotteryAdapter(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!running && listener != null) {
                    listener.onDrawItem();
                }
            }
        });
        setAdapter(adapter);
    }

    public void setOnBtnClickListener(LotteryAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setPrizeList(List<LuckDrawDateBean> prizes) {
        adapter.setPrizeList(prizes);
    }

    public void setWin(LuckDrawDateBean win) {
        if (running || win == null) {
            return;
        }
        this.win = win;
        int target = ringIndex;
        for (int i = 0; i < RING.length; i++) {
            LuckDrawDateBean prize = adapter.getPrize(RING[i]);
            if (prize != null && TextUtils.equals(prize.getPrizeName(), win.getPrizeName())) {
                target = i;
                break;
            }
        }
        stepsLeft = 3 * RING.length + (target - ringIndex + RING.length) % RING.length;
        running = true;
        post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(step);
        running = false;
    }
}
