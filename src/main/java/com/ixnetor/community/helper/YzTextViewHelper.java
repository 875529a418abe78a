/*
 * Text helpers reached through one lazily created instance: they find the spans of regex matches
 * in a string, test a string for digits, and load a Typeface from assets.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.graphics.Typeface;

import com.ixnetor.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YzTextViewHelper {

    private static YzTextViewHelper instance;

    private YzTextViewHelper() {
    }

    public static YzTextViewHelper getInstance() {
        if (null == instance) {
            instance = new YzTextViewHelper();
        }

        return instance;
    }

    /**
     * Returns an exclusive-end start/end pair for each non-empty match, found by indexOf from the
     * end of the previous one. For example, content "a12b345" with "\\d+" gives (1,3) and (4,7).
     * Empty content gives an empty list.
     */
    public List<NumberIndex> getNumberIndexs(String content, String patternFormat) {

        List<NumberIndex> list = new ArrayList<>();

        if (StringUtils.isEmpty(content)) {
            return list;
        }

        Pattern p = Pattern.compile(patternFormat);
        Matcher m = p.matcher(content);

        int nums = 0;
        while (m.find()) {
            String contain = m.group();
            if (StringUtils.isNotEmpty(contain)) {
                int start = content.indexOf(contain, nums);
                int end = start + contain.length();
                NumberIndex numberIndex = new NumberIndex(start, end);
                list.add(numberIndex);
                nums = start + contain.length();
            }
        }

        return list;
    }

    public boolean isHasNum(String str) {
        // matches must cover the whole string, so the .* on both sides lets a digit anywhere pass;
        // for example, "ab3" is true and "abc" is false.
        Pattern pattern = Pattern.compile(".*\\d+.*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    public Typeface getFontFace(Context context, String url) {
        return Typeface.createFromAsset(context.getAssets(), url);
    }

}
