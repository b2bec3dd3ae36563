/*
 * Binds one RecyclerView row per student of a homework, showing name, score, completion status
 * and, for submitted work, which quizzes were scored or lost. For a committed student,
 * onBindViewHolder takes the student's raw score map and setScoredDetails writes the matching
 * scores into the shared quiz template list. getQuizScoreExplain then turns that list into two
 * span strings, one for achieved quizzes and one for lost quizzes. Expanding a row flips the
 * bean's isChecked flag and triggers a payload-only rebind that shows or hides the detail
 * container. The recall button opens a confirmation dialog, and its positive choice is handed to
 * the OnClickListener with a proposed end time one day ahead.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.HomeworkQuiz;
import com.weldarix.qianfengteacher.data.Client.HomeworkStudentInfoData;
import com.weldarix.qianfengteacher.utils.CalculationUtils;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeworkStudentDetailAdapter extends RecyclerView.Adapter<HomeworkStudentDetailAdapter.VH> {
    // 构造参数
    private Context mContext;
    // 数据集
    private List<HomeworkStudentDetailBean> mDataSet;
    // 选项信息列表
    private List<HomeworkQuiz.QuizContent> mQuizContentList;
    // 收回作业按钮点击监听
    private OnClickListener mListener;

    // 存放上次选中的position
    private int mPrevSelectedIndex = -1;
    // 存放此时选中的position
    private int mSelectedIndex = -1;
    // 局部刷新展开状态用的payload
    private static final String PAY_LOAD_DATA_CHECK = "pay_load_data_check";

    public HomeworkStudentDetailAdapter(Context context, List<HomeworkStudentDetailBean> dataSet, List<HomeworkQuiz.QuizContent> quizContentList, OnClickListener listener) {
        mContext = context;
        mDataSet = dataSet;
        mQuizContentList = quizContentList;
        mListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_homework_stu_detail_item, parent, false));
    }

    /**
     * Full bind: wires the expand toggle first, then returns early without filling any text when
     * the bean or its student is null.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The tag is rewritten on every full bind and read back at click time, so the handler
        // looks up the bean for the position of the latest bind.
        holder.moreDetailTextView.setTag(position);
        holder.moreDetailTextView.setOnClickListener(view -> {
            HomeworkStudentDetailBean bean = mDataSet.get((Integer) view.getTag());
            // 展开或收起得分详情，只刷新该行的展开状态
            bean.setChecked(!bean.isChecked());
            // The payload routes this change to the three-argument onBindViewHolder, which touches
            // only the detail container and the toggle label.
            notifyItemChanged((Integer) view.getTag(), PAY_LOAD_DATA_CHECK);
        });

        HomeworkStudentDetailBean bean = mDataSet.get(position);
        if (bean == null) {
            return;
        }
        HomeworkStudentInfoData student = bean.getStudent();
        if (student == null) {
            return;
        }
        // 收回作业按钮
        setRecallButton(holder, bean);
        // 学生姓名
        holder.nameTextView.setText(student.getStudentName());

        // 如果committed不为-1，说明已经提交了
        if (student.getCommitted() != -1) {
            setCommittedStudentData(holder, student);
        } else {
            setUnCommittedStudentData(holder);
        }
    }

    /**
     * Hides the recall button while the homework is NotDue. Otherwise it shows the button and
     * enables it only when the student's delayTime equals one of two fixed earliest-date strings;
     * any other non-empty value disables it.
     */
    private void setRecallButton(VH holder, HomeworkStudentDetailBean bean) {
        HomeworkStudentInfoData student = bean.getStudent();
        // 检查时间
        if (bean.getTimeEnd() == InnerHomeworkDurationType.NotDue) {
            holder.recallButton.setVisibility(View.GONE);
        } else {
            holder.recallButton.setVisibility(View.VISIBLE);
            String delayTime = student.getDelayTime();
            // A null or empty delayTime skips both setEnabled calls.
            if (delayTime != null && !TextUtils.isEmpty(delayTime)) {
                if (delayTime.equals("0001-01-01T00:00:00") || delayTime.equals("1601-01-01T00:00:00Z")) {
                    holder.recallButton.setEnabled(true);
                } else {
                    holder.recallButton.setEnabled(false);
                }
            }
        }
        // getNewEndTime runs when the button is clicked, so the proposed end time is one day after
        // the click, not after the bind.
        holder.recallButton.setOnClickListener(view -> {
            // getAdapterPosition gives the row's current position at click time, so the bean is
            // read from mDataSet at that moment rather than taken from the bind.
            HomeworkStudentDetailBean selectedBean = mDataSet.get(holder.getAdapterPosition());
            showRecallStudentDialog(selectedBean.getStudent().getStudentId(), selectedBean.getHomeworkId(), getNewEndTime());
        });
    }

    /**
     * Prefers fScore and falls back to score when fScore is empty or exactly "0.0"; a fallback
     * that is also empty or "0.0" leaves the score at 0.
     */
    private void setCommittedStudentData(VH holder, HomeworkStudentInfoData student) {
        int score = 0;
        // The test is an exact string match, so values such as "0" or "0.00" count as real fScores
        // and are not replaced by score.
        if (TextUtils.isEmpty(student.getfScore()) || student.getfScore().equals("0.0")) {
            String spScore = student.getScore();
            if (!TextUtils.isEmpty(spScore) && !spScore.equals("0.0")) {
                // 这里直接向下取整
                score = CalculationUtils.stringToIntFloor(student.getScore());
            }
        } else {
            score = CalculationUtils.stringToIntFloor(student.getfScore());
        }
        // Example: a score of 72 shows 72分 and 失分: 28分, while a score of 105 shows 失分: 0分 because
        // of the clamp.
        int lostPoint = Math.max(0, (100 - score));
        // 头部分数信息
        holder.scoreTextView.setText(String.format(Locale.getDefault(), "%d分", score));
        // 完成情况
        holder.statusTextView.setText(mContext.getString(R.string.already_committed));
        // 得分情况
        holder.achievePointTextView.setText(String.format(Locale.getDefault(), "得分: %d分", score));
        // 获取的资料是动态解析得到的
        List<HomeworkQuiz.QuizContent> finalQuizList = setScoredDetails(student.getQuizDetails());
        // 得分掌握
        SpannableStringBuilder achievedPoints = getQuizScoreExplain(finalQuizList, true);
        // An empty builder hides the view so the row keeps no blank line.
        if (!TextUtils.isEmpty(achievedPoints)) {
            holder.achieveAcknowledgeTextView.setVisibility(View.VISIBLE);
            holder.achieveAcknowledgeTextView.setText(achievedPoints);
        } else {
            holder.achieveAcknowledgeTextView.setVisibility(View.GONE);
        }
        // 失分未掌握
        SpannableStringBuilder lostPoints = getQuizScoreExplain(finalQuizList, false);
        holder.lostPointTextView.setText(String.format(Locale.getDefault(), "失分: %d分", (int) Math.floor(lostPoint)));
        if (!TextUtils.isEmpty(lostPoints)) {
            holder.lostAcknowledgeTextView.setVisibility(View.VISIBLE);
            holder.lostAcknowledgeTextView.setText(lostPoints);
        } else {
            holder.lostAcknowledgeTextView.setVisibility(View.GONE);
        }
    }
    /*
     *把从服务器获取的信息赋值给分数信息
     * */
    private List<HomeworkQuiz.QuizContent> setScoredDetails(Object details) {
        // details must be the Gson-parsed map keyed by uppercased quiz text, each value a map
        // holding a "point" string and a "score" number, which Gson yields as Double for untyped
        // values. The returned list is new, but its elements are the template's own QuizContent
        // objects, so scores written here stay on mQuizContentList until the next bind resets
        // them.
        List<HomeworkQuiz.QuizContent> finalQuizList = new ArrayList<>();
        if (mQuizContentList != null && !mQuizContentList.isEmpty()) {
            finalQuizList.addAll(mQuizContentList);
            for (int j = 0; j < finalQuizList.size(); j++) {
                HomeworkQuiz.QuizContent quizContent = finalQuizList.get(j);
                // 每个学生重新计分，没有得分信息的题按0分，不沿用上一个学生的分数
                quizContent.setScore(0);
                String quizIndex = "";
                if (!TextUtils.isEmpty(quizContent.getQuizText())) {
                    // Uppercasing lets a quiz text "q3" match a key "Q3"; a quiz with empty text
                    // keeps "" and matches only an empty key.
                    quizIndex = quizContent.getQuizText().toUpperCase();
                }
                // 查找与题目对应的得分信息
                for (Object keyObj : ((LinkedTreeMap) details).keySet()) {
                    // The key is compared as an object; the JSON object keys in the map are
                    // Strings, so equals works directly.
                    if (quizIndex.equals(keyObj)) {
                        LinkedTreeMap keyMap = (LinkedTreeMap) ((LinkedTreeMap) details).get(keyObj);

                        String knowledgePoint = (String) keyMap.get("point");
                        double newScore = (Double) keyMap.get("score");
                        // 知识点一致时才更新分数
                        if (!TextUtils.isEmpty(quizContent.getKnowledgePointText())) {
                            // Example: key "Q3" holding point "Fractions" and score 80.0 sets this
                            // quiz to 80 only if its knowledge point text is also "Fractions";
                            // otherwise it stays at 0.
                            if (quizContent.getKnowledgePointText().equals(knowledgePoint)) {
                                quizContent.setScore(newScore);
                            }
                        }
                        // Stops at the first key equal to the quiz text, whether or not the
                        // knowledge point matched.
                        break;
                    }
                }
            }
        }
        return finalQuizList;
    }

    /*
     *及时更新服务端未提供的quizNumber
     * @return 第几道题的判断所在SpannableStringBuilder
     * */
    private SpannableStringBuilder getQuizScoreExplain(List<HomeworkQuiz.QuizContent> quizList, boolean isGetScoreBuilder) {
        // Walks the quiz list in order and numbers top-level entries 1, 2, 3 and so on. It sorts
        // each entry into the achieved builder, the lost builder, or both; entries are separated
        // by three spaces, and the parenthesised knowledge point is drawn at 10dp. Quizzes with
        // learningItemIndex -1 stand alone. The others are grouped with later quizzes that share
        // their lid and learningItemIndex under one number with Q1, Q2 suffixes. It writes
        // quizNumber back into each QuizContent, and repeated calls on the same list give the same
        // numbers.
        SpannableStringBuilder achieveStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder lostStringBuilder = new SpannableStringBuilder();
        if (quizList != null && !quizList.isEmpty()) {
            List<Integer> quizIndexList = new ArrayList<>();
            // quizNumber对于多选或者连线题是1,;2,.....的形式,而对于其他为1, 2,.....的形式
            int quizNumber = 1;
            for (int i = 0; i < quizList.size(); i++) {
                // Skips quizzes already consumed as group siblings; the isEmpty test only
                // short-circuits the contains scan.
                if (quizIndexList.isEmpty() || !quizIndexList.contains(i)) {
                    HomeworkQuiz.QuizContent quizContent = quizList.get(i);
                    int quizType = quizContent.getQuizType();
                    if (quizContent.getLearningItemIndex() == -1) {
                        // 设置quizNumber数字
                        quizContent.setQuizNumber(quizNumber);
                        String newQuizNumberString = quizContent.getQuizNumber() + ". ";
                        String error = "(" + quizContent.getKnowledgePointText() + ")";
                        SpannableString errorString = new SpannableString(error);
                        // With dip set to true, the span sizes the point text at 10dp regardless
                        // of the TextView's own text size.
                        AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(10, true);
                        errorString.setSpan(mSpan, 0, error.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        // Types 48 and 50 list a full-score quiz as achieved only, and list any
                        // lower score in both builders; for example, a score of 60 appears under
                        // achieved and under lost.
                        if (quizType == 48 || quizType == 50) {
                            if (quizContent.getScore() == 100) {
                                if (achieveStringBuilder.length() > 0) {
                                    achieveStringBuilder.append("   ")
                                            .append(newQuizNumberString)
                                            .append(errorString);
                                } else {
                                    achieveStringBuilder.append(newQuizNumberString)
                                            .append(errorString);
                                }
                            } else {
                                if (achieveStringBuilder.length() > 0) {
                                    achieveStringBuilder.append("   ")
                                            .append(newQuizNumberString)
                                            .append(errorString);
                                } else {
                                    achieveStringBuilder.append(newQuizNumberString)
                                            .append(errorString);
                                }

                                if (lostStringBuilder.length() > 0) {
                                    lostStringBuilder.append("   ")
                                            .append(newQuizNumberString)
                                            .append(errorString);
                                } else {
                                    lostStringBuilder.append(newQuizNumberString)
                                            .append(errorString);
                                }
                            }
                        } else if (quizType == 49 || quizType == 51) {
                            // For types 49 and 51 only exactly 100 counts as achieved, so a 95
                            // goes to lost, unlike the 90 threshold used for the remaining types.
                            if (quizContent.getScore() == 100) {
                                if (achieveStringBuilder.length() > 0) {
                                    achieveStringBuilder.append("   ")
                                            .append(newQuizNumberString)
                                            .append(errorString);
                                } else {
                                    achieveStringBuilder.append(newQuizNumberString)
                                            .append(errorString);
                                }
                            } else {
                                if (lostStringBuilder.length() > 0) {
                                    lostStringBuilder.append("   ")
                                            .append(newQuizNumberString)
                                            .append(errorString);
                                } else {
                                    lostStringBuilder.append(newQuizNumberString)
                                            .append(errorString);
                                }
                            }
                        } else if (quizContent.getScore() >= 90) {
                            // Remaining standalone types use a 90 threshold: 90 is achieved and 89
                            // is lost.
                            if (achieveStringBuilder.length() > 0) {
                                achieveStringBuilder.append("   ")
                                        .append(newQuizNumberString)
                                        .append(errorString);
                            } else {
                                achieveStringBuilder.append(newQuizNumberString)
                                        .append(errorString);
                            }

                        } else {
                            if (lostStringBuilder.length() > 0) {
                                lostStringBuilder.append("   ")
                                        .append(newQuizNumberString)
                                        .append(errorString);
                            } else {
                                lostStringBuilder.append(newQuizNumberString)
                                        .append(errorString);
                            }
                        }

                        // Only top-level entries advance quizNumber; grouped siblings never do.
                        quizNumber++;

                    } else {
                        // 设置quizNumber数字
                        quizContent.setQuizNumber(quizNumber);
                        String newQuizNumberString = quizContent.getQuizNumber() + ". ";
                        // The trailing space separates the point text from the Q suffix, and the
                        // three-character trim below removes it together with "Q1".
                        String error = "(" + quizContent.getKnowledgePointText() + ") ";
                        // 第一道子题是否得到了分数
                        boolean isAchieved = false;
                        boolean isLost = false;

                        int subQuizNumber = 1;
                        // The head of a group is sorted by the 90 threshold whatever its quizType.
                        if (quizContent.getScore() >= 90) {
                            isAchieved = true;
                            // 先添加quiz和quizIndex
                            String newError = error + "Q" + subQuizNumber;
                            SpannableString errorString = new SpannableString(newError);
                            AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(10, true);
                            errorString.setSpan(mSpan, 0, newError.length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (achieveStringBuilder.length() > 0) {
                                achieveStringBuilder.append("   ")
                                        .append(newQuizNumberString)
                                        .append(errorString);
                            } else {
                                achieveStringBuilder.append(newQuizNumberString)
                                        .append(errorString);
                            }
                        } else {
                            isLost = true;
                            // 先添加quiz和quizIndex
                            String newError = error + "Q" + subQuizNumber;
                            SpannableString errorString = new SpannableString(newError);
                            AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(10, true);
                            errorString.setSpan(mSpan, 0, newError.length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (lostStringBuilder.length() > 0) {
                                lostStringBuilder.append("   ")
                                        .append(newQuizNumberString)
                                        .append(errorString);
                            } else {
                                lostStringBuilder.append(newQuizNumberString)
                                        .append(errorString);
                            }
                        }

                        // 获取subQuizNumber
                        String learningItem = quizContent.getLid();
                        // 查找同一学习项目下的后续子题
                        for (int j = i + 1; j < quizList.size(); j++) {
                            HomeworkQuiz.QuizContent applyQuizContent = quizList.get(j);
                            // A sibling must match both lid and learningItemIndex; a quiz with the
                            // same lid but another index starts its own group later in the outer
                            // loop.
                            if (applyQuizContent.getLid().equals(learningItem) && quizContent.getLearningItemIndex() == applyQuizContent.getLearningItemIndex()) {
                                applyQuizContent.setQuizNumber(subQuizNumber);
                                // subQuizNumber is incremented before the label is built, so after
                                // the head's Q1 the first sibling is labelled Q2 and the second
                                // Q3.
                                subQuizNumber++;
                                // 记录已处理的子题，外层循环跳过
                                quizIndexList.add(j);
                                // 添加子选项
                                if (applyQuizContent.getScore() >= 90) {
                                    // Trace: a head achieved as "2. (P) Q1" followed by an
                                    // achieved sibling gives "2. (P) Q1;Q2", while a lost sibling
                                    // instead opens "2. (P) Q2" in the lost builder.
                                    if (isAchieved) {
                                        String newError = ";" + "Q" + subQuizNumber;
                                        SpannableString errorString = new SpannableString(newError);
                                        AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(10, true);
                                        errorString.setSpan(mSpan, 0, newError.length(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        achieveStringBuilder.append(errorString);
                                    } else {
                                        String newError = error + "Q" + subQuizNumber;
                                        SpannableString errorString = new SpannableString(newError);
                                        AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(10, true);
                                        errorString.setSpan(mSpan, 0, newError.length(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        if (achieveStringBuilder.length() > 0) {
                                            achieveStringBuilder.append("   ")
                                                    .append(newQuizNumberString)
                                                    .append(errorString);
                                        } else {
                                            achieveStringBuilder.append(newQuizNumberString)
                                                    .append(errorString);
                                        }
                                    }

                                } else {
                                    // isLost is not set when a sibling opens a lost entry, so each
                                    // further lost sibling of an achieved head also opens its own
                                    // numbered entry.
                                    if (isLost) {
                                        String newError = ";" + "Q" + subQuizNumber;
                                        SpannableString errorString = new SpannableString(newError);
                                        AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(10, true);
                                        errorString.setSpan(mSpan, 0, newError.length(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        lostStringBuilder.append(errorString);
                                    } else {
                                        String newError = error + "Q" + subQuizNumber;
                                        SpannableString errorString = new SpannableString(newError);
                                        AbsoluteSizeSpan mSpan = new AbsoluteSizeSpan(10, true);
                                        errorString.setSpan(mSpan, 0, newError.length(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        if (lostStringBuilder.length() > 0) {
                                            lostStringBuilder.append("   ")
                                                    .append(newQuizNumberString)
                                                    .append(errorString);
                                        } else {
                                            lostStringBuilder.append(newQuizNumberString)
                                                    .append(errorString);
                                        }
                                    }
                                }
                            }
                        }

                        // 没有子题时，去掉末尾的题号后缀
                        if (quizType == 32 || quizType == 12) {
                            // subQuizNumber still at 1 means no sibling was found. For example,
                            // "3. (P) Q1" loses its last three characters " Q1" and becomes "3.
                            // (P)", trimmed in whichever builder got the head; the length guard
                            // keeps the delete within the builder.
                            if (subQuizNumber == 1) {
                                if (isAchieved) {
                                    int achieveLength = achieveStringBuilder.length();
                                    if (achieveLength > 3) {
                                        // 注意delete是前闭后开
                                        achieveStringBuilder.delete(achieveLength - 3, achieveLength);
                                    }
                                } else {
                                    int lostLength = lostStringBuilder.length();
                                    if (lostLength > 3) {
                                        // 注意delete是前闭后开
                                        lostStringBuilder.delete(lostLength - 3, lostLength);
                                    }
                                }
                            }
                        }

                        quizNumber++;
                    }
                }
            }
        }

        // Both builders are built on every call; the flag only picks which one is returned.
        if (isGetScoreBuilder) {
            return achieveStringBuilder;
        }
        return lostStringBuilder;
    }

    /**
     * Replaces every score field with placeholder text for a student whose committed value is -1.
     */
    private void setUnCommittedStudentData(VH holder) {
        holder.scoreTextView.setText(mContext.getString(R.string.none_data));
        holder.statusTextView.setText(mContext.getString(R.string.none_data));
        holder.achievePointTextView.setText(mContext.getString(R.string.none_get_score));
        holder.achieveAcknowledgeTextView.setText(mContext.getString(R.string.none_get_score_point));
        holder.lostPointTextView.setText(mContext.getString(R.string.none_lost_score));
        holder.lostAcknowledgeTextView.setText(mContext.getString(R.string.none_lost_score_point));

    }

    /**
     * Adds one calendar day to the current local time, so 09:30 today becomes 09:30 tomorrow, and
     * passes the result to TimeUtils.localToUTC for the string sent with the recall.
     */
    private String getNewEndTime() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        // 增加一天
        calendar.add(Calendar.DATE, 1);
        return TimeUtils.localToUTC(calendar.getTime());
    }

    /*
     *收回作业-弹出提醒框弹窗
     * */
    private void showRecallStudentDialog(String studentId, String homeworkId, String showingEndTime) {
        // Touching outside the dialog does not dismiss it. Only the positive button forwards
        // studentId, homeworkId and the proposed end time to mListener.onClickRecall; the negative
        // button just closes the dialog.
        BaseCircleDialog circleDialog = new CircleDialog.Builder()
                .setTitle(mContext.getString(R.string.recall_student_progress_dialog_title))
                .setText(mContext.getString(R.string.recall_student_progress_dialog_text))
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive(mContext.getString(R.string.sure), view ->
                        mListener.onClickRecall(view, studentId, homeworkId, showingEndTime))
                .setNegative(mContext.getString(R.string.cancel), view -> {
                })
                .create();
        try {
            // getSupportFragmentManager needs a FragmentActivity; any other Context makes the cast
            // throw ClassCastException, which is reported through onShowRecallDialogFailed.
            circleDialog.show(((FragmentActivity) mContext).getSupportFragmentManager());
        } catch (ClassCastException exception) {
            mListener.onShowRecallDialogFailed();
        }
    }

    /**
     * Joins points with the Chinese enumeration comma, so ["A","B","C"] gives "A、B、C"; an empty
     * list yields the R.string.empty text instead.
     */
    private StringBuilder joinPointString(List<String> learningPointList) {
        StringBuilder sb = new StringBuilder();
        if (learningPointList.isEmpty()) {
            sb.append(mContext.getString(R.string.empty));
        } else {
            for (int j = 0; j < learningPointList.size(); j++) {
                sb.append(learningPointList.get(j));
                if (j < learningPointList.size() - 1) {
                    sb.append("、");
                }
            }
        }
        return sb;
    }

    /**
     * Partial bind: with no payloads it falls through to the full bind, and with
     * PAY_LOAD_DATA_CHECK it sets only the detail container's visibility and the toggle label from
     * the bean's isChecked flag. Any other payload value is ignored, and String.valueOf lets
     * payloads that are not Strings be compared without a cast.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object o : payloads) {
                if (String.valueOf(o).equals(PAY_LOAD_DATA_CHECK)) {
                    holder.markDetailContainer.setVisibility(mDataSet.get(position).isChecked() ? View.VISIBLE : View.GONE);
                    holder.moreDetailTextView.setText(mDataSet.get(position).isChecked() ? mContext.getString(R.string.collapse) : mContext.getString(R.string.score_details));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * 刷新数据列表显示，更新mQuizContentList中得到的知识点信息
     */
    public void refreshQuizContentList(List<HomeworkQuiz.QuizContent> quizContentList) {
        // Replaces the template quiz list and rebinds every row, so each committed student's
        // achieved and lost text is recomputed against the new quizzes.
        mQuizContentList = quizContentList;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflation so binds avoid repeated findViewById lookups.
     */
    static class VH extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public TextView scoreTextView;
        public TextView statusTextView;

        public TextView moreDetailTextView;

        public View markDetailContainer;
        public TextView achievePointTextView;
        public TextView achieveAcknowledgeTextView;
        public TextView lostPointTextView;
        public TextView lostAcknowledgeTextView;

        public TextView recallButton;

        public VH(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.tv_name);
            scoreTextView = itemView.findViewById(R.id.tv_score);
            statusTextView = itemView.findViewById(R.id.tv_status);

            moreDetailTextView = itemView.findViewById(R.id.tv_more_detail);

            markDetailContainer = itemView.findViewById(R.id.mark_detail_container);
            achievePointTextView = itemView.findViewById(R.id.tv_achieve_point);
            achieveAcknowledgeTextView = itemView.findViewById(R.id.tv_achieve_acknowledge);
            lostPointTextView = itemView.findViewById(R.id.tv_lost_point);
            lostAcknowledgeTextView = itemView.findViewById(R.id.tv_lost_acknowledge);

            recallButton = itemView.findViewById(R.id.btn_recall);
        }
    }

    /**
     * Implemented by the hosting screen. onClickRecall fires after the teacher confirms the
     * dialog, and onShowRecallDialogFailed fires when the dialog cannot be shown because the
     * adapter's Context is not a FragmentActivity.
     */
    public interface OnClickListener {
        void onClickRecall(View view, String studentId, String homeworkId, String showingEndTime);

        void onShowRecallDialogFailed();
    }
}
