package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.example.base.annotationPackage.IdReflect;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.DrawerRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the order in which a lesson's quizzes, learning items and chat turns are shown, and picks
 * the item to start from. Three modes: normal ("false" showWrong), ChatGPT (isChatgpt) and
 * wrong-answer review (any other showWrong).
 */
public class QuizFrameworkActivity extends BaseActivity implements IBaseView {
    /**
     * Groups quizzes of types 7, 12, 32, 14 and 15 under the learning item they point to via
     * getLearningItemIndex, keeping their original order.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data = new HashMap<>();

    @IdReflect("quiz_framework_progress_bar")
    ProgressBar quiz_framework_progress_bar;

    @IdReflect("quiz_learning_end")
    TextView quiz_learning_end;
    @IdReflect("quiz_learning_start")
    TextView quiz_learning_start;

    ChatTurn chatTurn;
    public static String TAG="quizFrameworkActivity";
    String parentModuleName;

    /**
     * Must hold a decimal integer when isChatgpt is set. Integer.parseInt throws
     * NumberFormatException otherwise, and nothing here catches it.
     */
    String chatgptPosition;//直接做chatgpt

    boolean isChatgpt;

    /**
     * Mixed list of UserQuiz, ScenarioLessonLearningItem and ChatTurn. Callers must check each
     * entry with instanceof.
     */
    ArrayList<Object> objectArrayList;
    int position;
    /**
     * Only the exact string "false" selects normal or ChatGPT mode. Null or any other value
     * selects wrong-answer review, because the literal is on the left of equals.
     */
    String showWrong;
    ArrayList<ScenarioLessonLearningItem> userLearningItemList;
    List<UserQuiz> userQuizList;
    VideoSentenceDictionary videoSentenceDictionary;

    private boolean isShowSelectQuiz=false;



    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;



    /**
     * Clears and refills the lists, chooses startIndex, updates the counters, progress bar and
     * drawer, then hides the loading dialog and moves to the next quiz. parentModuleName must be
     * non-null whenever the lesson has learning items, and always at the end.
     */
    private void initQuizList(ScenarioLessonUnitInfo results){
        ArrayList<UserQuiz> quizzes = results.getLesson().getQuizzes();
        List<ScenarioLessonLearningItem> learningItems = results.getLesson().getLearningItems();
        List<ChatTurn> chatTurn = results.getLesson().getChatTurn();
        //每次重新加载，则清以下数组
        userQuizList.clear();
        userLearningItemList.clear();
        objectArrayList.clear();

        // Stays 0 when every item has already been answered, so the lesson then starts from the
        // first item.
        int startIndex = 0;

        if(("false").equals(showWrong)){
            if (!isChatgpt){
                if (learningItems.size() == 0) {
                    //没有连播习题，定位到第一道没做过的习题
                    userQuizList.addAll(quizzes);


                    for (int i = 0; i < quizzes.size(); i++) {
                        LoggerHelper.e(TAG, TimeUtils.timestampToDateString(String.valueOf(quizzes.get(i).getLastTime().getTime())));
                        // An item counts as not yet answered when lastTime is null or formats to a
                        // date string starting with "0001". The same test is used for quizzes,
                        // chat turns and learning-item groups below.
                        if (quizzes.get(i).getLastTime() == null || (TimeUtils.timestampToDateString(String.valueOf(quizzes.get(i).getLastTime().getTime())).startsWith("0001"))) {

                            startIndex = i;
                            break;

                        }
                    }
                } else {
                    //如果来自单词列表、单词预习、课文预习、课文连播 ,不考虑有无习题和连播习题
                    if (parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") || parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")) {
                        // For these four source modules only learning items are loaded. Quizzes
                        // and chat turns are ignored and startIndex stays 0.
                        userLearningItemList.addAll(learningItems);
                        videoSentenceDictionary = results.getSentenceDict();
                    } else {
                        //其他来源至少有一道习题，或者有连播习题
                        if (quizzes.size() == 0 && chatTurn.size() == 0) {
                        } else {


                            // Learning items are copied first because the loop below looks them up
                            // by index in userLearningItemList. A learningItemIndex outside that
                            // list throws IndexOutOfBoundsException.
                            userLearningItemList.addAll(learningItems);
                            for (int i = 0; i < quizzes.size(); i++) {
                                UserQuiz quiz = quizzes.get(i);
                                if (quiz.getQuizType() == 7 || quiz.getQuizType() == 12 || quiz.getQuizType() == 32 || quiz.getQuizType() == 14 || quiz.getQuizType() == 15) {
                                    int learningItemIndex = quiz.getLearningItemIndex();
                                    ScenarioLessonLearningItem scenarioLessonLearningItem = userLearningItemList.get(learningItemIndex);
                                    // A learning item is added once, at the position of its first
                                    // grouped quiz. Example: A(type 7, item 0), B(type 3), C(type
                                    // 7, item 0) gives [item0, B] with map_data item0 → [A, C].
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
                            // The sentence dictionary is only replaced when there are chat turns.
                            // Otherwise the field keeps whatever it held before.
                            if (chatTurn.size() != 0) {
                                videoSentenceDictionary = results.getSentenceDict();
                            }
                            for (int i = 0; i < chatTurn.size(); i++) {
                                ChatTurn turn = chatTurn.get(i);
                                // Chat turns always come after every quiz and learning item.
                                objectArrayList.add(turn);
                            }


                            //定位到第一道没做过的习题
                            for (int i = 0; i < objectArrayList.size(); i++) {


                                // The first unanswered entry becomes startIndex, an index into
                                // objectArrayList rather than into quizzes.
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
                                    // A learning item counts as unfinished if any one of its
                                    // grouped quizzes is unanswered.
                                    boolean allHaveDid = true;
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
                    // In ChatGPT mode the start index is taken from chatgptPosition instead of
                    // scanning for the first unanswered item.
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
                                if(quiz.getQuizType()==7 || quiz.getQuizType()==12 || quiz.getQuizType()==32|| quiz.getQuizType()==14 || quiz.getQuizType()==15){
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
                            // Same list building as normal mode, but the unanswered-item scan is
                            // replaced by chatgptPosition.
                            startIndex = Integer.parseInt(chatgptPosition);





                        }
                    }



                }
            }

        }else {
            //没有连播习题，只保留做过且得分低于60的习题
            if (learningItems.size() == 0) {
                // Keeps only quizzes that were answered and scored below 60. startIndex stays 0 in
                // review mode.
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
                    // Candidates are first built into local structures. Only entries that pass the
                    // filters below reach objectArrayList, and only their groups are copied into
                    // map_data.
                    ArrayList<Object> arrayList=new ArrayList<>();
                    HashMap<ScenarioLessonLearningItem,ArrayList<UserQuiz>> map=new HashMap<>();
                    for (int i1 = 0; i1 < quizzes.size(); i1++) {
                        UserQuiz quiz = quizzes.get(i1);
                        if(quiz.getQuizType()==7 || quiz.getQuizType()==12 || quiz.getQuizType()==32|| quiz.getQuizType()==14 || quiz.getQuizType()==15){
                            int learningItemIndex = quiz.getLearningItemIndex();
                            // Reads learningItems directly. userLearningItemList is not filled in
                            // review mode, so it stays empty here.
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
                            // The type of a group's first quiz decides its rule. Type 7 groups are
                            // kept if any answered quiz scored exactly 0. Groups of types 14, 15,
                            // 12 and 32 are kept only when every quiz was answered and at least
                            // one scored below 60. Partly answered groups are dropped.
                            if(list.get(0).getQuizType()==7){
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    if(!(list.get(i1).getLastTime() == null|| (TimeUtils.timestampToDateString(String.valueOf(list.get(i1).getLastTime().getTime())).startsWith("0001"))) && list.get(i1).getLastScore()==0){
                                        objectArrayList.add(scenarioLessonLearningItem);
                                        map_data.put(scenarioLessonLearningItem,list);
                                        break;
                                    }
                                }
                            }else if(list.get(0).getQuizType()==14 || list.get(0).getQuizType()==15||list.get(0).getQuizType()==12 || list.get(0).getQuizType()==32){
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
        // The length shown and used depends on the source. The four preview modules use learning
        // items. Otherwise userQuizList is used when objectArrayList is empty but quizzes exist,
        // and objectArrayList is used in every other case.
        if (parentModuleName.equals("单词列表") || parentModuleName.equals("单词预习") || parentModuleName.equals("课文预习") || parentModuleName.equals("课文连播")){
            quiz_learning_end.setText(String.valueOf(userLearningItemList.size()));
            if(userLearningItemList.size()>1){
                isShowSelectQuiz=true;
            }
            quiz_framework_progress_bar.setMax(userLearningItemList.size());
            try{
                // position is one less than startIndex, so the drawer and the progress increment
                // both receive startIndex. Example: startIndex 2 gives position 1, drawer position
                // 2 and progress +2.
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
        // Runs after position and the lists are set, because doForNextQuiz follows them.
        getLoadingDialog().hide();
        doForNextQuiz();
    }
    /**
     * Fills the same lists as the ChatGPT branch of initQuizList but does not clear them first, so
     * a caller must clear userQuizList, userLearningItemList and objectArrayList beforehand. A
     * non-numeric chatgptPosition makes parseInt throw.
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
                    // Learning items must be present before the index lookup below, as in
                    // initQuizList.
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

}
