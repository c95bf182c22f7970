package com.jl.shoppingmall.utils.updateapk;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 已安装的 versionCode，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
