/*
 * Holds constant settings for service calls: timeout, auth header prefix, service version, a fixed
 * start date and the test account.
 */
package com.weldarix.qianfengteacher.data.base;

import java.util.Calendar;
import java.util.Date;

public class BaseConfig {
    public final static int DEFAULT_TIMEOUT_SECONDS = 15;
    public static final String SERVICE_HEAD_AUTH_PREFIX = "Bearer ";
    public static final String SERVICE_VERSION = "1.16.408.0";
    public static final Date START_DATE = getStartDate();
    public static final String TEST_ACCOUNT = "test";
    public static final String Test_PASSWORD = "test";


    private static Date getStartDate() {
        Calendar calendar = Calendar.getInstance();
       // Calendar months start at 0, so 3 means the fourth month; hours, minutes and seconds stay
       // those of the moment the class loads.
       calendar.set(2014, 3, 1); //month从0开始 4-1
        return calendar.getTime();
    }
}
