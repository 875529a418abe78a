/*
 * Room push payload with user, vehicle and tips sections and a count; its tips become styled,
 * clickable text for a TextView. getColorfulString first replaces each level marker with an icon
 * span, then applies colours from color and mark, then attaches name-card clicks from clickMark,
 * clickType and clickParam, matched by index.
 */
package com.ixnetor.community.entity.biz;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushZuojiaEnter extends BaseRoomResponse {
    public static final int CLICK_TYPE_OPEN_NAME_CARD = 1;
    public UserEntity user;
    public VehicleEntity vehicle;
    public TipsEntity tips;
    public int num;

    public static class UserEntity {
        public int uid;
        public int level;
        public int lev;
        public String face;
        public String nickname;
        public int sex;
        public String xingzuo;
        public int age;
        public int isnew;
        public int gag;
    }


    /**
     * clickMark, clickType and clickParam are read at the same index, so clickType and clickParam
     * need at least as many entries as clickMark.
     */
    public static class TipsEntity {
        public String msg;
        public List<String> color;
        public List<String> mark;
        public List<Integer> clickType;
        public List<String> clickMark;
        public List<ClickParamEntity> clickParam;

        public static class ClickParamEntity {
            public int uid;

        }

        /**
         * 获取有颜色的字符串
         */
        public SpannableString getColorfulString(TextView textView, RoomTipsMessage.TipsNameCardClickListener nameCardClick) {
            SpannableString ss = new SpannableString(msg);
            try {
                // A marker such as #LV:12# is covered whole by an image span for level 12, built
                // from the local icon and its URL. A number too large for int throws, and the
                // catch then returns the text with only the spans set so far, skipping colours and
                // clicks.
                Pattern p = Pattern.compile("#LV:(\\d+)#");
                Matcher matcher = p.matcher(msg);
                while (matcher.find()) {
                    int lev = Integer.valueOf(matcher.group(1));
                    ss.setSpan(new VerticalCenterImageSpan(textView,LevelManagerUtils.getInstance().getLevelIconByLevelInLocal(lev),LevelManagerUtils.getInstance().getIconUrlByLevel(lev)), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                return ss;
            }


            ss = YzBusinessUtils.getColorfulString(ss, color, mark);
            int listSize;
            if (clickMark == null) {
                listSize = 0;
            } else {
                listSize = clickMark.size();
            }

            for (int i = 0; i < listSize; i++) {
                // A mark that cannot be resolved ends the method at once, so no later click marks
                // are attached.
                YzBusinessUtils.SpMark spMark = YzBusinessUtils.getSpMark(clickMark.get(i));
                if (spMark == null) {
                    return ss;
                }

                // 角色点击
                if (clickType.get(i) == CLICK_TYPE_OPEN_NAME_CARD) {
                    // The anonymous listener needs an effectively final copy of i; clickParam is
                    // read only when the span is tapped.
                    int finalI = i;
                    SpannableUtils.setClickSpan(textView, spMark.start, spMark.end, ss, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nameCardClick.click(clickParam.get(finalI).uid);
                        }
                    });
                }
            }
            return ss;
        }
    }


    public static class VehicleEntity {
        public int mid;
        public String mname;
        public String resource;
        public String makewords;

    }
}
