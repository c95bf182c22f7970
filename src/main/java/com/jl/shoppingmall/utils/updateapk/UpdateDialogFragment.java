package com.jl.shoppingmall.utils.updateapk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.utils.Constants;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新：显示标题和更新说明，下载 APK 到应用的 files 目录，再通过 FileProvider 打开安装。
 * extra_isforce 为 true 时不能取消。
 */
public class UpdateDialogFragment extends DialogFragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    private Button btnCancel;
    private Button btnUpdate;
    private boolean isForce;

    public static UpdateDialogFragment newInstance(Bundle bundle) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        isForce = getArguments() != null && getArguments().getBoolean(Constants.EXTRA_ISFORCE);
        setCancelable(!isForce);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_update_title)).setText(args.getString(Constants.EXTRA_TITLE));
        ((TextView) view.findViewById(R.id.tv_update_info)).setText(args.getString(Constants.EXTRA_UPDATEINFO));
        progressBar = view.findViewById(R.id.pb_update);
        btnCancel = view.findViewById(R.id.btn_update_cancel);
        btnUpdate = view.findViewById(R.id.btn_update_ok);
        btnCancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        final String url = args.getString(Constants.EXTRA_DOWNLOADYRL);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(url);
            }
        });
        return view;
    }

    private void download(String url) {
        if (url == null || url.isEmpty()) {
            ToastUtils.show("下载地址错误");
            return;
        }
        final Context app = getContext().getApplicationContext();
        final File apk = new File(app.getFilesDir(), "update.apk");
        setCancelable(false);
        btnCancel.setEnabled(false);
        btnUpdate.setEnabled(false);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                final int percent = (int) (done * 100 / total);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(app, apk);
                        }
                    });
                } catch (IOException e) {
                    failed();
                } finally {
                    response.close();
                }
            }
        });
    }

    private void failed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("下载失败");
                if (!isAdded()) {
                    return;
                }
                setCancelable(!isForce);
                btnCancel.setEnabled(true);
                btnUpdate.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void install(Context app, File apk) {
        Uri uri = FileProvider.getUriForFile(app, Constants.FILE_CONTENT_FILEPROVIDER, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        if (!isAdded()) {
            return;
        }
        if (!isForce) {
            dismissAllowingStateLoss();
        } else {
            btnUpdate.setEnabled(true);
        }
    }
}
