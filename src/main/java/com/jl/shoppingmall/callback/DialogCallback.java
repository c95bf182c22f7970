package com.jl.shoppingmall.callback;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 请求期间显示 LoadingUtils 加载框
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadingUtils dialog;

    public DialogCallback(Activity activity) {
        if (activity != null) {
            dialog = new LoadingUtils(activity);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        dismiss();
    }

    @Override
    public void onFinish() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
