package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;
import DradaTix.Service.Client.VideoSentenceDictionary;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.example.base.annotationPackage.IdReflect;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.DrawerRecyclerViewAdapter;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.TextPlayingFragment;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Quiz framework activity. Among other things it handles moving to the
 * next item in the quiz sequences (regular, book reading, homework and teacher
 * preview) and updating the progress display and fragment arguments.
 */
public class QuizFrameworkActivity extends BaseActivity implements IBaseView {

    public static String TAG = "quizFrameworkActivity";


    @IdReflect("quiz_framework_progress_bar")
    ProgressBar quiz_framework_progress_bar;

    @IdReflect("quiz_learning_start")
    TextView quiz_learning_start;



    @IdReflect("next_quiz_btn")
    Button next_quiz_btn;





    /**
     * When true, doForNextQuiz leaves the drawer selection untouched.
     */
    boolean isSelfTestModel;

    String parentModuleName;

    /**
     * Zero-based index into whichever list the current mode steps through. The label and progress
     * bar show it one-based.
     */
    int position;

    private DrawerRecyclerViewAdapter drawerRecyclerViewAdapter;



    private HashMap<ChatTurn, VideoSentenceDictionary> study_advice_video_sentence_map_data = new HashMap<>();

    private List<Object> studyAdviceObjList;
    private Object studyAdviceObj;
    private ArrayList<String> studyAdviceQuizIdList;

    private HashMap<ChatTurn, VideoSentenceDictionary> teacher_preview_video_sentence_map_data = new HashMap<>();








    String lid;



    ArrayList<Object> objectArrayList;

    ArrayList<Object> bookReadObjectArrayList;

    List<SpeakQuizBase> bookReadQuizList;




    String homeworkId;
    String isDue;

    ArrayList<String> teacherPreviewQuizIdList;


    /**
     * Decides which list to step through. The four named word and text modules always use
     * userLearningItemList. Otherwise a non-empty objectArrayList takes precedence over
     * userQuizList. If both are empty, nothing happens.
     */
    private void doForNextQuiz(){
        if (parentModuleName.equals("单词列表")||
                parentModuleName.equals("单词预习")||
                parentModuleName.equals("课文预习")||
                parentModuleName.equals("课文连播")
        ) {
            // At the last index nothing happens, so repeated taps on the final item change no
            // state.
            if (position < userLearningItemList.size() - 1) {
                // This is the new index before position is incremented. From position 0 it is 1,
                // so the label shows "2" and the progress bar is set to 2, matching the one-based
                // count.
                int quiz_position = Integer.valueOf(position) + 1;
                String currentQuest = String.valueOf(quiz_position + 1);
                quiz_learning_start.setText(currentQuest);
                quiz_framework_progress_bar.setProgress(quiz_position + 1);
                position++;
                // Only this branch and the objectArrayList branch set "完成" without setting "下一个"
                // otherwise. The button keeps whatever text it already had on earlier items.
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

                // These checks are independent, not else-if. Each match clears the fields that
                // belong to other item types. An object of none of these types leaves all three
                // fields as they were.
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

                // In self-test mode the drawer highlight is not moved, so it stays on its previous
                // row.
                if (!isSelfTestModel) {
                    drawerRecyclerViewAdapter.setCurrentPosition(position);
                    drawerRecyclerViewAdapter.notifyDataSetChanged();
                }
                setFragmentArguments();
            }
        }

    }

    List<UserQuiz> userQuizList;
    ScenarioLessonLearningItem userLearningItem;
    ArrayList<ScenarioLessonLearningItem> userLearningItemList;
    UserQuiz userQuiz;

    Fragment textPlayingFragment;

    /**
     * Source order is bookReadObjectArrayList if it is non-empty. Otherwise userLearningItemList
     * when speakQuizBaseGet is empty, and bookReadQuizList in all other cases.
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
     * Called by the text-playing fragment. On or past the last item it hands off to doLeftArrow
     * instead of advancing.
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

        // Builds a fresh TextPlayingFragment and replaces the container directly rather than going
        // through setFragmentArguments. Only the learning item and lid are passed.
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
     * studyAdviceQuizIdList must hold an id at every index of studyAdviceObjList, because both are
     * read with the same position.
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
        // This runs even when no step was taken. isDue is compared as the strings "false" and
        // "true" and must not be null. Any other value leaves the button text unchanged on the
        // last item.
        if (position == studyAdviceObjList.size() - 1 && isDue.equals("false")) {
            next_quiz_btn.setText("提交");
        } else if (position == studyAdviceObjList.size() - 1 && isDue.equals("true")) {
            next_quiz_btn.setText("完成");
        }

    }

    ArrayList<Object> teacherPreviewObjList;
    Object teacherPreviewObj;

    /**
     * teacherPreviewQuizIdList is read at the same index as teacherPreviewObjList, so it must be
     * at least as long.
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
            // Reuses the homework argument path but passes the teacher-preview maps, so preview
            // data stays separate from study-advice data.
            setHomeworkFragmentArguments(teacherPreviewObj, teacher_preview_map_data, teacher_preview_video_sentence_map_data);
        }
    }

    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> study_advice_map_data = new HashMap<>();
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> teacher_preview_map_data = new HashMap<>();
    List<SpeakQuizBase> speakQuizBaseGet;
    SpeakQuizBase bookReadQuiz;
    /**
     * Logs the context needed to trace an item type that has no fragment. A null object is logged
     * as "null" rather than failing.
     */
    private void reportUnhandledHomeworkQuiz(String reason, Object studyAdviceObjection, int quizType) {
        String className = studyAdviceObjection == null ? "null" : studyAdviceObjection.getClass().getSimpleName();
        LoggerHelper.e(TAG, "Unhandled homework fragment: "
                + reason
                + " class=" + className
                + " quizType=" + quizType
                + " homeworkId=" + homeworkId
                + " position=" + position);

        // Skips the toast while the activity is finishing, when a toast bound to it is no longer
        // useful.
        if (!isFinishing()) {
            Toast.makeText(this, "暂不支持该题型", Toast.LENGTH_LONG).show();
        }
    }

    Object curBookQuizObj;
    Object curObj;
    Bundle bundle;
    ChatTurn chatTurn;
}
