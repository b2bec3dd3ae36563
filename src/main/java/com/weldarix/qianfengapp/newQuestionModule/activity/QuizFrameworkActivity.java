/*
 * Runs one quiz session on one screen. initData reads the route flags and asks for a unit, a
 * homework or a teacher preview from one of three presenters, or from InteractiveDataModel for the
 * wrong book. onSuccess routes each result type to an init method that builds the item list for
 * the current mode from UserQuiz, SpeakQuizBase, ChatTurn and ScenarioLessonLearningItem objects,
 * with grouped quiz types kept in a learning-item map beside it. The shared int position indexes
 * the active list: init methods set it one below the first item, and every advance method
 * increments it before reading the list and swapping in the matching fragment. Buttons, the
 * drawer, countdown timers and the public setters move position or report scores and button states
 * back into these methods. The mode strings isStudyAdvice, isDue, isBookRead, showWrong and
 * isSubmit are compared with equals on literal text, so they must be non-null when read.
 */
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
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import androidx.fragment.app.FragmentTransaction;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.studyAdvice.GetHomeworkResult;
import com.weldarix.qianfengapp.entity.studyAdvice.SubmitHomeworkResult;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.SentenceReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSentenceReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSituationalAnswerOrQuestionFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalAnswerOrQuestionFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalDialogFragment;
import com.example.base.activity.common.StaticARouterPath;
import java.util.Arrays;
import android.widget.Toast;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.TextPlayingFragment;
import DradaTix.Service.Client.SentenceDetail;
import android.view.Gravity;
import com.example.base.activity.ActivityUtil;
import com.weldarix.qianfengapp.newQuestionModule.fragment.CombineWordsQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.LinkLineQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.SortQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.TextReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMCombineWordsQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMLinkLineQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMLongListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSortQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMTextReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMWordModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.listeningModule.ListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.listeningModule.LongListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordModuleFragment;
import java.io.Serializable;
import java.util.Map;
import android.os.Parcelable;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalDialogPointVoiceFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordPlayingFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordPreviewFragment;

/**
 * Activity that loads the quiz data for the current learning mode and hosts the quiz fragments.
 */
public class QuizFrameworkActivity extends BaseActivity implements IBaseView {

    /**
     * Log tag passed to LoggerHelper. It is public and static, so the static
     * searchStrToSpannableString can log with it too.
     */
    public static String TAG = "quizFrameworkActivity";

    /**
     * Book-read items in display order when the unit has learning items. It mixes standalone
     * SpeakQuizBase objects with ScenarioLessonLearningItem groups, whose quizzes sit in
     * book_read_map_data.
     */
    ArrayList<Object> bookReadObjectArrayList;
    /**
     * Current standalone speaking quiz. doNextBookReadQuiz sets it only when the item it reaches
     * is a SpeakQuizBase, so it keeps the previous quiz while a learning item is shown.
     */
    SpeakQuizBase bookReadQuiz;
    @IdReflect(value = "drawer_title_text_view")
    TextView drawer_title_text_view;
    /**
     * Holds the FragmentManager of the latest fragment switch. Each switch fetches it again before
     * it begins a transaction, so no earlier value is relied on.
     */
    FragmentManager manager;
    /**
     * UTC start time of the answers. initData sets it only in the self test and self exercise
     * modes, and getAnswerTimeUTC returns it; in every other mode it stays null.
     */
    private String mAnswerTimeUTC;
    /**
     * Index of the shown item in whichever list the mode uses. Init methods set it one below the
     * first item to show, usually -1, and every advance method increments it before reading. A
     * value of -1 therefore means nothing has been shown yet.
     */
    int position;
    /**
     * Single countdown shared by every timed path. Each new timer cancels or replaces the one held
     * here, and onDestroy cancels it.
     */
    private CountDownTimer quizLeftTimer;
    @IdReflect(value = "quiz_drawerLayout")
    DrawerLayout quiz_drawerLayout;
    /**
     * Current standalone quiz in the unit modes. It is set to null while a ChatTurn or a learning
     * item from objectArrayList is shown, and setFragmentArguments and the redo button use that to
     * tell the cases apart.
     */
    UserQuiz userQuiz;
    /**
     * Message of the start-only dialog that createDialog builds when isSubmit holds the text
     * false.
     */
    String notSubmitHint = "\u9700\u8fde\u7eed\u4f5c\u7b54\u81f3\u63d0\u4ea4\u5b8c\u6210\uff0c\u4e2d\u9014\u9000\u51fa\uff0c\u5df2\u4f5c\u7b54\u8bb0\u5f55\u4e0d\u4f1a\u4fdd\u5b58\u3002";
    /**
     * Message that createDialog shows when the homework was already submitted. It is parsed with
     * Html.fromHtml before the color spans are added.
     */
    String hasSubmitHint = "\u60a8\u5df2\u63d0\u4ea4\u8fc7\u672c\u6761\u5b66\u4e60\u8bc4\u4ef7\uff0c\u8bc4\u4ef7\u7ed3\u679c\u5c06\u5728\u622a\u6b62\u65e5\u671f\u540e\u51fa\u73b0\u3002<br>\u70b9\u51fb\u7ee7\u7eed\u505a\u9898\u5c06\u4f1a\u8986\u76d6\u4e4b\u524d\u7684\u63d0\u4ea4\u8bb0\u5f55\u3002\u5b66\u4e60\u8bc4\u4ef7\u9700\u8fde\u7eed\u4f5c\u7b54\u81f3\u63d0\u4ea4\u5b8c\u6210\uff0c\u4f5c\u7b54\u4e2d\u9014\u9000\u51fa\uff0c\u5df2\u4f5c\u7b54\u8bb0\u5f55\u4e0d\u4f1a\u4fdd\u5b58\u3002";
    /**
     * Guards the one-time copy of the learning items into userLearningItemList when
     * initBookReadList meets the first type 17 speaking quiz. Nothing in this class sets it back
     * to true, so only the first load in this activity instance adds them.
     */
    boolean once = true;
    /**
     * Maps each learning item of the unit modes to its grouped quizzes. setFragmentArguments and
     * the redo button read the type of the first quiz in the list, and each list is created
     * together with the quiz added to it, so a stored list is never empty.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data = new HashMap<>();
    /**
     * Book-read counterpart of map_data. initBookReadList fills it for quiz types 14, 15, 12 and
     * 32.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> book_read_map_data = new HashMap<>();
    /**
     * Grouped quizzes of the student homework. Both homework init methods clear and refill it, and
     * the advance methods pass it to setHomeworkFragmentArguments.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> study_advice_map_data = new HashMap<>();
    /**
     * Maps each ChatTurn of a homework to the sentence dictionary of the lesson it came from.
     * setHomeworkFragmentArguments skips a turn that has no entry here.
     */
    private HashMap<ChatTurn, VideoSentenceDictionary> study_advice_video_sentence_map_data = new HashMap<>();
    /**
     * Teacher preview counterparts of the two homework maps. The two initTeacherPreviewQuizList
     * methods fill them, and doNextTeacherPreviewQuiz passes them on.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> teacher_preview_map_data = new HashMap<>();
    private HashMap<ChatTurn, VideoSentenceDictionary> teacher_preview_video_sentence_map_data = new HashMap<>();
    /**
     * Running sum of the reported scores. Divided by quizNumber and rounded up, it gives the
     * submitted frontScore.
     */
    private int curScore = 0;
    /**
     * Latest score of a redoable sentence-read homework quiz. homeworkNextQuizButton adds it to
     * curScore only when the student leaves that quiz, so a redo replaces the score instead of
     * adding a second one.
     */
    private int newScore = 0;
    /**
     * Count of the scores folded into curScore; it is the divisor of the average.
     */
    private int quizNumber = 0;
    /**
     * Set when the learning-item timer of the self test ends. Together with the two scoring flags
     * below, it decides which event advances to the next item.
     */
    private boolean quizLeftTimerFinish = false;
    /**
     * True while the shown homework item is a sentence read, type 0, 27 or 100. Each
     * setHomeworkFragmentArguments call clears it before dispatch.
     */
    private boolean isRedoHomeworkType0 = false;
    /**
     * Set by setSituationalQuizScoringResult and setReadQuizScoringResult once scoring is done.
     * Nothing in this class sets them back to false.
     */
    private boolean situationalQuizScoringResult = false;
    private boolean readQuizScoringResult = false;
    /**
     * Whether the action bar offers the drawer button. The list builders set it when the active
     * list has more than one item.
     */
    private boolean isShowSelectQuiz = false;

    /**累加得分并计数已答题目*/
    public void setCurScore(int score) {
        // Each call adds one score and counts one quiz. For example, scores 80 and 100 give 180
        // over 2, an average of 90.
        curScore += score;
        quizNumber++;
    }

    /**
     * Overwrites the stored score instead of adding to it, so only the last score of a redone
     * sentence read reaches homeworkNextQuizButton.
     */
    public void setNewScore(int newScore) {
        this.newScore = newScore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles a new launch into the running activity. For a homework whose id changed, it restarts
     * the activity. For plain unit practice it drops the pending requests and the old lists and
     * fetches the unit again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Taken before setIntent and injection overwrite homeworkId, so the check below compares
        // the old id with the new one.
        String _studyAdviceId = homeworkId;
        this.setIntent(intent);
        ARouter.getInstance().inject(this);
        if(parentModuleName == null) {
            parentModuleName = "";
        }
        // A different, non-empty homework id needs a fresh activity. The code finishes this one,
        // starts the new intent and skips the reload below.
        if("true".equals(isStudyAdvice)
                && !TextUtils.isEmpty(homeworkId)
                && !TextUtils.isEmpty(_studyAdviceId)
                && !homeworkId.equals(_studyAdviceId)) {

            finish();
            startActivity(intent);
            return;
        }
        // Only plain unit practice reloads in place. Book read, homework, the wrong book and
        // teacher preview keep their current lists.
        if("false".equals(isStudyAdvice) && "false".equals(isBookRead)) {
            if(!isInteractiveWrongBook) {
                if(isTeacherPreview == null || !"true".equals(isTeacherPreview)) {
                    // Clears the pending request handles and the old lists before the new request
                    // starts, so the new answer fills empty lists.
                    getDisposables().clear();
                    map_data.clear();
                    userQuizList.clear();
                    userLearningItemList.clear();
                    objectArrayList.clear();
                    // The arguments are the fixed first value 1 and the lesson id. onSuccess
                    // handles the ScenarioLessonUnitInfo answer by rebuilding the unit lists.
                    hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"1", lid});
                    hearingTrainPresenter.attachView(QuizFrameworkActivity.this);
                    hearingTrainPresenter.transferData();
                    // The loading dialog is shown here by hand. The unit list builders hide it
                    // once the list is ready.
                    getLoadingDialog().show();
                }
            }

        }
    }

    /**
     * Container whose content every fragment switch replaces.
     */
    @IdReflect(value = "quiz_fragment_layout")
    FrameLayout quiz_fragment_layout;

    @IdReflect(value = "knowledge_point_text_view")
    TextView knowledge_point_text_view;
    /**
     * Progress bar. Its max is the size of the active list and its progress is the 1-based number
     * of the shown item.
     */
    @IdReflect(value = "quiz_framework_progress_bar")
    ProgressBar quiz_framework_progress_bar;
    @IdReflect(value = "quiz_framework_progress_layout")
    LinearLayout quiz_framework_progress_layout;
    @IdReflect(value = "quiz_framework_next_layout")
    RelativeLayout quiz_framework_next_layout;
    /**
     * Previous button. onClick steps back by setting position two lower and then advancing once.
     */
    @IdReflect(value = "pre_quiz_btn")
    Button pre_quiz_btn;
    @IdReflect(value = "next_quiz_btn")
    Button next_quiz_btn;
    @IdReflect(value = "test_duration_layout")
    LinearLayout test_duration_layout;
    @IdReflect(value = "test_quiz_countdown_time_layout")
    LinearLayout test_quiz_countdown_time_layout;
    /**
     * Redo button. Its handler chooses which fragment to reset from the current-item field that is
     * set.
     */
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

    /**
     * Milliseconds left on the learning-item timer. It is updated on each tick, so
     * restartCountDownTimer can resume from it after pauseCountDownTimer.
     */
    private long remainingTime;
    /**
     * Static, so every instance of this activity shares the value. Each timed path overwrites it
     * before it builds a timer.
     */
    private static long leftMillisecond = 0L;
    /**
     * Current situational dialog in the unit modes. It is non-null only while a ChatTurn is shown,
     * and the redo button checks it first.
     */
    ChatTurn chatTurn;

    /**
     * Number of teacher preview units answered so far. The same value is the index of the next
     * lesson id to request.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * Drawer holding a 5-column grid for picking an item. The OK button jumps to the picked item,
     * and cancel puts the highlight back.
     */
    @IdReflect(value = "quiz_framework_draw_menu")
    RelativeLayout quiz_framework_draw_menu;
    @IdReflect(value = "quiz_framework_slide_recycler_view")
    RecyclerView quiz_framework_slide_recycler_view;
    /**
     * Drawer adapter. It is recreated per mode and resized by the list builders through
     * setQuizListLength.
     */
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
    /**
     * In teacher preview, a non-null bundle makes initData take the filter list from its
     * teacherPreviewFilterList entry instead of fetching the homework.
     */
    Bundle bundle;

    /**课程的id*/
    String lid;
    /**
     * Name of the module that opened this screen. Four of its values switch the screen to showing
     * learning items instead of quizzes. A null value is turned into an empty string on entry.
     */
    String parentModuleName;
    String unitName;
    String unitNativeName;
    /**
     * Taken from application-wide values in initData and sent with every student homework request.
     */
    String classId;
    String studentId;
    /**
     * Homework flag stored as the text true or false. It is read with equals, so it must not be
     * null.
     */
    String isStudyAdvice;
    /**是否截止了*/
    String isDue;
    /**
     * Homework to fetch and to submit. onNewIntent compares it across launches.
     */
    String homeworkId;
    Object curObj;
    /**是否显示错误的*/
    String showWrong;
    /**是否提交*/
    String isSubmit;
    /**
     * Teacher preview flag stored as text. Unlike the other flags, every read of it guards against
     * null.
     */
    String  isTeacherPreview;
    /**
     * Homework fetched for a teacher preview when no bundle is given.
     */
    String teacherPreviewId;
    /**
     * Distinct lesson ids of the preview filter list, in first-seen order. requestUnit walks them
     * one at a time.
     */
    ArrayList<String>  teacherPreviewLidList;
    /**
     * Filter entries naming the homework items by lesson id and text. The preview builders match
     * them against the fetched lessons.
     */
    ArrayList<HomeworkUnitQuiz>  teacherPreviewArrayList;
    /**
     * Sentence dictionary of the current unit. Situational dialogs and the word modules read its
     * text dictionary.
     */
    VideoSentenceDictionary videoSentenceDictionary;
    String isBookRead;
    /**
     * Current book-read item, either a SpeakQuizBase or a ScenarioLessonLearningItem.
     * setFragmentArguments branches on its class.
     */
    Object curBookQuizObj;

    /**
     * Each field holds the last fragment of its kind that was shown. The redo button casts these
     * fields to call the matching redo method, so the field it picks must hold the fragment on
     * screen.
     */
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
    /**
     * Speaking quizzes of a book-read unit that has no learning items. In wrong mode it holds only
     * the low-scored ones.
     */
    List<SpeakQuizBase> bookReadQuizList;
    /**
     * Mixed list of standalone UserQuiz, ChatTurn and ScenarioLessonLearningItem objects for units
     * with learning items. When it is empty, userQuizList or userLearningItemList drives the
     * screen instead.
     */
    ArrayList<Object> objectArrayList;
    /**
     * Standalone quizzes of a unit without learning items.
     */
    List<UserQuiz> userQuizList;
    /**
     * Learning items shown one by one in the four word and text modules.
     */
    ArrayList<ScenarioLessonLearningItem> userLearningItemList;
    /**
     * Learning item shown in the word and text modules. The preview and text playing fragments
     * receive it.
     */
    ScenarioLessonLearningItem userLearningItem;
    private Object studyAdviceObj;
    /**
     * Homework items in display order. studyAdviceQuizIdList below holds, at the same index, the
     * lesson id of each item.
     */
    private List<Object> studyAdviceObjList;
    /**
     * Kept in step with studyAdviceObjList: every add to one list is paired with an add to the
     * other. doForNextHomeworkQuiz sets lid from this list.
     */
    private ArrayList<String>  studyAdviceQuizIdList;
    private List< HomeworkUnitQuiz>  studyAdviceFilter;
    private List<PracticeScenarioLesson>  studyAdvicePracticeLesson;
    /**视频字典*/
    private List<VideoSentenceDictionary> studyAdviceSentenceDict;
    private List<Lesson> studyAdviceSpeakingLesson;
    Object teacherPreviewObj;
    List<SpeakQuizBase> speakQuizBaseGet;
    /**
     * Lessons and sentence dictionaries fetched unit by unit for a teacher preview. A listening
     * answer appends one lesson and one dictionary together, so equal indexes belong to each
     * other.
     */
    ArrayList<PracticeScenarioLesson>  teacherPreviewPracticeLesson;
    ArrayList<VideoSentenceDictionary> teacherPreviewVideoDict;
    ArrayList<Lesson> teacherPreviewSpeakingLesson;
    ArrayList<Object> teacherPreviewObjList;
    ArrayList<String>  teacherPreviewQuizIdList;
    public Fragment situationalDialogFragment;
    /**
     * Mode switches taken from the route. Each one changes which loader runs and which list rules
     * apply.
     */
    boolean isInteractiveWrongBook;
    boolean isTeacherTestModel;
    boolean isSelfTestModel;
    boolean isSelfExerciseModel;
    boolean isTeacherExerciseModel;
    boolean isChatgpt;
    /**
     * Start row for the chatgpt mode, stored as text. It is parsed with Integer.parseInt, so a
     * null or non-numeric value throws.
     */
    String chatgptPosition;

    HearingTrainPresenter hearingTrainPresenter;
    StudyAdvicePresenter studyAdvicePresenter;
    BookReadPresenter bookReadPresenter;

    /**
     * Creates every list, then starts the loader the mode needs. Results arrive later in
     * onSuccess, so the drawer adapters made here start with the current, mostly empty list sizes
     * and are resized once the lists are built.
     */
    @Override
    public void initData() {
        // Injection must run before any of the mode strings below are read.
        ARouter.getInstance().inject(this);
        if(parentModuleName == null) {
            parentModuleName = "";
        }

        //设置班级id和学生id
        classId = BaseFrameworkApplication.applicationClassId;
        // Both ids come from the application object, not from the route.
        studentId = BaseFrameworkApplication.applicationStudentId;

        //初始化
        studyAdviceObjList = new ArrayList<>();
        // All the lists are created here, so any code that touches them before initData runs would
        // meet null.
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
            // The answer start time is recorded only in the two self modes.
            mAnswerTimeUTC = TimeUtils.localToUTC(new Date());
            LoggerHelper.e(TAG, "mAnswerTimeUTC------"+mAnswerTimeUTC);
        }

        //教师的预览
        if (null != isTeacherPreview  && isTeacherPreview.equals("true")) {
            // Teacher preview either uses the filter list handed over in the bundle or fetches the
            // homework by teacherPreviewId. The fetch sends the student and class ids empty.
            if (null != bundle) {
                teacherPreviewArrayList = (bundle.<HomeworkUnitQuiz>getParcelableArrayList("teacherPreviewFilterList"));
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put("request_type", "GET_HOMEWORK_STUDENT");
                    object.put("studentId", "");
                    object.put("cid", "");
                    object.put("homeworkId", teacherPreviewId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(), object);
                studyAdvicePresenter.attachView(QuizFrameworkActivity.this);
                studyAdvicePresenter.transferData();


                // The adapter gets size 0 here because teacherPreviewObjList is filled only after
                // the answer arrives.
                drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this, teacherPreviewObjList.size());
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
            // Homework that is not due first shows the start dialog, and its confirm button sends
            // the request. Due homework is fetched at once below.
            createDialog().show();
        } else if (isStudyAdvice.equals("true") && isDue.equals("true")) {
            // GET_HOMEWORK_STUDENT request for this student, class and homework. onSuccess handles
            // the GetHomeworkResult answer.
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

        // Plain unit modes. Book read fetches the speaking unit; the others load either the wrong
        // book summary or the listening unit.
        if (isStudyAdvice.equals("false")) {
            if (isBookRead.equals("false")) {
                if(isInteractiveWrongBook) {
                    // The wrong book mode loads the unit summary through InteractiveDataModel
                    // instead of a presenter. A failure shows the error message and leaves the
                    // lists empty.
                    InteractiveDataModel.getInstance().getUnitSummaryDateForInteractive(lid, new Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            dealInteractiveWrongBookData((ScenarioLessonUnitInfo) o);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Toast.makeText(QuizFrameworkActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"1", lid});
                    hearingTrainPresenter.attachView(QuizFrameworkActivity.this);
                    hearingTrainPresenter.transferData();
                }
                // The self test keeps the drawer grid hidden. Its adapter is still created because
                // the advance methods write the current position to it.
                if(isSelfTestModel) {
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
                // Book read asks for the speaking info of the unit. onSuccess handles the
                // BookReadWordResult answer.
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

            // Reached only when isStudyAdvice is not false. A preview with a bundle collects the
            // distinct lesson ids and fetches them one by one from index 0. A preview without a
            // bundle relies on the homework request made above.
            if(null != isTeacherPreview && isTeacherPreview.equals("true")) {
                if(bundle != null) {
                    LoggerHelper.e(TAG, ""+teacherPreviewArrayList.size());
                    // Keeps first-seen order and skips repeats. For example, lessons A, B, A give
                    // the ids A and B and two requests.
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
                    // Starts the sequential fetch. onSuccess requests the next id after each
                    // answer.
                    requestUnit(0);

                }
            }
        }


    }


    /**
     * Builds the wrong book list from a unit summary. Items that were never answered or scored low
     * are kept, grouped learning items are judged as a whole, and the first kept item is shown.
     */
    private void dealInteractiveWrongBookData(ScenarioLessonUnitInfo scenarioLessonUnitInfo){

        //单元名称
        unitName = scenarioLessonUnitInfo.getLesson().getName();
        unitNativeName = scenarioLessonUnitInfo.getLesson().getNativeName();

        //对每道题设置keyString，进行唯一标识
        for(int i=0; i < scenarioLessonUnitInfo.getLesson().getQuizzes().size(); i++){
            // keyString is the lesson id, a dash and the quiz index. For example, the third quiz
            // of lesson L1 gets L1-2.
            scenarioLessonUnitInfo.getLesson().getQuizzes().get(i)
                    .setKeyString(scenarioLessonUnitInfo.getLesson().getId()+"-"+String.valueOf(i));
        }

        ArrayList<UserQuiz> quizs = scenarioLessonUnitInfo.getLesson().getQuizzes();
        List<ScenarioLessonLearningItem> learningItems = scenarioLessonUnitInfo.getLesson().getLearningItems();
        List<ChatTurn> chatTurn = scenarioLessonUnitInfo.getLesson().getChatTurn();

        // Clears whatever an earlier fill left in the lists before filling them again.
        userQuizList.clear();
        userLearningItemList.clear();
        objectArrayList.clear();
        // Without learning items, every quiz is judged on its own into userQuizList.
        if (learningItems.size() == 0) {
            for (int i = 0; i < quizs.size(); i++) {
                UserQuiz quiz = quizs.get(i);
                // A null last time, or one whose formatted date starts with 0001, counts as never
                // answered.
                boolean nullAnswer = (quiz.getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(quiz.getLastTime().getTime())).startsWith("0001"));

                // Chatgpt mode keeps only answered quizzes below 100 that have a description or a
                // prompt. For example, an answered quiz with 90 and a prompt is kept, while an
                // unanswered one is skipped.
                if (isChatgpt){
                    //未作答过
                    if (nullAnswer){
                        continue;
                    }
                    if ((quiz.getLastScore() < 100) && (!TextUtils.isEmpty(quiz.getBody().getDesc()) || !TextUtils.isEmpty(quiz.getBody().getPrompt()))) {
                        userQuizList.add(quizs.get(i));
                    }
                } else {
                    // Normal mode keeps every answered quiz below 60 and every unanswered one. For
                    // example, 45 is kept and 80 is dropped.
                    if (!nullAnswer && quiz.getLastScore() < 60) { //某题作答分数小于60/100，收集该题
                        userQuizList.add(quizs.get(i));
                    }
                    if (nullAnswer){ //某题未作答，收集该题
                        userQuizList.add(quizs.get(i));
                    }
                }
            }

        } else if (quizs.size() != 0 || chatTurn.size() != 0){

            //对题目进行分类，
            //将同一learningItemIndex的题目，放到同一个ScenarioLessonLearningItem中
            ArrayList<Object> wrongArray = new ArrayList<>();
            // With learning items, the grouped types are collected per learning item in hashMap,
            // and the item itself enters wrongArray once, at the position of its first quiz. The
            // other quizzes follow in order, and then all chat turns.
            HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> hashMap = new HashMap<>();
            for (int i = 0; i < quizs.size(); i++) {
                UserQuiz quiz = quizs.get(i);
                if (quiz.getQuizType() == 7 || quiz.getQuizType() == 12 || quiz.getQuizType() == 32 || quiz.getQuizType() == 14 || quiz.getQuizType() == 15
                        || quiz.getQuizType() == 107 || quiz.getQuizType() == 112 || quiz.getQuizType() == 132 || quiz.getQuizType() == 114 || quiz.getQuizType() == 115) {
                    // learningItemIndex is used directly, so it must be a valid index into the
                    // unit's learning items.
                    ScenarioLessonLearningItem scenarioLessonLearningItem = learningItems.get(quiz.getLearningItemIndex());
                    if (!wrongArray.contains(scenarioLessonLearningItem)){
                        wrongArray.add(scenarioLessonLearningItem);
                    }
                    ArrayList<UserQuiz> item = null;
                    if (hashMap.containsKey(scenarioLessonLearningItem)) {
                        item = hashMap.get(scenarioLessonLearningItem);
                    } else {
                        item = new ArrayList<>();
                    }
                    //把同一个learningItem的题存到一块
                    item.add(quiz);
                    hashMap.put(scenarioLessonLearningItem, item);
                } else {
                    wrongArray.add(quiz);
                }
            }
            // The sentence dictionary of the unit is kept only when chat turns exist.
            if (chatTurn.size() != 0) {
                videoSentenceDictionary = scenarioLessonUnitInfo.getSentenceDict();
            }
            for (int n = 0; n < chatTurn.size(); n++) {
                wrongArray.add(chatTurn.get(n));
            }

            // The second pass judges each entry of wrongArray and copies the ones to practise into
            // objectArrayList, keeping their order.
            for (int i = 0; i < wrongArray.size(); i++) {
                //从分类结果wrongArray对课程学习进行处理
                Object object = wrongArray.get(i);
                if (object instanceof UserQuiz) { //UserQuiz本身
                    boolean nullAnswer = true;
                    UserQuiz userQuiz = (UserQuiz) object;
                    if (!(userQuiz.getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001"))) {
                        nullAnswer = false;
                    }
                    // Kept when answered and below 60. In chatgpt mode the quiz also needs a
                    // description or a prompt.
                    if (!nullAnswer && userQuiz.getLastScore() < 60) { //分数小于60/100 -> 不掌握，记录下来

                        if (isChatgpt){
                            if (!TextUtils.isEmpty(userQuiz.getBody().getDesc()) || !TextUtils.isEmpty(userQuiz.getBody().getPrompt())) {
                                objectArrayList.add(userQuiz);
                            }
                        } else {
                            objectArrayList.add(userQuiz);
                        }

                    }

                    // Unanswered quizzes are always kept, in either mode.
                    if (nullAnswer) {
                        objectArrayList.add(userQuiz);
                    }

                } else if (object instanceof ChatTurn) {
                    boolean nullAnswer = true;
                    ChatTurn userQuiz = (ChatTurn) object;
                    if (!(userQuiz.getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001"))) {
                        nullAnswer = false;
                    }
                    // Chat turns follow the same rule, without the chatgpt check.
                    if (!nullAnswer && userQuiz.getLastScore() < 60) { //不掌握
                        objectArrayList.add(userQuiz);
                    }

                    if (nullAnswer) {
                        objectArrayList.add(userQuiz);
                    }
                } else if (object instanceof ScenarioLessonLearningItem){//记录UserQuiz对应的ScenarioLessonLearningItem
                    boolean allAnswered = true;
                    ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) object;
                    // Never null or empty, since an item enters wrongArray only together with a
                    // quiz added to hashMap.
                    ArrayList<UserQuiz> userQuizs = hashMap.get(learningItem);

                    // Type 7 and 107 groups stop at the first quiz that is unanswered or answered
                    // with exactly 0, and keep the group at that point. For example, scores 30
                    // then unanswered keep the group on the second quiz, while scores 30 and 50
                    // drop it.
                    if (userQuizs.get(0).getQuizType() == 7 || userQuizs.get(0).getQuizType() == 107) { //有子quiz题时
                        for (int j = 0; j < userQuizs.size(); j++) {
                            boolean nullSubAnswer = true;
                            if (!(userQuizs.get(j).getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(userQuizs.get(j).getLastTime().getTime())).startsWith("0001"))) {
                                nullSubAnswer = false;
                            }

                            if (nullSubAnswer){
                                objectArrayList.add(learningItem);
                                map_data.put(learningItem, userQuizs);
                                break;
                            }
                            if (!nullSubAnswer && userQuizs.get(j).getLastScore() == 0) {

                                // In chatgpt mode, a zero-score quiz with neither description nor
                                // prompt ends the scan and drops the group, even if a later quiz
                                // would have kept it.
                                if (isChatgpt){
                                    if (TextUtils.isEmpty(userQuizs.get(j).getBody().getDesc()) && TextUtils.isEmpty(userQuizs.get(j).getBody().getPrompt())) {
                                        break;
                                    } else {
                                        objectArrayList.add(learningItem);
                                        map_data.put(learningItem, userQuizs);
                                        break;
                                    }
                                } else {
                                    objectArrayList.add(learningItem);
                                    map_data.put(learningItem, userQuizs);
                                    break;
                                }
                            }

                        }
                    } else if (userQuizs.get(0).getQuizType() == 14 || userQuizs.get(0).getQuizType() == 15 || userQuizs.get(0).getQuizType() == 12 ||
                            userQuizs.get(0).getQuizType() == 32 || userQuizs.get(0).getQuizType() == 114 || userQuizs.get(0).getQuizType() == 115
                            || userQuizs.get(0).getQuizType() == 112 || userQuizs.get(0).getQuizType() == 132) {
                        // For the other grouped types, any unanswered quiz keeps the group.
                        // Otherwise the group is kept when at least one score is below 60; for
                        // example, 70 and 55 keep it and 70 and 80 drop it.
                        for (int j = 0; j < userQuizs.size(); j++) {
                            if (userQuizs.get(j).getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(userQuizs.get(j).getLastTime().getTime())).startsWith("0001")) {
                                allAnswered = false;
                                break;
                            }

                        }
                        if (allAnswered) { //没有未作答过的题
                            //只要有一个不掌握的就收集放列表中
                            boolean isUnsterd=false;
                            for(int j=0; j<userQuizs.size();j++){
                                if(userQuizs.get(j).getLastScore()<60){
                                    isUnsterd = true;
                                }
                            }
                            if(isUnsterd){//未被掌握，记录下来
                                objectArrayList.add(learningItem);
                                map_data.put(learningItem, userQuizs);
                            }
                        } else { //有未作答题
                            objectArrayList.add(learningItem);
                            map_data.put(learningItem, userQuizs);
                        }
                    }
                }
            }
        }

        //当前显示作答第i题
        if (parentModuleName.equals("\u5355\u8bcd\u5217\u8868") || parentModuleName.equals("\u5355\u8bcd\u9884\u4e60") || parentModuleName.equals("\u8bfe\u6587\u9884\u4e60") || parentModuleName.equals("\u8bfe\u6587\u8fde\u64ad")) {
            // For the four escaped module names, the count and the drawer length come from
            // userLearningItemList.
            quiz_learning_end.setText(String.valueOf(userLearningItemList.size()));
            if (userLearningItemList.size() > 1) {
                isShowSelectQuiz = true;
            }
            quiz_framework_progress_bar.setMax(userLearningItemList.size());
            try {
                position = -1;
                quiz_learning_start.setText(String.valueOf(position + 1) + "1");
            } catch (Exception e){
                e.printStackTrace();
                position = -1;
                quiz_learning_start.setText("1");
            }
            drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
            drawerRecyclerViewAdapter.setQuizListLength(userLearningItemList.size());
            drawerRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // An empty objectArrayList while quizzes exist switches the count to userQuizList,
            // which holds the result when the unit has no learning items.
            if (objectArrayList.size() == 0 && quizs.size() != 0) {
                quiz_learning_end.setText(String.valueOf(userQuizList.size()));
                if (userQuizList.size() > 1) {
                    isShowSelectQuiz = true;
                }
                quiz_framework_progress_bar.setMax(userQuizList.size());
                try {
                    position = -1;
                    quiz_learning_start.setText(String.valueOf(position + 1) + "1");
                } catch (Exception e){
                    e.printStackTrace();
                    position = -1;
                    quiz_learning_start.setText("1");
                }
                drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
                drawerRecyclerViewAdapter.setQuizListLength(userQuizList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                quiz_learning_end.setText(String.valueOf(objectArrayList.size()));
                if (objectArrayList.size() > 1) {
                    isShowSelectQuiz = true;
                }
                quiz_framework_progress_bar.setMax(objectArrayList.size());
                try {
                    position = -1;
                    quiz_learning_start.setText(String.valueOf(position + 1) + "1");
                } catch (Exception e){
                    e.printStackTrace();
                    position = -1;
                    quiz_learning_start.setText("1");
                }
                drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
                drawerRecyclerViewAdapter.setQuizListLength(objectArrayList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        // position is -1 here, so this adds 0. The advance call below sets the real progress.
        int from =  position + 1;
        quiz_framework_progress_bar.incrementProgressBy(from);

        getLoadingDialog().hide();

        // Moves position from -1 to 0 and shows the first kept item. With every list empty,
        // nothing is shown.
        doForNextQuiz();
    }
    /**
     * Null unless one of the self modes set it in initData.
     */
    public String getAnswerTimeUTC(){
        return mAnswerTimeUTC;
    }
    /**
     * 构建提交时使用的弹窗
     */
    public BaseDialog createDialog() {
        // Builds, but does not show, the homework start dialog. Before submission it has only a
        // confirm button and cannot be cancelled or closed by an outside touch. After submission
        // it adds a cancel button that leaves the screen. Both confirm buttons send the homework
        // request and create a fresh drawer adapter.
        if(isSubmit.equals("false")){
            return new MessageDialog.Builder(this)
                    .setTitle("\u63d0\u793a")
                    .setMessage(notSubmitHint)
                    .setCancelInvisible()
                    .setConfirm("\u5f00\u59cb")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Confirm sends a request only for homework.
                            if(isStudyAdvice.equals("true")){
                                JSONObject requestJson = new JSONObject();
                                try {
                                    requestJson.put("request_type", "GET_HOMEWORK_STUDENT");
                                    requestJson.put("studentId",studentId);
                                    requestJson.put("cid",classId);
                                    requestJson.put("homeworkId",homeworkId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(),requestJson);
                                studyAdvicePresenter.attachView(QuizFrameworkActivity.this);
                                studyAdvicePresenter.transferData();
                                drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this,studyAdviceObjList.size());
                                quiz_framework_slide_recycler_view.setLayoutManager(new GridLayoutManager(QuizFrameworkActivity.this, 5));
                                quiz_framework_slide_recycler_view.setAdapter(drawerRecyclerViewAdapter);

                                drawerRecyclerViewAdapter.setOnItemClickListener(new DrawerRecyclerViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {


                                    }
                                });
                            }

                        }
                    })
                    .create();
        }
        else {
            // On API 24 and above the hint is parsed as HTML in compact mode.
            Spanned html = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(hasSubmitHint, Html.FROM_HTML_MODE_COMPACT) : null;

            SpannableStringBuilder builder = new SpannableStringBuilder(html);
            //ForegroundColorSpan 为文字前景色
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0FB371)), 35, 44, 33 );
            // This span and the one above color the fixed character ranges 35 to 44 and 50 to 54
            // of the parsed hint, so they depend on the exact hint text.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0FB371)), 50, 54, 33 );

            return new MessageDialog.Builder(this)
                    .setTitle("\u63d0\u793a")
                    .setMessageSpannableString(builder)
                    .setConfirm("\u7ee7\u7eed\u505a\u9898")
                    .setConfirmColor(Color.parseColor("#EB5446"))
                    .setCancel("\u53d6\u6d88")
                    .setCanceledOnTouchOutside(false)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            if(isStudyAdvice.equals("true")){
                                JSONObject requestJson = new JSONObject();
                                try {
                                    requestJson.put("request_type", "GET_HOMEWORK_STUDENT");
                                    requestJson.put("studentId",studentId);
                                    requestJson.put("cid",classId);
                                    requestJson.put("homeworkId",homeworkId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(),requestJson);
                                studyAdvicePresenter.attachView(QuizFrameworkActivity.this);
                                studyAdvicePresenter.transferData();
                                drawerRecyclerViewAdapter = new DrawerRecyclerViewAdapter(QuizFrameworkActivity.this,studyAdviceObjList.size());
                                quiz_framework_slide_recycler_view.setLayoutManager(new GridLayoutManager(QuizFrameworkActivity.this, 5));
                                quiz_framework_slide_recycler_view.setAdapter(drawerRecyclerViewAdapter);

                                drawerRecyclerViewAdapter.setOnItemClickListener(new DrawerRecyclerViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {

                                    }
                                });
                            }

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Cancel closes the screen instead of reopening the submitted
                            // homework.
                            ActivitySetUtil.getInstance().finishCurrentActivity();
                        }
                    })
                    .create();
        }
    }

    /**
     * Colors and bolds each search string inside targetStr, in the order given. Each search starts
     * one past the previous hit, so a repeated word matches its next occurrence; for example,
     * targetStr "a b a" with strings a, a marks index 0 and then 4. A string that is not found
     * gives index -1, and setSpan rejects that with an exception.
     */
    public static SpannableString searchStrToSpannableString(String targetStr, String[] strings) {
        SpannableString s = new SpannableString(targetStr);
        int preIndex = 0;
        for (int i = 0; i < strings.length; i++) {
            int index = targetStr.indexOf(strings[i], preIndex);
            LoggerHelper.e(TAG, "index:" + index);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#0FB371")), index, index + strings[i].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new StyleSpan(Typeface.BOLD), index, index + strings[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            preIndex = index + 1;
            LoggerHelper.e(TAG, "preIndex:" + preIndex);
        }
        return s;
    }

    @Override
    public void onResume() {
        super.onResume();
    }    // 以 UserQuizs为粒度 数据进行保存

    /**
     * Fetches one teacher preview unit by its position in teacherPreviewLidList; pos must be in
     * range. Listening units go to the hearing presenter and all others to the book-read
     * presenter, and onSuccess sorts the answers by result type.
     */
    public void requestUnit(int pos) {
        // 以 -s-q 结尾的是听力单元，其余为口语单元
        String targetLid = teacherPreviewLidList.get(pos);
        if (targetLid.endsWith("-s-q")) {
            hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"1", targetLid});
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();
        } else {
            bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"GET_SPECIFIC_UNIT_BOOK_READ_INFO", targetLid});
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
        }
    }

    @Override
    public void initOnClickListener() {
        // The activity itself handles all five buttons in onClick. The drawer item listeners set
        // elsewhere are empty.
        next_quiz_btn.setOnClickListener(this);
        quiz_framework_ok_button.setOnClickListener(this);
        quiz_framework_cancel_button.setOnClickListener(this);
        redo_btn.setOnClickListener(this);
        pre_quiz_btn.setOnClickListener(this);
    }

    /**
     * 作业的下一题；最后一题时未截止则提交作业，已截止则退出
     */
    public void homeworkNextQuizButton() {
        // Sentence-read homework quizzes report through setNewScore. Their last score is folded in
        // only here, when the student leaves the quiz, so a redo from 40 to 90 adds 90 once.
        if (isRedoHomeworkType0) {
            curScore += newScore;
            quizNumber++;
            newScore = 0;
        }
        // Not the last item yet, so the homework advances.
        if (position < studyAdviceObjList.size() - 1) {
            doForNextHomeworkQuiz();
        } else {
            // Last item of homework that is not due: submits the rounded-up average. For example,
            // scores summing to 250 over 3 quizzes give 83.33, which becomes 84. With no counted
            // quiz the score sent is 0.
            if (isDue.equals("false")) {
                JSONObject jsonObject = new JSONObject();
                try {
                    int finalScore = 0;
                    if (quizNumber > 0) {
                        finalScore = (int) Math.ceil((double) curScore / quizNumber);
                    }
                    jsonObject.put("request_type", "SUBMIT_HOMEWORK");
                    jsonObject.put("studentId", studentId);
                    jsonObject.put("cid", classId);
                    jsonObject.put("homeworkId", homeworkId);
                    jsonObject.put("frontScore", finalScore);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                studyAdvicePresenter = new StudyAdvicePresenter(getDisposables(), jsonObject);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            } else if (isDue.equals("true")) {
                // Due homework only closes the screen on the last item.
                doLeftArrow();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // One handler serves all five buttons, told apart by view id.
        int buttonID = v.getId();

        if (buttonID == R.id.next_quiz_btn) {
            // Next: each branch compares position with the same list that the matching advance
            // method reads, so on the last item the activity finishes instead of advancing.
            if (isStudyAdvice.equals("false")) {
                if (isBookRead.equals("false")) {
                    /**
                     * 非语音模块 数据
                     */
                    if (objectArrayList.size() == 0 && userQuizList.size() != 0) {
                        // Same list choice as doForNextQuiz: userQuizList when objectArrayList is
                        // empty, then objectArrayList, then the learning items.
                        if (position < userQuizList.size() - 1) { //fragment数量
                            doForNextQuiz();
                        } else {
                            doLeftArrow();
                        }
                    } else if (objectArrayList.size() != 0) {
                        if (position < objectArrayList.size() - 1) { //fragment数量
                            doForNextQuiz();
                        } else {
                            doLeftArrow();
                        }
                    } else {
                        if (position < userLearningItemList.size() - 1) { //fragment数量
                            doForNextQuiz();
                        } else {
                            doLeftArrow();
                        }
                    }
                } else {
                    /**
                     * 语音模块 数据
                     */
                    if (bookReadObjectArrayList.size() != 0) {
                        if (position < bookReadObjectArrayList.size() - 1) { //fragment数量
                            doNextBookReadQuiz();
                        } else {
                            doLeftArrow();
                        }
                    } else {
                        // Learning items without speaking quizzes are the text playing case;
                        // otherwise bookReadQuizList sets the bound.
                        if (userLearningItemList.size() != 0 && speakQuizBaseGet.size() == 0) {
                            if (position < userLearningItemList.size() - 1) { //fragment数量
                                doNextBookReadQuiz();
                            } else {
                                doLeftArrow();
                            }
                        } else {
                            if (position < bookReadQuizList.size() - 1) { //fragment数量
                                doNextBookReadQuiz();
                            } else {
                                doLeftArrow();
                            }
                        }
                    }
                }
            } else if (isStudyAdvice.equals("true")) { // 首页进入作业逻辑
                homeworkNextQuizButton();
            } else if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                // Teacher preview is reached here only when isStudyAdvice is neither true nor
                // false, since the two earlier branches catch those values.
                if (position < teacherPreviewObjList.size() - 1) {
                    doNextTeacherPreviewQuiz();
                } else {
                    doLeftArrow();
                }
            }
        } else if (buttonID == R.id.quiz_framework_ok_button) { //目录中的Okbutton
            // Position is set one below the picked drawer index because each advance method
            // increments it before loading. For example, picking index 4 sets 3 and loads 4.
            position = drawerRecyclerViewAdapter.getCurrentPosition() - 1;
            if (isStudyAdvice.equals("false")) {
                if (isBookRead.equals("false")) {
                    doForNextQuiz();
                } else {
                    doNextBookReadQuiz();
                }
            } else if (isStudyAdvice.equals("true")) {
                // The drawer choice is acted on only for due homework.
                if (isDue.equals("true")) {
                    // 点击目录筛选的作业item到指定页面
                    doForNextHomeworkQuiz();
                }
            }
            quiz_drawerLayout.closeDrawers();
        } else if (buttonID == R.id.quiz_framework_cancel_button) {
            // Cancel puts the drawer highlight back on the item being shown.
            quiz_drawerLayout.closeDrawers();
            drawerRecyclerViewAdapter.setCurrentPosition(position);
            drawerRecyclerViewAdapter.notifyDataSetChanged();
        } else if (buttonID == R.id.quiz_framework_redo_btn) {
            // Redo picks its target by which current field is set: a dialog turn first, then a
            // unit sentence read, then a homework sentence read, then a grouped learning item.
            if (chatTurn != null) {
                // When no dialog fragment exists yet and wrong mode is off, one is created and
                // shown before its redo method runs.
                if (situationalDialogFragment == null && showWrong.equals("false")) {
                    Bundle bundle = new Bundle();
                    situationalDialogFragment = new SituationalDialogFragment();
                    bundle.putParcelable("situationalDialogQuiz", chatTurn);
                    bundle.putString("lid", lid);
                    bundle.putString("isStudyAdvice", isStudyAdvice);
                    bundle.putString("isSubmit", isSubmit);
                    bundle.putString("isDue", isDue);
                    situationalDialogFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.quiz_fragment_layout, situationalDialogFragment);
                    transaction.commit();
                }
                ((SituationalDialogFragment) situationalDialogFragment).redoSituationalDialog();
                setNextBtnLayoutGone();
            } else if (userQuiz != null || bookReadQuiz != null) {
                // Unit sentence reads of type 0, 27 or 100 use userQuiz, and book read uses
                // bookReadQuiz. Type 100 has its own fragment field.
                if (isBookRead.equals("false") &&
                        (this.userQuiz.getQuizType() == 0 || this.userQuiz.getQuizType() == 27 || this.userQuiz.getQuizType() == 100)) {
                    if (this.userQuiz.getQuizType() == 100) {
                        ((HMSentenceReadFragment) hmSentenceReadFragment).redoSentenceRead();
                    } else {
                        ((SentenceReadFragment) sentenceReadFragment).redoSentenceRead();
                    }
                    setNextBtnLayoutGone();
                } else if (isBookRead.equals("true") && (bookReadQuiz.getQuizType() == 0 || bookReadQuiz.getQuizType() == 27 || bookReadQuiz.getQuizType() == 100)) {
                    if (bookReadQuiz.getQuizType() == 100) {
                        ((HMSentenceReadFragment) hmSentenceReadFragment).redoSentenceRead();
                    } else {
                        ((SentenceReadFragment) sentenceReadFragment).redoSentenceRead();
                    }
                    setNextBtnLayoutGone();
                }
            } else if (isRedoHomeworkType0) {
                // Homework sentence reads, chosen here when neither a unit quiz nor a book-read
                // quiz is set.
                if (userQuiz != null && userQuiz.getQuizType() == 100) {
                    ((HMSentenceReadFragment) hmSentenceReadFragment).redoSentenceRead();
                } else {
                    ((SentenceReadFragment) sentenceReadFragment).redoSentenceRead();
                }
                setNextBtnLayoutGone();
            } else if (curObj != null && curObj instanceof ScenarioLessonLearningItem) {
                // For a grouped learning item, the type of its first quiz picks the fragment; 114
                // and 115 use the HM variant.
                int typeValue = map_data.get((ScenarioLessonLearningItem) curObj).get(0).getQuizType();
                if (typeValue == 114 || typeValue == 115) {
                    ((HMSituationalAnswerOrQuestionFragment) hmSituationalAnswerFragment).redoSituationalAnswerOrQuestion();
                } else {
                    ((SituationalAnswerOrQuestionFragment) situationalAnswerFragment).redoSituationalAnswerOrQuestion();
                }
                setNextBtnLayoutGone();
            }
        } else if (buttonID == R.id.pre_quiz_btn) {
            // Previous: position drops by two and the advance method adds one back, so at item 3
            // this loads item 2. Only due homework, teacher preview and chatgpt mode step back.
            if (isStudyAdvice.equals("true") && isDue.equals("true")) {
                position = position - 2;  // 回到上一题
                doForNextHomeworkQuiz();
                setNextAndPreBtnVisible();
            } else if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                position = position - 2;  // 回到上一题
                doNextTeacherPreviewQuiz();
                setNextAndPreBtnVisible();
            } else if (isChatgpt) {
                position = position - 2;  // 回到上一题
                doForNextQuiz();
                setNextAndPreBtnVisible();
            }
        }
    }

    /**
     * Shows the loading dialog whenever a presenter reports that a request started.
     */
    @Override
    public void showLoading(String requestId) {
        getLoadingDialog().show();
    }

    /**
     * Dismisses the dialog only if one exists.
     */
    @Override
    public void hideLoading(String requestId) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    /**
     * Routes every presenter answer by its runtime type: speaking units, listening units, fetched
     * homework and submit answers. In teacher preview, unit answers are collected until every
     * lesson id has answered, and then the preview list is built.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof BookReadWordResult) { // 口语返回 数据结构处理

            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                BookReadWordResult bookReadWordResult = (BookReadWordResult) data;
                // Lessons are appended in arrival order. The next request starts only after this
                // answer, so the order follows teacherPreviewLidList.
                teacherPreviewSpeakingLesson.add(bookReadWordResult.getLesson());
                // Counts this answer. With three ids, the third answer makes the count 3 and ends
                // the chain.
                indexOfRequest.incrementAndGet();
                if (indexOfRequest.get() < teacherPreviewLidList.size()) {
                    requestUnit(indexOfRequest.get());
                } else {
                    LoggerHelper.e(TAG, "教师预览功能数据获取完成");
                    initTeacherPreviewQuizList();
                }
            } else {
                BookReadWordResult bookReadWordResult = (BookReadWordResult) data;
                unitName = bookReadWordResult.getLesson().getName();
                unitNativeName = bookReadWordResult.getLesson().getNativeName();
                for (int i = 0; i < bookReadWordResult.getLesson().getQuizzesList().size(); i++) {
                    bookReadWordResult.getLesson().getQuizzesList().get(i).setKeyString(bookReadWordResult.getLesson().getId() + "-" + String.valueOf(i));
                }
                // Keys are set before the list is built, so each quiz carries its lesson id and
                // index.
                initBookReadList(bookReadWordResult);
            }

        } else if (data instanceof ScenarioLessonUnitInfo) { // 听力返回 数据结构处理

            ScenarioLessonUnitInfo info = (ScenarioLessonUnitInfo) data;
            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                // The lesson and its dictionary are appended together, which keeps their indexes
                // paired for initTeacherPreviewQuizList.
                teacherPreviewPracticeLesson.add(info.getLesson());
                teacherPreviewVideoDict.add(info.getSentenceDict());
                indexOfRequest.incrementAndGet();
                if (indexOfRequest.get() < teacherPreviewLidList.size()) {
                    requestUnit(indexOfRequest.get());
                } else {
                    LoggerHelper.e(TAG, "教师预览功能数据获取完成");
                    initTeacherPreviewQuizList();
                }
            } else {
                unitName = info.getLesson().getName();
                unitNativeName = info.getLesson().getNativeName();
                for (int i = 0; i < info.getLesson().getQuizzes().size(); i++) {
                    info.getLesson().getQuizzes().get(i).setKeyString(info.getLesson().getId() + "-" + String.valueOf(i));
                }
                // The self test, self exercise and normal practice each build the list with their
                // own rules.
                if (isSelfTestModel) {
                    initInteractiveSelfTestModelQuizList(info);
                } else if (isSelfExerciseModel) {
                    initInteractiveSelfExerciseModelQuizList(info);
                } else {
                    initQuizList(info);
                }
            }
        } else if (data instanceof GetHomeworkResult) {
            GetHomeworkResult getHomeworkResult = (GetHomeworkResult) data;
            LoggerHelper.e(TAG, "辅导建议学生作业数据");
            unitName = getHomeworkResult.getHomeworkName();
            // Homework has no native name to show.
            unitNativeName = "";
            // Teacher preview is checked first, so a preview homework never takes the student
            // path.
            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                initTeacherPreviewQuizList(getHomeworkResult);
            } else if (isStudyAdvice.equals("true")) {
                if (isTeacherTestModel) {
                    initTeacherAssignedTestModelHomeworkQuizList(getHomeworkResult);
                } else {
                    initHomeworkQuizList(getHomeworkResult);
                }
            }
        } else if (data instanceof SubmitHomeworkResult) {
            // Only a submit made on the last item closes the screen and resets the score. The
            // early-submit dialog moves position to the last item before it submits.
            if (position == studyAdviceObjList.size() - 1) {
                curScore = 0;
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        }
    }

    /**
     * Failures are only logged.
     */
    @Override
    public void onFailed(String errorMessage) {
        LoggerHelper.e(TAG, errorMessage);
    }

    /**
     * Builds the self test list. Every quiz and chat turn is kept, grouped types go under their
     * learning item, and the total test time is shown. The first item then loads through the self
     * test advance method, which builds the per-item timers.
     */
    private void initInteractiveSelfTestModelQuizList(ScenarioLessonUnitInfo scenarioUnitInfo) {
        // The next button stays hidden in the self test; timers and scoring callbacks advance
        // instead.
        setNextBtnLayoutGone();
        ArrayList<UserQuiz> quizzesList = scenarioUnitInfo.getLesson().getQuizzes();
        List<ScenarioLessonLearningItem> learningItemList = scenarioUnitInfo.getLesson().getLearningItems();
        List<ChatTurn> chatTurns = scenarioUnitInfo.getLesson().getChatTurn();
        userQuizList.clear();
        userLearningItemList.clear();
        objectArrayList.clear();
        map_data.clear();
        // Without learning items, the list is just the plain quizzes.
        if (learningItemList.size() == 0) {
            userQuizList.addAll(quizzesList);
        } else {
            // For the four word and text module names, only the learning items are shown.
            if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") ||
                    parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
                userLearningItemList.addAll(learningItemList);
                videoSentenceDictionary = scenarioUnitInfo.getSentenceDict();

            }else {
                if(quizzesList.size()!=0 || chatTurns.size()!=0){
                    userLearningItemList.addAll(learningItemList);
                    for (int i = 0; i < quizzesList.size(); i++) {
                        int type = quizzesList.get(i).getQuizType();
                        //这些题型按learningItemIndex归入对应的learningItem
                        if (type == 7 || type == 12 || type == 32 || type == 14 || type == 15 || type == 107 || type==112|| type==132|| type == 114  || type ==115) {
                            int learningItemIndex = quizzesList.get(i).getLearningItemIndex();
                            ScenarioLessonLearningItem learningItem = null;
                            // Unlike initQuizList, a unit with a single learning item puts every
                            // grouped quiz under it whatever its index. An out-of-range index
                            // leaves the quiz standalone instead of throwing; for example, index 5
                            // with three items keeps the quiz on its own.
                            if (!userLearningItemList.isEmpty()) {
                                if (userLearningItemList.size() == 1) {
                                    learningItem = userLearningItemList.get(0);
                                } else if (learningItemIndex >= 0 && learningItemIndex < userLearningItemList.size()) {
                                    learningItem = userLearningItemList.get(learningItemIndex);
                                }
                            }
                            if (learningItem == null) {
                                objectArrayList.add(quizzesList.get(i));
                            } else {
                                // The item is added once, at the position of its first quiz. Later
                                // quizzes only join its list in map_data.
                                if (!objectArrayList.contains(learningItem)) {
                                    objectArrayList.add(learningItem);
                                }
                                ArrayList<UserQuiz> list;
                                if (map_data.containsKey(learningItem)){
                                    list = map_data.get(learningItem);
                                }else {
                                    list = new ArrayList<UserQuiz>();
                                }
                                list.add(quizzesList.get(i));
                                map_data.put(learningItem,list);
                            }
                        }else{
                            objectArrayList.add(quizzesList.get(i));
                        }
                    }
                    if (chatTurns.size()!=0){
                          videoSentenceDictionary = scenarioUnitInfo.getSentenceDict();
                    }
                    for (int i = 0; i < chatTurns.size(); i++) {
                        ChatTurn chatTurn = chatTurns.get(i);
                        objectArrayList.add(chatTurn);
                    }
                }
            }
        }
        // Starts one below the first item.
        position = -1;
        quiz_learning_start.setText("1");
        if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") ||
                parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
            quiz_learning_end.setText(String.valueOf(userLearningItemList.size()));
            if (userLearningItemList.size()>1){
                isShowSelectQuiz = true;
            }
            quiz_framework_progress_bar.setMax(userLearningItemList.size());
        }else {
            if (objectArrayList.size() == 0 && quizzesList.size()!=0) {
                quiz_learning_end.setText(String.valueOf(userQuizList.size()));
                if (userQuizList.size()>1){
                    isShowSelectQuiz = true;
                }
                quiz_framework_progress_bar.setMax(userQuizList.size());
            } else {
                quiz_learning_end.setText(String.valueOf(objectArrayList.size()));
                if (objectArrayList.size()>1){
                    isShowSelectQuiz = true;
                }
                quiz_framework_progress_bar.setMax(objectArrayList.size());
            }
        }
        // Adds 0, since position is -1.
        quiz_framework_progress_bar.incrementProgressBy(position + 1);
        getLoadingDialog().hide();
        knowledge_point_text_view.setVisibility(View.GONE);
        test_duration_layout.setVisibility(View.VISIBLE);
        // Shows the maximum time of the lesson as getMaxTime returns it.
        test_duration_tv.setText(scenarioUnitInfo.getLesson().getMaxTime());
        doForInteractiveSelfTestModelNextQuiz(); //初始化界面
    }

    /**
     * Self test advance, called first by the list builder and later by timers and scoring
     * callbacks. Past the last item it opens the unit summary with isInteractive set and finishes
     * this screen.
     */
    private void doForInteractiveSelfTestModelNextQuiz() { //第一次进来现实第一题
        if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") ||
                parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
            if (position < userLearningItemList.size() - 1) {
                // The label shows the 1-based number of the item about to load. For example,
                // position 0 shows 2 while item 1 loads.
                quiz_learning_start.setText(String.valueOf(Integer.valueOf(position + 1) + 1));
                quiz_framework_progress_bar.setProgress(position + 2);
                position++;
                int length = userLearningItemList.size();
                userLearningItem = userLearningItemList.get(position);
                setFragmentArguments();
            } else {
                boolean isInteractive = false;
                if (isSelfExerciseModel || isSelfTestModel) {
                    isInteractive = true;
                }
                // End of the module list: opens the unit summary for this lesson and closes the
                // quiz screen.
                ARouter.getInstance().build(StaticARouterPath.UNIT_SUMMARY_ACTIVITY).withString("lid", lid).
                        withString("isBookRead", "false").withString("parentModuleName", "parentModule").withBoolean("isInteractive", isInteractive).navigation();
                finish();
            }
        }else {
            if (objectArrayList.size() == 0 && userQuizList.size()!=0) {
                if (position < userQuizList.size() - 1) {
                    quiz_learning_start.setText(String.valueOf(Integer.valueOf(position + 1) + 1));
                    quiz_framework_progress_bar.setProgress(position + 2);
                    position++;
                    int length = userQuizList.size();
                    userQuiz = userQuizList.get(position);
                    setFragmentArguments();
                } else {
                    boolean isInteractive = false;
                    if (isSelfExerciseModel || isSelfTestModel) {
                        isInteractive = true;
                    }
                    ARouter.getInstance().build(StaticARouterPath.UNIT_SUMMARY_ACTIVITY).withString("lid", lid).
                            withString("isBookRead", "false").withString("parentModuleName", "parentModule").withBoolean("isInteractive", isInteractive).navigation();
                    finish();
                }
            } else {
                if (objectArrayList.size() != 0) {
                    if (position < objectArrayList.size() - 1) {
                        quiz_learning_start.setText(String.valueOf(Integer.valueOf(position + 1) + 1));
                        quiz_framework_progress_bar.setProgress(position + 2);
                        position++;
                        int length = objectArrayList.size();
                        curObj = objectArrayList.get(position);
                        // A quiz or a turn sets exactly one of userQuiz and chatTurn. A learning
                        // item clears both, which leads setFragmentArguments to use curObj.
                        if (curObj instanceof  UserQuiz){
                             userQuiz = (UserQuiz) curObj;
                             chatTurn = null;
                             userLearningItem = null;
                        }
                        if (curObj instanceof  ChatTurn){
                             userQuiz = null;
                             chatTurn = (ChatTurn) curObj;
                             userLearningItem = null;
                        }
                        if (curObj instanceof  ScenarioLessonLearningItem){
                             userQuiz = null;
                             chatTurn = null;
                        }
                        setFragmentArguments();
                    }else {
                        ARouter.getInstance().build(StaticARouterPath.UNIT_SUMMARY_ACTIVITY).withString("lid", lid).
                                withString("isBookRead", "false").withString("parentModuleName", "parentModule").withBoolean("isInteractive", isSelfExerciseModel || isSelfTestModel).navigation();
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Builds the self exercise list with the same grouping as the self test, but with the drawer
     * and without timers. The first item is then shown through doForNextQuiz.
     */
    private void initInteractiveSelfExerciseModelQuizList(ScenarioLessonUnitInfo scenarioUnitInfo) {
        ArrayList<UserQuiz> quizzesList = scenarioUnitInfo.getLesson().getQuizzes();
        List<ScenarioLessonLearningItem> learningItemList = scenarioUnitInfo.getLesson().getLearningItems();
        List<ChatTurn> chatTurns = scenarioUnitInfo.getLesson().getChatTurn();
        userQuizList.clear();
        userLearningItemList.clear();
        objectArrayList.clear();
        map_data.clear();
        //没有learningItem
        if (learningItemList.size() == 0) {
            userQuizList.addAll(quizzesList);
        } else {
            //存在LearningItem
            if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") ||
                    parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
                userLearningItemList.addAll(learningItemList);
                videoSentenceDictionary = scenarioUnitInfo.getSentenceDict();
            }else {
                if(quizzesList.size()!=0 || chatTurns.size()!=0){
                    userLearningItemList.addAll(learningItemList);
                    for (int i = 0; i < quizzesList.size(); i++) {
                        int type = quizzesList.get(i).getQuizType();
                        //这些题型按learningItemIndex归入对应的learningItem
                        if (type == 7 || type == 12 || type == 32 || type == 14 || type == 15 || type == 107|| type==112|| type==132 ||type == 114  || type ==115) {
                            int learningItemIndex = quizzesList.get(i).getLearningItemIndex();
                            ScenarioLessonLearningItem learningItem = null;
                            if (!userLearningItemList.isEmpty()) {
                                if (userLearningItemList.size() == 1) {
                                    learningItem = userLearningItemList.get(0);
                                } else if (learningItemIndex >= 0 && learningItemIndex < userLearningItemList.size()) {
                                    learningItem = userLearningItemList.get(learningItemIndex);
                                }
                            }
                            if (learningItem == null) {
                                objectArrayList.add(quizzesList.get(i));
                            } else {
                                if (!objectArrayList.contains(learningItem)) {
                                    objectArrayList.add(learningItem);
                                }
                                ArrayList<UserQuiz> list;
                                if (map_data.containsKey(learningItem)){
                                    list = map_data.get(learningItem);
                                }else {
                                    list = new ArrayList<UserQuiz>();
                                }
                                list.add(quizzesList.get(i));
                                map_data.put(learningItem,list);
                            }
                        }else{
                            objectArrayList.add(quizzesList.get(i));
                        }
                    }
                    //将对话加入同一个集合
                    if (chatTurns.size()!=0){
                        videoSentenceDictionary = scenarioUnitInfo.getSentenceDict();
                    }
                    for (int i = 0; i < chatTurns.size(); i++) {
                        ChatTurn chatTurn = chatTurns.get(i);
                        objectArrayList.add(chatTurn);
                    }
                }
            }
        }
        if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") ||
                parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
            quiz_learning_end.setText(String.valueOf(userLearningItemList.size()));
            if (userLearningItemList.size()>1){
                isShowSelectQuiz = true;
            }
            quiz_framework_progress_bar.setMax(userLearningItemList.size());
            // Always starts at the first item, not at the first unanswered one.
            position = -1;
            quiz_learning_start.setText("1");
            drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
            drawerRecyclerViewAdapter.setQuizListLength(userLearningItemList.size());
            drawerRecyclerViewAdapter.notifyDataSetChanged();
        }else {
            if (objectArrayList.size() == 0 && quizzesList.size()!=0) {
                quiz_learning_end.setText(String.valueOf(userQuizList.size()));
                if (userQuizList.size()>1){
                    isShowSelectQuiz = true;
                }

                quiz_framework_progress_bar.setMax(userQuizList.size());
                position = -1;
                quiz_learning_start.setText("1");
                drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
                drawerRecyclerViewAdapter.setQuizListLength(userQuizList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                quiz_learning_end.setText(String.valueOf(objectArrayList.size()));
                if (objectArrayList.size()>1){
                    isShowSelectQuiz = true;
                }
                quiz_framework_progress_bar.setMax(objectArrayList.size());
                position = -1;
                quiz_learning_start.setText("1");
                drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
                drawerRecyclerViewAdapter.setQuizListLength(objectArrayList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
        quiz_framework_progress_bar.incrementProgressBy(position + 1);
        getLoadingDialog().hide();
        doForNextQuiz();
    }



    /**
     * Builds the normal practice list. In normal mode every item is kept, and the start is the
     * first unanswered item, or chatgptPosition in chatgpt mode. In wrong mode only answered items
     * below 60 and qualifying groups are kept, and the start is 0. Grouped quizzes go into
     * map_data.
     */
    private void initQuizList(ScenarioLessonUnitInfo results){
        ArrayList<UserQuiz> quizzes = results.getLesson().getQuizzes();
        List<ScenarioLessonLearningItem> learningItems = results.getLesson().getLearningItems();
        List<ChatTurn> chatTurn = results.getLesson().getChatTurn();
        //每次重新加载，则清以下数组
        userQuizList.clear();
        userLearningItemList.clear();
        objectArrayList.clear();

        int startIndex = 0;

        // showWrong false means normal practice rather than wrong-answer review.
        if(("false").equals(showWrong)){
            if (!isChatgpt){
                if (learningItems.size() == 0) {
                    //没有连播习题，定位到第一道没做过的习题
                    userQuizList.addAll(quizzes);


                    // Starts at the first quiz never answered. For example, answered, answered,
                    // unanswered gives 2; if every quiz was answered, startIndex stays 0.
                    for (int i = 0; i < quizzes.size(); i++) {
                        if (quizzes.get(i).getLastTime() != null) {
                            LoggerHelper.e(TAG, TimeUtils.timestampToDateString(String.valueOf(quizzes.get(i).getLastTime().getTime())));
                        }
                        if (quizzes.get(i).getLastTime() == null || (TimeUtils.timestampToDateString(String.valueOf(quizzes.get(i).getLastTime().getTime())).startsWith("0001"))) {

                            startIndex = i;
                            break;

                        }
                    }
                } else {
                    //如果来自单词列表、单词预习、课文预习、课文连播 ,不考虑有无习题和连播习题
                    if (parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") || parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")) {
                        userLearningItemList.addAll(learningItems);
                        videoSentenceDictionary = results.getSentenceDict();
                    } else {
                        //其他来源至少有一道习题，或者有连播习题
                        if (quizzes.size() == 0 && chatTurn.size() == 0) {
                        } else {


                            userLearningItemList.addAll(learningItems);
                            for (int i = 0; i < quizzes.size(); i++) {
                                UserQuiz quiz = quizzes.get(i);
                                if (quiz.getQuizType() == 7 || quiz.getQuizType() == 12 || quiz.getQuizType() == 32 || quiz.getQuizType() == 14 || quiz.getQuizType() == 15
                                        || quiz.getQuizType() == 107 || quiz.getQuizType() == 112 || quiz.getQuizType() == 132 || quiz.getQuizType() == 114 || quiz.getQuizType() == 115) {
                                    int learningItemIndex = quiz.getLearningItemIndex();
                                    // learningItemIndex must be a valid index here; an
                                    // out-of-range value throws.
                                    ScenarioLessonLearningItem scenarioLessonLearningItem = userLearningItemList.get(learningItemIndex);
                                    if (!objectArrayList.contains(scenarioLessonLearningItem)) {
                                        objectArrayList.add(scenarioLessonLearningItem);
                                    }
                                    ArrayList<UserQuiz> arrayList;
                                    if (map_data.containsKey(scenarioLessonLearningItem)) {
                                        arrayList = map_data.get(scenarioLessonLearningItem);
                                    } else {
                                        arrayList = new ArrayList<>();
                                    }
                                    arrayList.add(quiz);
                                    map_data.put(scenarioLessonLearningItem, arrayList);
                                } else {
                                    objectArrayList.add(quiz);
                                }
                            }
                            if (chatTurn.size() != 0) {
                                videoSentenceDictionary = results.getSentenceDict();
                            }
                            for (int i = 0; i < chatTurn.size(); i++) {
                                ChatTurn turn = chatTurn.get(i);
                                objectArrayList.add(turn);
                            }


                            //定位到第一道没做过的习题
                            for (int i = 0; i < objectArrayList.size(); i++) {


                                // Starts at the first entry that still has something unanswered: a
                                // quiz or turn never answered, or a learning item with any
                                // unanswered quiz.
                                if (objectArrayList.get(i) instanceof UserQuiz) {
                                    UserQuiz userQuiz = (UserQuiz) objectArrayList.get(i);
                                    if (userQuiz.getLastTime() == null || (TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001"))) {


                                        startIndex = i;
                                        break;

                                    }
                                } else if (objectArrayList.get(i) instanceof ChatTurn) {

                                    ChatTurn chatTurn1 = (ChatTurn) objectArrayList.get(i);
                                    if (chatTurn1.getLastTime() == null || (TimeUtils.timestampToDateString(String.valueOf(chatTurn1.getLastTime().getTime())).startsWith("0001"))) {


                                        startIndex = i;
                                        break;

                                    }

                                } else if (objectArrayList.get(i) instanceof ScenarioLessonLearningItem) {

                                    ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) objectArrayList.get(i);
                                    //判断这个连播下面的习题是否全部有做过
                                    ArrayList<UserQuiz> arrayList = map_data.get(learningItem);
                                    boolean allHaveDid = true;
                                    // allHaveDid becomes false at the first unanswered quiz, and
                                    // the loop stops there.
                                    for (int j = 0; j < arrayList.size(); j++) {


                                        if (!(arrayList.get(j).getLastTime() == null || (TimeUtils.timestampToDateString(String.valueOf(arrayList.get(j).getLastTime().getTime())).startsWith("0001")))) {
                                            allHaveDid = true;
                                        } else {
                                            allHaveDid = false;
                                            break;
                                        }
                                    }
                                    if (!allHaveDid) {



                                        startIndex = i;
                                        break;
                                    }


                                }
                            }
                        }
                    }


                }
            }else {
                if (learningItems.size() == 0) {
                    //没有连播习题
                    userQuizList.addAll(quizzes);
                    // Chatgpt mode starts at the given row instead of the first unanswered quiz.
                    // chatgptPosition must parse as an int.
                    startIndex = Integer.parseInt(chatgptPosition);

                }else {
                    //如果来自单词列表、单词预习、课文预习、课文连播 ,不考虑有无习题和连播习题
                    if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") || parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
                        userLearningItemList.addAll(learningItems);
                        videoSentenceDictionary = results.getSentenceDict();
                    }else {
                        //其他来源至少有一道习题，或者有连播习题
                        if(quizzes.size()==0 && chatTurn.size()==0){
                        }else {
                            userLearningItemList.addAll(learningItems);
                            for (int i1 = 0; i1 < quizzes.size(); i1++) {
                                UserQuiz quiz = quizzes.get(i1);
                                if(quiz.getQuizType()==7 || quiz.getQuizType()==12 || quiz.getQuizType()==32|| quiz.getQuizType()==14 || quiz.getQuizType()==15
                                        || quiz.getQuizType()==107 || quiz.getQuizType()==112 || quiz.getQuizType()==132 || quiz.getQuizType()==114 || quiz.getQuizType()==115){
                                    int learningItemIndex = quiz.getLearningItemIndex();
                                    ScenarioLessonLearningItem scenarioLessonLearningItem = userLearningItemList.get(learningItemIndex);
                                    if(!objectArrayList.contains(scenarioLessonLearningItem)){
                                        objectArrayList.add(scenarioLessonLearningItem);
                                    }
                                    ArrayList<UserQuiz> arrayList;
                                    if(map_data.containsKey(scenarioLessonLearningItem)){
                                        arrayList = map_data.get(scenarioLessonLearningItem);
                                    }else {
                                        arrayList = new ArrayList<>();
                                    }
                                    arrayList.add(quiz);
                                    map_data.put(scenarioLessonLearningItem,arrayList);
                                }else {
                                    objectArrayList.add(quiz);
                                }
                            }
                            if(chatTurn.size()!=0){
                                videoSentenceDictionary=results.getSentenceDict();
                            }
                            for (int i1 = 0; i1 < chatTurn.size(); i1++) {
                                ChatTurn turn = chatTurn.get(i1);
                                objectArrayList.add(turn);
                            }
                            // Same list building as normal mode, with the exam types grouped too as
                            // the summary's rows are, but the unanswered-item scan is replaced by
                            // chatgptPosition, the summary's row.
                            startIndex = Integer.parseInt(chatgptPosition);





                        }
                    }



                }
            }

        }else {
            //没有连播习题，只保留做过且得分低于60的习题
            if (learningItems.size() == 0) {
                // Wrong mode without learning items keeps answered quizzes below 60. Unanswered
                // ones are left out here, unlike in the wrong book.
                for (int i = 0; i < quizzes.size(); i++) {
                    UserQuiz quiz = quizzes.get(i);


                    if (!(quiz.getLastTime() == null|| (TimeUtils.timestampToDateString(String.valueOf(quiz.getLastTime().getTime())).startsWith("0001"))) && quiz.getLastScore() < 60) {
                        userQuizList.add(quizzes.get(i));
                    }

                }
            } else {
                //有连播习题
                if(quizzes.size()==0 && chatTurn.size()==0){
                }else {
                    // A local list and map hold the candidate order. Only the groups that are kept
                    // are copied into map_data.
                    ArrayList<Object> arrayList=new ArrayList<>();
                    HashMap<ScenarioLessonLearningItem,ArrayList<UserQuiz>> map=new HashMap<>();
                    for (int i1 = 0; i1 < quizzes.size(); i1++) {
                        UserQuiz quiz = quizzes.get(i1);
                        if(quiz.getQuizType()==7 || quiz.getQuizType()==12 || quiz.getQuizType()==32|| quiz.getQuizType()==14 || quiz.getQuizType()==15
                                || quiz.getQuizType()==107 || quiz.getQuizType()==112 || quiz.getQuizType()==132 || quiz.getQuizType()==114 || quiz.getQuizType()==115){
                            int learningItemIndex = quiz.getLearningItemIndex();
                            ScenarioLessonLearningItem scenarioLessonLearningItem = learningItems.get(learningItemIndex);
                            if(!arrayList.contains(scenarioLessonLearningItem)){
                                arrayList.add(scenarioLessonLearningItem);
                            }
                            ArrayList<UserQuiz> list;
                            if(map.containsKey(scenarioLessonLearningItem)){
                                list = map.get(scenarioLessonLearningItem);
                            }else {
                                list = new ArrayList<>();
                            }
                            list.add(quiz);
                            map.put(scenarioLessonLearningItem,list);
                        }else {
                            arrayList.add(quiz);
                        }
                    }
                    if(chatTurn.size()!=0){
                        videoSentenceDictionary=results.getSentenceDict();
                    }
                    for (int i1 = 0; i1 < chatTurn.size(); i1++) {
                        ChatTurn turn = chatTurn.get(i1);
                        arrayList.add(turn);
                    }
                    // Standalone quizzes and turns are kept when answered and below 60.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if(arrayList.get(i) instanceof UserQuiz){
                            UserQuiz userQuiz = (UserQuiz)arrayList.get(i);
                            if(!(userQuiz.getLastTime() == null|| (TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001"))) && userQuiz.getLastScore()<60){
                                objectArrayList.add(userQuiz);
                            }
                        }else if (arrayList.get(i) instanceof ChatTurn){
                            ChatTurn chatTurn1 = (ChatTurn)arrayList.get(i);
                            if(!(chatTurn1.getLastTime() == null|| (TimeUtils.timestampToDateString(String.valueOf(chatTurn1.getLastTime().getTime())).startsWith("0001"))) && chatTurn1.getLastScore()<60){
                                objectArrayList.add(chatTurn1);
                            }

                        } else if(arrayList.get(i) instanceof ScenarioLessonLearningItem){
                            ScenarioLessonLearningItem scenarioLessonLearningItem = (ScenarioLessonLearningItem)arrayList.get(i);
                            //判断这个连播下面的习题是否全部有做过
                            ArrayList<UserQuiz> list = map.get(scenarioLessonLearningItem);
                            // The type of a group's first quiz decides its rule. Type 7 and 107
                            // groups are kept if any answered quiz scored exactly 0. Groups of
                            // types 14, 15, 12 and 32 and their HM types are kept only when every
                            // quiz was answered and at least one scored below 60. Partly answered
                            // groups are dropped.
                            if(list.get(0).getQuizType()==7 || list.get(0).getQuizType()==107){
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    if(!(list.get(i1).getLastTime() == null|| (TimeUtils.timestampToDateString(String.valueOf(list.get(i1).getLastTime().getTime())).startsWith("0001"))) && list.get(i1).getLastScore()==0){
                                        objectArrayList.add(scenarioLessonLearningItem);
                                        map_data.put(scenarioLessonLearningItem,list);
                                        break;
                                    }
                                }
                            }else if(list.get(0).getQuizType()==14 || list.get(0).getQuizType()==15||list.get(0).getQuizType()==12 || list.get(0).getQuizType()==32
                                    || list.get(0).getQuizType()==114 || list.get(0).getQuizType()==115 || list.get(0).getQuizType()==112 || list.get(0).getQuizType()==132){
                                boolean allHaveDid=true;
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    if(!(list.get(i1).getLastTime() == null|| (TimeUtils.timestampToDateString(String.valueOf(list.get(i1).getLastTime().getTime())).startsWith("0001")))){
                                        allHaveDid=true;
                                    }else {

                                        allHaveDid=false;
                                        break;
                                    }
                                }
                                if(allHaveDid){
                                    boolean haveWrong=false;
                                    for(int i1=0;i1<list.size();i1++){
                                        if(list.get(i1).getLastScore()<60){
                                            haveWrong=true;
                                        }
                                    }
                                    if(haveWrong){
                                        objectArrayList.add(scenarioLessonLearningItem);
                                        map_data.put(scenarioLessonLearningItem,list);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sets the count, the progress max and the start. position becomes startIndex minus one,
        // so the advance call below lands on startIndex.
        if (parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") || parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
            quiz_learning_end.setText(String.valueOf(userLearningItemList.size()));
            if(userLearningItemList.size()>1){
                isShowSelectQuiz=true;
            }
            quiz_framework_progress_bar.setMax(userLearningItemList.size());
            try{
                position=startIndex-1;
                quiz_learning_start.setText(position+1+"1");
            }catch (Exception e){
                e.printStackTrace();
                position=-1;
                quiz_learning_start.setText("1");
            }
            drawerRecyclerViewAdapter.setCurrentPosition(position+1);
            drawerRecyclerViewAdapter.setQuizListLength(userLearningItemList.size());
            drawerRecyclerViewAdapter.notifyDataSetChanged();
        }else{
            /* 只有普通习题的情况 */
            if(objectArrayList.size()==0 && quizzes.size()!=0){
                quiz_learning_end.setText(String.valueOf(userQuizList.size()));
                if(userQuizList.size()>1){
                    isShowSelectQuiz=true;
                }
                quiz_framework_progress_bar.setMax(userQuizList.size());
                try{
                    position=startIndex-1;
                    quiz_learning_start.setText(position+1+"1");
                }catch (Exception e){
                    e.printStackTrace();
                    position=-1;
                    quiz_learning_start.setText("1");
                }
                drawerRecyclerViewAdapter.setCurrentPosition(position+1);
                drawerRecyclerViewAdapter.setQuizListLength(userQuizList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();

            }else{
                quiz_learning_end.setText(String.valueOf(objectArrayList.size()));
                if(objectArrayList.size()>1){
                    isShowSelectQuiz=true;
                }
                quiz_framework_progress_bar.setMax(objectArrayList.size());
                try{
                    position=startIndex-1;
                    quiz_learning_start.setText(position+1+"1");
                }catch (Exception e){
                    e.printStackTrace();
                    position=-1;
                    quiz_learning_start.setText("1");
                }
                drawerRecyclerViewAdapter.setCurrentPosition(position+1);
                drawerRecyclerViewAdapter.setQuizListLength(objectArrayList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();

            }

        }

        //不管那种情况都要加上后面的代码
        quiz_framework_progress_bar.incrementProgressBy(position+1);
        getLoadingDialog().hide();
        // doForNextQuiz raises position to startIndex and shows that entry. For example,
        // startIndex 2 loads the third entry.
        doForNextQuiz();
    }
    /**
     * Fills userQuizList, or userLearningItemList, objectArrayList and map_data, the same way as
     * the chatgpt branch of initQuizList. The difference is that only types 7, 12, 32, 14 and 15
     * are grouped under learning items, and no start index is stored.
     */
    private void dealChatgptQuizPosition(ScenarioLessonUnitInfo results, ArrayList<UserQuiz> quizzes, List<ScenarioLessonLearningItem> learningItems, List<ChatTurn> chatTurn) {
        if (learningItems.size() == 0) {
            //没有连播习题
            userQuizList.addAll(quizzes);
            Integer.parseInt(chatgptPosition);

        } else {
            //如果来自单词列表、单词预习、课文预习、课文连播 ,不考虑有无习题和连播习题
            if (parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") || parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")) {
                userLearningItemList.addAll(learningItems);
                videoSentenceDictionary = results.getSentenceDict();
            } else {
                //其他来源至少有一道习题，或者有连播习题
                if (quizzes.size() == 0 && chatTurn.size() == 0) {
                } else {
                    userLearningItemList.addAll(learningItems);
                    for (int i1 = 0; i1 < quizzes.size(); i1++) {
                        UserQuiz quiz = quizzes.get(i1);
                        if (quiz.getQuizType() == 7 || quiz.getQuizType() == 12 || quiz.getQuizType() == 32 || quiz.getQuizType() == 14 || quiz.getQuizType() == 15) {
                            int learningItemIndex = quiz.getLearningItemIndex();
                            ScenarioLessonLearningItem scenarioLessonLearningItem = userLearningItemList.get(learningItemIndex);
                            if (!objectArrayList.contains(scenarioLessonLearningItem)) {
                                objectArrayList.add(scenarioLessonLearningItem);
                            }
                            ArrayList<UserQuiz> arrayList;
                            if (map_data.containsKey(scenarioLessonLearningItem)) {
                                arrayList = map_data.get(scenarioLessonLearningItem);
                            } else {
                                arrayList = new ArrayList<>();
                            }
                            arrayList.add(quiz);
                            map_data.put(scenarioLessonLearningItem, arrayList);
                        } else {
                            objectArrayList.add(quiz);
                        }
                    }
                    if (chatTurn.size() != 0) {
                        videoSentenceDictionary = results.getSentenceDict();
                    }
                    for (int i1 = 0; i1 < chatTurn.size(); i1++) {
                        ChatTurn turn = chatTurn.get(i1);
                        objectArrayList.add(turn);
                    }
                    Integer.parseInt(chatgptPosition);


                }
            }


        }
    }

    /**
     * Builds the book-read list. Normal mode keeps every item and starts at the first unspoken
     * quiz. Wrong mode keeps spoken quizzes below 60 and learning items whose average is below 60.
     * Quiz types 14, 15, 12 and 32 are grouped by learning item in book_read_map_data, and the
     * first item loads through doNextBookReadQuiz.
     */
    private void initBookReadList(BookReadWordResult bookReadWordResult){
        bookReadQuizList.clear();
        userLearningItemList.clear();
        bookReadObjectArrayList.clear();
        speakQuizBaseGet.clear();
        // From here on, speakQuizBaseGet refers to the lesson's own quiz list.
        speakQuizBaseGet = bookReadWordResult.getLesson().getQuizzesList();
        List<ScenarioLessonLearningItem> learningItems = bookReadWordResult.getLesson().getScenarioLessonLearningItemList();
        if("false".equals(showWrong)){
            if(learningItems.size()==0){
                bookReadQuizList.addAll(speakQuizBaseGet);
                int index = 0;
                for(int i = 0; i < bookReadQuizList.size(); i++){
                    LoggerHelper.e(TAG, String.valueOf(bookReadQuizList.get(i).getLastSpeakingTime()));
                    // A null last speaking time marks an unspoken quiz. The start is the first
                    // such quiz, or 0 if all were spoken.
                    if(bookReadQuizList.get(i).getLastSpeakingTime()==null){
                        index = i;
                        break;
                    }
                }
                try{
                    // One below the start, so doNextBookReadQuiz lands on it.
                    position = index-1;
                    quiz_learning_start.setText(String.valueOf(position+1) + "1");
                }catch (Exception e){
                    e.printStackTrace();
                    position = -1;
                    quiz_learning_start.setText("1");
                }
                quiz_learning_end.setText(String.valueOf(bookReadQuizList.size()));
                if(bookReadQuizList.size() > 1)
                    isShowSelectQuiz = true;
                quiz_framework_progress_bar.setMax(bookReadQuizList.size());
                quiz_framework_progress_bar.incrementProgressBy(position+1);
                drawerRecyclerViewAdapter.setCurrentPosition(position+1);
                drawerRecyclerViewAdapter.setQuizListLength(bookReadQuizList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();
                getLoadingDialog().hide();
            }else {
                // Learning items without any speaking quiz are the text playing case, shown from
                // the first item.
                if(speakQuizBaseGet.size()==0){
                    userLearningItemList.addAll(bookReadWordResult.getLesson().getScenarioLessonLearningItemList());
                    knowledge_point_text_view.setVisibility(View.GONE);
                    try{
                        position = -1;
                        quiz_learning_start.setText(String.valueOf(position+1) + "1");
                    }catch (Exception e){
                        e.printStackTrace();
                        position = -1;
                        quiz_learning_start.setText("1");
                    }
                    quiz_learning_end.setText(String.valueOf(userLearningItemList.size()));
                    if(userLearningItemList.size() > 1)
                        isShowSelectQuiz = true;
                    quiz_framework_progress_bar.setMax(userLearningItemList.size());
                    quiz_framework_progress_bar.incrementProgressBy(position+1);
                    drawerRecyclerViewAdapter.setCurrentPosition(position+1);
                    drawerRecyclerViewAdapter.setQuizListLength(userLearningItemList.size());
                    drawerRecyclerViewAdapter.notifyDataSetChanged();
                    getLoadingDialog().hide();
                }else{
                    int index = -1;
                    // index of the last learning item that still has an unspoken quiz
                    int itemIndex = 0;
                    // Quiz types other than 14, 15, 12 and 32 stay standalone, in order. The
                    // grouped types add their learning item once, at its first quiz.
                    for(int i = 0; i < speakQuizBaseGet.size(); i++){
                        if(speakQuizBaseGet.get(i).getQuizType() != 14
                                && speakQuizBaseGet.get(i).getQuizType() != 15
                                && speakQuizBaseGet.get(i).getQuizType() != 12
                                && speakQuizBaseGet.get(i).getQuizType() != 32){
                            bookReadObjectArrayList.add(speakQuizBaseGet.get(i));
                            if(once){
                                if(speakQuizBaseGet.get(i).getQuizType() == 17) {
                                    userLearningItemList.addAll(learningItems);
                                    once = false;
                                }
                            }
                        }else {
                            int learningItemIndex = speakQuizBaseGet.get(i).getLearningItemIndex();
                            ScenarioLessonLearningItem learningItem = learningItems.get(learningItemIndex);
                            if(!bookReadObjectArrayList.contains(learningItem))
                                bookReadObjectArrayList.add(learningItem);
                            ArrayList<SpeakQuizBase> lists;
                            if(book_read_map_data.containsKey(learningItem)){
                                lists = book_read_map_data.get(learningItem);
                            }else {
                                lists = new ArrayList<>();
                            }
                            lists.add(speakQuizBaseGet.get(i));
                            book_read_map_data.put(learningItem, lists);
                        }
                    }
                    // A standalone unspoken quiz ends the search. Learning items keep overwriting
                    // itemIndex, so the last item with an unspoken quiz before that point wins.
                    // For example, item, spoken quiz, item, with both items unspoken, gives 2.
                    for(int i = 0; i < bookReadObjectArrayList.size(); i++){
                        Object obj = bookReadObjectArrayList.get(i);
                        if(obj instanceof SpeakQuizBase){
                            if(((SpeakQuizBase) obj).getLastSpeakingTime()==null){
                                index = i;
                                break;
                            }
                        }else if (obj instanceof ScenarioLessonLearningItem){
                            boolean flag = false;
                            ArrayList<SpeakQuizBase> lists = book_read_map_data.get(obj);
                            for(int j = 0; j < lists.size(); j++){
                                if(lists.get(j).getLastSpeakingTime() == null){
                                    flag = true;
                                    break;
                                }
                            }
                            if(flag){
                                itemIndex = i;
                            }
                        }
                    }
                    // Without an unspoken standalone quiz, the learning item index is used; with
                    // nothing unspoken at all, that is 0.
                    if(index == -1)
                        index = itemIndex;
                    try{
                        position = index-1;
                        quiz_learning_start.setText(String.valueOf(position+1) + "1");
                    }catch (Exception e){
                        e.printStackTrace();
                        position = -1;
                        quiz_learning_start.setText("1");
                    }
                    quiz_learning_end.setText(String.valueOf(bookReadObjectArrayList.size()));
                    if(bookReadObjectArrayList.size() > 1)
                        isShowSelectQuiz = true;
                    quiz_framework_progress_bar.setMax(bookReadObjectArrayList.size());
                    quiz_framework_progress_bar.incrementProgressBy(position+1);
                    drawerRecyclerViewAdapter.setCurrentPosition(position+1);
                    drawerRecyclerViewAdapter.setQuizListLength(bookReadObjectArrayList.size());
                    drawerRecyclerViewAdapter.notifyDataSetChanged();
                    getLoadingDialog().hide();
                }
            }
        }else {
            if(learningItems.size()==0){
                for(int i = 0; i < speakQuizBaseGet.size(); i++){
                    // Wrong mode needs both a speaking time and a score, so quizzes missing either
                    // are left out.
                    boolean flag = speakQuizBaseGet.get(i).getLastSpeakingTime() == null
                            || speakQuizBaseGet.get(i).getLastScore() == null;
                    if(!flag){
                        if(speakQuizBaseGet.get(i).getLastScore() < 60)
                            bookReadQuizList.add(speakQuizBaseGet.get(i));
                    }
                }
            }else if(speakQuizBaseGet.size()!=0){
                ArrayList<Object> l = new ArrayList<>();
                HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> m = new HashMap<>();
                for(int i = 0; i < speakQuizBaseGet.size(); i++){
                    if(speakQuizBaseGet.get(i).getQuizType() != 14
                            && speakQuizBaseGet.get(i).getQuizType() != 15
                            && speakQuizBaseGet.get(i).getQuizType() != 12
                            && speakQuizBaseGet.get(i).getQuizType() != 32){
                        l.add(speakQuizBaseGet.get(i));
                        if(once){
                            if(speakQuizBaseGet.get(i).getQuizType() == 17) {
                                userLearningItemList.addAll(learningItems);
                                once = false;
                            }
                        }
                    }else {
                        int learningItemIndex = speakQuizBaseGet.get(i).getLearningItemIndex();
                        ScenarioLessonLearningItem learningItem = learningItems.get(learningItemIndex);
                        if(!l.contains(learningItem))
                            l.add(learningItem);
                        ArrayList<SpeakQuizBase> lists;
                        if(m.containsKey(learningItem)){
                            lists = m.get(learningItem);
                        }else {
                            lists = new ArrayList<>();
                        }
                        lists.add(speakQuizBaseGet.get(i));
                        m.put(learningItem, lists);
                    }
                }
                for(int i = 0; i < l.size(); i++){
                    Object obj = l.get(i);
                    if(obj instanceof SpeakQuizBase){
                        boolean flag = ((SpeakQuizBase) obj).getLastSpeakingTime() == null
                                || ((SpeakQuizBase) obj).getLastScore() == null;
                        if(!flag){
                            if(((SpeakQuizBase) obj).getLastScore() < 60)
                                bookReadObjectArrayList.add(obj);
                        }
                    }else if (obj instanceof ScenarioLessonLearningItem){
                        ArrayList<SpeakQuizBase> lists = m.get(obj);
                        boolean flag = true;
                        for(int j = 0; j < lists.size(); j++){
                            flag = lists.get(j).getLastSpeakingTime() == null
                                    || lists.get(j).getLastScore() == null;
                            if(flag)
                                break;
                        }
                        // only items whose quizzes all have a score are averaged
                        if(!flag){
                            int allItemLastScore = 0;
                            for(int j = 0; j < lists.size(); j++){
                                allItemLastScore += lists.get(j).getLastScore();
                            }
                            // Items are kept when the integer average is below 60. For example, 70
                            // and 40 give 55, and 59 and 60 give 59 after truncation.
                            if(allItemLastScore/lists.size() < 60){
                                bookReadObjectArrayList.add(obj);
                                book_read_map_data.put((ScenarioLessonLearningItem) obj, lists);
                            }
                        }
                    }
                }
            }
            // Grouped results drive the counts when there are any. Otherwise bookReadQuizList
            // does, and it may be empty.
            if(bookReadObjectArrayList.size()!=0){
                try{
                    position = -1;
                    quiz_learning_start.setText(String.valueOf(position+1) + "1");
                }catch (Exception e){
                    e.printStackTrace();
                    position = -1;
                    quiz_learning_start.setText("1");
                }
                quiz_learning_end.setText(String.valueOf(bookReadObjectArrayList.size()));
                if(bookReadObjectArrayList.size() > 1)
                    isShowSelectQuiz = true;
                quiz_framework_progress_bar.setMax(bookReadObjectArrayList.size());
                quiz_framework_progress_bar.incrementProgressBy(position+1);
                drawerRecyclerViewAdapter.setCurrentPosition(position+1);
                drawerRecyclerViewAdapter.setQuizListLength(bookReadObjectArrayList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();
                getLoadingDialog().hide();
            }else {
                try{
                    position = -1;
                    quiz_learning_start.setText(String.valueOf(position+1) + "1");
                }catch (Exception e){
                    e.printStackTrace();
                    position = -1;
                    quiz_learning_start.setText("1");
                }
                quiz_learning_end.setText(String.valueOf(bookReadQuizList.size()));
                if(bookReadQuizList.size() > 1)
                    isShowSelectQuiz = true;
                quiz_framework_progress_bar.setMax(bookReadQuizList.size());
                quiz_framework_progress_bar.incrementProgressBy(position+1);
                drawerRecyclerViewAdapter.setCurrentPosition(position+1);
                drawerRecyclerViewAdapter.setQuizListLength(bookReadQuizList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();
                getLoadingDialog().hide();
            }
        }
        // Shows the first kept item; with empty lists nothing is shown.
        doNextBookReadQuiz();
    }

    /**
     * Builds the teacher-assigned test homework with the same matching as initHomeworkQuizList,
     * but hides the next button and shows the duration layout. The first item then loads through
     * the test advance method, which submits after the last item.
     */
    private void initTeacherAssignedTestModelHomeworkQuizList(GetHomeworkResult getHomeworkResult){
        setNextBtnLayoutGone();
        studyAdviceObjList.clear();
        studyAdviceFilter.clear();
        studyAdviceSpeakingLesson.clear();
        studyAdviceSentenceDict.clear();
        studyAdvicePracticeLesson.clear();
        studyAdviceQuizIdList.clear();
        study_advice_map_data.clear();
        study_advice_video_sentence_map_data.clear();
        // getQuizzesContent names the items. Each one is matched to the fetched lessons first by
        // lesson id and then by text.
        studyAdviceFilter.addAll(Arrays.asList(getHomeworkResult.getQuizzes().getQuizzesContent()));
        studyAdvicePracticeLesson.addAll(Arrays.asList(getHomeworkResult.getQuizzes().getScenarioQuizzes()));
        studyAdviceSpeakingLesson.addAll(Arrays.asList(getHomeworkResult.getQuizzes().getSpeakingQuizzes()));
        studyAdviceSentenceDict.addAll(Arrays.asList(getHomeworkResult.getQuizzes().getScenarioSentenceDicts()));
        for(int i = 0; i < studyAdviceFilter.size(); i++){
            for(int j = 0; j < studyAdvicePracticeLesson.size(); j++){
                if(studyAdviceFilter.get(i).getLessonId().equals(studyAdvicePracticeLesson.get(j).getId())){
                    PracticeScenarioLesson practiceScenarioLesson = studyAdvicePracticeLesson.get(j);
                    // Chat turns match on their question text. The sentence dictionary is taken at
                    // the same index j as the practice lesson, so the two server arrays must line
                    // up.
                    if(practiceScenarioLesson.getChatTurn().size()!=0){
                        for(ChatTurn chatTurn: practiceScenarioLesson.getChatTurn()){
                            if(studyAdviceFilter.get(i).getText().equals(chatTurn.getQuestion())){
                                studyAdviceObjList.add(chatTurn);
                                studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                                study_advice_video_sentence_map_data.put(chatTurn, studyAdviceSentenceDict.get(j));
                            }
                        }
                    }
                    for(UserQuiz userQuiz: practiceScenarioLesson.getQuizzes()){
                        if(studyAdviceFilter.get(i).getText().equals(userQuiz.getBody().getText())){
                            // Types outside the grouped set are standalone. A grouped type adds
                            // its learning item once, paired with one lesson id.
                            if(userQuiz.getQuizType() != 7 &&
                                    userQuiz.getQuizType() != 12 &&
                                    userQuiz.getQuizType() != 32 &&
                                    userQuiz.getQuizType() != 14 &&
                                    userQuiz.getQuizType() != 15 &&
                                    userQuiz.getQuizType() != 107 &&
                                    userQuiz.getQuizType() != 112 &&
                                    userQuiz.getQuizType() != 132 &&
                                    userQuiz.getQuizType() != 114 &&
                                    userQuiz.getQuizType() != 115){
                                studyAdviceObjList.add(userQuiz);
                                studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                            }else {
                                int learningItemIndex = userQuiz.getLearningItemIndex();
                                ScenarioLessonLearningItem learningItem = practiceScenarioLesson.getLearningItems().get(learningItemIndex);
                                if(!studyAdviceObjList.contains(learningItem)){
                                    studyAdviceObjList.add(learningItem);
                                    studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                                }
                                ArrayList<UserQuiz> lists;
                                if(study_advice_map_data.containsKey(learningItem))
                                    lists = study_advice_map_data.get(learningItem);
                                else
                                    lists = new ArrayList<>();
                                lists.add(userQuiz);
                                study_advice_map_data.put(learningItem, lists);
                            }
                        }
                    }
                }
            }
            // Speaking lessons match on the quiz text.
            for(int j = 0; j < studyAdviceSpeakingLesson.size(); j++){
                if(studyAdviceFilter.get(i).getLessonId().equals(studyAdviceSpeakingLesson.get(j).getId())){
                    Lesson lesson = studyAdviceSpeakingLesson.get(j);
                    for(SpeakQuizBase speakQuizBase: lesson.getQuizzesList()){
                        if(studyAdviceFilter.get(i).getText().equals(speakQuizBase.getQuiz().getText())){
                            studyAdviceObjList.add(speakQuizBase);
                            studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                        }
                    }
                }
            }
        }
        // The count, the drawer button flag and the progress max all follow studyAdviceObjList.
        quiz_learning_end.setText(String.valueOf(studyAdviceObjList.size()));
        if(studyAdviceObjList.size() > 1)
            isShowSelectQuiz = true;
        quiz_framework_progress_bar.setMax(studyAdviceObjList.size());
        try{
            position = -1;
            quiz_learning_start.setText(String.valueOf(position+1) + "1");
        }catch (Exception e){
            e.printStackTrace();
            position = -1;
            quiz_learning_start.setText("1");
        }
        drawerRecyclerViewAdapter.setCurrentPosition(position+1);
        drawerRecyclerViewAdapter.setQuizListLength(studyAdviceObjList.size());
        drawerRecyclerViewAdapter.notifyDataSetChanged();
        quiz_framework_progress_bar.incrementProgressBy(position+1);
        getLoadingDialog().hide();
        knowledge_point_text_view.setVisibility(View.GONE);
        test_duration_layout.setVisibility(View.VISIBLE);
        // Shows the first item and builds its timer.
        doForTeacherAssignedTestModelNextHomeworkQuiz();
    }

    /**
     * Advances to the next test item, or submits once past the last one. Timers call it too, so
     * the end of the last timer also submits.
     */
    private void doForTeacherAssignedTestModelNextHomeworkQuiz(){
        if(position < studyAdviceObjList.size()-1) {
            quiz_learning_start.setText(String.valueOf(Integer.valueOf(position+1)+1));
            quiz_framework_progress_bar.setProgress(position+2);
            position++;
            studyAdviceObj = studyAdviceObjList.get(position);
            // lid follows each item, since a homework can mix lessons.
            lid = studyAdviceQuizIdList.get(position);
            setHomeworkFragmentArguments(studyAdviceObj, study_advice_map_data, study_advice_video_sentence_map_data);
        }else {
            // submit this homework
            submitTeacherAssignedTestModelHomework();
        }
    }
    private void submitTeacherAssignedTestModelHomework() {

        // Sends SUBMIT_HOMEWORK with the rounded-up average as frontScore. For example, a sum of
        // 170 over 2 quizzes gives 85.
        JSONObject jsonObject = new JSONObject();
        try {
            int frontScore = (int) Math.ceil((double) curScore / quizNumber);
            jsonObject.put("request_type", "SUBMIT_HOMEWORK");
            jsonObject.put("studentId", studentId);
            jsonObject.put("cid", classId);
            jsonObject.put("homeworkId", homeworkId);
            jsonObject.put("frontScore", frontScore);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        studyAdvicePresenter = new StudyAdvicePresenter(this.getDisposables(), jsonObject);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    /**
     * Builds the student homework list. For each named item in order, it adds the matching chat
     * turns, then the written quizzes, then the speaking quizzes, keeping studyAdviceQuizIdList
     * aligned with studyAdviceObjList, and then shows the first item.
     */
    private void initHomeworkQuizList(GetHomeworkResult getHomeworkBackResult) {
        studyAdviceObjList.clear();
        studyAdviceFilter.clear();
        studyAdviceSpeakingLesson.clear();
        studyAdviceSentenceDict.clear();
        studyAdvicePracticeLesson.clear();
        studyAdviceQuizIdList.clear();
        study_advice_map_data.clear();
        study_advice_video_sentence_map_data.clear();

        studyAdviceFilter.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getQuizzesContent()));
        studyAdvicePracticeLesson.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getScenarioQuizzes()));
        studyAdviceSpeakingLesson.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getSpeakingQuizzes()));
        studyAdviceSentenceDict.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getScenarioSentenceDicts()));

        // One named item can match several objects when texts repeat, and every match is added.
        for (int i = 0; i < studyAdviceFilter.size(); i++) {
            //对话
            for (int j = 0; j < studyAdvicePracticeLesson.size(); j++) {
                if (studyAdviceFilter.get(i).getLessonId().equals(studyAdvicePracticeLesson.get(j).getId())) {
                    PracticeScenarioLesson practiceScenarioLesson = studyAdvicePracticeLesson.get(j);
                    if (practiceScenarioLesson.getChatTurn().size() != 0) {
                        for (ChatTurn chatTurn : practiceScenarioLesson.getChatTurn()) {
                            if (studyAdviceFilter.get(i).getText().equals(chatTurn.getQuestion())) {
                                studyAdviceObjList.add(chatTurn);
                                studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());

                                // The dictionary is read at the same index j as the practice
                                // lesson, so both server arrays must line up.
                                study_advice_video_sentence_map_data.put(chatTurn, studyAdviceSentenceDict.get(j));
                            }
                        }
                    }
                    //笔试题
                    for (UserQuiz quiz : practiceScenarioLesson.getQuizzes()) {
                        if (studyAdviceFilter.get(i).getText().equals(quiz.getBody().getText())) {
                            // these quiz types are grouped under their learning item
                            if (quiz.getQuizType() == 7
                                    || quiz.getQuizType() == 12
                                    || quiz.getQuizType() == 32
                                    || quiz.getQuizType() == 14
                                    || quiz.getQuizType() == 15
                                    || quiz.getQuizType() == 107
                                    || quiz.getQuizType() == 112
                                    || quiz.getQuizType() == 132
                                    || quiz.getQuizType() == 114
                                    || quiz.getQuizType() == 115) {
                                // The quiz's learning item index must be within that lesson's
                                // learning items.
                                int indexLearning = quiz.getLearningItemIndex();
                                ScenarioLessonLearningItem learningItem = practiceScenarioLesson.getLearningItems().get(indexLearning);
                                if (!studyAdviceObjList.contains(learningItem)) {
                                    studyAdviceObjList.add(learningItem);
                                    studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                                }
                                ArrayList<UserQuiz> userQuizList;
                                if (study_advice_map_data.containsKey(learningItem)) {
                                    userQuizList = study_advice_map_data.get(learningItem);
                                    userQuizList.add(quiz);
                                } else {
                                    userQuizList = new ArrayList<>();
                                    userQuizList.add(quiz);
                                }
                                study_advice_map_data.put(learningItem, userQuizList);
                            } else {
                                studyAdviceObjList.add(quiz);
                                studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                            }
                        }
                    }
                }
            }

            //口语
            for (int j = 0; j < studyAdviceSpeakingLesson.size(); j++) {
                if (studyAdviceFilter.get(i).getLessonId().equals(studyAdviceSpeakingLesson.get(j).getId())) {
                    for (SpeakQuizBase quizBase : studyAdviceSpeakingLesson.get(j).getQuizzesList()) {
                        if (studyAdviceFilter.get(i).getText().equals(quizBase.getQuiz().getText())) {
                            studyAdviceObjList.add(quizBase);
                            studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                        }
                    }
                }
            }
        }

        // The count, the drawer button flag and the progress max all follow studyAdviceObjList.
        quiz_learning_end.setText(String.valueOf(studyAdviceObjList.size()));
        if (studyAdviceObjList.size() > 1) {
            isShowSelectQuiz = true;
        }
        quiz_framework_progress_bar.setMax(studyAdviceObjList.size());

        try {
            position = -1;
            quiz_learning_start.setText(Integer.valueOf(position + 1) + "1");
        } catch (Exception e) {
            e.printStackTrace();
            position = -1;
            quiz_learning_start.setText("1");
        }

        drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
        drawerRecyclerViewAdapter.setQuizListLength(studyAdviceObjList.size());
        drawerRecyclerViewAdapter.notifyDataSetChanged();
        quiz_framework_progress_bar.incrementProgressBy(position + 1);

        getLoadingDialog().hide();
        // Advances from -1 to the first item, and also sets the submit or done label when that
        // item is the last.
        doForNextHomeworkQuiz();
    }

    /**
     * Builds the teacher preview from a fetched homework, using the same matching as the student
     * homework but writing into the teacher preview lists and maps. The first item is then shown.
     */
    private void initTeacherPreviewQuizList(GetHomeworkResult getHomeworkBackResult) {
        teacherPreviewObjList.clear();
        teacherPreviewQuizIdList.clear();
        teacherPreviewArrayList.clear();
        teacherPreviewPracticeLesson.clear();
        teacherPreviewSpeakingLesson.clear();
        teacherPreviewVideoDict.clear();
        teacher_preview_map_data.clear();
        teacher_preview_video_sentence_map_data.clear();

        teacherPreviewArrayList.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getQuizzesContent()));
        teacherPreviewPracticeLesson.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getScenarioQuizzes()));
        teacherPreviewSpeakingLesson.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getSpeakingQuizzes()));
        teacherPreviewVideoDict.addAll(Arrays.asList(getHomeworkBackResult.getQuizzes().getScenarioSentenceDicts()));


        for (int i = 0; i < teacherPreviewArrayList.size(); i++) {
            //对话
            for (int j = 0; j < teacherPreviewPracticeLesson.size(); j++) {
                if (teacherPreviewArrayList.get(i).getLessonId().equals(teacherPreviewPracticeLesson.get(j).getId())) {
                    PracticeScenarioLesson practiceScenarioLesson = teacherPreviewPracticeLesson.get(j);
                    if (practiceScenarioLesson.getChatTurn().size() != 0) {
                        for (ChatTurn chatTurn : practiceScenarioLesson.getChatTurn()) {
                            if (teacherPreviewArrayList.get(i).getText().equals(chatTurn.getQuestion())) {
                                teacherPreviewObjList.add(chatTurn);
                                teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                                teacher_preview_video_sentence_map_data.put(chatTurn, teacherPreviewVideoDict.get(j));
                            }
                        }
                    }
                    //笔试题
                    for (UserQuiz quiz : practiceScenarioLesson.getQuizzes()) {
                        if (teacherPreviewArrayList.get(i).getText().equals(quiz.getBody().getText())) {
                            // these quiz types are grouped under their learning item
                            if (quiz.getQuizType() == 7
                                    || quiz.getQuizType() == 12
                                    || quiz.getQuizType() == 32
                                    || quiz.getQuizType() == 14
                                    || quiz.getQuizType() == 15
                                    || quiz.getQuizType() == 107
                                    || quiz.getQuizType() == 112
                                    || quiz.getQuizType() == 132
                                    || quiz.getQuizType() == 114
                                    || quiz.getQuizType() == 115) {
                                int indexLearning = quiz.getLearningItemIndex();
                                ScenarioLessonLearningItem learningItem = practiceScenarioLesson.getLearningItems().get(indexLearning);
                                if (!teacherPreviewObjList.contains(learningItem)) {
                                    teacherPreviewObjList.add(learningItem);
                                    teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                                }
                                ArrayList<UserQuiz> userQuizList;
                                if (teacher_preview_map_data.containsKey(learningItem)) {
                                    userQuizList = teacher_preview_map_data.get(learningItem);
                                    userQuizList.add(quiz);
                                } else {
                                    userQuizList = new ArrayList<>();
                                    userQuizList.add(quiz);
                                }
                                teacher_preview_map_data.put(learningItem, userQuizList);
                            } else {
                                teacherPreviewObjList.add(quiz);
                                teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                            }
                        }
                    }
                }
            }

            //口语
            for (int j = 0; j < teacherPreviewSpeakingLesson.size(); j++) {
                if (teacherPreviewArrayList.get(i).getLessonId().equals(teacherPreviewSpeakingLesson.get(j).getId())) {
                    for (SpeakQuizBase quizBase : teacherPreviewSpeakingLesson.get(j).getQuizzesList()) {
                        if (teacherPreviewArrayList.get(i).getText().equals(quizBase.getQuiz().getText())) {
                            teacherPreviewObjList.add(quizBase);
                            teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                        }
                    }
                }
            }
        }


        quiz_learning_end.setText(String.valueOf(teacherPreviewObjList.size()));
        if (teacherPreviewObjList.size() > 1) {
            isShowSelectQuiz = true;
        }
        quiz_framework_progress_bar.setMax(teacherPreviewObjList.size());

        try {
            position = -1;
            quiz_learning_start.setText(Integer.valueOf(position + 1) + "1");
        } catch (Exception e) {
            e.printStackTrace();
            position = -1;
            quiz_learning_start.setText("1");
        }

        drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
        drawerRecyclerViewAdapter.setQuizListLength(teacherPreviewObjList.size());
        drawerRecyclerViewAdapter.notifyDataSetChanged();
        quiz_framework_progress_bar.incrementProgressBy(position + 1);

        getLoadingDialog().hide();
        doNextTeacherPreviewQuiz();
    }

    /**
     * Builds the teacher preview from the lessons fetched unit by unit, together with the filter
     * list from the bundle. The lists are not cleared here; this runs after the last unit answer
     * has arrived.
     */
    private void initTeacherPreviewQuizList() {

        for (int i = 0; i < teacherPreviewArrayList.size(); i++) {
            //对话
            for (int j = 0; j < teacherPreviewPracticeLesson.size(); j++) {
                if (teacherPreviewArrayList.get(i).getLessonId().equals(teacherPreviewPracticeLesson.get(j).getId())) {
                    PracticeScenarioLesson practiceScenarioLesson = teacherPreviewPracticeLesson.get(j);
                    if (practiceScenarioLesson.getChatTurn().size() != 0) {
                        for (ChatTurn chatTurn : practiceScenarioLesson.getChatTurn()) {
                            if (teacherPreviewArrayList.get(i).getText().equals(chatTurn.getQuestion())) {
                                teacherPreviewObjList.add(chatTurn);
                                teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                                // Practice lessons and dictionaries are appended together for each
                                // listening answer, so index j pairs a lesson with its own
                                // dictionary.
                                teacher_preview_video_sentence_map_data.put(chatTurn, teacherPreviewVideoDict.get(j));
                            }
                        }
                    }
                    //笔试题
                    for (UserQuiz quiz : practiceScenarioLesson.getQuizzes()) {
                        if (teacherPreviewArrayList.get(i).getText().equals(quiz.getBody().getText())) {
                            // these quiz types are grouped under their learning item
                            if (quiz.getQuizType() == 7
                                    || quiz.getQuizType() == 12
                                    || quiz.getQuizType() == 32
                                    || quiz.getQuizType() == 14
                                    || quiz.getQuizType() == 15
                                    || quiz.getQuizType() == 107
                                    || quiz.getQuizType() == 112
                                    || quiz.getQuizType() == 132
                                    || quiz.getQuizType() == 114
                                    || quiz.getQuizType() == 115) {
                                int indexLearning = quiz.getLearningItemIndex();
                                ScenarioLessonLearningItem learningItem = practiceScenarioLesson.getLearningItems().get(indexLearning);
                                if (!teacherPreviewObjList.contains(learningItem)) {
                                    teacherPreviewObjList.add(learningItem);
                                    teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                                }
                                ArrayList<UserQuiz> userQuizList;
                                if (teacher_preview_map_data.containsKey(learningItem)) {
                                    userQuizList = teacher_preview_map_data.get(learningItem);
                                    userQuizList.add(quiz);
                                } else {
                                    userQuizList = new ArrayList<>();
                                    userQuizList.add(quiz);
                                }
                                teacher_preview_map_data.put(learningItem, userQuizList);
                            } else {
                                teacherPreviewObjList.add(quiz);
                                teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                            }
                        }
                    }
                }
            }

            //口语
            for (int j = 0; j < teacherPreviewSpeakingLesson.size(); j++) {
                if (teacherPreviewArrayList.get(i).getLessonId().equals(teacherPreviewSpeakingLesson.get(j).getId())) {
                    for (SpeakQuizBase quizBase : teacherPreviewSpeakingLesson.get(j).getQuizzesList()) {
                        if (teacherPreviewArrayList.get(i).getText().equals(quizBase.getQuiz().getText())) {
                            teacherPreviewObjList.add(quizBase);
                            teacherPreviewQuizIdList.add(teacherPreviewArrayList.get(i).getLessonId());
                        }
                    }
                }
            }
        }


        quiz_learning_end.setText(String.valueOf(teacherPreviewObjList.size()));
        if (teacherPreviewObjList.size() > 1) {
            isShowSelectQuiz = true;
        }
        quiz_framework_progress_bar.setMax(teacherPreviewObjList.size());

        try {
            position = -1;
            quiz_learning_start.setText(Integer.valueOf(position + 1) + "1");
        } catch (Exception e) {
            e.printStackTrace();
            position = -1;
            quiz_learning_start.setText("1");
        }

        drawerRecyclerViewAdapter.setCurrentPosition(position + 1);
        drawerRecyclerViewAdapter.setQuizListLength(teacherPreviewObjList.size());
        drawerRecyclerViewAdapter.notifyDataSetChanged();
        quiz_framework_progress_bar.incrementProgressBy(position + 1);

        getLoadingDialog().hide();
        doNextTeacherPreviewQuiz();
    }


    /**
     * Advances the unit modes by one item. The list comes from the module name first, then
     * userQuizList when objectArrayList is empty, then objectArrayList. At the last item nothing
     * happens, and reaching the last item changes the next button text.
     */
    private void doForNextQuiz(){
        if (parentModuleName.equals("单词列表")||
                parentModuleName.equals("单词预习")||
                parentModuleName.equals("课文预习")||
                parentModuleName.equals("课文连播")
        ) {
            if (position < userLearningItemList.size() - 1) {
                // The label and the progress show the 1-based number of the item being loaded. For
                // example, position -1 loads index 0 and shows 1.
                int quiz_position = Integer.valueOf(position) + 1;
                String currentQuest = String.valueOf(quiz_position + 1);
                quiz_learning_start.setText(currentQuest);
                quiz_framework_progress_bar.setProgress(quiz_position + 1);
                position++;
                if (position == userLearningItemList.size() - 1) {
                    next_quiz_btn.setText("完成");
                }
                userLearningItem = userLearningItemList.get(position);

                drawerRecyclerViewAdapter.setCurrentPosition(position);
                drawerRecyclerViewAdapter.notifyDataSetChanged();
                setFragmentArguments();
            }
        }else if (objectArrayList.size() == 0&&userQuizList.size()!=0){
            if (position < userQuizList.size() - 1) {
                int quiz_position = Integer.valueOf(position) + 1;
                String currentQuest = String.valueOf(quiz_position + 1);
                quiz_learning_start.setText(currentQuest);
                quiz_framework_progress_bar.setProgress(quiz_position + 1);

                position++;
                if (position == userQuizList.size() - 1) {
                    next_quiz_btn.setText("完成");
                } else {
                    next_quiz_btn.setText("下一个");
                }

                userQuiz = userQuizList.get(position);

                drawerRecyclerViewAdapter.setCurrentPosition(position);
                drawerRecyclerViewAdapter.notifyDataSetChanged();
                setFragmentArguments();
            }
        }else if (objectArrayList.size() != 0) {
            if (position < objectArrayList.size() - 1) {
                int quiz_position = Integer.valueOf(position) + 1;
                String currentQuest = String.valueOf(quiz_position + 1);
                quiz_learning_start.setText(currentQuest);
                quiz_framework_progress_bar.setProgress(quiz_position + 1);

                position++;

                if (position == objectArrayList.size() - 1) {
                    next_quiz_btn.setText("完成");
                }
                curObj = objectArrayList.get(position);

                if (curObj instanceof UserQuiz) {
                    userQuiz = (UserQuiz) curObj;
                    chatTurn = null;
                    userLearningItem = null;
                }
                if (curObj instanceof ChatTurn) {
                    userQuiz = null;
                    chatTurn = (ChatTurn) curObj;
                    userLearningItem = null;
                }
                if (curObj instanceof ScenarioLessonLearningItem) {
                    userQuiz = null;
                    chatTurn = null;
                }

                // The self test keeps the drawer hidden, so its highlight is not updated.
                if (!isSelfTestModel) {
                    drawerRecyclerViewAdapter.setCurrentPosition(position);
                    drawerRecyclerViewAdapter.notifyDataSetChanged();
                }
                setFragmentArguments();
            }
        }

    }

    /**
     * Book-read advance. It uses bookReadObjectArrayList when that list has items, then learning
     * items when there are no speaking quizzes, then bookReadQuizList.
     */
    private void doNextBookReadQuiz(){
        if (bookReadObjectArrayList.size() != 0) {
            if (position < bookReadObjectArrayList.size() - 1) {
                int quiz_position = Integer.valueOf(position) + 1;
                String currentQuest = String.valueOf(quiz_position + 1);
                quiz_learning_start.setText(currentQuest);
                quiz_framework_progress_bar.setProgress(quiz_position + 1);

                position++;
                if (position == bookReadObjectArrayList.size() - 1) {
                    next_quiz_btn.setText("完成");
                }
                curBookQuizObj = bookReadObjectArrayList.get(position);

                // A learning item stays only in curBookQuizObj; setFragmentArguments finds its
                // quizzes in book_read_map_data.
                if (curBookQuizObj instanceof SpeakQuizBase) {

                    bookReadQuiz = (SpeakQuizBase) curBookQuizObj;

                }

                drawerRecyclerViewAdapter.setCurrentPosition(position);
                drawerRecyclerViewAdapter.notifyDataSetChanged();

                setFragmentArguments();
            }
        }else {
            if(speakQuizBaseGet.size() == 0){
                if (position < userLearningItemList.size() - 1) {
                    int quiz_position = Integer.valueOf(position) + 1;
                    String currentQuest = String.valueOf(quiz_position + 1);
                    quiz_learning_start.setText(currentQuest);
                    quiz_framework_progress_bar.setProgress(quiz_position + 1);
                    position++;
                    if (position == userLearningItemList.size() - 1) {
                        next_quiz_btn.setText("完成");
                    }
                    userLearningItem = userLearningItemList.get(position);
                    drawerRecyclerViewAdapter.setCurrentPosition(position);
                    drawerRecyclerViewAdapter.notifyDataSetChanged();
                    setFragmentArguments();
                }
            }else if (position < bookReadQuizList.size() - 1) {
                int quiz_position = Integer.valueOf(position) + 1;
                String currentQuest = String.valueOf(quiz_position + 1);
                quiz_learning_start.setText(currentQuest);
                quiz_framework_progress_bar.setProgress(quiz_position + 1);
                position++;
                if (position == bookReadQuizList.size() - 1) {
                    next_quiz_btn.setText("完成");
                } else {
                    next_quiz_btn.setText("下一个");
                }
                bookReadQuiz = bookReadQuizList.get(position);
                drawerRecyclerViewAdapter.setCurrentPosition(position);
                drawerRecyclerViewAdapter.notifyDataSetChanged();
                setFragmentArguments();
            }
        }

    }

    /**
     * Moves to the next learning item and always shows a TextPlayingFragment for it, with only the
     * item and lid as arguments. Past the last item it closes the screen.
     */
    public void doNextTextPlayingFromFragment(){
        if (position >= userLearningItemList.size() - 1) {
            doLeftArrow();
            return;
        }
        int quiz_position = Integer.valueOf(position) + 1;
        String currentQuest = String.valueOf(quiz_position + 1);
        quiz_learning_start.setText(currentQuest);
        quiz_framework_progress_bar.setProgress(quiz_position + 1);
        position++;
        userLearningItem = userLearningItemList.get(position);
        drawerRecyclerViewAdapter.setCurrentPosition(position);
        drawerRecyclerViewAdapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        textPlayingFragment = new TextPlayingFragment();
        bundle.putParcelable("textPlayingLearningItem",userLearningItem);
        bundle.putString("lid",lid);
        textPlayingFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.quiz_fragment_layout,textPlayingFragment);
        transaction.commit();
    }

    /**
     * Homework advance. It moves to the next item, sets lid from the parallel id list and shows
     * the item through setHomeworkFragmentArguments.
     */
    private void doForNextHomeworkQuiz(){
        if (position < studyAdviceObjList.size() - 1) {
            int quiz_position = Integer.valueOf(position) + 1;
            String currentQuest = String.valueOf(quiz_position + 1);
            quiz_learning_start.setText(currentQuest);
            quiz_framework_progress_bar.setProgress(quiz_position + 1);
            position++;

            studyAdviceObj = studyAdviceObjList.get(position);
            lid = studyAdviceQuizIdList.get(position);


            setHomeworkFragmentArguments(studyAdviceObj, study_advice_map_data, study_advice_video_sentence_map_data);
        }
        // Runs whether or not the list advanced, so the last item always shows the submit or done
        // label that fits isDue.
        if (position == studyAdviceObjList.size() - 1 && isDue.equals("false")) {
            next_quiz_btn.setText("提交");
        } else if (position == studyAdviceObjList.size() - 1 && isDue.equals("true")) {
            next_quiz_btn.setText("完成");
        }

    }

    /**
     * Teacher preview advance. It uses the teacher preview lists and maps and stops at the last
     * item.
     */
    private void doNextTeacherPreviewQuiz(){
        if (position < teacherPreviewObjList.size() - 1) {
            int quiz_position = Integer.valueOf(position) + 1;
            String currentQuest = String.valueOf(quiz_position + 1);
            quiz_learning_start.setText(currentQuest);
            quiz_framework_progress_bar.setProgress(quiz_position + 1);
            position++;

            if (position == teacherPreviewObjList.size() - 1) {
                next_quiz_btn.setText("完成");
            }

            teacherPreviewObj = teacherPreviewObjList.get(position);
            lid = teacherPreviewQuizIdList.get(position);
            setHomeworkFragmentArguments(teacherPreviewObj, teacher_preview_map_data, teacher_preview_video_sentence_map_data);
        }
    }
    /**
     * Logs the class, type, homework and position of an item that no fragment handles, and shows a
     * toast. The previous fragment stays on screen.
     */
    private void reportUnhandledHomeworkQuiz(String reason, Object quizObj, int quizType) {
        String className = quizObj == null ? "null" : quizObj.getClass().getSimpleName();
        LoggerHelper.e(TAG, "Unhandled homework fragment: "
                + reason
                + " class=" + className
                + " quizType=" + quizType
                + " homeworkId=" + homeworkId
                + " position=" + position);

        // No toast once the activity is finishing.
        if (!isFinishing()) {
            Toast.makeText(this, "暂不支持该题型", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows one homework or teacher preview item. It sets the action bar for the mode, disables
     * the next button, builds the shared arguments and replaces the container with the fragment
     * for the item's class and quiz type. The map arguments let the same code serve both the
     * student homework and the teacher preview.
     */
    private void setHomeworkFragmentArguments(Object quizObj,
            HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> learningQuizMap,
            HashMap<ChatTurn, VideoSentenceDictionary> videoDictionaryHashMap) {

        if (isStudyAdvice.equals("true")) {
            if (isDue.equals("false")) {
                if (this.isTeacherTestModel) {
                    // The teacher test shows a plain bar, while student homework gets a submit
                    // action.
                    ActivityUtil.setCustomActionBarLeftAndRight(this, unitName, false, null);
                } else {
                    ActivityUtil.setCustomActionBarLeftAndRightContentAndSubTitle(this, unitName, unitNativeName,
                            "提交", true, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On the last item the submit action sends the request at
                                    // once. Before that it asks for confirmation first.
                                    if (position == studyAdviceObjList.size() - 1) {
                                        JSONObject submitObject = new JSONObject();

                                        try {
                                            submitObject.put("request_type", "SUBMIT_HOMEWORK");
                                            submitObject.put("studentId", studentId);
                                            submitObject.put("cid", classId);
                                            submitObject.put("homeworkId", homeworkId);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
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
                                                        // Moving position to the last item makes
                                                        // homeworkNextQuizButton submit, and lets onSuccess
                                                        // finish the screen when the answer arrives.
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
                // Due homework is review only. The bar offers the drawer when there is more than
                // one item.
                String rightString = "";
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
            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                // Teacher preview shows only a titled bar.
                ActivityUtil.setCustomActionBar(this, "教师预览");
            }
        }

        // Next stays disabled until setNextBtnClickable or setOnlyNextBtnClickable enables it.
        setNextBtnUnclickable();
        Bundle bundle = new Bundle();
        bundle.putString("isStudyAdvice", isStudyAdvice);
        bundle.putString("isSubmit", isSubmit);
        bundle.putString("isDue", isDue);
        bundle.putString("isTeacherPreview",isTeacherPreview);
        bundle.putString("homeworkId", homeworkId);
        bundle.putBoolean("isTeacherTestModel", isTeacherTestModel);

        // Cleared before dispatch; only the sentence-read branches set it again.
        isRedoHomeworkType0 = false;

        if (quizObj instanceof UserQuiz) {
            UserQuiz userQuizItem = (UserQuiz) quizObj;
            int quizType = userQuizItem.getQuizType();

            if (this.isTeacherTestModel) {
                test_quiz_countdown_time_layout.setVisibility(View.VISIBLE);
                // The remaining time comes from the quiz item in whole seconds and is scaled
                // to milliseconds, e.g. "90" gives 90000. The product is computed in int before
                // widening to long, so values above 2147483 seconds wrap around. A null or
                // non-numeric string makes parseInt throw.
                leftMillisecond = Integer.parseInt(userQuizItem.getRemainTime()) * 1000;
                if (quizLeftTimer != null) {
                    // The old timer is cancelled first, so only one timer writes into the
                    // countdown text.
                    quizLeftTimer.cancel();
                }
                quizLeftTimer = new CountDownTimer(leftMillisecond, 1000) {
                    @Override
                    public void onTick(long millis) {
                        test_quiz_countdown_time_tv.setText(millis / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        if (!isFinishing()) {
                            doForTeacherAssignedTestModelNextHomeworkQuiz();
                        }
                    }
                };

                // 这些题型只显示剩余时间，不启动倒计时
                if (quizType == 1 || quizType == 3 || quizType == 4 || quizType == 10 || quizType == 0 || quizType == 48 || quizType == 50) {
                    // For these types the new timer is left unstarted;
                    // startTestModelCountDownTimer can start it later.
                    test_quiz_countdown_time_tv.setText(userQuizItem.getRemainTime()+"s");
                }else{
                    quizLeftTimer.start();
                }
            }


            // Each quiz type maps to one fragment class, and types in the 100s use the HM
            // fragments. Any type not listed reaches reportUnhandledHomeworkQuiz.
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
                // Marks the item as redoable, so homeworkNextQuizButton adds newScore when the
                // student leaves it.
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
                // Homework passes isUnitPractice false to the linking, combining and sorting
                // fragments, while unit practice passes true.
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
                // Type 51 uses the same SortQuizFragment class as type 50, told apart by the
                // quizType argument.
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
                reportUnhandledHomeworkQuiz("UserQuiz", userQuizItem, quizType);
            }
        } else if (quizObj instanceof SpeakQuizBase) {
            SpeakQuizBase speakQuizBase = (SpeakQuizBase) quizObj;
            int quizType = speakQuizBase.getQuizType();
            if (quizType == 0 || quizType == 27) {
                sentenceReadFragment = new SentenceReadFragment();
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
            // A dialog needs the sentence dictionary of its lesson. Without one, the item is
            // skipped with a toast and the next button stays disabled.
            VideoSentenceDictionary videoDictionary = videoDictionaryHashMap != null ? videoDictionaryHashMap.get(situationalDialogQuiz) : null;
            if (videoDictionary == null || videoDictionary.getTextDictionary() == null) {
                LoggerHelper.e(TAG, "ChatTurn homework: missing VideoSentenceDictionary homeworkId=" + homeworkId);
                if (!isFinishing()) {
                    Toast.makeText(this, "情景对话数据加载不完整，请稍后重试", Toast.LENGTH_LONG).show();
                }
                return;
            }
            situationalDialogFragment = new SituationalDialogFragment();
            // The text dictionary travels as one Serializable wrapper, since Bundle has no put
            // method for a Map.
            SerializableMap sentenceDetailMap = new SerializableMap();
            sentenceDetailMap.setMap(videoDictionary.getTextDictionary());
            bundle.putSerializable("sentenceDetailMap", sentenceDetailMap);
            bundle.putParcelable("situationalDialogQuiz", situationalDialogQuiz);
            bundle.putString("lid", lid);
            situationalDialogFragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.quiz_fragment_layout, situationalDialogFragment);
            transaction.commit();
        } else if (quizObj instanceof ScenarioLessonLearningItem) {
            // The type of the first quiz picks the fragment, so a missing or empty list is
            // refused.
            ArrayList<UserQuiz> arrayQuiz = learningQuizMap != null ? learningQuizMap.get((ScenarioLessonLearningItem) quizObj) : null;
            if (arrayQuiz == null || arrayQuiz.isEmpty()) {
                LoggerHelper.e(TAG, "ScenarioLessonLearningItem: empty quiz list homeworkId=" + homeworkId);
                if (!isFinishing()) {
                    Toast.makeText(this, "大题数据不完整，请稍后重试", Toast.LENGTH_LONG).show();
                }
                return;
            }
            int quizType = arrayQuiz.get(0).getQuizType();
            // The teacher test shows the timer layout but builds no timer here;
            // startBigQuizCountDownTimer builds one.
            if (isTeacherTestModel) {
                test_quiz_countdown_time_layout.setVisibility(View.VISIBLE);
            }
            if (quizType == 7) {

                longListeningFragment = new LongListeningModuleFragment();

                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) quizObj;
                bundle.putParcelable("userLearningItem", learningItem);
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
                // curPosition passes the index of the item to the fragment.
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
            // An object of no known class is logged and a toast is shown.
            LoggerHelper.e(TAG, "Unknown homework quizObj: "
                    + (quizObj != null ? quizObj.getClass().getName() : "null")
                    + " homeworkId=" + homeworkId);
            if (!isFinishing()) {
                Toast.makeText(this, "题目类型无法识别，请升级 App 或联系老师", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Wraps the sentence map so it fits in a Bundle as one Serializable. Writing it out also needs
     * the map and its SentenceDetail values to be serializable.
     */
    public static class SerializableMap implements Serializable {
        private Map<String, SentenceDetail> map;

        public Map<String, SentenceDetail> getMap() {
            return map;
        }

        public void setMap(Map<String, SentenceDetail> map) {
            this.map = map;
        }
    } //评价评分结果

    /**
     * 注意：开始倒计时还要关心之前暂停的剩余时间
     */
    public void startTestModelCountDownTimer() {
        // Starts the timer built by the last item switch. CountDownTimer.start counts its full
        // length again from the beginning; restartCountDownTimer resumes from remainingTime
        // instead.
        if (quizLeftTimer != null) {
            quizLeftTimer.start();
        }
    }

    /**
     * 暂停倒计时
     */
    public void pauseCountDownTimer() {
        // Cancel stops both the ticks and onFinish, while remainingTime keeps the value of the
        // last tick.
        if (quizLeftTimer != null) {
            quizLeftTimer.cancel();
        }
    }

    /**
     * Builds and starts a timer for remainingTime, the last tick recorded by the learning-item
     * timer; paused at 42000 ms, it resumes from 42 s. When it ends, types 14 and 15 advance only
     * if situational scoring is done, and 12 and 32 only if reading scoring is done. Other types
     * only set quizLeftTimerFinish.
     */
    public void restartCountDownTimer(final int type) {
        quizLeftTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long l) {
                test_quiz_countdown_time_tv.setText((l / 1000) + "s");
                remainingTime = l;
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    // Set before the checks, so a scoring callback that arrives later can still
                    // advance.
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
        // Replaces the held timer with one of millisInFuture and starts it. Its end advances only
        // when isLast is true, and then the self test and the teacher test each call their own
        // advance method.
        if (quizLeftTimer != null) {
            quizLeftTimer.cancel();
        }
        quizLeftTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
                test_quiz_countdown_time_tv.setText((l / 1000) + "s");
            }

            @Override
            public void onFinish() {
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
     * Scoring and the timer end can arrive in either order, and whichever comes second advances.
     * For example, if the timer ends first, its onFinish finds no result yet, and this call then
     * advances.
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

    /**
     * 根据题型设置 FragmentArguments 并切换 Fragment
     */
    private void setFragmentArguments() {


        // Shows the current unit-mode item. It sets the action bar for the mode, disables next and
        // builds the shared flag bundle. It then picks the fragment from userQuiz, chatTurn,
        // curObj or the module name, or from the book-read fields when isBookRead is true. The
        // advance methods set those fields just before calling it.
        if (showWrong.equals("false")) {
            if (isChatgpt) {
                ActivityUtil.setCustomActionBarLeftAndRight(QuizFrameworkActivity.this, unitName, false, null);

                setNextBtnLayoutGone();
            } else if (isSelfTestModel) {
                ActivityUtil.setCustomActionBarLeftAndRight(QuizFrameworkActivity.this, unitName, false, null);

            } else {
                // The drawer button appears only when isShowSelectQuiz is set. A native name adds
                // a subtitle, and the word list module gets a plain bar.
                if (!unitNativeName.equals("") && !parentModuleName.equals("单词列表")) {
                    ActivityUtil.setCustomActionBarLeftAndRightContentAndSubTitle(QuizFrameworkActivity.this, unitName, unitNativeName,
                            isShowSelectQuiz ? "选择" : "", isShowSelectQuiz, false, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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

                    if (unitNativeName.equals("")) {

                        ActivityUtil.setCustomActionBarLeftAndRightContent(QuizFrameworkActivity.this, unitName,
                                isShowSelectQuiz ? "选择" : "", isShowSelectQuiz, null);
                    }
                }


            }
        }


        setNextBtnUnclickable();

        Bundle bundle = new Bundle();
        bundle.putString("isStudyAdvice", isStudyAdvice);
        bundle.putString("isSubmit", isSubmit);
        bundle.putString("isDue", isDue);
        bundle.putBoolean("isChatgpt", isChatgpt);
        bundle.putBoolean("isSelfTestModel", isSelfTestModel);
        bundle.putBoolean("isSelfExerciseModel", isSelfExerciseModel);
        bundle.putBoolean("isInteractiveWrongBook", isInteractiveWrongBook);

        if (isBookRead.equals("false")) {

            if (userQuiz != null) {
                int quizType = userQuiz.getQuizType();
                if (isSelfTestModel) {
                    test_quiz_countdown_time_layout.setVisibility(View.VISIBLE);
                    // The self test timer uses the quiz's seconds times 1000. Some types only show
                    // the time, while the others start counting at once.
                    leftMillisecond = Integer.parseInt(userQuiz.getRemainTime()) * 1000;
                    if (quizLeftTimer != null) {
                        quizLeftTimer.cancel();
                    }
                    quizLeftTimer = new CountDownTimer(leftMillisecond, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            test_quiz_countdown_time_tv.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            if (!isFinishing()) {
                                doForInteractiveSelfTestModelNextQuiz();
                            }
                        }
                    };
                    if (quizType == 1 || quizType == 3 || quizType == 4 || quizType == 10 || quizType == 0 || quizType == 48 || quizType == 50 || quizType == 101 || quizType == 103 ||
                            quizType == 104 || quizType == 100 || quizType == 148 || quizType == 150) {
                        // For these types the timer is built but not started here.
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
                    // noHasChatgpt is false for unit sentence reads and true for book-read
                    // sentence reads.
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
                    // isUnitPractice is set only outside chatgpt mode, so chatgpt fragments get no
                    // value for it.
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
                if (chatTurn != null) {
                    // The first item of normal practice shows the point-voice fragment with the
                    // learning items, and builds the dialog fragment without showing it. Later
                    // items, and wrong mode, show the dialog directly.
                    if (position == 0 && showWrong.equals("false")) {
                        if (situationalDialogPointVoiceFragment == null) {
                            situationalDialogPointVoiceFragment = new SituationalDialogPointVoiceFragment();
                        }
                        bundle.putParcelableArrayList("scenarioLessonLearningItemList", userLearningItemList);
                        bundle.putParcelable("situationalDialogQuiz", chatTurn);
                        SerializableMap myMap = new SerializableMap();
                        // Needs videoSentenceDictionary, which the list builders set when chat
                        // turns exist.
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
                        // The dialog fragment gets the same bundle object as the point-voice
                        // fragment.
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
                        // The type of the group's first quiz selects both the fragment and the
                        // timer rule; map_data must hold a list for curObj.
                        int type = map_data.get((ScenarioLessonLearningItem) curObj).get(0).getQuizType();
                        if (isSelfTestModel) {
                            test_quiz_countdown_time_layout.setVisibility(View.VISIBLE);
                            // The self test time of a group is the sum over its quizzes; for
                            // example, 20 and 40 seconds give 60 and a 60000 ms timer. The timer
                            // is built but not started here.
                            int total_left_time = 0;
                            for (UserQuiz q : map_data.get((ScenarioLessonLearningItem) curObj)) {
                                total_left_time += Integer.parseInt(q.getRemainTime());
                            }
                            leftMillisecond = total_left_time * 1000;
                            if (quizLeftTimer != null) {
                                quizLeftTimer.cancel();
                            }
                            test_quiz_countdown_time_tv.setText(total_left_time + "s");
                            quizLeftTimerFinish = false;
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
                                        // Situational and reading groups advance only if scoring
                                        // has already finished; otherwise the scoring setters
                                        // advance later. Long listening groups advance as soon as
                                        // the time runs out.
                                        if ((type == 14 || type == 15 || type == 114 || type == 115) && situationalQuizScoringResult) {
                                            doForInteractiveSelfTestModelNextQuiz();
                                        }
                                        if ((type == 12 || type == 32 || type == 112 || type == 132) && readQuizScoringResult) {
                                            doForInteractiveSelfTestModelNextQuiz();
                                        }
                                        if (type == 7 || type == 107) {
                                            doForInteractiveSelfTestModelNextQuiz();
                                        }
                                    }
                                }
                            };
                        }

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

            // The module screens replace the container after any quiz fragment above, so their
            // transaction is committed last.
            if (parentModuleName.equals("单词预习")) {
                wordPreviewFragment = new WordPreviewFragment();
                bundle.putParcelable("userLearningItem", userLearningItem);
                bundle.putString("lid", lid);
                bundle.putInt("position", position);
                bundle.putParcelableArrayList("userLearningItemList", userLearningItemList);
                // Looks up the sentence detail by the item's text; a missing key puts null.
                bundle.putParcelable("sentenceDetail", (Parcelable) videoSentenceDictionary.getTextDictionary().get(userLearningItem.getText()));
                wordPreviewFragment.setArguments(bundle);
                manager = getSupportFragmentManager();
                FragmentTransaction transaction2 = manager.beginTransaction();
                transaction2.replace(R.id.quiz_fragment_layout, wordPreviewFragment);
                transaction2.commit();
            }

            // The word list passes all the items and the whole dictionary at once.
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
            // Book read: a learning item uses its group from book_read_map_data and the type of
            // the group's first quiz.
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
                if (curBookQuizObj != null && curBookQuizObj instanceof SpeakQuizBase) { //情景对话知识点的题
                    int type_book = bookReadQuiz.getQuizType();
                    // Type 17 at the first position opens the point-voice fragment; at later
                    // positions it opens the dialog.
                    if (type_book == 17 && position == 0) {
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
                    // No speaking quizzes means the text playing case over learning items.
                    if (speakQuizBaseGet.size() == 0) {

                        textPlayingFragment = new TextPlayingFragment();
                        bundle.putString("lid", lid);
                        bundle.putParcelable("textPlayingLearningItem", userLearningItem);
                        textPlayingFragment.setArguments(bundle);
                        FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                        transaction4.replace(R.id.quiz_fragment_layout, textPlayingFragment);
                        transaction4.commit();
                    } else {


                        int quizType = bookReadQuiz.getQuizType();
                        if (quizType == 27 || quizType == 0) {
                            sentenceReadFragment = new SentenceReadFragment();
                            bundle.putParcelable("bookReadQuizItem", bookReadQuiz);
                            bundle.putString("lid", lid);
                            bundle.putInt("quizType", quizType);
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

    /**
     * Resets position and closes the screen. It is the end step when any list runs out.
     */
    private void doLeftArrow() {
        position = -1;
        ActivitySetUtil.getInstance().finishCurrentActivity();
    }

    public void setNextBtnLayoutGone(){
         quiz_framework_next_layout.setVisibility(View.GONE);
    }

    /**
     * Shows next alone on white, with redo and previous hidden.
     */
    public void setNextBtnLayoutVisibleAndWhite(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.GONE);
        pre_quiz_btn.setVisibility(View.GONE);
        quiz_framework_next_layout.setBackgroundResource(R.color.white);
    }

    /**
     * Previous shows only from position 1 on, since position 0 has no item before it.
     */
    public void setNextAndPreBtnVisibleAndWhite(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.GONE);
        quiz_framework_next_layout.setBackgroundResource(R.color.white);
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
     * Enables next and previous and swaps in the clickable background; it undoes
     * setNextBtnUnclickable.
     */
    public void setNextBtnClickable(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        next_quiz_btn.setVisibility(View.VISIBLE);
        next_quiz_btn.setClickable(true);
        pre_quiz_btn.setClickable(true);
        next_quiz_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
    }

    /**
     * Enables next and hides redo and previous.
     */
    public void setOnlyNextBtnClickable(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        next_quiz_btn.setVisibility(View.VISIBLE);
        next_quiz_btn.setClickable(true);
        redo_btn.setVisibility(View.GONE);
        pre_quiz_btn.setVisibility(View.GONE);
        next_quiz_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
    }

    /**
     * Called before every item switch, so next stays disabled until one of the enabling methods
     * runs.
     */
    public void setNextBtnUnclickable(){
        next_quiz_btn.setClickable(false);
        next_quiz_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
    }

    public void setNextAndPreBtnVisible(){
        quiz_framework_next_layout.setVisibility(View.VISIBLE);
        redo_btn.setVisibility(View.GONE);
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
     * Cancels the timer so its onFinish cannot advance the list after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(quizLeftTimer != null){
            quizLeftTimer.cancel();
            quizLeftTimer = null;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_quiz_framework;
    }

    /**
     * These IBaseView and base-class callbacks do nothing here.
     */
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
