/*
 * Builds the table of server endpoint addresses the client uses, each made by joining one base
 * host string with a fixed path. The base values come from HostManager.INSTANCE getters and
 * YzConfig.getUrlLocalHeader(), called once while the class is initialized, and every derived
 * field is concatenated in that same pass, in declaration order. After that the strings do not
 * follow later host changes, because each was built only once. A few fields are absolute literals
 * that ignore the host settings, and several fields are non-final, so other code may overwrite
 * them.
 */
package com.ixnetor.community.net;

import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.YzConfig;

/**
 * Holds only static fields and no methods. None of the fields is a compile-time constant, because
 * each depends on a method call or is non-final. Callers therefore read the values at run time
 * instead of having them inlined, and the first read of any field runs every host getter and
 * builds every URL at once.
 */
public class HttpUrls {

    /**
     * A bare photo host with no path appended. No other field here is built from it, and since it
     * is non-final, an assignment elsewhere replaces what later readers see.
     */
    public static String ALI_SERVER_ADDRESS = HostManager.INSTANCE.getPhotoHost();

    /**
     * The base for most endpoints below. The field is not final, but each field built from it took
     * its value during class initialization. Reassigning it later changes only code that reads
     * this field directly, not URL_EXIT or any other derived string. If the header call returns
     * null, Java concatenation turns a value such as URL_EXIT into the text null followed by
     * "/account/logout.html".
     */
    public static String URL_LOCAL_HEAD = YzConfig.getUrlLocalHeader();
    /**
     * The payment host. Only URL_PAY, URL_HOT_DATA_RECHARGE and URL_PAY_TAOBAO are built from it,
     * so a change to the pay host affects those three and nothing else.
     */
    public static final String URL_ACCOUNTS_HEAD = HostManager.INSTANCE.getPayHost();
    /**
     * The base for static web pages. Examples are the numbered "/page/N.html" introductions, the
     * rules page and the article page, as opposed to the API calls on URL_LOCAL_HEAD.
     */
    public static final String URL_WEB_HEAD =HostManager.INSTANCE.getWebHost();
    /**
     * Only URL_BANK_LIST is built from this host, and it points at a JSON file rather than an HTML
     * endpoint.
     */
    public static final String URL_CDN_HEAD = HostManager.INSTANCE.getFileHost();
    /**
     * The base for the H5 pages. These are the earnings and withdraw pages, help, the consumption
     * record, the change-phone page and the find home page.
     */
    public static final String URL_H5_HEAD = HostManager.INSTANCE.getH5Host();
    /**
     * Built as the H5 host followed by the path. If getH5Host() returns H, the value is H +
     * "/charm/withdraw/index.html". The field is non-final, so an assignment made elsewhere is
     * seen by every later reader.
     */
    public static String URL_MY_EARNINGS = URL_H5_HEAD + "/charm/withdraw/index.html"; // 我的收益
    /**
     * Differs from URL_MY_EARNINGS only in the page name, index2.html instead of index.html, and
     * it is also non-final.
     */
    public static String URL_MY_WITHDRAW = URL_H5_HEAD + "/charm/withdraw/index2.html"; // 我要提现
    /**
     * The base for the slide captcha pair URL_AWW and URL_AWW_CHECK, and for URL_CHECK.
     */
    public static final String URL_OPEN_API_HEAD = HostManager.INSTANCE.getOpenApiHost();
    /**
     * The base for the three endpoints whose paths end in ".do" rather than ".html".
     */
    public static final String URL_LVDOU_HEAD = HostManager.INSTANCE.getLvDouHost();

    /**
     * This field and URL_RESET_PWD both sit under "/account/user/", the same prefix as the v2
     * register and login endpoints further down.
     */
    public static final String URL_GET_FIND_PWD_SMS_CODE = URL_LOCAL_HEAD + "/account/user/findpwdcap.html";//获取重置密码验证码
    public static final String URL_RESET_PWD = URL_LOCAL_HEAD + "/account/user/resetpassword.html";//重置密码
    public static final String URL_CREATE_FAMILY_GROUP = URL_LOCAL_HEAD + "/family/create/v2.html";//建立家族

    /**
     * The LVDOU-host endpoints use the ".do" suffix and are kept apart from the v2 account
     * endpoints on URL_LOCAL_HEAD. Editing one set does not touch the other.
     */
    public static final String URL_GET_MSG_CODE2 = URL_LVDOU_HEAD + "/yzcomm/getpw.do";
    public static final String URL_REGISTER_PLATFORM = URL_LVDOU_HEAD + "/yzcomm/reg.do";
    public static final String URL_RECHARGE_ORDER_QUERY = URL_LVDOU_HEAD + "/order/query.do";// 订单查询接口
    /**
     * Sits on the payment host, not URL_LOCAL_HEAD, so it moves with getPayHost() rather than with
     * the local header.
     */
    public static final String URL_PAY = URL_ACCOUNTS_HEAD + "/order/new.html";
    /**
     * Non-final and built from URL_WEB_HEAD, so its value can be reassigned at run time like the
     * other non-final page links.
     */
    public static String URL_ANCHOR_LIVE_MANAGE_RULES = URL_WEB_HEAD + "/regulation.html";// 主播直播管理规范
    /**
     * A fixed absolute literal. Neither HostManager nor YzConfig affects it, so switching hosts
     * leaves this link unchanged. It is also non-final.
     */
    public static String URL_USER_AGGREMENT = "http://live.appsite.example/agreement/comm.html";// 用户协议
    /**
     * A second fixed absolute agreement link, independent of URL_USER_AGGREMENT. Code that shows
     * an agreement chooses between them, because nothing in this class does.
     */
    public static String URL_USER_AGGREMENT2 = "https://streamsite.example/other/text/miren.html";// 用户协议
    /**
     * This value already has a query string, so any further parameter a caller adds must start
     * with & rather than ?.
     */
    public static String URL_HELP =URL_H5_HEAD +"/Yabo/help/index.html?pkg=miren";// 查看更多
    /**
     * Shares the "/article/past.html" path with URL_DEBUG_YABO_CHAT_WITH_PAST. This one follows
     * the web host, while the debug one below is a fixed literal.
     */
    public static String URL_YABO_CHAT_WITH_PAST = URL_WEB_HEAD + "/article/past.html";
    /**
     * An absolute literal that ignores every host getter. Nothing in this class chooses between it
     * and URL_YABO_CHAT_WITH_PAST.
     */
    public static String URL_DEBUG_YABO_CHAT_WITH_PAST = "http://test.web.partnersite.example/article/past.html";
    public static final String URL_SEND_SMS = URL_LOCAL_HEAD + "/friend/sendsms.html";
    public static final String URL_ALI_VERIFY = URL_LOCAL_HEAD + "/third/ali/bind/result.html";
    /**
     * Shares the "/third/ali/auth/" prefix with URL_ZHIMA_AUTH_CHECK, while URL_ALI_VERIFY above
     * sits under "/third/ali/bind/".
     */
    public static final String URL_ZHIMA_URL = URL_LOCAL_HEAD + "/third/ali/auth/getAuthUrl.html";
    public static final String URL_ZHIMA_AUTH_CHECK = URL_LOCAL_HEAD + "/third/ali/auth/checkAuth.html";// 芝麻信用认证查询
    public static final String URL_FRIEND_UPSMS = URL_LOCAL_HEAD + "/friend/upsms.html";//群发消息
    /**
     * Carries the versioned "/v2.html" suffix. The server path includes the version, so it must
     * stay as written.
     */
    public static final String URL_SEND_FRIEND_NEED_GIFT_REQUEST = URL_LOCAL_HEAD + "/friend/apply/v2.html";// 发送好友申请

    public static final String URL_HANDLE_FRIEND_APPLY = URL_LOCAL_HEAD + "/friend/add.html"; // 处理好友申请
    public static final String URL_LIVE_CONFIG = URL_LOCAL_HEAD + "/setting/liveconfig.html";// 设置直播相关的东西


    /**
     * Holds exactly the same path as URL_ZONE_UPDATE_REMARK. They are separate constants, so
     * editing one leaves the other pointing at the old route.
     */
    public static final String URL_MODIFY_MARKNAME = URL_LOCAL_HEAD + "/friend/upmarkname.html";//备注名

    public static final String URL_GET_USER_CONFIG = URL_LOCAL_HEAD + "/setting/config.html";//获取用户配置

    public static final String URL_WITHDRAW_RECORD = URL_LOCAL_HEAD + "/withdraw/record.html";//提现记录
    public static final String URL_BOND_DETAIL = URL_LOCAL_HEAD + "/withdraw/bondsdetail.html";//赚豆明细
    /**
     * Shares its comment with URL_EXCHANGE_ZHAIBI, but the paths differ: bond.html here, coin.html
     * there.
     */
    public static final String URL_EXCHANGE_ZHAIBOND = URL_LOCAL_HEAD + "/withdraw/bond.html";//兑换（直播赚豆，邀请赚豆，兑换虚拟币）
    public static final String URL_EXCHANGE_ZHAIBI = URL_LOCAL_HEAD + "/withdraw/coin.html";//兑换（直播赚豆，邀请赚豆，兑换虚拟币）
    /**
     * Unlike its neighbours in the withdraw group, it is built on the H5 host rather than
     * URL_LOCAL_HEAD.
     */
    public static final String URL_CONSUME_RECORD = URL_H5_HEAD + "/Yabo/expenses/trade.html";//消费记录
    public static final String URL_RECHARGE_RECORD = URL_LOCAL_HEAD + "/withdraw/recharge.html";//充值记录


    public static final String URL_GET_SET_URL = URL_LOCAL_HEAD + "/friend/set.html";//好友设置

    /**
     * The first of the "/sync/" endpoints. URL_SYNC_USER_INFO, URL_SYNC_MY_INFO,
     * URL_GETTING_IM_IP_AND_PORT and URL_SYNC_LOOP_BROADCAST share this prefix.
     */
    public static final String URL_GET_FRIENDS_URL = URL_LOCAL_HEAD + "/sync/friend.html";//获取在线好友
    public static final String URL_SEARCH_ADD_FRIEND = URL_LOCAL_HEAD + "/user/searchmore.html";
    public static final String URL_REFERRER_RECHARGE = URL_LOCAL_HEAD + "/payorder/recommend.html";//推荐充值
    public static final String URL_SYNC_USER_INFO = URL_LOCAL_HEAD + "/sync/userinfo.html";//拉取会话列表联系人详细资料
    public static final String URL_SYNC_MY_INFO = URL_LOCAL_HEAD + "/sync/me.html";//拉取用户自己详细资料

    public static final String URL_SEND_HONGBAO = URL_LOCAL_HEAD + "/gift/sendbonus.html";//发送红包

    public static final String URL_RECEIVE_HONGBAO = URL_LOCAL_HEAD + "/gift/getbonus.html";//领取红包

    /**
     * Three different routes send a gift: this versioned "/gift/send/v3.html" one, the "/im/"
     * route below and the "/chatWith/" route after it. Each is its own constant.
     */
    public static final String URL_SEND_GIFT = URL_LOCAL_HEAD + "/gift/send/v3.html";//发送礼物
    public static final String URL_SEND_GIFT_IM = URL_LOCAL_HEAD + "/im/gifts.html";//单聊发送礼物
    public static final String URL_SEND_GIFT_SINGLE_LIVE = URL_LOCAL_HEAD + "/chatWith/sendgift.html";//单播发送礼物
    public static final String URL_HONGBAO_DETAIL = URL_LOCAL_HEAD + "/gift/getbonusinfo.html";// 获取红包详情

    public static final String URL_THIRD_PLAT_LOGIN = URL_LOCAL_HEAD + "/third/login.html";// 第三方登录

    public static final String URL_BIND_THIRD_LOGIN = URL_LOCAL_HEAD + "/third/bindaccount.html";// 绑定第三方账号
    public static final String URL_UNBIND_THIRD_LOGIN = URL_LOCAL_HEAD + "/third/unbind.html";// 解绑第三方账号

    /**
     * The stored value ends in a question mark, so any text a caller appends lands right after it
     * as query parameters.
     */
    public static final String URL_BIND_PHONE =URL_LOCAL_HEAD + "/withdraw/phone/readybind.html?";// 绑定手机号
    public static final String URL_CHANGE_BIND_PHONE =URL_H5_HEAD + "/replacePhone/index.html";// 更换绑定手机号

    public static final String URL_GET_THIRD_BIND_INFO = URL_LOCAL_HEAD + "/third/getaccount.html";// 第三方绑定情况查询

    /**
     * Like URL_SHARE_LOG and URL_CHECK_UPDATE, this path has no ".html" suffix. The string is used
     * exactly as written.
     */
    public static final String URL_NORMAL_LOG = URL_LOCAL_HEAD + "/stat/log";

    public static final String URL_SHARE_LOG = URL_LOCAL_HEAD + "/stat/share";


    /**
     * Has no file suffix. It is distinct from URL_UPDATE_SERVER and URL_UPATE_CONFIG, which also
     * sit under "/update/".
     */
    public static final String URL_CHECK_UPDATE = URL_LOCAL_HEAD + "/update/yz";//轮询版本更新（通知）

    public static final String URL_CONTACTS = URL_LOCAL_HEAD + "/friend/contacts.html";     //绑定手机好友（含自己在内）
    public static final String URL_THIRD_REGISTER = URL_LOCAL_HEAD + "/third/reg.html";     //第三方注册

    public static final String URL_MODIFY_PWD = URL_LOCAL_HEAD + "/setting/updatecode.html";//修改密码
    public static final String URL_CREATE_LIVE = URL_LOCAL_HEAD + "/room/createnew.html";


    /**
     * The start of the real-name group. This upload, the third-party type check, the info
     * submission and the phone code fetch all use the "/user/" prefix.
     */
    public static final String URL_UPLOAD_REAL_NAME_PHOTO = URL_LOCAL_HEAD + "/user/rnanew.html";
    public static final String URL_REAL_NAME_APPROVE_THIRD_TYPE = URL_LOCAL_HEAD + "/user/checkthirdauth.html";
    public static final String URL_REAL_NAME_APPROVE_SUBMIT_VERIFY_INFO = URL_LOCAL_HEAD + "/user/checksubinfo.html";
    public static final String URL_REAL_NAME_APPROVE_PHONE_VERIFICATION_CODE = URL_LOCAL_HEAD + "/user/obtainauthcode.html";
    public static final String URL_UPLOAD_IMG = URL_LOCAL_HEAD + "/upload/img.html";

    public static final String URL_GET_MANAGER_LIST = URL_LOCAL_HEAD + "/room/getLiveControl.html";//房管列表- 添加管理员
    /**
     * The polling endpoint for the "/setting/" resources. The URL_HOT_DATA_* fields below are the
     * separate routes under that prefix, except URL_HOT_DATA_RECHARGE, which uses the payment
     * host.
     */
    public static final String URL_HOT_DATA_UPDATE_CHECKING = URL_LOCAL_HEAD + "/setting/settingupdate.html";//轮询


    public static final String URL_HOT_DATA_EXPRESSION = URL_LOCAL_HEAD + "/setting/expression.html";
    public static final String URL_HOT_DATA_GIFT_COUNT = URL_LOCAL_HEAD + "/setting/giftcount.html";
    public static final String URL_HOT_DATA_SINGLE_CHAT_GIFT = URL_LOCAL_HEAD + "/setting/chatgift.html";
    public static final String URL_HOT_DATA_GIFT = URL_LOCAL_HEAD + "/setting/gift.html";
    public static final String URL_HOT_DATA_LEVEL = URL_LOCAL_HEAD + "/setting/level.html";
    public static final String URL_GIFT_MSG_LIST = URL_LOCAL_HEAD + "/withdraw/bonds.html";//提现 礼物魔法卷的记录

    /**
     * The only hot-data field on URL_ACCOUNTS_HEAD, so it follows getPayHost() and not the local
     * header.
     */
    public static final String URL_HOT_DATA_RECHARGE = URL_ACCOUNTS_HEAD + "/pay/recharge.html";// 充值套餐

    public static final String URL_REPORT_BAR = URL_LOCAL_HEAD + "/user/userexpose.html";// 举报用户


    public static final String URL_GETTING_IM_IP_AND_PORT = URL_LOCAL_HEAD + "/sync/scoket.html";

    /**
     * The start of the profile-update group. Nickname and sex each have their own route instead of
     * going through this combined "/user/upuserinfo.html" path.
     */
    public static final String URL_ZONE_UPDATE_USER_INFO = URL_LOCAL_HEAD + "/user/upuserinfo.html";//上传用户信息
    public static final String URL_ZONE_UPDATE_USER_NICKNAME = URL_LOCAL_HEAD + "/user/upnickname.html";
    public static final String URL_ZONE_UPDATE_USER_SEX = URL_LOCAL_HEAD + "/user/upsex.html";
    public static final String URL_UPLOAD_VOICE = URL_LOCAL_HEAD + "/upload/voice.html";// 上传音频
    /**
     * "/zone/upload/img.html" is a different route from the general URL_UPLOAD_IMG
     * ("/upload/img.html").
     */
    public static final String URL_ZONE_UPLOAD_PHOTO = URL_LOCAL_HEAD + "/zone/upload/img.html";// 上传图片
    public static final String URL_EDIT_UPLOAD_PHOTO = URL_LOCAL_HEAD + "/zone/upload/face.html";// 上传头像
    public static final String URL_EDIT_UPLOAD_FAMILY_LOGO = URL_LOCAL_HEAD + "/family/updatelogo.html";// 上传家族logo
    public static final String URL_ZONE_UPDATE_REMARK = URL_LOCAL_HEAD + "/friend/upmarkname.html";// 更新好友备注
    /**
     * Has the same path as URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA_V4. These are two independent
     * constants with identical values.
     */
    public static final String URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA = URL_LOCAL_HEAD + "/zone/own_v4.html";   // 获取自己主页数据
    public static final String URL_EXIT = URL_LOCAL_HEAD + "/account/logout.html";// 退出登录
    public static final String URL_ZONE_GET_GIFT_LIST = URL_LOCAL_HEAD + "/zone/giftbox.html";

    /**
     * This field and URL_UNLIKE_ROOM form a pair. The batch follow uses URL_MUTILE_CARE_ANCHOR
     * ("/room/likes.html"), and URL_CARE_ABOUT is yet another route under "/room/".
     */
    public static final String URL_LIKE_ROOM = URL_LOCAL_HEAD + "/room/like.html";
    public static final String URL_UNLIKE_ROOM = URL_LOCAL_HEAD + "/room/unlike.html";//取消关注

    public static final String URL_ZONE_SET_HEADER_IMAG = URL_LOCAL_HEAD + "/zone/setting/img/face.html";// 设置头像
    /**
     * Removes a single zone image, which is different from URL_DELETE_MEDIA_DATA. That one handles
     * zone audio and video under "/zone/delMedia.html".
     */
    public static final String URL_ZONE_DELETE_IMAGE = URL_LOCAL_HEAD + "/zone/delete/img.html"; // 删除个人空间图片
    public static final String URL_ZONE_MARK_BLACK_FRIEND = URL_LOCAL_HEAD + "/friend/black.html";//拉黑
    /**
     * Uses the versioned "delete_v2" path, while the blacklist pair next to it has no version
     * suffix.
     */
    public static final String URL_DELETE_FRIEND = URL_LOCAL_HEAD + "/friend/delete_v2.html";//删除好友
    public static final String URL_ZONE_CANCEL_MARK_BLACK_FRIEND = URL_LOCAL_HEAD + "/friend/cancel/black.html";// 取消拉黑


    /**
     * Built from URL_LOCAL_HEAD even though it is named as a web-view target, so it changes with
     * the local header rather than with URL_WEB_HEAD.
     */
    public static final String WEBVIEW_URL_TO_SERVICE = URL_LOCAL_HEAD + "/redirect/concat.html";
    /**
     * A page on the H5 host. URL_FIND_HOME_PAGE_VERSION further down fetches its version from the
     * local API host.
     */
    public static final String REQUEST_FIND_HOME_PAGE = URL_H5_HEAD + "/Find/index.html";//进入发现中心

    /**
     * The room profile route is versioned ("/v2.html"), while the hidden-user profile below lives
     * under "/live/".
     */
    public static final String GET_ROOM_USERINFO = URL_LOCAL_HEAD + "/room/user/v2.html";//获取房间内个人资料
    public static final String GET_ROOM_HIDE_HIDE_INFO = URL_LOCAL_HEAD + "/live/hideuserinfo.html";//获取房间内隐身用户资料

    public static final String GET_ROOM_TASK = URL_LOCAL_HEAD + "/task/users.html";//任务主页

    //分享所需
    public static final String GET_Share_Content = URL_LOCAL_HEAD + "/task/share.html";//分享信息获取
    /**
     * This field and DONE_Share, together with GET_Share_Content above, share the "/task/" prefix
     * used by GET_ROOM_TASK.
     */
    public static final String GET_Share_Prize = URL_LOCAL_HEAD + "/task/prize.html";//分享奖励获取
    public static final String DONE_Share = URL_LOCAL_HEAD + "/task/doneshare.html";//完成分享

    public static final String URL_GIFT_NEWS_RECORD = URL_LOCAL_HEAD + "/gift/giftrecord.html";//礼物记录

    /**
     * Its path "/friend/applylist.html" is close to but different from URL_FAMILY_APPLICATION_LIST
     * ("/family/applylist.html"). Keep the two apart when editing.
     */
    public static final String URL_FRIEND_APPLY = URL_LOCAL_HEAD + "/friend/applylist.html";//好友申请


    public static final String URL_DELETE_FRIEND_APPLY = URL_LOCAL_HEAD + "/friend/delapply.html";//删除好友申请记录
    public static final String URL_FRIEND_APPLY_GIFT_LIST = URL_LOCAL_HEAD + "/friend/applygift.html";//好友申请页面是什么显示的说明
    /**
     * No ".html" suffix. It records entry into the recharge screen, while URL_RECHARGE_RECORD
     * fetches the recharge history.
     */
    public static final String URL_ENTER_RECHARGE_RECORD = URL_LOCAL_HEAD + "/stat/torecharge";//记录进入充值界面
    public static final String URL_ZHAIQUAN_EXCHANGE_DIAMOND = URL_LOCAL_HEAD + "/user/exchangediamond.html";//高级版 宅券兑宅币
    public static final String URL_RANK_RICH = URL_LOCAL_HEAD + "/rank/rich.html";//财富排行榜
    /**
     * The only rank endpoint in this block under a "/v2/" path prefix. The others use "/rank/"
     * directly.
     */
    public static final String URL_RANK_PROTECT_HIDE = URL_LOCAL_HEAD + "/v2/rank/guard.html";//守护排行榜
    public static final String URL_RANK_HEAT_DEGREE = URL_LOCAL_HEAD + "/rank/hot.html";//热度(主播和猎人排行榜(高级))
    public static final String URL_RANK_WATCH_LIVE = URL_LOCAL_HEAD + "/rank/see.html";//看播榜(高级)
    public static final String URL_RANK_CHARM = URL_LOCAL_HEAD + "/rank/charm.html";//魅力排行榜(高级)
    /**
     * The daily, monthly, weekly and yesterday charm routes are separate constants: daycharm,
     * charmmon, charmweek and ytdcharm.
     */
    public static final String URL_RANK_CHARM_DAY = URL_LOCAL_HEAD + "/rank/daycharm.html";//日魅力值排行榜(普通)
    public static final String URL_RANK_CHARM_MONTH = URL_LOCAL_HEAD + "/rank/charmmon.html";//月魅力值排行榜(普通)

    public static final String URL_ZONE_GET_FENSI_LIST = URL_LOCAL_HEAD + "/zone/follow.html";
    public static final String URL_ZONE_GET_CARE_ROOM_LIST = URL_LOCAL_HEAD + "/room/my.html";
    public static final String URL_SYNC_LOOP_BROADCAST = URL_LOCAL_HEAD + "/sync/radio.html";//获取电台消息(跑马灯)
    /**
     * Has the same path, "/page/203.html", as URL_RICH_PRIVILEGES_INTRODUCE on the next line. Both
     * resolve to one page.
     */
    public static final String URL_RICH_LIST_INTRODUCE = URL_WEB_HEAD + "/page/203.html";//获取富豪榜排行版简介(说明)
    public static final String URL_RICH_PRIVILEGES_INTRODUCE = URL_WEB_HEAD + "/page/203.html";//获取富豪榜权限简介(说明)
    /**
     * Uses "/dynamicpage/" where the other introduction links use "/page/".
     */
    public static final String URL_CHARM_LIST_INTRODUCE = URL_WEB_HEAD + "/dynamicpage/8.html";//获取魅力值排行版简介(说明)
    public static final String URL_HEAT_DEGREE_INTRODUCE = URL_WEB_HEAD + "/page/204.html";//获取活跃度(热度)排行版简介(说明)
    public static final String URL_CHARM_LIST_YESTERDAY = URL_LOCAL_HEAD + "/rank/ytdcharm.html";//昨日榜魅力榜 (普通用户)
    public static final String URL_RICH_LIST_WEEK = URL_LOCAL_HEAD + "/rank/richweek.html";//土豪本周榜(普通用户)
    public static final String URL_PUSH_REACH_STATISTICS = URL_LOCAL_HEAD + "/data/push.html";//推送方达率统计

    /**
     * A versioned route. The chat, private-live and backpack gift lists below each have their own
     * path.
     */
    public static final String URL_UPDATE_GIFT_RESOURCE = URL_LOCAL_HEAD + "/setting/updatelivegift/v3.html";
    //单聊礼物
    public static final String URL_REQUEST_SINGLE_CHAT_GIFT_LIST = URL_LOCAL_HEAD + "/setting/updatechatgift.html";
    /**
     * The start of the family group. Every field through URL_FAMILY_CONFIG that is named for a
     * family sits under "/family/", so changing URL_LOCAL_HEAD moves them all together.
     */
    public static final String URL_REQUEST_JOIN_FAMILY_GROUP = URL_LOCAL_HEAD + "/family/applyadd.html";//申请加入家族
    public static final String URL_FAMILY_TRANSFER_PROCESS = URL_LOCAL_HEAD + "/family/transferprocess.html";//家族长转让流程
    public static final String URL_REQUEST_FAMILY_GROUP_MEMBER_LIST = URL_LOCAL_HEAD + "/family/memberlist.html";//家族成员列表
    public static final String URL_REQUEST_REMOVE_MEMBER = URL_LOCAL_HEAD + "/family/removemember.html";//移除家族成员
    public static final String URL_REQUEST_SINGLE_LIVE_GIFT_LIST = URL_LOCAL_HEAD + "/setting/updatechatwithgift.html";//获取私播礼物列表
    /**
     * The backpack list is versioned ("/user/backpack/v2.html"). Sending from the backpack uses
     * URL_SEND_BAG_GIFT under "/gift/send/".
     */
    public static final String URL_REQUEST_BAG_LIVE_GIFT_LIST = URL_LOCAL_HEAD + "/user/backpack/v2.html";//获取背包礼物列表
    public static final String URL_GET_FAMILY_LIST = URL_LOCAL_HEAD + "/family/livelist.html";//获取家族列表
    public static final String URL_GET_ONLINE_TIME_LEVEL_AND_RANK_LIST = URL_LOCAL_HEAD + "/rank/exp.html";//获取在线时长等级和排行榜
    public static final String URL_GET_ONLINE_TIME_RANK_LIST = URL_LOCAL_HEAD + "/rank/expnear.html";//获取在线时长排行榜
    public static final String URL_GET_RECONMMEND_ANCHOR = URL_LOCAL_HEAD + "/room/recommend.html";//获取推荐主播列表
    public static final String URL_MUTILE_CARE_ANCHOR = URL_LOCAL_HEAD + "/room/likes.html";//批量关注主播
    public static final String URL_ADVERTISE_PIC = URL_LOCAL_HEAD + "/setting/splash.html";//广告
    /**
     * Another hot-data resource under "/setting/", like the splash route on the line above.
     */
    public static final String URL_HOT_DATA_BANNER = URL_LOCAL_HEAD + "/setting/banner.html";//获取bannerURL
    public static final String URL_ACTIVE_HONGBAO = URL_LOCAL_HEAD + "/gift/redbag.html";//主播爆料
    public static final String URL_ACTIVE_HONGBAO_DETAIL = URL_LOCAL_HEAD + "/gift/redbagdetail.html";//主播爆料详情
    /**
     * A room red packet list under "/room/". The "/live/liver/" red packet routes further down are
     * separate constants.
     */
    public static final String URL_HONGBAO_LIST = URL_LOCAL_HEAD + "/room/redpacketlist.html";//房间抢红包列表
    public static final String URL_FAMILY_RANK_LIST = URL_LOCAL_HEAD + "/family/weekrank.html";//家族排行榜
    public static final String URL_FAMILY_ZONE_PAGE = URL_LOCAL_HEAD + "/family/zone.html";//家族主页
    public static final String URL_FAMILY_APPLICATION_LIST = URL_LOCAL_HEAD + "/family/applylist.html";//家族申请列表
    public static final String URL_FAMILY_ZONE_MEMBER_WEEK_RANK_LIST = URL_LOCAL_HEAD + "/family/memberrank.html";//家族成员本周排行榜
    public static final String URL_FAMILY_DISMISS = URL_LOCAL_HEAD + "/family/dissolution.html";//家族解散
    /**
     * The exit, transfer, join and create agreement routes all sit under "/family/agreement/",
     * each with its own file name.
     */
    public static final String URL_EXIT_FAMILY_AGREEMENT = URL_LOCAL_HEAD + "/family/agreement/exit.html";//退出家族协议
    public static final String URL_TRANSFER_FAMILY_AGREEMENT = URL_LOCAL_HEAD + "/family/agreement/transfer.html";//转让家族长协议
    public static final String URL_INVITE_TRANSFER_FAMILY_GROUP = URL_LOCAL_HEAD + "/family/applytransfer.html";//邀请转让家族长
    public static final String URL_JOIN_FAMILY_AGREEMENT = URL_LOCAL_HEAD + "/family/agreement/add.html";//加入家族协议
    public static final String URL_ANCHOR_INCOME = URL_LOCAL_HEAD + "/invite/anchor.html";//主播邀请收入
    public static final String URL_APPRENTICE_INCOME = URL_LOCAL_HEAD + "/invite/pupil.html";//徒弟贡献
    public static final String URL_CREATE_FAMILY_AGREEMENT = URL_LOCAL_HEAD + "/family/agreement/create.html";//建立家族协议
    public static final String URL_CANCEL_QUIT_FAMILY_APPLY = URL_LOCAL_HEAD + "/family/exitcancel.html";//取消退出家族申请
    public static final String URL_APPLY_QUIT_FAMILY = URL_LOCAL_HEAD + "/family/applyexit.html";//申请退出家族
    public static final String URL_TRANSFER_TIPS = URL_LOCAL_HEAD + "/family/transfertips.html";//转让提示
    public static final String URL_FORCE_EXIT_FAMILY = URL_LOCAL_HEAD + "/family/forcedexit.html";//退出家族
    public static final String URL_PROCESS_APPLICATION = URL_LOCAL_HEAD + "/family/applyprocess.html";//处理家族申请
    public static final String URL_FAMILY_ZONE_UPDATE_NOTICE = URL_LOCAL_HEAD + "/family/updatenotice.html";//更新家族公告
    public static final String URL_CHARM_RANK_WEEK_LIST = URL_LOCAL_HEAD + "/rank/charmweek.html";//周魅力值排行榜(普通用户)
    public static final String URL_RICH_RANK_DAY_LIST = URL_LOCAL_HEAD + "/rank/dayrich.html";//日富豪值排行榜(普通用户)
    /**
     * The monthly partner to URL_RICH_RANK_DAY_LIST and URL_RICH_LIST_WEEK, each on a distinct
     * path.
     */
    public static final String URL_RICH_RANK_MONTH_LIST = URL_LOCAL_HEAD + "/rank/richmon.html";
    public static final String URL_SEARCH_FAMILY_GROUP = URL_LOCAL_HEAD + "/family/find.html";//搜索家族
    public static final String URL_SEARCH_FAMILY_GROUP_MEMBER = URL_LOCAL_HEAD + "/family/findmember.html";//模糊查询成员
    public static final String URL_GET_GURADS_LIST = URL_LOCAL_HEAD + "/zone/showGuards.html";
    public static final String URL_HIDE_MYSTERY_MEN = URL_LOCAL_HEAD + "/privilege/batchhide.html";//批量隐身
    public static final String URL_FAMILY_CONFIG = URL_LOCAL_HEAD + "/family/button/config.html";//家族按钮配置
    public static final String URL_STATTISTICS = URL_LOCAL_HEAD + "/data/statistics.html";//M数据获取统计
    public static final String URL_ZUOJIA_WAREHOSUE = URL_LOCAL_HEAD + "/zone/vehicle.html";//座驾仓库
    public static final String URL_OTHER_ZUOJIA_WAREHOUSE = URL_LOCAL_HEAD + "/zone/othervehicle.html";//其他用户座驾仓库
    /**
     * Has no ".html" suffix, unlike the rest of the family group.
     */
    public static final String URL_QUEST_FAMILY_GROUP_LIST = URL_LOCAL_HEAD + "/family/lists";//家族
    public static final String URL_ZUOJIA_STORE = URL_LOCAL_HEAD + "/share/store.html";//座驾商城
    public static final String URL_NEAR_BY = URL_LOCAL_HEAD + "/room/nearby.html";//附近的人
    public static final String URL_AREA_RANK_LIST = URL_LOCAL_HEAD + "/rank/area.html";//高级用户地域排行榜
    /**
     * The two direct-invite routes differ only in the "son" suffix of the file name, "dirinvite"
     * versus "dirinviteson".
     */
    public static final String DIRECT_INVITATE_INCOME_ONE_LEVEL_RANK_LIST = URL_LOCAL_HEAD + "/invite/dirinvite.html";//直属邀请人收益排行榜(一级)
    public static final String DIRECT_INVITATE_INCOME_SECOND_LEVEL_RANK_LIST = URL_LOCAL_HEAD + "/invite/dirinviteson.html";//直属邀请人收益排行榜(二级)
    public static final String URL_RANK_LIST_WEEK_STAR = URL_LOCAL_HEAD + "/rank/weekstar.html";//本周新星(普通用户)
    public static final String URL_INVITATION_INCOME_RANK_LIST = URL_LOCAL_HEAD + "/invite/rank.html";//邀请收入排行榜(普通用户)
    public static final String URL_AREA_LIST = URL_LOCAL_HEAD + "/rank/arealist.html";//地域列表
    public static final String URL_SHARE_SPREAD_NUM = URL_LOCAL_HEAD + "/rank/sharecount.html";//获取用户分享传播数量(普通)
    public static final String URL_SHARE_RANK_LIST = URL_LOCAL_HEAD + "/rank/share.html";//获取传播排行榜(普通)
    /**
     * The setting that hides a user from the nearby list. The list itself comes from URL_NEAR_BY
     * under "/room/".
     */
    public static final String URL_OUT_OF_NEARBY = URL_LOCAL_HEAD + "/user/setShowNearby.html";//不出现在附近的人列表
    public static final String URL_ROOM_DATA_SHARE = URL_LOCAL_HEAD + "/data/share.html";//直播间分享
    public static final String URL_HOT_DATA_ZUOJIA = URL_LOCAL_HEAD + "/setting/motoring.html";//座驾列表更新
    public static final String URL_GET_ZONE_HONOR_TITLE = URL_LOCAL_HEAD + "/zone/titles.html";//获取荣誉头衔列表
    public static final String URL_CHANGE_ZONE_TITLES = URL_LOCAL_HEAD + "/zone/changetitles.html";//选择荣誉头衔
    /**
     * The start of the live-room group. Join, reconnect, exit, viewer list, manager changes and
     * chat all sit under "/live/" here, while room creation stays under "/room/".
     */
    public static final String URL_UPDATE_SERVER = URL_LOCAL_HEAD + "/update/server.html";
    public static final String URL_RECONNECT_ROOM = URL_LOCAL_HEAD + "/live/afreshRoom.html";
    public static final String URL_JOIN_ROOM = URL_LOCAL_HEAD + "/live/room/join.html";
    public static final String URL_EXIT_ROOM = URL_LOCAL_HEAD + "/live/exitRoom.html";
    public static final String URL_GET_ALL_VIEWER = URL_LOCAL_HEAD + "/live/getRoomOnlineUser.html";
    public static final String URL_SET_ROOM_MANAGER = URL_LOCAL_HEAD + "/live/inviteControl.html";
    public static final String URL_CANCEL_MANAGER = URL_LOCAL_HEAD + "/live/cancelControl.html";
    public static final String URL_SEND_MSG = URL_LOCAL_HEAD + "/live/sendSpeak.html";
    /**
     * The PK group. Invite, config, start, match, cancel, reply, room info and the later
     * URL_PK_SYNC_TIME all share the "/pk/" prefix.
     */
    public static final String URL_PK_INVITE = URL_LOCAL_HEAD + "/pk/invite.html";//PK邀请
    public static final String URL_PK_SETTING = URL_LOCAL_HEAD + "/pk/pkconfig.html";//PK设置
    public static final String URL_PK_START = URL_LOCAL_HEAD + "/pk/startpk.html";//PK开始
    public static final String URL_PK_START_MATCHING = URL_LOCAL_HEAD + "/pk/pondpk.html";//开始匹配
    public static final String URL_PK_CANCEL_MATCHING = URL_LOCAL_HEAD + "/pk/cancelpk.html";//取消匹配
    public static final String URL_PK_REPLY = URL_LOCAL_HEAD + "/pk/pkreply.html";//PK回复
    public static final String URL_PK_ROOM_INFO = URL_LOCAL_HEAD + "/pk/roompkinfo.html";//PK房间信息
    public static final String URL_SEND_BARRAGE = URL_LOCAL_HEAD + "/live/sendbarrage.html";//发送弹幕
    public static final String URL_KICK_USER = URL_LOCAL_HEAD + "/live/kickUser.html";//踢出用户
    public static final String URL_ANCHOR_STATE_CHANGE = URL_LOCAL_HEAD + "/live/changeLiveState.html";//主播状态转变
    public static final String URL_GAG = URL_LOCAL_HEAD + "/live/forbidSpeak.html";//禁言
    public static final String URL_LIVE_STARTED = URL_LOCAL_HEAD + "/live/liveStarted.html";//直播初始化
    /**
     * The identity group runs from here through URL_CHECKAUTHSTATE. All of it sits under "/user/",
     * apart from the separate bind-code route URL_FAMILY_BIND_CODE under "/account/bindphone/".
     */
    public static final String URL_USER_VERIFY = URL_LOCAL_HEAD + "/user/getUserAuths.html";//身份认证集合
    public static final String URL_BIND_CODE = URL_LOCAL_HEAD + "/user/getBindCap.html";//身份验证获取手机验证码
    public static final String URL_BIND_finish = URL_LOCAL_HEAD + "/user/bindPhone.html";//绑定手机号完成
    public static final String URL_IDENTITY_CHECKTYPE = URL_LOCAL_HEAD + "/user/checkDataFormat.html";//身份认证输入信息验证
    public static final String URL_IDENTITYAUTH = URL_LOCAL_HEAD + "/user/identityAuth.html";//身份认证
    public static final String URL_CHECKAUTHSTATE = URL_LOCAL_HEAD + "/user/checkAuthState.html";//身份认证结果查询
    public static final String URL_ZONE_UPLOAD_VIDE = URL_LOCAL_HEAD + "/upload/video.html";//上传视频视屏
    public static final String URL_GET_ZONE_VIDEO_AUDIO = URL_LOCAL_HEAD + "/zone/getMedias.html";//获取个人空间 音频 视屏
    public static final String URL_DELETE_MEDIA_DATA = URL_LOCAL_HEAD + "/zone/delMedia.html";//删除个人空间 音频 视屏
    public static final String URL_ZONE_EXTRA_DATA = URL_LOCAL_HEAD + "/zone/zonedata.html";//获取个人空间围观去掉,警卫
    public static final String URL_UPADTE_USER_ZONE_INFO = URL_LOCAL_HEAD + "/zone/updateinfo.html";//个人空间更新个人信息
    public static final String URL_SEND_RED_PACKET = URL_LOCAL_HEAD + "/room/sendredpacket.html";//发送红包
    /**
     * This field and URL_RED_PACKET_DETAIL_LIST_V2 use the "/live/liver/" prefix, and the list
     * route has no ".html" suffix. Sending and config remain under "/room/".
     */
    public static final String URL_GET_RED_PACKET_V2 = URL_LOCAL_HEAD + "/live/liver/redpacket/get.html";//领取红包
    public static final String URL_RED_PACKET_CONFIG = URL_LOCAL_HEAD + "/room/redpacketconfig.html";//红包配置
    public static final String URL_RED_PACKET_DETAIL_LIST_V2 = URL_LOCAL_HEAD + "/live/liver/redpacketlist";//红包列表
    /**
     * The start of the single-live group under "/chatWith/". URL_CALL_MATCH_SWITCH has no suffix,
     * and several routes carry a "/v2.html" version.
     */
    public static final String URL_SINGLEA_LIVE_GET_DATA_BY_TYPE = URL_LOCAL_HEAD + "/chatWith/getList.html";//单播 - get by type
    public static final String URL_GET_SINGLE_LIVE_SUER_SETTING_DATA = URL_LOCAL_HEAD + "/chatWith/getChatWithConfig.html";//获取单播设置数据
    public static final String URL_CALL_MATCH_SWITCH = URL_LOCAL_HEAD + "/chatWith/matchswitch";//单播匹配开关
    public static final String URL_SET_SINGLE_LIVE_CONFIG = URL_LOCAL_HEAD + "/chatWith/setting_v2.html";//单播价格设置
    public static final String URL_APPLY_OFFICIAL_AUTH = URL_LOCAL_HEAD + "/chatWith/applyOfficialAuth/v2.html";//申请官方认证
    public static final String URL_VIDEO_VERIFY_STATE = URL_LOCAL_HEAD + "/chatWith/authstate/v2.html";//单播验证状态
    public static final String URL_PRIVATE_LIVE_PRICES_LIST = URL_LOCAL_HEAD + "/chatWith/pricelist.html";//私播价格列表
    public static final String URL_ROOM_ACTIVITIES = URL_LOCAL_HEAD + "/sync/activelist.html";//获取房间活动列表
    public static final String URL_NEW_USER_INVATED_LOGIN = URL_LOCAL_HEAD + "/user/reginv.html";//新用户邀请的人登陆
    public static final String URL_BIG_EYES_SLIM_FACE = URL_LOCAL_HEAD + "/setting/faceeyeconfig.html";//大眼瘦脸配置
    public static final String URL_ZHAI_LEVEL_SETTINGS = URL_LOCAL_HEAD + "/setting/hideinv.html";//用户等级设置统计
    public static final String URL_INVITE_TREASURE_URL = URL_LOCAL_HEAD + "/invite/info.html";//邀请宝库
    public static final String URL_FIND_HOME_PAGE_VERSION = URL_LOCAL_HEAD + "/sync/discover.html";//获取发现主页版本号
    public static final String URL_APPLY_BASIC_SALARY = URL_LOCAL_HEAD + "/family/applysalary.html";//申请底薪
    public static final String URL_INVITE_USER_INCOME_URL = URL_LOCAL_HEAD + "/invite/incomedetail.html";//账户流水
    public static final String URL_INVITE_USER_POINT_URL = URL_LOCAL_HEAD + "/invite/pointdetail.html";//积分分成 流水
    public static final String URL_INVITE_USER_DETAIL_URL = URL_LOCAL_HEAD + "/invite/invitedetail.html";//邀请人列表
    /**
     * The level-detail API route. The five example pages below are static web pages on
     * URL_WEB_HEAD, numbered 63 to 67 for levels 1 to 5.
     */
    public static final String URL_IXNETOR_LEVEL = URL_LOCAL_HEAD + "/invite/leveldetail.html";//宅级别
    public static final String URL_INVITE_INCOME_BILL = URL_LOCAL_HEAD + "/invite/invitebill.html";//邀请赚钱统计数据
    public static final String URL_SHARE_STYLE_SPECIFICATION = URL_WEB_HEAD + "/page/69.html";//分享样式标准
    public static final String URL_INVITE_INTEGRAL_RANK = URL_LOCAL_HEAD + "/invite/scorerank.html";//积分排行榜
    /**
     * Level N maps to page 62 + N, so Lv1 is "/page/63.html" and Lv5 is "/page/67.html". A new
     * level would need its own constant.
     */
    public static final String URL_IXNETOR_LEVEL_1 = URL_WEB_HEAD + "/page/63.html";//Lv1宅级示例
    public static final String URL_IXNETOR_LEVEL_2 = URL_WEB_HEAD + "/page/64.html";//Lv2宅级示例
    public static final String URL_IXNETOR_LEVEL_3 = URL_WEB_HEAD + "/page/65.html";//Lv3宅级示例
    public static final String URL_IXNETOR_LEVEL_4 = URL_WEB_HEAD + "/page/66.html";//Lv4宅级示例
    public static final String URL_IXNETOR_LEVEL_5 = URL_WEB_HEAD + "/page/67.html";//Lv5宅级示例
    public static final String URL_TREASURE_INVITE_SHARE_STATISTIC = URL_LOCAL_HEAD + "/invite/share.html";//宝库返现系统相关客户端统计点
    public static final String URL_UPLOAD_IMG_FOR_SINGLELIVE = URL_LOCAL_HEAD + "/chatWith/upimg.html";//私播上传图片
    /**
     * The versioned call routes. Pre-order, order check and consume use "/v2.html", while the two
     * hang-up routes have no version.
     */
    public static final String URL_PRE_ORDRDER_V2 = URL_LOCAL_HEAD + "/chatWith/preOrder/v2.html"; //预下单v2
    public static final String URL_QUERY_ORDRDER_V2 = URL_LOCAL_HEAD + "/chatWith/checkIsCall/v2.html"; //查询订单是否存在v2
    public static final String URL_CALL_CONSUME_V2 = URL_LOCAL_HEAD + "/chatWith/callConsume/v2.html"; //我拨打消费v2
    public static final String URL_CALLER_END_CALL = URL_LOCAL_HEAD + "/chatWith/fromendcall.html"; //私播拨号方挂断
    public static final String URL_RECEVIER_END_CALL = URL_LOCAL_HEAD + "/chatWith/toendcall.html"; //私播接听方挂断
    /**
     * The v2 account group. Registration code, code check, registration and login all sit under
     * "/account/user/".
     */
    public static final String URL_ACCOUNT_USER_REGCAP_V2 = URL_LOCAL_HEAD + "/account/user/regcap.html"; //获取注册验证码v2
    public static final String URL_CHECK_SMS_CODE_V2 = URL_LOCAL_HEAD + "/account/user/checkcode.html";//验证验证码v2
    public static final String URL_USER_REGISTER_V2 = URL_LOCAL_HEAD + "/account/user/reg.html"; //用户注册v2
    public static final String URL_USER_LOGIN_V2 = URL_LOCAL_HEAD + "/account/user/login.html"; //用户登录v2
    /**
     * The third payment-host field, so it follows getPayHost().
     */
    public static final String URL_PAY_TAOBAO = URL_ACCOUNTS_HEAD + "/pay/taobao.html";// 淘宝充值渠道
    public static final String URL_FAMILY_BIND_CODE = URL_LOCAL_HEAD + "/account/bindphone/getcap.html";//绑定手机验证码V2
    /**
     * The only CDN-host field. It is a JSON resource rather than a server endpoint page.
     */
    public static final String URL_BANK_LIST = URL_CDN_HEAD + "/com/bank.json";//获取提现银行卡类型
    public static final String URL_UPLOAD_CHAT_MSG = URL_LOCAL_HEAD + "/data/chatmsg.html"; //上传聊天消息
    public static final String URL_RICH_PRIVILEGES_LIST = URL_LOCAL_HEAD + "/sync/richlist.html"; //获取特权配置
    public static final String URL_RANK_HIDE = URL_LOCAL_HEAD + "/privilege/guardhide.html";//开启隐身
    public static final String URL_SEND_BAG_GIFT = URL_LOCAL_HEAD + "/gift/send/backpack.html";//发送背包礼物
    /**
     * Has the same path as URL_HOT_LIVE_LIST2. The two constants are independent but currently
     * equal.
     */
    public static final String URL_HOT_LIVE_LIST = URL_LOCAL_HEAD + "/room/list.html";//热门直播列表
    public static final String URL_ROOM_ROOKIE = URL_LOCAL_HEAD + "/room/rookie.html";//新人直播列表
    public static final String URL_ACTIVE_RANK = URL_LOCAL_HEAD + "/sync/activerank.html";//活动排行榜
    public static final String URL_NICKNAME_PRICE = URL_LOCAL_HEAD + "/user/nicknameprice.html";//修改昵称信息
    /**
     * The youth-mode group. Home, open, password update, close and password check all use
     * "/child/".
     */
    public static final String URL_YOUTH_MODEL_HOME_PAGE = URL_LOCAL_HEAD + "/child/home.html";//未成年人模式 主页
    public static final String URL_OPEN_YOUTH_MODEL = URL_LOCAL_HEAD + "/child/open.html";//未成年人模式 开启
    public static final String URL_YOUTH_MODEL_UPDATE_PAS = URL_LOCAL_HEAD + "/child/updatepwd.html";//未成年人模式 修改密码
    public static final String URL_CLOSE_YOUTH_MODEL  = URL_LOCAL_HEAD + "/child/close.html";//未成年人模式 关闭
    public static final String URL_CHECK_YOUTH_MODEL = URL_LOCAL_HEAD + "/child/verpwd.html";//检查未成年人模式密码
    public static final String URL_UPATE_CONFIG = URL_LOCAL_HEAD + "/update/config.html";//检查更新开关
    public static final String URL_CARE_ABOUT = URL_LOCAL_HEAD + "/room/follow.html";//关注主播
    public static final String URL_HOT_LIVE_LIST2 = URL_LOCAL_HEAD + "/room/list.html";//热门直播
    public static final String URL_SEND_SECRET_GIFT = URL_LOCAL_HEAD + "/gift/send/mystery.html";//神秘礼物 特权礼物发送
    /**
     * A fixed absolute literal that no host getter affects. It is non-final, so code elsewhere may
     * reassign it.
     */
    public static String URL_BUY_DIAMOND = "https://web.appsite.example/charmRecharge/index.html";//魅力充值配置页面
    public static final String URL_PK_SYNC_TIME = URL_LOCAL_HEAD + "/pk/synctime.html";//同步匹配剩余时间
    public static final String URL_SIGN_CARD = URL_LOCAL_HEAD + "/signed/card.html";//签到信息卡片
    public static final String URL_SIGN_CLICK = URL_LOCAL_HEAD + "/signed/click.html";//立即签到
    public static final String URL_NEW_STAR_SIGN_CARD = URL_LOCAL_HEAD + "/signed/newuseraward.html";//新用户签到奖励
    public static final String URL_NEW_STAR_SIGN_CLICK = URL_LOCAL_HEAD + "/signed/newuser.html";//新用户签到
    /**
     * A feature-switch route under "/update/function/", separate from URL_UPATE_CONFIG under
     * "/update/".
     */
    public static final String URL_SWITCH = URL_LOCAL_HEAD + "/update/function/switch.html";//开关
    public static final String URL_USER_GUIDE_ROOM = URL_LOCAL_HEAD + "/setting/room/guide.html";//获取新用户启动的房间
    public static final String URL_WISH_LIST = URL_LOCAL_HEAD + "/live/wishorder.html";//礼物清单

    /**
     * The turntable group. None of these six paths has a ".html" suffix, and each is used exactly
     * as written.
     */
    public static final String URL_DRAW_PRIZE_STORE_ISSUE = URL_LOCAL_HEAD + "/turntable/shoprule";//问题
    public static final String URL_DRAW_PRIZE_STORE_NOTICEINFO = URL_LOCAL_HEAD + "/turntable/noticeinfo";//获奖广播
    public static final String URL_LUCK_DRAW_LIST = URL_LOCAL_HEAD + "/turntable/prizelist";//大转盘礼物列表
    public static final String URL_LUCK_DRAW = URL_LOCAL_HEAD + "/turntable/lottery";//大转盘解接口
    public static final String URL_DRAW_PRIZE_STORE_LIST = URL_LOCAL_HEAD + "/turntable/giftshop";//获取商品
    public static final String URL_DRAW_PRIZE_STORE_exchange_item = URL_LOCAL_HEAD + "/turntable/exchange";//兑换

    /**
     * Identical in value to URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA. The other-user page differs only
     * by "other_v4" in place of "own_v4".
     */
    public static final String URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA_V4 = URL_LOCAL_HEAD + "/zone/own_v4.html";   //获取自己主页数据v4
    public static final String URL_ZONE_GET_OTHER_ZONE_HOME_PAGE_DATA_V4 = URL_LOCAL_HEAD + "/zone/other_v4.html";   //获取他人主页数据v4
    public static final String URL_ACHIEVEMENT_LIST = URL_LOCAL_HEAD + "/zone/achievement/list.html";//成就列表
    /**
     * This field and URL_MY_NAME_CHANGE2 are versioned "/v2.html" routes. The older
     * URL_CHANGE_ZONE_TITLES remains a separate constant.
     */
    public static final String URL_ZUOJIA_EQUIP2 = URL_LOCAL_HEAD + "/zone/changevehicle/v2.html";//隐藏座驾
    public static final String URL_MY_NAME_LIST = URL_LOCAL_HEAD + "/zone/title/list.html";//我的头衔列表
    public static final String URL_MY_NAME_CHANGE2 = URL_LOCAL_HEAD + "/zone/changetitle/v2.html";//改变头衔v2
    public static final String URL_ZONE_INFO_ALBUM_NEW = URL_LOCAL_HEAD + "/zone/v2/getAlbum.html";//获取相册

    /**
     * Slide captcha fetch and check on the open-API host, so they move with getOpenApiHost() and
     * not with the local header.
     */
    public static final String URL_AWW = URL_OPEN_API_HEAD + "/captcha/slide/get";//滑动验证获取
    public static final String URL_AWW_CHECK = URL_OPEN_API_HEAD + "/captcha/slide/check";//滑动验证校验
    /**
     * Also on the open-API host, under "/notify/" rather than "/captcha/".
     */
    public static final String URL_CHECK = URL_OPEN_API_HEAD + "/notify/getKeyMapValue.html";

    /**
     * Sits under "/inviteSystem/", a different prefix from the "/invite/" routes above.
     */
    public static final String URL_ADDUSERRESPONSE = URL_LOCAL_HEAD + "/inviteSystem/addUserResponse.html";//得到用户回应

    /**
     * The start of the "/anchorSubscribe/" group, which covers get, add, remove and the count
     * lookup.
     */
    public static final String URL_ANCHORTRAILER = URL_LOCAL_HEAD + "/anchorSubscribe/get.html";//得到主播约稿

    public static final String URL_ADDSUBSCRIBE = URL_LOCAL_HEAD + "/anchorSubscribe/addSubscribe.html";//添加约稿

    public static final String URL_REMOVESUBSCRIBE = URL_LOCAL_HEAD + "/anchorSubscribe/removeSubscribe.html";//移除预定

    /**
     * The last of the "/anchorSubscribe/" routes. All four are built from URL_LOCAL_HEAD at class
     * initialization, like the rest of the table.
     */
    public static final String URL_GETMYSUBSCRIBE = URL_LOCAL_HEAD + "/anchorSubscribe/getMySubscribe.html";//根据主bid获取开启约稿数量






}
