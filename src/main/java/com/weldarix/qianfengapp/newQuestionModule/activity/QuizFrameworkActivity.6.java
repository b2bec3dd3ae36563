package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.Lesson;
import DradaTix.Service.Client.PracticeScenarioLesson;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.example.base.annotationPackage.IdReflect;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.DrawerRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.studyAdvice.GetHomeworkResult;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.activity.homework.HomeworkUnitQuiz;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class QuizFrameworkActivity extends BaseActivity implements IBaseView {

    public static String TAG = "quizFrameworkActivity";

    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;

    @IdReflect("test_duration_layout")
    LinearLayout test_duration_layout;

    @IdReflect("knowledge_point_text_view")
    TextView knowledge_point_text_view;
    @IdReflect("quiz_framework_progress_bar")
    ProgressBar quiz_framework_progress_bar;

    @IdReflect("quiz_learning_start")
    TextView quiz_learning_start;
    @IdReflect("quiz_learning_end")
    TextView quiz_learning_end;


    boolean once = true;
    String lid;
    int position;
    String showWrong;
    ArrayList<ScenarioLessonLearningItem> userLearningItemList;
    List<SpeakQuizBase> speakQuizBaseGet;
    List<SpeakQuizBase> bookReadQuizList;
    ArrayList<Object> bookReadObjectArrayList;
    private HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> book_read_map_data = new HashMap<>();
    private boolean isShowSelectQuiz = false;

    //************************************************ study advice *****************************
    private Object studyAdviceObj;
    private List<HomeworkUnitQuiz> studyAdviceFilter;
    private List<Object> studyAdviceObjList;
    private List<PracticeScenarioLesson> studyAdvicePracticeLesson;
    private List<Lesson> studyAdviceSpeakingLesson;
    private List<VideoSentenceDictionary> studyAdviceSentenceDict;
    private ArrayList<String> studyAdviceQuizIdList;
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> study_advice_map_data = new HashMap<>();
    private HashMap<ChatTurn, VideoSentenceDictionary> study_advice_video_sentence_map_data = new HashMap<>();

    /**
     * Rebuilds the book-read queue from a lesson and sets the counter, progress bar and drawer.
     * When showWrong is "false", every quiz is queued and the queue resumes at the first unspoken
     * entry. Otherwise only low-scoring entries are queued, starting from the first. The list
     * fields must already be non-null because they are cleared first.
     */
    private void initBookReadList(BookReadWordResult temp){
        bookReadQuizList.clear();
        userLearningItemList.clear();
        bookReadObjectArrayList.clear();
        speakQuizBaseGet.clear();
        // The lesson's own list replaces the field, so the clear above empties whatever list the
        // previous call left here.
        speakQuizBaseGet = temp.getLesson().getQuizzesList();
        List<ScenarioLessonLearningItem> learningItems = temp.getLesson().getScenarioLessonLearningItemList();
        // Only the exact string "false" takes the full-list path; null or any other value takes
        // the wrong-answer path.
        if("false".equals(showWrong)){
            if(learningItems.size()==0){
                bookReadQuizList.addAll(speakQuizBaseGet);
                int index = 0;
                // If every quiz has been spoken, index stays 0, so the queue starts over at the
                // first quiz.
                for(int i = 0; i < bookReadQuizList.size(); i++){
                    LoggerHelper.e(TAG, String.valueOf(bookReadQuizList.get(i).getLastSpeakingTime()));
                    if(bookReadQuizList.get(i).getLastSpeakingTime()==null){
                        index = i;
                        break;
                    }
                }
                try{
                    // position is kept one below the entry to show next, so -1 means the first
                    // entry.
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
                // incrementProgressBy adds to the current progress rather than setting it; index 3
                // gives position 2 and adds 3.
                quiz_framework_progress_bar.incrementProgressBy(position+1);
                drawerRecyclerViewAdapter.setCurrentPosition(position+1);
                drawerRecyclerViewAdapter.setQuizListLength(bookReadQuizList.size());
                drawerRecyclerViewAdapter.notifyDataSetChanged();
                getLoadingDialog().hide();
            }else {
                if(speakQuizBaseGet.size()==0){
                    userLearningItemList.addAll(temp.getLesson().getScenarioLessonLearningItemList());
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
                    for(int i = 0; i < speakQuizBaseGet.size(); i++){
                        // Quiz types 12, 14, 15 and 32 are grouped under the learning item at
                        // their learning item index; every other type is its own entry. An index
                        // outside learningItems throws here.
                        if(speakQuizBaseGet.get(i).getQuizType() != 14
                                && speakQuizBaseGet.get(i).getQuizType() != 15
                                && speakQuizBaseGet.get(i).getQuizType() != 12
                                && speakQuizBaseGet.get(i).getQuizType() != 32){
                            bookReadObjectArrayList.add(speakQuizBaseGet.get(i));
                            // once is a field that is only ever set to false, so across this
                            // activity's life the items are added for the first type-17 quiz seen
                            // and never again.
                            if(once){
                                if(speakQuizBaseGet.get(i).getQuizType() == 17) {
                                    userLearningItemList.addAll(learningItems);
                                    once = false;
                                }
                            }
                        }else {
                            int learningItemIndex = speakQuizBaseGet.get(i).getLearningItemIndex();
                            ScenarioLessonLearningItem learningItem = learningItems.get(learningItemIndex);
                            // Each learning item appears once, at the place of its first grouped
                            // quiz; contains and the map lookup depend on the item's equals and
                            // hashCode.
                            if(!bookReadObjectArrayList.contains(learningItem))
                                bookReadObjectArrayList.add(learningItem);
                            ArrayList<SpeakQuizBase> lists;
                            // book_read_map_data is not cleared in this method.
                            if(book_read_map_data.containsKey(learningItem)){
                                lists = book_read_map_data.get(learningItem);
                            }else {
                                lists = new ArrayList<>();
                            }
                            lists.add(speakQuizBaseGet.get(i));
                            book_read_map_data.put(learningItem, lists);
                        }
                    }
                    // The first standalone quiz with no speaking time wins and stops the scan.
                    // Before that, each learning item with any unspoken quiz overwrites itemIndex.
                    // For [quiz spoken, item with unspoken quiz, quiz spoken], index stays -1 and
                    // itemIndex is 1.
                    for(int i = 0; i < bookReadObjectArrayList.size(); i++){
                        Object obj = bookReadObjectArrayList.get(i);
                        if(obj instanceof SpeakQuizBase){
                            if(((SpeakQuizBase) obj).getLastSpeakingTime()==null){
                                index = i;
                                break;
                            }
                        }else if (obj instanceof ScenarioLessonLearningItem){
                            boolean flag = false;
                            // Never null, because every item in bookReadObjectArrayList was put
                            // into the map by the loop above.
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
                    // If nothing is unspoken, itemIndex is still 0, so the queue starts at the
                    // first entry.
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
            // A quiz is queued only when it has both a speaking time and a score below 60;
            // unspoken or unscored quizzes are left out.
            if(learningItems.size()==0){
                for(int i = 0; i < speakQuizBaseGet.size(); i++){
                    boolean flag = speakQuizBaseGet.get(i).getLastSpeakingTime() == null
                            || speakQuizBaseGet.get(i).getLastScore() == null;
                    if(!flag){
                        if(speakQuizBaseGet.get(i).getLastScore() < 60)
                            bookReadQuizList.add(speakQuizBaseGet.get(i));
                    }
                }
            }else if(speakQuizBaseGet.size()!=0){
                // Local list and map hold the full grouping, so only failing learning items reach
                // book_read_map_data.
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
                            // flag ends true as soon as one quiz lacks a speaking time or a score.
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
                            // Integer division truncates, so scores 59 and 60 give 119/2 = 59 and
                            // the item is queued. The list is never empty, so there is no division
                            // by zero.
                            if(allItemLastScore/lists.size() < 60){
                                bookReadObjectArrayList.add(obj);
                                book_read_map_data.put((ScenarioLessonLearningItem) obj, lists);
                            }
                        }
                    }
                }
            }
            // Mixed lessons fill bookReadObjectArrayList and quiz-only lessons fill
            // bookReadQuizList, so the first non-empty one is shown.
            if(bookReadObjectArrayList.size()!=0){
                try{
                    // Wrong-answer review always starts from the first entry instead of resuming.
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
        doNextBookReadQuiz();
    }

    /**
     * Flattens homework into studyAdviceObjList: chat turns, standalone quizzes, learning items
     * and speaking quizzes. Entries are matched by lesson id and then by exact text.
     * studyAdviceQuizIdList holds the lesson id at the same index as each entry, so the two lists
     * must be added to together.
     */
    private void initTeacherAssignedTestModelHomeworkQuizList(GetHomeworkResult temp){
        setNextBtnLayoutGone();
        studyAdviceObjList.clear();
        studyAdviceFilter.clear();
        studyAdviceSpeakingLesson.clear();
        studyAdviceSentenceDict.clear();
        studyAdvicePracticeLesson.clear();
        studyAdviceQuizIdList.clear();
        study_advice_map_data.clear();
        study_advice_video_sentence_map_data.clear();
        // Each array from the result must be non-null, since Arrays.asList rejects null.
        studyAdviceFilter.addAll(Arrays.asList(temp.getQuizzes().getQuizzesContent()));
        studyAdvicePracticeLesson.addAll(Arrays.asList(temp.getQuizzes().getScenarioQuizzes()));
        studyAdviceSpeakingLesson.addAll(Arrays.asList(temp.getQuizzes().getSpeakingQuizzes()));
        studyAdviceSentenceDict.addAll(Arrays.asList(temp.getQuizzes().getScenarioSentenceDicts()));
        for(int i = 0; i < studyAdviceFilter.size(); i++){
            for(int j = 0; j < studyAdvicePracticeLesson.size(); j++){
                if(studyAdviceFilter.get(i).getLessonId().equals(studyAdvicePracticeLesson.get(j).getId())){
                    PracticeScenarioLesson practiceScenarioLesson = studyAdvicePracticeLesson.get(j);
                    if(practiceScenarioLesson.getChatTurn().size()!=0){
                        for(ChatTurn chatTurn: practiceScenarioLesson.getChatTurn()){
                            if(studyAdviceFilter.get(i).getText().equals(chatTurn.getQuestion())){
                                studyAdviceObjList.add(chatTurn);
                                studyAdviceQuizIdList.add(studyAdviceFilter.get(i).getLessonId());
                                // The sentence dictionary is paired with the practice lesson by
                                // the same index j, so both arrays are taken to be aligned.
                                study_advice_video_sentence_map_data.put(chatTurn, studyAdviceSentenceDict.get(j));
                            }
                        }
                    }
                    for(UserQuiz userQuiz: practiceScenarioLesson.getQuizzes()){
                        if(studyAdviceFilter.get(i).getText().equals(userQuiz.getBody().getText())){
                            // These types are grouped under their learning item; all others are
                            // standalone entries.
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
                                ScenarioLessonLearningItem learningItem = (ScenarioLessonLearningItem) practiceScenarioLesson.getLearningItems().get(learningItemIndex);
                                // A learning item is listed once, with the lesson id of the first
                                // filter entry that reached it.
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
        quiz_learning_end.setText(String.valueOf(studyAdviceObjList.size()));
        if(studyAdviceObjList.size() > 1)
            isShowSelectQuiz = true;
        // The maximum is set before the increment below; position is -1 there, so nothing is
        // added.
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
        doForTeacherAssignedTestModelNextHomeworkQuiz();
    }

    /**
     * Shows the next homework entry, or submits once the last one has been shown. From position -1
     * this shows label 1 and progress 1, then moves position to 0.
     */
    private void doForTeacherAssignedTestModelNextHomeworkQuiz(){
        if(position < studyAdviceObjList.size()-1) {
            // The boxed value is unboxed before adding; position 2 gives the label "4".
            quiz_learning_start.setText(String.valueOf(Integer.valueOf(position+1)+1));
            quiz_framework_progress_bar.setProgress(position+2);
            position++;
            studyAdviceObj = studyAdviceObjList.get(position);
            // The lesson id comes from the parallel list at the same index as the entry.
            lid = studyAdviceQuizIdList.get(position);
            setHomeworkFragmentArguments(studyAdviceObj, study_advice_map_data, study_advice_video_sentence_map_data);
        }else {
            // submit this homework
            submitTeacherAssignedTestModelHomework();
        }
    }

}
