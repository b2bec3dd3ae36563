/*
 * Lists quiz items, each with its answer explanation and a speaker icon that plays the item's
 * audio. A tap swaps the idle icon for the playing one. A background thread then loads the clip
 * through MediaPlayerUtil, waits for the clip's length and swaps the icons back on the UI thread.
 * Every row uses the one MediaPlayerUtil passed in and the static mediaPlayer it exposes, so
 * playback state is shared across rows. A private helper turns a colon-separated time string into
 * milliseconds.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.UserQuiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;

import java.util.List;

public class HearingTrainSummaryListAdapter extends RecyclerView.Adapter<HearingTrainSummaryListAdapter.HearingTrainSummaryListRecyclerViewHolder> {
    /**
     * Typed as Activity rather than Context because icon updates from worker threads are posted
     * through runOnUiThread.
     */
    private Activity mContext;
    private List<UserQuiz> res;
    /**
     * Supplied by the caller and shared by every row. The clip duration is read from its static
     * player right after loading.
     */
    private MediaPlayerUtil mediaPlayerUtil;
    private static final String TAG = "HearingTrainSummaryListAdapter";

    public HearingTrainSummaryListAdapter(Activity mContext, List<UserQuiz> res, MediaPlayerUtil mediaPlayerUtil) {
        this.res = res;
        this.mContext = mContext;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public HearingTrainSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_hearing_train_summry_list_item_layout, viewGroup, false);
        return new HearingTrainSummaryListAdapter.HearingTrainSummaryListRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HearingTrainSummaryListRecyclerViewHolder holder, int i) {
        // Uses the bind position passed in. The click handler below captures this item, so a tap
        // plays the audio of the item bound at that time.
        final UserQuiz userQuiz = res.get(i);
        // The explanation text is set when it is non-null and non-empty, otherwise it is cleared.
        if (userQuiz.getAnswerExpl() != null && userQuiz.getAnswerExpl().length() != 0) {
            holder.word_text.setText(userQuiz.getAnswerExpl());
        } else {
            holder.word_text.setText("");
        }

        holder.icon_text_view_speak_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon swap runs on the UI thread before any work starts, so the playing icon
                // shows at once.
                holder.icon_text_view_speak_in.setVisibility(View.GONE);
                holder.icon_text_view_speak_out.setVisibility(View.VISIBLE);
                // An inner thread loads the audio; the outer thread waits for it, then for the
                // playback length. The UI is never blocked by either.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Single-element arrays let the inner Runnable write values that the outer
                        // thread reads, since captured locals must be effectively final. The
                        // duration stays 0 if loading fails, so the outer wait then ends at once.
                        final boolean[] flag = {true};
                        final int[] millisSeconds = {0};
                        Thread loader = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mediaPlayerUtil.loadMedia(userQuiz.getBody().getAudioUrl());
                                    // Duration is in milliseconds, the unit Thread.sleep below
                                    // expects.
                                    millisSeconds[0] = MediaPlayerUtil.mediaPlayer.getDuration();
                                } catch (Exception e) {
                                    // On a load failure the player is released. If release itself
                                    // throws IllegalStateException, the idle icon is also restored
                                    // right away.
                                    try {
                                        mediaPlayerUtil.release();
                                    } catch (IllegalStateException ile) {
                                        flag[0] = false;
                                        // View changes must run on the UI thread, so they are
                                        // posted to the activity.
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                holder.icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                holder.icon_text_view_speak_out.setVisibility(View.GONE);
                                            }
                                        });
                                    }

                                } finally {
                                    flag[0] = false;
                                }
                            }
                        });
                        loader.start();
                        try {
                            // Waits for the loader to finish, sleeps for the clip duration, then
                            // always restores the idle icon.
                            loader.join();
                            // Math.max stops a negative duration from making sleep throw
                            // IllegalArgumentException. For a 3500 ms clip the thread sleeps 3.5
                            // seconds.
                            Thread.sleep(Math.max(0, millisSeconds[0]));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    holder.icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.icon_text_view_speak_out.setVisibility(View.GONE);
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
        // One row per quiz item.
        return res.size();
    }

    /**
     * Takes the text after the last colon as seconds and returns whole milliseconds: "01:02.5"
     * gives 2.5 and then 2500. With no colon, lastIndexOf returns -1, so substring starts at 0 and
     * the whole string is parsed. A non-numeric tail throws NumberFormatException.
     */
    private int getMyTime(String a) {
        return (int) (Double.parseDouble(a.substring(a.lastIndexOf(":") + 1)) * 1000.0);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Both speaker icons use the shared icon font. The click handler and the playback thread
     * toggle their visibility so one replaces the other.
     */
    class HearingTrainSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView icon_text_view_speak_in;
        TextView icon_text_view_speak_out;
        TextView word_text;


        public HearingTrainSummaryListRecyclerViewHolder(View itemView) {
            super(itemView);
            icon_text_view_speak_in = itemView.findViewById(R.id.icon_text_view_speak_in);
            icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            icon_text_view_speak_out = itemView.findViewById(R.id.icon_text_view_speak_out);
            icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont3);
            word_text = itemView.findViewById(R.id.word_text);
        }
    }
}
