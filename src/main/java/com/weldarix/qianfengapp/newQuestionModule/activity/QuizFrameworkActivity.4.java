package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.DrawerRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Steps through one lesson in self-test or self-exercise mode. The sequence comes from one of
 * three lists: userLearningItemList, userQuizList or objectArrayList. position indexes into
 * whichever list is active.
 */
public class QuizFrameworkActivity extends BaseActivity implements IBaseView {
    @IdReflect("knowledge_point_text_view")
    TextView knowledge_point_text_view;
    @IdReflect("quiz_framework_progress_bar")
    ProgressBar quiz_framework_progress_bar;
    @IdReflect("quiz_learning_end")
    TextView quiz_learning_end;
    @IdReflect("quiz_learning_start")
    TextView quiz_learning_start;
    @IdReflect("test_duration_layout")
    LinearLayout test_duration_layout;
    @IdReflect("test_duration_tv")
    TextView test_duration_tv;
    /**
     * Mixed sequence of standalone UserQuiz, ScenarioLessonLearningItem and ChatTurn entries, in
     * display order.
     */
    ArrayList<Object> objectArrayList;
    boolean isSelfExerciseModel = false;
    boolean isSelfTestModel = false;
    ArrayList<ScenarioLessonLearningItem> userLearningItemList;
    UserQuiz userQuiz;
    ScenarioLessonLearningItem userLearningItem;
    Object curObj;
    ChatTurn chatTurn;
    int position;
    List<UserQuiz> userQuizList;
    /**
     * Holds the grouped quizzes for each learning item that appears in objectArrayList. Lookups
     * depend on the item's equals and hashCode.
     */
    private HashMap<ScenarioLessonLearningItem,ArrayList<UserQuiz>> map_data = new HashMap<>();
    String lid;
    String parentModuleName;
    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;
    VideoSentenceDictionary videoSentenceDictionary;
    private boolean isShowSelectQuiz = false;

    /**
     * Rebuilds all sequences from the lesson, then shows the first entry. userQuizList,
     * userLearningItemList, objectArrayList and parentModuleName must be non-null before the call.
     */
    private void initInteractiveSelfTestModelQuizList(ScenarioLessonUnitInfo scenarioUnitInfo) {
        setNextBtnLayoutGone();
        ArrayList<UserQuiz> quizzesList = scenarioUnitInfo.getLesson().getQuizzes();
        List<ScenarioLessonLearningItem> learningItemList = scenarioUnitInfo.getLesson().getLearningItems();
        List<ChatTurn> chatTurns = scenarioUnitInfo.getLesson().getChatTurn();
        // The lists are reused between calls, so clear them first. Otherwise entries from an
        // earlier lesson would remain in the sequence.
        userQuizList.clear();
        userLearningItemList.clear();
        objectArrayList.clear();
        map_data.clear();
        // A lesson without learning items uses only userQuizList, and objectArrayList stays empty.
        if (learningItemList.size() == 0) {
            userQuizList.addAll(quizzesList);
        } else {
            // For these four module names, the sequence is the learning items themselves and the
            // lesson's quizzes are ignored.
            if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") ||
                    parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
                userLearningItemList.addAll(learningItemList);
                videoSentenceDictionary = scenarioUnitInfo.getSentenceDict();

            }else {
                // Learning items are kept only if there is at least one quiz or chat turn. With
                // neither, every list stays empty and later steps show nothing.
                if(quizzesList.size()!=0 || chatTurns.size()!=0){
                    userLearningItemList.addAll(learningItemList);
                    for (int i = 0; i < quizzesList.size(); i++) {
                        int type = quizzesList.get(i).getQuizType();
                        //这些题型按learningItemIndex归入对应的learningItem
                        if (type == 7 || type == 12 || type == 32 || type == 14 || type == 15 || type == 107 || type==112|| type==132|| type == 114  || type ==115) {
                            int learningItemIndex = quizzesList.get(i).getLearningItemIndex();
                            ScenarioLessonLearningItem learningItem = null;
                            // With exactly one learning item, every grouped quiz goes to it
                            // whatever its index. With several, an index outside 0..size-1 leaves
                            // learningItem null.
                            if (!userLearningItemList.isEmpty()) {
                                if (userLearningItemList.size() == 1) {
                                    learningItem = userLearningItemList.get(0);
                                } else if (learningItemIndex >= 0 && learningItemIndex < userLearningItemList.size()) {
                                    learningItem = userLearningItemList.get(learningItemIndex);
                                }
                            }
                            // A grouped quiz with no matching learning item stays in the sequence
                            // on its own, at the quiz's position.
                            if (learningItem == null) {
                                objectArrayList.add(quizzesList.get(i));
                            } else {
                                // The item is inserted where its first quiz appears, so the order
                                // of items follows the quiz order. Items that no grouped quiz
                                // refers to never enter the sequence.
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
                    // The sentence dictionary is only taken when chat turns exist.
                    if (chatTurns.size()!=0){
                          videoSentenceDictionary = scenarioUnitInfo.getSentenceDict();
                    }
                    // Chat turns always come after every quiz and learning item.
                    for (int i = 0; i < chatTurns.size(); i++) {
                        ChatTurn chatTurn = chatTurns.get(i);
                        objectArrayList.add(chatTurn);
                    }
                }
            }
        }
        // position starts before the first entry, so the following next-quiz call moves it to 0.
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
            // This test uses the lesson's quiz count, not userQuizList. When both are empty the
            // else branch runs and sets the maximum to 0.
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
        // With position at -1 this adds 0, so the bar starts empty.
        quiz_framework_progress_bar.incrementProgressBy(position + 1);
        getLoadingDialog().hide();
        knowledge_point_text_view.setVisibility(View.GONE);
        test_duration_layout.setVisibility(View.VISIBLE);
        test_duration_tv.setText(scenarioUnitInfo.getLesson().getMaxTime());
        // Advances from -1 to the first entry.
        doForInteractiveSelfTestModelNextQuiz(); //初始化界面
    }

    /**
     * Moves to the next entry of the active list. After the last entry, it opens the unit summary
     * and closes this screen.
     */
    private void doForInteractiveSelfTestModelNextQuiz() { //第一次进来现实第一题
        if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") ||
                parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
            // The list chosen here must match the one chosen in the init method, or position
            // indexes the wrong list.
            if (position < userLearningItemList.size() - 1) {
                // Shows the 1-based number of the entry about to be shown. For example, position
                // -1 shows "1" and sets progress to 1, then position becomes 0.
                quiz_learning_start.setText(String.valueOf(Integer.valueOf(position + 1) + 1));
                quiz_framework_progress_bar.setProgress(position + 2);
                position++;
                int length = userLearningItemList.size();
                userLearningItem = userLearningItemList.get(position);
                setFragmentArguments();
            } else {
                // isInteractive is true when either mode flag is set.
                boolean isInteractive = false;
                if (isSelfExerciseModel || isSelfTestModel) {
                    isInteractive = true;
                }
                ARouter.getInstance().build(StaticARouterPath.UNIT_SUMMARY_ACTIVITY).withString("lid", lid).
                        withString("isBookRead", "false").withString("parentModuleName", "parentModule").withBoolean("isInteractive", isInteractive).navigation();
                finish();
            }
        }else {
            // When objectArrayList is empty and userQuizList holds quizzes, the lesson had no
            // learning items, so plain quizzes are shown.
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
                // If both lists are empty, neither branch runs and no navigation happens.
                if (objectArrayList.size() != 0) {
                    if (position < objectArrayList.size() - 1) {
                        String a = String.valueOf(Integer.valueOf(position + 1) + 1);
                        quiz_learning_start.setText(a);
                        quiz_framework_progress_bar.setProgress(position + 2);
                        position++;
                        int length = objectArrayList.size();
                        curObj = objectArrayList.get(position);
                        // Each entry matches exactly one type. UserQuiz and ChatTurn entries clear
                        // the other references so that setFragmentArguments sees only the current
                        // kind.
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
                                withString("isBookRead", "false").withString("parentModuleName", "parentModule").navigation();
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Same list building as the self-test version. The difference is that it also resets the
     * drawer adapter and continues through doForNextQuiz.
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
        // Header, progress maximum and drawer length must all use the same list that the next-quiz
        // step walks.
        if(parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") ||
                parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
            quiz_learning_end.setText(String.valueOf(userLearningItemList.size()));
            if (userLearningItemList.size()>1){
                isShowSelectQuiz = true;
            }
            quiz_framework_progress_bar.setMax(userLearningItemList.size());
            position = -1;
            quiz_learning_start.setText("1");
            // The drawer takes a 0-based index, so position -1 marks its first row.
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
        // position is -1 at this point, so the progress does not change.
        quiz_framework_progress_bar.incrementProgressBy(position + 1);
        getLoadingDialog().hide();
        doForNextQuiz();
    }
}
