/*
 * Hands out distinct integer dialog IDs from one counter: each field takes ++id in declaration
 * order, and the bare static blocks between fields advance the counter to leave numbers unused.
 * Inserting, removing or moving a field therefore shifts the value of every later field. Because
 * ++id is not a constant expression, none of these fields is a compile-time constant: callers read
 * them at runtime, and they cannot serve as switch case labels.
 */
package com.ixnetor.community.constant;

/**
 * 弹窗的唯一id标识
 */
public class DialogID {

	/**
	 * Every initializer below shares this counter; it reaches 95 once class initialization
	 * finishes.
	 */
	private static int id = 0;

	/**
	 * Takes 1; the static block after it moves the counter to 2.
	 */
	public static final int REMOVE_USER_FORM_ROOM = ++id;

	// 保留的id
	static { id++; }

	/**
	 * Gets 3, since 2 is skipped.
	 */
	public static final int JOIN_FAMILY = ++id;

	public static final int CONFIRM_DIALOG = ++id;

	public static final int EXIT_ROOM = ++id;

	public static final int FIRST_RECHARGE = ++id;

	public static final int VERIFY_USER_DIALOG = ++id;

	public static final int LOADING = ++id;
	// 家族成员跳转
	public static final int FAMILY_GROUP_MEMBER_DIALOG = ++id;

	public static final int WARN_ANCHOR = ++id;

	public static final int ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG = ++id;

	public static final int REGISTE_DIALOG = ++id;

	public static final int FAMILY_INVITATION_DIALOG = ++id;

	public static final int ZONE_MODIFY_HEADER_DIALOG = ++id;
	// 发送验证请求弹框
	public static final int REQUEST_HTTP_DIALOG = ++id;

	// 选择图片弹框
	public static final int SELECT_PICTURE_DIALOG = ++id;

	public static final int ZHAIBI_NOT_ENOUGH_DIALOG = ++id;

	public static final int DIAMOND_NOT_ENOUGH_DIALOG = ++id;

	public static final int EXIT_APP = ++id;

	public static final int LIVE_FAMILY_ANCHOR_START_LIVE = ++id;

	public static final int VERIFY_INDENTITY = ++id;

	public static final int YOUR_ARE_INVITED_OTHERS = ++id;

	// 邀请安踹者 验证微信
	public static final int VERIFY_WECHAT = ++id;
	// 邀请安踹者 验证微博
	public static final int VERIFY_WEIBO = ++id;
	// 邀请安踹者 验证芝麻信用
	public static final int VERIFY_CREDIT = ++id;
	// 邀请安踹者 验证 示例
	public static final int VERIFY_EXAMPLE = ++id;

	// 保留的id
	static { id++; }

	/**
	 * Gets 28; the block after VERIFY_EXAMPLE (26) skips 27.
	 */
	public static final int LIVE_NETWORD_ERROR_EXIT = ++id;

	public static final int ALBUM_PHOTO = ++id;

	//多视频编辑
	//视频拍摄
	public static final int ZONE_VIDEO_RECORDER = ++id;
	// 删除朋友确认弹窗
	public static final int DELETE_FRIEND_AFFIRM_DIALOG = ++id;
	//视频上传中...
	public static final int ZONE_VIDEO_UPLOADING = ++id;
	//音频上传中...
	public static final int ZONE_AUDIO_UPLOADING = ++id;

	// 保留的id
	static { id++; }

	//视频管理删除操作
	public static final int ZONE_VIDEO_DELETE_OPERATE = ++id;
	//压缩视频
	public static final int ZONE_VIDEO_COMPRESS = ++id;

	//充值推荐人提醒框
	public static final int RECHARGE_REFERRER_CONFIRM_DIALOG = ++id;
	//加载视频中弹窗
	public static final int LOADING_VIDEO_DIALOG = ++id;
	//打开对方配置窗口
	public static final int ZONE_AUDIO_OPTION_DIALOG = ++id;
	//正在呼叫Dialog
	public static final int WHILE_CALLING_DIALOG = ++id;
	//详情重发提示框
	public static final int RESEND_MESSAGE_DIALOG = ++id;

	// 保留的id
	static { id++; }

	/**
	 * Gets 43, after 42 is skipped.
	 */
	public static final int EXIT_APP_PROGRESS = ++id;
	//ZHAIQUAN_EXCHAN_DIAM_DIALOG
	public static final int ZHAIQUAN_EXCHAN_DIAM_DIALOG = ++id;
	//ZHAIQUAN_EXCHAN_DIAM_SUCCEED_DIALOG
	public static final int ZHAIQUAN_EXCHAN_DIAM_SUCCEED_DIALOG = ++id;
	/**
	 * Gets 46; CALL_NOT_OPEN_DIALOG then gets 48.
	 */
	public static final int LIVE_CANNOT_KICK_OUT = ++id;

	// 保留的id
	static { id++; }

	//正在呼叫等待拨号中 禁止操作
	public static final int CALL_NOT_OPEN_DIALOG = ++id;
	//钻石免打扰tips
	public static final int YB_HONGBAO_NOTICE_NO_DISTURBING_TIPS_DIALOG = ++id;

	// 保留的id
	static { id++; id++; }

	//房间 发红包
	public static final int ROOM_HONGBAO_CANNOT_SEND = ++id;
	/**
	 * Gets 53, after ROOM_HONGBAO_CANNOT_SEND at 52; the double increment before that skipped 50
	 * and 51.
	 */
	public static final int ROOM_HONGBAO_NOT_BIND_PHONE = ++id;
	public static final int ROOM_HONGBAO_COUNT_SMALLER_THAN_NUMBER = ++id;
	public static final int ROOM_HONGBAO_TO_GET = ++id;
	public static final int ROOM_HONGBAO_GO_TO_OTHER_ROOM = ++id;
	//ZHAIXIN_HONGBAO_LIST_ITEM_TIPS
	public static final int ZHAIXIN_HONGBAO_LIST_ITEM_TIPS = ++id;

	// 保留的id
	static { id++; id++; }

	/**
	 * Gets 60; the double increment before it skipped 58 and 59.
	 */
	public static final int FOUND_FAMILY_DIALOG = ++id;
	public static final int ACTIVE_ANCHOR_DIALOG = ++id;

	// 我的收益跳转到绑定微信
	public static final int MY_INCOME_BIND_WX = ++id;

	/**
	 * Gets 63; THIRD_UNBINDING_TIPS follows at 66 because 64 and 65 are skipped.
	 */
	public static final int MY_INCOME_REAL_NAME_AUTH = ++id;

	// 保留的id
	static { id++; id++; }

	//第三方解绑提示弹框
	public static final int THIRD_UNBINDING_TIPS = ++id;
	//第三方解绑失败
	public static final int THIRD_UNBINDING_FAIL_TIPS = ++id;
	//第三方返回解绑完成
	public static final int THIRD_UNBINDING_COMPLETE = ++id;
	// 截屏
	public static final int SCREEN_SHOT_SHARED = ++id;

	/**
	 * 结束私聊通话
	 */
	public static final int END_CALL = ++id;

	/**
	 * Gets 71, with END_CALL at 70.
	 */
	public static final int CANCEL_QUIT_FAMILY_APPLY = ++id;
	//房间 绑定手机号弹窗
	public static final int ROOM_NEED_BIND_PHONE = ++id;

	/**
	 * 申请 退出家族弹框
	 */
	public static final int APPLY_QUIT_FAMILY_DIALOG = ++id;
	/**
	 * 钻石不足提示
	 */
	public static final int CALL_DIAMOND_NOT_ENOUGH = ++id;
	/**
	 * 私聊通话中对方和网络挂断
	 */
	public static final int CALL_DISCONNECT_HANGUP = ++id;
	/**
	 * 解散家族提醒
	 */
	public static final int DISSOLVE_FAMILY_DIALOG = ++id;
	/**
	 * 家族申请入驻
	 */
	public static final int APPLY_JION_FAMILY_DIALOG = ++id;
	/**
	 * 你新邀请了用户加入家族提示弹框
	 */
	public static final int NEW_USER_BEEN_INVITED = ++id;
	/**
	 * 家族成员 创建家族群
	 */
	public static final int CREATE_FAMILY_GROUP = ++id;
	/**
	 * 直播间 红包弹框
	 */
	public static final int ROOM_HONGBAO = ++id;
	/**
	 * PK
	 */

	public static final int PK_DIALOG = ++id;

	/**
	 * 强制结束PK的提示弹窗
	 */
	public static final int FORCE_STOP_PK = ++id;
	/**
	 * 视频认证弹窗
	 */
	public static final int VIDEO_VERIFY = ++id;

	/**
	 * Gets 84; PERMISSION_DIALOG2 gets 86 because 85 is skipped.
	 */
	public static final int BAG_GIFT_NOT_ENOUGH = ++id;

	// 保留的id
	static { id++; }

	public static final int PERMISSION_DIALOG2 = ++id;

	/**
	 * 抽奖没有期数
	 */
	public static final int DRAW_PRIZE_NO_LIMIT = ++id;
	/**
	 * 购买期数
	 */
	public static final int DRAW_PRIZE_BUY = ++id;
	/**
	 * 正在抽奖
	 */
	public static final int DRAW_PRIZE_ISSUE = ++id;


	/**
	 * 抽奖 钻石数量不够
	 */
	public static final int LUCK_DRAW_DIAMOND_NOTENOUGH = ++id;
	//黑名单
	public static final int BLACK_FRIEND = ++id;

	public static final int EDIT_PHOTO_NEW_OPERATE = ++id;

	public static final int EDIT_VIDEO_NEW_OPERATE = ++id;

	public static final int MY_NAME_DIALOG = ++id;

	/**
	 * Gets 95, the highest value handed out; a field appended after it would get 96.
	 */
	public static final int EDIT_PHOTO_AND_VIDEO = ++id;

}
