package com.weldarix.qianfengapp.newQuestionModule.activity;

import android.os.CountDownTimer;
import android.widget.TextView;
import com.example.base.annotationPackage.IdReflect;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

public class QuizFrameworkActivity extends BaseActivity implements IBaseView {

    boolean isSelfTestModel;
    boolean isTeacherTestModel;

    @IdReflect(value = "test_quiz_countdown_time_tv")
    TextView test_quiz_countdown_time_tv;


    private CountDownTimer quizLeftTimer;




    //倒计时相关数据
    private long remainingTime;
    private boolean quizLeftTimerFinish = false; //计时有没有结束
    private boolean situationalQuizScoringResult = false; //评价评分结果
    private boolean readQuizScoringResult = false; //评价评分结果

    /**
     * 注意：开始倒计时还要关心之前暂停的剩余时间
     */
    public void startTestModelCountDownTimer() {
        if (quizLeftTimer != null) {
            // start() counts again from the timer's full duration, not from remainingTime.
            quizLeftTimer.start();
        }
    }

    /**
     * 暂停倒计时
     */
    public void pauseCountDownTimer() {
        if (quizLeftTimer != null) {
            quizLeftTimer.cancel();
        }
    }

    public void restartCountDownTimer(final int type) {
        quizLeftTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long l) {
                // Seconds are truncated: 2500 ms shows "2s".
                test_quiz_countdown_time_tv.setText((l / 1000) + "s");
                // Saves the unspent time so a later restartCountDownTimer resumes from here after
                // a pause.
                remainingTime = l;
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    // The next quiz starts only once the timer has ended and the score has
                    // arrived; whichever comes second advances, here or in the scoring setters.
                    quizLeftTimerFinish = true;
                    // 14、15：情景题；12、32：朗读题
                    if ((type == 14 || type == 15) && situationalQuizScoringResult) {
                        doForInteractiveSelfTestModelNextQuiz();
                    }
                    if ((type == 12 || type == 32) && readQuizScoringResult) {
                        doForInteractiveSelfTestModelNextQuiz();
                    }
                }
            }
        };
        quizLeftTimer.start();
    }

    /**
     * 开始倒计时
     *
     * @param millisInFuture 倒计时时间（毫秒）
     * @param isLast  是否为最后一公题目
     */
    public void startBigQuizCountDownTimer(int millisInFuture, final boolean isLast) {
        if (quizLeftTimer != null) {
            // Cancel first so the old timer cannot also reach onFinish and advance.
            quizLeftTimer.cancel();
        }
        quizLeftTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
                test_quiz_countdown_time_tv.setText((l / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Only the last question's timer advances; earlier ones just expire.
                if (isLast) {
                    // 互动自测模式
                    if (isSelfTestModel && !isFinishing()) {
                        doForInteractiveSelfTestModelNextQuiz();
                    }
                    // 老师布置测试
                    if (isTeacherTestModel && !isFinishing()) {
                        doForTeacherAssignedTestModelNextHomeworkQuiz();
                    }
                }
            }
        };
        quizLeftTimer.start();
    }

    /**
     * If time already ran out, this result is the second event and advances.
     */
    public void setSituationalQuizScoringResult() {
        situationalQuizScoringResult = true;
        if (quizLeftTimerFinish)
            doForInteractiveSelfTestModelNextQuiz();
    }

    public void setReadQuizScoringResult() {
        readQuizScoringResult = true;
        if (quizLeftTimerFinish)
            doForInteractiveSelfTestModelNextQuiz();
    }

}
