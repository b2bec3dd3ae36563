/*
 * Builds a new list of three QuizUnitSetBean entries from values written in the code, so every
 * call returns a fresh list the caller can modify.
 */
package com.weldarix.qianfengteacher.activity.homework;

import java.util.ArrayList;
import java.util.List;

public class SelectQuizUnitSetRepository {
    public static List<QuizUnitSetBean> mockQuizUnitSet() {
        List<QuizUnitSetBean> mockResult = new ArrayList<>();
        mockResult.add(new QuizUnitSetBean("单元卷1", 20, 20, "中"));
        mockResult.add(new QuizUnitSetBean("单元卷2", 18, 18, "中"));
        mockResult.add(new QuizUnitSetBean("单元卷3", 32, 40, "难"));
        return mockResult;
    }
}
