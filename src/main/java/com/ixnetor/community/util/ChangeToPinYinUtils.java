/*
 * Turns a string into toneless lowercase pinyin with pinyin4j, copying characters up to code 128
 * unchanged.
 */
package com.ixnetor.community.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class ChangeToPinYinUtils {
    /**
     * Shared by every call and cleared at the start of each one, so only the returned String
     * should be kept.
     */
    public static StringBuffer sb = new StringBuffer();

    /**
     * 汉字转换为汉语拼音，转换失败时返回"#"
     */
    public static String getPinYin(String hanziString) {
        sb.setLength(0);
        char[] nameChar = hanziString.toCharArray();

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();

        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Each character above 128 takes the first reading pinyin4j lists, so a character with
            // several readings always gets the first one; "张a" gives "zhanga".
            if (nameChar[i] > 128) {
                try {
                    sb.append(PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    // One failing character turns the whole result into "#" rather than a partial
                    // string.
                    return "#";
                }
            } else {
                sb.append(nameChar[i]);
            }
        }
        return sb.toString();
    }
}
