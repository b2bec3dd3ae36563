/*
 * Checks the two answer comparisons. The sort quiz's compareBySteam accepts a list only when it
 * has the same entries in the same order and of the same length. The link-line version accepts the
 * same pair codes in any order but rejects a missing or wrong pair.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The rules the sort and link-line quizzes judge an answer by. */
@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    @Test
    public void aSortAnswerIsRightOnlyInTheExpectedOrder() {
        assertTrue(SortQuizFragment.compareBySteam(Arrays.asList(2, 0, 1), Arrays.asList(2, 0, 1)));
        assertFalse(SortQuizFragment.compareBySteam(Arrays.asList(0, 2, 1), Arrays.asList(2, 0, 1)));
        // A shorter answer fails even when it matches the start of the expected order.
        assertFalse(SortQuizFragment.compareBySteam(Arrays.asList(2, 0), Arrays.asList(2, 0, 1)));
    }

    @Test
    public void linkedPairsAreRightInAnyOrderButOnlyAllOfThem() {
        // each code is left position * 10 + right position
        assertTrue(LinkLineQuizFragment.compareBySteam(Arrays.asList(23, 11, 32), Arrays.asList(11, 23, 32)));
        // The left and right digits as a whole match the expected ones, but two links are crossed,
        // so the answer fails.
        assertFalse(LinkLineQuizFragment.compareBySteam(Arrays.asList(12, 21, 33), Arrays.asList(11, 22, 33)));
        // An answer missing one link fails.
        assertFalse(LinkLineQuizFragment.compareBySteam(Arrays.asList(11, 22), Arrays.asList(11, 22, 33)));
        // Two empty lists count as a match.
        assertTrue(LinkLineQuizFragment.compareBySteam(Collections.emptyList(), Collections.emptyList()));
    }
}
