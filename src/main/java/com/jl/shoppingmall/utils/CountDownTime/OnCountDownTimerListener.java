package com.jl.shoppingmall.utils.CountDownTime;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
