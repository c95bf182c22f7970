package com.jl.shoppingmall.utils.appstatus;

/**
 * 进程内的启动状态：-1 表示还没经过 SplashActivity（新进程或被系统杀掉后重建）。
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
