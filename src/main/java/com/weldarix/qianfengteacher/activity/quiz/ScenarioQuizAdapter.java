/*
 * Feeds a RecyclerView with scenario questions, one row per Quiz. Each row shows the question text
 * and the text from getAnswerExpl, both parsed as HTML. The list passed to the constructor is kept
 * by reference rather than copied.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.Quiz;

import java.util.ArrayList;
import java.util.List;

public class ScenarioQuizAdapter extends RecyclerView.Adapter<ScenarioQuizAdapter.ScenarioViewHolder> {

    private List<Quiz> dataSet = new ArrayList<>();

    public ScenarioQuizAdapter(List<Quiz> data) {
        this.dataSet = data;
    }

    @NonNull
    @Override
    public ScenarioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scenario_question_quiz_item_layout, parent, false);
        return new ScenarioViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ScenarioViewHolder holder, int position) {
        Quiz quizData = dataSet.get(position);
        // Numbers each row with a fixed "1-" prefix and a one-based index. Position 0 reads "1-1.
        // " followed by the question text, and position 4 reads "1-5. ".
        holder.questionTV.setText(Html.fromHtml("1-" + (position + 1) + ". " + quizData.getBody().getQuestionText()));

        holder.answerPointTV.setText(Html.fromHtml("答题要点：" + quizData.getAnswerExpl()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called against it.
        return dataSet != null ? dataSet.size() : 0;
    }

    static class ScenarioViewHolder extends RecyclerView.ViewHolder {
        TextView questionTV;
        TextView answerPointTV;

        public ScenarioViewHolder(@NonNull View itemView) {
            super(itemView);
            this.questionTV = itemView.findViewById(R.id.question_tv);
            this.answerPointTV = itemView.findViewById(R.id.answer_point_tv);
        }
    }
}
