package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.Lesson;
import DradaTix.Service.Client.PracticeScenarioLesson;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.DrawerRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.model.InteractiveDataModel;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.activity.homework.HomeworkUnitQuiz;
import com.weldarix.qianfengteacher.callback.base.Callback;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that loads the quiz data for the current learning mode and hosts the quiz fragments.
 */
public class QuizFrameworkActivity extends BaseActivity implements IBaseView {

    public static String TAG = "quizFrameworkActivity";

    ArrayList<Object> bookReadObjectArrayList;
    SpeakQuizBase bookReadQuiz;
    @IdReflect(value = "drawer_title_text_view")
    TextView drawer_title_text_view;
    FragmentManager manager;
    private String mAnswerTimeUTC;
    int position;
    private CountDownTimer quizLeftTimer;
    @IdReflect(value = "quiz_drawerLayout")
    DrawerLayout quiz_drawerLayout;
    UserQuiz userQuiz;
    String notSubmitHint = "\u9700\u8fde\u7eed\u4f5c\u7b54\u81f3\u63d0\u4ea4\u5b8c\u6210\uff0c\u4e2d\u9014\u9000\u51fa\uff0c\u5df2\u4f5c\u7b54\u8bb0\u5f55\u4e0d\u4f1a\u4fdd\u5b58\u3002";
    String hasSubmitHint = "\u60a8\u5df2\u63d0\u4ea4\u8fc7\u672c\u6761\u5b66\u4e60\u8bc4\u4ef7\uff0c\u8bc4\u4ef7\u7ed3\u679c\u5c06\u5728\u622a\u6b62\u65e5\u671f\u540e\u51fa\u73b0\u3002<br>\u70b9\u51fb\u7ee7\u7eed\u505a\u9898\u5c06\u4f1a\u8986\u76d6\u4e4b\u524d\u7684\u63d0\u4ea4\u8bb0\u5f55\u3002\u5b66\u4e60\u8bc4\u4ef7\u9700\u8fde\u7eed\u4f5c\u7b54\u81f3\u63d0\u4ea4\u5b8c\u6210\uff0c\u4f5c\u7b54\u4e2d\u9014\u9000\u51fa\uff0c\u5df2\u4f5c\u7b54\u8bb0\u5f55\u4e0d\u4f1a\u4fdd\u5b58\u3002";
    boolean once = true;
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data = new HashMap<>();
    private HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> book_read_map_data = new HashMap<>();
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> study_advice_map_data = new HashMap<>();
    private HashMap<ChatTurn, VideoSentenceDictionary> study_advice_video_sentence_map_data = new HashMap<>();
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> teacher_preview_map_data = new HashMap<>();
    private HashMap<ChatTurn, VideoSentenceDictionary> teacher_preview_video_sentence_map_data = new HashMap<>();
    private int curScore = 0;
    private int newScore = 0;
    private int quizNumber = 0;
    private boolean quizLeftTimerFinish = false;
    private boolean isRedoHomeworkType0 = false;
    private boolean situationalQuizScoringResult = false;
    private boolean readQuizScoringResult = false;
    private boolean isShowSelectQuiz = false;

    /**累加得分并计数已答题目*/
    public void setCurScore(int score) {
        // Each call adds to the running total and counts one more answered quiz. For example,
        // calls with 5 and then 3 leave curScore at 8 and quizNumber at 2.
        curScore += score;
        quizNumber++;
    }

    public void setNewScore(int newScore) {
        // Unlike setCurScore, this replaces the value instead of adding to it.
        this.newScore = newScore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The current homework id is kept before setIntent and the ARouter inject, because the
        // inject overwrites homeworkId with the value from the new intent.
        String _studyAdviceId = homeworkId;
        this.setIntent(intent);
        ARouter.getInstance().inject(this);
        // The inject can set parentModuleName back to null from the new intent, so it is
        // normalised again, as in initData.
        if(parentModuleName == null) {
            parentModuleName = "";
        }
        if("true".equals(isStudyAdvice)
                && !TextUtils.isEmpty(homeworkId)
                && !TextUtils.isEmpty(_studyAdviceId)
                && !homeworkId.equals(_studyAdviceId)) {

            // A study advice intent for a different homework gets a fresh instance instead of
            // reusing this one's lists and maps. The early return keeps the reload code below from
            // running for it.
            finish();
            startActivity(intent);
            return;
        }
        if("false".equals(isStudyAdvice) && "false".equals(isBookRead)) {
            if(!isInteractiveWrongBook) {
                // A null isTeacherPreview counts as not previewing, the same as any value other
                // than "true".
                if(isTeacherPreview == null || !"true".equals(isTeacherPreview)) {
                    // Pending requests of the previous lesson are dropped before the lists are
                    // emptied and a new presenter is built for the new lid.
                    getDisposables().clear();
                    map_data.clear();
                    userQuizList.clear();
                    userLearningItemList.clear();
                    objectArrayList.clear();
                    hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"1", lid});
                    hearingTrainPresenter.attachView(QuizFrameworkActivity.this);
                    hearingTrainPresenter.transferData();
                    getLoadingDialog().show();
                }
            }

        }
    }

    @IdReflect(value = "quiz_fragment_layout")
    FrameLayout quiz_fragment_layout;

    @IdReflect(value = "knowledge_point_text_view")
    TextView knowledge_point_text_view;
    @IdReflect(value = "quiz_framework_progress_bar")
    ProgressBar quiz_framework_progress_bar;
    @IdReflect(value = "quiz_framework_progress_layout")
    LinearLayout quiz_framework_progress_layout;
    @IdReflect(value = "quiz_framework_next_layout")
    RelativeLayout quiz_framework_next_layout;
    @IdReflect(value = "pre_quiz_btn")
    Button pre_quiz_btn;
    @IdReflect(value = "next_quiz_btn")
    Button next_quiz_btn;
    @IdReflect(value = "test_duration_layout")
    LinearLayout test_duration_layout;
    @IdReflect(value = "test_quiz_countdown_time_layout")
    LinearLayout test_quiz_countdown_time_layout;
    @IdReflect(value = "quiz_framework_redo_btn")
    Button redo_btn;

    @IdReflect(value = "quiz_learning_start")
    TextView quiz_learning_start;
    @IdReflect(value = "quiz_learning_end")
    TextView quiz_learning_end;
    @IdReflect(value = "test_quiz_countdown_time_tv")
    TextView test_quiz_countdown_time_tv;
    @IdReflect(value = "test_duration_tv")
    TextView test_duration_tv;

    private long remainingTime;
    /**
     * This field is static, so its value is shared by every instance of this activity and outlives
     * each one.
     */
    private static long leftMillisecond = 0L;
    ChatTurn chatTurn;

    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @IdReflect(value = "quiz_framework_draw_menu")
    RelativeLayout quiz_framework_draw_menu;
    @IdReflect(value = "quiz_framework_slide_recycler_view")
    RecyclerView quiz_framework_slide_recycler_view;
    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;
    @IdReflect(value = "quiz_framework_ok_button")
    Button quiz_framework_ok_button;
    @IdReflect(value = "quiz_framework_cancel_button")
    Button quiz_framework_cancel_button;

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    Bundle chatgptBundle;
    Bundle bundle;

    /**课程的id*/
    String lid;
    String parentModuleName;
    String unitName;
    String unitNativeName;
    String classId;
    String studentId;
    String isStudyAdvice;
    /**是否截止了*/
    String isDue;
    String homeworkId;
    Object curObj;
    /**是否显示错误的*/
    String showWrong;
    /**是否提交*/
    String isSubmit;
    String  isTeacherPreview;
    String teacherPreviewId;
    ArrayList<String>  teacherPreviewLidList;
    ArrayList<HomeworkUnitQuiz>  teacherPreviewArrayList;
    VideoSentenceDictionary videoSentenceDictionary;
    String isBookRead;
    Object curBookQuizObj;

    Fragment wordPreviewFragment;
    Fragment hmWordFragment;
    Fragment wordPlayingFragment;
    Fragment textPlayingFragment;
    Fragment sentenceReadFragment;
    Fragment hmSentenceReadFragment;
    Fragment wordFragment;
    Fragment situationalAnswerFragment;
    Fragment situationalDialogPointVoiceFragment;
    Fragment hmLongListeningFragment;
    Fragment combineWordsQuizFragment;
    Fragment hmCombineWordsQuizFragment;
    Fragment listeningFragment;
    /**长听说*/
    Fragment longListeningFragment;
    Fragment textReadFragment;
    Fragment hmTextReadFragment;
    Fragment clickSortQuizFragment;
    Fragment specialSortQuizFragment;
    Fragment linkLineQuizFragment;
    Fragment hmClickSortQuizFragment;
    Fragment hmSpecialSortQuizFragment;
    Fragment hmLinkLineQuizFragment;
    Fragment hmSituationalAnswerFragment;
    Fragment hmListeningFragment;
    List<SpeakQuizBase> bookReadQuizList;
    ArrayList<Object> objectArrayList;
    List<UserQuiz> userQuizList;
    ArrayList<ScenarioLessonLearningItem> userLearningItemList;
    ScenarioLessonLearningItem userLearningItem;
    private Object studyAdviceObj;
    private List<Object> studyAdviceObjList;
    private ArrayList<String>  studyAdviceQuizIdList;
    private List< HomeworkUnitQuiz>  studyAdviceFilter;
    private List<PracticeScenarioLesson>  studyAdvicePracticeLesson;
    /**视频字典*/
    private List<VideoSentenceDictionary> studyAdviceSentenceDict;
    private List<Lesson> studyAdviceSpeakingLesson;
    Object teacherPreviewObj;
    List<SpeakQuizBase> speakQuizBaseGet;
    ArrayList<PracticeScenarioLesson>  teacherPreviewPracticeLesson;
    ArrayList<VideoSentenceDictionary> teacherPreviewVideoDict;
    ArrayList<Lesson> teacherPreviewSpeakingLesson;
    ArrayList<Object> teacherPreviewObjList;
    ArrayList<String>  teacherPreviewQuizIdList;
    public Fragment situationalDialogFragment;
    boolean isInteractiveWrongBook;
    boolean isTeacherTestModel;
    boolean isSelfTestModel;
    boolean isSelfExerciseModel;
    boolean isTeacherExerciseModel;
    boolean isChatgpt;
    String chatgptPosition;

    HearingTrainPresenter hearingTrainPresenter;
    StudyAdvicePresenter studyAdvicePresenter;
    BookReadPresenter bookReadPresenter;

    @Override
    public void initData() {
        // Fills the routed fields, such as lid, the mode flags and the ids, before anything below
        // reads them.
        ARouter.getInstance().inject(this);
        if(parentModuleName == null) {
            parentModuleName = "";
        }

        //设置班级id和学生id
        classId = BaseFrameworkApplication.applicationClassId;
        studentId = BaseFrameworkApplication.applicationStudentId;

        //初始化
        studyAdviceObjList = new ArrayList<>();
        studyAdviceQuizIdList = new ArrayList<>();
        studyAdviceFilter = new ArrayList<>();
        studyAdvicePracticeLesson = new ArrayList<>();
        studyAdviceSentenceDict = new ArrayList<>();
        studyAdviceSpeakingLesson = new ArrayList<>();
        teacherPreviewLidList= new ArrayList<>();
        teacherPreviewSpeakingLesson = new ArrayList<>();
        teacherPreviewPracticeLesson = new ArrayList<>();
        teacherPreviewObjList = new ArrayList<>();
        teacherPreviewQuizIdList = new ArrayList<>();
        teacherPreviewVideoDict = new ArrayList<>();
        bookReadQuizList = new ArrayList<>();
        speakQuizBaseGet = new ArrayList<>();
        userQuizList = new ArrayList<>();
        userLearningItemList = new ArrayList<>();
        objectArrayList = new ArrayList<>();
        bookReadObjectArrayList = new ArrayList<>();
        teacherPreviewArrayList = new ArrayList<>();

        //学生进入时的UTC时间
        if(isSelfTestModel || isSelfExerciseModel) {
            // The start time is only recorded for self test and self exercise. In other modes
            // mAnswerTimeUTC stays null.
            mAnswerTimeUTC = TimeUtils.localToUTC(new Date());
            LoggerHelper.e(TAG, "mAnswerTimeUTC------"+mAnswerTimeUTC);
        }

        //教师的预览
        if (null != isTeacherPreview  && isTeacherPreview.equals("true")) {
            if (null != bundle) {
                // Replaces the empty list created above with the filter list passed in the bundle
                // under "teacherPreviewFilterList".
                teacherPreviewArrayList = (ArrayList<HomeworkUnitQuiz>) (bundle.getParcelableArrayList("teacherPreviewFilterList"));
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put("request_type", "GET_HOMEWORK_STUDENT");
                    // Preview asks for the homework by teacherPreviewId alone, with studentId and
                    // cid left empty.
                    object.put("studentId", "");
                    object.put("cid", "");
                    object.put("homeworkId", teacherPreviewId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(), object);
                studyAdvicePresenter.attachView(QuizFrameworkActivity.this);
                studyAdvicePresenter.transferData();


                // teacherPreviewObjList was created empty earlier in this method. The adapter gets
                // whatever count it holds at this moment.
                drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this, teacherPreviewObjList.size());
                // The drawer shows the quiz numbers five per row.
                quiz_framework_slide_recycler_view.setLayoutManager(new GridLayoutManager(QuizFrameworkActivity.this, 5));
                quiz_framework_slide_recycler_view.setAdapter(drawerRecyclerViewAdapter);
                drawerRecyclerViewAdapter.setOnItemClickListener(new DrawerRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }
                });

            }
        }

        //获取问题的网络数据
        if (isStudyAdvice.equals("true") && isDue.equals("false")) {
            // Study advice that is not yet due only shows the dialog here; no data request is made
            // in this branch.
            createDialog().show();
        } else if (isStudyAdvice.equals("true") && isDue.equals("true")) {
            // Due study advice loads the homework for the signed-in student and class taken from
            // the application.
            JSONObject object = new JSONObject();
            try {
                object.put("request_type", "GET_HOMEWORK_STUDENT");
                object.put("studentId", studentId);
                object.put("cid", classId);
                object.put("homeworkId", homeworkId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(), object);
            studyAdvicePresenter.attachView(QuizFrameworkActivity.this);
            studyAdvicePresenter.transferData();


            drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this, studyAdviceObjList.size());
            quiz_framework_slide_recycler_view.setLayoutManager(new GridLayoutManager(QuizFrameworkActivity.this, 5));
            quiz_framework_slide_recycler_view.setAdapter(drawerRecyclerViewAdapter);
            drawerRecyclerViewAdapter.setOnItemClickListener(new DrawerRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        }

        // isStudyAdvice, isDue and isBookRead are called with equals directly, so the route must
        // always supply them. Exactly one of the branches below runs per mode.
        if (isStudyAdvice.equals("false")) {
            if (isBookRead.equals("false")) {
                if(isInteractiveWrongBook) {
                    // The wrong book mode loads the unit summary through InteractiveDataModel
                    // instead of a presenter. A failure leaves the lists empty.
                    InteractiveDataModel.getInstance().getUnitSummaryDateForInteractive(lid, new Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            // The callback delivers a plain Object, which this mode expects to be
                            // a ScenarioLessonUnitInfo.
                            dealInteractiveWrongBookData((ScenarioLessonUnitInfo) o);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {

                        }
                    });
                } else {
                    hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"1", lid});
                    hearingTrainPresenter.attachView(QuizFrameworkActivity.this);
                    hearingTrainPresenter.transferData();
                }
                if(isSelfTestModel) {
                    // In self test mode the drawer grid is hidden. The adapter is still created
                    // but is never attached to the recycler view.
                    quiz_framework_slide_recycler_view.setVisibility(View.GONE);
                    drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this, userQuizList.size());
                } else {
                    quiz_framework_slide_recycler_view.setVisibility(View.VISIBLE);
                    drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this, userQuizList.size());
                    quiz_framework_slide_recycler_view.setLayoutManager(new GridLayoutManager(QuizFrameworkActivity.this, 5));
                    quiz_framework_slide_recycler_view.setAdapter(drawerRecyclerViewAdapter);
                    drawerRecyclerViewAdapter.setOnItemClickListener(new DrawerRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                }
            } else {
                // Book read mode fetches the unit's reading quizzes for lid through its own
                // presenter.
                bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"GET_SPECIFIC_UNIT_BOOK_READ_INFO", lid});
                bookReadPresenter.attachView(QuizFrameworkActivity.this);
                bookReadPresenter.transferData();

                drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this, bookReadQuizList.size());
                quiz_framework_slide_recycler_view.setLayoutManager(new GridLayoutManager(QuizFrameworkActivity.this, 5));
                quiz_framework_slide_recycler_view.setAdapter(drawerRecyclerViewAdapter);
                drawerRecyclerViewAdapter.setOnItemClickListener(new DrawerRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }
                });
            }
        } else {

            // The bundle-based teacher preview is only reached when isStudyAdvice is "true".
            // Without a bundle nothing more happens here, since the request was sent above.
            if(null != isTeacherPreview && isTeacherPreview.equals("true")) {
                if(bundle != null) {
                    LoggerHelper.e(TAG, ""+teacherPreviewArrayList.size());
                    // Collects each lesson id once, in first-seen order. For example, quizzes from
                    // lessons A, B, A, C give the list [A, B, C].
                    for(int i=0; i<teacherPreviewArrayList.size(); i++) {
                        if(!teacherPreviewLidList.contains(teacherPreviewArrayList.get(i).getLessonId())) {
                            teacherPreviewLidList.add(teacherPreviewArrayList.get(i).getLessonId());
                        }
                    }
                    drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this, teacherPreviewObjList.size());
                    quiz_framework_slide_recycler_view.setLayoutManager(new GridLayoutManager(QuizFrameworkActivity.this, 5));
                    quiz_framework_slide_recycler_view.setAdapter(drawerRecyclerViewAdapter);
                    drawerRecyclerViewAdapter.setOnItemClickListener(new DrawerRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                    // The lesson id list is built before this call, so loading starts with index 0
                    // of a list that is already filled.
                    requestUnit(0);

                }
            }
        }


    }

}
