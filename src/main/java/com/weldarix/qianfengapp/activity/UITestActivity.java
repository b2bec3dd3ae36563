/*
 * Runs a test screen with three buttons. Add appends numbered rows to a RecyclerView, start
 * animates the button width of the most recently added row, and stop freezes that width.
 * showQuestions is the list handed to TestSituationAdapter, so each change to it is followed by a
 * notify call. position holds the row count after the last add, and position - 1 selects the row
 * that start and stop act on. initData binds the adapter to question_area_list, so it needs
 * initViews to have found that view first.
 */
package com.weldarix.qianfengapp.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.android_project.ncc.aop.SingleClick;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.TestSituationAdapter;

import java.util.ArrayList;

public class UITestActivity extends BaseActivity {

    ArrayList<StringState> showQuestions = new ArrayList<>();
    RecyclerView question_area_list;
    private TestSituationAdapter testSituationAdapter;
    Button button_add, button_start, button_stop;
    LinearLayout button_container;
    /**
     * Stays 0 until the first add. After that it equals the adapter's item count as read right
     * after the add.
     */
    int position = 0;
    private ValueAnimator valueAnimator;
    /**
     * Latest animated width in pixels, written on each animation frame.
     */
    private int curWidth = 100;
    @Override
    public int getContentViewId() {
        return R.layout.activity_u_i_test;
    }

    @Override
    public void initIconFont() {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initViews() {
        question_area_list = findViewById(R.id.question_area_list);
        button_container = findViewById(R.id.button_container);
        button_add = findViewById(R.id.button_add);
        button_start = findViewById(R.id.button_start);
        button_stop = findViewById(R.id.button_stop);
    }

    @Override
    public void initData() {
        testSituationAdapter = new TestSituationAdapter(this, showQuestions);
        question_area_list.setLayoutManager(new LinearLayoutManager(this));
        question_area_list.setAdapter(testSituationAdapter);
    }

    @Override
    public void initOnClickListener() {
        button_add.setOnClickListener(this);
        button_start.setOnClickListener(this);
        button_stop.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.button_add) {
            StringState showQuestion = new StringState();
            // The label is the row count before this add, so rows read 0, 1, 2 and so on. For
            // example, the second add sees position 1 and labels its row "1".
            showQuestion.setQuestionText(position+"");
            showQuestion.setButtonWidth(100);
            showQuestion.setState(0);
            showQuestions.add(showQuestion);
            testSituationAdapter.notifyItemInserted(testSituationAdapter.getItemCount() - 1);
            testSituationAdapter.notifyItemChanged(testSituationAdapter.getItemCount() - 1);
            // Moves position past the new row, so position - 1 now indexes that row for the
            // animation and stop handlers.
            position = testSituationAdapter.getItemCount();

        } else if (id == R.id.button_start){
            // With at least one row present, position is at least 1, so position - 1 below is not
            // negative.
            if(testSituationAdapter.getItemCount() >= 1) {
                //按钮增加宽度的动画
                if (valueAnimator != null) {
                    // Cancelling the old animator first stops two animators from writing widths
                    // into the list at the same time.
                    valueAnimator.cancel();
                }
                // Both ends, 100 and 400 dp, go through DpOrPxUtils.dip2px, and the run lasts
                // 10000 ms, which is 10 seconds.
                valueAnimator = ValueAnimator.ofInt(DpOrPxUtils.dip2px(this, 100), DpOrPxUtils.dip2px(this, 400)).setDuration(10000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame writes the width into the last added row, marks it as running
                        // with state 1, and refreshes the whole list.
                        curWidth = (Integer) animation.getAnimatedValue();
                        showQuestions.get(position - 1).setButtonWidth(curWidth);
                        showQuestions.get(position - 1).setState(1);
                        testSituationAdapter.notifyDataSetChanged();
                    }
                });

                valueAnimator.start();
            }
        } else if (id == R.id.button_stop){
            if(testSituationAdapter.getItemCount() >= 1 && valueAnimator != null){
                // ValueAnimator.cancel stops at the current frame rather than jumping to the end.
                // getAnimatedValue then returns the width reached so far, and the row keeps that
                // width with state 2.
                valueAnimator.cancel();
                showQuestions.get(position - 1).setButtonWidth((Integer) valueAnimator.getAnimatedValue());
                showQuestions.get(position - 1).setState(2);
                testSituationAdapter.notifyDataSetChanged();
            }
        }
    }
}
