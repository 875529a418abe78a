/*
 * Groups helpers that colour parts of a styled string and that test a user id. getColorfulString
 * copies the input text and pairs each colour with a range string by index. setColor turns each
 * range into a position pair through getSpMark, clamps its end to the text length and attaches a
 * foreground colour span.
 */
package com.ixnetor.community.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;

import java.util.List;

/**
 * Marked deprecated, but its static methods still work; each call is independent and keeps no
 * state.
 */
@Deprecated
public class YzBusinessUtils {

    /**
     * 判断uid是否为官方id
     */
    public static boolean isOfficialUid(String uid) {
        // Plain string comparison against the fixed id "1000"; a null uid throws
        // NullPointerException because equals is called on it.
        return uid.equals("1000");
    }

    /**
     * 多颜色变化
     */
    public static SpannableString getColorfulString(SpannableString spannableString, List<String> colors, List<String> doStr) {
        // Spans are applied to this copy, so the caller's SpannableString is left unstyled.
        SpannableString strtmp = new SpannableString(spannableString);
        try {
            if (CollectionsUtils.isEmpty(colors) || CollectionsUtils.isEmpty(doStr)) {
                return strtmp;
            }
            // Colours and ranges are paired by index and the loop runs over colors; if doStr is
            // shorter, the out-of-range lookup is caught below. Any spans applied before that
            // point remain on the returned copy.
            for (int n = 0; n < colors.size(); n++) {
                setColor(strtmp, doStr.get(n), colors.get(n));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strtmp;
    }

    /**
     * 设置颜色
     *
     * @param spannableString 原字符
     * @param qujian          如0-3
     * @param color           如#FFFFFF
     */
    private static void setColor(SpannableString spannableString, String qujian, String color) {
        int mcolor = StringUtils.getColorFromHexString(color);
        ForegroundColorSpan process = new ForegroundColorSpan(mcolor);
        SpMark mark = getSpMark(qujian);
        if (mark != null) {
            // Only the end is clamped: a range "2-99" on a 5-character text becomes start 2, end
            // 5.
            if (mark.end > spannableString.length()) mark.end = spannableString.length();
            // INCLUSIVE_EXCLUSIVE means text inserted at the start joins the span, while text
            // inserted at the end does not.
            spannableString.setSpan(process, mark.start, mark.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static class SpMark {
        public int start;
        public int end;

        public SpMark(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }


    /**
     * 获得一个标记位置
     *
     * @param shastr 必须是 如0-3这种
     */
    public static SpMark getSpMark(String shastr) {
        try {
            // Input without a '-' leaves strings with one element, so strings[1] throws and the
            // method returns null.
            String[] strings = shastr.split("-");
            // end 标记有下标，所以加1，让他向前偏移一个字符
            return new SpMark(StringUtils.toInt(strings[0]), StringUtils.toInt(strings[1]) + 1);
        } catch (Exception e) {
        }
        return null;
    }
}
