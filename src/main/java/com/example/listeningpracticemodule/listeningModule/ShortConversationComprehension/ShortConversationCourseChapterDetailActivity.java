/*
 * Runs a listening-practice session over one unit's quizzes, showing one quiz at a time in a
 * fragment container. initData reads the routed extras, sends a unit-info request through the
 * presenter, and the reply arrives in onSuccess. onSuccess filters the quizzes into quizArrayList,
 * picks a starting index and builds the jump drawer. All navigation then goes through
 * doForNextSpeaking, which advances the shared index position and swaps in the fragment for the
 * new quiz. When showWrong is "false", every quiz is listed and the session resumes at the first
 * unanswered one; otherwise only answered quizzes scored 0 are listed.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.adapter.DrawerRecyclerViewAdapter;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.example.listeningpracticemodule.mvp.baseInterface.IBaseView;
import com.example.listeningpracticemodule.mvp.presenter.HearingTrainPresenter;
import com.example.listeningpracticemodule.utils.ErrorCommon;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortConversationCourseChapterDetailActivity extends BaseActivity implements IBaseView{
    private static final String TAG = "ShortConversationCourseChapterDetailActivity";
    String lid;
    String parentModuleName;
    String showWrong;

    PearsonScenarioCourseUnitResult hearingTrainCourseUnitResult;
    int curUnitPosition;
    Bundle bundle;


    @IdReflect("learning_start")
    TextView learning_start;
    @IdReflect("learning_end")
    TextView learning_end;


    @IdReflect("left_arrow")
    TextView left_arrow;

    @IdReflect("relative_layout_card_a")
    RelativeLayout relative_layout_card_a;
    @IdReflect("relative_layout_card_b")
    RelativeLayout relative_layout_card_b;
    @IdReflect("relative_layout_card_c")
    RelativeLayout relative_layout_card_c;
    @IdReflect("relative_layout_card_d")
    RelativeLayout relative_layout_card_d;

    @IdReflect("right_image_a")
    ImageView rignt_image_a;
    @IdReflect("right_image_b")
    ImageView rignt_image_b;
    @IdReflect("right_image_c")
    ImageView rignt_image_c;
    @IdReflect("right_image_d")
    ImageView rignt_image_d;

    @IdReflect("listening_correct_option")
    TextView listening_correct_option;

    @IdReflect("show_wrong_word")
    YcCardView show_wrong_word;


    @IdReflect("next_listening_btn")
    Button next_listening_btn;

    @IdReflect("c_d_container")
    LinearLayout c_d_container;

    @IdReflect("prompt")
    TextView prompt;

    @IdReflect("hearing_train_text_view")
    TextView hearing_train_text_view;

    @IdReflect("hearing_train_sentence_btn")
    ImageButton hearing_train_sentence_btn;

    @IdReflect("hearing_train_progress_bar")
    ProgressBar hearing_train_progress_bar;


    @IdReflect("card_a_iv")
    ImageView card_a_iv;

    @IdReflect("card_b_iv")
    ImageView card_b_iv;
    @IdReflect("card_c_iv")
    ImageView card_c_iv;

    @IdReflect("card_d_iv")
    ImageView card_d_iv;

    @IdReflect("lineWareVoiceView")
    ImageView lineWareVoiceView;

    @IdReflect("listening_scrollView")
    ScrollView scrollView;

    @IdReflect("card_a")
    YcCardView card_a;

    @IdReflect("card_b")
    YcCardView card_b;
    @IdReflect("card_c")
    YcCardView card_c;

    @IdReflect("card_d")
    YcCardView card_d;
    /**
     * Index into quizArrayList of the quiz on screen, or -1 before the first is shown; the counter
     * and progress bar show position + 1.
     */
    private int position = -1;
    private int correctNum = 0;
    private int curSumCount = 0;

    /**
     * Number of quizzes in the unit before filtering; quizArrayList may hold fewer.
     */
    private int dataSumSize = 0;
    private int backCount = 0;
    private UserQuiz lastQuiz = null;
    private UserQuiz userQuiz;           //每一次的选项
    private AnimationDrawable animationDrawable;
    private String audioUrl;
    private ArrayList<Integer> scoreList;
    private HearingTrainPresenter hearingTrainPresenter;
    private ArrayList<UserQuiz> quizArrayList;          //选项的数组
    private BaseCircleDialog dialog;
    private MediaPlayerUtil mediaPlayerUtil;
    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;

    @IdReflect("drawerLayout")
    DrawerLayout drawerLayout;
    @IdReflect("slide_recycler_view")
    RecyclerView slide_recycler_view;
    @IdReflect("cancel_button")
    Button cancel_button;
    @IdReflect("ok_button")
    Button ok_button;

    @Override
    public int getContentViewId() {
        return R.layout.activity_short_conversation_course_chapter_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Binds every @IdReflect field to the view with that id name. It must run before the next
        // line and before any listener or text is set.
        ReflectIdAndView.inject(this);
        // The waveform image's background has to be an AnimationDrawable, or this cast throws.
        animationDrawable = (AnimationDrawable) lineWareVoiceView.getBackground();
    }

    @Override
    public void initData() {
        // Fills lid, parentModuleName, showWrong and the other routed fields; the check below
        // reads showWrong, so this must come first.
        ARouter.getInstance().inject(this);
        quizArrayList = new ArrayList<>();
        mediaPlayerUtil = new MediaPlayerUtil(this);

        // Only the normal mode gets a right-hand action-bar item, and it opens the jump drawer
        // from the end edge; the review mode has no drawer entry.
        if (showWrong.equals("false")) {
            ActivityUtil.setCustomActionBarLeftAndRightContent(this, parentModuleName, "跳题", true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawerLayout.openDrawer(Gravity.END);
                }
            });
        } else {
            ActivityUtil.setCustomActionBarLeftAndRight(this, parentModuleName, false, null);
        }
        // The request asks for the unit's quiz info by book_id = lid. A JSONException is only
        // printed, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO");
            jsonObject.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
        // The view is attached before transferData, so the reply can reach onSuccess.
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }


    @Override
    public void initOnClickListener() {
        left_arrow.setOnClickListener(this);
        next_listening_btn.setOnClickListener(this);

        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_arrow) {
            doLeftArrow();
        } else if (id == R.id.ok_button) {
            // Sets position one before the highlighted item, so that doForNextSpeaking steps onto
            // it. For example, highlight 4 gives position 3, and then quiz 4 is shown as "5".
            position = drawerRecyclerViewAdapter.getCurrentPosition()-1;
            initNewLayoutViews();
            doForNextSpeaking();
            drawerLayout.closeDrawers();
        } else if (id == R.id.cancel_button) {
            drawerLayout.closeDrawers();
            // Cancel throws away the highlight chosen in the drawer and moves it back to the quiz
            // on screen.
            drawerRecyclerViewAdapter.setCurrentPosition(position);
            drawerRecyclerViewAdapter.notifyDataSetChanged();
        } else if (id == R.id.next_listening_btn) {
            // Advances while a quiz remains. After the last quiz, position + 1 equals the size, so
            // the end-of-list dialog opens instead.
            if ((position + 1) < quizArrayList.size()) {
                initNewLayoutViews();
                doForNextSpeaking();
            } else {
                doLeftArrow();
            }
        }
    }

    FragmentManager manager;
    Fragment listeningFragment;
    Fragment wordFragment;
    /**
     * Picks a fragment by quiz type and replaces the fragment_layout container with it. Types 1,
     * 5, 9, 30 and 34 get a word fragment, and types 3, 4, 10 and 11 get
     * ShortConversationDetailFragment. Any other type leaves the previous fragment in place.
     */
    private void setFragmentArguments() {
        int qType = userQuiz.getQuizType();
        Bundle mBundle = new Bundle();
        if(qType==1||qType==5||qType==9||qType==30||qType==34){
            try {
                // The word fragment is loaded by class name from another module and has no
                // compile-time link to it. Any failure to load or build it is caught and printed,
                // and the container stays unchanged.
                Class<?> aClass = Class.forName("com.example.lexicalplanetmodule.wordConsolidateModule.WordConsolidateDetailFragment");
                wordFragment = (Fragment) aClass.newInstance();
                // This fragment gets null for both parcelable items and receives only the quiz
                // type.
                mBundle.putParcelable("ScenarioLessonLearningItem",null);
                mBundle.putParcelable("userQuizItem",null);
                mBundle.putInt("quizType",qType);
                wordFragment.setArguments(mBundle);
                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace (R.id.fragment_layout, wordFragment);
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(qType==3||qType==4||qType==10||qType==11){
            listeningFragment = new ShortConversationDetailFragment();
            // The conversation fragment gets the quiz itself and the unit id.
            mBundle.putParcelable("userQuizItem",userQuiz);
            mBundle.putString("lid",lid);
            mBundle.putInt("quizType",qType);
            listeningFragment.setArguments(mBundle);
            manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace (R.id.fragment_layout, listeningFragment);
            transaction.commit();
        }
    }

    /**
     * Both the left arrow and the end of the list open this dialog. Its positive button resets
     * position and finishes the activity, and its negative button only closes it.
     */
    private void doLeftArrow() {
        dialog = new CircleDialog.Builder()
                .setTitle("提示")
                .setText("已经是最后一题啦")
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive("返回列表", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        position = 0;
                        if(dialog != null){
                            dialog.dialogDismiss();
                        }
                        ActivitySetUtil.getInstance().finishCurrentActivity();
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .create();
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Greys out the next button and turns off clicks so the learner can't skip ahead.
     * setNextBtnClickable turns it back on.
     */
    private void initNewLayoutViews() {
        next_listening_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
        next_listening_btn.setClickable(false);
    }

    public void setNextBtnClickable() {
        next_listening_btn.setClickable(true);
        next_listening_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
    }

    /**
     * Does nothing when no quiz follows position. Otherwise it updates the 1-based counter and the
     * progress bar, moves position forward one step, moves the drawer highlight there, and shows
     * the quiz's fragment.
     */
    private void doForNextSpeaking() {
        if ((position + 1) < quizArrayList.size()) {
            learning_start.setText(String.valueOf(position + 1 + 1));
            learning_start.setText(String.valueOf(position + 1 + 1));
            // Set before position moves, so position + 2 is the new quiz's 1-based number.
            hearing_train_progress_bar.setProgress((position + 1 + 1));
            position = position + 1;
            userQuiz = quizArrayList.get(position);
            drawerRecyclerViewAdapter.setCurrentPosition(position);
            drawerRecyclerViewAdapter.notifyDataSetChanged();
            setFragmentArguments();
        }
    }

    /**
     * Swaps the play button to its pause image and starts the waveform animation. A background
     * thread then waits for the audio to load and sleeps for its duration, and afterwards restores
     * the button and stops the animation on the UI thread.
     */
    public void doPlayAudioChangeBackground(final String url) {
        hearing_train_sentence_btn.setBackground(getDrawable(R.drawable.btn_play_pause));
        animationDrawable.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean[] flag = {true};
                final int[] mill = {0};
                // Loading runs on its own thread, but the outer thread joins it at once, so the
                // two steps run in order away from the UI thread.
                final Thread loader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mediaPlayerUtil.loadMedia(url);
                            // Duration in milliseconds. It stays 0 if loading throws, so the
                            // button is restored at once.
                            mill[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoggerHelper.i(TAG, "Exception");
                        } finally {
                            flag[0] = false;
                        }
                    }
                });
                loader.start();
                try {
                    loader.join();
                    Thread.sleep(mill[0]);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so the button and the animation are restored even if the
                    // wait is interrupted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hearing_train_sentence_btn.setBackground(getDrawable(R.drawable.btn_play_listening));
                            animationDrawable.stop();
                        }
                    });
                }

            }
        }).start();
    }

    @Override
    public void initIconFont() {
        left_arrow.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void showLoading(String description) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String description) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object object) {
        // Replies of any other type are ignored.
        if (object instanceof ScenarioLessonUnitInfo) {
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) object;

            scoreList = new ArrayList<>();

            ArrayList<UserQuiz> userQuizzes = scenarioLessonUnitInfo.getLesson().getQuizzes();
            dataSumSize = userQuizzes.size();
            curSumCount = 0;


            quizArrayList.clear();
            // Clears the list on every reply, so a repeated reply replaces the quizzes rather than
            // adding to them.
            lastQuiz = null;

            // Index of the first quiz to show. It stays 0 when every quiz has been answered, and
            // in review mode.
            int reserve = 0;
            if ("false".equals(showWrong)) {
                quizArrayList.addAll(userQuizzes);
                for (int i = 0; i < userQuizzes.size(); i++) {
                    if (userQuizzes.get(i).getLastTime() != null) {
                        LoggerHelper.e(TAG, TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(i).getLastTime().getTime())));
                    }

                    // A quiz with no last time, or with a date starting "0001", counts as never
                    // answered, and the first such quiz is the resume point. For example, last
                    // times [set, set, null, …] give reserve 2.
                    if (userQuizzes.get(i).getLastTime() == null || (TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(i).getLastTime().getTime())).startsWith("0001"))) {
                        reserve = i;
                        break;
                    }
                }
            } else {
                boolean flag;
                for (int i = 0; i < userQuizzes.size(); i++) {
                    // answered before: a real last time, not the "0001" placeholder
                    flag = (userQuizzes.get(i).getLastTime() != null
                            && !(TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(i).getLastTime().getTime())).startsWith("0001")));
                    // Review mode keeps only the quizzes that were answered and scored 0, so the
                    // list can be empty. Then the counter shows 0 and doForNextSpeaking shows
                    // nothing.
                    if (userQuizzes.get(i).getLastScore() == 0 && flag) {
                        quizArrayList.add(userQuizzes.get(i));
                    }
                }
            }

            LoggerHelper.w(TAG, "***size:" + quizArrayList.size() + "---" + reserve);

            learning_end.setText(String.valueOf(quizArrayList.size()));
            hearing_train_progress_bar.setMax(quizArrayList.size());

            // Position sits one before the resume point so that doForNextSpeaking at the end steps
            // onto it.
            position = reserve - 1;
            try {
                learning_start.setText(String.valueOf(position + 1 + 1));
                // When the resume point is the last quiz, the session starts over from the first
                // one. For example, with 10 quizzes and reserve 9, position 8 equals 10 - 2, so
                // position becomes -1.
                if (position == quizArrayList.size() - 2) {
                    position = -1;
                    learning_start.setText("1");
                }
            } catch (Exception e) {
                e.printStackTrace();
                position = -1;
                learning_start.setText("1");
            }
            // Fills the bar up to the number of quizzes already passed. doForNextSpeaking then
            // sets it to the current quiz's number.
            hearing_train_progress_bar.incrementProgressBy(position + 1);
            loadingDialog.hide();

            // The jump drawer lists the filtered quizzes five per row; a tap only moves the
            // highlight, and the OK button reads it.
            drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(this, quizArrayList.size());
            slide_recycler_view.setLayoutManager(new GridLayoutManager(this, 5));
            slide_recycler_view.setAdapter(drawerRecyclerViewAdapter);
            drawerRecyclerViewAdapter.setOnItemClickListener(new DrawerRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
            // Highlights the quiz about to be shown, which is the same index doForNextSpeaking
            // moves to.
            drawerRecyclerViewAdapter.setCurrentPosition(position+1);
            drawerRecyclerViewAdapter.notifyDataSetChanged();

            // Shows the first quiz of the session, using the index chosen above.
            doForNextSpeaking();
        }
    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the progress bar, releases the media player, and dismisses and drops the loading
        // dialog, so that the dialog can't outlive the activity.
        hearing_train_progress_bar.setProgress(1);
        mediaPlayerUtil.release();
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
