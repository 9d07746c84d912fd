/*
 * Holds the app's fixed strings in public static final fields: server endpoint addresses, a WeChat
 * app id and a few short key strings. Each endpoint is a complete address, not a path joined onto
 * BASE_URL, so moving to another host means editing every URL and not only the base. Most
 * endpoints sit under /api.php in index, goods, user and pay groups, while the goods detail
 * address uses /admin.php.
 */
package com.ixrira.anxinhui.utils;

/*常量*/

public class Constants {
    /**
     * Uses plain http, while every other address in this class is https on the same host.
     */
    public static final String BASE_URL = "http://m.shop.example";
    //banner图地址
    public static final String HOME_BANNER_URL = "https://m.shop.example/api.php";
    //首页商品
    public static final String HOME_GOODS_URL = "https://m.shop.example/api.php/base/index";
    //首页类型
    public static final String TYPE_URL = "https://m.shop.example/api.php/goods/cat_list";
    //热搜
    public static final String HOT_SEARCH_URL = "https://m.shop.example/api.php/goods/hot_search";
    //市场订单
    public static final String ORDER_MARKET_URL = "https://m.shop.example/api.php/user/order_s_list";
    //升级订单
    public static final String ORDER_UPGRADE_URL = "https://m.shop.example/api.php/user/order_l_list";
    //发送验证码
    public static final String SEND_SMS_URL = "https://m.shop.example/api.php/index/send_sms";
    //登录
    public static final String LOGIN_USER_URL = "https://m.shop.example/api.php/user/do_login";
    //个人中心
    public static final String ME_URL = "https://m.shop.example/api.php/user/user_center";
    /**
     * Both update endpoints sit in the user group alongside the personal center address above.
     */
    public static final String UPDATE_NIKE_NAME_URL = "https://m.shop.example/api.php/user/upd_nickname";
    public static final String UPDATE_HEAD_IMG_URL = "https://m.shop.example/api.php/user/upd_headpic";
    //团队数据
    public static final String TEAM_DATA_URL = "https://m.shop.example/api.php/user/team_data";
    //提现
    public static final String WITHDRAWAL_GO_URL = "https://m.shop.example/api.php/user/apply_withdraw";
    /**
     * A separate path from WITHDRAWAL_GO_URL: that one ends in apply_withdraw and this one in
     * withdraw.
     */
    public static final String WITHDRAWAL_URL = "https://m.shop.example/api.php/user/withdraw";
    //商品详情
    public static final String GOODS_DETAILS_URL = "https://m.shop.example/admin.php/detail/index";
    //微信id
    public static final String WECHAT_ID = "YOUR_WECHAT_APP_ID";
    //微信支付
    public static final String WECHAT_PAY_URL = "https://m.shop.example/api.php/pay/wei";
    //支付宝支付
    public static final String ALI_PAY_URL = "https://m.shop.example/api.php/pay/alipay";
    //消息列表
    public static final String LIST_MSG_URL = "https://m.shop.example/api.php/user/system_notice";
    //邀请码
    public static final String INVIATION_CODE_URL = "https://m.shop.example/api.php/user/my_askcode";
    /**
     * Pairs with INVIATION_CODE_URL: that one ends in my_askcode and this one in set_ask.
     */
    public static final String ADD_INVIATION_CODE_URL = "https://m.shop.example/api.php/user/set_ask";
    //逛圈圈
    public static final String CIRLE_URL = "https://m.shop.example/api.php/index/article";
    //我的收藏
    public static final String MY_COLL_URL = "https://m.shop.example/api.php/user/collect_list";

    /**
     * Each key string equals its field name in lower case; as compile-time constants they are
     * copied into every class that uses them, so a changed value needs those classes rebuilt.
     */
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String PIC_NUM = "pic_num";
    public static final String LOGIN_BACK = "login_back";
    public static final String JUMP_TYPE = "jump_type";
    public static final String FINISH_MSG = "finish_msg";

}
