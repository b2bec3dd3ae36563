/*
 * Holds the state of one group load: how many quiz requests were sent, how many have answered, and
 * an ordered map from quiz text to result. The presenter resets it with initQuizSummaryCount, adds
 * keys, and then reports each answer.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class WrongTopicWrongDetailRepository {

    /**
     * Insertion order is kept, so values come out in the order the quizzes were registered.
     */
    LinkedHashMap<String, GetQuizSummaryResult> quizSummaryMap;
    int quizCount;
    int loadedQuizCount;

    public WrongTopicWrongDetailRepository(){
        quizSummaryMap = new LinkedHashMap<>();
        quizCount = 0;
        loadedQuizCount = 0;
    }

    public void initQuizSummaryCount(int count){
        quizCount = count;
        loadedQuizCount = 0;
        quizSummaryMap.clear();
    }

    public void updateQuizSummaryCount(){
        loadedQuizCount++;
    }

    public void initQuizSummaryMap(String text){
        quizSummaryMap.put(text, null);
    }

    public void updateQuizSummaryMap(String text, GetQuizSummaryResult quizSummary){
        // Results for texts that were never registered are dropped.
        if (quizSummaryMap.containsKey(text)) quizSummaryMap.put(text, quizSummary);
    }

    public boolean isInitAllQuizSummary(){
        // The check is exact equality, so it becomes true only when the last expected answer
        // arrives.
        return (quizCount == loadedQuizCount);
    }

    public List<GetQuizSummaryResult> getQuizSummaryList(){
        // The values go into a new list, so a later clear() leaves it unchanged. Entries that
        // failed or never answered are null.
        return new ArrayList<>(quizSummaryMap.values());
    }
}
