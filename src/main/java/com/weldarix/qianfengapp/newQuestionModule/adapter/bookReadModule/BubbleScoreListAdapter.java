/*
 * Shows a list of score bubbles. Each row turns its score from scoreList into five stars, white
 * for earned and grey for the rest. When userAudioUrlList has a non-empty entry at that position,
 * the row also shows a Lottie bubble that plays the user's recording. currentPlayingPosition is
 * the state shared by binding, taps and the completion callback. onBindViewHolder starts or pauses
 * each row's animation from it, so notifyItemChanged is how a row's animation is stopped after the
 * mark moves. Taps go to playUserAudio, which pauses the marked row if its audio is playing.
 * Otherwise it moves the mark, hooks completion on the shared MediaPlayer and loads the audio on a
 * background thread.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.bookReadModule;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;

import java.io.File;
import java.util.List;

public class BubbleScoreListAdapter extends RecyclerView.Adapter<BubbleScoreListAdapter.BubbleViewHolder> {

    private Context mContext;
    private List<Integer> scoreList; // 评分列表
    private List<String> userAudioUrlList; // 用户音频URL列表
    private MediaPlayerUtil mediaPlayerUtil; // 音频播放工具
    /**
     * -1 means no row is marked. Any other value is the row whose animation onBindViewHolder keeps
     * running.
     */
    private int currentPlayingPosition = -1; // 当前播放的位置

    public BubbleScoreListAdapter(Context context, List<Integer> scoreList, List<String> userAudioUrlList, MediaPlayerUtil mediaPlayerUtil) {
        this.mContext = context;
        this.scoreList = scoreList;
        this.userAudioUrlList = userAudioUrlList;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public BubbleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bubble_score_layout, parent, false);
        return new BubbleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BubbleViewHolder holder, int position) {

        // Every row gets stars from its score, whether or not it has audio.
        showScoreStarView(holder, scoreList.get(position));

        // userAudioUrlList may be null or shorter than scoreList. Rows without a usable entry hide
        // the bubble and keep no click listener from this bind.
        if (userAudioUrlList != null && position < userAudioUrlList.size() &&
            userAudioUrlList.get(position) != null && !userAudioUrlList.get(position).isEmpty()) {
            holder.bubble_icon_lottie_animation_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position from bind time, not getAdapterPosition.
                    playUserAudio(holder, position);
                }
            });
            holder.bubble_icon_lottie_animation_view.setVisibility(View.VISIBLE);

        } else {
            holder.bubble_icon_lottie_animation_view.setVisibility(View.GONE);
        }

        // Holders are recycled, so the animation state is set again from the mark on every bind
        // instead of being left from an earlier row.
        if (currentPlayingPosition == position) {
            holder.bubble_icon_lottie_animation_view.playAnimation();
        } else {
            holder.bubble_icon_lottie_animation_view.pauseAnimation();
        }

    }

    /**
     * 播放用户音频
     * @param position 音频位置
     */
    private void playUserAudio(BubbleViewHolder holder, int position) {
        // The same test as in onBindViewHolder, made again at tap time against the current list.
        if (userAudioUrlList != null && position < userAudioUrlList.size() &&
                userAudioUrlList.get(position) != null &&
                !userAudioUrlList.get(position).isEmpty()) {

            String audioPath = userAudioUrlList.get(position);

            // 如果当前有音频正在播放，停止它
            if (currentPlayingPosition == position) {
                // This needs the player to exist and be playing. If the row is still marked but
                // playback has stopped, the tap falls through and loads the clip again.
                if (mediaPlayerUtil != null && MediaPlayerUtil.getMediaPlayer() != null && MediaPlayerUtil.getMediaPlayer().isPlaying()) {
                    mediaPlayerUtil.pause();
                    holder.bubble_icon_lottie_animation_view.pauseAnimation(); // 暂停动画
                    // Clearing the mark here means a later rebind of this row keeps the animation
                    // paused.
                    currentPlayingPosition = -1;
                    return;
                }
            }

            // 停止当前正在播放的
            if (currentPlayingPosition != -1 && mediaPlayerUtil != null) {
                mediaPlayerUtil.pause();
                notifyItemChanged(currentPlayingPosition); // 更新之前播放项的UI
            }

            currentPlayingPosition = position;
            holder.bubble_icon_lottie_animation_view.playAnimation(); // 播放动画

            // 播放新的音频
            if (mediaPlayerUtil != null) {

                // Set on the shared player each time, so it replaces any earlier listener. It acts
                // only if this row is still marked, and it reaches MediaPlayerUtil.getMediaPlayer
                // without the null check used in the pause path.
                MediaPlayerUtil.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (currentPlayingPosition == position) {
                            // Posted to the view's message queue so the animation is paused there.
                            holder.bubble_icon_lottie_animation_view.post(new Runnable() {
                                @Override
                                public void run() {
                                    holder.bubble_icon_lottie_animation_view.pauseAnimation();
                                }
                            });
                            currentPlayingPosition = -1;
                            // Rebinding the finished row makes its animation follow the cleared
                            // mark.
                            notifyItemChanged(position); // 更新UI
                        }
                    }
                });

                // 在子线程中加载和播放音频
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String audioPathWithProtocol = audioPath;
                        // 不是本地文件路径时补全服务器地址
                        if (!audioPath.startsWith("/") && !audioPath.contains("FilesDir") &&
                                !new java.io.File(audioPath).exists()) {
                            audioPathWithProtocol = ServiceHost.of("https://audio-host.example/" + audioPath);
                        }

                        // This runs off the UI thread, so any lag in loading does not block the
                        // list.
                        mediaPlayerUtil.loadMedia(audioPathWithProtocol);
                    }
                }).start();
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null scoreList gives an empty list instead of failing.
        return scoreList == null ? 0 : scoreList.size();
    }

    private void showScoreStarView(BubbleViewHolder holder, int starFrequency){

        ViewGroup.LayoutParams parameter = holder.voice_bubble_layout
                .getLayoutParams();
        // The bubble width is set to 150dp on every bind, whatever the score.
        parameter.width = DisplayUtil.dip2px(mContext, 150);
        holder.voice_bubble_layout.requestLayout();

        holder.star_flexbox_layout.setVisibility(View.VISIBLE);
        // Stars are rebuilt from scratch each bind, because a recycled holder still holds the
        // previous row's stars.
        holder.star_flexbox_layout.removeAllViews();

        // 根据评分换算星数
        int displayStars = 1;

        // Bands: 0–20 gives 1 star, 21–50 gives 3, 51–70 gives 4, and 71 or more gives 5. Every
        // int falls in one band, so the starting value of 1 is always overwritten. For example, a
        // score of 60 shows 4 white stars and 1 grey. No score gives 2 stars.
        if (starFrequency >= 0 && starFrequency <= 20) {
            displayStars = 1;
        } else if (starFrequency >= 21 && starFrequency <= 50) {
            displayStars = 3;
        } else if (starFrequency >= 51 && starFrequency <= 70) {
            displayStars = 4;
        } else if (starFrequency >= 71 && starFrequency <= 100) {
            displayStars = 5;
        } else if (starFrequency > 100) {
            // 如果评分超过100，仍然显示5颗星
            displayStars = 5;
        } else if (starFrequency < 0) {
            // Negative scores fall through to the else branch below and show five grey stars.
            displayStars = 0;
        }

        if (displayStars > 0) {
            for (int i = 0; i < displayStars; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.white_star);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each star is 12dp square, with 3dp to its right and 5dp below, so rows of stars
                // wrap in the flexbox with even spacing.
                layoutParams.width = DisplayUtil.dip2px(mContext, 12);
                layoutParams.height = DisplayUtil.dip2px(mContext, 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                imageView.setLayoutParams(layoutParams);
                holder.star_flexbox_layout.addView(imageView);
            }

            // White stars plus grey stars always add up to five.
            int remainingStars = 5 - displayStars;
            for (int i = 0; i < remainingStars; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(mContext, 12);
                layoutParams.height = DisplayUtil.dip2px(mContext, 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                imageView.setLayoutParams(layoutParams);
                holder.star_flexbox_layout.addView(imageView);
            }
        } else {
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(mContext, 12);
                layoutParams.height = DisplayUtil.dip2px(mContext, 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                imageView.setLayoutParams(layoutParams);
                holder.star_flexbox_layout.addView(imageView);
            }
        }
    }

    /**
     * 评分气泡ViewHolder
     */
    static class BubbleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout icon_bubble_face_layout;
        RelativeLayout voice_bubble_layout;
        FlexboxLayout star_flexbox_layout;
        LottieAnimationView bubble_icon_lottie_animation_view;
        ImageView user_icon;
        ImageView image_right_radius;

        public BubbleViewHolder(View itemView) {
            super(itemView);
            icon_bubble_face_layout = itemView.findViewById(R.id.icon_bubble_face_layout);
            voice_bubble_layout = itemView.findViewById(R.id.voice_bubble_layout);
            star_flexbox_layout = itemView.findViewById(R.id.star_flexbox_layout);
            bubble_icon_lottie_animation_view = itemView.findViewById(R.id.bubble_icon_lottie_animation_view);
            user_icon = itemView.findViewById(R.id.user_icon);
            image_right_radius = itemView.findViewById(R.id.image_right_radius);
        }
    }
}
