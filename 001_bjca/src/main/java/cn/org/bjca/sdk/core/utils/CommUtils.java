/*
 * Date helpers built on SimpleDateFormat with Locale.CHINA. They format the current time, parse a
 * string, pick a pattern from a string's shape, and count whole days between two date strings.
 */
package cn.org.bjca.sdk.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class CommUtils {

    public static String getSysTime(String pattern) {
        // A new formatter is created per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static Date getDate(String pattern, String date) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    /**
     * 按时间串的形式判断格式，如"2020-01-02"、"2020-01-02 10:20:30"、"20200102102030"
     */
    public static String getDateFormat(String date) {
        if (date == null) {
            return "yyyy-MM-dd HH:mm:ss";
        }
        if (date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return "yyyy-MM-dd";
        }
        if (date.matches("\\d{4}/\\d{1,2}/\\d{1,2}.*")) {
            // More than ten characters means a time part follows, as in "2020/01/02 10:20:30".
            return date.length() > 10 ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd";
        }
        if (date.matches("\\d{14}")) {
            return "yyyyMMddHHmmss";
        }
        if (date.matches("\\d{8}")) {
            return "yyyyMMdd";
        }
        // Null and unmatched shapes fall back to the full pattern. For example, "2020-01-02 10:20"
        // then fails to parse, and getIntervalDay returns 0.
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * 两个时间相差的天数(end - now)，解析失败时为0
     */
    public static int getIntervalDay(String now, String end) {
        try {
            long nowTime = getDate(getDateFormat(now), now).getTime();
            long endTime = getDate(getDateFormat(end), end).getTime();
            // Integer division truncates toward zero: "2020-01-01" to "2020-01-03 12:00:00" is 2.5
            // days and gives 2. An end before now gives a negative count.
            return (int) ((endTime - nowTime) / (1000L * 60 * 60 * 24));
        } catch (ParseException e) {
            Logs.e("getIntervalDay", e);
            return 0;
        }
    }
}
