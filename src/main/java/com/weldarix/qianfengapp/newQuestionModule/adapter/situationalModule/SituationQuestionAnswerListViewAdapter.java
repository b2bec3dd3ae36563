/*
 * Displays each situational question as a chat-turn row: numbered question text, a voice bubble
 * styled by the question's state, score stars and score, an explanation, and an optional ChatGPT
 * explain panel. An optional boolean array chooses which rows bind and show; when it is null or
 * empty, every row shows. Tapping the bubble loads the item's audio through the shared
 * MediaPlayerUtil on a worker thread and pauses the animation after the clip's duration. ChatGPT
 * data is fetched in two chained requests, text then media URL, and cached on the UserQuiz. A
 * rebind then finds it there. Star rendering also plays a wrong sound and a right sound, each at
 * most once per adapter instance.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule;

import DradaTix.Service.Client.UserQuiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.base.utils.SharedPreferencesUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.flexbox.FlexboxLayout;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.newQuestionModule.entity.SituationalQuestionState;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;

import org.json.JSONObject;
import org.salient.artplayer.VideoView;

public class SituationQuestionAnswerListViewAdapter extends RecyclerView.Adapter<SituationQuestionAnswerListViewAdapter.ChapterRecyclerViewHolder> {
    private static final String TAG = "SituationQuestionAnswerListAdapter";
    /**
     * Read only for state-2 rows without a speech result: when true, such a row shows the red
     * "answer again" bubble instead of staying in its reset look.
     */
    public boolean finishFlag = false;
    /**
     * Assigned in onCreateViewHolder before the holder is constructed, because the holder
     * constructor reads the avatar URL from it.
     */
    protected SharedPreferences sharedPreferences;
    private Context mContext;
    private ArrayList<SituationalQuestionState> speakQuizArrayList;
    private IBaseView iBaseView;
    /**
     * Chapter index used as the first part of each question number, set through setPosition; with
     * 2 here, row 0 is titled "3-1. ...".
     */
    private int curLearningItemPos;
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * Compared as the strings "true"/"false". showStateView calls equals on this and isDue
     * directly, so both must be non-null whenever a state-2 row is bound.
     */
    private String isStudyAdvice;
    private String isDue;
    private boolean isChatgpt;
    /**
     * Only ever set to true here, so the all-passed sound plays at most once for the adapter's
     * lifetime.
     */
    private boolean hasPlayedCorrectVoice = false;
    /**
     * Only ever set to true here, so the sub-three-star sound plays at most once for the adapter's
     * lifetime.
     */
    private boolean hasPlayedWrongVoice = false;
    /**
     * Null or empty means every row shows. Otherwise a row shows only if its index is inside the
     * array and marked true; rows past the end are hidden.
     */
    private boolean[] itemVisibilities;

    // 设置pos及以前的答案项可见，并通知列表刷新
    public void setAnswerItemsVisibleThrough(int pos, int itemCount) {
        // A non-positive count drops the array, which onBindViewHolder treats as "show every row".
        if (itemCount <= 0) {
            itemVisibilities = null;
            notifyDataSetChanged();
            return;
        }
        // 初始化数组
        itemVisibilities = new boolean[itemCount];
        java.util.Arrays.fill(itemVisibilities, false);
        // 只让pos及以前的item显示
        int min = Math.min(Math.max(pos, 0), itemCount - 1);
        for (int i = 0; i <= min; i++) {
            itemVisibilities[i] = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Hiding builds an all-false array, so every row is hidden. With itemCount 0 the array is
     * empty, and onBindViewHolder then shows every row instead. A negative count throws
     * NegativeArraySizeException.
     */
    public void setItemVisibility(int pos, boolean isVisible, int itemCount) {
        if (!isVisible) {
            itemVisibilities = new boolean[itemCount];
            java.util.Arrays.fill(itemVisibilities, false);
            notifyDataSetChanged();
            return;
        }
        // isVisible为true时，直接调用setAnswerItemsVisibleThrough
        setAnswerItemsVisibleThrough(pos, itemCount);
    }

    /**
     * Fills one flag for every row. As in setItemVisibility, a count of 0 yields an empty array,
     * which means all rows show.
     */
    public void setAllItemVisibility(int itemCount, boolean isVisible) {
        itemVisibilities = new boolean[itemCount];
        java.util.Arrays.fill(itemVisibilities, isVisible);
        notifyDataSetChanged();
    }


    public SituationQuestionAnswerListViewAdapter(Context mContext, ArrayList<SituationalQuestionState> speakQuizArrayList, MediaPlayerUtil mediaPlayerUtil,String isStudyAdvice,String isDue,boolean isChatgpt) {
        this.mContext = mContext;
        this.speakQuizArrayList = speakQuizArrayList;
        this.curLearningItemPos = curLearningItemPos;
        this.mediaPlayerUtil = mediaPlayerUtil;
        this.isStudyAdvice = isStudyAdvice;
        this.isDue = isDue;
        this.isChatgpt = isChatgpt;
    }

    /**
     * Takes effect on the next bind; callers must refresh the list for existing rows to pick up
     * the new number prefix.
     */
    public void setPosition(int curLearningItemPos) {
        this.curLearningItemPos = curLearningItemPos;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ChapterRecyclerViewHolder chapterRecyclerViewHolder;
        view = LayoutInflater.from(mContext).inflate(R.layout.situation_questioning_chatturn_answer_list_item, parent, false);
        // Must run before the holder is constructed, since the ChapterRecyclerViewHolder
        // constructor reads user_head_image_url from these preferences.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        chapterRecyclerViewHolder = new ChapterRecyclerViewHolder(view);
        return chapterRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, final int position) {
        // Hidden rows skip setHolderData, so their child views keep whatever a previous bind left;
        // only the outer area is set to GONE.
        if (itemVisibilities != null && itemVisibilities.length > 0) {
            if (position < itemVisibilities.length && itemVisibilities[position]) {
                setHolderData(holder, position);
                holder.whole_question_area.setVisibility(View.VISIBLE);
            } else {
                holder.whole_question_area.setVisibility(View.GONE);
            }
        } else {
            setHolderData(holder, position);
            holder.whole_question_area.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Runs in two steps: reset, then apply state. Every view first goes back to its layout
     * default, because holders are recycled and showStateView only changes what the current state
     * needs.
     */
    private void setHolderData(ChapterRecyclerViewHolder holder, int position) {
        SituationalQuestionState situationalQuestionState = speakQuizArrayList.get(position);
        UserQuiz userQuiz = situationalQuestionState.getUserQuiz();
        String question_title = (curLearningItemPos + 1) + "-" + (position + 1) + ". " + userQuiz.getBody().getQuestionText();
        holder.question_text.setText(StringFormatBuilder.getInstance().stringFormatter(question_title));
        holder.view_line.setVisibility(View.GONE);
        holder.answer_container.setVisibility(View.GONE);
        holder.voice_bubble.setImageResource(R.drawable.bubble_gray);
        holder.image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
        holder.image_right_radius.setVisibility(View.VISIBLE);
        holder.score_text_view.setVisibility(View.GONE);
        holder.star_flexbox_layout.setVisibility(View.GONE);
        holder.voice_bubble.setVisibility(View.VISIBLE);
        // The background, animation visibility and button visibility come from values the holder
        // captured from the freshly inflated layout, so a recycled row does not keep a green or
        // red bubble.
        holder.voice_bubble_layout.setBackground(holder.defaultBubbleBackground);
        holder.chat_turn_bubble_icon_animation_view.setVisibility(holder.defaultAnimationVisibility);
        holder.chatgptBtn.setVisibility(holder.defaultChatgptBtnVisibility);
        holder.chatgptExplainLL.setVisibility(View.GONE);
        // Applied after the reset so the state-specific look overrides the defaults.
        showStateView(holder,position,situationalQuestionState,userQuiz);
        String audioUrl = speakQuizArrayList.get(position).getFilePath();
        // The listeners capture this bind's holder, audio path and UserQuiz; each rebind replaces
        // them.
        holder.chat_turn_bubble_icon_animation_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatTurnBubbleOnClick(holder, audioUrl);
            }
        });
        holder.chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatgptBtnOnClick(holder,userQuiz);
            }
        });
    }
    /**
     * State 0 hides the face/bubble block. State 1 shows it, sized to the item's button width.
     * State 2 also sizes it, then chooses among study-advice-not-due, study-advice-due, and normal
     * answering. Any other state value leaves the reset look unchanged.
     */
    private void showStateView(ChapterRecyclerViewHolder holder, int position, SituationalQuestionState situationalQuestionState,UserQuiz userQuiz) {
        if (situationalQuestionState.getState() == 0) {
            holder.icon_bubble_face_layout.setVisibility(View.GONE);
        } else if (situationalQuestionState.getState() == 1) {
            holder.icon_bubble_face_layout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.voice_bubble_layout.getLayoutParams();
            // The width is written into the existing layout params, and requestLayout makes the
            // change apply.
            layoutParams.width = speakQuizArrayList.get(position).getButtonWidth();
            holder.voice_bubble_layout.requestLayout();
        } else if (situationalQuestionState.getState() == 2) {
            holder.icon_bubble_face_layout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.voice_bubble_layout.getLayoutParams();
            layoutParams.width = speakQuizArrayList.get(position).getButtonWidth();
            holder.voice_bubble_layout.requestLayout();
            if (isStudyAdvice.equals("true") && isDue.equals("false")){
                holder.answer_container.setVisibility(View.GONE);
            }else if (isStudyAdvice.equals("true") && isDue.equals("true")){
                int score = userQuiz.getLastScore();
                holder.star_flexbox_layout.setVisibility(View.VISIBLE);
                holder.score_text_view.setVisibility(View.VISIBLE);
                holder.view_line.setVisibility(View.GONE);
                holder.score_text_view.setText(score + "分");
                holder.voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                holder.image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                // Besides drawing stars, this call may play the wrong or right sound and runs the
                // all-rows completion check when this is the last row.
                showScoreStarView(holder.star_flexbox_layout, score, position);
                if (userQuiz.getAnswerExpl() != null && !userQuiz.getAnswerExpl().equals("")) {
                    holder.answer_container.setVisibility(View.VISIBLE);
                    holder.other_answer_container.setVisibility(View.GONE);
                    holder.demonstration_answers_tv.setText(StringFormatBuilder.getInstance().stringFormatter(userQuiz.getAnswerExpl()));
                } else {
                    holder.answer_container.setVisibility(View.GONE);
                }
            }else{
                holder.chat_turn_bubble_icon_animation_view.setVisibility(View.VISIBLE);
                if (speakQuizArrayList.get(position).getSituationalDialoguesSpeechResultData() != null) {
                    int score = speakQuizArrayList.get(position).getSituationalDialoguesSpeechResultData().getResult().getScore();
                    holder.star_flexbox_layout.setVisibility(View.VISIBLE);
                    holder.score_text_view.setVisibility(View.VISIBLE);
                    holder.view_line.setVisibility(View.GONE);
                    holder.score_text_view.setText(score + "分");
                    holder.voice_bubble.setVisibility(View.GONE);
                    holder.voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    holder.image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                    showScoreStarView(holder.star_flexbox_layout, score, position);
                    // True for any score from 0 through 89, so only scores of 90 or more, or
                    // negative ones, skip the ChatGPT check.
                    boolean isLowScore = (score >= 0 && score < 60) || (score >= 60 && score < 90);
                    if (userQuiz.getAnswerExpl() != null && !userQuiz.getAnswerExpl().equals("")) {
                        holder.answer_container.setVisibility(View.VISIBLE);
                        holder.other_answer_container.setVisibility(View.GONE);
                        holder.demonstration_answers_tv.setText(StringFormatBuilder.getInstance().stringFormatter(userQuiz.getAnswerExpl()));
                    } else {
                        holder.answer_container.setVisibility(View.GONE);
                    }
                    // 判断是否要显示chatgpt按钮：低分且学习建议是false
                    if (this.isStudyAdvice.equals("false")) {
                        if (isLowScore) {
                            isShowChatgpt(holder, position, userQuiz);
                        } else {
                            holder.chatgptBtn.setVisibility(View.GONE);
                        }
                    }
                }else if (finishFlag){
                    holder.score_text_view.setVisibility(View.VISIBLE);
                    holder.star_flexbox_layout.setVisibility(View.GONE);
                    holder.view_line.setVisibility(View.GONE);
                    holder.chat_turn_bubble_icon_animation_view.setVisibility(View.GONE);
                    holder.voice_bubble.setVisibility(View.GONE);
                    holder.score_text_view.setText(mContext.getResources().getString(R.string.answer_again));
                    holder.voice_bubble_layout.setBackgroundResource(R.drawable.red_left_half_circle);
                    holder.image_right_radius.setImageResource(R.drawable.bubble_red_arrow);
                    if (userQuiz.getAnswerExpl() != null && !userQuiz.getAnswerExpl().equals("")) {
                        holder.answer_container.setVisibility(View.VISIBLE);
                        holder.other_answer_container.setVisibility(View.GONE);
                        holder.demonstration_answers_tv.setText(StringFormatBuilder.getInstance().stringFormatter(userQuiz.getAnswerExpl()));
                    } else {
                        holder.answer_container.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    /**
     * Starts the Lottie animation on the UI thread. A worker thread waits for the load, sleeps for
     * the clip length, and posts the pause back to the UI thread.
     */
    private void chatTurnBubbleOnClick(final ChapterRecyclerViewHolder holder, final String audioUrl){
        holder.chat_turn_bubble_icon_animation_view.playAnimation();
        // 启动一个新的线程来执行异步操作
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Loading runs on its own thread and is waited for, so the duration below
                    // belongs to this audio. A load failure releases the shared player.
                    Thread loadThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mediaPlayerUtil.loadMedia(audioUrl);
                            } catch (Exception e1) {
                                LoggerHelper.i(TAG, "Exception");
                                mediaPlayerUtil.release();
                            }
                        }
                    });
                    loadThread.start();
                    // join makes the duration read below happen only after this load has finished
                    // or failed.
                    loadThread.join();

                    // 等待音频播放时间，获取失败时使用默认值
                    int totalTime = 1000;
                    try {
                        // 获取音频的实际播放时间（假设已经加载了音频）
                        int duration = MediaPlayerUtil.mediaPlayer.getDuration();
                        if (duration > 0) {
                            totalTime = duration;
                        }
                    } catch (Exception exception) {
                    }
                    Thread.sleep(totalTime);

                    BaseFrameworkApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 停止气泡动画
                            holder.chat_turn_bubble_icon_animation_view.pauseAnimation();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        // 启动线程
        thread.start();
    }

    /**
     * Decides the ChatGPT button for a low-scoring row. With neither a prompt nor a description
     * the button is hidden. With a cached text and URL the panel is prefilled. Otherwise the data
     * is requested once.
     */
    private void isShowChatgpt(ChapterRecyclerViewHolder holder, int position, UserQuiz userQuiz){
        // 检查是否有题目提示内容
        if (TextUtils.isEmpty(userQuiz.getBody().getPrompt()) && TextUtils.isEmpty(userQuiz.getBody().getDesc())) {
            holder.chatgptBtn.setVisibility(View.GONE);
        } else {
            // 优先使用本地的chatgpt数据，避免重复请求
            if (!TextUtils.isEmpty(userQuiz.getChatgptText()) && !TextUtils.isEmpty(userQuiz.getChatgptVideoUrl())) {
                holder.chatgptExplainTV.setText(userQuiz.getChatgptText());
                
                // 直接根据URL类型设置播放器显示
                String videoUrl = userQuiz.getChatgptVideoUrl();
                String lowerCaseUrl = videoUrl.toLowerCase();
                boolean isAudioUrl = lowerCaseUrl.endsWith(".mp3") || lowerCaseUrl.endsWith(".m4a") || lowerCaseUrl.endsWith(".wav")
                        || lowerCaseUrl.endsWith(".aac") || lowerCaseUrl.endsWith(".ogg") || lowerCaseUrl.endsWith(".flac");

                // Both branches keep the players hidden until the button is tapped. Only a
                // non-audio URL prepares the video view in advance.
                if (isAudioUrl) {
                    holder.chatgptVideoView.setVisibility(View.GONE);
                    holder.audioPlayControllerLL.setVisibility(View.GONE);
                } else {
                    holder.chatgptVideoView.setVisibility(View.GONE);
                    holder.audioPlayControllerLL.setVisibility(View.GONE);
                    // 预先准备视频播放器
                    ChatgptUtils.getInstance().setChatgptVideoView(mContext, holder.chatgptVideoView, videoUrl);
                }
            } else {
                // 如果没有本地数据，才从服务器获取
                // 使用标记避免同一questionId重复加载，直接使用UserQuiz对象的字段
                if (!userQuiz.isLoadChatgpt()) {
                    userQuiz.setLoadChatgpt(true);
                    String questionId = userQuiz.getKeyString();
                    // 特殊处理quiz_type 15和115
                    if (userQuiz.getQuizType() == 15 || userQuiz.getQuizType() == 115) {
                        questionId += "-0";
                    }
                    getGptRecordData(questionId, position);
                }
            }
        }
    }
    
    /**
     * Opens the explain panel and hides the button, then shows an audio controller or the video
     * view depending on the URL's extension. With no URL, only the text is shown.
     */
    private void chatgptBtnOnClick(final ChapterRecyclerViewHolder holder,UserQuiz userQuiz){
        holder.chatgptExplainLL.setVisibility(View.VISIBLE);
        holder.chatgptBtn.setVisibility(View.GONE);
        
        // 根据URL类型设置对应的播放器显示
        String videoUrl = userQuiz.getChatgptVideoUrl();
        
        if (!TextUtils.isEmpty(videoUrl)) {
            // 检查是否为音频URL（根据文件扩展名判断）
            String lowerCaseUrl = videoUrl.toLowerCase();
            boolean isAudioUrl = lowerCaseUrl.endsWith(".mp3") || lowerCaseUrl.endsWith(".m4a") ||
                    lowerCaseUrl.endsWith(".wav") || lowerCaseUrl.endsWith(".aac") ||
                    lowerCaseUrl.endsWith(".ogg") || lowerCaseUrl.endsWith(".flac");
            
            if (isAudioUrl) {
                // 显示音频播放器
                holder.audioPlayControllerLL.setVisibility(View.VISIBLE);
                holder.chatgptVideoView.setVisibility(View.GONE);
                
                // 释放之前的播放器
                if (holder.audioPlayer != null) {
                    holder.audioPlayer.release();
                }
                
                // The returned player is kept on the holder so that onViewRecycled can release it.
                holder.audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(
                        mContext, 
                        videoUrl, 
                        holder.audioPlayControllerLL,
                        holder.playPauseBtn,
                        holder.progressSeekbar,
                        holder.currentTimeTv,
                        holder.totalTimeTv);
            } else {
                // 显示视频播放器
                holder.chatgptVideoView.setVisibility(View.VISIBLE);
                holder.audioPlayControllerLL.setVisibility(View.GONE);
                
                // 释放音频播放器
                if (holder.audioPlayer != null) {
                    holder.audioPlayer.release();
                    holder.audioPlayer = null;
                }
                
                ChatgptUtils.getInstance().setChatgptVideoView(mContext, holder.chatgptVideoView, videoUrl);
            }
        } else {
            // 没有URL，隐藏所有播放器
            holder.chatgptVideoView.setVisibility(View.GONE);
            holder.audioPlayControllerLL.setVisibility(View.GONE);
        }
    }
    
    /**
     * 根据位置获取对应的分数
     * @param position 题目位置
     * @return 分数，-1表示无分数
     */
    private int getScoreForPosition(int position) {
        if (position < 0 || position >= speakQuizArrayList.size()) {
            return -1;
        }
        
        SituationalQuestionState situationalQuestionState = speakQuizArrayList.get(position);
        
        if (situationalQuestionState.getState() != 2) {
            return -1;
        }
        
        if (this.isStudyAdvice != null && this.isStudyAdvice.equals("true") &&
            this.isDue != null && this.isDue.equals("true")) {
            return situationalQuestionState.getUserQuiz().getLastScore();
        } else if (situationalQuestionState.getSituationalDialoguesSpeechResultData() != null &&
                   situationalQuestionState.getSituationalDialoguesSpeechResultData().getResult() != null) {

            return situationalQuestionState.getSituationalDialoguesSpeechResultData().getResult().getScore();
        }
        
        return -1;
    }
    
    /**
     * Clears old stars first because the layout is reused across binds. It then draws white stars
     * for the rating and grey ones up to five; for example, score 60 gives 4 white and 1 grey.
     * Each star is 12dp with 3dp right and 5dp bottom margins.
     */
    private void showScoreStarView(FlexboxLayout starFlexboxLayout, int score,int position) {
        starFlexboxLayout.removeAllViews();
        int ratingStars = getStarCount(score);
        if (ratingStars > 0) {
            for (int i = 0; i < ratingStars; i++) {
                ImageView starImageView = new ImageView(mContext);
                starImageView.setImageResource(R.mipmap.white_star);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = DisplayUtil.dip2px(mContext, 12);
                params.height = DisplayUtil.dip2px(mContext, 12);
                params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                starImageView.setLayoutParams(params);
                starFlexboxLayout.addView(starImageView);
            }
            for (int i = 0; i < 5 - ratingStars; i++) {
                ImageView starImageView = new ImageView(mContext);
                starImageView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = DisplayUtil.dip2px(mContext, 12);
                params.height = DisplayUtil.dip2px(mContext, 12);
                params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                starImageView.setLayoutParams(params);
                starFlexboxLayout.addView(starImageView);
            }
        } else {
            // A rating of 0, from a negative score, draws five grey stars.
            for (int i = 0; i < 5; i++) {
                ImageView starImageView = new ImageView(mContext);
                starImageView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = DisplayUtil.dip2px(mContext, 12);
                params.height = DisplayUtil.dip2px(mContext, 12);
                params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 5));
                starImageView.setLayoutParams(params);
                starFlexboxLayout.addView(starImageView);
            }
        }
        // Any row under three stars triggers the wrong sound, on the first such bind only.
        if (ratingStars < 3 && !hasPlayedWrongVoice) {
            playAnswerVoice(false);
            hasPlayedWrongVoice = true;
        }
        boolean isFinished = false;
        // The completion check runs only when the last row is bound. It passes only if every row
        // has a score of at least 3 stars; for example, score 21 passes and score 20 fails. A row
        // without a score fails it.
        if (position == speakQuizArrayList.size()-1){
            int totalQuestions = speakQuizArrayList.size();
            boolean allQuestionsCompleted = true;
            for (int i = 0; i < totalQuestions; i++) {
                int questionScore = getScoreForPosition(i);

                if (questionScore < 0 || getStarCount(questionScore) < 3) {
                    allQuestionsCompleted = false;
                    break;
                }
            }
            isFinished = allQuestionsCompleted;
            if (isFinished && !hasPlayedCorrectVoice) {
                playAnswerVoice(true);
                hasPlayedCorrectVoice = true;
            }
        }
    }

    /**
     * Creates a fresh MediaPlayer for a bundled clip and releases it in its completion listener.
     * MediaPlayer.create returns null when creation fails, and then nothing plays.
     */
    private void playAnswerVoice(boolean isCorrect) {
        try {
            android.media.MediaPlayer mediaPlayer;
            if (isCorrect) {
                mediaPlayer = android.media.MediaPlayer.create(mContext, R.raw.right_voice);
            } else {
                mediaPlayer = android.media.MediaPlayer.create(mContext, R.raw.wrong_voice);
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(android.media.MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First of two chained requests. The response is skipped if its text is empty or "no record".
     * Otherwise the text is stored on the item's UserQuiz and the media URL is requested next. No
     * refresh happens here, and failures are ignored.
     */
    private void getGptRecordData(String keyString,int position){
        JSONObject jsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(keyString);
        ChatgptDataModel.getInstance().getGptRecordData(jsonParam, new Callback() {
            @Override
            public void onSuccess(Object data) {
                GptRecordTextResult gptRecordTextResult = (GptRecordTextResult) data;
                String text = gptRecordTextResult.getText();
                LoggerHelper.d(TAG,keyString+text);
                if (!TextUtils.isEmpty(text)) {
                    if (!"no record".equals(text)){
                        // position is the index captured when the request started; the result is
                        // written to whatever item holds that index when the callback runs.
                        speakQuizArrayList.get(position).getUserQuiz().setChatgptText(text);
                        // 获取到text后，再调用getAvatarRecordData
                        getAvatarRecordData(keyString,position);
                    }
                }
            }
            @Override
            public void onFailure(Throwable t, String s) {

            }
        });
    }

    /**
     * Sends the same JSON parameters built from keyString. The URL is read from
     * content.outputs.result.
     */
    private void getAvatarRecordData(String keyString,int position){
        JSONObject jsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(keyString);
        ChatgptDataModel.getInstance().getAvatarRecordData(jsonParam, new Callback() {
            @Override
            public void onSuccess(Object data) {
                AvatarBean avatarBean = (AvatarBean)data;
                String content = avatarBean.getContent().getOutputs().getResult();
                LoggerHelper.d(TAG,keyString+content);
                if (!TextUtils.isEmpty(content)) {
                    // After both text and URL are stored, the refresh rebinds the row.
                    // isShowChatgpt then takes the cached branch instead of requesting again.
                    speakQuizArrayList.get(position).getUserQuiz().setChatgptVideoUrl(content);
                    notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Throwable t, String s) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every item, including rows that itemVisibilities hides.
        return speakQuizArrayList.size();
    }

    @Override
    public void onViewRecycled(ChapterRecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        // Frees the ExoPlayer a button tap may have attached before the holder is reused for
        // another row.
        holder.releaseAudioPlayer();
    }


    /**
     * Maps a percentage to stars with no 2-star step: 0-20 gives 1, 21-50 gives 3, 51-70 gives 4,
     * and 71-100 gives 5. Above 100 gives 5 and negative gives 0; for example, 45 gives 3 and -3
     * gives 0.
     */
    private int getStarCount(int passPercentge) {
        if (passPercentge >= 0 && passPercentge <= 20) {
            return 1;
        } else if (passPercentge >= 21 && passPercentge <= 50) {
            return 3;
        } else if (passPercentge >= 51 && passPercentge <= 70) {
            return 4;
        } else if (passPercentge >= 71 && passPercentge <= 100) {
            return 5;
        } else {
            return (passPercentge > 100) ? 5 : (passPercentge < 0) ? 0 : passPercentge;
        }
    }


    /**
     * Inner (non-static) class, so it can use the adapter's mContext and sharedPreferences in its
     * constructor.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout whole_question_area;
        TextView question_text;
        ImageView user_icon;
        ImageView bubble_icon_text_view_speak_out;
        ImageView bubble_icon_text_view_speak_in;
        LottieAnimationView chat_turn_bubble_icon_animation_view;
        TextView score_text_view;
        FlexboxLayout star_flexbox_layout;
        RelativeLayout icon_bubble_face_layout;
        RelativeLayout voice_bubble_layout;
        ImageView voice_bubble;
        ImageView image_right_radius;
        View view_line;
        LinearLayout other_answer_container;
        LinearLayout answer_container;
        TextView demonstration_answers_tv;
        TextView other_reference_answers_text;
        // Chatgpt explain layout
        Button chatgptBtn;
        VideoView chatgptVideoView;
        LinearLayout chatgptExplainLL;
        TextView chatgptExplainTV;
        // Audio player controller layout
        LinearLayout audioPlayControllerLL;
        ImageView playPauseBtn;
        SeekBar progressSeekbar;
        TextView currentTimeTv;
        TextView totalTimeTv;
        // ExoPlayer实例，用于统一管理
        SimpleExoPlayer audioPlayer;
        // Look from the layout, restored when the holder is bound again
        Drawable defaultBubbleBackground;
        int defaultAnimationVisibility;
        int defaultChatgptBtnVisibility;

        /**
         * Captures the layout defaults right after lookup, before any bind changes them, so
         * setHolderData can restore them. The avatar is loaded once per created holder, not on
         * each bind.
         */
        public ChapterRecyclerViewHolder(View view) {
            super(view);
            whole_question_area = view.findViewById(R.id.whole_question_area);
            //Chatgpt explain layout
            chatgptBtn = view.findViewById(R.id.chatgpt_btn);
            chatgptVideoView = view.findViewById(R.id.chatgpt_video_view);
            chatgptExplainLL = view.findViewById(R.id.chatgpt_explain_ll);
            chatgptExplainTV = view.findViewById(R.id.chatgpt_text_tv);
            // Audio player controller layout
            audioPlayControllerLL = view.findViewById(R.id.audio_play_controller_ll);
            playPauseBtn = view.findViewById(R.id.play_pause_btn);
            progressSeekbar = view.findViewById(R.id.progress_seekbar);
            currentTimeTv = view.findViewById(R.id.current_time_tv);
            totalTimeTv = view.findViewById(R.id.total_time_tv);

            question_text = view.findViewById(R.id.question_text);
            user_icon = view.findViewById(R.id.user_icon);
            icon_bubble_face_layout = view.findViewById(R.id.icon_bubble_face_layout);
            voice_bubble_layout = view.findViewById(R.id.voice_bubble_layout);
            image_right_radius = view.findViewById(R.id.image_right_radius);
            voice_bubble = view.findViewById(R.id.voice_bubble);
            bubble_icon_text_view_speak_in = view.findViewById(R.id.bubble_icon_text_view_speak_in);
            bubble_icon_text_view_speak_out = view.findViewById(R.id.bubble_icon_text_view_speak_out);
            score_text_view = view.findViewById(R.id.score_text_view);
            star_flexbox_layout = view.findViewById(R.id.star_flexbox_layout);
            chat_turn_bubble_icon_animation_view = view.findViewById(R.id.chat_turn_bubble_icon_animation_view);
            other_answer_container = view.findViewById(R.id.other_answer_container);
            answer_container = view.findViewById(R.id.answer_container);
            demonstration_answers_tv = view.findViewById(R.id.demonstration_answers_tv);
            other_reference_answers_text = view.findViewById(R.id.other_reference_answers_text);
            view_line = view.findViewById(R.id.view_line);
            defaultBubbleBackground = voice_bubble_layout.getBackground();
            defaultAnimationVisibility = chat_turn_bubble_icon_animation_view.getVisibility();
            defaultChatgptBtnVisibility = chatgptBtn.getVisibility();
            // 设置用户头像
            String userAvatar = sharedPreferences.getString("user_head_image_url", null);
            if (userAvatar != null) {
                GlideHepler.loadCircleImage(mContext, userAvatar, user_icon);
            }
        }

        /**
         * 释放ExoPlayer音频播放器资源
         */
        public void releaseAudioPlayer() {
            // Setting the field to null after release makes repeated calls harmless.
            if (audioPlayer != null) {
                audioPlayer.release();
                audioPlayer = null;
            }
        }

    }
}
