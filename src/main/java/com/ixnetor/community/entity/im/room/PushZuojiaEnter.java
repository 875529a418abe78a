/*
 * Room packet for a user entering with a vehicle. Its TipsEntity turns the tip text into a styled
 * SpannableString for a TextView in three steps: level markers become icon spans, color and mark
 * ranges are applied, and each click mark of type CLICK_TYPE_OPEN_NAME_CARD becomes a clickable
 * span that passes a user id to the listener.
 */
package com.ixnetor.community.entity.im.room;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.net.SimpleSpanText;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushZuojiaEnter extends RoomPacket {

    public RoomUser user;
    public SimpleSpanText tips;
    public int num;
    public String motringMd5;
    public VehicleEntity vehicle;
    public static final int CLICK_TYPE_OPEN_NAME_CARD = 1;

    public static class UserEntity {
        public int uid; //用户id
        public String nickname;//昵称
        public String face;//头像
        public int age;//年龄
        public int sex;//性别
        public String xingzuo;//星座
        public int lev;//用户等级
        public int level;//主播等级
        public int isnew;
        public int gag;//0: 没有被禁言 1:被禁言
    }

    public static class VehicleEntity {
        public int mid;
        public String mname;
        public String makewords;
        public String resource;//地址
    }

    public static class TipsEntity extends SimpleSpanText {
        public static class ClickParamEntity {
            public int uid;
        }


        /**
         * msg, color, mark, clickMark, clickType and clickParam come from SimpleSpanText.
         * clickType and clickParam are read at the same index as clickMark, so they need at least
         * as many entries.
         */
        public SpannableString getColorfulString(final TextView view, final RoomTipsMessage.TipsNameCardClickListener listener) {
            SpannableString spannableString = new SpannableString(msg);
            try {
                // 将 #LV:n# 标记替换为等级图标
                Matcher matcher = Pattern.compile("#LV:(\\d+)#").matcher(msg);
                while (matcher.find()) {
                    // A digit run too long for an int, such as 99999999999, throws
                    // NumberFormatException, and the catch below turns it into an early return.
                    int level = Integer.valueOf(matcher.group(1));
                    VerticalCenterImageSpan span = new VerticalCenterImageSpan(view, LevelManagerUtils.getInstance().getLevelIconByLevelInLocal(level), LevelManagerUtils.getInstance().getIconUrlByLevel(level));
                    spannableString.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                // If adding icons fails at any point, the string is returned as built so far, with
                // no colors or click spans.
                return spannableString;
            }

            // The result replaces spannableString, and the click spans below are added to whatever
            // this call returns.
            spannableString = YzBusinessUtils.getColorfulString(spannableString, color, mark);

            // A null clickMark gives a bound of 0, so no click spans are added.
            for (int i = 0; i < (this.clickMark == null ? 0 : this.clickMark.size()); i++) {
                YzBusinessUtils.SpMark spMark = YzBusinessUtils.getSpMark(this.clickMark.get(i));
                // Returning here skips this mark and every later one; spans already set for
                // earlier marks stay.
                if (spMark == null) //异常值，直接返回不处理
                    return spannableString;
                // Copied into a final local so the click listener can read this index later.
                final int finalI = i;
                int type = this.clickType.get(i);
                if (type == CLICK_TYPE_OPEN_NAME_CARD) {
                    SpannableUtils.setClickSpan(view, spMark.start, spMark.end, spannableString, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a null listener, a click does nothing.
                            if (listener != null)
                                listener.click(clickParam.get(finalI).uid);
                        }
                    });
                }
            }
            return spannableString;
        }

    }
}
