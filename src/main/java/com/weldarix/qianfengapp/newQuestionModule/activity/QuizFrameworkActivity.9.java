package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.example.base.activity.ActivityUtil;
import com.example.base.annotationPackage.IdReflect;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.newQuestionModule.fragment.CombineWordsQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.LinkLineQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.SortQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.SentenceReadFragment;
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
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordModuleFragment;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizFrameworkActivity extends BaseActivity implements IBaseView {

    public static String TAG = "quizFrameworkActivity";

    @IdReflect("quiz_fragment_layout")
    FrameLayout quiz_fragment_layout;
    @IdReflect("quiz_drawerLayout")
    DrawerLayout quiz_drawerLayout;
    /**
     * 作业的唯一id
     */
    String homeworkId;

    /**
     * 当前题目的位置
     */
    int position;
    /**
     * classId
     */
    String classId;
    /**
     * 用户id
     */
    String studentId;

    /**
     * 作业是否完成
     */
    String isSubmit;

    String isStudyAdvice;

    /**
     * true为截止模式，false为正常作答模式。
     */
    String isDue;

    /**
     * 如果由老师端进入，isTeacherPreview 为true
     */
    String isTeacherPreview;

    /**
     * 课时名字
     */
    String unitName;
    String unitNativeName;
    /**
     * position indexes this list. Its last index is where the submit button submits directly.
     */
    private List<Object> studyAdviceObjList;


    StudyAdvicePresenter studyAdvicePresenter;

    UserQuiz userQuiz;

    /**
     * Each field holds the most recently created fragment of its kind, and a new instance is made
     * on every call.
     */
    Fragment textReadFragment,wordFragment, sentenceReadFragment, combineWordsQuizFragment, situationalAnswerFragment, listeningFragment,hmListeningFragment,
                longListeningFragment,hmWordFragment,hmTextReadFragment,hmSentenceReadFragment,hmCombineWordsQuizFragment,hmLinkLineQuizFragment,hmClickSortQuizFragment,hmSpecialSortQuizFragment,hmLongListeningFragment,hmSituationalAnswerFragment;
    public Fragment situationalDialogFragment;
    FragmentManager manager;
    Fragment linkLineQuizFragment,clickSortQuizFragment,specialSortQuizFragment;

    String lid;

    private CountDownTimer quizLeftTimer;
    /**
     * Static, so this value is shared by every instance of this activity and outlives any one of
     * them.
     */
    private static long leftMillisecond;

    @IdReflect("test_quiz_countdown_time_layout")
    LinearLayout test_quiz_countdown_time_layout;

    @IdReflect("test_quiz_countdown_time_tv")
    TextView test_quiz_countdown_time_tv;

    /**
     * When true, the action bar has no submit button and the countdown layout is shown.
     */
    boolean isTeacherTestModel ;
    private boolean isRedoHomeworkType0 = false;
    private boolean isShowSelectQuiz = false;

    /**
     * Shows quizObj by setting the action bar from the mode flags, filling a shared argument
     * bundle and swapping in the fragment that matches the item's class and quiz type.
     * learningQuizMap is used only for grouped items and videoDictionaryHashMap only for dialog
     * turns; both may be null.
     */
    private void setHomeworkFragmentArguments(Object quizObj,
            HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> learningQuizMap,
            HashMap<ChatTurn, VideoSentenceDictionary> videoDictionaryHashMap) {

        // isStudyAdvice and isDue must be non-null, because equals is called on them directly. For
        // isDue, any value other than "true" or "false" sets no action bar. Only isTeacherPreview
        // is null-checked, below.
        if (isStudyAdvice.equals("true")) {
            if (isDue.equals("false")) {
                // In teacher test mode the action bar gets no submit button.
                if (this.isTeacherTestModel) {
                    ActivityUtil.setCustomActionBarLeftAndRight(this, unitName, false, null);
                } else {
                    ActivityUtil.setCustomActionBarLeftAndRightContentAndSubTitle(this, unitName, unitNativeName,
                            "提交", true, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The homework is submitted directly only on the last item.
                                    // Before that, a confirmation dialog warns that unanswered
                                    // quizzes are submitted too. A position past the last index
                                    // does nothing.
                                    if (position == studyAdviceObjList.size() - 1) {
                                        // JSONObject.put only throws for a null name or a
                                        // non-finite number, so with these string values the catch
                                        // is not expected to run. Any fields put before an
                                        // exception are still handed to the presenter.
                                        JSONObject submitObject = new JSONObject();

                                        try {
                                            submitObject.put("request_type", "SUBMIT_HOMEWORK");
                                            submitObject.put("studentId", studentId);
                                            submitObject.put("cid", classId);
                                            submitObject.put("homeworkId", homeworkId);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // A new presenter is made for each submit. It is attached
                                        // to this activity before transferData, so the view is set
                                        // when the request starts.
                                        studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(), submitObject);
                                        studyAdvicePresenter.attachView(QuizFrameworkActivity.this);

                                        studyAdvicePresenter.transferData();
                                    } else if (position < studyAdviceObjList.size() - 1) {
                                        new MessageDialog.Builder(QuizFrameworkActivity.this)
                                                // 标题可以不用填写
                                                .setTitle("提示")
                                                // 确定按钮颜色
                                                .setConfirmColor(Color.parseColor("#EB5446"))
                                                .setMessage("此操作会一并提交所有练习结果，包括未练习的题目哦！")
                                                .setConfirm("确认提交")
                                                // 设置取消按钮文本
                                                .setCancel("取消")
                                                // 点击对话框外部不关闭对话框
                                                .setCanceledOnTouchOutside(false)
                                                .setCancelable(true)
                                                .setListener(new MessageDialog.OnListener() {
                                                    @Override
                                                    public void onConfirm(BaseDialog dialog) {
                                                        // Moves position to the last index before
                                                        // homeworkNextQuizButton runs. That call then sees
                                                        // the same position at which the button submits
                                                        // directly.
                                                        position = studyAdviceObjList.size() - 1;
                                                        homeworkNextQuizButton();
                                                    }
                                                })
                                                .create().show();
                                    }
                                }
                            });
                }
            } else if (isDue.equals("true")) {
                String rightString = "";
                // The right-hand text is empty unless selecting quizzes is enabled, and the same
                // flag is passed alongside it.
                if (isShowSelectQuiz) {
                    rightString = "选择";
                }
                ActivityUtil.setCustomActionBarLeftAndRightContent(this, unitName, rightString,
                        isShowSelectQuiz, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                quiz_drawerLayout.openDrawer(Gravity.END);
                            }
                        });
            }
        } else {
            // isTeacherPreview may be null. Only "true" sets the preview title; otherwise the
            // action bar is left unchanged.
            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                ActivityUtil.setCustomActionBar(this, "教师预览");
            }
        }

        // Runs before every quiz is loaded, including the paths that return early or match no
        // type.
        setNextBtnUnclickable();
        Bundle bundle = new Bundle();
        // These flags go into every fragment's arguments. Each branch below adds its own quiz item
        // and type.
        bundle.putString("isStudyAdvice", isStudyAdvice);
        bundle.putString("isSubmit", isSubmit);
        bundle.putString("isDue", isDue);
        bundle.putString("isTeacherPreview",isTeacherPreview);
        bundle.putString("homeworkId", homeworkId);
        bundle.putBoolean("isTeacherTestModel", isTeacherTestModel);

        // Reset on every call. It is set true only for the sentence-read types 0, 27 and 100,
        // whether the item is a UserQuiz or a SpeakQuizBase.
        isRedoHomeworkType0 = false;

        if (quizObj instanceof UserQuiz) {
            UserQuiz userQuizItem = (UserQuiz) quizObj;
            int quizType = userQuizItem.getQuizType();

            if (this.isTeacherTestModel) {
                test_quiz_countdown_time_layout.setVisibility(View.VISIBLE);
                // The remaining time comes from the userQuiz field in whole seconds and is scaled
                // to milliseconds, e.g. "90" gives 90000. The product is computed in int before
                // widening to long, so values above 2147483 seconds wrap around. A null or
                // non-numeric string makes parseInt throw.
                leftMillisecond = Integer.parseInt(userQuiz.getRemainTime()) * 1000;
                // The previous timer is cancelled before it is replaced so that only one countdown
                // is alive. An earlier timer could otherwise still reach onFinish and advance the
                // homework a second time.
                if (quizLeftTimer != null) {
                    quizLeftTimer.cancel();
                }
                quizLeftTimer = new CountDownTimer(leftMillisecond, 1000) {
                    @Override
                    public void onTick(long millis) {
                        // Integer division shows whole seconds, e.g. 4500 ms left displays "4s".
                        test_quiz_countdown_time_tv.setText(millis / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish can fire after the user has left, and this check stops it from
                        // advancing a quiz in an activity that is closing.
                        if (!isFinishing()) {
                            doForTeacherAssignedTestModelNextHomeworkQuiz();
                        }
                    }
                };

                // 这些题型只显示剩余时间，不启动倒计时
                if (quizType == 1 || quizType == 3 || quizType == 4 || quizType == 10 || quizType == 0 || quizType == 48 || quizType == 50) {
                    test_quiz_countdown_time_tv.setText(userQuiz.getRemainTime()+"s");
                }else{
                    // The timer is built for every quiz type but started only here. For the types
                    // listed above it never runs, so onFinish never advances those quizzes
                    // automatically.
                    quizLeftTimer.start();
                }
            }


            // Each branch builds a new fragment, keeps it in its field and replaces whatever is in
            // quiz_fragment_layout. Plain and HM types pair by adding 100, e.g. 48 and 148, 49 and
            // 149. In this group only type 1 has an HM counterpart, 101.
            if (quizType == 1 || quizType == 5 || quizType == 9 || quizType == 30 || quizType == 34) {//单词选词

                wordFragment = new WordModuleFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType", quizType);
                wordFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, wordFragment);
                transaction.commit();
            } else if (quizType == 101) {//单词选词

                hmWordFragment = new HMWordModuleFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType", quizType);
                hmWordFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmWordFragment);
                transaction.commit();
            } else if (quizType == 3 || quizType == 4 || quizType == 10 || quizType == 11) {//大题听说

                listeningFragment = new ListeningModuleFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                listeningFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, listeningFragment);
                transaction.commit();
            }else if (quizType == 103 || quizType == 104) {

                hmListeningFragment = new HMListeningModuleFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                hmListeningFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmListeningFragment);
                transaction.commit();

            } else if (quizType == 0 || quizType == 27) {

                sentenceReadFragment = new SentenceReadFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType", quizType);
                isRedoHomeworkType0 = true;
                sentenceReadFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, sentenceReadFragment);
                transaction.commit();
            } else if (quizType == 100) {
                hmSentenceReadFragment = new HMSentenceReadFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType", quizType);
                isRedoHomeworkType0 = true;
                hmSentenceReadFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmSentenceReadFragment);
                transaction.commit();
            } else if (quizType == 48) {
                linkLineQuizFragment = new LinkLineQuizFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                // Link-line, combine-words and sort quizzes are told they are not part of a unit
                // practice.
                bundle.putBoolean("isUnitPractice", false);
                linkLineQuizFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, linkLineQuizFragment);
                transaction.commit();
            }else if (quizType == 148) {
                hmLinkLineQuizFragment = new HMLinkLineQuizFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                bundle.putBoolean("isUnitPractice", false);
                hmLinkLineQuizFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmLinkLineQuizFragment);
                transaction.commit();
            }else if (quizType == 49) {
                combineWordsQuizFragment = new CombineWordsQuizFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                bundle.putBoolean("isUnitPractice", false);
                combineWordsQuizFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, combineWordsQuizFragment);
                transaction.commit();
            }else if (quizType == 149) {
                hmCombineWordsQuizFragment = new HMCombineWordsQuizFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                bundle.putBoolean("isUnitPractice", false);
                hmCombineWordsQuizFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmCombineWordsQuizFragment);
                transaction.commit();
            }else if (quizType == 50) {
                // Types 50 and 51 share SortQuizFragment. The quizType argument is what tells them
                // apart, and each is kept in its own field.
                clickSortQuizFragment = new SortQuizFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                bundle.putBoolean("isUnitPractice", false);
                clickSortQuizFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, clickSortQuizFragment);
                transaction.commit();
            }else if (quizType == 150) {
                hmClickSortQuizFragment = new HMSortQuizFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                bundle.putBoolean("isUnitPractice", false);
                hmClickSortQuizFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmClickSortQuizFragment);
                transaction.commit();
            }else if (quizType == 51) {
                specialSortQuizFragment = new SortQuizFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                bundle.putBoolean("isUnitPractice", false);
                specialSortQuizFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, specialSortQuizFragment);
                transaction.commit();
            }else if (quizType == 151) {
                hmSpecialSortQuizFragment = new HMSortQuizFragment();
                bundle.putParcelable("userQuizItem", userQuizItem);
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                bundle.putBoolean("isUnitPractice", false);
                hmSpecialSortQuizFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmSpecialSortQuizFragment);
                transaction.commit();
            }else {
                // No transaction runs on this path. The previous quiz's fragment stays in
                // quiz_fragment_layout, and the next button stays disabled from
                // setNextBtnUnclickable above.
                reportUnhandledHomeworkQuiz("UserQuiz", userQuizItem, quizType);
            }
        } else if (quizObj instanceof SpeakQuizBase) {
            SpeakQuizBase speakQuizBase = (SpeakQuizBase) quizObj;
            int quizType = speakQuizBase.getQuizType();
            if (quizType == 0 || quizType == 27) {
                sentenceReadFragment = new SentenceReadFragment();
                // Book-read items use the key "bookReadQuizItem" instead of "userQuizItem", so the
                // fragment has to read the key that matches the item's class.
                bundle.putParcelable("bookReadQuizItem", speakQuizBase);
                bundle.putString("lid", lid);
                bundle.putInt("quizType", quizType);
                sentenceReadFragment.setArguments(bundle);
                isRedoHomeworkType0 = true;

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, sentenceReadFragment);
                transaction.commit();
            } else if (quizType==100) {
                hmSentenceReadFragment = new HMSentenceReadFragment();
                bundle.putParcelable("bookReadQuizItem", speakQuizBase);
                bundle.putString("lid", lid);
                bundle.putInt("quizType", quizType);
                hmSentenceReadFragment.setArguments(bundle);
                isRedoHomeworkType0 = true;

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmSentenceReadFragment);
                transaction.commit();
            } else {
                reportUnhandledHomeworkQuiz("SpeakQuizBase", speakQuizBase, quizType);
            }
        } else if (quizObj instanceof ChatTurn) {
            ChatTurn situationalDialogQuiz = (ChatTurn) quizObj;
            // If the map is null or has no entry for this turn, the method returns before any
            // fragment is created. The next button has already been disabled by then.
            VideoSentenceDictionary spve = videoDictionaryHashMap != null ? videoDictionaryHashMap.get(situationalDialogQuiz) : null;
            if (spve == null || spve.getTextDictionary() == null) {
                LoggerHelper.e(TAG, "ChatTurn homework: missing VideoSentenceDictionary homeworkId=" + homeworkId);
                if (!isFinishing()) {
                    Toast.makeText(this, "情景对话数据加载不完整，请稍后重试", Toast.LENGTH_LONG).show();
                }
                return;
            }
            situationalDialogFragment = new SituationalDialogFragment();
            // Bundle.putSerializable needs a Serializable type and the Map interface is not one,
            // so the text dictionary travels inside this wrapper.
            SerializableMap sentenceDetailMap = new SerializableMap();
            sentenceDetailMap.setMap(spve.getTextDictionary());
            bundle.putSerializable("sentenceDetailMap", sentenceDetailMap);
            bundle.putParcelable("situationalDialogQuiz", situationalDialogQuiz);
            bundle.putString("lid", lid);
            situationalDialogFragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.quiz_fragment_layout, situationalDialogFragment);
            transaction.commit();
        } else if (quizObj instanceof ScenarioLessonLearningItem) {
            // The group is looked up with the learning item as the HashMap key. A null map, a
            // missing entry or an empty list ends the method with a toast before any fragment is
            // replaced.
            ArrayList<UserQuiz> arrayQuiz = learningQuizMap != null ? learningQuizMap.get((ScenarioLessonLearningItem) quizObj) : null;
            if (arrayQuiz == null || arrayQuiz.isEmpty()) {
                LoggerHelper.e(TAG, "ScenarioLessonLearningItem: empty quiz list homeworkId=" + homeworkId);
                if (!isFinishing()) {
                    Toast.makeText(this, "大题数据不完整，请稍后重试", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // The fragment for the whole group is chosen from the type of its first quiz only.
            int quizType = arrayQuiz.get(0).getQuizType();
            // Unlike the UserQuiz branch, this branch only shows the countdown layout. It neither
            // creates nor starts a timer.
            if (isTeacherTestModel) {
                test_quiz_countdown_time_layout.setVisibility(View.VISIBLE);
            }
            if (quizType == 7) {

                longListeningFragment = new LongListeningModuleFragment();

                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) quizObj;
                bundle.putParcelable("userLearningItem", learningItem);
                // Not null here, because the lookup at the top of this branch already returned on
                // a null or empty list.
                bundle.putParcelableArrayList("userQuizList", learningQuizMap.get(learningItem));
                bundle.putString("lid", lid);

                longListeningFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, longListeningFragment);
                transaction.commit();
            }else if (quizType == 107) {

                hmLongListeningFragment = new HMLongListeningModuleFragment();

                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) quizObj;
                bundle.putParcelable("userLearningItem", learningItem);
                bundle.putParcelableArrayList("userQuizList", learningQuizMap.get(learningItem));
                bundle.putString("lid", lid);
                hmLongListeningFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmLongListeningFragment);
                transaction.commit();
            }else if (quizType == 12 || quizType == 32) {//知识点讲解/短文朗读

                textReadFragment = new TextReadFragment();
                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) quizObj;
                bundle.putParcelable("textReadLearningItem", learningItem);

                bundle.putParcelableArrayList("textReadQuizArrayList", learningQuizMap.get(learningItem));
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                textReadFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, textReadFragment);
                transaction.commit();
            }else if (quizType == 112 || quizType == 132) {//知识点讲解/短文朗读

                hmTextReadFragment = new HMTextReadFragment();
                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) quizObj;
                bundle.putParcelable("textReadLearningItem", learningItem);

                bundle.putParcelableArrayList("textReadQuizArrayList", learningQuizMap.get(learningItem));
                bundle.putString("lid", lid);
                bundle.putInt("quizType",quizType);
                hmTextReadFragment.setArguments(bundle);

                manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmTextReadFragment);
                transaction.commit();
            }
            else if (quizType == 14 || quizType == 15) {//情景问答

                situationalAnswerFragment = new SituationalAnswerOrQuestionFragment();
                ScenarioLessonLearningItem situationalAnswerLearningItem = (ScenarioLessonLearningItem) quizObj;
                bundle.putParcelable("situationalAnswerLearningItem", situationalAnswerLearningItem);

                bundle.putParcelableArrayList("situationalAnswerQuizzes", learningQuizMap.get(situationalAnswerLearningItem));
                bundle.putInt("quizType", quizType);
                bundle.putString("lid", lid);
                // Only the situational answer fragments receive the current position.
                bundle.putInt("curPosition",position);
                situationalAnswerFragment.setArguments(bundle);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, situationalAnswerFragment);
                transaction.commit();
            }else if (quizType == 114 || quizType == 115) {//hm

                hmSituationalAnswerFragment = new HMSituationalAnswerOrQuestionFragment();
                ScenarioLessonLearningItem situationalAnswerLearningItem = (ScenarioLessonLearningItem) quizObj;
                bundle.putParcelable("situationalAnswerLearningItem", situationalAnswerLearningItem);

                bundle.putParcelableArrayList("situationalAnswerQuizzes", learningQuizMap.get(situationalAnswerLearningItem));
                bundle.putInt("quizType", quizType);
                bundle.putString("lid", lid);
                bundle.putInt("curPosition",position);
                hmSituationalAnswerFragment.setArguments(bundle);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, hmSituationalAnswerFragment);
                transaction.commit();
            } else {
                reportUnhandledHomeworkQuiz("ScenarioLessonLearningItem", quizObj, quizType);
            }
        } else {
            // Reached for any other class and for a null quizObj. Nothing replaces the fragment
            // currently shown.
            LoggerHelper.e(TAG, "Unknown homework quizObj: "
                    + (quizObj != null ? quizObj.getClass().getName() : "null")
                    + " homeworkId=" + homeworkId);
            if (!isFinishing()) {
                Toast.makeText(this, "题目类型无法识别，请升级 App 或联系老师", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Wraps a map so it can be stored with Bundle.putSerializable. Serialization succeeds only if
     * the stored map and its SentenceDetail values are serializable too.
     */
    public static class SerializableMap implements Serializable {
        private Map<String, SentenceDetail> map;

        public Map<String, SentenceDetail> getMap() {
            return map;
        }

        public void setMap(Map<String, SentenceDetail> map) {
            this.map = map;
        }
    }

}
