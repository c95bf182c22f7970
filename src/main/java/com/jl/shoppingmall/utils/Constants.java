/*
 * Collects the app's string constants: store package names, keys for passing update details, a
 * WeChat app id, and the server endpoints. Most endpoints join DOMAIN_IP, one of the two path
 * prefixes URL_VERSION or URL_WX, and a resource path, so moving to another server means editing
 * only DOMAIN_IP. The login verification and phone verification endpoints skip the prefixes and
 * append their path directly to DOMAIN_IP. Every field is a static final String built from
 * constant expressions, so the compiler folds the joins and copies the values into each class that
 * uses them. Those classes must be recompiled after any change. A few endpoints end in a parameter
 * name with "=" or in "/", leaving the value to be appended.
 */
package com.jl.shoppingmall.utils;

/**
 * @描述：常量
 */
public class Constants {

    /**
     * 通用的
     */
    public static final String APK_NAME = "com.jl.shoppingmall";
    //指定fileProvider需一致
    public static final String FILE_CONTENT_FILEPROVIDER = "com.jl.shoppingmall.demo.FileProvider";
    /**
     * Package names of app-store clients, kept as plain strings; the trailing comment on each line
     * names the store.
     */
    public static final String lENOCO = "com.lenovo.leos.appstore"; //联想应用商店
    public static final String OPPO = "com.oppo.market"; //oppo应用商店
    public static final String MEIZU = "com.meizu.mstore"; // 魅族应用商店
    public static final String ZHONGXING = "zte.com.market"; //中兴应用商店
    public static final String IS_360 = "com.qihoo.appstore"; //360手机助手
    public static final String VIVO = "com.bbk.appstore"; //vivo应用商店
    public static final String SAMSUNG = "com.sec.android.app.samsungapps"; //三星应用市场
    public static final String XIAOMI = "com.xiaomi.market"; //小米应用市场
    public static final String HUAWEI = "com.huawei.appmarket"; //华为应用市场
    /**
     * The value of each of these four keys is just its lowercase name, so the code that puts a
     * value and the code that reads it must both use the same constant rather than separately
     * typed text.
     */
    public static final String EXTRA_DOWNLOADYRL = "extra_downloadUrl"; //跟新地址
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_UPDATEINFO = "extra_updateInfo";
    /**
     * Holds only the key name; the type of the value stored under it is set by whoever puts it,
     * and the reader must read the same type.
     */
    public static final String EXTRA_ISFORCE = "extra_isforce";
    /**
     * 静态常量调用接口
     */
    public static final String WEI_XIN_APPID = "YOUR_WX_APP_ID"; //微信APPID

    /**
     * Path prefix for the front-end endpoints below; every constant that uses it places it right
     * after DOMAIN_IP and before the endpoint path, so changing it moves all of those endpoints
     * together.
     */
    public static final String URL_VERSION = "/cy/mobile/front/";
    /**
     * Second path prefix, used by the logistics, review, map and group-analysis endpoints; it is
     * joined to DOMAIN_IP in the same way as URL_VERSION.
     */
    public static final String URL_WX = "/cy/mobile/wx/";

    /**
     * 开发
     */
    public static final String DOMAIN_IP = "https://test.mall-api.example/";

    public static final String APP_LOGINF_IMG = DOMAIN_IP +"cy/mobile/verification/img?phone="; //手机号
    /**
     * Same shape as the line above; the number is appended after "check?phone=".
     */
    public static final String APP_LOGINF_VER_IMG = DOMAIN_IP +"cy/mobile/verification/img/check?phone="; //手机号
    /**
     * Also ends in "?phone=", so the number goes straight on the end without encoding or a
     * separator.
     */
    public static final String APP_LOGINF_VER_MESSAGE = DOMAIN_IP +"cy/mobile/verification/msg?phone="; //手机号


    /**
     * 手机号 短信接口
     */
    public static final String APP_MOBILE_VERIFICATION = DOMAIN_IP +"cy/mobile/verification/text";
    /**
     * 版本更新
     */
    public static final String APP_VERSION_UPDATE = DOMAIN_IP +URL_VERSION +"appVersion/findAppVersion";
    /**
     * 首页 banner
     */
    public static final String APP_HALL_BANNER = DOMAIN_IP +URL_VERSION +"carousel/all";
    /**
     * 商品 全部商品
     */
    public static final String APP_HALL_SHOPPING_LIST = DOMAIN_IP +URL_VERSION +"product/findAllHot";
    /**
     * 添加搜索历史
     */
    public static final String APP_PRESRE_SEARCH = DOMAIN_IP +URL_VERSION +"searchHistory/save";
    /**
     * 热门搜索
     */
    public static final String APP_HOT_SEARCH_LIST = DOMAIN_IP +URL_VERSION +"searchHistory/find/hot";

    /**
     * 商品 全部
     */
    public static final String APP_PRODUC_LEVNLLIST = DOMAIN_IP +URL_VERSION +"product/page/all";

    /**
     *
     * 商品 分类
     */
    public static final String APP_PRODUCT_FICATION = DOMAIN_IP +URL_VERSION +"productType/page/all?pageSize=100";

    /**
     * 根据商品id查询商品明细
     */
    public static final String APP_SHOPPING_DATE_URL = DOMAIN_IP +URL_VERSION +"product/id";
    /**
     * 添加购物车
     */
    public static final String APP_ADD_SHOPING = DOMAIN_IP +URL_VERSION +"cart/save";
    /**
     * 我的购物车列表
     */
    public static final String APP_SHOPPING_CAT = DOMAIN_IP +URL_VERSION +"cart/page/all";
    /**
     * 清空
     */
    public static final String APP_EMPTY_CART = DOMAIN_IP +URL_VERSION +"cart/empty";
    /**
     * 清空所有的搜索历史
     */
    public static final String APP_SEARCH_HISTORY_CLEAN = DOMAIN_IP +URL_VERSION +"searchHistory/clean/all";
    /**
     * 查询所有的搜索历史
     */
    public static final String APP_GET_SEARRCH_HISTOUY = DOMAIN_IP +URL_VERSION +"searchHistory/page/all";
    /**
     * 签到列表
     */
    public static final String APP_GET_SIGIN_LIST = DOMAIN_IP +URL_VERSION +"gold/list/all";
    /**
     * 签到
     */
    public static final String APP_SET_SIGIN = DOMAIN_IP +URL_VERSION +"buyer/signIn";
    /**
     * 注销
     */
    public static final String APP_USER_SING_OUT = DOMAIN_IP +URL_VERSION +"buyer/logout";
    /**
     * 查询用户信息
     */
    public static final String APP_GET_USER_DATE = DOMAIN_IP +URL_VERSION +"buyer/buyer";
    /**
     * 修改用户信息
     */
    public static final String APP_POST_USER_DATE = DOMAIN_IP +URL_VERSION +"buyer/update";
    /**
     * 已登录用户绑定手机号
     */
    public static final String APP_BUYER_UPDATE_PHONE = DOMAIN_IP +URL_VERSION +"buyer/update/phone";
    /**
     *  编辑信息录入
     */
    public static final String EDIT_INFOR_INPUT_URL = DOMAIN_IP +URL_VERSION +"buyer/get/buyerData";
    /**
     *  查询待绑定的零售商和批发商
     */
    public static final String APP_INFORMATION = DOMAIN_IP +URL_VERSION +"buyer/binding/sale/retailer";
    /**
     *  查询待绑定的零售商和批发商
     */
    public static final String APP_INFORMATION_WHO = DOMAIN_IP +URL_VERSION +"buyer/binding/sale/wholesaler";
    /**
     * 查询是否绑定批发商零售商
     */
    public static final String INFO_GET_SALL_DATE = DOMAIN_IP +URL_VERSION +"buyer/check/userNo";
    /**
     * 登录
     */
    public static final String APP_LOGIN_URL = DOMAIN_IP +URL_VERSION +"buyer/login/phone";

    /**
     * 登录 验证码登录
     */
    public static final String APP_LOGIN_CODE_URL = DOMAIN_IP +URL_VERSION +"buyer/msgCode/login";
    /**
     * 注销
     */
    public static final String APP_CANCELLATION_URL = DOMAIN_IP +URL_VERSION +"buyer/cancel";
    /**
     * 获取用户的可用金币数量
     */
    public static final String MY_DATE_OGLD_NUM_URL = DOMAIN_IP +URL_VERSION +"buyer/find/buyer/gold";
    /**
     * 所有抽奖列表
     */
    public static final String APP_LUCK_DRAW = DOMAIN_IP +URL_VERSION +"turntable/all";
    /**
     * 所有会员
     */
    public static final String APP_LUCK_RECORD_LIST = DOMAIN_IP +URL_VERSION +"turntableLog/find/all/page";
    /**
     * 所有中奖
     */
    public static final String APP_LUCK_RECORD_ALL_LIST = DOMAIN_IP +URL_VERSION +"turntableLog/find/prize/";
    /**
     * 单个抽奖详情
     */
    public static final String APP_LUCK_DRAW_DATE = DOMAIN_IP +URL_VERSION +"turntableDetail/all/turntableId";
    /**
     * 开始抽奖
     */
    public static final String APP_CLICK_LUCK_DRAW = DOMAIN_IP +URL_VERSION +"turntable/extract";
    /**
     * 地址列表
     */
    public static final String APP_MYADDRESS = DOMAIN_IP +URL_VERSION +"buyerAddress/page/all";
    /**
     * 删除地址
     */
    public static final String APP_DELETE_ADDRESS = DOMAIN_IP +URL_VERSION +"buyerAddress/delete";
    /**
     * 保存地址
     */
    public static final String APP_SET_ADDRESS_ADD = DOMAIN_IP +URL_VERSION +"buyerAddress/save";
    /**
     * 查询物流司机
     */
    public static final String APP_LOGISTICS_DRIVER = DOMAIN_IP +URL_WX +"findAllDriver";
    /**
     * 查询集团下的销售商
     */
    public static final String APP_LOGISTCS_GROUP_SELE = DOMAIN_IP +URL_WX +"findAllUserByGroupNo";
    /**
     * 根据销售商查询订单
     */
    public static final String APP_LOGISTCS_SELE_ORDER = DOMAIN_IP +URL_WX +"findAllOrderBySaleId";
    /**
     * 所有可用的优惠券
     */
    public static final String APP_ALL_UNALLOCATED_COUPON_LIST = DOMAIN_IP +URL_VERSION +"coupon/all";
    /**
     * 所有可用的优惠券 领取
     */
    public static final String APP_ALL_UNALLOCATED_RECEIVE = DOMAIN_IP +URL_VERSION +"buyerCoupon/save";

    /**
     * 获取自己的优惠券
     */
    public static final String APP_ALL_BUYER_COUPON_LIST = DOMAIN_IP +URL_VERSION +"buyerCoupon/page/all";
    /**
     * 生成订单界面 使用优惠券
     */
    public static final String APP_ORFER_COUPON = DOMAIN_IP +URL_VERSION +"buyerCoupon/toUseCoupon";
    /**
     * 生成订单
     */
    public static final String APP_GENERATE_ORDER = DOMAIN_IP +URL_VERSION +"order/saveToAPPTo";
    /**
     * 查询订单
     */
    public static final String APP_ORDER_ALL = DOMAIN_IP +URL_VERSION +"order/page/all";
    /**
     * 查询订单详情
     */
    public static final String APP_ORDER_QUERY = DOMAIN_IP +URL_VERSION +"order/query";
    /**
     * 查询订单 备注
     */
    public static final String APP_ORDER_QUERY_NOTE = DOMAIN_IP +URL_VERSION +"order/query/note";
    /**
     * 查询订单详情
     */
    public static final String APP_ORDER_DETAIL_FIND = DOMAIN_IP +URL_VERSION +"orderDetail/findAll";
    /**
     * 取消订单
     */
    public static final String APP_ORDER_CANCEL = DOMAIN_IP +URL_VERSION +"order/cancel";
    /**
     * 确认收货
     */
    public static final String APP_ORDER_ORDED = DOMAIN_IP +URL_VERSION +"order/order/confirm/receipt";
    /**
     * 秒杀列表
     */
    public static final String APP_SECKILL_FIND_LIST = DOMAIN_IP +URL_VERSION +"promotionsTime/find/promotions";
    /**
     * 秒杀计算
     */
    public static final String APPP_SECKILL_CALCULATE_PRICE = DOMAIN_IP +URL_VERSION +"promotionsTimeProductController/calculate/price";
    /**
     * 秒杀生成订单
     */
    public static final String APPP_SECKILL_CALCULATE_ORDER = DOMAIN_IP +URL_VERSION +"promotionsTimeProductController/create/order";

    /**
     * 部分发货
     */
    public static final String APP_PART_DELIVERED = DOMAIN_IP +URL_VERSION +"order/orderDetail/confirmed";
    /**
     * 部分发货收货司机
     */
    public static final String APP_PART_DELIVERED_TODRIVER = DOMAIN_IP +URL_VERSION +"order/orderDetailToDriver";

    /**
     * 货到付款
     */
    public static final String APP_ALL_DELIVERED = DOMAIN_IP +URL_VERSION +"order/confirmed";
    /**
     * 查询
     */
    public static final String APP_FINDALL_ORDER_DELIVER = DOMAIN_IP +URL_VERSION +"order/findAllDeliver";

    /**
     *查询部门用户
     */
    public static final String APP_MANAGE_ROVAL_LIST = DOMAIN_IP +URL_WX +"buyer/review/page/reviewByUserId";
    /**
     * 通过审核
     */
    public static final String APP_MANAGE_ADOPT = DOMAIN_IP +URL_WX +"buyer/review/success";
    /**
     * 驳回
     */
    public static final String APP_MANAGE_REJECT = DOMAIN_IP +URL_WX +"buyer/review/overrule";

    /**
     *查询我审批的审批单
     */
    public static final String APP_BYADMIN_ROVAL_LIST = DOMAIN_IP +URL_WX +"buyer/review/page/reviewByAdminId";

    /**
     *查询审批单
     */
    public static final String APP_RWGIONAL_ROVAL_LIST = DOMAIN_IP +URL_WX +"buyer/review/page/reviewByManageId";
    /**
     * 地图 地址
     */
    public static final String APP_MAP_GET_ADDRESS = DOMAIN_IP +URL_WX +"map/searchSaleByGroup";
    /**
     * 分组 和子分组
     */
    public static final String APP_MAP_GROUP_WITH = DOMAIN_IP +URL_WX +"map/getGroupWithFather";
    /**
     * 保存坐标
     */
    public static final String APP_MAP_SAVE_MAP = DOMAIN_IP +URL_WX +"map/saveMap";
    /**
     * 改变用户状态
     */
    public static final String APP_USER_SERVISE = DOMAIN_IP +URL_VERSION +"buyer/exemption";
    /**
     * 用户分组tablayout 列表
     */
    public static final String APP_USER_GROUP_TABLAYOUT = DOMAIN_IP +URL_WX +"boss/group/users";

    /**
     * 用户分组tablayout 二级列表
     */
    public static final String APP_USER_GROUP_TOW_LIST = DOMAIN_IP +URL_WX +"boss/group/buyers";

    /**
     * 用户分组 查看地址
     */
    public static final String APP_USER_DETAILS_ADDRESS = DOMAIN_IP +URL_WX +"/boss/buyer/addresses?buyerId=";
    /**
     * 多维度分析 成功订单与失败订单
     */
    public static final String APP_ANALYSIS = DOMAIN_IP +URL_WX +"boss/group/buyer/count";

    /**
     * 多维度分析 一
     */
    public static final String APP_DATA_ANALSIS = DOMAIN_IP +URL_WX +"boss/group/achievement";
    /**
     * 多维度分析 二
     */
    public static final String APP_DaTa_ANALSIS_TOW = DOMAIN_IP +URL_WX +"boss/group/user/achievement";
    /**
     * 多维度分析 三
     */
    public static final String APP_DATA_ANALSIS_FOUR_THREE = DOMAIN_IP +URL_WX +"boss/user/achievement";
    /**
     * 多维度分析 三_2
     */
    public static final String APP_DATA_ANALSIS_FOUR_THREE_TOW = DOMAIN_IP +URL_WX +"boss/user/buyer/achievement";
    /**
     * 多维度分析 四
     */
    public static final String APP_DATA_ANALSIS_FOUR = DOMAIN_IP +URL_WX +"boss/group/product/type/achievement";
    /**
     * 多维度分析 四二级
     */
    public static final String APP_DATA_ANALSIS_FOUR_TOW = DOMAIN_IP +URL_WX +"boss/group/product/achievement";
    /**
     * 多维度分析 六
     */
    public static final String APP_DATA_ANLSIT_DING_SIX = DOMAIN_IP +URL_WX +"boss/buyer/order/detail/achievement";
    /**
     * 多维度分析 五
     */
    public static final String APP_DATA_ANLSIT_DING = DOMAIN_IP +URL_WX +"boss/buyer/order/achievement";

    /**
     * 订单 查看评价
     */
    public static final String ORDER_APPRAISE_DATA_SEE = DOMAIN_IP +URL_VERSION +"orderAppraise/findByOrderNo";
    /**
     * 订单 评价
     */
    public static final String ORDER_APPRAISE_SAVE = DOMAIN_IP +URL_VERSION +"orderAppraise/save";
    /**
     * 订单 查看商品评价
     */
    public static final String ORDER_APPRAISE_LIST_ALL = DOMAIN_IP +URL_VERSION +"orderAppraise/list/all";
    /**
     * app base64 开始图片
     */
    public static final String IMAGE_BASE64 = "data:image/jpeg;base64,";

    /**
     * 绑定信息查询
     */
    public static final String QUERY_BINDING_STATUS = DOMAIN_IP +URL_VERSION +"buyer/buyer/verify/identidy";

    /**
     * app  启动图
     */
    public static final String APP_START_UP = DOMAIN_IP +URL_VERSION +"carousel/index/img";






    /**
     * The constructor is private and throws, so the class cannot be instantiated, not even through
     * reflection; its members are reached only statically.
     */
    private Constants() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
}
