/*
 * Lists the wrong quizzes from a short-conversation summary, labels each with its original
 * question number and lets the user play its audio. clickPosition marks the one row drawn as
 * playing: that row gets the stop button and green text, and the other rows get the play button.
 * Playing starts a background thread. It runs a loader thread that loads the audio and reads its
 * duration, waits for that thread, sleeps for the duration and then resets the row on the UI
 * thread. The stop button releases the shared MediaPlayerUtil and clears clickPosition.
 */
package com.example.listeningpracticemodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.List;

public class ShortConversationListeningModuleSummaryListAdapter extends RecyclerView.Adapter<ShortConversationListeningModuleSummaryListAdapter.HearingTrainSummaryListRecyclerViewHolder> {
    private Activity mContext;
    private List<UserQuiz> res;
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * Parallel to res: entry i is the zero-based index, in the full quiz set, of the quiz at res
     * index i, so it needs at least as many entries as res.
     */
    private List<Integer> wrongQuizPosition;
    private static final String TAG = "ShortConversationListeningModuleSummaryListAdapter";

    public ShortConversationListeningModuleSummaryListAdapter(Activity mContext, List<UserQuiz> res, List<Integer> wrongQuizPosition, MediaPlayerUtil mediaPlayerUtil) {
        this.res = res;
        this.mContext = mContext;
        this.wrongQuizPosition = wrongQuizPosition;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @NonNull
    @Override
    public HearingTrainSummaryListRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_short_conversation_summary_list_item, parent, false);
        return new HearingTrainSummaryListRecyclerViewHolder(view);
    }

    /**
     * -1 means no row is playing; any other value is the row drawn in the playing state.
     */
    private int clickPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull HearingTrainSummaryListRecyclerViewHolder holder, final int position) {
        UserQuiz userQuiz = res.get(position);
        // Turns the stored zero-based index into a 1-based label; for example, index 4 shows "第 5
        // 题".
        holder.word_text.setText("第 " + String.valueOf(wrongQuizPosition.get(position) + 1) + " 题");

        if (position == clickPosition) {
            holder.itemView.setBackgroundResource(R.drawable.listening_summary_list_item_click_button_down);
            holder.audio_play_btn.setVisibility(View.GONE);
            holder.audio_stop_btn.setVisibility(View.VISIBLE);

            holder.word_text.setTextColor(mContext.getResources().getColor(R.color.green_color));

        } else {
            holder.itemView.setBackgroundResource(R.drawable.listening_summary_list_item_bg);
            holder.audio_play_btn.setVisibility(View.VISIBLE);
            holder.audio_stop_btn.setVisibility(View.GONE);

            holder.word_text.setTextColor(Color.parseColor("#FF4B4B4B"));
        }

        holder.audio_stop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An IllegalStateException from release is printed, and the row is cleared
                    // either way.
                    mediaPlayerUtil.release();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                clickPosition = -1;
                notifyDataSetChanged();
            }
        });
        holder.audio_play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons on this holder are swapped at once and the whole list is redrawn, so
                // any row that was playing before returns to the play state.
                clickPosition = position;
                holder.audio_play_btn.setVisibility(View.GONE);
                holder.audio_stop_btn.setVisibility(View.VISIBLE);
                notifyDataSetChanged();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Single-element arrays let the loader thread hand values back, because
                        // captured locals must be effectively final; mill stays 0 if loading
                        // fails.
                        boolean[] cut = {true};
                        int[] mill = {0};
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mediaPlayerUtil.loadMedia(userQuiz.getBody().getAudioUrl());
                                    mill[0] = mediaPlayerUtil.mediaPlayer.getDuration();
                                } catch (Exception e) {
                                    // If loading throws, the player is released. Only when release
                                    // itself throws IllegalStateException are the holder's buttons
                                    // restored here, and the outer finally resets the row as well.
                                    try {
                                        mediaPlayerUtil.release();
                                        return;
                                    } catch (IllegalStateException ill) {
                                        cut[0] = false;
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.audio_stop_btn.setVisibility(View.GONE);
                                                holder.audio_play_btn.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        return;
                                    }

                                } finally {
                                    cut[0] = false;
                                }

                            }
                        });
                        thread.start();
                        try {
                            // join waits until loading has finished or failed, so mill holds the
                            // duration in milliseconds before the sleep. A failed load leaves it
                            // at 0, and the row resets almost at once.
                            thread.join();
                            Thread.sleep(mill[0]);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs after the wait ends, whether it finished or was interrupted,
                            // bringing back the play button and setting clickPosition to -1.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.audio_stop_btn.setVisibility(View.GONE);
                                    holder.audio_play_btn.setVisibility(View.VISIBLE);
                                    clickPosition = -1;
                                    notifyDataSetChanged();
                                }
                            });
                        }

                    }
                }).start();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Logs the item count, with a fixed marker, each time the size is read.
        LoggerHelper.v(TAG, "11111111" + res.size());
        return res.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the default view type is used.
        return super.getItemViewType(position);
    }

    class HearingTrainSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView word_text;
        ImageView audio_play_btn, audio_stop_btn;

        public HearingTrainSummaryListRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            word_text = itemView.findViewById(R.id.word_text);
            // The label uses the icon-font typeface from IconFontConfig.
            word_text.setTypeface(IconFontConfig.iconfont3);
            audio_play_btn = itemView.findViewById(R.id.audio_play_btn);
            audio_stop_btn = itemView.findViewById(R.id.audio_stop_btn);
        }
    }
}
