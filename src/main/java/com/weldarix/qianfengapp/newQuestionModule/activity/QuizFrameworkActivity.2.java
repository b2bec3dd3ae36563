package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.example.base.annotationPackage.IdReflect;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.DrawerRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presents a lesson unit's quizzes, learning items and chat turns one at a time with a progress
 * bar and a drawer. It is the view that StudyAdvicePresenter attaches to.
 */
public class QuizFrameworkActivity extends BaseActivity implements IBaseView{

    @IdReflect("quiz_framework_progress_bar")
    ProgressBar quiz_framework_progress_bar;

    @IdReflect("quiz_framework_slide_recycler_view")
    RecyclerView quiz_framework_slide_recycler_view;

    @IdReflect("quiz_learning_start")
    TextView quiz_learning_start;

    @IdReflect("quiz_learning_end")
    TextView quiz_learning_end;

    VideoSentenceDictionary videoSentenceDictionary;

    private String mAnswerTimeUTC;

    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;

    private List<Object> studyAdviceObjList;
    StudyAdvicePresenter studyAdvicePresenter;

    String notSubmitHint = "\u9700\u8fde\u7eed\u4f5c\u7b54\u81f3\u63d0\u4ea4\u5b8c\u6210\uff0c\u4e2d\u9014\u9000\u51fa\uff0c\u5df2\u4f5c\u7b54\u8bb0\u5f55\u4e0d\u4f1a\u4fdd\u5b58\u3002";
    String unitNativeName;

    /**
     * Maps a collected learning item to all quizzes grouped under it. Only items added to
     * objectArrayList get an entry.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data = new HashMap<>();
    private boolean isShowSelectQuiz = false;

    /**
     * Builds the practice list for a unit. Without learning items it fills userQuizList. Otherwise
     * it fills objectArrayList in the order quizzes, learning items, chat turns. It then sets the
     * counters, progress bar and drawer, hides the loading dialog and moves on to the next quiz.
     */
    private void dealInteractiveWrongBookData(ScenarioLessonUnitInfo scenarioLessonUnitInfo){

        //单元名称
        unitName = scenarioLessonUnitInfo.getLesson().getName();
        unitNativeName = scenarioLessonUnitInfo.getLesson().getNativeName();

        //对每道题设置keyString，进行唯一标识
        for(int i=0; i < scenarioLessonUnitInfo.getLesson().getQuizzes().size(); i++){
            // The key is the lesson id, a dash and the quiz index, so the third quiz of lesson
            // "L1" gets "L1-2". It is unique only within one lesson.
            scenarioLessonUnitInfo.getLesson().getQuizzes().get(i)
                    .setKeyString(scenarioLessonUnitInfo.getLesson().getId()+"-"+String.valueOf(i));
        }

        ArrayList<UserQuiz> quizs = scenarioLessonUnitInfo.getLesson().getQuizzes();
        List<ScenarioLessonLearningItem> learningItems = scenarioLessonUnitInfo.getLesson().getLearningItems();
        List<ChatTurn> chatTurn = scenarioLessonUnitInfo.getLesson().getChatTurn();

        // The lists are cleared so that calling this again for another unit does not append to the
        // previous result.
        userQuizList.clear();
        userLearningItemList.clear();
        objectArrayList.clear();
        if (learningItems.size() == 0) {
            for (int i = 0; i < quizs.size(); i++) {
                UserQuiz quiz = quizs.get(i);
                // A quiz counts as unanswered when it has no last time or when its last time
                // formats to a date starting with year 0001; the same test is repeated for chat
                // turns and sub quizzes below, so change all of them together.
                boolean nullAnswer = (quiz.getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(quiz.getLastTime().getTime())).startsWith("0001"));

                if (isChatgpt){
                    //未作答过
                    if (nullAnswer){
                        continue;
                    }
                    // In ChatGPT mode, unanswered quizzes are skipped. Answered ones are kept when
                    // the score is below 100 and the body has a desc or a prompt.
                    if ((quiz.getLastScore() < 100) && (!TextUtils.isEmpty(quiz.getBody().getDesc()) || !TextUtils.isEmpty(quiz.getBody().getPrompt()))) {
                        userQuizList.add(quizs.get(i));
                    }
                } else {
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
            HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> hashMap = new HashMap<>();
            for (int i = 0; i < quizs.size(); i++) {
                UserQuiz quiz = quizs.get(i);
                if (quiz.getQuizType() == 7 || quiz.getQuizType() == 12 || quiz.getQuizType() == 32 || quiz.getQuizType() == 14 || quiz.getQuizType() == 15
                        || quiz.getQuizType() == 107 || quiz.getQuizType() == 112 || quiz.getQuizType() == 132 || quiz.getQuizType() == 114 || quiz.getQuizType() == 115) {
                    // getLearningItemIndex() must be a valid index into learningItems, or get
                    // throws IndexOutOfBoundsException.
                    ScenarioLessonLearningItem scenarioLessonLearningItem = learningItems.get(quiz.getLearningItemIndex());
                    // wrongArray keeps first-seen order and holds each learning item once, even
                    // when several quizzes share it. Both this check and the map key rely on
                    // equals and hashCode of ScenarioLessonLearningItem.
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
            // The sentence dictionary is only replaced when chat turns exist; otherwise the field
            // keeps its previous value.
            if (chatTurn.size() != 0) {
                videoSentenceDictionary = scenarioLessonUnitInfo.getSentenceDict();
            }
            // Chat turns are appended after all quizzes and learning items, so they always come
            // last in the practice order.
            for (int n = 0; n < chatTurn.size(); n++) {
                wrongArray.add(chatTurn.get(n));
            }

            for (int i = 0; i < wrongArray.size(); i++) {
                //从分类结果wrongArray对课程学习进行处理
                Object object = wrongArray.get(i);
                if (object instanceof UserQuiz) { //UserQuiz本身
                    boolean nullAnswer = true;
                    UserQuiz userQuiz = (UserQuiz) object;
                    if (!(userQuiz.getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001"))) {
                        nullAnswer = false;
                    }
                    // Unanswered quizzes are added in either mode. A quiz scored below 60 is added
                    // in ChatGPT mode only if it has a desc or a prompt.
                    if (!nullAnswer && userQuiz.getLastScore() < 60) { //分数小于60/100 -> 不掌握，记录下来

                        if (isChatgpt){
                            if (!TextUtils.isEmpty(userQuiz.getBody().getDesc()) || !TextUtils.isEmpty(userQuiz.getBody().getPrompt())) {
                                objectArrayList.add(userQuiz);
                            }
                        } else {
                            objectArrayList.add(userQuiz);
                        }

                    }

                    if (nullAnswer) {
                        objectArrayList.add(userQuiz);
                    }

                } else if (object instanceof ChatTurn) {
                    boolean nullAnswer = true;
                    ChatTurn userQuiz = (ChatTurn) object;
                    if (!(userQuiz.getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001"))) {
                        nullAnswer = false;
                    }
                    if (!nullAnswer && userQuiz.getLastScore() < 60) { //不掌握
                        objectArrayList.add(userQuiz);
                    }

                    if (nullAnswer) {
                        objectArrayList.add(userQuiz);
                    }
                } else if (object instanceof ScenarioLessonLearningItem){//记录UserQuiz对应的ScenarioLessonLearningItem
                    boolean allAnswered = true;
                    ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) object;
                    // Every learning item in wrongArray was put into hashMap with at least one
                    // quiz, so this list is non-null and get(0) is valid.
                    ArrayList<UserQuiz> userQuizs = hashMap.get(learningItem);

                    // The group's handling is chosen from the type of its first quiz only, so
                    // mixed types in one learning item follow that first quiz.
                    if (userQuizs.get(0).getQuizType() == 7 || userQuizs.get(0).getQuizType() == 107) { //有子quiz题时
                        // The first sub quiz that is unanswered or scored exactly 0 adds the
                        // learning item once and ends the scan. The threshold here is 0, not 60.
                        // In ChatGPT mode, a zero-score sub quiz with neither desc nor prompt also
                        // ends the scan, without adding, so later sub quizzes are never checked.
                        for (int j = 0; j < userQuizs.size(); j++) {
                            boolean nullSubAnswer = true;
                            if (!(userQuizs.get(j).getLastTime()==null || TimeUtils.timestampToDateString(String.valueOf(userQuizs.get(j).getLastTime().getTime())).startsWith("0001"))) {
                                nullSubAnswer = false;
                            }

                            if (nullSubAnswer){
                                objectArrayList.add(learningItem);
                                // The whole quiz group of the learning item is stored, not just
                                // the failing quizzes.
                                map_data.put(learningItem, userQuizs);
                                break;
                            }
                            if (!nullSubAnswer && userQuizs.get(j).getLastScore() == 0) {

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
                        // For these grouped types, any unanswered quiz adds the item. When all are
                        // answered, the item is added if any score is below 60. Scores 80, 55, 90
                        // add it; 80, 60 do not.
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
            quiz_learning_end.setText(String.valueOf(userLearningItemList.size()));
            if (userLearningItemList.size() > 1) {
                // isShowSelectQuiz is only ever set to true here, never back to false, and only
                // when there is more than one item.
                isShowSelectQuiz = true;
            }
            quiz_framework_progress_bar.setMax(userLearningItemList.size());
            try {
                // position is reset to -1 so that position + 1 is the 0-based index of the first
                // item, which is what the drawer receives.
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
            // Only the no-learning-items branch fills userQuizList. When the grouped branch
            // collects nothing, this path shows a count of 0.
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

        // After the reset, from is 0. incrementProgressBy adds to the current progress rather than
        // setting it.
        int from =  position + 1;
        quiz_framework_progress_bar.incrementProgressBy(from);

        getLoadingDialog().hide();

        doForNextQuiz();
    }
    public String getAnswerTimeUTC(){
        return mAnswerTimeUTC;
    }
    ArrayList<ScenarioLessonLearningItem> userLearningItemList;
    List<UserQuiz> userQuizList;
    ArrayList<Object> objectArrayList;
    int position;
    String parentModuleName;
    boolean isChatgpt;
    String unitName;
    ChatTurn chatTurn;
    String classId,homeworkId,studentId,isSubmit,isStudyAdvice;
    /**
     * 构建提交时使用的弹窗
     */
    public BaseDialog createDialog() {
        // isSubmit and isStudyAdvice are compared with equals, so both must be non-null before the
        // dialog is built.
        if(isSubmit.equals("false")){
            // When not yet submitted, the dialog has no cancel button and cannot be dismissed by
            // back or an outside touch, so the user can only confirm.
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
                            // Confirming starts the study-advice request and rebuilds the drawer.
                            // Its adapter is sized from studyAdviceObjList, which must be non-null
                            // at this point.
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
                                // The drawer lays out the question numbers in a grid of 5 columns.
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
            Spanned html = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(hasSubmitHint, Html.FROM_HTML_MODE_COMPACT) : null;

            SpannableStringBuilder builder = new SpannableStringBuilder(html);
            //ForegroundColorSpan 为文字前景色
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0FB371)), 35, 44, 33 );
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
                            // Only the submitted variant offers cancel, and cancelling closes this
                            // activity.
                            ActivitySetUtil.getInstance().finishCurrentActivity();
                        }
                    })
                    .create();
        }
    }
}
