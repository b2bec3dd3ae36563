/*
 * Binds one summary row per learning item for a RecyclerView, reading objectArray in normal mode
 * or bookReadObjectArray in book-read mode, as chosen by the isBookRead string. onBindViewHolder
 * checks each element's runtime type: a group item whose quizzes come from one of the two maps, a
 * single UserQuiz, a ChatTurn or a SpeakQuizBase. It then shows one of four answer forms: a dash
 * placeholder, coloured option text, a star rating with a replay button, or a nested horizontal
 * list of per-quiz answers. Question and answer audio play through the shared MediaPlayerUtil on
 * background threads, and the icon is switched back on the UI thread once the clip's duration has
 * passed. In normal mode, a row with a wrong answer whose quiz carries a prompt or description can
 * show the chatGpt_ll entry. Such a row records its key and position in two adapter-wide lists,
 * and tapping the entry opens the quiz framework screen through ARouter.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.unitSummaryModule;

import DradaTix.Service.Client.Answer;
import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.android.flexbox.FlexboxLayout;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Only one view type is used. getItemViewType is not overridden, so every row inflates the same
 * layout and onBindViewHolder decides which of its parts are visible. Holders are recycled, so
 * each bind path has to set the visibility of the parts it uses. Otherwise a row can keep what an
 * earlier row showed.
 */
public class UnitSummaryAdapter extends RecyclerView.Adapter<UnitSummaryAdapter.UnitSummaryAdapterViewHolder> {

    /**
     * Log tag passed to LoggerHelper by the chatGpt_ll click handler and by the media-loading
     * threads.
     */
    private String TAG = "UnitSummaryAdapter";

    //ChatGpt
    private ArrayList<String> chatgptKeyStringList =new ArrayList<>();
    /**
     * Works together with chatgptKeyStringList above. In normal mode, every bind that makes
     * chatGpt_ll visible appends the row's position here and a key string there. Neither list is
     * cleared anywhere in this class, so a position that is bound again after scrolling is
     * appended again. For that reason the click handler logs a de-duplicated copy.
     */
    private List<Integer> chatgptPositionList =new ArrayList<>();
    /**
     * Both nested-adapter fields are replaced each time an answered group row is bound, so they
     * only refer to the adapter built for the most recently bound such row. Each nested
     * RecyclerView keeps its own adapter through setAdapter.
     */
    UnitSummaryTextAnswerAdapter textAnswerAdapter;
    UnitSummaryAudioAnswerAdapter audioAnswerAdapter;

    private Context mContext;
    /**
     * Compared only against the literal strings "true" and "false". getItemCount treats anything
     * except "true" as normal mode, while onBindViewHolder treats anything except "false" as
     * book-read mode. Callers must therefore pass exactly one of these two values, so that the row
     * count and the bound list agree.
     */
    private String isBookRead;
    /**
     * Normal-mode rows. An element can be a ScenarioLessonLearningItem, a UserQuiz or a ChatTurn.
     * An element of any other type only gets its index and a hidden chatGpt_ll on bind.
     */
    private ArrayList<Object> objectArray;
    /**
     * Book-read rows. An element can be a ScenarioLessonLearningItem, which is looked up in
     * book_read_map_data, or a single SpeakQuizBase.
     */
    private ArrayList<Object> bookReadObjectArray;
    /**
     * Looked up with the ScenarioLessonLearningItem taken from bookReadObjectArray. That item must
     * be a key here with a non-empty list, or the bind fails at list.size() or at list.get(0).
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> book_read_map_data;
    /**
     * Looked up with a group item from objectArray. Its list must be non-empty, because the first
     * entry's quiz type picks the layout and supplies the knowledge point and the tag.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data;
    /**
     * A single helper shared by every row, by the nested audio adapters and by all playback
     * threads. A tap on any row loads its clip into this same helper.
     */
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * Public, and also assignable through setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Forwarded unchanged as the "lid" extra when the chatGpt_ll entry opens the quiz screen.
     */
    private String lid;
    /**
     * Forwarded unchanged as the "parentModuleName" extra in the same navigation.
     */
    private String parentModuleName;


    /**
     * Keeps references to the caller's lists and maps rather than copies, so the next bind reads
     * whatever the caller has changed in them. Nothing here notifies the RecyclerView about such
     * changes.
     */
    public UnitSummaryAdapter(Context mContext, String isBookRead, ArrayList<Object> objectArray,ArrayList<Object> bookReadObjectArray, HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data, HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> book_read_map_data, MediaPlayerUtil mediaPlayerUtil, String lid,String parentModuleName) {
        this.mContext = mContext;
        this.isBookRead = isBookRead;
        this.objectArray = objectArray;
        this.bookReadObjectArray=bookReadObjectArray;
        this.book_read_map_data=book_read_map_data;
        this.map_data = map_data;
        this.mediaPlayerUtil = mediaPlayerUtil;
        this.lid = lid;
        this.parentModuleName=parentModuleName;

    }

    /**
     * Returns the same map instance the adapter reads, so edits made through it affect later
     * binds.
     */
    public HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> getMap_data() {
        return map_data;
    }

    /**
     * Replaces the lookup used for group rows in normal mode. Rows already on screen keep their
     * old content until they are bound again, for example after the caller issues a notify call.
     */
    public void setMap_data(HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data) {
        this.map_data = map_data;
    }

    /**
     * Returns the live book-read map, shared with the adapter in the same way as getMap_data.
     */
    public HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> getBook_read_map_data() {
        return book_read_map_data;
    }

    /**
     * Book-read counterpart of setMap_data. Only the map is replaced; the row list
     * bookReadObjectArray stays the same.
     */
    public void setBook_read_map_data(HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> book_read_map_data) {
        this.book_read_map_data = book_read_map_data;
    }

    /**
     * Stores the callback in the public onItemClickListener field.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inflates the single row layout with attachToRoot set to false, as RecyclerView requires,
     * because it attaches the view itself. viewType is ignored because every row shares this
     * layout.
     */
    @NonNull
    @Override
    public UnitSummaryAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.unit_summary_item_layout, parent, false);
        UnitSummaryAdapterViewHolder holder = new UnitSummaryAdapterViewHolder(view);
        return holder;
    }

    /**
     * Counts bookReadObjectArray only when isBookRead equals "true". Any other value, including
     * null, counts objectArray instead.
     */
    @Override
    public int getItemCount() {
        if ("true".equals(isBookRead)) {
            return bookReadObjectArray.size();
        } else {
            return objectArray.size();
        }

    }


    /**
     * Fills one row in three steps. It writes the 1-based index (position 0 shows "1.") and hides
     * chatGpt_ll. It picks the source list from isBookRead. It then branches on the element's
     * runtime type to set the answer area, the question-audio button, the knowledge point and the
     * first tag. SuppressLint lets the click listeners capture position as it is at this bind, so
     * a row that moves without being bound again sends its old position.
     */
    @Override
    public void onBindViewHolder(@NonNull UnitSummaryAdapterViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //设置索引
        holder.unit_summary_item_index.setText(String.valueOf(position + 1) + ".");
        // chatGpt_ll starts hidden on every bind because holders are recycled. It is turned back
        // on only by the normal-mode branches that find a wrong answer and a prompt or
        // description.
        holder.chatGpt_ll.setVisibility(View.GONE);
        //设置ChatGpt
        holder.chatGpt_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the positions recorded so far across all binds, not only this row's.
                LoggerHelper.e(TAG,chatgptPositionList.toString());
                ArrayList<String> newPosition=new ArrayList<>();
                // When at least one key has been recorded, a LinkedHashSet copy removes repeated
                // positions and keeps their first-seen order, so [2, 5, 2] becomes [2, 5]. The
                // result goes to the log.
                if (!chatgptKeyStringList.isEmpty()){
                    //去重
                    LinkedHashSet<Integer> set = new LinkedHashSet<>(chatgptPositionList);  // 利用set去重
                    List<Integer> list2 = new ArrayList<>(set);  // 转为List
                    LoggerHelper.e(TAG,list2.toString());
                }
                // Opens the quiz framework screen with isChatgpt set to true and this row's
                // position as a string; row 3 sends "3" even though it displays "4.". It also
                // passes lid, isBookRead and parentModuleName, while the other flags are fixed
                // strings.
                ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                        .withString("isStudyAdvice","false")
                        .withString("isDue","false")
                        .withString("isSubmit","false")
                        .withBoolean("isChatgpt",true)
                        .withString("chatgptPosition",position+"")
                        .withString("showWrong","false")
                        .withString("lid", lid)
                        .withString("isBookRead",isBookRead)
                        .withString("parentModuleName",parentModuleName)
                        .navigation();
            }
        });
        // Normal mode: rows come from objectArray, and group rows take their quizzes from
        // map_data.
        if ("false".equals(isBookRead)){
            // A group item: all of its quizzes share one row and appear either as a nested list of
            // recordings or as a nested list of chosen options.
            if (objectArray.get(position) instanceof ScenarioLessonLearningItem) {
                ScenarioLessonLearningItem scenarioLessonLearningItem = (ScenarioLessonLearningItem) objectArray.get(position);
                // map_data is keyed by the item itself, so this needs a key equal to the element
                // stored in objectArray.
                ArrayList<UserQuiz> list = map_data.get(objectArray.get(position));
                // Quiz types 7 and 107 take the option branch further down, and every other type
                // takes this recording branch. Only the first entry's type is read, so the types
                // of the later entries do not affect the choice.
                if (list.get(0).getQuizType() != 7&&list.get(0).getQuizType()!=107) {
                    boolean isSubmit = true;
                    for (int i = 0; i < list.size(); i++) {
                        // A quiz counts as answered when lastTime is set and its formatted date
                        // does not start with "0001". The loop stops at the first unanswered quiz,
                        // so a single unanswered quiz turns the whole row into placeholders.
                        if (list.get(i).getLastTime() != null ? TimeUtils.timestampToDateString(String.valueOf(list.get(i).getLastTime().getTime())).startsWith("0001") ? false : true : false) {
                            continue;
                        } else {
                            holder.unit_summary_option_text.setVisibility(View.VISIBLE);
                            // Builds one dash per quiz in the group, separated by spaces: three
                            // quizzes give "- - -" and one quiz gives "-".
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int j = 0; j < list.size(); j++) {
                                if (j != list.size() - 1) {
                                    stringBuilder.append("- ");
                                } else {
                                    stringBuilder.append("-");
                                }
                            }
                            holder.unit_summary_option_text.setText(stringBuilder.toString());
                            holder.unit_summary_option_text.setTextColor(Color.parseColor("#838383"));
                            holder.unit_summary_audio_container.setVisibility(View.GONE);
                            holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                            holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                            isSubmit = false;
                            break;
                        }
                    }
                    // Reached only when the loop found every quiz in the group answered.
                    if (isSubmit) {
                        holder.unit_summary_option_text.setVisibility(View.GONE);
                        holder.unit_summary_audio_container.setVisibility(View.GONE);
                        holder.unit_summary_audio_container_recycler_view.setVisibility(View.VISIBLE);
                        holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                        ArrayList<Integer> lastScore = new ArrayList<>();
                        ArrayList<String> userAudioUrl = new ArrayList<>();
                        boolean isRight = true;
                        String keyString="";
                        boolean isHintAndDesc=false;
                        // Collects each quiz's score and recording URL in group order for the
                        // nested adapter, and tracks whether any score is too low.
                        for (int i = 0; i < list.size(); i++) {
                            lastScore.add(list.get(i).getLastScore());
                            userAudioUrl.add(list.get(i).getUserAudioUrl());
                            // In this recording branch a score under 90 counts as wrong, so 89 is
                            // wrong and 90 is right. The option branch below uses "not exactly
                            // 100" instead.
                            if (list.get(i).getLastScore() < 90) {
                                isRight = false;
                                if (!TextUtils.isEmpty(list.get(i).getBody().getPrompt()) || !TextUtils.isEmpty(list.get(i).getBody().getDesc())) {
                                    isHintAndDesc=true;
                                }
                                // keyString is overwritten on each wrong quiz. With wrong quizzes
                                // at indexes 1 and 3, only the string built from index 3 with its
                                // key and option is kept.
                                keyString=list.get(i).getKeyString()+"-"+String.valueOf(i)+"-"+list.get(i).getOption();
                            }
                        }
                        // A new nested adapter and a horizontal LinearLayoutManager are set on
                        // every bind, replacing those left from the holder's previous row. Scores
                        // and URLs match up by index.
                        audioAnswerAdapter = new UnitSummaryAudioAnswerAdapter(mContext, lastScore, userAudioUrl, mediaPlayerUtil);
                        holder.unit_summary_audio_container_recycler_view.setAdapter(audioAnswerAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holder.unit_summary_audio_container_recycler_view.setLayoutManager(linearLayoutManager);
                        // The entry appears only when some quiz was wrong and at least one wrong
                        // quiz had a prompt or description. In that case the key of the last wrong
                        // quiz and this position are recorded.
                        if (!isRight && isHintAndDesc) {
                            holder.chatGpt_ll.setVisibility(View.VISIBLE);
                            chatgptKeyStringList.add(keyString);
                            chatgptPositionList.add(position);
                        }else {
                            holder.chatGpt_ll.setVisibility(View.GONE);
                        }
                    }
                    // The question clip button is shown only for a non-empty URL ending in "mp3".
                    // getAudioUrl() must not be null here, because equals is called on it.
                    if (!scenarioLessonLearningItem.getAudioUrl().equals("") && scenarioLessonLearningItem.getAudioUrl().endsWith("mp3")) {
                        holder.unit_summary_question_audio_iv.setVisibility(View.VISIBLE);
                        holder.unit_summary_question_audio_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Switches to the pause icon right away on the UI thread; the
                                // worker thread below switches it back.
                                holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_pause_small);
                                // Playback stays off the UI thread. This outer thread starts a
                                // loader thread, waits for it to finish, sleeps for the clip's
                                // duration and then restores the icon. A tap while a clip is
                                // playing starts another pair of threads on the same
                                // mediaPlayerUtil.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final boolean[] isFinishPrepare = {true};
                                        // Single-element arrays let the loader thread write values
                                        // that the outer thread reads after join, because locals
                                        // captured by an inner class must be effectively final.
                                        final int[] playDuring = {0};
                                        Thread prepareThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Loads the clip and reads its duration. If loading
                                                    // throws, the duration stays 0, so the icon is
                                                    // restored straight after the join.
                                                    mediaPlayerUtil.loadMedia(scenarioLessonLearningItem.getAudioUrl());
                                                    playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    LoggerHelper.i(TAG, "Exception");

                                                } finally {
                                                    isFinishPrepare[0] = false;
                                                }
                                            }
                                        });
                                        prepareThread.start();
                                        try {
                                            // join makes the loader's duration visible before the
                                            // sleep. Math.max keeps a negative value from reaching
                                            // Thread.sleep, which throws IllegalArgumentException
                                            // for negative values. A clip of 2500 keeps the pause
                                            // icon for about 2.5 seconds.
                                            prepareThread.join();
                                            Thread.sleep(Math.max(0, playDuring[0]));
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } finally {
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Runs through runOnUiThread, which needs mContext
                                                    // to be an Activity. Because it sits in a finally
                                                    // block, the icon is reset even after an interrupt.
                                                    holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_play_small);
                                                }
                                            });
                                        }

                                    }
                                }).start();
                            }
                        });
                    } else {
                        // INVISIBLE rather than GONE keeps the button's space, so the row layout
                        // does not shift between rows with and without question audio.
                        holder.unit_summary_question_audio_iv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Types 7 and 107 use the same placeholder check as above, but an answered
                    // group shows its chosen options in a nested text list.
                    boolean isSubmit = true;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getLastTime() != null ? TimeUtils.timestampToDateString(String.valueOf(list.get(i).getLastTime().getTime())).startsWith("0001") ? false : true : false) {
                            continue;
                        } else {
                            holder.unit_summary_option_text.setVisibility(View.VISIBLE);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int j = 0; j < list.size(); j++) {
                                if (j != list.size() - 1) {
                                    stringBuilder.append("- ");
                                } else {
                                    stringBuilder.append("-");
                                }
                            }
                            holder.unit_summary_option_text.setText(stringBuilder.toString());
                            holder.unit_summary_option_text.setTextColor(Color.parseColor("#838383"));
                            holder.unit_summary_audio_container.setVisibility(View.GONE);
                            holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                            holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                            isSubmit = false;
                            break;
                        }

                    }
                    if (isSubmit) {
                        holder.unit_summary_option_text.setVisibility(View.GONE);
                        holder.unit_summary_audio_container.setVisibility(View.GONE);
                        holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                        holder.unit_summary_option_text_recycler_view.setVisibility(View.VISIBLE);
                        // Each quiz's userOption is parsed as an integer, so every quiz in an
                        // answered group must hold a numeric option string. An empty or
                        // non-numeric value throws NumberFormatException at this point.
                        ArrayList<Integer> userOption = new ArrayList<>();
                        ArrayList<Integer> lastScore = new ArrayList<>();
                        String keyString="";
                        boolean isRight = true;
                        boolean isHintAndDesc=false;
                        for (int i = 0; i < list.size(); i++) {
                            UserQuiz userQuiz = list.get(i);
                            lastScore.add(userQuiz.getLastScore());
                            userOption.add(Integer.parseInt(userQuiz.getUserOption()));
                            // Here only a score of exactly 100 counts as right, so 99 is wrong.
                            if (userQuiz.getLastScore() != 100) {
                                isRight = false;
                                if (!TextUtils.isEmpty(userQuiz.getBody().getPrompt()) || !TextUtils.isEmpty(userQuiz.getBody().getDesc())) {
                                    isHintAndDesc=true;
                                }
                                // As in the recording branch, the key of the last wrong quiz is
                                // the one kept.
                                keyString=list.get(i).getKeyString()+"-"+String.valueOf(i)+"-"+list.get(i).getOption();
                            }
                        }

                        // Options and scores are passed to the nested text adapter index-aligned
                        // and laid out horizontally.
                        textAnswerAdapter = new UnitSummaryTextAnswerAdapter(mContext, userOption, lastScore);
                        holder.unit_summary_option_text_recycler_view.setAdapter(textAnswerAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holder.unit_summary_option_text_recycler_view.setLayoutManager(linearLayoutManager);
                        if (!isRight && isHintAndDesc) {
                            holder.chatGpt_ll.setVisibility(View.VISIBLE);
                            chatgptKeyStringList.add(keyString);
                            chatgptPositionList.add(position);
                        }else {
                            holder.chatGpt_ll.setVisibility(View.GONE);
                        }
                    }
                    // Same question-audio handling as in the recording branch, repeated for this
                    // branch.
                    if (!scenarioLessonLearningItem.getAudioUrl().equals("") && scenarioLessonLearningItem.getAudioUrl().endsWith("mp3")) {
                        holder.unit_summary_question_audio_iv.setVisibility(View.VISIBLE);
                        holder.unit_summary_question_audio_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_pause_small);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final boolean[] isFinishPrepare = {true};
                                        final int[] playDuring = {0};
                                        Thread prepareThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    mediaPlayerUtil.loadMedia(scenarioLessonLearningItem.getAudioUrl());
                                                    playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    LoggerHelper.i(TAG, "Exception");

                                                } finally {
                                                    isFinishPrepare[0] = false;
                                                }
                                            }
                                        });
                                        prepareThread.start();
                                        try {
                                            prepareThread.join();
                                            Thread.sleep(Math.max(0, playDuring[0]));
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } finally {
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_play_small);
                                                }
                                            });
                                        }
                                    }
                                }).start();
                            }
                        });
                    } else {
                        holder.unit_summary_question_audio_iv.setVisibility(View.INVISIBLE);
                    }
                }
                // The knowledge point and the tag come from the first quiz of the group only.
                holder.unit_summary_knowledge_point.setText(list.get(0).getBody().getKnowledgePoint());
                List<String> tags = list.get(0).getTags();
                // Shows the first tag, or a fixed placeholder when tags are null or empty. The
                // else branch is needed because a recycled holder would otherwise keep the
                // previous row's tag.
                if (tags != null && tags.size() != 0) {
                    holder.unit_summary_kaochadian_text_view.setText(tags.get(0));
                } else {
                    holder.unit_summary_kaochadian_text_view.setText("暂无");
                }
            } else if (objectArray.get(position) instanceof UserQuiz  ) {
                // A single quiz shown in one row.
                UserQuiz userQuiz = (UserQuiz) objectArray.get(position);
                // Same answered rule as for groups: lastTime is set and its formatted date does
                // not begin with "0001".
                boolean isAnswered = userQuiz.getLastTime() != null ? !TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001") : false;
                if (!isAnswered) {
                    // Unanswered: a grey dash replaces the answer, every other answer part is
                    // hidden, and chatGpt_ll is hidden again.
                    holder.unit_summary_option_text.setVisibility(View.VISIBLE);
                    holder.unit_summary_option_text.setText("-");
                    holder.unit_summary_option_text.setTextColor(Color.parseColor("#838383"));
                    holder.unit_summary_audio_container.setVisibility(View.GONE);
                    holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                    holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                    holder.chatGpt_ll.setVisibility(View.GONE);
                } else {
                    int quizType = userQuiz.getQuizType();
                    //这些题型以星级和用户录音展示答案
                    if (quizType == 0||quizType == 27||(quizType==14)||(quizType==15)||(quizType==100)||(quizType==114)||(quizType==115)) {
                        holder.unit_summary_option_text.setVisibility(View.GONE);
                        // The stored score becomes 0 to 5 lit stars in showScoreStarView, so 65
                        // gives four lit stars.
                        int percent = userQuiz.getLastScore();
                        showScoreStarView(holder.star_flexbox_layout, percent);
                        // Here the ChatGPT entry needs both a description and a prompt, while the
                        // other branches accept either one. A score from 0 to 89 that lacks one of
                        // them leaves the entry hidden.
                        if (percent >= 0 && percent < 90) {
                            if (!TextUtils.isEmpty(userQuiz.getBody().getDesc()) && !TextUtils.isEmpty(userQuiz.getBody().getPrompt())) {
                                holder.chatGpt_ll.setVisibility(View.VISIBLE);
                                chatgptKeyStringList.add(userQuiz.getKeyString());
                                chatgptPositionList.add(position);
                            }
                        } else {
                            holder.chatGpt_ll.setVisibility(View.GONE);
                        }
                        // Replays the user's own recording. The pause icon stays until the clip's
                        // duration has passed, as with the question audio.
                        holder.unit_summary_audio_user_answer_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                holder.unit_summary_audio_user_answer_iv.setImageResource(R.drawable.icon_pause_kewenlangdu);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final boolean[] isFinishPrepare = {true};
                                        final int[] playDuring = {0};
                                        Thread prepareThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // getUserAudioUrl() is a path appended to a fixed
                                                    // host prefix, and the joined string goes through
                                                    // ServiceHost.of before it is loaded.
                                                    mediaPlayerUtil.loadMedia(ServiceHost.of("https://media-host.example/" + userQuiz.getUserAudioUrl()));
                                                    playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    LoggerHelper.i(TAG, "Exception");

                                                } finally {
                                                    isFinishPrepare[0] = false;
                                                }
                                            }
                                        });
                                        prepareThread.start();
                                        try {
                                            prepareThread.join();
                                            Thread.sleep(Math.max(0, playDuring[0]));
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } finally {
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    holder.unit_summary_audio_user_answer_iv.setImageResource(R.drawable.icon_voice);
                                                }
                                            });
                                        }

                                    }
                                }).start();
                            }
                        });

                        // Shows the star and recording container and hides both nested lists, so a
                        // holder recycled from a group row does not keep them.
                        holder.unit_summary_audio_container.setVisibility(View.VISIBLE);
                        holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                        holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                    } else {
                        // Text-answer types: the option text is shown and filled by one of four
                        // sub-branches chosen by quiz type.
                        holder.unit_summary_option_text.setVisibility(View.VISIBLE);
                        int percent = userQuiz.getLastScore();
                        String userChoice = userQuiz.getUserOption();
                        List<Integer> answer = userQuiz.getAnswers();
                        int order;
                        if ((quizType == 48)||(quizType==148)) {
                            // userOption is a comma-separated list here, with one code per
                            // sub-question, and answers holds the expected codes in the same
                            // order. answers must have at least as many entries as the list.
                            String[] array = userChoice.split(",");
                            SpannableStringBuilder ssb
                                    = new SpannableStringBuilder();
                            boolean isRight = true;
                            boolean isHintAndDesc=false;
                            for (int i = 0; i < array.length; i++) {
                                // Following the encoding noted below, subtracting (i+1)*10 removes
                                // the sub-question part and adding 64 turns the 1-based option
                                // into a letter. At i=0, code 12 gives 66, 'B'; at i=1, code 21
                                // gives 65, 'A'.
                                int choice = Integer.parseInt(array[i]);
                                //选项编码为：题号*10 + 选项序号 + 1
                                int letter = choice - (i + 1) * 10 + 65 - 1;
                                String now;
                                // Each piece is the sub-question number followed by the letter,
                                // such as "1B", with three spaces before the next piece. The last
                                // piece has no trailing spaces.
                                if (i < array.length - 1) {
                                    now = String.valueOf(i + 1) + (char) letter + "   ";
                                } else {
                                    now = String.valueOf(i + 1) + (char) letter;
                                }
                                // Compares the raw code with the expected code, not the letter. A
                                // mismatch marks the whole row wrong and records whether the quiz
                                // has a prompt or description.
                                if (choice==answer.get(i)) {
                                    Spannable spannable =new SpannableString(now);
                                    // The span from 0 to 2 covers the number and letter of a piece
                                    // such as "1B" but not its trailing spaces.
                                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green_color)),
                                            0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ssb.append(spannable);
                                } else {
                                    isRight = false;
                                    if (!TextUtils.isEmpty(userQuiz.getBody().getPrompt()) || !TextUtils.isEmpty(userQuiz.getBody().getDesc())) {
                                        isHintAndDesc=true;
                                    }
                                    Spannable spannable =new SpannableString(now);
                                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.answer_wrong)),
                                            0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ssb.append(spannable);
                                }
                                // setText runs after every piece, so once the loop ends the view
                                // holds the complete builder.
                                holder.unit_summary_option_text.setText(ssb);
                            }
                            // No else hides the entry here; it is already hidden from the start of
                            // the bind.
                            if (!isRight && isHintAndDesc) {
                                holder.chatGpt_ll.setVisibility(View.VISIBLE);
                                chatgptKeyStringList.add(userQuiz.getKeyString());
                                chatgptPositionList.add(position);
                            }

                        } else if ((quizType == 50||quizType==150)||(quizType==51)||(quizType==151)) {
                            // Types 50, 150, 51 and 151 also store comma-separated codes, but each
                            // code is a 0-based option index with no sub-question part.
                            String[] array = userChoice.split(",");
                            SpannableStringBuilder ssb
                                    = new SpannableStringBuilder();
                            boolean isRight = true;
                            boolean isHintAndDesc=false;
                            for (int i = 0; i < array.length; i++) {

                                int choice = Integer.parseInt(array[i]);
                                // 0 maps to 'A' and 2 to 'C'. Pieces after the first are separated
                                // by two spaces, so codes "0,2" read "A  C".
                                String now = String.valueOf((char) (choice + 65));
                                if (i < array.length - 1) {
                                    now = now + "  ";
                                }
                                if (choice == answer.get(i)) {
                                    Spannable spannable =new SpannableString(now);
                                    // The span covers only the letter, from 0 to 1, and leaves the
                                    // separator uncoloured.
                                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.green_color)),
                                            0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ssb.append(spannable);
                                } else {
                                    isRight = false;
                                    if (!TextUtils.isEmpty(userQuiz.getBody().getPrompt()) || !TextUtils.isEmpty(userQuiz.getBody().getDesc())) {
                                        isHintAndDesc=true;
                                    }
                                    Spannable spannable =new SpannableString(now);
                                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.answer_wrong)),
                                            0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ssb.append(spannable);
                                }
                                holder.unit_summary_option_text.setText(ssb);
                            }
                            if (!isRight && isHintAndDesc) {
                                holder.chatGpt_ll.setVisibility(View.VISIBLE);
                                chatgptKeyStringList.add(userQuiz.getKeyString());
                                chatgptPositionList.add(position);
                            }

                        }else if ((quizType == 49)||(quizType==149)) {
                            // Types 49 and 149 are typed answers compared with the text of the
                            // first option, ignoring case. Locale.ROOT keeps lower-casing
                            // independent of the device language. An empty user answer shows a
                            // dash; if only the option text is empty, this row keeps whatever text
                            // and colour it had before. getOption() must have at least one element.
                            String answerString=userQuiz.getOption()[0].getText();
                            if(!TextUtils.isEmpty(answerString)&&!TextUtils.isEmpty(userChoice)) {
                                boolean isRight = true;
                                boolean isHintAndDesc=false;
                                // Both sides are lower-cased before comparing, and the lower-cased
                                // user text is what the row shows. "Apple" against the option
                                // "apple" is right and displays "apple".
                                if(answerString.toLowerCase(Locale.ROOT).equals(userChoice.toLowerCase(Locale.ROOT))){
                                    holder.unit_summary_option_text.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
                                }else {
                                    if (!TextUtils.isEmpty(userQuiz.getBody().getPrompt()) || !TextUtils.isEmpty(userQuiz.getBody().getDesc())) {
                                        isHintAndDesc=true;
                                    }
                                    isRight=false;
                                    holder.unit_summary_option_text.setTextColor(mContext.getResources().getColor(R.color.answer_wrong));
                                }
                                holder.unit_summary_option_text.setText(userChoice.toLowerCase(Locale.ROOT));
                                // Unlike the letter sub-branches, this one hides the entry
                                // explicitly when the answer is right or the quiz has neither a
                                // prompt nor a description.
                                if (!isRight && isHintAndDesc) {
                                    holder.chatGpt_ll.setVisibility(View.VISIBLE);
                                    chatgptKeyStringList.add(userQuiz.getKeyString());
                                    chatgptPositionList.add(position);
                                } else {
                                    holder.chatGpt_ll.setVisibility(View.GONE);
                                }
                            } else if (TextUtils.isEmpty(userChoice)) {
                                holder.unit_summary_option_text.setText("-");
                                holder.unit_summary_option_text.setTextColor(Color.parseColor("#838383"));
                            }

                        } else {
                            // Single-choice types: userOption is a 0-based index string. Empty and
                            // non-numeric values both become -1 and show "-", while "3" shows 'D'.
                            if (TextUtils.isEmpty(userChoice)) {
                                userChoice = "-1";
                            }
                            try {
                                order = Integer.parseInt(userChoice);
                            } catch (NumberFormatException e) {
                                order = -1;
                            }
                            if (order > -1) {

                                holder.unit_summary_option_text.setText(String.valueOf((char) (order + 65)));
                            } else {
                                holder.unit_summary_option_text.setText("-");
                            }
                            boolean isRight;
                            boolean isHintAndDesc=false;
                            // Here right or wrong comes from the stored score, not from comparing
                            // the option, and only exactly 100 is coloured green.
                            if (percent == 100) {
                                isRight=true;
                                holder.unit_summary_option_text.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
                            } else {
                                isRight =false;
                                if (!TextUtils.isEmpty(userQuiz.getBody().getPrompt()) || !TextUtils.isEmpty(userQuiz.getBody().getDesc())) {
                                    isHintAndDesc=true;
                                }
                                holder.unit_summary_option_text.setTextColor(mContext.getResources().getColor(R.color.answer_wrong));
                            }
                            if (!isRight && isHintAndDesc) {
                                holder.chatGpt_ll.setVisibility(View.VISIBLE);
                                chatgptKeyStringList.add(userQuiz.getKeyString());
                                chatgptPositionList.add(position);
                            }
                        }

                        // Every text-answer sub-branch ends by hiding the star container and both
                        // nested lists.
                        holder.unit_summary_audio_container.setVisibility(View.GONE);
                        holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                        holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                    }
                }
                // A single quiz keeps its question audio on its body. The same non-empty and "mp3"
                // suffix rule applies, and getAudioUrl() must not be null.
                if (!userQuiz.getBody().getAudioUrl().equals("") && userQuiz.getBody().getAudioUrl().endsWith("mp3")) {
                    holder.unit_summary_question_audio_iv.setVisibility(View.VISIBLE);
                    holder.unit_summary_question_audio_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_pause_small);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final boolean[] isFinishPrepare = {true};
                                    final int[] playDuring = {0};
                                    Thread prepareThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                mediaPlayerUtil.loadMedia(userQuiz.getBody().getAudioUrl());
                                                playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LoggerHelper.i(TAG, "Exception");

                                            } finally {
                                                isFinishPrepare[0] = false;
                                            }
                                        }
                                    });
                                    prepareThread.start();
                                    try {
                                        prepareThread.join();
                                        Thread.sleep(Math.max(0, playDuring[0]));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } finally {
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_play_small);
                                            }
                                        });
                                    }

                                }
                            }).start();
                        }
                    });
                } else {
                    holder.unit_summary_question_audio_iv.setVisibility(View.INVISIBLE);
                }
                // The knowledge point and the first tag come from the quiz itself, with the same
                // placeholder fallback.
                holder.unit_summary_knowledge_point.setText(userQuiz.getBody().getKnowledgePoint());
                List<String> tags = userQuiz.getTags();
                if (tags != null && tags.size() != 0) {
                    holder.unit_summary_kaochadian_text_view.setText(tags.get(0));
                } else {
                    holder.unit_summary_kaochadian_text_view.setText("暂无");
                }
            } else if (objectArray.get(position) instanceof ChatTurn) {
                // A dialogue turn is shown like the star types, with a rating and the user's
                // recording. This branch never turns on the chatGpt_ll entry.
                ChatTurn chatTurn = (ChatTurn) objectArray.get(position);
                // Same "0001" answered rule as for UserQuiz, read from the turn's own lastTime.
                boolean isAnswered = chatTurn.getLastTime() != null ? !TimeUtils.timestampToDateString(String.valueOf(chatTurn.getLastTime().getTime())).startsWith("0001") : false;
                if (!isAnswered) {
                    holder.unit_summary_option_text.setVisibility(View.VISIBLE);
                    holder.unit_summary_option_text.setText("-");
                    holder.unit_summary_option_text.setTextColor(Color.parseColor("#838383"));
                    holder.unit_summary_audio_container.setVisibility(View.GONE);
                    holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                    holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);

                } else {
                    holder.unit_summary_option_text.setVisibility(View.GONE);
                    int percent = chatTurn.getLastScore();

                    // Stars come from the turn's last score, using the bands in showScoreStarView.
                    showScoreStarView(holder.star_flexbox_layout, percent);

                    holder.unit_summary_audio_user_answer_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.unit_summary_audio_user_answer_iv.setImageResource(R.drawable.icon_pause_kewenlangdu);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final boolean[] isFinishPrepare = {true};
                                    final int[] playDuring = {0};
                                    Thread prepareThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Same host prefix and ServiceHost.of step as for a
                                                // quiz recording.
                                                mediaPlayerUtil.loadMedia(ServiceHost.of("https://media-host.example/" + chatTurn.getUserAudioUrl()));
                                                playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LoggerHelper.i(TAG, "Exception");

                                            } finally {
                                                isFinishPrepare[0] = false;
                                            }
                                        }
                                    });
                                    prepareThread.start();
                                    try {
                                        prepareThread.join();
                                        Thread.sleep(Math.max(0, playDuring[0]));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } finally {
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.unit_summary_audio_user_answer_iv.setImageResource(R.drawable.icon_voice);
                                            }
                                        });
                                    }

                                }
                            }).start();

                        }
                    });

                    holder.unit_summary_audio_container.setVisibility(View.VISIBLE);
                    holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                    holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                }
                // This branch also accepts a null question URL and simply hides the button in that
                // case.
                if (chatTurn.getAudioUrl() != null && !chatTurn.getAudioUrl().equals("") && chatTurn.getAudioUrl().endsWith("mp3")) {
                    holder.unit_summary_question_audio_iv.setVisibility(View.VISIBLE);
                    holder.unit_summary_question_audio_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_pause_small);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final boolean[] isFinishPrepare = {true};
                                    final int[] playDuring = {0};
                                    Thread prepareThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                mediaPlayerUtil.loadMedia(chatTurn.getAudioUrl());
                                                playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LoggerHelper.i(TAG, "Exception");

                                            } finally {
                                                isFinishPrepare[0] = false;
                                            }
                                        }
                                    });
                                    prepareThread.start();
                                    try {
                                        prepareThread.join();
                                        Thread.sleep(Math.max(0, playDuring[0]));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } finally {
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_play_small);
                                            }
                                        });
                                    }

                                }
                            }).start();
                        }
                    });
                } else {
                    holder.unit_summary_question_audio_iv.setVisibility(View.INVISIBLE);
                }
                holder.unit_summary_knowledge_point.setText(chatTurn.getKnowledgePoint());
                // Tags come from the first answer option, which must exist and be an Answer;
                // otherwise get(0) or the cast throws.
                List<String> tags = ((Answer) chatTurn.getAnswerOptions().get(0)).getTags();
                if (tags != null && tags.size() != 0) {
                    holder.unit_summary_kaochadian_text_view.setText(tags.get(0));
                } else {
                    holder.unit_summary_kaochadian_text_view.setText("暂无");
                }
            }
        }else {
            /**
             *   book_read
             */
            if (bookReadObjectArray.get(position) instanceof ScenarioLessonLearningItem) {
                // Book-read group: like the normal group row, but over SpeakQuizBase entries from
                // book_read_map_data. It shows the recording list once all entries are answered
                // and has no chatGpt_ll entry.
                ScenarioLessonLearningItem scenarioLessonLearningItem = (ScenarioLessonLearningItem) bookReadObjectArray.get(position);
                ArrayList<SpeakQuizBase> list = book_read_map_data.get(bookReadObjectArray.get(position));
                    boolean isSubmit = true;
                    for (int i = 0; i < list.size(); i++) {
                        // An entry counts as answered only when both lastSpeakingTime and
                        // lastScore are non-null. The first entry missing either one turns the row
                        // into one dash per entry.
                        if (list.get(i).getLastSpeakingTime()!=null&&list.get(i).getLastScore()!=null) {
                            continue;
                        } else {
                            holder.unit_summary_option_text.setVisibility(View.VISIBLE);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int j = 0; j < list.size(); j++) {
                                if (j != list.size() - 1) {
                                    stringBuilder.append("- ");
                                } else {
                                    stringBuilder.append("-");
                                }
                            }
                            holder.unit_summary_option_text.setText(stringBuilder.toString());
                            holder.unit_summary_option_text.setTextColor(Color.parseColor("#838383"));
                            holder.unit_summary_audio_container.setVisibility(View.GONE);
                            holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                            holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                            isSubmit = false;
                            break;
                        }
                    }
                    if (isSubmit) {
                        holder.unit_summary_option_text.setVisibility(View.GONE);
                        holder.unit_summary_audio_container.setVisibility(View.GONE);
                        holder.unit_summary_audio_container_recycler_view.setVisibility(View.VISIBLE);
                        holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                        ArrayList<Integer> lastScore = new ArrayList<>();
                        ArrayList<String> userAudioUrl = new ArrayList<>();
                        // lastScore is non-null for every entry here because the loop above
                        // required it, so unboxing it for the comparison cannot hit a null.
                        for (int i = 0; i < list.size(); i++) {
                            lastScore.add(list.get(i).getLastScore());
                            userAudioUrl.add(list.get(i).getUserAudioUrl());
                            if (list.get(i).getLastScore() < 90) {

                            }
                        }
                        // Same nested horizontal recording list as in normal mode, rebuilt on
                        // every bind.
                        audioAnswerAdapter = new UnitSummaryAudioAnswerAdapter(mContext, lastScore, userAudioUrl, mediaPlayerUtil);
                        holder.unit_summary_audio_container_recycler_view.setAdapter(audioAnswerAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holder.unit_summary_audio_container_recycler_view.setLayoutManager(linearLayoutManager);

                    }
                    // Question clip of the book-read group item, under the same URL rule;
                    // getAudioUrl() must not be null.
                    if (!scenarioLessonLearningItem.getAudioUrl().equals("") && scenarioLessonLearningItem.getAudioUrl().endsWith("mp3")) {
                        holder.unit_summary_question_audio_iv.setVisibility(View.VISIBLE);
                        holder.unit_summary_question_audio_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_pause_small);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final boolean[] isFinishPrepare = {true};
                                        final int[] playDuring = {0};
                                        Thread prepareThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    mediaPlayerUtil.loadMedia(scenarioLessonLearningItem.getAudioUrl());
                                                    playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    LoggerHelper.i(TAG, "Exception");

                                                } finally {
                                                    isFinishPrepare[0] = false;
                                                }
                                            }
                                        });
                                        prepareThread.start();
                                        try {
                                            prepareThread.join();
                                            Thread.sleep(Math.max(0, playDuring[0]));
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } finally {
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_play_small);
                                                }
                                            });
                                        }

                                    }
                                }).start();
                            }
                        });
                    } else {
                        holder.unit_summary_question_audio_iv.setVisibility(View.INVISIBLE);
                    }
                // The knowledge point and tags come from the quiz inside the first entry, so the
                // list must not be empty.
                holder.unit_summary_knowledge_point.setText(list.get(0).getQuiz().getKnowledgePoint());
                List<String> tags = list.get(0).getQuiz().getTags();
                if (tags != null && tags.size() != 0) {
                    holder.unit_summary_kaochadian_text_view.setText(tags.get(0));
                } else {
                    holder.unit_summary_kaochadian_text_view.setText("暂无");
                }
            }else if(bookReadObjectArray.get(position) instanceof SpeakQuizBase){
                // A single book-read quiz, shown with stars and the user's recording.
                SpeakQuizBase speakQuizBase = (SpeakQuizBase) bookReadObjectArray.get(position);
                // Answered here means both lastScore and lastSpeakingTime are present. The "0001"
                // date check used in normal mode is not applied.
                boolean isAnswered =speakQuizBase.getLastScore()!=null&&speakQuizBase.getLastSpeakingTime()!=null;
                if (!isAnswered) {
                    holder.unit_summary_option_text.setVisibility(View.VISIBLE);
                    holder.unit_summary_option_text.setText("-");
                    holder.unit_summary_option_text.setTextColor(Color.parseColor("#838383"));
                    holder.unit_summary_audio_container.setVisibility(View.GONE);
                    holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                    holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);

                } else {
                    holder.unit_summary_option_text.setVisibility(View.GONE);
                    // Unboxing lastScore cannot hit null here because isAnswered required it to be
                    // set.
                    int percent = speakQuizBase.getLastScore();

                    showScoreStarView(holder.star_flexbox_layout, percent);

                    holder.unit_summary_audio_user_answer_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.unit_summary_audio_user_answer_iv.setImageResource(R.drawable.icon_pause_kewenlangdu);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final boolean[] isFinishPrepare = {true};
                                    final int[] playDuring = {0};
                                    Thread prepareThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Same host prefix and ServiceHost.of step as the
                                                // other recording players.
                                                mediaPlayerUtil.loadMedia(ServiceHost.of("https://media-host.example/" + speakQuizBase.getUserAudioUrl()));
                                                playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LoggerHelper.i(TAG, "Exception");

                                            } finally {
                                                isFinishPrepare[0] = false;
                                            }
                                        }
                                    });
                                    prepareThread.start();
                                    try {
                                        prepareThread.join();
                                        Thread.sleep(Math.max(0, playDuring[0]));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } finally {
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.unit_summary_audio_user_answer_iv.setImageResource(R.drawable.icon_voice);
                                            }
                                        });
                                    }

                                }
                            }).start();

                        }
                    });
                    holder.unit_summary_audio_container.setVisibility(View.VISIBLE);
                    holder.unit_summary_audio_container_recycler_view.setVisibility(View.GONE);
                    holder.unit_summary_option_text_recycler_view.setVisibility(View.GONE);
                }
                // The question clip comes from the wrapped quiz, so getQuiz() and its URL must not
                // be null.
                if (!speakQuizBase.getQuiz().getAudioUrl().equals("") && speakQuizBase.getQuiz().getAudioUrl().endsWith("mp3")) {
                    holder.unit_summary_question_audio_iv.setVisibility(View.VISIBLE);
                    holder.unit_summary_question_audio_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_pause_small);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final boolean[] isFinishPrepare = {true};
                                    final int[] playDuring = {0};
                                    Thread prepareThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                mediaPlayerUtil.loadMedia(speakQuizBase.getQuiz().getAudioUrl());
                                                playDuring[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                LoggerHelper.i(TAG, "Exception");

                                            } finally {
                                                isFinishPrepare[0] = false;
                                            }
                                        }
                                    });
                                    prepareThread.start();
                                    try {
                                        prepareThread.join();
                                        Thread.sleep(Math.max(0, playDuring[0]));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } finally {
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.unit_summary_question_audio_iv.setImageResource(R.drawable.icon_voice_play_small);
                                            }
                                        });
                                    }

                                }
                            }).start();
                        }
                    });
                } else {
                    holder.unit_summary_question_audio_iv.setVisibility(View.INVISIBLE);
                }
                // The knowledge point and the first tag come from the wrapped quiz, with the same
                // placeholder fallback.
                holder.unit_summary_knowledge_point.setText(speakQuizBase.getQuiz().getKnowledgePoint());
                List<String> tags = speakQuizBase.getQuiz().getTags();
                if (tags != null && tags.size() != 0) {
                    holder.unit_summary_kaochadian_text_view.setText(tags.get(0));
                } else {
                    holder.unit_summary_kaochadian_text_view.setText("暂无");
                }
            }

        }

    }

    /**
     * Rebuilds a row of exactly five star images in the flexbox from a score: lit stars first,
     * grey stars after.
     */
    private void showScoreStarView(FlexboxLayout flexboxLayout, int percent) {
        // Removes the stars left from the holder's previous row; without this, a recycled layout
        // would gather more than five.
        flexboxLayout.removeAllViews();
        // Score bands map to lit stars: 0–20 gives 1, 21–50 gives 3, 51–70 gives 4, 71 and above
        // gives 5, and below 0 gives 0. No band yields 2, so 20 shows one star and 21 shows three.
        if (percent >= 0 && percent <= 20) {
            percent = 1;
        } else if (percent >= 21 && percent <= 50) {
            percent = 3;
        } else if (percent >= 51 && percent <= 70) {
            percent = 4;
        } else if ((percent >= 71 && percent <= 100) || percent > 100) {
            percent = 5;
        } else if (percent < 0) {
            percent = 0;
        }
        // With at least one lit star, the lit ones come first and grey stars fill the rest up to
        // five, so 4 lit stars are followed by 1 grey.
        if (percent > 0) {
            //创建点亮图片
            for (int i = 0; i < percent; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.icon_star_yellow);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // Each star gets a square size from dip2px(12), plus a right margin from dip2px(3)
                // and a bottom margin from dip2px(5).
                layoutParams.width = DisplayUtil.dip2px(mContext, 12);
                layoutParams.height = DisplayUtil.dip2px(mContext, 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                imageView.setLayoutParams(layoutParams);
                //添加点亮图片添加到flexboxLayout容器里去
                flexboxLayout.addView(imageView);
            }
            //计算没亮的图片数量：默认总数量：5
            for (int i = 0; i < 5 - percent; i++) {
                // The grey count is 5 minus the lit count, so the total stays five for every band.
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.icon_star_gray);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(mContext, 12);
                layoutParams.height = DisplayUtil.dip2px(mContext, 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                imageView.setLayoutParams(layoutParams);
                //添加没亮的图片添加到flexboxLayout容器里去
                flexboxLayout.addView(imageView);
            }
        } else {
            //全部都设置为未点亮的
            for (int i = 0; i < 5; i++) {
                // A negative score ends up here and shows five grey stars.
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.icon_star_gray);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(mContext, 12);
                layoutParams.height = DisplayUtil.dip2px(mContext, 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                imageView.setLayoutParams(layoutParams);
                //添加未点亮的图片添加到flexboxLayout容器里去
                flexboxLayout.addView(imageView);
            }
        }
    }


    /**
     * Looks up each child view once per inflated row, so every bind reuses the same references.
     * Every id must exist in the row layout, because findViewById returns null for a missing id
     * and the bind would then fail.
     */
    class UnitSummaryAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView unit_summary_item_index; //知识点索引
        TextView unit_summary_knowledge_point; //知识点Name
        TextView unit_summary_kaochadian_text_view; //考察点
        ImageButton unit_summary_question_audio_iv;//题目语音
        LinearLayout unit_summary_audio_container; //音频播放器
        TextView unit_summary_audio_score; //音频评分
        FlexboxLayout star_flexbox_layout; //关于星星的容器
        ImageButton unit_summary_audio_user_answer_iv;//用户答案语音
        TextView unit_summary_option_text;//用户文本答案
        RecyclerView unit_summary_option_text_recycler_view; //UserQuiz用户答案的容器
        RecyclerView unit_summary_audio_container_recycler_view;//用户音频答案的容器
        LinearLayout chatGpt_ll; //ChatGpt


        public UnitSummaryAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            unit_summary_item_index = itemView.findViewById(R.id.unit_summary_item_index);
            unit_summary_knowledge_point = itemView.findViewById(R.id.unit_summary_knowledge_point);
            unit_summary_kaochadian_text_view = itemView.findViewById(R.id.unit_summary_kaochadian_text_view);
            unit_summary_question_audio_iv = itemView.findViewById(R.id.unit_summary_question_audio_iv);
            unit_summary_audio_container = itemView.findViewById(R.id.unit_summary_audio_container);
            unit_summary_audio_score = itemView.findViewById(R.id.unit_summary_audio_score);
            star_flexbox_layout = itemView.findViewById(R.id.star_flexbox_layout);
            unit_summary_audio_user_answer_iv = itemView.findViewById(R.id.unit_summary_audio_user_answer_iv);
            unit_summary_option_text = itemView.findViewById(R.id.unit_summary_option_text);
            unit_summary_option_text_recycler_view=itemView.findViewById(R.id.unit_summary_option_text_recycler_view);
            unit_summary_audio_container_recycler_view=itemView.findViewById(R.id.unit_summary_audio_container_recycler_view);
            chatGpt_ll=itemView.findViewById(R.id.chatGpt_ll);

        }
    }

    /**
     * Callback shape that receives the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
