package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.SentenceDetail;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.example.base.annotationPackage.IdReflect;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import java.io.Serializable;
import java.util.Map;

public class QuizFrameworkActivity extends BaseActivity implements IBaseView {
    @IdReflect("quiz_framework_redo_btn")
    Button redo_btn;
    @IdReflect("pre_quiz_btn")
    Button pre_quiz_btn;
    @IdReflect("next_quiz_btn")
    Button next_quiz_btn;

    @IdReflect("quiz_framework_next_layout")
    RelativeLayout quiz_framework_next_layout;
    @IdReflect("quiz_framework_progress_layout")
    LinearLayout quiz_framework_progress_layout;


    private CountDownTimer quizLeftTimer;
    int position;

    private void doLeftArrow() {
        // With position at -1, any later call to the previous-button setters hides that button.
        position = -1;
        ActivitySetUtil.getInstance().finishCurrentActivity();
    }

    public void setNextBtnLayoutGone(){
         quiz_framework_next_layout.setVisibility(View.GONE);
    }

    public void setNextBtnLayoutVisibleAndWhite(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.GONE);
        pre_quiz_btn.setVisibility(View.GONE);
        quiz_framework_next_layout.setBackgroundResource(R.color.white);
    }

    public void setNextAndPreBtnVisibleAndWhite(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.GONE);
        quiz_framework_next_layout.setBackgroundResource(R.color.white);
        // Position 0 or below, including the -1 that doLeftArrow sets, has no earlier quiz, so the
        // previous button is hidden.
        if(position < 1) pre_quiz_btn.setVisibility(View.GONE);
        else pre_quiz_btn.setVisibility(View.VISIBLE);
    }

    public void setNextBtnLayoutVisible() {
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        next_quiz_btn.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.GONE);
    }

    public void setNextAndRedoBtnVisible(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.VISIBLE);
        next_quiz_btn.setVisibility(View.VISIBLE);
    }

    public void setNextBtnGoneAndRedoVisible(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.VISIBLE);
        next_quiz_btn.setVisibility(View.GONE);
    }

    /**
     * Makes both buttons clickable but changes neither the previous button's nor the redo button's
     * visibility.
     */
    public void setNextBtnClickable(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        next_quiz_btn.setVisibility(View.VISIBLE);
        next_quiz_btn.setClickable(true);
        pre_quiz_btn.setClickable(true);
        next_quiz_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
    }

    public void setOnlyNextBtnClickable(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        next_quiz_btn.setVisibility(View.VISIBLE);
        next_quiz_btn.setClickable(true);
        redo_btn.setVisibility(View.GONE);
        pre_quiz_btn.setVisibility(View.GONE);
        next_quiz_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
    }

    /**
     * Only disables the next button and changes its look; visibility is left unchanged.
     */
    public void setNextBtnUnclickable(){
        next_quiz_btn.setClickable(false);
        next_quiz_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
    }

    /**
     * Leaves the next button's visibility and the layout background as they already are.
     */
    public void setNextAndPreBtnVisible(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.GONE);
        // Same rule as setNextAndPreBtnVisibleAndWhite: the previous button shows only from
        // position 1 up.
        if (position < 1) {
            pre_quiz_btn.setVisibility(View.GONE);
        } else {
            pre_quiz_btn.setVisibility(View.VISIBLE);
        }
    }

    public void setProgressLayoutGone(){
        quiz_framework_progress_layout.setVisibility(View.GONE);
    }

    /**
     * Wraps the map so it can be passed as one Serializable; serialization works only if the map
     * and its SentenceDetail values are serializable too.
     */
    public static class SerializableMap implements Serializable {
        private Map<String,SentenceDetail> map;

        public Map<String,SentenceDetail> getMap() {
            return map;
        }

        public void setMap(Map<String,SentenceDetail> map) {
            this.map = map;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A CountDownTimer keeps ticking after the activity is destroyed, so it is cancelled here;
        // nulling it makes a repeat call skip this block.
        if(quizLeftTimer != null){
            quizLeftTimer.cancel();
            quizLeftTimer = null;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_quiz_framework;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void initIconFont() {

    }
}
