/*
 * Binds one card per long-listening quiz entry: the question text, a nested option list and a
 * feedback panel chosen by the entry's state (chosen, submitted right or submitted wrong). Option
 * taps are compared with the quiz's answer index and reported through the outer listener with both
 * the option and question indexes; the adapter never changes the state itself. For a wrong answer
 * outside study-advice mode, it may fetch an explanation text and then an avatar media URL, store
 * both on the quiz, and rebind every card once the URL arrives. The explain button reveals that
 * text and plays the URL either as audio, through an ExoPlayer kept on the holder and released on
 * recycle, or as video.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.listeningModule;

import DradaTix.Service.Client.IllustrationText;
import DradaTix.Service.Client.UserQuiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.LongListeningQuestionOptionRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.newQuestionModule.entity.LongListeningState;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.salient.artplayer.VideoView;

/**
 * 长对话 题目细节适配器
 */
public class LongConversationDetailQuestionAdapter extends RecyclerView.Adapter<LongConversationDetailQuestionAdapter.ChapterRecyclerViewHolder> {

    private Context mContext;
    private ArrayList<LongListeningState> curLearningItemQuizzes;
    /**
     * Both are compared with "true"/"false" through equals on the field itself, so both must be
     * non-null or binding throws; isTeacherPreview alone is null-checked before use.
     */
    private String isStudyAdvice, isDue;
    private boolean isChatgpt;
    private boolean isTestModel;
    private boolean hasPlayedFinishSettleVoice;
    private String isTeacherPreview;

    private static final String TAG = "LongConversationDetailQuestionAdapter";

    public LongConversationDetailQuestionAdapter(Context context, ArrayList<LongListeningState> curLearningItemQuizzes, String isStudyAdvice, String isDue, boolean isChatgpt, boolean isTestModel, String isTeacherPreview){
        mContext = context;
        this.curLearningItemQuizzes = curLearningItemQuizzes;
        this.isStudyAdvice = isStudyAdvice;
        this.isDue = isDue;
        this.isChatgpt = isChatgpt;
        this.isTestModel = isTestModel;
        this.isTeacherPreview = isTeacherPreview;
    }



    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.long_listening_quiz_item_layout, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder holder, int position) {
        UserQuiz userQuiz = curLearningItemQuizzes.get(position).getUserQuiz();
        // The prefix is 1-based: the entry at position 2 shows "Q3." before the formatted question
        // text.
        holder.question_text_view.setText("Q" + (position+1) + "." + StringFormatBuilder.getInstance().stringFormatter(userQuiz.getBody().getQuestionText()));
        List<IllustrationText> options = new ArrayList<>();
        // A fresh list is built on each bind, but it holds the quiz's own IllustrationText
        // objects, so setCorrectOption further down changes the quiz's option data too.
        Collections.addAll(options, curLearningItemQuizzes.get(position).getUserQuiz().getOption());
        // Only isStudyAdvice "true" makes either flag true, with isDue deciding which: "false"
        // means history review, and "true" means a due study item; isStudyAdvice "false" leaves
        // both false.
        boolean isHistory = isStudyAdvice.equals("true") && isDue.equals("false");
        boolean isPlaying = isStudyAdvice.equals("true") && isDue.equals("true");
        boolean isTeacherPreviewBoolean = isTeacherPreview != null && isTeacherPreview.equals("true");
        // A new nested adapter is created on every bind, so the click listener and result flags
        // set below apply only to this bind.
        LongListeningQuestionOptionRecycleViewAdapter optionRecycleViewAdapter = new LongListeningQuestionOptionRecycleViewAdapter(mContext, options, isHistory);
        holder.text_answer_rv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.text_answer_rv.setAdapter(optionRecycleViewAdapter);
        // Zero-based index of the correct option, compared with the zero-based index of the tapped
        // option.
        final int correctNum = curLearningItemQuizzes.get(position).getUserQuiz().getAnswer();
        // In chat mode, in a due study item or in teacher preview, options get no listener and
        // taps are not reported.
        if(isChatgpt || isPlaying || isTeacherPreviewBoolean){
            optionRecycleViewAdapter.setOnItemClickListener(null);
        }else {
            optionRecycleViewAdapter.setOnItemClickListener(new LongListeningQuestionOptionRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    // Example: with answer 2, tapping the third option (position1 2) reports
                    // isTrue true, and tapping the first reports false; with no outer listener
                    // set, nothing happens.
                    if (correctNum == position1) {
                        if (LongConversationDetailQuestionAdapter.this.onItemClickListener != null) {
                            // position is the bind-time question index captured by the anonymous
                            // class, not re-read at click time.
                            LongConversationDetailQuestionAdapter.this.onItemClickListener.onItemClick(view, position1, position, correctNum, true);
                        }
                    } else {
                        if (LongConversationDetailQuestionAdapter.this.onItemClickListener != null) {
                            LongConversationDetailQuestionAdapter.this.onItemClickListener.onItemClick(view, position1, position, correctNum, false);
                        }
                    }
                }
            });
        }

        holder.chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder and quiz are captured at bind, so the click acts on whatever the card
                // showed when it was bound.
                chatgptBtnOnClick(holder, userQuiz);
            }
        });

        // equals("") is called on this value below, so a null explanation throws.
        String answerExpl = userQuiz.getAnswerExpl();
        List<String> tags = userQuiz.getTags();
        // Only the first tag fills the knowledge-point text; the layout is set GONE in both
        // branches.
        if(tags != null && tags.size() != 0){
            holder.listening_knowledge_point_layout.setVisibility(View.GONE);
            holder.listening_knowledge_point.setText(StringFormatBuilder.getInstance().stringFormatter(tags.get(0)));
        }else{
            holder.listening_knowledge_point_layout.setVisibility(View.GONE);
        }
        // An empty explanation hides the prompt area; otherwise the formatted text is shown.
        if(answerExpl.equals("")){
            holder.listening_prompt_layout.setVisibility(View.GONE);
        }else{
            holder.listening_prompt_layout.setVisibility(View.VISIBLE);
            holder.prompt.setText(StringFormatBuilder.getInstance().stringFormatter(answerExpl));
        }

        // These defaults are reset first because holders are reused; without them a recycled card
        // could keep another question's feedback panel or open explanation.
        holder.show_wrong_word.setVisibility(View.GONE);
        holder.chatgptBtn.setVisibility(View.VISIBLE);
        holder.chatgptExplainLL.setVisibility(View.GONE);
        // A chosen but unsubmitted entry shows its options with no right/wrong marking.
        if(curLearningItemQuizzes.get(position).getState() == LongListeningState.QUIZ_HAS_CHOSE){
            //如果选择了选项
            optionRecycleViewAdapter.setShowAnswerResult(false);
            optionRecycleViewAdapter.resetDataList(options);
        }else if(curLearningItemQuizzes.get(position).getState() == LongListeningState.QUIZ_HAS_SUBMIT_AND_TRUE){
            //答对了
            //如果用户选对了
            //①关闭按钮点击事件
            holder.chatgptBtn.setVisibility(View.GONE);
            // Clears the listener set above, so a correctly answered question can't be tapped
            // again.
            optionRecycleViewAdapter.setOnItemClickListener(null);
            //②如果是历史回顾且建议学习模式
            if(isStudyAdvice.equals("true") && isDue.equals("false")){
                holder.show_wrong_word.setVisibility(View.GONE);
            }else if(isTestModel){
                holder.show_wrong_word.setVisibility(View.GONE);
            }else{
                holder.show_wrong_word.setVisibility(View.VISIBLE);
                holder.listening_finish_hint_iv.setImageResource(R.drawable.icon_happy);
                holder.listening_finish_hint_text_view.setText("完全正确，回答的太棒了！");
                holder.listening_finish_hint_text_view.setTextColor(mContext.getResources().getColor(R.color.green_color));
                holder.listening_my_answer_layout.setVisibility(View.GONE);
                // In this state the user's pick is the right one, so it is shown as the correct
                // letter: 65 is 'A', so index 1 shows "B".
                int correctNum1 = curLearningItemQuizzes.get(position).getUserAnswer();
                holder.listening_correct_option.setText(String.valueOf((char) (65 + correctNum1)));
                // Marks the chosen option object as correct before asking the nested adapter to
                // redraw with results on.
                IllustrationText illustrationText = options.get(correctNum1);
                illustrationText.setCorrectOption(true);
                optionRecycleViewAdapter.setShowAnswerResult(true);
                optionRecycleViewAdapter.notifyDataSetChanged();
            }
        }else if(curLearningItemQuizzes.get(position).getState() == LongListeningState.QUIZ_HAS_SUBMIT_AND_FALSE){
            //答错了
            //如果用户选错了
            optionRecycleViewAdapter.setOnItemClickListener(null);
            //如果是历史回顾且建议学习模式
            if(isStudyAdvice.equals("true") && isDue.equals("false")){
                holder.show_wrong_word.setVisibility(View.GONE);
            }else if(isTestModel){
                holder.show_wrong_word.setVisibility(View.GONE);
            }else{
                //显示用户选择的答案和正确答案
                holder.show_wrong_word.setVisibility(View.VISIBLE);
                holder.listening_finish_hint_iv.setImageResource(R.drawable.icon_sad);
                holder.listening_finish_hint_text_view.setText("这次答错了，下次加油吧~");
                holder.listening_finish_hint_text_view.setTextColor(mContext.getResources().getColor(R.color.wrong_text_color));
                holder.listening_my_answer_layout.setVisibility(View.VISIBLE);
                // correctnum is the user's pick and realNum the quiz's answer; a pick of 0 with
                // answer 3 shows "A" as the user's and "D" as correct.
                int correctnum = curLearningItemQuizzes.get(position).getUserAnswer();
                int realNum = curLearningItemQuizzes.get(position).getUserQuiz().getAnswer();
                holder.listening_my_answer.setText(String.valueOf((char) (65 + correctnum)));
                holder.listening_correct_option.setText(String.valueOf((char) (65 + realNum)));
                optionRecycleViewAdapter.setShowAnswerResult(true);
                optionRecycleViewAdapter.notifyDataSetChanged();
            }

            // This runs for wrong answers whatever the branch above chose, but only when
            // isStudyAdvice is "false".
            if(isStudyAdvice.equals("false")) {
                //非历史回顾模式
                if (TextUtils.isEmpty(userQuiz.getBody().getPrompt())
                        && TextUtils.isEmpty(userQuiz.getBody().getDesc())
                ) {
                    // The button is hidden only when both prompt and description are empty.
                    holder.chatgptBtn.setVisibility(View.GONE);//没传chatgpt文本就不显示chatgpt按钮
                } else {
                    //传了的话，就判断有没有chatgpt的文本和视频，没有就请求接口获取
                    if (TextUtils.isEmpty(userQuiz.getChatgptText()) || TextUtils.isEmpty(userQuiz.getChatgptVideoUrl())) {
                        // The flag is set before the request so that rebinds, including the full
                        // rebind after the fetch, don't start a second request; nothing in this
                        // adapter clears it, so a failed fetch is not retried here.
                        if(!userQuiz.isLoadChatgpt()) {
                            userQuiz.setLoadChatgpt(true);
                            //请求接口获取（此处是通过聊天表达获取chatgpt的文本的）
                            getChatgptRecord(userQuiz.getKeyString() + "-" + curLearningItemQuizzes.get(position).getUserAnswer(), position);
                        }
                    } else {
                        holder.chatgptExplainTV.setText(userQuiz.getChatgptText());
                        String chatgptVideoUrl = userQuiz.getChatgptVideoUrl();
                        String lowerCaseUrl = chatgptVideoUrl.toLowerCase();
                        // The extension check runs on the lowercased URL, so ".MP3" counts as
                        // audio; anything after the extension, such as a query string, makes it
                        // count as video.
                        boolean isAudioUrl = lowerCaseUrl.endsWith(".mp3") ||
                                lowerCaseUrl.endsWith(".m4a") ||
                                lowerCaseUrl.endsWith(".wav") ||
                                lowerCaseUrl.endsWith(".aac") ||
                                lowerCaseUrl.endsWith(".ogg") ||
                                lowerCaseUrl.endsWith(".flac");

                        // At bind both media views stay hidden; for a non-audio URL the video view
                        // is still prepared so the explain button only has to reveal it.
                        if (isAudioUrl) {
                            holder.chatgptVideoView.setVisibility(View.GONE);
                            holder.audioPlayControllerLL.setVisibility(View.GONE);
                        } else {
                            //URL不是音频格式
                            holder.chatgptVideoView.setVisibility(View.GONE);
                            holder.audioPlayControllerLL.setVisibility(View.GONE);
                            ChatgptUtils.getInstance().setChatgptVideoView(mContext, holder.chatgptVideoView, chatgptVideoUrl);
                        }
                    }
                }
            }
        }
    }


    /**
     * Opens the explanation panel and hides the button; a non-empty URL is played as audio or
     * video by its extension, and an empty one leaves both media views hidden.
     */
    private void chatgptBtnOnClick(ChapterRecyclerViewHolder holder, UserQuiz userQuiz){

        //显示ChatGPT相关控件
        holder.chatgptExplainLL.setVisibility(View.VISIBLE);
        holder.chatgptBtn.setVisibility(View.GONE);
        String chatgptVideoUrl = userQuiz.getChatgptVideoUrl();

        if (!TextUtils.isEmpty(chatgptVideoUrl)) {
            String lowerCaseUrl = chatgptVideoUrl.toLowerCase();
            boolean isAudioUrl = lowerCaseUrl.endsWith(".mp3") ||
                    lowerCaseUrl.endsWith(".m4a") ||
                    lowerCaseUrl.endsWith(".wav") ||
                    lowerCaseUrl.endsWith(".aac") ||
                    lowerCaseUrl.endsWith(".ogg") ||
                    lowerCaseUrl.endsWith(".flac");

            if(isAudioUrl){
                //URL是音频格式
                holder.audioPlayControllerLL.setVisibility(View.VISIBLE);
                holder.chatgptVideoView.setVisibility(View.GONE);
                // Any earlier player is released before a new one is assigned, so repeated taps
                // don't leave old players running.
                if(holder.audioPlayer != null){
                    holder.audioPlayer.release();
                }
                // The returned player is kept on the holder so recycling or a later switch to
                // video can release it.
                holder.audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(mContext, chatgptVideoUrl, holder.audioPlayControllerLL, holder.playPauseBtn, holder.progressSeekbar, holder.currentTimeTv, holder.totalTimeTv);
            }else{
                //URL不是音频格式
                holder.chatgptVideoView.setVisibility(View.VISIBLE);
                holder.audioPlayControllerLL.setVisibility(View.GONE);
                // Switching to video releases the audio player and clears the field, so
                // releaseAudioPlayer won't release it twice.
                if(holder.audioPlayer != null){
                    holder.audioPlayer.release();
                    holder.audioPlayer = null;
                }
                ChatgptUtils.getInstance().setChatgptVideoView(mContext, holder.chatgptVideoView, chatgptVideoUrl);
            }
        }else{
            //视频音频URL为空
            holder.chatgptVideoView.setVisibility(View.GONE);
            holder.audioPlayControllerLL.setVisibility(View.GONE);
        }
    }

    /**
     * 请求接口获取聊天表达文本
     * @param key
     * @param position
     */
    private void getChatgptRecord(String key, int position){
        // Builds the request body from the key and passes it to the data model, which reports back
        // through the callback.
        JSONObject jsonObject = ChatgptUtils.getInstance().getGptRecordJsonParam(key);
        ChatgptDataModel.getInstance().getGptRecordData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object obj) {
                // The result is cast directly, so the model must hand back a GptRecordTextResult.
                GptRecordTextResult gptRecordTextResult = (GptRecordTextResult) obj;
                String resultText = gptRecordTextResult.getText();
                // Empty text or the "no record" reply stores nothing and skips the avatar request,
                // so this quiz's load stops here.
                if(!TextUtils.isEmpty(resultText) && !"no record".equals(resultText)){
                    // Writes to whichever entry sits at the position captured when the request
                    // started.
                    curLearningItemQuizzes.get(position).getUserQuiz().setChatgptText(resultText);
                    // The avatar request is chained after a successful text and uses the same key.
                    getAvatarRecordData(key, position);
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {

            }
        });
    }

    /**
     * 请求接口获取虚拟形象视频
     * @param key
     * @param position
     */
    private void getAvatarRecordData(String key, int position){
        JSONObject jsonObject = ChatgptUtils.getInstance().getGptAvatarRecordJsonParam(key);
        ChatgptDataModel.getInstance().getAvatarRecordData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object obj) {
                AvatarBean avatarBean = (AvatarBean) obj;
                // The media URL is read through the avatar response's content and outputs.
                String avatarUrl = avatarBean.getContent().getOutputs().getResult();
                if(!TextUtils.isEmpty(avatarUrl)){
                    // Only a non-empty URL is stored and triggers the full rebind; the rebind then
                    // finds both text and URL filled and takes the display branch instead of
                    // fetching again.
                    curLearningItemQuizzes.get(position).getUserQuiz().setChatgptVideoUrl(avatarUrl);
                    //请求是异步的，数据返回后需要重新绑定视图
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {

            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ChapterRecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        // Releases the card's ExoPlayer when the view is recycled, so audio from an old card stops
        // and its resources are freed.
        holder.releaseAudioPlayer();
    }

    @Override
    public int getItemCount() {
        return curLearningItemQuizzes.size();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        //ChatGPT相关
        ImageView playPauseBtn;
        Button chatgptBtn;
        VideoView chatgptVideoView;
        LinearLayout chatgptExplainLL, audioPlayControllerLL;
        TextView chatgptExplainTV, currentTimeTv, totalTimeTv;
        SeekBar progressSeekbar;
        /**
         * Set only by the explain button's audio path, and null otherwise.
         */
        SimpleExoPlayer audioPlayer;

        //原本的
        TextView question_text_view;
        RecyclerView text_answer_rv;
        TextView prompt;
        YcCardView show_wrong_word;
        ImageView listening_finish_hint_iv;
        TextView listening_finish_hint_text_view;
        TextView listening_correct_option, listening_my_answer;
        TextView listening_knowledge_point;
        LinearLayout listening_my_answer_layout, listening_knowledge_point_layout, listening_prompt_layout;
        LongListeningQuestionOptionRecycleViewAdapter optionRecycleViewAdapter;


        public ChapterRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            chatgptBtn = itemView.findViewById(R.id.chatgpt_btn);
            chatgptVideoView = itemView.findViewById(R.id.chatgpt_video_view);
            chatgptExplainLL = itemView.findViewById(R.id.chatgpt_explain_ll);
            chatgptExplainTV = itemView.findViewById(R.id.chatgpt_text_tv);
            audioPlayControllerLL = itemView.findViewById(R.id.audio_play_controller_ll);
            playPauseBtn = itemView.findViewById(R.id.play_pause_btn);
            progressSeekbar = itemView.findViewById(R.id.progress_seekbar);
            currentTimeTv = itemView.findViewById(R.id.current_time_tv);
            totalTimeTv = itemView.findViewById(R.id.total_time_tv);

            question_text_view = itemView.findViewById(R.id.question_text_view);
            text_answer_rv = itemView.findViewById(R.id.text_answer_rv);
            prompt = itemView.findViewById(R.id.long_listening_prompt);
            show_wrong_word = itemView.findViewById(R.id.long_listening_show_wrong_word);
            listening_finish_hint_iv = itemView.findViewById(R.id.long_listening_finish_hint_iv);
            listening_finish_hint_text_view = itemView.findViewById(R.id.long_listening_finish_hint_text_view);
            listening_correct_option = itemView.findViewById(R.id.long_listening_correct_option);
            listening_my_answer = itemView.findViewById(R.id.long_listening_my_answer);
            listening_knowledge_point = itemView.findViewById(R.id.long_listening_knowledge_point);
            listening_my_answer_layout = itemView.findViewById(R.id.long_listening_my_answer_layout);
            listening_knowledge_point_layout = itemView.findViewById(R.id.long_listening_knowledge_point_layout);
            listening_prompt_layout = itemView.findViewById(R.id.long_listening_prompt_layout);
        }

        public void releaseAudioPlayer() {
            // The null check and reset make repeated calls harmless.
            if (audioPlayer != null) {
                audioPlayer.release();
                audioPlayer = null;
            }
        }
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        /**
         * clickPosition is the tapped option's index, position the question's index,
         * correctPosition the answer's index, and isTrue whether the first and last match.
         */
        void onItemClick(View view, int clickPosition /*用户点击的选项*/, int position /*题目索引*/, int correctPosition, boolean isTrue);
    }
}
