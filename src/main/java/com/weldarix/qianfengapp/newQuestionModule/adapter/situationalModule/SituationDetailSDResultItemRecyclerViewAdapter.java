/*
 * Binds the rows of a spoken-test result list. Each row shows the user's avatar, sometimes a
 * five-star score inside a green bubble, and a Lottie icon that plays back the user's own
 * recording. The row count comes from speakQuizBaseList, recordings come from userRecordPathList,
 * and scores come from either the speech-result list or the ChatTurn list. All three are indexed
 * by the same position, so the other two must be at least as long as the ChatTurn list. Two string
 * flags from the caller decide whether a score is shown and where it comes from. Playback follows
 * a load, join, sleep-for-duration, then pause sequence on two background threads.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule;

import DradaTix.Service.Client.ChatTurn;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.base.utils.SharedPreferencesUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;

import java.util.List;

/**
 * 口语测评结果 - 界面涉及点击click事件，所以点击时候需要知道当前点击的哪一个
 */
public class SituationDetailSDResultItemRecyclerViewAdapter extends RecyclerView.Adapter<SituationDetailSDResultItemRecyclerViewAdapter.ChapterRecyclerViewHolder> {

    // 数据集合
    private List<SituationalDialoguesSpeechResultData> scenarioLessonLearningItemList;
    /**
     * Opened once in the constructor and read on every bind to get the avatar URL.
     */
    protected SharedPreferences sharedPreferences;
    /**
     * One recorded file path per row, looked up by adapter position when the play icon is tapped.
     */
    private List<String> userRecordPathList;
    /**
     * Sets the row count and supplies lastScore when the score comes from the question record.
     */
    private List<ChatTurn> speakQuizBaseList;
    private Context mContext;
    private MediaPlayerUtil mediaPlayerUtil;

    // 日志输出使用
    private static final String TAG = "SituationDetailSDResultItemRecyclerViewAdapter" ;
    /**
     * Both flags are compared with equals. A null isStudyAdvice therefore throws during bind, and
     * the outer catch leaves that row with its avatar but without a score or click listener.
     */
    String isStudyAdvice;// 为"false"时使用测评结果中的分数
    String isDue;// 为"true"时使用题目记录中的分数

    public SituationDetailSDResultItemRecyclerViewAdapter(Context context, List<String> userRecordPathList, List<SituationalDialoguesSpeechResultData> dialoguesSpeechResultItemBeanList, List<ChatTurn> speakQuizBases, MediaPlayerUtil mediaPlayerResource, String isStudyAdvice, String isDue) {

        this.scenarioLessonLearningItemList = dialoguesSpeechResultItemBeanList;
        // The avatar URL is read from this preferences file under "user_head_image_url".
        this.sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        this.userRecordPathList = userRecordPathList;
        this.speakQuizBaseList = speakQuizBases;

        //用来加载视图
        this.mContext = context;
        this.mediaPlayerUtil = mediaPlayerResource;

        this.isStudyAdvice = isStudyAdvice;
        this.isDue = isDue;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.situation_detail_sdp_point_item, parent,false);
        ChapterRecyclerViewHolder chapterRecyclerViewHolder = new ChapterRecyclerViewHolder(view);
        return chapterRecyclerViewHolder;
    }


    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, int position) {
        try{
            // 获取用户头像
            String userHeadImageUrl = sharedPreferences.getString("user_head_image_url", null);
            // If no avatar URL is stored, the bundled bear image is shown as a circle instead.
            if(userHeadImageUrl == null){
                GlideHepler.loadCircleImage(mContext, R.drawable.bear_one, holder.user_icon);
            }else{
                GlideHepler.loadCircleImage(mContext, userHeadImageUrl, holder.user_icon);
            }

            // A score is shown only when isStudyAdvice is "false" or isDue is "true". When both
            // hold, the speech result wins. For example, "true"/"true" takes
            // ChatTurn.getLastScore, and "true"/"false" shows no stars.
            if(isStudyAdvice.equals("false") || isDue.equals("true")){
                // 判断是哪儿来的，score设置不一样的
                int score = 0;
                if (isStudyAdvice.equals("false")) {
                    // intValue drops any fractional part before banding, so a result of 70.9 would
                    // be banded as 70, which gives four stars.
                    score = scenarioLessonLearningItemList.get(holder.getAdapterPosition()).getResult().getScore().intValue();
                } else {
                    score = speakQuizBaseList.get(position).getLastScore();
                }
                // Rebuilds all five stars for this score; the green bubble and arrow are set only
                // in this branch.
                showScoreStarView(holder.star_flexbox_layout, score);

                // 分数背景
                holder.voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                holder.image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            }

            // 播放音频监听事件
            holder.chat_turn_item_bubble_icon_animation_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 播放语音, UI，动画
                    holder.chat_turn_item_bubble_icon_animation_view.playAnimation();

                    // 在子线程中播放录音，播放结束后暂停动画
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The outer thread waits for the load before reading the
                                // duration.
                                Thread loadThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{
                                            // The position is read at tap time. If the row has
                                            // left the adapter, getAdapterPosition gives -1, get
                                            // throws, and the catch releases the player.
                                            mediaPlayerUtil.loadMedia(userRecordPathList.get(holder.getAdapterPosition()));
                                        }catch (final Exception e){
                                            LoggerHelper.i(TAG, "Exception");
                                            // After a failed load, the outer thread still reads
                                            // the duration and waits before pausing the animation.
                                            mediaPlayerUtil.release();
                                        }
                                    }
                                });
                                loadThread.start();
                                // Blocks until loading ends, so getDuration below refers to the
                                // recording that was just loaded.
                                loadThread.join();

                                int duration = 1000;
                                try{
                                    // Any exception keeps the 1000 ms default. There is no parsed
                                    // fallback here, so a zero duration pauses the animation
                                    // almost at once.
                                    duration = MediaPlayerUtil.mediaPlayer.getDuration();
                                }catch (Exception e){

                                }

                                // The end of playback is estimated by sleeping for the clip
                                // length.
                                Thread.sleep(duration);

                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // pauseAnimation holds the current frame; it must run on
                                        // the main thread because it touches the view.
                                        holder.chat_turn_item_bubble_icon_animation_view.pauseAnimation();
                                    }
                                });

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            });
        }catch (Exception e){
            LoggerHelper.i(TAG, "Exception");
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the ChatTurn list, not the speech-result list or the recording
        // list.
        return speakQuizBaseList.size();
    }


    /**
     * 根据分数显示白色星星和灰色星星，共五颗
     */
    private void showScoreStarView(FlexboxLayout star_flexbox_layout, int score) {
        // Shown only when a score exists; the layout keeps its inflated visibility otherwise.
        star_flexbox_layout.setVisibility(View.VISIBLE);

        // Clears stars left from a previous bind, so a recycled row does not end up with more than
        // five.
        star_flexbox_layout.removeAllViews();

        // 根据score得分是几分；显示白色星形的个数
        int whiteStarNumber = 0;
        // Bands: 0–20 gives 1 white star, 21–50 gives 3, 51–70 gives 4, and 71 or above gives 5.
        // No band gives 2. A negative score gives 0. For example, 45 gives 3 white and 2 gray.
        if (score >= 0 && score <= 20) {
            whiteStarNumber = 1;
        }else if (score >= 21 && score <= 50) {
            whiteStarNumber = 3;
        }else if (score >= 51 && score <= 70) {
            whiteStarNumber = 4;
        }else if ((score >= 71 && score <= 100) || score > 100) {
            whiteStarNumber = 5;
        }else if (score < 0) {
            whiteStarNumber = 0;
        }

        // 灰色星形的个数
        int grayStarNumber = 0;

        // When at least one white star is drawn, the white and gray counts always add up to five.
        if (whiteStarNumber > 0){// 白色星星和灰色星星都加载
            //动态添加白色星星
            for (int i = 0; i < whiteStarNumber; i++) {
                ImageView whiteStarImageView = new ImageView(mContext);
                whiteStarImageView.setImageResource(R.mipmap.white_star);
                FlexboxLayout.LayoutParams whiteStarImageViewLayoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each star is 12dp square with a 3dp right margin and a 5dp bottom margin,
                // converted to pixels for the current screen density.
                whiteStarImageViewLayoutParams.width = DisplayUtil.dip2px(mContext, 12);
                whiteStarImageViewLayoutParams.height = DisplayUtil.dip2px(mContext, 12);
                whiteStarImageViewLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                whiteStarImageView.setLayoutParams(whiteStarImageViewLayoutParams);

                // 将白色星星加入到容器中
                star_flexbox_layout.addView(whiteStarImageView);
            }

            // 加载灰色星星
            grayStarNumber = 5 - whiteStarNumber;
            for (int i = 0; i < grayStarNumber; i++) {
                ImageView grayStarImageView = new ImageView(mContext);
                grayStarImageView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams grayStarImageViewLayoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                grayStarImageViewLayoutParams.width = DisplayUtil.dip2px(mContext, 12);
                grayStarImageViewLayoutParams.height = DisplayUtil.dip2px(mContext, 12);
                grayStarImageViewLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                grayStarImageView.setLayoutParams(grayStarImageViewLayoutParams);

                // 将灰色星星加入到容器中
                star_flexbox_layout.addView(grayStarImageView);
            }
        }else {// 那就都是灰色的星星
            // Reached only for a negative score, which gives five gray stars.
            for (int i = 0; i < 5; i++) {
                ImageView grayStarImageView = new ImageView(mContext);
                grayStarImageView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams grayStarImageViewLayoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                grayStarImageViewLayoutParams.width = DisplayUtil.dip2px(mContext, 12);
                grayStarImageViewLayoutParams.height = DisplayUtil.dip2px(mContext, 12);
                grayStarImageViewLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                grayStarImageView.setLayoutParams(grayStarImageViewLayoutParams);

                // 将灰色星星加入到容器中
                star_flexbox_layout.addView(grayStarImageView);
            }
        }
    }

    /**
     * Finds every view of the item layout once, when the holder is created.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView user_icon;
        RelativeLayout voice_bubble_layout;
        ImageView image_right_radius;
        ImageView voice_bubble;
        LottieAnimationView chat_turn_item_bubble_icon_animation_view;

        ImageView bubble_icon_text_view_speak_in, bubble_icon_text_view_speak_out;

        TextView score_text_view;
        FlexboxLayout star_flexbox_layout;

        public ChapterRecyclerViewHolder(View view) {
            super(view);

            // 视图中引用成员变量
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            voice_bubble_layout = (RelativeLayout) view.findViewById(R.id.voice_bubble_layout);
            image_right_radius = (ImageView) view.findViewById(R.id.image_right_radius);
            voice_bubble = (ImageView) view.findViewById(R.id.voice_bubble);
            chat_turn_item_bubble_icon_animation_view = (LottieAnimationView) view.findViewById(R.id.chat_turn_item_bubble_icon_animation_view);

            bubble_icon_text_view_speak_in = (ImageView) view.findViewById(R.id.bubble_icon_text_view_speak_in);
            bubble_icon_text_view_speak_out = (ImageView) view.findViewById(R.id.bubble_icon_text_view_speak_out);

            score_text_view = (TextView) view.findViewById(R.id.score_text_view);

            star_flexbox_layout = (FlexboxLayout) view.findViewById(R.id.star_flexbox_layout);
        }
    }

}
