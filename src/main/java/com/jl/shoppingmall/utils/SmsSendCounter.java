/*
 * Counts down on a text view, showing the remaining whole seconds on each tick. When time runs out
 * it re-enables the view and restores its prompt text.
 */
package com.jl.shoppingmall.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码
 */

public class SmsSendCounter extends CountDownTimer {
    TextView m_btn = null;
    Context mContext;

    public SmsSendCounter(Context c, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        m_btn = button;
        mContext = c;
    }

    @Override
    public void onFinish() {
        m_btn.setEnabled(true);
        m_btn.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 59500 ms left shows "59".
        m_btn.setText(millisUntilFinished / 1000 + "");
    }
}
