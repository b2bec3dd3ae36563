/*
 * Event object that hands a question list to its subscribers.
 */
package com.weldarix.qianfengapp.utils;

import com.weldarix.qianfengapp.entity.aiexplain.AIMultipleChoiceQuestionsBean;

import java.util.List;

/*** 单词考试完成事件 */
public class WordAIExerciseCompleteEvent {

    private List<AIMultipleChoiceQuestionsBean> dataList;

    /**
     * The list is kept by reference, so later changes by the sender are visible through
     * getDataList.
     */
    public WordAIExerciseCompleteEvent(List<AIMultipleChoiceQuestionsBean> dataList) {
        this.dataList = dataList;
    }

    public List<AIMultipleChoiceQuestionsBean> getDataList() {
        return dataList;
    }
}
