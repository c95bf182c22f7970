package com.jl.shoppingmall.utils.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;

import com.jl.shoppingmall.dialog.TipsDialog;

public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 提示打开通知，确定后进入系统的通知设置
     */
    public static void showSettingDialog(final Context context, FragmentManager fragmentManager) {
        TipsDialog dialog = TipsDialog.newInstance("通知已关闭，打开通知才能及时收到订单消息", "温馨提示", "取消", "去设置");
        dialog.onClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    context.startActivity(settingsIntent(context));
                }
            }
        });
        dialog.show(fragmentManager);
    }

    private static Intent settingsIntent(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
