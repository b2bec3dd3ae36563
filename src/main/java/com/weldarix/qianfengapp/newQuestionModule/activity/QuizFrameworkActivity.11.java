package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.example.base.activity.ActivityUtil;
import com.example.base.annotationPackage.IdReflect;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.newQuestionModule.fragment.CombineWordsQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.LinkLineQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.SortQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.SentenceReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.TextPlayingFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.TextReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMCombineWordsQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMLinkLineQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMLongListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSentenceReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSituationalAnswerOrQuestionFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSortQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMTextReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMWordModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.listeningModule.ListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.listeningModule.LongListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalAnswerOrQuestionFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalDialogFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalDialogPointVoiceFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordPlayingFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordPreviewFragment;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts one quiz fragment at a time in quiz_fragment_layout and picks it from the quiz type and
 * mode flags. It also runs the self-test countdown shown in the header.
 */
public class QuizFrameworkActivity extends BaseActivity implements IBaseView {
    //申明成员变量
    @IdReflect("quiz_drawerLayout")
    DrawerLayout quiz_drawerLayout;

    @IdReflect("quiz_fragment_layout")
    FrameLayout quiz_fragment_layout;

    @IdReflect("test_quiz_countdown_time_tv")
    TextView test_quiz_countdown_time_tv;

    @IdReflect("test_quiz_countdown_time_layout")
    LinearLayout test_quiz_countdown_time_layout;

    String parentModuleName;

    String isBookRead;

    String unitName;
    String unitNativeName;

    ScenarioLessonLearningItem userLearningItem;

    ArrayList<ScenarioLessonLearningItem> userLearningItemList;

    UserQuiz userQuiz;

    ChatTurn chatTurn; //情景对话的知识点

    SpeakQuizBase bookReadQuiz;

    Object curObj;

    Object curBookQuizObj;

    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data = new HashMap<>();

    private HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> book_read_map_data = new HashMap<>();

    List<SpeakQuizBase> speakQuizBaseGet;

    FragmentManager manager;

    String lid;

    int position;

    String isSubmit;

    String isDue;

    boolean isChatgpt;

    boolean isSelfTestModel;

    boolean isSelfExerciseModel;

    boolean isInteractiveWrongBook;

    private CountDownTimer quizLeftTimer;

    private long remainingTime;

    /**
     * Static, so one value is shared by every instance of this activity. It is overwritten each
     * time a timer is built.
     */
    private static long leftMillisecond;

    String isStudyAdvice;

    String showWrong;

    VideoSentenceDictionary videoSentenceDictionary;

    /**
     * Set when the group timer runs out, and read together with the scoring-result flags below.
     */
    private boolean quizLeftTimerFinish = false;

    private boolean situationalQuizScoringResult = false;

    private boolean readQuizScoringResult = false;

    /**
     * Public so the dialog screen prepared on the point-voice path can be reached from outside
     * this class.
     */
    public Fragment situationalDialogFragment;

    Fragment situationalDialogPointVoiceFragment;

    Fragment wordPreviewFragment;

    Fragment wordPlayingFragment;

    Fragment textPlayingFragment;

    Fragment textReadFragment;

    Fragment wordFragment;
    Fragment listeningFragment;
    Fragment situationalAnswerFragment;
    Fragment sentenceReadFragment;
    Fragment linkLineQuizFragment;
    Fragment longListeningFragment;
    Fragment clickSortQuizFragment;
    Fragment specialSortQuizFragment;

    Fragment hmWordFragment;

    Fragment hmSpecialSortQuizFragment;
    Fragment hmClickSortQuizFragment;
    Fragment hmLongListeningFragment;
    Fragment hmLinkLineQuizFragment;
    Fragment hmSentenceReadFragment;
    Fragment hmTextReadFragment;
    Fragment hmSituationalAnswerFragment;
    Fragment hmListeningFragment;

    Fragment combineWordsQuizFragment;

    Fragment hmCombineWordsQuizFragment;

    private boolean isShowSelectQuiz = false;

    //封装 Map，以便通过 Bundle 传递
    public static class SerializableMap implements Serializable {
        /**
         * Bundle cannot hold a typed Map directly, so the map travels inside this Serializable
         * wrapper under "sentenceDetailMap".
         */
        private Map<String, SentenceDetail> map;

        public Map<String, SentenceDetail> getMap() {
            return map;
        }

        public void setMap(Map<String, SentenceDetail> map) {
            this.map = map;
        }
    }

    /**
     * 根据题型设置 FragmentArguments 并切换 Fragment
     */
    private void setFragmentArguments() {


        // showWrong, unitNativeName, parentModuleName and isBookRead must be non-null before this
        // runs; they are compared with equals on the field itself. Only the exact text "false"
        // counts as the normal mode.
        if (showWrong.equals("false")) {
            if (isChatgpt) {
                ActivityUtil.setCustomActionBarLeftAndRight(QuizFrameworkActivity.this, unitName, false, null);

                // In chatgpt mode the header has no right-hand button and the next-button layout
                // is hidden.
                setNextBtnLayoutGone();
            } else if (isSelfTestModel) {
                ActivityUtil.setCustomActionBarLeftAndRight(QuizFrameworkActivity.this, unitName, false, null);

            } else {
                // A native name adds a subtitle line. The "单词列表" module always gets the plain
                // title with no select button.
                if (!unitNativeName.equals("") && !parentModuleName.equals("单词列表")) {
                    ActivityUtil.setCustomActionBarLeftAndRightContentAndSubTitle(QuizFrameworkActivity.this, unitName, unitNativeName,
                            isShowSelectQuiz ? "选择" : "", isShowSelectQuiz, false, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The select button opens the quiz list drawer from the end
                                    // edge.
                                    quiz_drawerLayout.openDrawer(Gravity.END);
                                }
                            });

                } else {
                    if (unitNativeName.equals("") && !parentModuleName.equals("单词列表")) {
                        ActivityUtil.setCustomActionBarLeftAndRightContent(QuizFrameworkActivity.this, unitName,
                                isShowSelectQuiz ? "选择" : "", isShowSelectQuiz, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        quiz_drawerLayout.openDrawer(Gravity.END);
                                    }
                                });
                    } else {
                        ActivityUtil.setCustomActionBarLeftAndRight(QuizFrameworkActivity.this, unitName, false, null);

                    }

                }
            }


        } else {
            if (!unitNativeName.equals("") && !parentModuleName.equals("单词列表")) {

                // In wrong-answer review the subtitle header gets no click listener. Only the
                // interactive wrong book wires the drawer below.
                ActivityUtil.setCustomActionBarLeftAndRightContentAndSubTitle(QuizFrameworkActivity.this, unitName, unitNativeName,
                        isShowSelectQuiz ? "选择" : "", isShowSelectQuiz, false, null);

            } else {

                if (isInteractiveWrongBook) {
                    ActivityUtil.setCustomActionBarLeftAndRightContent(QuizFrameworkActivity.this, unitName,
                            isShowSelectQuiz ? "选择" : "", isShowSelectQuiz, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    quiz_drawerLayout.openDrawer(Gravity.END);
                                }
                            });
                } else {

                    // No header call is made here when unitNativeName is non-empty.
                    if (unitNativeName.equals("")) {

                        ActivityUtil.setCustomActionBarLeftAndRightContent(QuizFrameworkActivity.this, unitName,
                                isShowSelectQuiz ? "选择" : "", isShowSelectQuiz, null);
                    }
                }


            }
        }


        // Runs before any fragment is attached, so every path through this method starts with the
        // next button disabled.
        setNextBtnUnclickable();

        // One bundle carries the mode flags into every fragment. Each branch below adds only its
        // own keys before setArguments.
        Bundle bundle = new Bundle();
        bundle.putString("isStudyAdvice", isStudyAdvice);
        bundle.putString("isSubmit", isSubmit);
        bundle.putString("isDue", isDue);
        bundle.putBoolean("isChatgpt", isChatgpt);
        bundle.putBoolean("isSelfTestModel", isSelfTestModel);
        bundle.putBoolean("isSelfExerciseModel", isSelfExerciseModel);
        bundle.putBoolean("isInteractiveWrongBook", isInteractiveWrongBook);

        // isBookRead is a string flag. Only the exact text "false" takes the quiz path; any other
        // non-null value takes the book-read path.
        if (isBookRead.equals("false")) {

            // A single quiz is routed by its type. With no userQuiz, the code falls through to the
            // dialog or grouped-item paths.
            if (userQuiz != null) {
                int quizType = userQuiz.getQuizType();
                if (isSelfTestModel) {
                    test_quiz_countdown_time_layout.setVisibility(View.VISIBLE);
                    // getRemainTime() is seconds as a string, so "30" becomes 30000 ms. parseInt
                    // throws on null or non-numeric text. The value is stored in a static field,
                    // which all instances of this activity share.
                    leftMillisecond = Integer.parseInt(userQuiz.getRemainTime()) * 1000;
                    // Cancels the previous question's timer first. Otherwise its onFinish could
                    // still fire and move on a second time.
                    if (quizLeftTimer != null) {
                        quizLeftTimer.cancel();
                    }
                    quizLeftTimer = new CountDownTimer(leftMillisecond, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows whole seconds rounded down, so 29999 ms shows as "29s".
                            test_quiz_countdown_time_tv.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // The timer can outlive the screen, so no next question is loaded once
                            // the activity is finishing.
                            if (!isFinishing()) {
                                doForInteractiveSelfTestModelNextQuiz();
                            }
                        }
                    };
                    // For these types the timer is built but not started here; only the full
                    // remaining seconds from the quiz are shown. Every other type starts counting
                    // down at once. Type 11 is routed to the listening fragment below but is not
                    // in this list, so its timer starts.
                    if (quizType == 1 || quizType == 3 || quizType == 4 || quizType == 10 || quizType == 0 || quizType == 48 || quizType == 50 || quizType == 101 || quizType == 103 ||
                            quizType == 104 || quizType == 100 || quizType == 148 || quizType == 150) {
                        test_quiz_countdown_time_tv.setText(userQuiz.getRemainTime() + "s");
                    } else {
                        quizLeftTimer.start();
                    }
                }
                if (quizType == 1 || quizType == 5 || quizType == 9 || quizType == 30 || quizType == 34) {

                    wordFragment = new WordModuleFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    wordFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    // Replace drops the fragment currently in the container. commit() is
                    // asynchronous and throws if called after the activity state is saved.
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, wordFragment);
                    transaction1.commit();
                } else if (quizType == 101) {

                    hmWordFragment = new HMWordModuleFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    hmWordFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, hmWordFragment);
                    transaction1.commit();
                } else if (quizType == 3 || quizType == 4 || quizType == 10 || quizType == 11) {
                    listeningFragment = new ListeningModuleFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    listeningFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, listeningFragment);
                    transaction1.commit();
                }  else if (quizType == 103 || quizType == 104) {
                    hmListeningFragment = new HMListeningModuleFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    hmListeningFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, hmListeningFragment);
                    transaction1.commit();
                } else if (quizType == 27 || quizType == 0) {
                    sentenceReadFragment = new SentenceReadFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    bundle.putBoolean("noHasChatgpt", false);
                    sentenceReadFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, sentenceReadFragment);
                    transaction1.commit();
                } else if(quizType==100){
                    hmSentenceReadFragment = new HMSentenceReadFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    bundle.putBoolean("noHasChatgpt", false);
                    hmSentenceReadFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, hmSentenceReadFragment);
                    transaction1.commit();
                }
                else if (quizType == 48) {
                    linkLineQuizFragment = new LinkLineQuizFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    // The key is put only when not in chatgpt mode. In chatgpt mode it is absent,
                    // and the fragment falls back to its own default.
                    if (!isChatgpt) {
                        bundle.putBoolean("isUnitPractice", true);
                    }
                    linkLineQuizFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, linkLineQuizFragment);
                    transaction1.commit();
                }
                else if (quizType == 148) {
                    hmLinkLineQuizFragment = new HMLinkLineQuizFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    if (!isChatgpt) {
                        bundle.putBoolean("isUnitPractice", true);
                    }
                    hmLinkLineQuizFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, hmLinkLineQuizFragment);
                    transaction1.commit();
                }
                else if(quizType==49){
                    combineWordsQuizFragment = new CombineWordsQuizFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    if (!isChatgpt) {
                        bundle.putBoolean("isUnitPractice", true);
                    }
                    combineWordsQuizFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, combineWordsQuizFragment);
                    transaction1.commit();
                }
                else if (quizType == 149) {
                    hmCombineWordsQuizFragment = new HMCombineWordsQuizFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    if (!isChatgpt) {
                        bundle.putBoolean("isUnitPractice", true);
                    }
                    hmCombineWordsQuizFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, hmCombineWordsQuizFragment);
                    transaction1.commit();
                } else if (quizType == 50) {
                    // Types 50 and 51 use the same fragment class. The quizType in the bundle is
                    // what tells the fragment which one it is.
                    clickSortQuizFragment = new SortQuizFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    if (!isChatgpt) {
                        bundle.putBoolean("isUnitPractice", true);
                    }
                    clickSortQuizFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, clickSortQuizFragment);
                    transaction1.commit();
                }
                else if (quizType == 150) {
                    // Types 150 and 151 share HMSortQuizFragment in the same way, told apart only
                    // by quizType.
                    hmClickSortQuizFragment = new HMSortQuizFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    if (!isChatgpt) {
                        bundle.putBoolean("isUnitPractice", true);
                    }
                    hmClickSortQuizFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, hmClickSortQuizFragment);
                    transaction1.commit();
                }
                else if (quizType == 51) {
                    specialSortQuizFragment = new SortQuizFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    if (!isChatgpt) {
                        bundle.putBoolean("isUnitPractice", true);
                    }
                    specialSortQuizFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, specialSortQuizFragment);
                    transaction1.commit();
                }
                else if (quizType == 151) {
                    hmSpecialSortQuizFragment = new HMSortQuizFragment();
                    bundle.putParcelable("userQuizItem", userQuiz);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", quizType);
                    if (!isChatgpt) {
                        bundle.putBoolean("isUnitPractice", true);
                    }
                    hmSpecialSortQuizFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, hmSpecialSortQuizFragment);
                    transaction1.commit();
                }
            } else {
                // With no single quiz, a chatTurn means a situational-dialog knowledge point.
                if (chatTurn != null) {
                    // The first knowledge point of a dialog (position 0), outside wrong-answer
                    // review, opens the point-voice screen. That fragment object is reused if one
                    // already exists.
                    if (position == 0 && showWrong.equals("false")) {
                        if (situationalDialogPointVoiceFragment == null) {
                            situationalDialogPointVoiceFragment = new SituationalDialogPointVoiceFragment();
                        }
                        bundle.putParcelableArrayList("scenarioLessonLearningItemList", userLearningItemList);
                        bundle.putParcelable("situationalDialogQuiz", chatTurn);
                        SerializableMap myMap = new SerializableMap();
                        // videoSentenceDictionary must be non-null here. The map is wrapped
                        // because Bundle has no put for a typed Map. SentenceDetail values must be
                        // serializable once the bundle is written out.
                        myMap.setMap(videoSentenceDictionary.getTextDictionary());//将map数据添加到封装的myMap中
                        bundle.putSerializable("sentenceDetailMap", myMap);
                        bundle.putString("lid", lid);
                        situationalDialogPointVoiceFragment.setArguments(bundle);
                        manager = getSupportFragmentManager();
                        FragmentTransaction transaction2 = manager.beginTransaction();
                        transaction2.replace(R.id.quiz_fragment_layout, situationalDialogPointVoiceFragment);
                        transaction2.commit();
                        //预先创建对话界面的 Fragment 并设置参数，此处不切换
                        situationalDialogFragment = new SituationalDialogFragment();
                        // The same Bundle object was already handed to the point-voice fragment.
                        // These puts rewrite keys it already holds, and both fragments are given
                        // that one object.
                        bundle.putSerializable("sentenceDetailMap", myMap);
                        bundle.putParcelable("situationalDialogQuiz", chatTurn);
                        bundle.putString("lid", lid);
                        situationalDialogFragment.setArguments(bundle);
                    } else if (position != 0 || showWrong.equals("true")) {
                        situationalDialogFragment = new SituationalDialogFragment();
                        SerializableMap myMap = new SerializableMap();
                        myMap.setMap(videoSentenceDictionary.getTextDictionary());//将map数据添加到封装的myMap中
                        bundle.putSerializable("sentenceDetailMap", myMap);
                        bundle.putParcelable("situationalDialogQuiz", chatTurn);
                        bundle.putString("lid", lid);
                        situationalDialogFragment.setArguments(bundle);
                        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                        transaction1.replace(R.id.quiz_fragment_layout, situationalDialogFragment);
                        transaction1.commit();
                    }


                } else {

                    //进入Fragment
                    if (curObj != null && curObj instanceof ScenarioLessonLearningItem) {
                        // map_data must hold a non-empty list for curObj, or this throws. The
                        // first quiz's type picks the fragment for the whole group.
                        int type = map_data.get((ScenarioLessonLearningItem) curObj).get(0).getQuizType();
                        if (isSelfTestModel) {
                            test_quiz_countdown_time_layout.setVisibility(View.VISIBLE);
                            // Sums every quiz's remaining seconds into one group budget. Quizzes
                            // with "20", "30" and "10" give 60, so 60000 ms. Each value must parse
                            // as an int.
                            int total_left_time = 0;
                            for (UserQuiz q : map_data.get((ScenarioLessonLearningItem) curObj)) {
                                total_left_time += Integer.parseInt(q.getRemainTime());
                            }
                            leftMillisecond = total_left_time * 1000;
                            if (quizLeftTimer != null) {
                                quizLeftTimer.cancel();
                            }
                            test_quiz_countdown_time_tv.setText(total_left_time + "s");
                            // Cleared before the new timer exists, so a finish flag left by the
                            // previous group cannot advance this one.
                            quizLeftTimerFinish = false;
                            // This group timer is built but never started in this method. onTick
                            // keeps the last value in remainingTime so it can be read after a
                            // pause.
                            quizLeftTimer = new CountDownTimer(leftMillisecond, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    test_quiz_countdown_time_tv.setText(millisUntilFinished / 1000 + "s");
                                    remainingTime = millisUntilFinished;
                                }

                                @Override
                                public void onFinish() {
                                    if (!isFinishing()) {
                                        quizLeftTimerFinish = true;
                                        // For these answer types, running out of time advances
                                        // only when a scoring result has already arrived.
                                        // Otherwise quizLeftTimerFinish stays set for the scoring
                                        // side to act on.
                                        if ((type == 14 || type == 15 || type == 114 || type == 115) && situationalQuizScoringResult) {
                                            doForInteractiveSelfTestModelNextQuiz();
                                        }
                                        if ((type == 12 || type == 32 || type == 112 || type == 132) && readQuizScoringResult) {
                                            doForInteractiveSelfTestModelNextQuiz();
                                        }
                                        // For types 7 and 107, time running out always advances,
                                        // with no scoring check.
                                        if (type == 7 || type == 107) {
                                            doForInteractiveSelfTestModelNextQuiz();
                                        }
                                    }
                                }
                            };
                        }

                        // Long listening takes the whole quiz list of the group, not one quiz.
                        if (type == 7) {

                            longListeningFragment = new LongListeningModuleFragment();

                            bundle.putParcelable("userLearningItem", (ScenarioLessonLearningItem) curObj);
                            bundle.putParcelableArrayList("userQuizList", map_data.get((ScenarioLessonLearningItem) curObj));
                            bundle.putString("lid", lid);
                            longListeningFragment.setArguments(bundle);
                            manager = getSupportFragmentManager();
                            FragmentTransaction transaction1 = manager.beginTransaction();
                            transaction1.replace(R.id.quiz_fragment_layout, longListeningFragment);
                            transaction1.commit();
                        } else if (type == 107) {

                            hmLongListeningFragment = new HMLongListeningModuleFragment();

                            bundle.putParcelable("userLearningItem", (ScenarioLessonLearningItem) curObj);
                            bundle.putParcelableArrayList("userQuizList", map_data.get((ScenarioLessonLearningItem) curObj));
                            bundle.putString("lid", lid);
                            hmLongListeningFragment.setArguments(bundle);
                            manager = getSupportFragmentManager();
                            FragmentTransaction transaction1 = manager.beginTransaction();
                            transaction1.replace(R.id.quiz_fragment_layout, hmLongListeningFragment);
                            transaction1.commit();
                        } else if (type == 12 || type == 32) {
                            textReadFragment = new TextReadFragment();
                            bundle.putParcelable("textReadLearningItem", (ScenarioLessonLearningItem) curObj);
                            bundle.putParcelableArrayList("textReadQuizArrayList", map_data.get((ScenarioLessonLearningItem) curObj));
                            bundle.putString("lid", lid);
                            bundle.putInt("quizType", type);
                            textReadFragment.setArguments(bundle);
                            manager = getSupportFragmentManager();
                            FragmentTransaction transaction1 = manager.beginTransaction();
                            transaction1.replace(R.id.quiz_fragment_layout, textReadFragment);
                            transaction1.commit();
                        } else if (type == 112 || type == 132) {
                            hmTextReadFragment = new HMTextReadFragment();
                            bundle.putParcelable("textReadLearningItem", (ScenarioLessonLearningItem) curObj);
                            bundle.putParcelableArrayList("textReadQuizArrayList", map_data.get((ScenarioLessonLearningItem) curObj));
                            bundle.putString("lid", lid);
                            bundle.putInt("quizType", type);
                            hmTextReadFragment.setArguments(bundle);
                            manager = getSupportFragmentManager();
                            FragmentTransaction transaction1 = manager.beginTransaction();
                            transaction1.replace(R.id.quiz_fragment_layout, hmTextReadFragment);
                            transaction1.commit();
                        } else if (type == 14 || type == 15) {
                            situationalAnswerFragment = new SituationalAnswerOrQuestionFragment();
                            bundle.putParcelable("situationalAnswerLearningItem", (ScenarioLessonLearningItem) curObj);
                            bundle.putParcelableArrayList("situationalAnswerQuizzes", map_data.get((ScenarioLessonLearningItem) curObj));
                            bundle.putInt("quizType", type);
                            bundle.putString("lid", lid);
                            // The answer fragment gets the current position so it can start from
                            // that quiz in the group.
                            bundle.putInt("curPosition", position);
                            situationalAnswerFragment.setArguments(bundle);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.quiz_fragment_layout, situationalAnswerFragment);
                            transaction.commit();
                        } else if (type == 114 || type == 115) {
                            hmSituationalAnswerFragment = new HMSituationalAnswerOrQuestionFragment();
                            bundle.putParcelable("situationalAnswerLearningItem", (ScenarioLessonLearningItem) curObj);
                            bundle.putParcelableArrayList("situationalAnswerQuizzes", map_data.get((ScenarioLessonLearningItem) curObj));
                            bundle.putInt("quizType", type);
                            bundle.putString("lid", lid);
                            bundle.putInt("curPosition", position);
                            hmSituationalAnswerFragment.setArguments(bundle);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.quiz_fragment_layout, hmSituationalAnswerFragment);
                            transaction.commit();
                        }

                    }
                }
            }

            // These parent-module checks are separate ifs that run after the quiz branches. When
            // one matches, its replace is committed after any replace above it, so this fragment
            // is the one left in the container.
            if (parentModuleName.equals("单词预习")) {
                wordPreviewFragment = new WordPreviewFragment();
                bundle.putParcelable("userLearningItem", userLearningItem);
                bundle.putString("lid", lid);
                bundle.putInt("position", position);
                bundle.putParcelableArrayList("userLearningItemList", userLearningItemList);
                // userLearningItem and videoSentenceDictionary must be non-null. A text with no
                // dictionary entry puts a null sentenceDetail.
                bundle.putParcelable("sentenceDetail", (Parcelable) videoSentenceDictionary.getTextDictionary().get(userLearningItem.getText()));
                wordPreviewFragment.setArguments(bundle);
                manager = getSupportFragmentManager();
                FragmentTransaction transaction2 = manager.beginTransaction();
                transaction2.replace(R.id.quiz_fragment_layout, wordPreviewFragment);
                transaction2.commit();
            }

            if (parentModuleName.equals("单词列表")) {
                wordPlayingFragment = new WordPlayingFragment();
                bundle.putParcelableArrayList("userLearningItemList", userLearningItemList);
                bundle.putString("lid", lid);
                SerializableMap myMap = new SerializableMap();
                myMap.setMap(videoSentenceDictionary.getTextDictionary());//将map数据添加到封装的myMap中
                bundle.putSerializable("sentenceDetailMap", myMap);
                wordPlayingFragment.setArguments(bundle);
                manager = getSupportFragmentManager();
                FragmentTransaction transaction3 = manager.beginTransaction();
                transaction3.replace(R.id.quiz_fragment_layout, wordPlayingFragment);
                transaction3.commit();
            }
            // Both text modules use the same playing fragment, with the position and full item
            // list for paging.
            if (parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")) {
                textPlayingFragment = new TextPlayingFragment();
                bundle.putString("lid", lid);
                bundle.putParcelable("textPlayingLearningItem", userLearningItem);
                bundle.putInt("position", position);
                bundle.putParcelableArrayList("userLearningItemList", userLearningItemList);
                textPlayingFragment.setArguments(bundle);
                FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                transaction4.replace(R.id.quiz_fragment_layout, textPlayingFragment);
                transaction4.commit();
            }
        } else {
            // Book-read groups come from book_read_map_data, and the list must be non-empty for
            // the first type to be read.
            if (curBookQuizObj != null && curBookQuizObj instanceof ScenarioLessonLearningItem) {
                ArrayList<SpeakQuizBase> list_data_book = book_read_map_data.get((ScenarioLessonLearningItem) curBookQuizObj);
                int type_book = list_data_book.get(0).getQuizType();
                if (type_book == 14 || type_book == 15) {
                    situationalAnswerFragment = new SituationalAnswerOrQuestionFragment();
                    bundle.putParcelable("situationalAnswerLearningItem", (ScenarioLessonLearningItem) curBookQuizObj);
                    bundle.putParcelableArrayList("situationalAnswerQuizzes", list_data_book);
                    bundle.putInt("quizType", type_book);
                    bundle.putString("lid", lid);
                    bundle.putInt("curPosition", position);
                    situationalAnswerFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.quiz_fragment_layout, situationalAnswerFragment);
                    transaction.commit();
                } else if (type_book == 114 || type_book == 115) {
                    hmSituationalAnswerFragment = new HMSituationalAnswerOrQuestionFragment();
                    bundle.putParcelable("situationalAnswerLearningItem", (ScenarioLessonLearningItem) curObj);
                    bundle.putParcelableArrayList("situationalAnswerQuizzes", map_data.get((ScenarioLessonLearningItem) curObj));
                    bundle.putInt("quizType", type_book);
                    bundle.putString("lid", lid);
                    bundle.putInt("curPosition", position);
                    hmSituationalAnswerFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.quiz_fragment_layout, hmSituationalAnswerFragment);
                    transaction.commit();
                } else if (type_book == 12 || type_book == 32) {
                    textReadFragment = new TextReadFragment();
                    bundle.putParcelable("textReadLearningItem", (ScenarioLessonLearningItem) curBookQuizObj);
                    bundle.putParcelableArrayList("textReadQuizArrayList", list_data_book);
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", type_book);
                    textReadFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, textReadFragment);
                    transaction1.commit();
                } else if (type_book == 112 || type_book == 132) {
                    hmTextReadFragment = new HMTextReadFragment();
                    bundle.putParcelable("textReadLearningItem", (ScenarioLessonLearningItem) curObj);
                    bundle.putParcelableArrayList("textReadQuizArrayList", map_data.get((ScenarioLessonLearningItem) curObj));
                    bundle.putString("lid", lid);
                    bundle.putInt("quizType", type_book);
                    hmTextReadFragment.setArguments(bundle);
                    manager = getSupportFragmentManager();
                    FragmentTransaction transaction1 = manager.beginTransaction();
                    transaction1.replace(R.id.quiz_fragment_layout, hmTextReadFragment);
                    transaction1.commit();
                }
            } else {
                // Only type 17 is handled here, and its type is read from bookReadQuiz. Any other
                // type leaves whatever fragment is already in the container.
                if (curBookQuizObj != null && curBookQuizObj instanceof SpeakQuizBase) { //情景对话知识点的题
                    int type_book = bookReadQuiz.getQuizType();
                    if (type_book == 17 && position == 0) {
                        // Unlike the chatTurn path, no sentence map is passed, and a new fragment
                        // is always created.
                        situationalDialogPointVoiceFragment = new SituationalDialogPointVoiceFragment();
                        bundle.putParcelableArrayList("scenarioLessonLearningItemList", userLearningItemList);
                        bundle.putParcelable("situationalDialogQuiz", bookReadQuiz);
                        bundle.putString("lid", lid);
                        situationalDialogPointVoiceFragment.setArguments(bundle);
                        manager = getSupportFragmentManager();
                        FragmentTransaction transaction2 = manager.beginTransaction();
                        transaction2.replace(R.id.quiz_fragment_layout, situationalDialogPointVoiceFragment);
                        transaction2.commit();
                    } else if (type_book == 17 && position != 0) {
                        situationalDialogFragment = new SituationalDialogFragment();
                        bundle.putParcelable("situationalDialogQuiz", bookReadQuiz);
                        bundle.putString("lid", lid);
                        situationalDialogFragment.setArguments(bundle);
                        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                        transaction1.replace(R.id.quiz_fragment_layout, situationalDialogFragment);
                        transaction1.commit();
                    }
                } else {
                    // speakQuizBaseGet must be non-null. An empty list means the item has no
                    // speaking quiz, so the plain text-playing screen is shown instead.
                    if (speakQuizBaseGet.size() == 0) {

                        textPlayingFragment = new TextPlayingFragment();
                        bundle.putString("lid", lid);
                        bundle.putParcelable("textPlayingLearningItem", userLearningItem);
                        textPlayingFragment.setArguments(bundle);
                        FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                        transaction4.replace(R.id.quiz_fragment_layout, textPlayingFragment);
                        transaction4.commit();
                    } else {


                        // Only types 27, 0 and 100 are routed. Any other type commits nothing.
                        int quizType = bookReadQuiz.getQuizType();
                        if (quizType == 27 || quizType == 0) {
                            sentenceReadFragment = new SentenceReadFragment();
                            bundle.putParcelable("bookReadQuizItem", bookReadQuiz);
                            bundle.putString("lid", lid);
                            bundle.putInt("quizType", quizType);
                            // Book-read quizzes set noHasChatgpt to true, while the quiz path
                            // above sets it to false. The sentence-read fragments read this key to
                            // tell the two sources apart.
                            bundle.putBoolean("noHasChatgpt", true);
                            sentenceReadFragment.setArguments(bundle);
                            manager = getSupportFragmentManager();
                            FragmentTransaction transaction1 = manager.beginTransaction();
                            transaction1.replace(R.id.quiz_fragment_layout, sentenceReadFragment);
                            transaction1.commit();
                        } else if(quizType==100){
                            hmSentenceReadFragment = new HMSentenceReadFragment();
                            bundle.putParcelable("bookReadQuizItem", bookReadQuiz);
                            bundle.putString("lid", lid);
                            bundle.putInt("quizType", quizType);
                            bundle.putBoolean("noHasChatgpt", true);
                            hmSentenceReadFragment.setArguments(bundle);
                            manager = getSupportFragmentManager();
                            FragmentTransaction transaction1 = manager.beginTransaction();
                            transaction1.replace(R.id.quiz_fragment_layout, hmSentenceReadFragment);
                            transaction1.commit();
                        }
                    }
                }
            }
        }
    }
}
