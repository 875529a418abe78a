/*
 * Formats epoch-millisecond timestamps and date strings into display text and answers calendar
 * questions. The date strings use mostly Chinese labels, and the calendar helpers cover leap
 * years, month lengths, age, star sign and whether a time falls yesterday. Several formatters
 * chain together: formatDateTime(long) renders "yyyy-MM-dd HH:mm" and hands that string to
 * formatDateTime(String) for relative day labels, and formatDateTime3 reshapes that output
 * further. The relative texts compare against System.currentTimeMillis() or Calendar.getInstance()
 * at each call, so the same input can give different text later. Every method builds its own
 * SimpleDateFormat, and no state is shared between calls.
 */
package com.ixnetor.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Parses a "yyyy-MM-dd HH:mm" string and labels it against local midnights. Times from today's
     * midnight onward, future times included, return just the text after the first space. For
     * example, "2:05" style input ending in " 09:30" returns "09:30". Times from yesterday's
     * midnight return "昨天 " plus that part, times from the day before return "前天 " plus that part,
     * and older times return the input unchanged. Null, empty or unparsable input returns "".
     */
    public static String formatDateTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (time == null || "".equals(time)) {
            return "";
        }
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // todayZeroCal ends at today's 00:00:00.000 local time. It is the lower bound for the
        // "today" branch.
        Calendar currentCal = Calendar.getInstance();
        Calendar todayZeroCal = Calendar.getInstance();

        todayZeroCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));
        todayZeroCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
        todayZeroCal.set(Calendar.DAY_OF_MONTH,
                currentCal.get(Calendar.DAY_OF_MONTH));

        todayZeroCal.set(Calendar.HOUR_OF_DAY, 0);
        todayZeroCal.set(Calendar.MINUTE, 0);
        todayZeroCal.set(Calendar.SECOND, 0);
        todayZeroCal.set(Calendar.MILLISECOND, 0);

        Calendar yesterday = Calendar.getInstance();
        yesterday.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));
        yesterday.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
        yesterday.set(Calendar.DAY_OF_MONTH,
                currentCal.get(Calendar.DAY_OF_MONTH));

        // add() before zeroing the time fields rolls month and year correctly, so the first of a
        // month gives the previous month's last day.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);

        Calendar beforeYesterday = Calendar.getInstance();
        beforeYesterday.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));
        beforeYesterday.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
        beforeYesterday.set(Calendar.DAY_OF_MONTH,
                currentCal.get(Calendar.DAY_OF_MONTH));

        beforeYesterday.add(Calendar.DAY_OF_MONTH, -2);
        beforeYesterday.set(Calendar.HOUR_OF_DAY, 0);
        beforeYesterday.set(Calendar.MINUTE, 0);
        beforeYesterday.set(Calendar.SECOND, 0);
        beforeYesterday.set(Calendar.MILLISECOND, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The checks run from newest to oldest, so each range is half-open: it includes its own
        // midnight and excludes the next one.
        if (!calendar.before(todayZeroCal)) {
            return time.split(" ")[1];
        } else if (calendar.before(todayZeroCal)
                && !calendar.before(yesterday)) {
            return "昨天 " + time.split(" ")[1];
        } else if (calendar.before(yesterday)
                && !calendar.before(beforeYesterday)) {
            return "前天 " + time.split(" ")[1];
        } else {
            return time;
        }
    }

    /**
     * Formats with a caller-supplied SimpleDateFormat pattern in the default locale. An invalid
     * pattern throws from the SimpleDateFormat constructor.
     */
    public static String formatDateTime(String format, long timeInMillis) {
        Date date = new Date(timeInMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    public static String simpleFormatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        String timeSt = format.format(new Date(time));
        return timeSt;
    }

    /**
     * Renders the millis as "yyyy-MM-dd HH:mm" and then reuses the string overload. The result is
     * therefore "HH:mm", "昨天 HH:mm", "前天 HH:mm" or the full date-time.
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        String timeSt = format.format(new Date(time));
        return formatDateTime(timeSt);
    }

    public static String formatDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        String timeSt = format.format(new Date(time));
        return timeSt;
    }

    /**
     * The time part uses hyphens ("HH-mm-ss"), which getWeekOneInt parses back with the same
     * pattern.
     */
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.CHINESE);
        String timeSt = format.format(new Date(time));
        return timeSt;
    }

    /**
     * 毫秒到天的转换，向上取整
     */
    public static int millSecondsToDay(long mill) {

        // Rounds up partial days. For example, 90,000,000 ms is 1.04 days and gives 2, while 0
        // gives 0. The division is done in float.
        return (int) Math.ceil((float) mill / (60 * 60 * 24 * 1000));

    }

    public static String formatDateTime2(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String times = "";
        Date date = null;
        try {
            date = new Date(time);
            times = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * Shortens formatDateTime(long) output. A result with no space (today's "HH:mm") is returned
     * as is. Otherwise only the text before the first space is kept. "昨天 09:30" becomes "昨天", and
     * "yyyy-MM-dd HH:mm" becomes the date, with a leading "<current year>-" removed. For example,
     * a date in the current year becomes "MM-dd".
     */
    public static String formatDateTime3(long time) {
        String times = formatDateTime(time);
        Calendar currentCal = Calendar.getInstance();
        String[] formatTime = times.split(" ");
        if (formatTime == null || formatTime.length == 1) {
            return times;
        }
        times = times.split(" ")[0];
        String currentYear = currentCal.get(Calendar.YEAR) + "-";
        if (times.startsWith(currentYear)) {
            times = times.replace(currentYear, "");
        }
        return times;
    }

    public static String formatDateTime4(long time) {
        SimpleDateFormat format = new SimpleDateFormat("M月d日");
        String times = "";
        Date date = null;
        try {
            date = new Date(time);
            times = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 判断是否是闰年()
     *
     * @param year 年代（如2012/2016） typ
     * @return 是不是闰年
     */
    public static boolean judge(int year) {
        boolean isLeapYear = false;
        // && binds tighter than ||, so a year is leap if it is divisible by 400, or by 4 but not
        // by 100. A century year not divisible by 400 is therefore not leap.
        isLeapYear = (year % 400 == 0 || year % 4 == 0 && year % 100 != 0);
        return isLeapYear;
    }

    /**
     * 计算月，根据（year,month)返回当月天数
     *
     * @param year  年份
     * @param month 月份
     * @return 该月的总天数
     */
    public static int calculate(int year, int month) {
        boolean isLeapYear = judge(year);
        int days = 0;
        // Only month numbers 4, 6, 9 and 11 get 30 days and 2 gets 28 or 29. Any other int,
        // including out-of-range values such as 0 or 13, falls through to 31.
        if (!isLeapYear && month == 2)
            days = 28;
        else if (isLeapYear && month == 2)
            days = 29;
        else if (month == 4 || month == 6 || month == 9 || month == 11)
            days = 30;
        else
            days = 31;
        return days;
    }

    /**
     * 显示最近的时间（格式化可以调用formatToRecentDateText方法）
     */
    public static RecentDate convertToRecentDate(long datetime) {
        // Future timestamps return null rather than a negative distance. Callers that dereference
        // the result must handle that.
        long nowTime = System.currentTimeMillis();
        if (datetime > nowTime) {
            // 逻辑异常
            return null;
        }

        RecentDate date = new RecentDate();
        long disTime = nowTime - datetime;
        // 默认是秒
        date.type = RecentDate.TYPE_SEC;
        // The unit is promoted step by step: seconds, then whole minutes, hours and days, each
        // replacing the previous value only when it is at least 1. For example, 3,723,000 ms gives
        // 3723 s, then 62 min, then 1 h, then 0 days, so the result is TYPE_HOUR with data 1.
        date.data = (int)(disTime / 1000);
        // 判断是否是分钟
        disTime = disTime / 1000 / 60;
        if (disTime > 0) {
            date.type = RecentDate.TYPE_MIN;
            date.data = (int)disTime;

            // 判断是否时小时
            disTime = disTime / 60;
            if (disTime > 0) {
                date.type = RecentDate.TYPE_HOUR;
                date.data = (int)disTime;

                // 判断是否是天
                disTime = disTime / 24;
                if (disTime > 0) {
                    date.type = RecentDate.TYPE_DAY;
                    date.data = (int)disTime;
                }
            }
        }
        return date;

    }

    /**
     * Buckets on data alone, whatever unit type holds: 1 or less gives 1, 2 to 6 gives 2, and 7 or
     * more gives 3. So 30 minutes ago returns 3, and 3 days ago returns 2.
     */
    public static int convertToRecentDateIsYestoday(long datetime) {
        RecentDate recentDate = convertToRecentDate(datetime);

        if (recentDate.data <= 1) {
            return 1;
        } else if (recentDate.data < 7) {
            return 2;
        } else {
            return 3;
        }

    }

    public static String formatToRecentDateText(Long datetime) {
        if (datetime == null) {
            return "";
        }

        // Unboxes the Long. A future timestamp yields a null RecentDate, which the other overload
        // turns into "".
        return formatToRecentDateText(convertToRecentDate(datetime));

    }

    public static String formatToExactlyDateText(long datetime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        return format.format(new Date(datetime));
    }

    /**
     * 例如 14:20
     */
    public static String formatToHourMinuteDateText(long datetime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        return format.format(new Date(datetime));
    }

    public static String formatToReadableDateText(long datetime) {
        long nowTime = System.currentTimeMillis();
        if (datetime > nowTime) {
            // 超过有可能是自己设置时间不同步.
            datetime = nowTime;
            return formatToHourMinuteDateText(datetime);
        }

        long disTime = nowTime - datetime;

        // Integer division gives whole 24-hour periods elapsed, not calendar days. A time 23 hours
        // ago gives 0 even when it was on the previous date.
        disTime = disTime / 1000 / 60 / 60 / 24;

        // Under 24 hours, isYesterday separates a calendar-yesterday time ("昨天 HH:mm") from one
        // earlier today (plain "HH:mm").
        if (disTime <= 0) {
            if (!isYesterday(datetime)) {
                // 小于一天. 以**:**显示
                return formatToHourMinuteDateText(datetime);
            } else {
                return "昨天 " + formatToHourMinuteDateText(datetime);
            }
        }
        if (disTime == 1) {
            // 一天以上 显示昨天
            return "昨天 " + formatToHourMinuteDateText(datetime);
        }
        // 2 to 6 full days show the weekday name from weekOne plus the time.
        if (disTime > 1 && disTime < 7) {
            // 大于1天 小于7天 显示周几
            return weekOne(datetime) + " " + formatToHourMinuteDateText(datetime);
        }
        // Every non-negative disTime is already covered by the branches above, so this is the last
        // branch reached. It gives formatDateTime(long)'s output, which for such old times is the
        // full "yyyy-MM-dd HH:mm".
        if (disTime >= 7) {
            return formatDateTime(datetime);
        }

        return formatToExactlyDateText(datetime);
    }

    /**
     * 格式化为xxx天前,xxx小时前,xxx分钟前
     */
    public static String formatToRecentDateText(RecentDate datetime) {
        // Null, including the null that convertToRecentDate gives for future times, becomes "".
        if (datetime == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(datetime.data);
        switch (datetime.type) {
            case RecentDate.TYPE_DAY:
                builder.append("天前");
                break;

            case RecentDate.TYPE_HOUR:
                builder.append("小时前");
                break;
            case RecentDate.TYPE_MIN:
                builder.append("分钟前");
                break;
            case RecentDate.TYPE_SEC:
                // For seconds the number already appended is cleared, so any age under one minute
                // reads "刚刚" instead of a count.
                builder.delete(0, builder.length());
                builder.append("刚刚");
                break;
        }
        return builder.toString();

    }

    public static String weekOne(long time) {
        int week = 0;
        // Round-trips through formatTime's string to get a Calendar for the timestamp. DAY_OF_WEEK
        // runs 1 for Sunday to 7 for Saturday, which the chain below maps to names.
        week = getWeekOneInt(formatTime(time));
        String result = null;
        if (week == 1) {
            result = "星期日";
        } else if (week == 2) {
            result = "星期一";
        } else if (week == 3) {
            result = "星期二";
        } else if (week == 4) {
            result = "星期三";
        } else if (week == 5) {
            result = "星期四";
        } else if (week == 6) {
            result = "星期五";
        } else if (week == 7) {
            result = "星期六";
        }
        return result;
    }

    /**
     * Returns 0 if the string does not match "yyyy-MM-dd HH-mm-ss". weekOne then finds no branch
     * and returns null.
     */
    private static int getWeekOneInt(String date) {
        int week = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        try {
            Date date1 = format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);
            week = cal.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    public static boolean isToday(long time) {
        return android.text.format.DateUtils.isToday(time);
    }

    /**
     * The distance value produced by convertToRecentDate: type is one of the four TYPE_ constants,
     * and data is the whole count in that unit.
     */
    public static final class RecentDate {
        public static final int TYPE_SEC = 0;
        public static final int TYPE_MIN = 1;
        public static final int TYPE_HOUR = 2;
        public static final int TYPE_DAY = 3;

        private int type;
        private int data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }

    /**
     * 格式化秒 比如传入当前从头开始的秒数20就会返回00:20
     *
     * @param second
     * @return 00:00
     */
    public static String formatIntervalFromSecond(int second) {
        // Negative input returns "". Every field is zero-padded to at least two digits.
        if (second < 0) {
            return "";
        }
        String timeStr;
        // From one hour upward the output switches to hours:minutes and drops the seconds. For
        // example, 3725 gives "01:02", while 125 gives "02:05" as minutes:seconds.
        if (second >= 3600) {
            int hour = second / 3600;
            if (hour <= 9) {
                timeStr = "0" + hour + "";
            } else {
                timeStr = hour + "";
            }
            int min = second % 3600 / 60;
            if (min <= 9) {
                timeStr = timeStr + ":" + "0" + min;
            } else {
                timeStr = timeStr + ":" + min;
            }

        } else {
            int min = second / 60;
            if (min <= 9) {
                timeStr = "0" + min + "";
            } else {
                timeStr = min + "";
            }
            int sec = second % 60;
            if (sec <= 9) {
                timeStr = timeStr + ":" + "0" + sec;
            } else {
                timeStr = timeStr + ":" + sec;
            }
        }
        return timeStr;

    }

    /**
     * 秒转化为 hh:mm:ss 自动进制
     */
    public static String toTime(long second) {
        // For example, 3725 gives 01:02:05. Hours are not capped at 24, and values of 100 or more
        // print with more digits.
        int hh = (int)(second / 3600);
        int mm = (int)((second - hh * 3600) / 60);
        int ss = (int)(second % 60);
        return String.format("%02d:%02d:%02d", hh, mm, ss);
    }

    /**
     * 根据生日计算年龄
     *
     * @param birthDay
     * @return
     */
    public static int getAge(String birthDay) {

        Date date = null;
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(birthDay);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        // A birthday after today (the date wheels offer every day of this year) is age 0, as the
        // server counts it; no caller catches an exception here.
        if (cal.getTime().before(date)) {
            return 0;
        }
        int yearNow = cal.get(Calendar.YEAR); // 当前年
        int monthNow = cal.get(Calendar.MONTH); // 当前月
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期

        // The calendar is reused for the birth date, after today's fields have been read.
        cal.setTime(date);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth; // 计算整岁数
        // Calendar.MONTH is 0-based for both dates, so comparing them directly is consistent. Age
        // drops by one when the birthday month is still ahead, or is this month but the day is
        // still ahead. For example, birth month and day equal to today's month with tomorrow's day
        // gives the year difference minus 1.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;// 当前日期在生日之前，年龄减一
                }
            } else {
                age--;// 当前月份在生日之前，年龄减一
            }
        }
        return age;
    }

    /**
     * 格式化表示对应的日时分
     *
     * @param time
     * @return
     */
    public static String formatDayHourMinute(long time) {
        // time is a duration in milliseconds. dd is 86,400,000, which still fits in an Integer.
        Integer ss = 1000;
        Integer mi = 60 * ss;
        Integer hh = 60 * mi;
        Integer dd = 24 * hh;

        // Each unit is what remains after removing the larger ones. For example, 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second, which formats as "1天1小时1分钟". Seconds and
        // milliseconds are computed but not appended.
        Long day = time / dd;
        Long hour = (time - day * dd) / hh;
        Long minute = (time - day * dd - hour * hh) / mi;
        Long second = (time - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = time - day * dd - hour * hh - minute * mi - second
                * ss;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分钟");
        }

        // A duration under one minute, zero or negative prints as "1分钟" rather than an empty
        // string.
        if (sb.length() == 0) {
            sb.append("1分钟");
        }
        return sb.toString();
    }

    /**
     * 根据日期返回星座的方法
     *
     * @param month 月份
     * @param day   日期
     * @return 对应星座
     */
    public static String getConstellation(int month, int day) {
        String[] starArr = {
                "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座", "摩羯座"
        }; // 每个月的星座分割日期, 分割日之前为前一个星座, 分割日(含)之后为下一个星座
        // DayArr[m-1] is the first day of month m that belongs to the next sign. month must be 1
        // to 12, or the array index throws.
        int[] DayArr = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int index = month - 1;
        if (day < DayArr[index]) { // 日期在临界点之前
            return starArr[index];
        } else { // 日期在临界点之后(包含临界点)
            // starArr has 13 entries, so month 12 on or after day 22 reaches index 12, which
            // repeats the first sign and wraps the year.
            return starArr[month];
        }
    }


    /**
     * 判断当前的时间是否是昨天
     */
    public static boolean isYesterday(long time) {
        Calendar cal = Calendar.getInstance();
        // Truncates now to local midnight, then steps back one day. add() handles month and year
        // boundaries.
        clearCalendar(cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                Calendar.SECOND, Calendar.MILLISECOND);

        cal.add(Calendar.DAY_OF_MONTH, -1);
        final long yesterday = cal.getTimeInMillis();

        cal.setTimeInMillis(time);
        clearCalendar(cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                Calendar.SECOND, Calendar.MILLISECOND);

        final long other = cal.getTimeInMillis();
        // Both values are midnights in the same time zone, so equality means time falls on the
        // calendar day before today.
        return yesterday == other;
    }

    /**
     * Sets each listed Calendar field to 0. Used to truncate to midnight.
     */
    private static void clearCalendar(Calendar cal, int... fields) {
        for (int field : fields) {
            cal.set(field, 0);
        }
    }

    /**
     * 时间转换为毫秒标准
     */
    public static long getTime(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(dateTime);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // -1 signals an unparsable string, or one not in "yyyy-MM-dd HH:mm:ss".
            return -1;
        }

    }

    /**
     * Uses the same day buckets as formatToReadableDateText, but returns shorter text. That means
     * "昨天 " without a time, a bare weekday, or "yyyy-MM-dd" from formatDate for 7 or more days.
     * Only same-day times keep "HH:mm".
     */
    public static String formatToReadableDate(long datetime) {
        long nowTime = System.currentTimeMillis();
        if (datetime > nowTime) {
            // 超过有可能是自己设置时间不同步.
            datetime = nowTime;
            return formatToHourMinuteDateText(datetime);
        }

        long disTime = nowTime - datetime;

        disTime = disTime / 1000 / 60 / 60 / 24;

        if (disTime <= 0) {
            if (!isYesterday(datetime)) {
                // 小于一天. 以**:**显示
                return formatToHourMinuteDateText(datetime);
            } else {
                return "昨天 ";
            }
        }
        if (disTime == 1) {
            // 一天以上 显示昨天
            return "昨天 ";
        }
        if (disTime > 1 && disTime < 7) {
            // 大于1天 小于7天 显示周几
            return weekOne(datetime);
        }
        if (disTime >= 7) {
            return formatDate(datetime);
        }

        return formatToExactlyDateText(datetime);

    }

}
