/*
 * Shares one date pattern across threads by giving each thread its own SimpleDateFormat, created
 * on that thread's first parse or format call. SimpleDateFormat keeps mutable state, so a single
 * instance must not be used by several threads at once.
 */
package com.weldarix.qianfengteacher.utils.other_related;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 万能的日期处理类， 该工具类是线程安全的
 */

public class ConcurrentDateFormat {
    private String pattern;
    private Locale locale;

    private ThreadLocal<DateFormat> dateFormatThreadLocal;

    public ConcurrentDateFormat(String pattern) {
        this(pattern, null);
    }

    public ConcurrentDateFormat(final String pattern, final Locale locale) {
        this.pattern = pattern;
        this.locale = locale;

        dateFormatThreadLocal = new ThreadLocal<DateFormat>(){
            @Override
            protected DateFormat initialValue() {
                // A null locale means Locale.getDefault(), read when each thread's formatter is
                // created rather than when this object is constructed.
                if (locale == null){
                    return new SimpleDateFormat(pattern, Locale.getDefault());
                }
                return new SimpleDateFormat(pattern, locale);
            }
        };
    }


    /**
     * 日期的解析
     * @param text
     * @return
     * @throws ParseException
     */
    public Date parse(String text) throws ParseException {
        return dateFormatThreadLocal.get().parse(text);
    }


    public String format(Date date){
        return dateFormatThreadLocal.get().format(date);
    }
}
