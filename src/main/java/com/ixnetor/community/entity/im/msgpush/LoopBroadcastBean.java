/*
 * Holds the list of marquee entries returned by the server. Each RadioEntity carries its text,
 * ordering and activation fields, and a TipsEntity. RadioEntity.getColorfulString renames old
 * terms in the text. For each colour/mark pair in the tips it calls setColor, which turns a mark
 * such as "0-4" into a foreground colour span over that inclusive range.
 */
package com.ixnetor.community.entity.im.msgpush;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;

import java.util.List;

/**
 * 首页后台配置的跑马灯
 */
public class LoopBroadcastBean extends BaseBean {

	/**
	 * {"msg":"成功","mac":"","ret":0,"
	 * radio":[{"content":"官方BY4[360753]：II],"radio":0
	 * ,"rid":7001,"priority":1
	 * ,"tips":{"color":["#FFC0CB","#FFC0CB"],
	 * "mark":["0-4","5-6"],"clickType"
	 * :[1,1],"clickParam":[360753,360753]},"adddate":"2016-01-02
	 * 17:51:32","isactive":2} ,{"content":"官方BY3[360753]：生活就像一个圈
	 * ","radio"
	 * :0,"rid":7004,"priority":5,"tips":{"color":["#FFC0CB"],"mark":["0-4"]
	 * ,"clickType":[1],"clickParam":[360753]},"adddate":"2016-01-02
	 * 14:45:23","isactive":2} ,{"content":"官方BY2[360753]：coccc"
	 * ,"radio":0,"rid":7002,"priority":
	 * 4,"tips":{"color":["#FFC0CB"],"mark"
	 * :["0-4"],"clickType":[1],"clickParam"
	 * :[360753]},"adddate":"2016-01-02 17:07:44","isactive":2}
	 * ,{"content":"官方BY1[360753]：cccoc"
	 * ,"radio":0,"rid":7003,"priority":3,"tips"
	 * :{"color":["#FFC0CB"],"mark":["0-4"]
	 * ,"clickType":[1],"clickParam":[360753]}
	 * ,"adddate":"2016-01-02","isactive":2}]}
	 */

	public List<RadioEntity> radio;

	/**
	 * One marquee entry. Its colouring depends only on content and tips.
	 */
	public static class RadioEntity {
		/**
		 * content : 官方BY4[360753]：II] radio : 0 rid : 7001 priority : 1 tips
		 * : {"color":["#FFC0CB","#FFC0CB"],"mark":["0-4","5-6"],
		 * "clickType":[1,1],"clickParam":[360753,360753]} adddate : 2016-01-02
		 * 17:51:32 isactive : 2
		 */

		public String content;
		public String radio;
		public int rid;
		public int priority;
		public int isactive;
        public int fortype;
        public int switched;
        public int inter;

		/**
		 * color : ["#FFC0CB","#FFC0CB"] mark : ["0-4","5-6"] clickType :
		 * [1,1] clickParam : [360753,360753]
		 */

		public TipsEntity tips;

		/**
		 * @return if empty return a new SpanString ,never reutrn null;
		 */
		public SpannableString getColorfulString() {
			// 旧名称替换为新名称
			String text = content.replace("橙钻", "粉钻").replace("小券", "粉券");
			// The replacements swap two-character terms for two-character terms, so the text
			// length is unchanged and the tip offsets remain valid. content must be non-null.
			SpannableString colorfulString = new SpannableString(text);
			if (tips == null) {
				return colorfulString;
			}

			if (!CollectionsUtils.isEmpty(tips.color) && !CollectionsUtils.isEmpty(tips.mark)) {
				// Bounded by color's size, so mark needs at least as many entries. With colors
				// ["#FFC0CB","#FFC0CB"] and marks ["0-4","5-6"], this gives two spans.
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
			// For "5-6" the span covers indices 5 and 6, ending at 7 exclusive.
			// SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start take the colour, but not
			// text inserted at the end. A mark without a dash makes mark_split[1] throw.
			String mark_split[] = mark.split("-");
			colorfulString.setSpan(span, StringUtils.toInt(mark_split[0]), StringUtils.toInt(mark_split[1]) + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		/**
		 * Only color and mark are read by getColorfulString. The click lists are held here
		 * untouched.
		 */
		public static class TipsEntity {
			/**
			 * color : ["#FFC0CB","#FFC0CB"] mark : ["0-4","5-6"] clickType :
			 * [1,1] clickParam : [360753,360753]
			 */

			public List<String> color;
			public List<String> mark;
			public List<?> clickType;
			public List<?> clickParam;
			public List<?> clickMark;
		}
	}
}
