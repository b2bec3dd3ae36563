/*
 * Converts a ListHomeworkResult into InnerHomeworkBean objects and keeps them in one static list
 * shared by every caller. Parsing clears and refills that list, sorts it latest end first and
 * returns the same instance. Filtering either returns that instance for All or builds a new list
 * holding only beans with the requested due state.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.weldarix.qianfengteacher.data.Client.HomeworkBrief;
import com.weldarix.qianfengteacher.data.Client.ListHomeworkResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class InnerHomeworkRepository {
    /**
     * A single process-wide cache. Each parse clears it, which also empties any adapter still
     * holding it until it is refilled.
     */
    private static List<InnerHomeworkBean> mAllHomeworkBean = new ArrayList<>();

    /**
     * 解析课后作业列表
     */
    public static List<InnerHomeworkBean> parseHomeworkBeans(ListHomeworkResult homeworks, String classId, String className) throws ParseException {
        mAllHomeworkBean.clear();
        // The trailing Z is matched as a literal character and the zone is forced to GMT. A time
        // such as "…T08:30:00Z" is therefore read as 08:30 GMT, and text without the Z fails with
        // ParseException.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        for(HomeworkBrief homework : homeworks.getEntries()){
            InnerHomeworkBean bean = new InnerHomeworkBean(homework.getHomeworkId(),
                    homework.getHomeworkName(), classId, className, homework.getUnit(),
                    dateFormat.parse(homework.getBeginTime()), dateFormat.parse(homework.getEndTime()));
            mAllHomeworkBean.add(bean);
        }
        // Uses InnerHomeworkBean.compareTo, so the entry with the latest end date comes first.
        Collections.sort(mAllHomeworkBean);
        return mAllHomeworkBean;
    }

    public static List<InnerHomeworkBean> filterHomeworkBeans(InnerHomeworkDurationType durationType){
        if(durationType == InnerHomeworkDurationType.All){
            // Returns the cache itself, not a copy, so sorting in the adapter reorders the cache.
            // The other filters copy matching beans in the cache's current order.
            return mAllHomeworkBean;
        }else {
            List<InnerHomeworkBean> filterResultBeanList = new ArrayList<>();
            for(InnerHomeworkBean homeworkBean: mAllHomeworkBean){
                if(homeworkBean.getDurationType() == durationType){
                    filterResultBeanList.add(homeworkBean);
                }
            }
            return filterResultBeanList;
        }
    }
}
