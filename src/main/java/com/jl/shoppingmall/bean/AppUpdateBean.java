package com.jl.shoppingmall.bean;

//版本更新
public class AppUpdateBean {
    private int versionNum;
    private String updateContent;
    private String apkDownloadUrl;

    public int getVersionNum() {
        return versionNum;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }
}
