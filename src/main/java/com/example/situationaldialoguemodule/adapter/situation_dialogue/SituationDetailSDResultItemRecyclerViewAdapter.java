/*
 * Binds one row per speech result: the user's avatar, a voice bubble colored by the pronunciation
 * score, and the score text. Tapping the speaker icon swaps it for the playing icon. It then loads
 * the recording at the same adapter position into the shared MediaPlayerUtil on a background
 * thread, sleeps for the clip length, and restores the icon on the UI thread. The result list and
 * the recording-path list are indexed by the same position, so they must line up one to one. An
 * exception while binding is logged and leaves the row partly bound.
 */
package com.example.situationaldialoguemodule.adapter.situation_dialogue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.utils.SharedPreferencesUtils;
import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.entities.SituationalDialoguesSpeechResultData;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.List;

public class SituationDetailSDResultItemRecyclerViewAdapter extends RecyclerView.Adapter<SituationDetailSDResultItemRecyclerViewAdapter.ChapterRecyclerViewHolder> {
    private static final String TAG = "SituationDetailSDResultItemRecyclerViewAdapter";

    private Context mContext;
    /**
     * Backs getItemCount, so its size alone decides how many rows exist.
     */
    private List<SituationalDialoguesSpeechResultData> scenarioLessonLearningItemList;
    /**
     * Recording paths indexed in parallel with the result list. A missing index throws inside the
     * load thread, where it is caught and the player is released.
     */
    private List<String> userRecordPathList;
    /**
     * One player shared by every row. Its duration is read through the static
     * MediaPlayerUtil.mediaPlayer, not through this instance.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * Opened on the "user_info_login_module" store and read on every bind for the avatar URL.
     */
    protected SharedPreferences sharedPreferences;

    public SituationDetailSDResultItemRecyclerViewAdapter(
            Context mContext,
            List<String> userRecordPathList,
            List<SituationalDialoguesSpeechResultData> scenarioLessonLearningItemList,
            MediaPlayerUtil mediaPlayerUtil
    ) {
        this.scenarioLessonLearningItemList = scenarioLessonLearningItemList;
        this.sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        this.userRecordPathList = userRecordPathList;
        this.mContext = mContext;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.situation_detail_sdp_point_item, parent, false);
        return new ChapterRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, final int position) {
        try {
            // Uses holder.getAdapterPosition() instead of the position argument. When the holder
            // has no position (-1), get throws and the outer catch logs it.
            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = scenarioLessonLearningItemList.get(holder.getAdapterPosition());

            // The null default means no avatar URL has been saved, which selects the bundled
            // drawable below.
            String user_icon_path = sharedPreferences.getString("user_head_image_url", null);

            if (user_icon_path == null) {
                GlideHepler.loadCircleImage(mContext, R.drawable.bear_one, holder.user_icon);
            } else {
                GlideHepler.loadCircleImage(mContext, user_icon_path, holder.user_icon);
            }

            int pronunciationScore = situationalDialoguesSpeechResultData.getResult().getPronunciationScore();

            // Score bands are 0 to 59 red, 60 to 89 yellow and everything else green. For example,
            // 59 gives red, 60 gives yellow and 90 gives green. A negative score also reaches the
            // green branch, because both earlier tests require a score of at least 0.
            if (pronunciationScore >= 0 && pronunciationScore < 60) {
                holder.voice_bubble.setImageResource(R.drawable.bubble_red);
                holder.voice_bubble_layout.setBackgroundResource(R.drawable.red_left_half_circle);
                holder.image_right_radius.setImageResource(R.drawable.bubble_red_arrow);
            } else if (pronunciationScore >= 60 && pronunciationScore < 90) {
                holder.voice_bubble.setImageResource(R.drawable.bubble_yellow);
                holder.voice_bubble_layout.setBackgroundResource(R.drawable.yellow_left_half_circle);
                holder.image_right_radius.setImageResource(R.drawable.bubble_yellow_arrow);
            } else {
                holder.voice_bubble.setImageResource(R.drawable.bubble_green);
                holder.voice_bubble_layout.setBackgroundResource(R.drawable.green_left_half_circle);
                holder.image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            }

            // The score is shown with the character 分 appended, so a score of 85 reads "85分".
            holder.score_text_view.setText(pronunciationScore+"分");

            // The listener is set again on every bind. Hiding the speak-in icon on a tap keeps it
            // from being tapped again until the wait below ends.
            holder.bubble_icon_text_view_speak_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.bubble_icon_text_view_speak_in.setVisibility(View.GONE);
                    holder.bubble_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                    // The waiting and sleeping happen here, off the UI thread, so the list stays
                    // responsive during playback time.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Loading runs on its own thread, and the outer thread waits for
                                // it before reading the duration. The player may still not be
                                // ready, which is why there is a fallback below.
                                Thread loadThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The position is read at tap time on the load thread,
                                            // so it follows the row's current position, not the
                                            // one it had at bind time.
                                            mediaPlayerUtil.loadMedia(userRecordPathList.get(holder.getAdapterPosition()));
                                        } catch (Exception e) {
                                            LoggerHelper.i(TAG, "Exception");
                                            // A failed load releases the shared player, so the
                                            // duration read below then falls back to the default.
                                            mediaPlayerUtil.release();
                                        }
                                    }
                                });
                                loadThread.start();
                                // join makes the duration read wait until loadMedia has returned
                                // or failed.
                                loadThread.join();
                                // A 1000 ms wait is used whenever the duration cannot be read.
                                int duration = 1000;

                                try {
                                    duration = MediaPlayerUtil.mediaPlayer.getDuration();
                                } catch (Exception e) {
                                    // keep the default duration when the player is not ready
                                }

                                // Sleeps for the clip length so the playing icon stays up about as
                                // long as the audio. For example, a 3200 ms clip keeps it for
                                // about 3.2 seconds.
                                Thread.sleep(duration);

                                // Android views may only be changed on the UI thread, so the icon
                                // swap is posted there rather than run on this background thread.
                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.bubble_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                        holder.bubble_icon_text_view_speak_out.setVisibility(View.GONE);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            });
        } catch (Exception e) {
            LoggerHelper.i(TAG, "Exception");
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return scenarioLessonLearningItemList.size();
    }

    /**
     * Looks up its seven views once per inflated row, and onBindViewHolder reuses them.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView user_icon;
        RelativeLayout voice_bubble_layout;
        ImageView image_right_radius;
        ImageView voice_bubble;
        ImageView bubble_icon_text_view_speak_in;
        ImageView bubble_icon_text_view_speak_out;
        TextView score_text_view;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            user_icon = (ImageView) itemView.findViewById(R.id.user_icon);
            voice_bubble_layout = (RelativeLayout) itemView.findViewById(R.id.voice_bubble_layout);
            image_right_radius = (ImageView) itemView.findViewById(R.id.image_right_radius);
            voice_bubble = (ImageView) itemView.findViewById(R.id.voice_bubble);
            bubble_icon_text_view_speak_in = (ImageView) itemView.findViewById(R.id.bubble_icon_text_view_speak_in);
            bubble_icon_text_view_speak_out = (ImageView) itemView.findViewById(R.id.bubble_icon_text_view_speak_out);
            score_text_view = (TextView) itemView.findViewById(R.id.score_text_view);
        }
    }
}
