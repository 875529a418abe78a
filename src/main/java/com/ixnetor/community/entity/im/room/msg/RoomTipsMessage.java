/*
 * Builds system tip lines for a room chat. Each static factory fills a SimpleSpanText with the
 * text, highlighted ranges written as "start-end" strings, and hex colors. The wording comes from
 * string resources or from the config held by UserConfigHelper. getColorfulString later turns the
 * stored spanText into a SpannableString through SpanTextUtils, passing the level icon size and
 * the showZhaiLevel flag. When no spanText was set, it uses the plain inherited msg instead.
 */
package com.ixnetor.community.entity.im.room.msg;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.ClickAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.SimpleSpanText;
import com.ixnetor.community.helper.SpanTextUtils;
import com.ixnetor.community.helper.UserConfigHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间提示消息
 * 
 */
public class RoomTipsMessage extends BaseRoomMessage {

	/**
	 * This is a pixel size converted from 15dp when each message is constructed, and it is passed
	 * to SpanTextUtils as the level icon size.
	 */
	private final int mLevelIconSize = DensityUtil.dip2px(15);

	/**
	 * This stays null for messages made by buildNormalTips until getColorfulString fills it from
	 * msg.
	 */
	public SimpleSpanText spanText;

	public interface TipsNameCardClickListener {
		void click(int id);
	}

	/**
	 * 绿色tips
	 */
	public static RoomTipsMessage getGreenTips() {
		RoomTipsMessage message = new RoomTipsMessage();
		// The cue is looked up by the secure_tips string and must have tips set, because both
		// branches below read cue.tips.color.
		RespUserConfig.CueEntity cue = UserConfigHelper.getInstance().getRoomServiceCue(
				YzApplication.context.getResources().getString(R.string.secure_tips));
		SimpleSpanText spanText = new SimpleSpanText();
		// When the stored "chaeckFlag" int is 1, a fixed welcome text replaces the configured cue
		// text and marks. Otherwise both the text and the marks come from the cue.
		if (SharedPrefUtils.readInt("chaeckFlag") == 1) {
			spanText.msg = "欢迎来到直播间。请维护绿色直播环境，禁止与政治、色情、低俗话题传播。";
			List<String> marks = new ArrayList<String>();
			// The end here equals the length, so a 30-character text gives the mark "0-30".
			marks.add("0-" + spanText.msg.length());// 整个字符串加颜色
			spanText.mark = marks;
		} else {
			spanText.msg = cue.content;
			spanText.mark = cue.tips.mark;
		}
		spanText.color = cue.tips.color;
		message.spanText = spanText;
		return message;
	}

	/**
	 * 通用的只文字的tips
	 */
	public static RoomTipsMessage buildNormalTips(String msg) {
		// Only the inherited msg is set, so getColorfulString later wraps it with no color or mark
		// lists.
		RoomTipsMessage message = new RoomTipsMessage();
		message.msg = msg;
		return message;
	}

	/**
	 * 正在使用手机流量的提示
	 */
	public static RoomTipsMessage getNetworkGPRSTips(boolean isAnchor) {
		RoomTipsMessage message = new RoomTipsMessage();
		SimpleSpanText spanText = new SimpleSpanText();
		// Anchor and viewer get different resource strings, and color and mark stay unset.
		if (isAnchor)
			spanText.msg = YzApplication.context.getString(R.string.anchor_tips_your_using_gprs_data);
		else
			spanText.msg = YzApplication.context.getString(R.string.viewer_tips_your_using_gprs_data);
		message.spanText = spanText;
		return message;
	}

	/**
	 * 弹幕
	 */
	public static RoomTipsMessage getBarrageSendTips() {
		RoomTipsMessage message = new RoomTipsMessage();
		SimpleSpanText spanText = new SimpleSpanText();
		spanText.color = new ArrayList<String>();
		// This is a single hex color written without a leading '#'.
		spanText.color.add("e0e0e0");
		// "3" is used only when no config is loaded. Otherwise the richlevel of barrage entry 0 is
		// used, so the config's barrage list needs at least one entry.
		String levels = "3";
		if (UserConfigHelper.getInstance().getConfig() != null) {
			levels = "" + UserConfigHelper.getInstance().getConfig().barrage.get(0).richlevel;
		}
		// The "#intLevel#" placeholder in the resource text is replaced by the level string.
		spanText.msg = YzApplication.context.getString(R.string.tips_barrage_must_level_more_than_three).replace(
				"#intLevel#", levels);
		spanText.mark = new ArrayList<String>();
		// The end is the last index, so a 20-character message gives the mark "0-19".
		spanText.mark.add("0-" + (spanText.msg.length() - 1));
		message.spanText = spanText;
		return message;
	}

	/**
	 * 彩色弹幕
	 */
	public static RoomTipsMessage getColorBarrageSendTips() {
		RoomTipsMessage message = new RoomTipsMessage();
		SimpleSpanText spanText = new SimpleSpanText();
		spanText.color = new ArrayList<String>();
		spanText.color.add("e0e0e0");
		// The fallback is "23", and a loaded config must hold at least two barrage entries because
		// index 1 is read.
		String levels = "23";
		if (UserConfigHelper.getInstance().getConfig() != null) {
			levels = "" + UserConfigHelper.getInstance().getConfig().barrage.get(1).richlevel;
		}
		spanText.msg = YzApplication.context.getString(R.string.tips_barrage_color_must_level_more_than).replace(
				"#intLevel#", levels);
		spanText.mark = new ArrayList<String>();
		spanText.mark.add("0-" + (spanText.msg.length() - 1));
		message.spanText = spanText;
		return message;
	}

	/**
	 * 全服弹幕
	 */
	public static RoomTipsMessage getAllBarrageSendTips() {
		RoomTipsMessage message = new RoomTipsMessage();
		SimpleSpanText spanText = new SimpleSpanText();
		spanText.color = new ArrayList<String>();
		spanText.color.add("e0e0e0");
		// The fallback is "33", and a loaded config must hold at least three barrage entries
		// because index 2 is read.
		String levels = "33";
		if (UserConfigHelper.getInstance().getConfig() != null) {
			levels = "" + UserConfigHelper.getInstance().getConfig().barrage.get(2).richlevel;
		}
		spanText.msg = YzApplication.context.getString(R.string.tips_barrage_all_must_level_more_than).replace(
				"#intLevel#", levels);
		spanText.mark = new ArrayList<String>();
		spanText.mark.add("0-" + (spanText.msg.length() - 1));
		message.spanText = spanText;
		return message;
	}

	/**
	 * 发放红包
	 */
	public static RoomTipsMessage getHongbaoSendTips() {
		RoomTipsMessage message = new RoomTipsMessage();
		SimpleSpanText spanText = new SimpleSpanText();
		spanText.color = new ArrayList<String>();
		// This text has no level placeholder, and it is marked whole in black.
		spanText.msg = YzApplication.context.getString(R.string.tips_hongbao_necessary_level);
		spanText.color.add("000000");
		spanText.mark = new ArrayList<String>();
		spanText.mark.add("0-" + (spanText.msg.length() - 1));
		message.spanText = spanText;
		return message;
	}

	public SpannableString getColorfulString(TextView tv, ClickAdapter clickAdapter,
			View.OnClickListener clickListener) {
		// spanText is built from msg on the first call and kept, so later calls reuse it even if
		// msg changes afterwards.
		if (spanText == null) {
			spanText = new SimpleSpanText();
			spanText.msg = msg;
		}
		// The showZhaiLevel flag is read again on every call, so a changed setting takes effect on
		// the next render.
		boolean showZhai = UserConfigHelper.getInstance().showZhaiLevel();
		return SpanTextUtils.getSpanString(tv, clickAdapter, clickListener, showZhai, mLevelIconSize, spanText,
				spanText.msg);
	}

}
