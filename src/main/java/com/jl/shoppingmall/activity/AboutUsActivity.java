package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

/**
 * 关于我们：显示应用名称和版本号。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        setBarColor(true, findViewById(R.id.title));
        UtilsCommonTitle.initCommonTitle(this, "关于我们", true);
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView version = findViewById(R.id.tv_version);
        try {
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }
}
