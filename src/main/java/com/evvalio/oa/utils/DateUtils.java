/*
 * Static helpers that parse, format, shift and compare dates kept as strings in a few fixed
 * patterns such as yyyy-MM-dd, yyyy-MM-dd HH:mm, yyyy-MM and yyyy-MM-dd HH:mm:ss, plus readers of
 * the device clock. Methods that parse or format build their own SimpleDateFormat or Calendar
 * inside the call, except getToday, which reassigns the shared static sdf field; minTimeAgo also
 * writes its result to a static field. Most parse failures are caught and turned into a fallback
 * such as 0, null or the input string, so callers cannot tell such a fallback from a real result.
 * Some methods chain: getDuration picks getTimeExpend2, getTimeExpend or getTimeExpend3 from the
 * input's shape, getTimeExpend3 counts days through getGapCount, and minTimeAgo reads the clock
 * through getToday and stringToDateHour.
 */
package com.evvalio.oa.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    private static final String DATE_STR = "yyyy-MM-dd";
    private static final String DATE_TIME_STR = "yyyy-MM-dd HH:mm:ss";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    /**
     * Index 0 is Sunday, so the 0-based value returned by getWeekDayFromDate can index this array
     * directly.
     */
    public static String[] weekName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Each field needs its own parse with the yyyy-MM-dd HH:mm pattern, so input without a time
     * part fails all three and yields "0-00-00". Valid input such as "2016-05-14 14:19" gives
     * "2016-05-14".
     */
    public static String getYearMonthDay(String timeStamp) {
        StringBuilder sb = new StringBuilder();
        sb.append(getFormatDateByType(timeStamp, Calendar.YEAR)).append("-")
                .append(getFull(getFormatDateByType(timeStamp, Calendar.MONTH))).append("-")
                .append(getFull(getFormatDateByType(timeStamp, Calendar.DAY_OF_MONTH)));
        return sb.toString();
    }

    /**
     * Turns a possibly zero-padded number into an int, e.g. "08" gives 8 and "007" loses one zero
     * to "07", which is 7. An empty or null string gives 0, and non-numeric text throws
     * NumberFormatException.
     */
    public static int getStringExpand(String stringExpand) {
        if (TextUtils.isEmpty(stringExpand)) {
            return 0;
        }
        // The length check keeps a lone "0" intact, so it parses as 0 rather than becoming an
        // empty string.
        if (stringExpand.startsWith("0") && stringExpand.length() > 1) {
            stringExpand = stringExpand.substring(1, stringExpand.length());
        }
        return Integer.parseInt(stringExpand);
    }

    /**
     * Returns the previous year and month as "year-month" with no zero padding. For example,
     * ("2016","05") gives "2016-4", and ("2016","1") rolls back to "2015-12".
     */
    public static String getPreDate(String year, String month) {
        int cmonth = Integer.parseInt(month);
        int cyear = Integer.parseInt(year);
        if (cmonth > 1) {
            return year + "-" + (cmonth - 1);
        } else {
            return (cyear - 1) + "-" + 12;
        }
    }

    /**
     * Mirror of getPreDate: ("2016","05") gives "2016-6", and month 12 rolls over to "2017-1" for
     * year 2016. The year is returned as passed unless it changes.
     */
    public static String getNextDate(String year, String month) {
        int cmonth = Integer.parseInt(month);
        int cyear = Integer.parseInt(year);
        if (cmonth != 12) {
            return year + "-" + (cmonth + 1);
        } else {
            return (cyear + 1) + "-1";
        }
    }

    /**
     * Returns one Calendar field from a "yyyy-MM-dd HH:mm" string, or 0 when parsing fails.
     */
    public static int getFormatDateByType(String timeStamp, int parseType) {//yyyy-MM-dd HH:mm
        SimpleDateFormat sdr = new SimpleDateFormat(yyyyMMddHHmm);
        int str = 0;
        try {
            Date date = sdr.parse(timeStamp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from 0, so 1 is added to give 1 for January through 12 for
            // December. Other fields are returned as Calendar reports them.
            if (parseType == Calendar.MONTH) {
                str = calendar.get(parseType) + 1;
            } else {
                str = calendar.get(parseType);
            }
        } catch (ParseException e) {
        }
        return str;
    }

    /**
     * Same as getFormatDateByType, but for date-only input such as "2016-05-14"; an unparseable
     * string gives 0.
     */
    public static int getFormatDateByType2(String timeStamp, int parseType) {//yyyy-MM-dd
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        int str = 0;
        try {
            Date date = sdr.parse(timeStamp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (parseType == Calendar.MONTH) {
                str = calendar.get(parseType) + 1;
            } else {
                str = calendar.get(parseType);
            }
        } catch (ParseException e) {
        }
        return str;
    }

    /**
     * Today's date as yyyy-MM-dd in the default time zone.
     */
    public static String currentTime() {
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_STR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        return formatter.format(calendar.getTime());
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm" string; on any failure, including null input, it
     * logs the stack trace and returns 0.
     */
    public static long date2TimeStamp(String date) {
        try {
            return new SimpleDateFormat(yyyyMMddHHmm).parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Parses a seconds-precision string and adds duration milliseconds. A parse failure returns 0
     * without adding duration.
     */
    public static long date2TimeStamp2(String date, long duration) {
        long time;
        try {
            time = new SimpleDateFormat(DATE_TIME_STR).parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return time + duration;
    }

    public static String getMontyAndDay(String format) {
        if (TextUtils.isEmpty(format)) {
            format = "";
        }
        // Drops the leading "yyyy-" (five characters), so "2016-05-29" becomes "05-29". Strings of
        // five characters or fewer, or without a dash, come back unchanged, and null becomes "".
        if (format.contains("-") && format.length() > 5) {//2016-05-29
            format = format.substring(5, format.length());
        }
        return format;
    }

    /**
     * Compares minute-precision times: -1 when endTime is earlier, 1 when it is strictly later,
     * and 0 when they are equal or either string fails to parse.
     */
    public static int timeCompare(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(yyyyMMddHHmm);
        int comStart = 0;
        try { // 2016-05-14 14:19
            Date dt1 = format.parse(startTime);
            Date dt2 = format.parse(endTime);
            // comStart starts at 0, and only the first and last branches ever assign a non-zero
            // value. Equal instants therefore fall through to 0.
            if (dt2.getTime() < dt1.getTime())
                comStart = -1;
            else if (dt2.getTime() > dt1.getTime() && dt2.getTime() == dt1.getTime()) {
                comStart = 0;
            } else if (dt2.getTime() > dt1.getTime() && dt2.getTime() > dt1.getTime()) {
                comStart = 1;
            }
        } catch (Exception e) {
        }
        return comStart;
    }

    /**
     * Same result rules as timeCompare, for "yyyy-MM-dd HH:mm:ss" input.
     */
    public static int timeCompare4(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_STR);
        int comStart = 0;
        try { // 2016-05-14 14:19:00
            Date dt1 = format.parse(startTime);
            Date dt2 = format.parse(endTime);
            if (dt2.getTime() < dt1.getTime())
                comStart = -1;
            else if (dt2.getTime() > dt1.getTime() && dt2.getTime() == dt1.getTime()) {
                comStart = 0;
            } else if (dt2.getTime() > dt1.getTime() && dt2.getTime() > dt1.getTime()) {
                comStart = 1;
            }
        } catch (Exception e) {
        }
        return comStart;
    }

    /**
     * Returns 1 when startTime plus ms falls after curTime, -1 when it falls before, and 0 when
     * equal or unparseable. For example, cur "2016-05-14 10:00:00", start "2016-05-14 09:50:00"
     * and ms 600000 meet exactly, giving 0.
     */
    public static int timeCompare5(String curTime, String startTime, long ms) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_STR);
        int comStart = 0;
        try { // 2016-05-14 14:19:00
            Date dt1 = format.parse(curTime);
            Date dt2 = format.parse(startTime);
            if (dt2.getTime() + ms < dt1.getTime())
                comStart = -1;
            else if (dt2.getTime() + ms > dt1.getTime() && dt2.getTime() + ms == dt1.getTime()) {
                comStart = 0;
            } else if (dt2.getTime() + ms > dt1.getTime() && dt2.getTime() + ms > dt1.getTime()) {
                comStart = 1;
            }
        } catch (Exception e) {
        }
        return comStart;
    }

    /**
     * Same result rules as timeCompare, for yyyy-MM-dd input.
     */
    public static int timeCompare3(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_STR);
        int comStart = 0;
        try { // 2016-05-14
            Date dt1 = format.parse(startTime);
            Date dt2 = format.parse(endTime);
            if (dt2.getTime() < dt1.getTime())
                comStart = -1;
            else if (dt2.getTime() > dt1.getTime() && dt2.getTime() == dt1.getTime()) {
                comStart = 0;
            } else if (dt2.getTime() > dt1.getTime() && dt2.getTime() > dt1.getTime()) {
                comStart = 1;
            }
        } catch (Exception e) {
        }
        return comStart;
    }

    /**
     * Compares "date half-day" strings whose second token is the morning marker 上午 or the
     * afternoon marker 下午. A null argument throws before the try. A missing second token on an
     * equal date is caught and gives 0.
     */
    public static int timeCompare2(String startTime, String endTime) {
        String[] s = startTime.split(" ");// 2016-05-14 上午
        String[] e = endTime.split(" ");
        SimpleDateFormat format = new SimpleDateFormat(DATE_STR);
        int comStart = 0;
        try {
            Date dt1 = format.parse(s[0]);
            Date dt2 = format.parse(e[0]);

            if (dt2.getTime() < dt1.getTime()) {

                comStart = -1;

            } else if (dt2.getTime() == dt1.getTime()) {

                // 表示开始与结束时分是同一天
                if ("上午".equals(s[1]) && "上午".equals(e[1])) {

                    // Both in the morning of the same day count as equal.
                    comStart = 0;

                } else if ("上午".equals(s[1])) {

                    // A morning start on the same day gives 1 whatever the end marker is.
                    comStart = 1;

                } else if ("下午".equals(s[1]) && !"下午".equals(e[1])) {

                    // An afternoon start with a non-afternoon end on the same day counts as the
                    // end being earlier. Both afternoons leave comStart at 0.
                    comStart = -1;

                }

            } else if (dt2.getTime() > dt1.getTime() && dt2.getTime() > dt1.getTime()) {

                comStart = 1;

            }

        } catch (Exception e1) {
        }
        return comStart;
    }

    // 判断两个日期的大小 0 = 相等, 1 小于, -1, 大于
    public static int dateCompare(String startTime, String endTime) {
        // Same result rules as timeCompare3; the comment above spells out what the return codes
        // mean.
        SimpleDateFormat format = new SimpleDateFormat(DATE_STR);
        int comStart = 0;
        try { // 2016-05-14
            Date dt1 = format.parse(startTime);
            Date dt2 = format.parse(endTime);
            if (dt2.getTime() < dt1.getTime())
                comStart = -1;
            else if (dt2.getTime() > dt1.getTime() && dt2.getTime() == dt1.getTime()) {
                comStart = 0;
            } else if (dt2.getTime() > dt1.getTime() && dt2.getTime() > dt1.getTime()) {
                comStart = 1;
            }
        } catch (Exception e) {
        }
        return comStart;
    }

    // 获取明天日期
    public static String getTomorrow() {
        // Calendar.add rolls over month and year ends, so on the last day of a month this yields
        // the first day of the next.
        SimpleDateFormat SDF = new SimpleDateFormat(DATE_STR);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date time = calendar.getTime();
        return SDF.format(time);
    }

    // 格式化时间
    public static String formateStringH(String str, String formate) {
        // If parsing fails, date is null and formatting it throws inside the try. That exception
        // is caught, and the original string is returned unchanged.
        Date date = parseDate(str, formate);
        try {
            return dateToString(date, yyyyMMddHHmm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns null when str does not match formate; callers must check for it.
     */
    public static Date parseDate(String str, String formate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formate);
        Date date = null;
        try {
            date = dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 日期转成字符串
     *
     * @param date
     * @param model
     * @return
     * @throws Exception
     */
    public static String dateToString(Date date, String model) throws Exception {
        return new SimpleDateFormat(model).format(date);
    }

    /**
     * 字符串转成日期
     *
     * @param str
     * @param model
     * @return
     * @throws Exception
     */
    public static Date stringToDate(String str, String model)
            throws Exception {
        // Unlike parseDate, a mismatch here propagates as ParseException instead of becoming null.
        return new SimpleDateFormat(model).parse(str);
    }

    /**
     * 获取系统详单时间
     *
     * @param time
     * @return
     */
    public static String currentTimeDeatil(Date time) {
        // Formats the given moment as "yyyy-MM-dd HH:mm"; the Calendar round-trip leaves the
        // instant unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat(yyyyMMddHHmm);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        return formatter.format(calendar.getTime());
    }

    /**
     * 获取年月
     *
     * @return
     */
    public static String currentMonth() {
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        return formatter.format(calendar.getTime());
    }

    /**
     * Steps a "yyyy-MM" string back one month, e.g. "2016-01" gives "2015-12". Input that does not
     * parse is returned as given.
     */
    public static String lastMonth(String lastMonthStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = sdf.parse(lastMonthStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, -1);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastMonthStr;
    }

    /**
     * Steps a "yyyy-MM" string forward one month, e.g. "2016-12" gives "2017-01". Unparseable
     * input comes back unchanged.
     */
    public static String nextMonth(String nextMonthStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = sdf.parse(nextMonthStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, 1);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nextMonthStr;
    }

    /**
     * 获取前一天
     *
     * @return
     */
    public static String lastDay() {
        SimpleDateFormat dft = new SimpleDateFormat(DATE_STR);
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        return dft.format(calendar.getTime());
    }

    /**
     * 后一天
     *
     * @return
     */
    public static String nextDay() {
        // The first 11 characters of DATE_TIME_STR are "yyyy-MM-dd ". The appended digits are not
        // pattern letters, so they print literally, giving tomorrow's date followed by a fixed
        // 00:00:00.
        SimpleDateFormat dft = new SimpleDateFormat(DATE_TIME_STR.substring(0, 11) + "00:00:00");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, +1);
        return dft.format(calendar.getTime());
    }

    /**
     * 获取前一天,返回只有月日的字符串
     *
     * @return
     */
    public static String lastDayText() {
        // Month and day of yesterday, each padded to two digits with the Chinese month and day
        // suffixes.
        SimpleDateFormat dft = new SimpleDateFormat("MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        return dft.format(calendar.getTime());
    }

    /**
     * 获取前两天日期
     *
     * @return
     */
    public static String lastTwoDay() {
        // Two days before now, as yyyy-MM-dd.
        SimpleDateFormat dft = new SimpleDateFormat(DATE_STR);
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -2);
        return dft.format(calendar.getTime());
    }

    /**
     * 获取前两天日期,返回只有月日的字符串
     *
     * @return
     */
    public static String lastTwoDayText() {
        SimpleDateFormat dft = new SimpleDateFormat("MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -2);
        return dft.format(calendar.getTime());
    }

    /**
     * 获取前三天日期
     *
     * @return
     */
    public static String lastThreeDay() {
        SimpleDateFormat dft = new SimpleDateFormat(DATE_STR);
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -3);
        return dft.format(calendar.getTime());
    }

    /**
     * 获取前三天日期,返回只有月日的字符串
     *
     * @return
     */
    public static String lastThreeDayText() {
        SimpleDateFormat dft = new SimpleDateFormat("MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -3);
        return dft.format(calendar.getTime());
    }

    /**
     * 获取前7天日期
     *
     * @return
     */
    public static String lastSevenDay() {
        // Seven days before now, in the dotted yyyy.MM.dd style used by the range helpers below.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -7);
        return dft.format(calendar.getTime());
    }

    /**
     * 获取前14天
     *
     * @return
     */
    public static String lastFourteenDay() {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -14);
        return dft.format(calendar.getTime());
    }

    /**
     * 获取本月第一天日期
     *
     * @return
     */
    public static String currentFDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Calendar c = Calendar.getInstance();
        // getActualMinimum of DAY_OF_MONTH is 1 in the Gregorian calendar, so this moves to the
        // first of the current month and keeps the time of day.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        sdf.format(c.getTime());
        return sdf.format(c.getTime());
    }

    /**
     * 获取本月最后一天
     *
     * @return
     */
    public static String currentLDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Calendar c = Calendar.getInstance();
        // getActualMaximum follows the current month and leap years, e.g. 29 for February 2016 and
        // 30 for April.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        sdf.format(c.getTime());
        return sdf.format(c.getTime());
    }

    /**
     * 获取本月最后一天
     *
     * @return
     */
    public static String currentLDaySchedule() {
        // Same as currentLDay, but returns the dashed yyyy-MM-dd form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        sdf.format(c.getTime());
        return sdf.format(c.getTime());
    }

    /**
     * 获取上个月第一天日期
     *
     * @return
     */
    public static String currentFFday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        Calendar cc = Calendar.getInstance();
        cc.setTime(new Date());
        // The month is subtracted first and the day then set to 1. In March 2016 this gives
        // "2016.02.01", even when today is the 31st.
        cc.add(cc.MONTH, -1);
        gc.setTime(cc.getTime());
        gc.set(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(gc.getTime());
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String currentLLday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Calendar c = Calendar.getInstance();
        return sdf.format(c.getTime());
    }

    /**
     * 获取指定月份(yyyy-MM)的最后一天(schedule)
     *
     * @return
     */
    public static String currentLLdaySchedule(String month) {
        try {
            // "2016-02" becomes "2016-02-01", and the month's maximum day then gives "2016-02-29".
            // Any failure, including a null month, is caught, and month is returned as passed.
            String date = month.toString() + "-01";
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date d = df.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date dd = calendar.getTime();
            return df.format(dd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * Same computation as currentLLdaySchedule: the last day of the given yyyy-MM month as
     * yyyy-MM-dd, or the input on failure.
     */
    public static String lastLLdaySchedule(String month) {
        try {
            String date = month.toString() + "-01";
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date d = df.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date dd = calendar.getTime();
            return df.format(dd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * 获取前30天日期
     *
     * @return
     */
    public static String lastThrDay() {

        // Thirty days before now, as yyyy.MM.dd.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -30);
        return dft.format(c.getTime());
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    public static int getMonthDays(int year, int month) {
        // Only a single step out of range is corrected. Any month above 12 becomes January of the
        // next year and any month below 1 becomes December of the previous year, so 13 and 0 both
        // give 31.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }
        int[] arr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;

        // Gregorian leap rule: 2016 and 2000 are leap years, while 1900 is not because it divides
        // by 100 but not by 400.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            arr[1] = 29; // 闰年2月份有29天
        }
        try {
            // month is already forced into 1..12 above, so month - 1 indexes arr within bounds.
            days = arr[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }
        return days;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH is 0-based; adding 1 returns 1 through 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前星期几
     *
     * @return
     */
    public static int getWeekDay() {
        Calendar cal = Calendar.getInstance();
        // Calendar reports 1 for Sunday through 7 for Saturday.
        int week = cal.get(Calendar.DAY_OF_WEEK);
        return week;
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 给日期增加减几天后得到时间
     *
     * @param year     年
     * @param month    月
     * @param day      日
     * @param previous 加减几天, 正数为加, 负数为减
     * @return 返回int[]数组, int[0]为年, int[1]为月, int[2]为日
     */
    public static int[] getWeekSunday(int year, int month, int day, int previous) {
        int[] result = new int[3];

        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // month goes into Calendar.MONTH unchanged, so it is read 0-based (0 = January), while
        // result[1] below is 1-based. The current time of day is kept.
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);

        // add rolls over month and year ends. For example, year 2016, month 0, day 31 and previous
        // 1 give {2016, 2, 1}.
        c.add(Calendar.DATE, previous);

        result[0] = c.get(Calendar.YEAR);
        result[1] = c.get(Calendar.MONTH) + 1;
        result[2] = c.get(Calendar.DATE);
        return result;
    }

    public static int getWeekDayFromDate(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateFromString(year, month));
        // Weekday of the first day of year/month, shifted to 0 for Sunday through 6 for Saturday,
        // matching weekName.
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            week_index = 0;
        }
        return week_index;
    }

    public static String getHAndM(String hAndM) {
        // Cuts a "HH:mm:ss" value to "HH:mm" first, then drops one leading zero, so "08:30:00"
        // becomes "8:30". Null passes through unchanged.
        if (!TextUtils.isEmpty(hAndM) && hAndM.length() == 8) {
            hAndM = hAndM.substring(0, 5);
        }
        if (hAndM != null && hAndM.startsWith("0")) {
            hAndM = hAndM.substring(1);
        }
        return hAndM;
    }

    public static Date getDateFromString(int year, int month) {
        // The month is zero-padded, e.g. (2016, 5) builds "2016-05-01". A parse failure leaves the
        // result null.
        String dateStr = year + "-" +
                (month > 9 ? month : ("0" + month)) + "-01";

        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
        } catch (ParseException e) {
        }
        return date;
    }

    // 获取某个月的最后一天
    public static String getMonthend(int year, int month) {
        String end = "";
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 before changing the month keeps a day such as the 31st from rolling
        // into the following month. The month's maximum is then read for the intended month, e.g.
        // (2016, 2) gives "2016-02-29".
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));//把日期设置为当月最后一天
        end = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        return end;
    }


    /**
     * 获某一个月的第一天
     *
     * @param year
     * @param month
     * @return
     */
    public static String getMonthStart(int year, int month) {
        // month is 1-based here, unlike getWeekSunday; (2016, 5) gives "2016-05-01".
        String begin = "";
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DATE, 1);
        begin = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        return begin;
    }

    /**
     * 获取昨天
     */
    public static String currentYesterday() {
        // Same result as lastDay: yesterday as yyyy-MM-dd, reached by subtracting one day-of-month
        // step.
        Date curDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_STR);
        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return formatter.format(c.getTime());
    }

    /**
     * 获取系统详单前半部分时间
     *
     * @return
     */
    public static String currentHourMinute() {
        Date curDate = new Date();
        // Current hour and minute in 24-hour form.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(curDate);
    }

    public static Date stringToDateHour(String stringdate) {

        // Returns null when the string is not "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_STR);
        Date adate = null;
        try {
            adate = sdf.parse(stringdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return adate;
    }

    /**
     * Shared formatter that getToday replaces on every call; no other method here uses it.
     */
    private static SimpleDateFormat sdf;

    /**
     * Maps a key to a pattern: "year" gives yyyy.MM.dd, "year-" gives yyyy-MM-dd, "mmdd" gives
     * month and day with Chinese suffixes, "yyyy-mm" gives yyyy-MM, and the two "...HH:mm:ss" keys
     * give dashed or dotted seconds precision. A null key throws NullPointerException.
     */
    public static String getToday(String formate) {

        if (formate.equals("year")) {
            sdf = new SimpleDateFormat("yyyy.MM.dd");
        } else if (formate.equals("year-")) {
            sdf = new SimpleDateFormat(DATE_STR);
        } else if (formate.equals("mmdd")) {
            sdf = new SimpleDateFormat("MM月dd日");
        } else if (formate.equals("yyyy-mm")) {
            sdf = new SimpleDateFormat("yyyy-MM");
        } else if (formate.equals("yyyy-mm-ddHH:mm:ss")) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (formate.equals("yyyy.mm.ddHH:mm:ss")) {
            sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        } else {
            // Any unrecognised key falls back to "MM.dd".
            sdf = new SimpleDateFormat("MM.dd");
        }
        return sdf.format(new Date());
    }

    public static String timeParse(String duration) {

        // duration is a millisecond count in text and throws NumberFormatException if not numeric.
        Long duration2 = Long.valueOf(duration);
//        2.将ms转化成具体分钟秒
        long minute = Math.round(duration2 / 1000d) / 60;
        long second = Math.round(duration2 / 1000d) % 60;

        String time = "";
//        3. 拼接成具体的x:xx
        time += minute < 10 ? "0" + minute : "" + minute;
        time += ":";
        time += second < 10 ? "0" + second : "" + second;

        return time;
    }


    /***
     * 计算建立时间离当前时间越几分钟
     * @param xlogin_date
     */
    private static int minTimeAgo;

    /**
     * xlogin_date is read as epoch milliseconds; the result is the whole minutes elapsed until
     * now. Empty input, or a time not before now, gives 0. Five minutes ago (a difference of
     * 300000 ms) gives 5.
     */
    public static int minTimeAgo(String xlogin_date) {
        if (TextUtils.isEmpty(xlogin_date)) {
            minTimeAgo = 0;
        } else {
            Long lastTime = Long.valueOf(xlogin_date);
            // Now is obtained by formatting the clock to seconds and parsing it back, which drops
            // the current milliseconds before subtracting.
            Long endTime = stringToDateHour(getToday("yyyy-mm-ddHH:mm:ss")).getTime();
            if(endTime>lastTime){
                minTimeAgo = (int) ((endTime - lastTime) / 1000 / 60);

            } else {
                minTimeAgo = 0;
            }
        }
        return minTimeAgo;

    }

    /**
     * 将分钟数转换为以分钟、小时或天表示的文字
     * @param times_remain
     */
    public static String updateTextView(int times_remain) {
        // Converts minutes to the largest whole unit only. 45 gives "45分钟", 90 gives "1小时", and
        // 1500 gives "1天", because 1500 minutes is 25 hours, which is 1 day with 1 hour left and
        // that hour not shown.
        int minute = 0;
        int hour = 0;
        int day = 0;
        // Minutes are turned into seconds and then divided back down, so minute ends up equal to
        // times_remain whenever times_remain is at least 1.
        int total_time = times_remain * 60;//使用时常换成秒
        if (total_time >= 60) {
            minute = total_time / 60;
            total_time = (total_time % 60);
        }
        if (minute >= 60) {//计算小时数及小时数之后的分钟数
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour >= 24) {//计算天数及天数之后的小时数
            day = hour / 24;
            hour = hour % 24;
        }

        String mTimes_minute = "";
        String mTimes_hour = "";
        String mTimes_day = "";
        if (minute < 10){
            mTimes_minute = mTimes_minute + String.valueOf(minute) ;
        }else{
            mTimes_minute = mTimes_minute + minute;
        }
        if (hour < 10){
            mTimes_hour = mTimes_hour + String.valueOf(hour);
        }else{
            mTimes_hour = mTimes_hour + hour;
        }
        if (hour < 10){
            mTimes_day = mTimes_day + String.valueOf(day);
        }else{
            mTimes_day = mTimes_day + day;
        }
        String times = "";
        // Only one unit is printed: days when there is at least one day, otherwise hours when
        // non-zero, otherwise minutes. 0 gives "0分钟".
        if (day == 0){
            if (hour == 0){
                times = mTimes_minute + "分钟";
            }else{
                times = mTimes_hour + "小时";
            }
        }else{
            times =  mTimes_day + "天";
        }
        return times;
    }
    /**
     * 日期转换
     *
     * @param strDate 日期 例如：2012-10-08
     * @return
     */
    public static Date string2Date(String strDate) {
        // Returns null when strDate does not start with a yyyy-MM-dd date.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_STR);
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String string2String(String strDate) {

        // Reformats "2012-10-08" into the Chinese year-month-day form "2012年10月08日". Unparseable
        // input returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_STR);
        Date date = null;
        try {
            date = sdf.parse(strDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String descriptiveData(long millis) {

        // The label depends on the day-of-year difference only within the same calendar year.
        // Dates across a year boundary, such as today January 1 and millis on December 31, always
        // get the full yyyy-MM-dd HH:mm:ss form.
        Calendar calendar = Calendar.getInstance();
        Calendar millcalendar = Calendar.getInstance();
        millcalendar.setTimeInMillis(millis);

        int yearNow = calendar.get(Calendar.YEAR);
        int yearMill = millcalendar.get(Calendar.YEAR);
        String pattern = DATE_TIME_STR;
        String prefix = null;


        if (yearNow == yearMill) {
            int dayDiff = calendar.get(Calendar.DAY_OF_YEAR) - millcalendar.get(Calendar.DAY_OF_YEAR);

            // A difference of -1 means millis falls on the next day, and 1 on the previous day;
            // these and 0 get a relative word plus HH:mm:ss. Any other difference keeps the full
            // pattern and no prefix.
            switch (dayDiff) {
                case -1:
                    prefix = "明天";
                    pattern = "HH:mm:ss";
                    break;
                case 0:
                    prefix = "今天";
                    pattern = "HH:mm:ss";
                    break;
                case 1:
                    prefix = "昨天";
                    pattern = "HH:mm:ss";
                    break;

            }


        }


        String dateStr = new SimpleDateFormat(pattern, Locale.getDefault()).format(millcalendar.getTime());
        // A prefix is added only when one of the three switch cases set it.
        String descriptiveTime = !TextUtils.isEmpty(prefix) ? prefix + " " + dateStr : dateStr;

        return descriptiveTime;
    }

    /**
     * The first argument goes straight into new Date, which reads milliseconds since the epoch. A
     * null or empty format falls back to "yyyy-MM-dd HH:mm".
     */
    public static String timeStamp2Date(long seconds, String format) {
        if (format == null || format.isEmpty()) {
            format = yyyyMMddHHmm;
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat(format);
        return sdf2.format(new Date((seconds)));
    }

    /**
     * 获取天数
     */
    public static double getDayCount(String time) {

        // Returns whole days elapsed from local midnight of the given yyyy-MM-dd date to now, as a
        // double. Unparseable input gives 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        long timeTwo = cal.getTimeInMillis();
        long timeOne = System.currentTimeMillis();
        // Integer division truncates toward zero, so any moment today gives 0 for today's date and
        // 1 for yesterday's. A future date gives 0 or a negative count.
        long dayCount = (timeOne - timeTwo) / (24 * 60 * 60 * 1000);
        return dayCount;
    }

    /**
     * @return
     * 返回小时
     */
    public static double dateDiff(String startTime,
                                  String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        try {
            // Both strings are parsed with the caller's pattern; any failure is caught and 0 is
            // returned.
            Calendar st = Calendar.getInstance();
            st.setTime(new SimpleDateFormat(format).parse(startTime));

            long st1 = st.getTimeInMillis();

            Calendar en = Calendar.getInstance();
            en.setTime(new SimpleDateFormat(format).parse(endTime));

            long en1 = en.getTimeInMillis();
            RDZLog.i("时间1：" + st1 + ";时间2：" + en1);

            long ns = 1 * 1000;// 一秒钟的毫秒数
            // The difference is cut to whole seconds before being turned into hours. "08:00" to
            // "09:30" gives 5400 seconds, or 1.5 hours, and an end before the start gives a
            // negative value.
            long diff = (en1 - st1) / ns;
            RDZLog.i("相差：" + diff);
            double xiaoshihours = (double) (((double) diff) / 3600.0);
            RDZLog.i("相差：" + xiaoshihours);
            return xiaoshihours;// 返回结果
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Pads values below 10 with one leading zero, e.g. 5 gives "05" and 12 stays "12". A negative
     * value also gets a zero prefix.
     */
    public static String getFull(int day) {
        if (day < 10) {
            return "0" + day;
        } else {
            return day + "";
        }
    }

    public static String getCurrentTime() {
        // Locale.CHINA only affects locale-dependent symbols; the numeric pattern prints the same
        // digits in any locale.
        SimpleDateFormat df = new SimpleDateFormat(yyyyMMddHHmm, Locale.CHINA);
        return df.format(new Date());
    }

    public static String getCurrentTime2() {
        SimpleDateFormat df = new SimpleDateFormat(DATE_TIME_STR, Locale.CHINA);
        return df.format(new Date());
    }

    /**
     * Today as yyyy-MM-dd built from three separate clock reads. getSpecialTime2 compares against
     * this exact string.
     */
    public static String getCurrentYearMonthDay() {
        return getYear() + "-" + getFull(getMonth()) + "-" + getFull(getCurrentMonthDay());
    }

    public static String getFullMonth() {
        int month = getMonth();
        return getFull(month);
    }

    /**
     * @param date     起始时间
     * @param distance 偏移的天数 例如 -1 取前1天
     * @return
     */
    public static String getOldDate(String date, int distance) {
        // Shifts a yyyy-MM-dd date by distance days; unlike most helpers here, unparseable input
        // throws RuntimeException.
        SimpleDateFormat dft = new SimpleDateFormat(DATE_STR);
        Date startDate = null;
        try {
            startDate = dft.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Calendar is lenient, so an out-of-range day rolls into the neighbouring month. For
        // example, "2016-03-01" with -1 sets day 0, which becomes "2016-02-29".
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + distance);

        Date endDate = null;

        try {
            // The format-then-parse round trip yields the same day, so dateStr below is that
            // shifted day in yyyy-MM-dd.
            endDate = dft.parse(dft.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateStr = dft.format(endDate);
        return dateStr;
    }

    /**
     * For "date time" input, shows only the time part when StringUtils.isToday accepts the date
     * part, otherwise only the date part. Input without a space, or any exception, leaves time
     * unchanged.
     */
    public static String getSpecialTime(String time) {
        try {
            if (!TextUtils.isEmpty(time) && time.contains(" ")) {
                String[] split = time.split(" ");
                if (StringUtils.isToday(split[0])) {
                    time = split[1];
                } else {
                    time = split[0];
                }
            }
        } catch (Exception e) {

        }

        return time;
    }

    /**
     * Same as getSpecialTime, but "today" means the date part equals getCurrentYearMonthDay
     * exactly, so the date must be zero-padded yyyy-MM-dd.
     */
    public static String getSpecialTime2(String time) {
        try {
            if (!TextUtils.isEmpty(time) && time.contains(" ")) {
                String[] split = time.split(" ");
                if (getCurrentYearMonthDay().equals(split[0])) {
                    time = split[1];
                } else {
                    time = split[0];
                }
            }
        } catch (Exception e) {

        }

        return time;
    }
    /**
     * 将时间字符串转换为毫秒数
     *
     * @param startTime
     * @return
     */
    public static long getTimeMillis(String startTime) {
        // Epoch milliseconds of a "yyyy-MM-dd HH:mm" string, or 0 when it cannot be parsed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long millis = 0;
        try {

            millis = simpleDateFormat.parse(startTime).getTime();

        } catch (ParseException e) {
        }
        return millis;
    }

    /**
     * Hours between two minute-precision times, as text. A side that fails to parse counts as 0
     * ms.
     */
    public static String getTimeExpend(String startTime, String endTime) {

        long a = getTimeMillis(startTime);
        long b = getTimeMillis(endTime);
        long longminutes = b - a;
        // The divisor is 3600000 ms per hour. Rounding half-up to two decimals and stripping
        // trailing zeros turns 20 minutes into "0.33", 9.5 hours into "9.5", and exactly 2 hours
        // into "2".
        return new BigDecimal(((double) longminutes) / (1 * 60 * 60 * 1000))
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    public static String getminiteExpend(long longminutes) {
        BigDecimal b1 = new BigDecimal(((double) longminutes) / (1 * 60 * 60 * 1000));
        Double aDouble = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        System.out.println(aDouble);
        return "0";
    }

    /**
     * Days between two dates after both are moved to local midnight, so the times of day do not
     * matter. 2016-05-14 23:00 to 2016-05-16 01:00 gives 2, and an earlier endDate gives a
     * negative count.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Counts both end days, so the same date gives 1 and 2016-05-14 to 2016-05-16 gives 3. A parse
     * failure gives 0.
     */
    public static int getTimeExpend3(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_STR);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(startTime);
            endDate = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return getGapCount(startDate, endDate) + 1;
    }

    /**
     * Leave length in days for "date half-day" strings, starting from the inclusive day count.
     * Strings without a space return "", and unknown markers fall through to "".
     */
    public static String getTimeExpend2(String startTime, String endTime) {
        if (!startTime.contains(" ") || !endTime.contains(" ")) {
            return "";
        }
        String[] s = startTime.split(" ");// 2016-05-14 上午
        String[] e = endTime.split(" ");
        int days = getTimeExpend3(s[0], e[0]);
        // Both in the morning, or both in the afternoon, removes half a day. For example, the same
        // date morning to morning is 1 - 0.5, which the double concatenation prints as "0.5".
        if ("上午".equals(s[1]) && "上午".equals(e[1])) {
            return days - 0.5 + "";
        } else if ("上午".equals(s[1]) && "下午".equals(e[1])) {
            return days + "";
        } else if ("下午".equals(s[1]) && "上午".equals(e[1])) {
            // Afternoon to morning loses a full day: 2016-05-14 afternoon to 2016-05-15 morning
            // gives 2 - 1 = "1". Morning to afternoon keeps the full count as an integer string.
            return days - 1 + "";
        } else if ("下午".equals(s[1]) && "下午".equals(e[1])) {
            return days - 0.5 + "";
        }

        return "";
    }

    /**
     * Picks the duration style from the start string's shape; empty or null input gives "".
     */
    public static String getDuration(String startTimeStrWithAMOrPM, String endTimeStrWithAMOrPM) {
        if (TextUtils.isEmpty(startTimeStrWithAMOrPM) || TextUtils.isEmpty(endTimeStrWithAMOrPM)) {
            return "";
        }
        // The half-day markers are checked before the space test, because those strings also
        // contain a space and would otherwise be sent to the hour calculation.
        if (startTimeStrWithAMOrPM.contains("上午") || startTimeStrWithAMOrPM.contains("下午")) {
            return getTimeExpend2(startTimeStrWithAMOrPM, endTimeStrWithAMOrPM);
        }
        // A start with a space but no marker is read as "yyyy-MM-dd HH:mm" and measured in hours.
        if (startTimeStrWithAMOrPM.contains(" ")) {
            return getTimeExpend(startTimeStrWithAMOrPM, endTimeStrWithAMOrPM);
        }
        // Anything else is treated as a plain yyyy-MM-dd date and measured as an inclusive day
        // count.
        return getTimeExpend3(startTimeStrWithAMOrPM, endTimeStrWithAMOrPM) + "";
    }

}
