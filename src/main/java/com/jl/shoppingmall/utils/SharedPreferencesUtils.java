/*
 * Reads and writes app settings in two private preference files. The user-info file is written
 * through one editor created when the class loads. The other file holds splash, identity, consent
 * and approval-refresh values, and each of its setters opens its own editor. Getters return a
 * fixed default when a key is absent. Some setters persist with apply, which writes to disk in the
 * background, and others with commit, which blocks until written.
 */
package com.jl.shoppingmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jl.shoppingmall.MyApplication;

/**
 * 缓存类
 */

public class SharedPreferencesUtils {
    /**
     * Name of the user-info file, used by the shared editor and by every getter that calls
     * getSharedPreferences(). clearUserInfo wipes only this file.
     */
    private static final String SHARED_PREFERENCES_NAME = " com.jl.shoppingmall"; //用户信息缓存
    /**
     * Created once in the static block from the user-info file. Each setter of that file reuses it
     * instead of calling edit() again.
     */
    private static final SharedPreferences.Editor mEditor;
    /**
     * clearUserInfo leaves values in this file untouched, since it clears only the user-info file.
     */
    private static final String SHARED_PREFERENCES_NAME_1 = " com.jl.shoppingmall.other"; //软件其它信息

    private static final String APP_IS_QUERY_SHOPPING = "app_is_query_shopping"; //是否查询商铺
    private static final String APP_IS_HALL_FRAGMENT = "app_is_hall_fragment";//大厅fragment
    private static final String APP_IS_PRODUCT_FRAGMENT = "app_is_product_fragment";//品牌fragment
    private static final String APP_IS_MINE_FRAGMENT = "app_is_mine_fragment";//mine fragment
    private static final String APP_LOGIN_TOKEN = "app_login_token";//登录关键字
    /**
     * Values are stored under the key string, not the constant name. Editing the string would
     * leave saved consent unread, so it would read as false.
     */
    private static final String APP_USER_PRIVACY_POLICY = "app_user_parivacy_policy";//是否同意隐私政策
    private static final String APP_IS_REFRESH_APPROVED = "app_is_refresh_approved";   //是否审批刷新状态
    private static final String APP_IS_REFRESH_NOT_APPROVED = "app_is_refresh_not_approved";   //是否未审批刷新状态
    private static final String APP_USER_HEADURI = "app_user_headUri";//头像路径
    private static final String APP_NICK_NAME = "app_user_nick_name";//用户的昵称
    private static final String APP_USER_BUYERTYP = "app_user_buyerType";//普通用户还是商用用户
    private static final String APP_USER_PHONE = "app_user_phone";//手机号
    private static final String APP_USER_LECEL = "app_user_level";//用户等级
    private static final String APP_SPLASH_IMAGE = "app_aplash_imageview";//广告
    private static final String APP_MANAGEMENT_IDENTITY = "app_managemnt_identity";//管理者类型
    private static final String APP_PUSH_SWITCH = "app_push_switch";//推送开关
    private static final String APP_USER_ID = "app_user_id";
    private static final String APP_SALE_ID = "app_sale_id";

    static {
        // Runs at class load, so MyApplication.getInstance() must already return the application
        // the first time any member here is used.
        SharedPreferences sharedPreferences = getSharedPreferences();
        mEditor = sharedPreferences.edit();
    }


    private SharedPreferencesUtils() {
        // Throwing here also stops instantiation through reflection; every member of the class is
        // static.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static SharedPreferences getSharedPreferences() {
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

    }

    public static String getAplashImage() {
        // Returns an empty string when no splash image has been stored.
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE).getString(APP_SPLASH_IMAGE, "");

    }

    public static void setAplashImage(String imageStr) {
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString(APP_SPLASH_IMAGE, imageStr);
        mEditor.apply();
    }

    public static int getAppManagementIdentity() {
        // Returns 0 when no identity has been stored.
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE).getInt(APP_MANAGEMENT_IDENTITY, 0);

    }

    public static void setAppManagementIdentity(int identity) {
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putInt(APP_MANAGEMENT_IDENTITY, identity);
        mEditor.apply();
    }

    public static void setPrivacyPolicy(Boolean isParivacyPolicy) {
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(APP_USER_PRIVACY_POLICY, isParivacyPolicy);
        mEditor.apply();
    }

    public static boolean isPrivacyPolicy() {
        // Consent reads as false until setPrivacyPolicy stores a value.
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE).getBoolean(APP_USER_PRIVACY_POLICY, false);
    }

    //是否刷新待审列表状态
    public static boolean isRefreshApproved() {
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE).getBoolean(APP_IS_REFRESH_APPROVED, false);
    }

    public static void setAppIsRefreshApproved(Boolean status) {
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(APP_IS_REFRESH_APPROVED, status);
        mEditor.apply();

    }

    //是否刷新未审批列表状态
    public static boolean isRefreshNotApproved() {
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE).getBoolean(APP_IS_REFRESH_NOT_APPROVED, false);
    }

    public static void setAppIsRefreshNOtApproved(Boolean status) {
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_NAME_1, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(APP_IS_REFRESH_NOT_APPROVED, status);
        mEditor.apply();

    }

    /**
     * 登录token的保存
     */

    public static String getAppLoginToken() {
        // Returns an empty string when no token is stored, including after clearUserInfo.
        return getSharedPreferences().getString(APP_LOGIN_TOKEN, "");
    }

    public static void setAppLoginToken(String token) {
        // apply returns at once and writes to disk in the background. A read right after still
        // sees the new value, because the shared in-memory copy is updated first.
        mEditor.putString(APP_LOGIN_TOKEN, token).apply();
    }

    /**
     * 头像昵称的保存
     */
    /*--------------------------------------------------*/
    public static String getAppUserHeaduri() {//头像uri
        return getSharedPreferences().getString(APP_USER_HEADURI, "");
    }

    public static void setAppUserHeaduri(String headuri) {
        mEditor.putString(APP_USER_HEADURI, headuri).apply();
    }

    public static String getAppNickName() {//昵称
        return getSharedPreferences().getString(APP_NICK_NAME, "");
    }

    public static void setAppNickName(String nickname) {
        mEditor.putString(APP_NICK_NAME, nickname).apply();
    }
    /*--------------------------------------------------*/


    /**
     * 普通用户还是商用用户
     */
    public static int getBuyertyp() {
        // Returns 0 until setBuyertyp stores a type.
        return getSharedPreferences().getInt(APP_USER_BUYERTYP, 0);

    }

    public static void setBuyertyp(int buyertyp) {
        mEditor.putInt(APP_USER_BUYERTYP, buyertyp).apply();
    }


    /**
     * 用户手机号的保存和获取
     */
    public static String getAppUserPhone() {
        return getSharedPreferences().getString(APP_USER_PHONE, "");
    }

    public static void setAppUserPhone(String phone) {
        mEditor.putString(APP_USER_PHONE, phone).apply();
    }


    /**
     * 等级LEVE
     */

    public static int getLevel() {
        return getSharedPreferences().getInt(APP_USER_LECEL, 0);
    }

    public static void setLevel(int level) {
        mEditor.putInt(APP_USER_LECEL, level).apply();
    }


    /**
     * 是否查询商铺
     */
    public static boolean isQueryShopping() {
        return getSharedPreferences().getBoolean(APP_IS_QUERY_SHOPPING, false);
    }

    public static void setQueryShopping(boolean isQueryShopping) {
        mEditor.putBoolean(APP_IS_QUERY_SHOPPING, isQueryShopping);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded; that result is not checked here.
        mEditor.commit();
    }


    /**
     * 主页界面切换
     */

    public static boolean isHallFrgment() {
        // The hall, product and mine flags are separate keys, and each setter writes only its own
        // key, so nothing here keeps just one of them true.
        return getSharedPreferences().getBoolean(APP_IS_HALL_FRAGMENT, false);
    }

    public static void setHallFrgment(boolean isHallFragment) {
        mEditor.putBoolean(APP_IS_HALL_FRAGMENT, isHallFragment);
        mEditor.commit();
    }


    public static boolean isProductFragment() {
        return getSharedPreferences().getBoolean(APP_IS_PRODUCT_FRAGMENT, false);
    }

    public static void setProductFragment(boolean isProductFragment) {
        mEditor.putBoolean(APP_IS_PRODUCT_FRAGMENT, isProductFragment);
        mEditor.commit();
    }

    public static boolean isMineFragment() {
        return getSharedPreferences().getBoolean(APP_IS_MINE_FRAGMENT, false);
    }

    public static void setMineFragment(boolean isMineFragment) {
        mEditor.putBoolean(APP_IS_MINE_FRAGMENT, isMineFragment);
        mEditor.commit();
    }

    /**
     * 推送开关状态
     */
    public static boolean isAppPushSwitch() {
        // Unlike the other flags, the push switch defaults to true, so push stays on until
        // setAppPushSwitch(false) is saved.
        return getSharedPreferences().getBoolean(APP_PUSH_SWITCH, true);

    }

    public static void setAppPushSwitch(boolean swith) {
        mEditor.putBoolean(APP_PUSH_SWITCH, swith);
        mEditor.commit();
    }

    //获取用户id
    public static String getUserId() {
        return getSharedPreferences().getString(APP_USER_ID, "");
    }

    public static void setUserId(String id) {
        // The id is stored as a string; an empty string from getUserId means none has been saved.
        mEditor.putString(APP_USER_ID, id).apply();
    }

    //获取列表销售id
    public static String getSaleId() {
        return getSharedPreferences().getString(APP_SALE_ID, "");
    }

    public static void setSaleId(String id) {
        mEditor.putString(APP_SALE_ID, id).apply();
    }


    public static void clearUserInfo() {
        // clear() then commit removes every key in the user-info file: token, ids, page flags and
        // the push switch, which then reads as true again. The second file keeps its values.
        mEditor.clear().commit();
    }

}
