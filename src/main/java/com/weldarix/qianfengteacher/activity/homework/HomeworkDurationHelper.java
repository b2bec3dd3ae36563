/*
 * Classifies a homework's start and end dates as not due, due or inconsistent, and maps each
 * duration type to its display label.
 */
package com.weldarix.qianfengteacher.activity.homework;

import java.util.Calendar;
import java.util.Date;

public class HomeworkDurationHelper {
    public static String[] DurationTypeStr = new String[]{"全部", "未截止", "截止"};

    public static String getDurationTypeStr(InnerHomeworkDurationType type) {
        switch (type){
            case All:
                return DurationTypeStr[0];
            case NotDue:
                return DurationTypeStr[1];
            case Due:
                return DurationTypeStr[2];
            case Error:
                return "未知";
            default:
                return null;
        }
    }

    public static InnerHomeworkDurationType getDurationType(Date start, Date end){
        Date now = Calendar.getInstance().getTime();
        // Inverted dates are reported as Error whatever the current time. Because after is strict,
        // an end time equal to now counts as Due.
        if(start.after(end)){
            return InnerHomeworkDurationType.Error;
        }
        if(end.after(now)){
            return InnerHomeworkDurationType.NotDue;
        }else{
            return InnerHomeworkDurationType.Due;
        }
    }
}
