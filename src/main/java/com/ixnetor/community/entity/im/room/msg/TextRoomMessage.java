/*
 * Represents a room chat line and renders it into a TextView as "nickname：message", with icon
 * spans laid over placeholder tokens in the text. The buildMyTextMsg overloads copy the current
 * account's profile into a new message for the local sender, defaulting btype to 0. setChatText
 * prefixes the nickname with the ONLINE_LEVEL and ZHAI_LEVEL tokens and appends LEVEL_CONTAINER.
 * It then covers each token with an image span, adds a click span over the name part, and colors
 * the name by level. A uid at or below -10000 selects the mystery icon and color instead of the
 * level-based ones.
 */
package com.ixnetor.community.entity.im.room.msg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.ClickAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.RoomConstants;
import com.ixnetor.community.entity.im.room.BaseViewerMessage;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.widget.UrlImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterWithSpacingLineSpan;
import com.ixnetor.community.ui.widget.gifspantextview.AnimatedGifDrawable;
import com.ixnetor.community.ui.widget.gifspantextview.AnimatedImageSpan;
import com.ixnetor.community.util.LevelManagerUtils;

import java.io.InputStream;

/**
 * 房间聊天消息
 * 
 */
public class TextRoomMessage extends BaseViewerMessage {

	/**
	 * This is placeholder text whose 13-character length marks the end of the online-level badge
	 * span.
	 */
	public static final String ONLINE_LEVEL = "#ONLINE_LEVEL";

	public int danmu; // 是否是使用过了弹幕
	/**
	 * buildMyTextMsg sets this from btype, which is 0 through the shorter overloads.
	 */
	public int barragetype;
	public int isnew; // 1,是新人(level显示为新人)
	public int roomid;

	public static TextRoomMessage buildMyTextMsg(String msg, int danmu) {
		return buildMyTextMsg(msg, danmu, false);
	}

	public static TextRoomMessage buildMyTextMsg(String msg, int danmu, boolean menhu) {
		return buildMyTextMsg(msg, danmu, 0, menhu);
	}

	public static TextRoomMessage buildMyTextMsg(String msg, int danmu, int btype, boolean menhu) {
		TextRoomMessage message = new TextRoomMessage();
		message.msg = msg;
		message.danmu = danmu;
		message.barragetype = btype;
		// getCurrentUser is called once per field, so it must return a user throughout.
		message.face = AccountInfoUtils.getCurrentUser().face;
		message.level = AccountInfoUtils.getCurrentUser().level;
		message.uid = AccountInfoUtils.getIntUid();
		message.realuid = AccountInfoUtils.getLongUid();
		message.lev = AccountInfoUtils.getCurrentUser().lev;
		message.nickname = AccountInfoUtils.getCurrentUser().nickname;
		message.isnew = AccountInfoUtils.getCurrentUser().isnew;
		message.sex = AccountInfoUtils.getCurrentUser().sex;
		message.invlevel = AccountInfoUtils.getCurrentUser().invlevel;
		// An invflag of 1 forces invlevel to 0, and setChatText draws the zhai icon only when
		// invlevel > 1.
		if (AccountInfoUtils.getCurrentUser().invflag == 1)
			message.invlevel = 0;
		return message;
	}

	public TextRoomMessage() {
		super();
		type = TYPE_TEXT_MSG;
	}

	public void setChatText(TextView tv, ClickAdapter clickAdapter) {
		// A uid at or below -10000 never gets the online-level badge. Any other uid gets it when
		// lev > 0.
		if (uid <= -10000) {
			setChatText(tv, clickAdapter, false);
		} else {
			setChatText(tv, clickAdapter, true);
		}
	}

	public static final String ZHAI_LEVEL = "#ZHAI_LEVEL";
	public static final String LEVEL_CONTAINER = "#LEVEL";

	public void setChatText(final TextView tv, ClickAdapter clickAdapter, boolean showOnlineLevel) {

		// An empty string replaces null, so the rendered text never shows "null" as a name.
		if (nickname == null) {
			LogUtils.e("nickName为空!");
			nickname = "";
		}
		String lev_nickName = nickname;

		// The resulting order is [ONLINE_LEVEL][ZHAI_LEVEL]nickname[LEVEL_CONTAINER]：msg. For
		// example, "#ONLINE_LEVEL#ZHAI_LEVELBob#LEVEL：hi".
		if (invlevel > 1 && UserConfigHelper.getInstance().showZhaiLevel()) { // 宅豆等级
			lev_nickName = ZHAI_LEVEL + nickname;
		}

		int onLineLayerIndex = 0;
		if (lev > 0 && showOnlineLevel) {
			lev_nickName = ONLINE_LEVEL + lev_nickName;
			// This gives 13, the index where the zhai token or the nickname starts, and it stays 0
			// without a badge.
			onLineLayerIndex = ONLINE_LEVEL.length();
		}

		SpannableString ss;
		// The first matching case picks the icon after the name: mystery uid, then a positive
		// level, then the new-user tag. With none of these, no LEVEL_CONTAINER token is added.
		if (uid <= -10000) {
			ss = new SpannableString(lev_nickName + LEVEL_CONTAINER + "：" + msg);
			UrlImageSpan vils = new VerticalCenterImageSpan(tv,
					LevelManagerUtils.getInstance().getLevelIconByMysteryInLocal(),
					LevelManagerUtils.getInstance().getIconUrlByMystery());
			vils.setDrawableSize(RoomConstants.ZHAI_LEVEL_ICON_SIZE, RoomConstants.ZHAI_LEVEL_ICON_SIZE);
			// With both prefixes and the nickname "Bob", lev_nickName is 27 long, so the icon
			// covers 27 to 33.
			setTextIcon(vils, ss, lev_nickName.length(), (lev_nickName + LEVEL_CONTAINER).length());
		} else if (level > 0) {
			ss = new SpannableString(lev_nickName + LEVEL_CONTAINER + "：" + msg);
			UrlImageSpan vils = new VerticalCenterImageSpan(tv,
					LevelManagerUtils.getInstance().getLevelIconByLevelInLocal(level),
					LevelManagerUtils.getInstance().getIconUrlByLevel(level));
			vils.setDrawableSize(RoomConstants.ZHAI_LEVEL_ICON_SIZE, RoomConstants.ZHAI_LEVEL_ICON_SIZE);
			setTextIcon(vils, ss, lev_nickName.length(), (lev_nickName + LEVEL_CONTAINER).length());
		} else if (isnew == 1) {
			ss = new SpannableString(lev_nickName + LEVEL_CONTAINER + "：" + msg);
			Drawable drawable = YzApplication.context.getResources().getDrawable(R.mipmap.icon_new_person_tag);
			// This drawable gets fixed 12dp bounds because it is not sized through
			// setDrawableSize.
			drawable.setBounds(0, 0, DensityUtil.dip2px(12), DensityUtil.dip2px(12));
			setTextIcon(new VerticalCenterWithSpacingLineSpan(drawable), ss, lev_nickName.length(),
					(lev_nickName + LEVEL_CONTAINER).length());
		} else {
			ss = new SpannableString(lev_nickName + "：" + msg);
		}

		int invlen = 0;
		if (invlevel > 1 && UserConfigHelper.getInstance().showZhaiLevel()) { // 宅豆等级
			// invlen is the end of the zhai token: 24 with the badge and 11 without. It also
			// starts the name coloring.
			invlen = onLineLayerIndex + ZHAI_LEVEL.length();
			InputStream is = tv.getContext().getResources()
					.openRawResource(LevelManagerUtils.getInstance().getZhaiLevelGift(invlevel));
			// The listener calls postInvalidate so the TextView redraws as the animated frames
			// change.
			AnimatedGifDrawable drawable = new AnimatedGifDrawable(is, new AnimatedGifDrawable.UpdateListener() {
				@Override
				public void update() {
					tv.postInvalidate();
				}
			}, 1.2f);
			AnimatedImageSpan vils = new AnimatedImageSpan(drawable);
			setTextIcon(vils, ss, onLineLayerIndex, invlen);
		}

		if (lev > 0 && showOnlineLevel) {
			// The badge covers indices 0 to 13 and shows the lev number.
			setTextIcon(getOnLineLevelImageSpan("" + lev), ss, 0, onLineLayerIndex);
		}

		if (clickAdapter != null) {
			// The click range includes the prefix tokens, so tapping the icons also triggers the
			// click.
			SpannableUtils.setClickSpan(tv, 0, lev_nickName.length(), ss, clickAdapter);
		}

		// Without a zhai icon, invlen is 0, so the color range starts at 0 and also covers the
		// online token.
		if (uid <= -10000) {
			setTextWithColor(ss, invlen, lev_nickName.length(), LevelManagerUtils.getInstance().getColorByMystery());
		} else {
			setTextWithColor(ss, invlen, lev_nickName.length(),
					LevelManagerUtils.getInstance().getColorByLevel(level, false));
		}
		tv.setText(ss);
	}

	/**
	 * The drawable is sized to its intrinsic dimensions, unlike the spans in setChatText.
	 */
	private void setTextIcon(final Context context, final int levelRsourceId, SpannableString ss, int start, int end) {
		Drawable drawable = context.getResources().getDrawable(levelRsourceId);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan icon = new ImageSpan(drawable);
		ss.setSpan(icon, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	}

	private void setTextWithColor(SpannableString ss, int start, int end, int color) {
		ForegroundColorSpan span = new ForegroundColorSpan(color);
		ss.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	}

	private void setTextIcon(Object span, SpannableString ss, int start, int end) {
		ss.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	}

	@Override
	public String toString() {
		return "TextRoomMessage{" + "msg='" + msg + '\'' + ", danmu=" + danmu + ", isnew=" + isnew
				+ ", LEVEL_CONTAINER='" + LEVEL_CONTAINER + '\'' + '}';
	}

	private ImageSpan getOnLineLevelImageSpan(String text) {
		// mutate keeps the drawing from changing the shared state of the background drawable.
		Bitmap bitmap = ImageUtil.drawableToBitmap(
				ResourceUtils.getDrawable(R.drawable.shape_online_lev_bg).mutate(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		int textSize = DensityUtil.sp2px(YzApplication.context, 8);
		Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
		textPaint.setColor(0xffffffff);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Rect textBounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		// This centers the text vertically. For a height of 30, top -9 and bottom 3, the baseline
		// is (30 - 3 + 9) / 2 = 18.
		int baseline = (bitmap.getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;
		canvas.drawText(text, bitmap.getWidth() / 2, baseline, textPaint);
		BitmapDrawable bd = new BitmapDrawable(ResourceUtils.getResource(), bitmap);
		bd.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
		return new VerticalCenterWithSpacingLineSpan(bd);
	}

}
