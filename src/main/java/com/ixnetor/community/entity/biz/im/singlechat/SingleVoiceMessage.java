/*
 * Single-chat voice message with playback helpers for a chat list: remaining-time text, animation
 * frame selection and detection of a placeholder message. Playback progress lives in isHearing,
 * residualDuration and animCurrentFrame, and resetToDefault zeroes the first two after JSON
 * parsing.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

public class SingleVoiceMessage extends BaseSingleContentMessage {
    public static final String EXTRA_IS_CLICK = "isClick";
    public static final int EXTRA_NOT_CLICK = 0;
    public static final int EXTRA_CLICK = 1;

	public int isHearing = 0;
	public int residualDuration;
	public boolean isReal;

	public static int UNCLICK = 0;
	public static int ISCLICK = 1;

	public int isClick;
	/**
	 * Frame resource ids for the playing animation: 31 frames here and 32 in anim_send.
	 */
	public static int[] anim = { R.mipmap.voice_1, R.mipmap.voice_2, R.mipmap.voice_3, R.mipmap.voice_4, R.mipmap.voice_5, R.mipmap.voice_6, R.mipmap.voice_7, R.mipmap.voice_8, R.mipmap.voice_9, R.mipmap.voice_10, R.mipmap.voice_11, R.mipmap.voice_12, R.mipmap.voice_13, R.mipmap.voice_14, R.mipmap.voice_15, R.mipmap.voice_16, R.mipmap.voice_17, R.mipmap.voice_18, R.mipmap.voice_19, R.mipmap.voice_20, R.mipmap.voice_21, R.mipmap.voice_22, R.mipmap.voice_23, R.mipmap.voice_24, R.mipmap.voice_25, R.mipmap.voice_26, R.mipmap.voice_27, R.mipmap.voice_28, R.mipmap.voice_29, R.mipmap.voice_30, R.mipmap.voice_31 };
	public static int[] anim_send = { R.mipmap.voice_org_1, R.mipmap.voice_org_2, R.mipmap.voice_org_3, R.mipmap.voice_org_4, R.mipmap.voice_org_5, R.mipmap.voice_org_6, R.mipmap.voice_org_7, R.mipmap.voice_org_8, R.mipmap.voice_org_9, R.mipmap.voice_org_10, R.mipmap.voice_org_11, R.mipmap.voice_org_12, R.mipmap.voice_org_13, R.mipmap.voice_org_14, R.mipmap.voice_org_15, R.mipmap.voice_org_16, R.mipmap.voice_org_17, R.mipmap.voice_org_18, R.mipmap.voice_org_19, R.mipmap.voice_org_20, R.mipmap.voice_org_21, R.mipmap.voice_org_22, R.mipmap.voice_org_23, R.mipmap.voice_org_24, R.mipmap.voice_org_25, R.mipmap.voice_org_26, R.mipmap.voice_org_27, R.mipmap.voice_org_28, R.mipmap.voice_org_29,
            R.mipmap.voice_org_30, R.mipmap.voice_org_31, R.mipmap.voice_org_32 };
	public int animCurrentFrame = 0;



	/**
	 * Same flag values as the picture message: upload states in the low byte, download states one
	 * byte higher.
	 */
	public  static final int UP_LOAD_PICTURE = 0x1F;
	public  static final int UP_LOAD_FAIL = 0x08;
	public static final int UP_LOAD_SUC = 0x04;
	public static final int UP_LOADING = 0x02;
	public static final int UP_LOAD_DELETED = 0x10;
	public static final int UP_NONE = 0x01;

	public static final int DOWN_LOAD_PICTURE = 0x1F00;
	public static final int DOWN_LOADED_FAIL = 0x800;
	public static final int DOWN_LOADED_SUC = 0x400;
	public static final int DOWN_LOADED = 0x200;
	public static final int DOWN_LOADED_DELETED = 0x1000;
	public static final int DOWN_NONE = 0x100;

	public String length;
	public String msgid_;
	public String msgid_1;
	public int voice_length;

	public String voicePath;

	public String localvoice;
	public int state;

	public SingleVoiceMessage() {
		msgType = MSG_TYPE_VOICE;
	}

	/**
	 * True only when there is no voice file and the length text is exactly "0''"; a null length
	 * gives false.
	 */
	public boolean isPreDisplayMessage(){
		if(StringUtils.isEmpty(voicePath) && "0''".equals(length)){
			return true;
		}
		return false;
	}

	/**
	 * While not playing, each call resets the remaining time to voice_length; while playing, the
	 * stored residualDuration is used. Negative values clamp to zero, so voice_length 12 yields
	 * "12''" and -3 yields "0''".
	 */
	public String getResidualDuration() {
		if (this.isHearing == 0) {
			this.residualDuration = voice_length;
		}
		if (residualDuration <= 0) {
			residualDuration = 0;
		}
		return residualDuration + "''";
	}

	@Override
	public void resetToDefault() {
		residualDuration = 0;
		isHearing = 0;
	}

	/**
	 * Returns 0 without advancing when not playing; otherwise returns the current index and then
	 * advances it, wrapping at anim.length, so indices run 0 to 30 and then back to 0.
	 */
	public int getCurrentFame() {
		if (this.isHearing == 0) {
			return 0;
		}
		if (animCurrentFrame >= anim.length) {
			animCurrentFrame = 0;
		}
		return animCurrentFrame++;
	}
}
