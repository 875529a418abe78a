/*
 * Static helpers for Android text. They cover blank checks, regex format checks, lenient number
 * parsing that falls back to a default, colouring substrings with ForegroundColorSpan, a display
 * width where a character taking 3 bytes in UTF-8 counts as 2, file-name splitting, a Luhn check
 * digit and URL encoding. Most validators call isEmpty first, so null or blank input is rejected
 * before any pattern runs. The processColor overloads wrap the full text in a SpannableString and
 * set a span at each position found by String.indexOf, by the private indexOf helper or by the
 * caller. getLimitSubString and getStringLength weigh characters the same way, so for a
 * non-negative limit a string cut by the first measures no more than that limit by the second.
 */
package com.ixnetor.common.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils{
	
    public static final String EMPTY = "";
    /**
     * Used with matches(), so the whole input must fit the pattern and text around an address
     * makes it fail.
     */
    private static final Pattern emailer = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    /**
     * Anchored and exactly 11 digits long: a leading 1, a two-character group, then 8 more digits.
     */
    private static final Pattern phone = Pattern
            .compile("^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$");
    /**
     * The star would also accept an empty string, but isChinese rejects blank input before this
     * pattern is used.
     */
    private static final Pattern Chinese = Pattern.compile("^[\\u4e00-\\u9fa5]*$");
    /**
     * The two alternatives give lengths of 15 or 18, with only the last character allowed to be a
     * letter; a 16-character input fails both.
     */
    private static final Pattern idNumPattern = Pattern
            .compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
    private static final Pattern English = Pattern.compile("^[A-Za-z]+$");
    /**
     * Optional sign followed by digits with no length limit, so strIsNumber accepts values outside
     * int range that isNumber rejects.
     */
    private static final Pattern isNumberPattern = Pattern.compile("^[-+]?[0-9]+");

    // 表情过滤
    private static final Pattern emojiReg = Pattern
            .compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");

    /**
     * null、空串或只含空白字符（空格、制表符、回车、换行）时返回true
     */
    public static boolean isEmpty(CharSequence cs) {
        // String.equals is false for a CharSequence that is not a String, so an empty
        // StringBuilder skips this test, but the loop below still returns true for length 0.
        if (cs == null || EMPTY.equals(cs)) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            // Only these four characters count as blank; any other character, such as a form feed,
            // makes the input non-empty.
            if (cs.charAt(i) != ' ' && cs.charAt(i) != '\t' && cs.charAt(i) != '\r'
                    && cs.charAt(i) != '\n') {
                return false;
            }
        }
        return true;
    }


    public static boolean isIDNumber(String cs) {
        if (isEmpty(cs)) {
            return false;
        }
        return idNumPattern.matcher(cs).matches();
    }

    public static String getNotNullString(String value) {
        // A whitespace-only value is replaced by "", so "  " becomes "" while "a " is returned
        // unchanged.
        return isEmpty(value) ? "" : value;
    }

    public static int getStrLength(String value) {
        // Whitespace-only input measures 0: "  " gives 0 but "a " gives 2.
        return isEmpty(value) ? 0 : value.length();
    }

    public static boolean isEmail(CharSequence input) {
        if (isEmpty(input)) {
            return false;
        }
        return emailer.matcher(input).matches();
    }

    public static boolean isPhone(CharSequence input) {
        if (isEmpty(input)) {
            return false;
        }
        return phone.matcher(input).matches();
    }

    public static boolean isChinese(CharSequence input) {
        if (isEmpty(input)) {
            return false;
        }
        return Chinese.matcher(input).matches();
    }

    public static boolean isChineseStr(String str) {

        // Every single character must be in the range, so an empty string returns true (the loop
        // never runs) while isChinese returns false for it; null fails at toCharArray.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            Matcher m = p.matcher(String.valueOf(c[i]));
            if (!m.matches()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEnglish(CharSequence input) {
        if (isEmpty(input)) {
            return false;
        }
        return English.matcher(input).matches();
    }

    /**
     * 将string转为int，转换失败时返回iDefault
     *
     * @param str
     * @return iRet
     */
    public static int toInt(String str, int iDefault) {
        int iRet = iDefault;
        try {
            // parseInt does not trim, so " 12" fails like null or "abc" and the default is
            // returned after the stack trace is printed.
            iRet = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iRet;
    }

    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        // Relies on the object's toString: Integer 5 gives "5" and 5, but Double 5.0 gives "5.0",
        // which fails and yields 0.
        return toInt(obj.toString(), 0);
    }

    /**
     * 将int固定为n位返回,不足用"0"补齐 提示：如果要实现n位左对齐,其余补空格的格式为：System.out.printf("%-15s",num)
     * 如果要实现n位右对齐,其余补空格的格式为：System.out.printf("%15s",num)
     *
     * @param num 需要转换成n位的int数
     * @param n   转换后想要的位数int类型
     */
    public static String int2String(int num, int n) {
        StringBuilder sb = new StringBuilder();
        // m starts at 10^(n-1) and falls by a factor of 10; each step where num / m is below 1
        // adds a leading zero. num 42, n 4: m 1000 and 100 each add "0", while m 10 and m 1 add
        // nothing, giving "0042". A number that already has n digits gets no padding.
        int m = Double.valueOf(Math.pow(10, n - 1)).intValue();
        while (m > 0) {
            if (num / m < 1)
                sb.append("0");
            m /= 10;
        }
        sb.append(String.valueOf(num));
        return sb.toString();
    }

    public static long toLong(String str) {
        long lRet = 0;
        try {
            // A parse failure returns 0, which a caller cannot tell apart from the input "0".
            lRet = Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lRet;
    }

    public static double toDouble(String str) {
        double dRet = 0;
        try {
            dRet = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dRet;
    }

    public static boolean toBool(String str) {
        boolean bRet = false;
        try {
            // parseBoolean gives true only for "true" in any letter case; null or any other text
            // gives false.
            bRet = Boolean.parseBoolean(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    public static boolean isNumber(CharSequence cs) {
        try {
            // Parsing as an int limits the range and accepts a sign, so "+5" is true. A null cs
            // throws inside the try and also gives false.
            Integer.parseInt(cs.toString());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean strIsNumber(CharSequence cs) {
        return isNumberPattern.matcher(cs).matches();
    }

    /**
     * An instance method, so it needs a StringUtils object. A null element is appended as the text
     * "null".
     */
    public String getStrAfterTogether(String... str) {
        StringBuilder sb = new StringBuilder();
        for (String s : str) {
            sb.append(s);
        }
        return sb.toString();
    }

    public static boolean hasSpecialCharacter(String str) {
        Pattern pattern = Pattern
                .compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Matcher matcher = pattern.matcher(str);
        // find() succeeds on a single listed character anywhere in the string. The pattern is
        // compiled again on every call.
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    public static String format(String str, Object... args) {
        int i = 0;
        for (Object arg : args) {
            // Placeholder {i} is replaced by the i-th argument, in order, on the already-replaced
            // text: format("{0}-{1}", "a", 2) gives "a-2". Because of that order, an argument
            // containing "{1}" is itself replaced by the later argument.
            str = str.replace("{" + i + "}", arg.toString());
            i++;
        }
        return str;
    }

    /**
     * @param all     总的字符串
     * @param find    要查找的字符串
     * @param indexof 查找时候开始的位数
     * @return 文字颜色为橙色
     */
    public static SpannableString processColor(String all, String find, int indexof) {
        // Delegates to the overload that sets the span directly, so find must really start at
        // indexof and fit inside all.
        return processColor(all, find, indexof, Color.parseColor("#ff6600"));
    }

    /**
     * 文字颜色为橙色
     *
     * @param all  总字符串
     * @param args 需要标识颜色的字符串数组
     */
    public static SpannableString processColor(String all, String... args) {
        return processColor(all, Color.parseColor("#ff6600"), args);
    }

    /**
     * 保留原方法
     *
     * @param all   总字符串
     * @param color 文字颜色
     * @param args  需要标识颜色的字符串数组
     */
    public static SpannableString processColor(String all, int color, String... args) {
        SpannableString sp = new SpannableString(all);
        if (args != null && args.length > 0) {
            for (String str : args) {
                // Skipping blank strings matters because a zero-length str would leave start
                // unchanged after each match and the while loop would never end.
                if (!TextUtils.isEmpty(str.trim())) {
                    int start = 0;
                    while (all.indexOf(str, start) >= 0) {
                        int index = all.indexOf(str, start);
                        // Restarting after the end of the match keeps matches non-overlapping:
                        // "aa" in "aaa" colours only positions 0 and 1.
                        start = index + str.length();
                        ForegroundColorSpan span = new ForegroundColorSpan(color);
                        // SPAN_EXCLUSIVE_INCLUSIVE lets the span grow over text inserted at its
                        // end but not at its start.
                        sp.setSpan(span, index, index + str.length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }

        return sp;
    }

    /**
     * 若只有一个字符串则调用此方法
     *
     * @param all   所有字符串
     * @param find  需要变颜色的字符串
     * @param index 开始截取的位置 和 结束截取的位置
     * @param color 文字的颜色
     */
    public static SpannableString processColor(String all, int color, String find, int index) {
        SpannableString sp = new SpannableString(all);
        if (find == null) {
            return sp;
        }
        if (!TextUtils.isEmpty(find.trim())) {
            // Colours only if the first occurrence starts exactly at index. For all "abab", find
            // "ab" and index 2, indexOf returns 0, so nothing is coloured.
            if (all.indexOf(find) == index) {
                sp.setSpan(new ForegroundColorSpan(color), index, index + find.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return sp;
    }

    /**
     * 处理字符串中的多个字符串关键字为同一种颜色
     *
     * @param all   所有字符串
     * @param index 存贮要转换字段的Integer集合
     * @param color 文字的颜色
     * @param size  字段的长度
     */
    public static SpannableString processColor(String all, List<Integer> index, int color,
                                               int size) {

        SpannableString sp = new SpannableString(all);

        // Consumes the caller's list from its end, so the list is empty afterwards. Each position
        // must leave size characters before the end of all for setSpan to accept it.
        while (index.size() > 0) {

            int i = index.size() - 1;

            sp.setSpan(new ForegroundColorSpan(color), index.get(i), index.get(i) + size,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            index.remove(i);

        }
        return sp;
    }

    public static SpannableString processColor(String all, String find, int index, int color) {
        SpannableString sp = new SpannableString(all);
        // No checks are made: find must be non-null and index + find.length() must lie within all.
        // This overload uses SPAN_INCLUSIVE_EXCLUSIVE, unlike the overloads above.
        sp.setSpan(new ForegroundColorSpan(color), index, index + find.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 给指定字符串的指定字段变色
     *
     * @param orgnStr    原字符串
     * @param findStr    需要变色的字段
     * @param colorArray 字段变换成的颜色集合 数组 若只有一种颜色 数组的长度写1 即可
     * @return
     */
    @Deprecated
    public static SpannableString processColor(String orgnStr, String[] findStr, int[] colorArray) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(orgnStr);
        int k = 0;
        for (int i = 0; i < findStr.length; i++) {
            String sub = findStr[i];
            Integer[] a = indexOf(orgnStr, sub);
            for (Integer startPosition : a) {
                int index = startPosition;
                // k counts matches across all search strings, so colours cycle over every match
                // rather than per string. findStr {"a","b"}, colours {R,G} and text "aab" give a@0
                // R, a@1 G, b@2 R.
                int colorIndex = colorArray[k % colorArray.length];
                spannable.setSpan(new ForegroundColorSpan(colorIndex), index,
                        index + sub.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                k++;
            }
        }
        return new SpannableString(spannable);
    }

    /**
     * 给指定字符串的指定字段变色
     *
     * @param res         原字符串
     * @param findStr     需要变色的字段
     * @param highligtColor 颜色
     * @return
     */
    public static SpannableString processColor(CharSequence res, List<String> findStr,
                                               int highligtColor) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(res);
        String orgnStr = res.toString();
        for (int i = 0; i < findStr.size(); i++) {
            String sub = findStr.get(i);
            // The helper skips an empty sub and searches the untrimmed text, so matches are
            // non-overlapping as described on indexOf.
            Integer[] a = indexOf(orgnStr, sub);
            for (Integer startPosition : a) {
                int index = startPosition;
                spannable.setSpan(new ForegroundColorSpan(highligtColor), index, index
                        + sub.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return new SpannableString(spannable);
    }

    /**
     * Returns the start of every non-overlapping match, scanning on from the end of the previous
     * one: "aa" in "aaaa" gives 0 and 2. A blank str or an empty substr gives no matches.
     */
    private static Integer[] indexOf(String str, String substr) {
        if (isEmpty(str) || substr.isEmpty()) {
            return new Integer[0];
        }
        List<Integer> indexs = new ArrayList<>();
        int fromIndex = 0;
        int index = -1;
        do {
            index = str.indexOf(substr, fromIndex);
            if (index >= 0) {
                indexs.add(index);
                fromIndex = index + substr.length();
            }
        } while (index != -1);
        return indexs.toArray(new Integer[indexs.size()]);
    }

    /**
     * 按最大长度截取字符串，汉字按2计算
     *
     * @param str     待处理字符串
     * @param maxByte 期望的最大字节数
     * @return
     */
    public static String getLimitSubString(String str, int maxByte) {
        int totalByte = 0;
        String temp = null;
        int j = str.length();
        // Weighs each char with the same rule as getStringLength and stops at the first char that
        // pushes the running total past maxByte.
        for (int i = 0; i < j; i++) {
            int count = i + 1;
            temp = str.substring(i, count);

            try {
                LogUtils.debug("-------getLimitSubString------- temp.getBytes()-- = "
                        + temp.getBytes("utf-8").length);
                if (temp.getBytes("utf-8").length == 3) {
                    // utf-8 编码占3字节的中文按2计算
                    totalByte += 2;
                } else {
                    totalByte += 1;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 当获取的字节数大于最大字节数时，返回符合条件的字符串
            if (totalByte > maxByte) {

                // Excludes the char at i, whose weight broke the limit. For "中a" with maxByte 2: 中
                // gives 2, which is not over; a gives 3, so "中" is returned.
                return str.substring(0, i);
            }
        }
        // 如果小于，直接返回原字符串
        return str;
    }

    /**
     * 计算字符串长度，汉字按2计算
     *
     * @param str 字符串
     * @return
     */
    public static int getStringLength(String str) {
        // Each char weighs 2 if its UTF-8 form takes 3 bytes and 1 otherwise, so "中ab" measures 4
        // and a char taking 2 bytes counts as 1.
        int totalByte = 0;
        String temp = null;
        for (int i = 0; i < str.length(); i++) {
            int count = i + 1;
            temp = str.substring(i, count);

            try {
                if (temp.getBytes("utf-8").length == 3) {
                    // utf-8 编码占3字节的中文按2计算
                    totalByte += 2;
                } else {
                    totalByte += 1;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return totalByte;
    }

    public static String trim(String str) {
        // Maps null to "" and otherwise trims with String.trim.
        return str ==null?"":str.trim();
    }

    public static String getFilePostfix(String fileName) {
        String postfix = "";
        if (fileName.contains(".")) {
            // Splits at the last dot: "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc". A
            // trailing dot, as in "a.", gives "".
            int index = fileName.lastIndexOf(".");
            if (index < fileName.length() - 1) {
                index++;
                postfix = fileName.substring(index);
            }
        }
        return postfix;
    }

    public static String getNameWithoutPostfix(String fileName) {
        if (fileName.contains(".")) {
            int index = fileName.lastIndexOf(".");
            // The name keeps everything before the last dot: "a.tar.gz" gives "a.tar" and ".x"
            // gives "". A name ending in a dot is returned unchanged, dot included.
            if (index < fileName.length() - 1) {
                fileName = fileName.substring(0, index);
            }
        }
        return fileName;
    }

    /**
     * 获取颜色值，“eeff00”风格的字符串
     *
     * @param hextColorStr 如：#f56c43 获取到的结果为f56c43
     * @return
     */
    public static int getColorFromHexString(String hextColorStr) {
        if (StringUtils.isEmpty(hextColorStr)) {
            return Color.WHITE;
        }
        int color = Color.WHITE;
        try {
            // The caller passes the digits without '#'. An empty or unparsable value falls back to
            // Color.WHITE.
            color = Color.parseColor("#" + hextColorStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    public static String toDBC(String input) {

        char[] c = input.toCharArray();

        for (int i = 0; i < c.length; i++) {

            // The value 12288 becomes 32, and the continue skips the range test below.
            if (c[i] == 12288) {

                c[i] = (char) 32;

                continue;

            }

            // Values 65281 to 65374 are lowered by 65248 into 33 to 126; for example, 65281
            // becomes 33.
            if (c[i] > 65280 && c[i] < 65375) {

                c[i] = (char) (c[i] - 65248);

            }

        }

        return new String(c);

    }

    public static boolean equals(String cs1, String cs2) {
        if (cs1 != null && cs2 != null) {
            // The identity check is a shortcut only. Two nulls return false here, since any null
            // argument gives false.
            if (cs1 == cs2) {
                return true;
            }
            return cs1.equals(cs2);
        } else {
            return false;
        }
    }

    public static int hashCode(String s) {
        return s == null ? 0 : s.hashCode();
    }

    public static boolean isContainChinese(String str) {

        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        // A single character in the range anywhere is enough, unlike isChineseStr, which requires
        // every character to be in it.
        if (m.find()) {
            return true;
        }

        return false;
    }

    public static boolean checkBankCard(String bankCard) {
        // The last character is taken as the check digit and the rest is the body, so the input
        // needs at least one character.
        String first15Num = bankCard.substring(0, bankCard.length() - 1);// 前15或18位

        char checkCode = getBankCardCheckCode(first15Num);

        // A body that is not all digits gives 'N', which is rejected here before the comparison.
        if (checkCode == 'N') {// 非数字
            return false;
        }
        if (bankCard.charAt(bankCard.length() - 1) == checkCode) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     *
     * @param nonCheckCodeCardId
     * @return
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // j counts from the rightmost body digit. Doubling the even positions accounts for the
        // check digit that will sit to their right.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // Adds the two digits of a doubled value, so 8 doubled to 16 counts as 7.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // For body "12": 2 doubles to 4, 1 stays 1, the sum is 5 and the result is '5'. A sum that
        // is a multiple of 10 gives '0' rather than 10.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 在字符串的指定位置 插入新的字符串
     *
     * @param source 原始字符串
     * @param target 要插入的新的字符串
     * @param pos    要插入的位置索引
     * @return
     */
    public static String insertString(String source, String target, int pos) {
        // A blank source returns "" without inserting target, so insertString(" ", "x", 0) gives
        // "".
        if (StringUtils.isEmpty(source)) {
            return "";
        }
        int actPos;
        // A position past the end is clamped to the end, so the target is appended. A negative pos
        // fails in substring.
        if (pos <= source.length()) {
            actPos = pos;
        } else {
            actPos = source.length();
        }
        String head = source.substring(0, actPos);
        String tail = source.substring(actPos);
        String insertedString = head + target + tail;
        return insertedString;
    }

    /**
     * 判断字符串是否含有表情
     *
     * @param source
     * @return
     */
    public static boolean isContainEmoji(String source) {
        if (StringUtils.isEmpty(source))
            return false;
        Matcher emojiMatcher = emojiReg.matcher(source);
        // One matching character anywhere is enough to return true.
        if (emojiMatcher.find()) {
            return true;
        }

        return false;
    }

    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {

            String str = new String(paramString.getBytes(), "UTF-8");
            // Encodes with application/x-www-form-urlencoded rules, so a space becomes "+". Any
            // failure returns "", the same as empty input.
            str = URLEncoder.encode(str, "UTF-8");
            return str;

        } catch (Exception localException) {
        }

        return "";
    }

    /**
     * 最多保留4位小数，末尾的0不显示
     *
     * @param value 要格式化的值
     * @return
     */
    public static String formatZero(double value) {
        // At most four decimals and no trailing zeros: 1.50 gives "1.5", 2.0 gives "2", and
        // 0.123456 is rounded to "0.1235". The decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("###.####");
        String p = decimalFormat.format(value);// format 返回的是字符串
        return p;
    }
    /**
     * 返回字符串
     * @param value 要格式化的值 如果为null返回"" 否则返回原字符串
     * @return
     */
    public static String makeSafe(String value) {
        // Unlike getNotNullString, a whitespace-only value is returned as is.
        return value == null ? "" : value;
    }

}
