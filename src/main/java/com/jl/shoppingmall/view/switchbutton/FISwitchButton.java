package com.jl.shoppingmall.view.switchbutton;

/**
 * 开关按钮的接口。
 */
public interface FISwitchButton {
    /**
     * @param anim           是否播放滑动动画
     * @param notifyCallback 状态改变时是否回调 OnCheckedChangedCallback
     */
    void setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangedCallback(OnCheckedChangedCallback callback);

    interface OnCheckedChangedCallback {
        void onCheckedChanged(boolean checked, FSwitchButton view);
    }
}
