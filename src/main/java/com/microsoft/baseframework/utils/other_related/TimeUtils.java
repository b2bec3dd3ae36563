/*
 * Converts between Date objects, epoch-millisecond strings and text timestamps written as
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' or shorter forms, moving between GMT and the device's default zone.
 * In every pattern the Z is a quoted literal, so the parser reads no zone from the text; the zone
 * comes from the formatter (the default zone unless setTimeZone is called). Each call builds its
 * own formatter, so no formatter state is shared between calls. getMessageDate depends on
 * UTC_to_Local and reparses its output, and timestampToDateString delegates to timeStampToString.
 */
package com.microsoft.baseframework.utils.other_related;

import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间转换工具类
 */

public class TimeUtils {

    /**
     * 格式化成UTCmagic格式的时间 eg.2016-05-26T16:00:00.577Z 然后对应的顺序是
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'的时间
     * @return 2016-05-26T16:00:00.577Z对应的值
     */
    public static String formatDate(){
        // Formats the current instant in the default zone; the trailing Z is only a literal, so
        // the text shows local wall-clock time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return dateFormat.format(new Date());
    }

    /**
     * 解析服务器或返回的字符串时间格式为UTC
     * eg.2016-05-26T16:00:00.577Z 然后对应的顺序是
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     * @return Date类型
     */
    public static Date parseDate(String dateStr) throws ParseException {
        ConcurrentDateFormat format = new ConcurrentDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        return format.parse(dateStr);
    }


    /**
     * 把本地时间转换成utc时间
     * @return
     */
    public static String Local_to_UTC() throws ParseException {
        // sdf1 writes the current GMT wall-clock time, sdf2 reads that text back as a default-zone
        // time, and sdf3 writes it again in the default zone, so the result is the GMT wall-clock
        // text.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf1.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return sdf3.format(sdf2.parse(sdf1.format(new Date())));
    }



    public static String timeStampToString(String timeStamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Number and uses its long value, so "0" gives 1970-01-01
        // 00:00:00 shifted to the default zone; any fraction is dropped, and non-numeric text
        // throws NumberFormatException.
        return simpleDateFormat.format(new BigDecimal(timeStamp));
    }

    /** Epoch milliseconds as decimal text, shown as yyyy-MM-dd HH:mm:ss in the local zone. */
    public static String timestampToDateString(String timeStamp){
        return timeStampToString(timeStamp);
    }

    /** Whether two times written year first (yyyy-MM-dd...) fall on the same day. */
    public static boolean isSameDay(String time1, String time2){
        // Compares only the first ten characters, the yyyy-MM-dd part: "2016-05-26T16:00" and
        // "2016-05-26 08:00" match. It is false when either argument is null, when time1 is
        // shorter than ten characters, or when time2 has fewer than ten characters to compare.
        return time1 != null && time2 != null && time1.length() >= 10
                && time1.regionMatches(0, time2, 0, 10);
    }

    /** The local time of a date, as yyyy-MM-dd HH:mm:ss. */
    public static String getNowDate(Date date){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * 格式化本地时间显示为MM.dd HH:mm
     * @return 格式化后的时间字符串
     */
    public static String getMessageDate(String timesStr){
        // 由服务器给的utc时间，转为本地时间
        String localString = UTC_to_Local(timesStr).replace("T"," ");
        // 去时区信息
        String contestedString = localString.substring(0,localString.length()-4);
        String dateString ="";
        try {
            // parse reads only the leading date and time and ignores trailing text, such as the
            // dot that substring leaves. The fallback "00-00:00:00" from UTC_to_Local fails here,
            // so the method returns "".
            Date sourceDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(contestedString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sourceDate);
            // Each field is zero-padded to two digits, e.g. May 26 at 00:07 becomes "05.26 00:07".
            int month = calendar.get(Calendar.MONTH) + 1;
            if (month < 10){
                dateString = dateString + "0";
            }
            dateString = dateString + month + ".";
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            if (date < 10){
                dateString = dateString + "0";
            }
            dateString = dateString + date + " ";
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 10){
                dateString = dateString + "0";
            }
            dateString = dateString + hour + ":";
            int minute = calendar.get(Calendar.MINUTE);
            if (minute < 10){
                dateString = dateString + "0";
            }
            dateString = dateString + minute;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }


    /**
     * 由String类型解析为Date类型
     * @param dateString
     * @return
     */
    public static Date paresDateFromString(String dateString){
        // Any failure, including a null argument, is caught, and the method then returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date = null;
        try {

            date = sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;

    }

    /**
     * UTC时间转本地时间
     * 服务器的返回的时间一般都是utc时间，要转成本地时间
     * @param utcTime 形如这种格式yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     * @return 返回的是一个string对象
     */
    public static String UTC_to_Local(String utcTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            Date de=sdf.parse(utcTime);
            System.out.println("UTC时间: " + de);
            // The parsed text is read in the default zone, then the 12-hour HOUR field is set
            // eight higher; the lenient calendar carries the overflow, so
            // "2016-05-26T16:00:00.577Z" becomes "2016-05-27T00:00:00.577Z".
            Calendar cal = Calendar.getInstance();
            cal.setTime(de);
            // 时间相加
            cal.set(Calendar.HOUR, cal.get(Calendar.HOUR) + 8);
            Date date = cal.getTime();
            System.out.println("北京时间: " + cal.getTime());
            String localTime = sdf.format(date);
            System.out.println(localTime);

            return localTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returned only after a parse failure; it has a different shape from the normal result.
        return "00-00:00:00";
    }


    /**
     * 获得当前时区的毫秒值
     * @return 当前格林尼治时间
     */
    public static String timeStampFromUTC(){
        Calendar c = Calendar.getInstance();
        // Setting the zone leaves the epoch milliseconds unchanged, so the value matches
        // timeStampFromCMT.
        c.setTimeZone(TimeZone.getTimeZone("GMT"));
        long timeTamp = c.getTimeInMillis();
        return String.valueOf(timeTamp);
    }

    /**
     * 获取CMT时间的毫秒值
     * @return CMT时间的毫秒值
     */
    public static String timeStampFromCMT(){
        Calendar c = Calendar.getInstance();
        long timeTamp = c.getTimeInMillis();
        return String.valueOf(timeTamp);
    }


    /**
     * 把本地时间转换成utc时间的格式化string
     * @param date 想要转换的时间
     * @return 返回转换后的时间（String）
     */
    public static String localToUTC(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
        // Subtracts the zone and daylight offsets so that default-zone formatting shows GMT: at
        // UTC+8, 16:30 local becomes 08:30.
        cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        Date gmt = cal.getTime();
        // Seconds and milliseconds are dropped by this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        return sdf.format(gmt);
    }


    /**
     * UTC时间转本地时间
     * @param utcString UTC时间的string
     * @return 返回的本地时间的string格式化
     * @exception ParseException 日期转换异常
     */
    public static String utcToLocal(String utcString) throws ParseException {
        // utc标准字符串时间转身UTC时间类型
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        // The input is read as GMT, e.g. "2016-05-26T16:00Z" is that instant at GMT.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date de=sdf.parse(utcString);

        // 格式化器获取当前的时区，然后格式化为本地时间格式
        ConcurrentDateFormat format = new ConcurrentDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        return format.format(de);
    }

    /**
     * UTC时间转本地日期
     * @param utcString UTC time such as 2016-05-26T16:00:00.577Z
     * @return the local date, as yyyy.MM.dd
     */
    public static String utcToLocalYearMonthDay(String utcString) throws ParseException {
        // Reads only the leading date, hour and minute and ignores the rest, including ":00.577Z".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date de = sdf.parse(utcString);
        // At UTC+8, "2016-05-26T16:00:00.577Z" becomes "2016.05.27".
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(de);
    }

}
