/*
 * Static helpers that turn option indexes into letter or number labels, compare stored answers
 * with option indexes, map scores to text colours and decide whether a quiz type is a speaking
 * quiz. Answers arrive as numeric strings, and the methods that parse them fall back to a fixed
 * index when the string is not a plain integer. Colours come from resources on API level 23 (M)
 * and above, and from literal colour strings on older versions.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.QuizType;

import java.util.List;

public class QuizHelper {
    public static String getOptionText(int index, String option) {
        return QuizHelper.getOptionText(index, option,false);
    }

    /**
     * The label is the letter for the index, so 0 gives 'A'. A null or empty option returns just
     * the letter. Otherwise isTrueOrder true gives, for example, "B: dog" for index 1, and false
     * returns the option unchanged.
     */
    public static String getOptionText(int index, String option, boolean isTrueOrder) {
        char position = (char) (index + 65);
        if (option == null || option.isEmpty()) {
            return String.valueOf(position);
        } else {
             if (isTrueOrder) {
                return String.format("%s: %s", String.valueOf(position), option);
             } else {
                 return option;
             }
        }
    }

    /**
     * A null or unparsable string counts as index 0, so "2" gives "C" and "x" gives "A".
     */
    public static String getOptionText(String position) {
        int index = 0;
        try {
            index = Integer.parseInt(position);
        } catch (NumberFormatException e) {
        }
        char answer = (char) (index + 65);
        return String.valueOf(answer);
    }

    /**
     * Works like getOptionText, except that a full stop follows the letter: index 0 with "cat"
     * gives "A. cat".
     */
    public static String getPointOptionText(int index, String option, boolean isTrueOrder) {
        char position = (char) (index + 65);
        if (option == null || option.isEmpty()) {
            return String.valueOf(position);
        } else {
            if (isTrueOrder) {
                return String.format("%s. %s", String.valueOf(position), option);
            } else {
                return option;
            }
        }
    }

    /**
     * Questions are numbered, not lettered: adding 49 makes index 0 the digit '1', so index 2 with
     * "sun" gives "3. sun". From index 9 onward the label is no longer a digit.
     */
    public static String getQuestionOptionText(int index, String option) {
        char position = (char) (index + 49);
        if (option == null || option.isEmpty()) {
            return String.valueOf(position);
        } else {
            return String.format("%s. %s", String.valueOf(position), option);
        }
    }

    /**
     * Index 0 gives "Q1".
     */
    public static String getQuizText(int index) {
        return String.format("Q%d", index+1);
    }

    /**
     * Scores 0–59 get the low colour and 60–89 the middle colour. Every other score, including
     * negative scores and scores of 90 or more, gets the top colour.
     */
    public static int getScoreTextColor(Context context, int score) {
        if (score >= 0 && score < 60) {
            // 红色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getColor(R.color.low_score_text_color);
            } else {
                return Color.parseColor("#EB5446");
            }
        } else if (score >= 60 && score < 90) {
            // 黄色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getColor(R.color.better_score_text_color);
            } else {
                return Color.parseColor("#FFC440");
            }
        } else {
            // 绿色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getColor(R.color.excellent_score_text_color);
            } else {
                return Color.parseColor("#0FB371");
            }
        }
    }

    public static int getOptionTextColor(Context context, int index, String answer) {
        // -1 stays when parsing fails, so an unparsable answer matches no valid index and the
        // option gets the wrong-answer colour.
        int position = -1;
        try {
            position = Integer.parseInt(answer);
        } catch (NumberFormatException e) {
        }
        if (index == position) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getColor(R.color.right_option_text_color);
            } else {
                return Color.parseColor("#0FB371");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getColor(R.color.wrong_option_text_color);
            } else {
                return Color.parseColor("#EB5446");
            }
        }
    }

    /**
     * Compares the parsed answer with the index; an unparsable answer stays -1 and so is wrong for
     * every index from 0 up.
     */
    public static boolean isWrongAnswer(int index, String answer) {
        int position = -1;
        try {
            position = Integer.parseInt(answer);
        } catch (NumberFormatException e) {
        }
        return position != index;
    }

    /**
     * Joins the ids with commas and removes each ".0", so ["1.0","3.0"] becomes "1,3" before it is
     * compared with answerString.
     */
    public static boolean isWrongAnswer(List<String> optionIds, String answerString) {
        return !(String.join(",", optionIds).replace(".0", "").equals(answerString));
    }

    /**
     * standard must be non-null; a null studentAnswer counts as wrong.
     */
    public static boolean isWrongAnswer(String standard, String studentAnswer) {
        return !standard.equals(studentAnswer);
    }

    /**
     * Returns true for the seven types listed, and false for null and every other type.
     */
    public static boolean isSpeakingQuiz(QuizType quizType) {
        if (quizType == null)
            return false;
        switch (quizType) {
            case  ChooseImgByListeningR:
            case Reading:
            case ReadAfterMe:
            case ReadAfterMeImg:
            case ScenarioQuiz:
            case Scenario:
            case ScenarioAnswer:
                return true;
            default:
                return false;
        }
    }

    /**
     * Any score below 90, including a negative one, counts as low; this is the same threshold as
     * the top colour in getScoreTextColor.
     */
    public static boolean isLowScoreAnswer(int score) {
        if (score < 90) {
            return true;
        } else {
            return false;
        }
    }
}
