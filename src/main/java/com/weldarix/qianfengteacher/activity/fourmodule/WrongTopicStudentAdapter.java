/*
 * Binds one row per student for a single quiz summary, showing the avatar, the name and that
 * student's answer text colored by correctness. The constructor scans every student's option once
 * for a "0" to decide whether option digits count from zero. onBindViewHolder then picks a display
 * rule by quiz type. Choice types defer to QuizHelper. Fill-in compares case-insensitively with
 * the first option's text. Sort and matching types split the answer on commas, turn each digit
 * into a letter using the zero flag, and color each part on its own.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.microsoft.baseframework.serviceapi.ServiceHost;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizHelper;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.data.Client.Student;
import com.weldarix.qianfengteacher.data.Client.StudentAnswerInfo;
import com.weldarix.qianfengteacher.data.Client.StudentQuizSummary;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.Locale;

public class WrongTopicStudentAdapter extends RecyclerView.Adapter<WrongTopicStudentAdapter.MyViewHolder> {

    private Context context;
    private GetQuizSummaryResult mSummaryResult;


    /**
     * If any single student's option contains the character "0", the whole adapter switches to
     * zero-based letters. The loop stops at the first such student.
     */
    public WrongTopicStudentAdapter(Context context, GetQuizSummaryResult summaryResult) {
        this.context = context;
        this.mSummaryResult = summaryResult;
        for (StudentQuizSummary result : summaryResult.getStudentResult()) {
            if (result.getStudentAnswerInfo().getStudentOption().contains("0")) {
                isHasZeroOption = true;
                break;
            }
        }

    }
    /**
     * Field initializers run before the constructor body, whatever their position in the source.
     * So this false is applied first, and the true set in the constructor is not overwritten.
     */
    private boolean isHasZeroOption = false;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.teacher_wrong_topic_student_option_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes straight into getStudentResult(), the same list whose size
        // getItemCount reports.
        StudentQuizSummary studentQuizSummary = mSummaryResult.getStudentResult().get(position);
        Student student = studentQuizSummary.getStudent();
        StudentAnswerInfo studentAnswerInfo = studentQuizSummary.getStudentAnswerInfo();

        String url = ServiceHost.of("https://assets.example/" + student.getAvatar());
        BitmapUtils.loadImageToImageView(context, url, R.mipmap.user_icon, holder.studentAvatar, false);
        holder.studentName.setText(student.getName());

        // The standard answer and the quiz type come from the shared quiz info, so they are the
        // same for every row.
        int standardAnswer = mSummaryResult.getQuizInfo().getAnswer();
        String studentstandardAnswer = studentAnswerInfo.getStudentOption();
        // Quiz types not listed in any case set neither the text nor the color of studentAnswer.
        switch (mSummaryResult.getQuizInfo().getQuizType()) {
            case ChooseChByEn:  //中文、幅图对应英文
            case ChooseWordByImgText:  //单词、幅图、文字拼写
            case ChooseImgByText: //幅图对应中文
            case ChooseWordByImg: //幅图对应单词
            case ChooseImgByImg:  //一幅图对应4幅图
            case ChooseWordByListeningImg: //听音选词 4张图
            case ChooseWordByListening: //听音选词 4个单词
            case ChooseImgByListening:  //听音选图 (普通)
            case ChooseImgByListeningImg: //听音选图(加幅图提示)
                holder.studentAnswer.setTextColor(QuizHelper.getOptionTextColor(context, standardAnswer, studentstandardAnswer));
                holder.studentAnswer.setText(QuizHelper.getOptionText(studentAnswerInfo.getStudentOption()));
                break;
            case MatchingPhrase: //填空题
                // Both sides are uppercased with Locale.ROOT, so "Apple" and "APPLE" count as
                // equal. The quiz must have at least one option.
                String standard = mSummaryResult.getQuizInfo().getOption()[0].getText().toUpperCase(Locale.ROOT);
                String stu = studentstandardAnswer.toUpperCase(Locale.ROOT);
                if (standard.equals(stu)) {
                    // Context.getColor(int) exists only from API 23. Older devices fall back to a
                    // literal hex color.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.studentAnswer.setTextColor(context.getColor(R.color.color_0FB371));
                    } else {
                        holder.studentAnswer.setTextColor(Color.parseColor("#0FB371"));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.studentAnswer.setTextColor(context.getColor(R.color.wrong_option_text_color));
                    } else {
                        holder.studentAnswer.setTextColor(Color.parseColor("#EB5446"));
                    }
                }
                holder.studentAnswer.setText(studentstandardAnswer);
                break;
            case CommonSort:  //常规排序
            case SpecialSort: //音标排序
            case MatchingLine: //选词匹配

                // Each comma-separated part becomes its own colored span, and a space is appended
                // after each one.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                //将用户答案以,分隔 放入数组
                String[] solution = studentstandardAnswer.split(",");
                // 学生作答中有---0，则根据每道题答案和题目选项长度来判断，前缀是数字或字符, 减1
                for (int i = 0; i < solution.length; i++) {
                    //标准答案
                    String s = mSummaryResult.getQuizInfo().getAnswers().get(i).replace(".0", "");
                    StringBuilder stringBuilder = new StringBuilder();

                    // A part of length one is a bare option digit. For a longer part the digit at
                    // index 1 is used, and the part's 1-based position is written before the
                    // letter.
                    int ojbkLen = solution[i].length();
                    if (ojbkLen == 1) {
                        // Example: part "2" with no zero option gives 2 - 1 + 65 = 66, so 'B'.
                        // With a zero option it gives 2 + 65 = 67, so 'C'.
                        int optionIndex = Integer.parseInt(solution[i]);
                        optionIndex = isHasZeroOption ? optionIndex : (optionIndex - 1);
                        optionIndex += 65;
                        stringBuilder.append((char) optionIndex);
                    } else if (ojbkLen > 1) {
                        // Example: part "31" at i = 0 with no zero option reads "1", which gives
                        // 'A', so the text shown is "1A".
                        String substring = solution[i].substring(1, 2);
                        int optionIndex = Integer.parseInt(substring);
                        optionIndex = isHasZeroOption ? optionIndex : (optionIndex - 1);
                        optionIndex += 65;
                        char c = (char) optionIndex;
                        stringBuilder.append(String.valueOf(i + 1));
                        stringBuilder.append(c);
                    }
                    SpannableString spannableString = new SpannableString(stringBuilder);
                    // The standard answer had ".0" stripped, so "2.0" matches "2". The comparison
                    // uses the raw part, not the letter shown. getAnswers() must have at least as
                    // many entries as there are parts.
                    if (s.equals(solution[i])) {//赋值单词是否是正确答案,是系统判断成对的
                        spannableString.setSpan(new ForegroundColorSpan(Color.GREEN), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    builder.append(spannableString).append(" ");

                }
                holder.studentAnswer.setText(builder);
                break;
        }

    }


    @Override
    public int getItemCount() {
        // One row per student result in the single summary.
        return mSummaryResult.getStudentResult().size();
    }

    /**
     * Caches the name, answer and avatar views so that binding does not search the row again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView studentName, studentAnswer;
        ImageView studentAvatar;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            studentName = itemView.findViewById(R.id.tv_student_name);
            studentAnswer = itemView.findViewById(R.id.tv_student_answer);
            studentAvatar = itemView.findViewById(R.id.iv_student_avatar);
        }
    }
}
