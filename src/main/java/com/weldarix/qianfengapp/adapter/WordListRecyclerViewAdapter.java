/*
 * Lists the words of a scenario lesson in a RecyclerView, keeping either the items whose matching
 * quiz was last scored zero or the rest, depending on a flag set at construction. The constructor
 * runs that filter once into res, which then drives both the row count and binding. Each row shows
 * the word, toggles its native text on tap, and plays its audio when the speak icon is tapped.
 * Playback runs on background threads that look the word up in the lesson's sentence dictionary
 * and load the audio into the shared MediaPlayerUtil. The icons are switched back on the UI thread
 * after the clip's duration or on any failure.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;
import DradaTix.Service.Client.UserQuiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WordListRecyclerViewAdapter extends RecyclerView.Adapter<WordListRecyclerViewAdapter.WordListRecyclerViewHolder> {
    private static final String TAG = "WordListRecyclerViewAdapter";
    /**
     * Source of the quizzes, learning items and sentence dictionary; it is read only during
     * initData.
     */
    private GetScenarioLessonResult scenarioLessonResult;
    private Activity mContext;
    private List<UserQuiz> userQuizList = new ArrayList<>();
    private List<ScenarioLessonLearningItem> lessonLearningItemList = new ArrayList<>();
    /**
     * Filtered learning items that are actually displayed; binding positions index into this list,
     * not into lessonLearningItemList.
     */
    private List<ScenarioLessonLearningItem> res = new ArrayList<>();
    /**
     * False keeps items whose quiz last score is zero, true keeps all the others.
     */
    private boolean isKnow = false;
    private static final int SPEAK_VOICE = 0;

    /**
     * Player shared with the caller; every speak tap in any row loads into this one instance.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    public WordListRecyclerViewAdapter(Activity mContext, boolean isKnow, GetScenarioLessonResult scenarioLessonResult, MediaPlayerUtil mediaPlayerUtil) {
        this.scenarioLessonResult = scenarioLessonResult;
        this.mContext = mContext;
        this.isKnow = isKnow;
        // initData reads only scenarioLessonResult and isKnow, so both must be assigned before
        // this call; the player is not needed for filtering.
        initData();
        this.mediaPlayerUtil = mediaPlayerUtil;
    }


    /**
     * Maps a learning item's text to its sentence detail, which carries the audio URL and duration
     * used for playback.
     */
    private Map<String,SentenceDetail> textDictionary;
    /**
     * Quizzes and learning items are paired by index, so the learning item list needs an entry for
     * every quiz index, and items beyond the quiz count are never shown. Example: last scores [0,
     * 3, 0] keep items 0 and 2 when isKnow is false, and only item 1 when it is true.
     */
    private void initData() {
        userQuizList = scenarioLessonResult.getScenarioLesson().getQuizzes();
        lessonLearningItemList = scenarioLessonResult.getScenarioLesson().getLearningItems();

        textDictionary= scenarioLessonResult.getVideoSentenceDictionary().getTextDictionary();
        //分类给用户显示
        for (int i = 0; i < userQuizList.size(); i++) {
            if (!isKnow) {
                //未掌握
                if (userQuizList.get(i).getLastScore() == 0) {
                    res.add(lessonLearningItemList.get(i));
                }
            } else {
                //已经掌握
                if (userQuizList.get(i).getLastScore() != 0) {
                    res.add(lessonLearningItemList.get(i));
                }
            }
        }
    }

    @Override
    public WordListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_word_list_item_layout, parent, false);
        WordListRecyclerViewHolder wordListRecyclerViewHolder = new WordListRecyclerViewHolder(view);
        return wordListRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(WordListRecyclerViewHolder holder, int position) {
        final ScenarioLessonLearningItem wordDto = res.get(position);
        //点击加载释义
        holder.text_show_shiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.paraphrase_container.getVisibility() == View.GONE) {
                    holder.paraphrase_container.setVisibility(View.VISIBLE);
                    // The text is filled only when the container opens and is cleared when it
                    // closes.
                    holder.paraphrase.setText(wordDto.getNativeText());
                } else {
                    holder.paraphrase_container.setVisibility(View.GONE);
                    holder.paraphrase.setText("");
                }
            }
        });
        holder.word.setText(wordDto.getText());
        // Rows are recycled, so the paraphrase is collapsed and emptied on every bind; otherwise a
        // row opened earlier would show another word's text.
        holder.paraphrase_container.setVisibility(View.GONE);
        holder.paraphrase.setText("");

        //get audio according to word's dictionary
        holder.voiceOfWordIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the playing icon at once; only one of the UI-thread callbacks below
                // switches it back.
                holder.voiceOfWordIn.setVisibility(View.GONE);
                holder.voiceOfWordOut.setVisibility(View.VISIBLE);

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Looks the word up by its text; a missing entry yields null, which
                            // then throws both in the loader and in the sleep below, and both
                            // paths end by resetting the icons.
                            final SentenceDetail sentenceDetail = textDictionary.get(res.get(position).getText());
                            //new一个线程来播送音频
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        LoggerHelper.i(TAG, "url = " + sentenceDetail.getAudioUrl());
                                        // Loading runs on its own thread, so the outer thread can
                                        // time the clip independently with sleep.
                                        mediaPlayerUtil.loadMedia(sentenceDetail.getAudioUrl());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        //重置音频工具
                                        try {
                                            // A failed load resets the player and restores the
                                            // icon at once.
                                            mediaPlayerUtil.release();
                                        } catch (IllegalStateException ex) {
                                            ex.printStackTrace();
                                        }
                                        // View changes must run on the main thread, hence
                                        // runOnUiThread from this worker.
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.voiceOfWordIn.setVisibility(View.VISIBLE);
                                                holder.voiceOfWordOut.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }

                            }).start();

                            try {
                                // Holds the playing icon for the clip's duration, which
                                // Thread.sleep takes as milliseconds; a negative value throws and
                                // falls to the catch below.
                                Thread.sleep(sentenceDetail.getAudioDuration());
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.voiceOfWordIn.setVisibility(View.VISIBLE);
                                        holder.voiceOfWordOut.setVisibility(View.GONE);
                                    }
                                });
                            } catch (Exception e) {
                                // Any failure while waiting still restores the idle icon, so the
                                // row is not left in the playing state.
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.voiceOfWordIn.setVisibility(View.VISIBLE);
                                        holder.voiceOfWordOut.setVisibility(View.GONE);
                                    }
                                });

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Covers failures before the loader thread starts, such as an
                            // exception during the lookup.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.voiceOfWordIn.setVisibility(View.VISIBLE);
                                    holder.voiceOfWordOut.setVisibility(View.GONE);
                                }
                            });
                        }

                    }
                });
                thread.start();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts only the filtered items, not all quizzes.
        return res.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the default view type is kept.
        return super.getItemViewType(position);
    }

    /**
     * Holds a row's views; the two speak icons get different icon fonts from IconFontConfig and
     * are shown one at a time.
     */
    class WordListRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView word;
        TextView paraphrase;
        TextView text_show_shiyi;
        TextView voiceOfWordIn;
        TextView voiceOfWordOut;
        RelativeLayout word_item;
        RelativeLayout paraphrase_container;

        public WordListRecyclerViewHolder(View itemView) {
            super(itemView);
            word = (TextView) itemView.findViewById(R.id.word);
            paraphrase = (TextView) itemView.findViewById(R.id.paraphrase);
            text_show_shiyi = (TextView) itemView.findViewById(R.id.text_show_shiyi);
            voiceOfWordIn = (TextView) itemView.findViewById(R.id.icon_text_view_speak_in);
            voiceOfWordIn.setTypeface(IconFontConfig.iconfont3);
            voiceOfWordOut = (TextView) itemView.findViewById(R.id.icon_text_view_speak_out);
            voiceOfWordOut.setTypeface(IconFontConfig.iconfont);
            word_item = (RelativeLayout) itemView.findViewById(R.id.word_item);
            paraphrase_container = (RelativeLayout) itemView.findViewById(R.id.paraphrase_container);
        }
    }

}
