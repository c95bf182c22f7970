package com.jl.shoppingmall.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 同 DialogCallback，返回体为原始字符串
 */
public abstract class StringDialogCallback extends StringCallback {

    private LoadingUtils dialog;

    public StringDialogCallback(Activity activity) {
        if (activity != null) {
            dialog = new LoadingUtils(activity);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onError(Response<String> response) {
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
