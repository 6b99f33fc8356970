/*
 * Converts between epoch milliseconds and text in the "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss"
 * shapes, and cuts single fields out of such text. Each method builds its own SimpleDateFormat or
 * Calendar per call, so no formatter is shared and the methods can be called in any order.
 * Parse-based methods catch failures, print the stack trace and fall back to "", null or 0, while
 * the split and substring methods throw on text of the wrong shape. Unless a method sets a zone,
 * the device's default time zone applies.
 */
package com.jalnevel.cslive.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * 毫秒数转字符串时间
     *
     * @param dateFormat 输出日期字符串格式，默认"yyyy-MM-dd HH:mm:ss"
     * @param m          毫秒数,补齐或截取为13位时间戳
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String msToString(long m, String dateFormat) {
        // Pads or trims the decimal digits to 13 so a seconds value is read as milliseconds:
        // 1500000000 gains three zeros and becomes 1500000000000, and a 16-digit value keeps only
        // its first 13 digits.
        try {
            Long mLong;
            String mString = String.valueOf(m);
            int length = 13 - mString.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    mString += "0";
                }
                mLong = Long.valueOf(mString);
            } else if (length < 0) {
                mLong = Long.valueOf(mString.substring(0, 13));
            } else {
                mLong = m;
            }
            // A null, blank or "null" (any case) pattern falls back to the full date-time pattern;
            // an invalid pattern makes SimpleDateFormat throw, and the catch turns that into "".
            if (dateFormat == null) {
                dateFormat = "yyyy-MM-dd HH:mm:ss";
            } else if (dateFormat.trim().equals("")
                    || dateFormat.trim().toUpperCase().equals("NULL")) {
                dateFormat = "yyyy-MM-dd HH:mm:ss";
            }
            // The Simplified Chinese locale only matters for locale-dependent pattern letters,
            // such as month or weekday names.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat,
                    Locale.SIMPLIFIED_CHINESE);
            Date date = new Date(mLong);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Because a ParsePosition is passed, parse returns null on bad input instead of throwing, and
     * any text after a matching "yyyy-MM-dd HH:mm:ss" prefix is ignored.
     */
    public static Date stringToDate(String dateStr) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(dateStr, pos);
    }

    /**
     * Needs the full "yyyy-MM-dd HH:mm:ss" form and returns only its "HH:mm"; on a parse failure
     * the initial "" is returned.
     */
    public static String getDayToMinute(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String showTime = "";
        try {
            Date date = sdf.parse(time);
            SimpleDateFormat newFormate = new SimpleDateFormat("HH:mm");
            showTime = newFormate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showTime;
    }

    /**
     * Same 13-digit normalisation and fallback rules as msToString(long, String), but the default
     * pattern is the date only, "yyyy-MM-dd".
     */
    public static String msToStrings(long m, String dateFormat) {
        try {
            Long mLong;
            String mString = String.valueOf(m);
            int length = 13 - mString.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    mString += "0";
                }
                mLong = Long.valueOf(mString);
            } else if (length < 0) {
                mLong = Long.valueOf(mString.substring(0, 13));
            } else {
                mLong = m;
            }
            if (dateFormat == null) {
                dateFormat = "yyyy-MM-dd";
            } else if (dateFormat.trim().equals("")
                    || dateFormat.trim().toUpperCase().equals("NULL")) {
                dateFormat = "yyyy-MM-dd";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat,
                    Locale.SIMPLIFIED_CHINESE);
            Date date = new Date(mLong);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats the value as given, without the 13-digit normalisation, so a seconds value passed
     * here is treated as milliseconds near the epoch.
     */
    public static String msToString(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date d1 = new Date(time);
        return format.format(d1);
    }

    /**
     * Takes the text before the first space, splits it on "-" and returns field num (0 year, 1
     * month, 2 day for yyyy-MM-dd); a num past the end yields "", and a negative num throws.
     */
    public static String msToStringTime(String s, int num) {
        String[] strs = s.split(" ");
        String[] date = strs[0].split("-");
        if (num >= date.length) {
            return "";
        }
        return date[num];
    }

    /**
     * Like msToStringTime(String, int) but with no space split and no bounds check, so an
     * out-of-range num throws ArrayIndexOutOfBoundsException.
     */
    public static String msToStringDate(String s, int num) {
        String[] str = s.split("-");
        return str[num];
    }


    /**
     * Returns the second space-separated token, the time part; input with no space throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String msToStringTime(String s) {
        String[] strs = s.split(" ");
        return strs[1];
    }

    public static String msToStringDay(String s) {
        String[] str = s.split(" ");
        return str[0];
    }


    /**
     * Returns month and day joined by "-", taken from the date part by splitting alone, so leading
     * zeros stay as written.
     */
    public static String getMonthDay(String maxTime) {
        String[] strs = maxTime.split(" ");
        String[] strArr = strs[0].split("-");
        return strArr[1] + "-" + strArr[2];
    }


    /**
     * Keeps the hour and minute of the time part, so "... 14:05:09" gives "14:05"; input with no
     * space or no colon throws.
     */
    public static String getMinute(String maxTime) {
        String[] str = maxTime.split(" ");
        String[] strArr = str[1].split(":");
        return strArr[0] + ":" + strArr[1];
    }

    /**
     * Parses a bare "HH:mm:ss", so the Date falls on the epoch day in the default zone and the
     * result is the offset from the epoch; with a UTC default zone, "01:00:00" gives 3600000. On
     * failure, date keeps its new Date() value and the current time in milliseconds is returned.
     */
    public static long getStringToDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * Remaps Calendar's Sunday-first numbering (1 Sunday to 7 Saturday) to Monday 1 through Sunday
     * 7, with the weekday read in the fixed GMT+8 zone rather than the device zone.
     */
    public static int getWeekId() {
        int weekId = 0;
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String dayOfWeek = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(dayOfWeek)) {
            weekId = 7;
        } else if ("2".equals(dayOfWeek)) {
            weekId = 1;
        } else if ("3".equals(dayOfWeek)) {
            weekId = 2;
        } else if ("4".equals(dayOfWeek)) {
            weekId = 3;
        } else if ("5".equals(dayOfWeek)) {
            weekId = 4;
        } else if ("6".equals(dayOfWeek)) {
            weekId = 5;
        } else if ("7".equals(dayOfWeek)) {
            weekId = 6;
        }
        return weekId;
    }

    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
        return sf.format(d);
    }

    /**
     * 判断两个日期的大小
     */
    public static int compare_date(String DATE1, String DATE2) {
        // Parses both as "yyyy-MM-dd" and returns 1 when DATE1 is later, -1 when it is earlier and
        // 0 when they are equal; 0 is also returned when either string fails to parse, so 0 alone
        // does not prove equality.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                LogUtils.d("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                LogUtils.d("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns midnight of the given day in the default zone as a millisecond string, or null when
     * parsing fails.
     */
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(user_time);
            re_time = String.valueOf(d.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * 获取年
     */
    public static String getYearByString(String date) {
        // Adds the year character to the parsed year and prints the year to standard output; an
        // unparsable string gives "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String year = "";
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            System.out.println(cal.get(Calendar.YEAR));
            year = cal.get(Calendar.YEAR) + "年";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return year;
    }

    /**
     * 获取月
     */
    public static String getMonthByString(String date) {
        // Calendar.MONTH counts from 0, hence the + 1: a month written as "03" parses to 2, and 2
        // + 1 gives "3月".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String month = "";
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            System.out.println(cal.get(Calendar.YEAR));
            month = (cal.get(Calendar.MONTH) + 1 )+ "月";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * 获取月
     */
    public static String getMonthByAllString(String date) {
        // Same as getMonthByString but expects the full "yyyy-MM-dd HH:mm:ss" form; a date-only
        // string fails to parse and gives "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String month = "";
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            System.out.println(cal.get(Calendar.YEAR));
            month = (cal.get(Calendar.MONTH) + 1) + "月";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * 获取日
     */
    public static String getDaysByString(String date) {
        // Returns the day of month without a leading zero, plus the day character, so a day
        // written as "05" gives "5日".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String days = "";
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            System.out.println(cal.get(Calendar.YEAR));
            days = (cal.get(Calendar.DAY_OF_MONTH)) + "日";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 获取日
     */
    public static String getDaysByAllString(String date) {
        // Takes the full date-time form and returns the day of month as bare digits, with no
        // suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String days_ = "";
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            System.out.println(cal.get(Calendar.YEAR));
            int day = (cal.get(Calendar.DAY_OF_MONTH));
            days_ = "" + day;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days_;
    }

    /**
     * 获取日
     */
    public static String getDayByString(String date) {
        // Takes the date-only form; it differs from getDaysByString only in leaving off the
        // suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String days = "";
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            System.out.println(cal.get(Calendar.YEAR));
            days = (cal.get(Calendar.DAY_OF_MONTH)) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    public static String getDate(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    /**
     * Appends today as the end and the day 7 days earlier as the start, both "yyyy-MM-dd". The
     * buffers are appended to and not cleared, so callers should pass empty ones.
     */
    public static void get7Days(StringBuffer startTime, StringBuffer endTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        endTime.append(DateUtil.getDate(calendar.getTimeInMillis()));
        // A DAY_OF_MONTH below 1 is normalised by the lenient Calendar into the previous month: on
        // day 3, 3 - 7 = -4 lands 7 days earlier.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
        startTime.append(DateUtil.getDate(calendar.getTimeInMillis()));
    }

    public static void get30Days(StringBuffer startTime, StringBuffer endTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        endTime.append(DateUtil.getDate(calendar.getTimeInMillis()));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 30);
        startTime.append(DateUtil.getDate(calendar.getTimeInMillis()));
    }

    /**
     * The start is the same month and day one year back, and the end is today.
     */
    public static void getYearDays(StringBuffer startTime, StringBuffer endTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        endTime.append(DateUtil.getDate(calendar.getTimeInMillis()));
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        startTime.append(DateUtil.getDate(calendar.getTimeInMillis()));
    }

    /**
     * Returns null, not an exception, when the text is not in "yyyy-MM-dd" form.
     */
    public static Date StringtoDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 时间戳换为时分秒
     */
    public static String getHMSFromDate(String time) {
        // Parses the full date-time form and reformats only the clock part; a parse failure leaves
        // the initial "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";
        try {
            Date date = format.parse(time);
            SimpleDateFormat hourFormate = new SimpleDateFormat("HH:mm:ss");
            str = hourFormate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 时间戳换为时分
     */
    public static String getHMFromDate(String time) {
        // Same as getHMSFromDate, but the seconds are dropped from the output.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";
        try {
            Date date = format.parse(time);
            SimpleDateFormat hourFormate = new SimpleDateFormat("HH:mm");
            str = hourFormate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 根据日期计算星期几
     *
     * @param strDate 日期格式：yyyy-MM-dd
     */
    public static String getWeekByDateStr(String strDate) {
        String week = "";
        // The fixed offsets need a zero-padded "yyyy-MM-dd": an unpadded "yyyy-M-d" shifts the
        // substrings and throws NumberFormatException or StringIndexOutOfBoundsException.
        int year = Integer.parseInt(strDate.substring(0, 4));
        int month = Integer.parseInt(strDate.substring(5, 7));
        int day = Integer.parseInt(strDate.substring(8, 10));

        // getInstance starts from the current moment; only the three date fields are replaced, and
        // DAY_OF_WEEK is recomputed from them on the get below.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);

        int weekIndex = c.get(Calendar.DAY_OF_WEEK);

        switch (weekIndex) {
            case Calendar.SUNDAY:
                week = "星期日";
                break;
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
            default:
                break;
        }
        return week;
    }
}
