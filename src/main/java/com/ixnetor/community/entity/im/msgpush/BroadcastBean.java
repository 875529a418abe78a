/*
 * Holds a decoded broadcast push: its text, sender profile and colour tips, plus a nested room
 * message with its own tips. getColorfulString and getRoomfulString each turn their text into a
 * SpannableString. For each colour/mark pair they call setColor, which reads a mark such as "5-7"
 * as a start index and an inclusive end index and applies a foreground colour span there.
 */
package com.ixnetor.community.entity.im.msgpush;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;

import java.util.List;

/**
 * 发送一条瞬时消息(同步广播接口)
 */
public class BroadcastBean {
	/**
	 * {"addr":"","cmd":"broadcast","data":{"content":"[玩家][获得16level]：
	 * [登峰银钻]：lvl付费这是一条广播进入跑马灯，
	 * [登峰银钻]：lvl付费最新付费玩家火星文解码![点击联网立即获取][解码红包][最新][付费][!][画][波][丶][]红包",
	 * "info":{"content":"sheio","gid":21,"roomid":2015100700077},
	 * "msgid":"1444146794543",
	 * "priority":"1","time":1442472966009, "tips":{"clickMark":["5"],
	 * "clickParam":["parameters"],"clickType":["2"],"color":["#93C6E7"],
	 * "mark":["5-7"]}, "user":{"age":22,"constellation":"金牛座","face":
	 * "http://img.example/face/1.jpg",
	 * "level":21,"markname":"","nickname":"昵称","sex":2,"uid":1000001}}, "msg":"成功",
	 * "ret":0,"signid":6165703593081233848}
	 */
	public String msgid;
	public int priority;
	public String content;
	public UserBean user;
	public TipsBean tips;
	public InfoBean info;

	public static class UserBean {
		/**
		 * age : 22 constellation : 金牛座 face :
		 * http://img.example/face/1.jpg level :
		 * 21 markname : nickname : 昵称 sex : 2 uid : 1000001
		 */

		public int age;
		public String constellation;
		public String face;
		public int level;
		public String markname;
		public String nickname;
		public int sex;
		public int uid;
	}

	public static class TipsBean {
		/**
		 * color and mark are paired by index: colour i is applied to the range given by mark i.
		 */
		public List<String> color;
		/**
		 * mark : 5-7
		 */
		public List<String> mark;
	}

	/**
	 * {@link BroadcastBean.InfoBean} gid : 21 roomId : 2015100700077 content :
	 * shei'o tips : {"color":["#93C6E7"],"mark":["6-8"]}
	 */
	public static class InfoBean {
		public int gid;
		public int roomId;
		public String content;
		/**
		 * color : ["#93C6E7"] mark : ["6-8"]
		 */

		public TipsBean tips;

		public static class TipsBean {
			public List<String> color;
			public List<String> mark;
		}
	}

	public SpannableString getColorfulString() {
		// 旧名称替换为新名称
		String text = content.replace("橙钻", "粉钻").replace("小券", "粉券");
		SpannableString colorfulString = new SpannableString(text);
		if (tips == null) {
			return colorfulString;
		}

		if (!CollectionsUtils.isEmpty(tips.color) && !CollectionsUtils.isEmpty(tips.mark)) {
			// The loop is bounded by color's size, so mark must hold at least as many entries or
			// get(i) throws.
			for (int i = 0; i < tips.color.size(); i++) {
				setColor(colorfulString, tips.mark.get(i), tips.color.get(i));
			}
		}

		return colorfulString;
	}

	private void setColor(SpannableString colorfulString, String mark, String color) {
		int colorInt;
		colorInt = StringUtils.getColorFromHexString(color);
		ForegroundColorSpan span = new ForegroundColorSpan(colorInt);
		// "5-7" splits into "5" and "7". The span then runs from index 5 to 8 exclusive, which
		// colours characters 5, 6 and 7. The mark needs a dash, and both ends must fall inside the
		// text, or setSpan throws.
		String mark_split[] = mark.split("-");
		colorfulString.setSpan(span, StringUtils.toInt(mark_split[0]), StringUtils.toInt(mark_split[1]) + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
	}

	public SpannableString getRoomfulString() {
		if (info == null) {
			// With no room info this returns an empty span rather than null.
			return new SpannableString("");
		}

		// Unlike getColorfulString, no term replacement is done on room content. info.content must
		// be non-null.
		SpannableString colorfulString = new SpannableString(info.content);
		InfoBean.TipsBean roomtips = info.tips;
		if (roomtips == null) {
			return colorfulString;
		}

		if (!CollectionsUtils.isEmpty(roomtips.color) && !CollectionsUtils.isEmpty(info.tips.mark)) {
			for (int i = 0; i < info.tips.color.size(); i++) {
				setColor(colorfulString, info.tips.mark.get(i), info.tips.color.get(i));
			}
		}

		return colorfulString;
	}
}
