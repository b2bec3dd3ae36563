/*
 * Renders a chat between the user and an AI study partner in a RecyclerView. It uses the sent
 * layout for messageType 0 and the received layout for every other value. Sent rows show an image,
 * a playable recording, a long writing text or plain text. Received rows branch on the message
 * type string and, for streamed replies, on the agent id, into writing, photo-correction and
 * speaking views. The hosting activity sets flags through setters that take effect on the next
 * bind, and gets playback, translation and navigation calls through context cast to
 * ChatWithAIForEnglishWritingActivity. A message whose autoPlayTimes is 1 shows its final text at
 * once instead of replaying its typing animation and voice.
 */
package com.weldarix.qianfengapp.adapter.intelligentstudypartner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.ChatWithAIForEnglishWritingActivity;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.ImagePreviewActivity;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.PhotoCorrectCheckActivity;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.UploadWritingTextActivity;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.ChatMessage;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.CommentsWhiteBoardInfoData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.DialogueSummaryData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingStatusShowData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingSummaryData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingTopicData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.WritingCommentsDetailsData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.WritingRewriteDetailsData;
import com.weldarix.qianfengapp.utils.ChatAudioRecorder;
import com.weldarix.qianfengapp.utils.DotsAnimation;
import com.weldarix.qianfengapp.utils.SendSuggestionEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.salient.artplayer.VideoView;

/**
 * Every click handler and several bind paths cast context to ChatWithAIForEnglishWritingActivity,
 * so the adapter must be built with that activity as its Context or those paths throw
 * ClassCastException.
 */
public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list by reference. The
     * setAutoPlayTimes, setSuggestions and setSpeakingStatusShowData calls below therefore change
     * the caller's ChatMessage objects and list in place.
     */
    private List<ChatMessage> messageList = new ArrayList<>();
    private Context context;
    private int newPosition;
    //开始写大纲为false 输入作文为true
    private boolean isWritingText = false;

    //是否写了大纲
    private boolean isSentWritingOutline = false;
    //是否润色
    private boolean isRunWrite = false;
    //是否批改
    private boolean isComments = false;

    /**
     * Passed as the "writingType" extra when a sent writing row opens UploadWritingTextActivity.
     * The English and Chinese writing buttons overwrite it before starting writing, so later taps
     * carry the last mode chosen.
     */
    private int writingType;
    /**
     * Relative avatar path. On each sent-row bind it has its size suffix changed and a
     * cache-busting query added before it is joined to the host prefix.
     */
    private String userAvatar;

    //是否自动播放语音
    private boolean isAutoPlay;

    /**
     * False by default, so speaking replies show an audio bubble with a show-text button. It is
     * set only by the two buttons of the show-text dialog: true makes later speaking binds show
     * the English text, false keeps the audio bubble for them.
     */
    private boolean isAllShowText;
    /**
     * Bound to the main looper, so UI work queued from the background playback thread runs where
     * views may be touched.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Plays local recordings for sent voice messages whose path does not end in "wav"; those paths
     * are played by the activity instead.
     */
    private ChatAudioRecorder chatAudioRecorder;

    /**
     * Gate for every action button and suggestion bubble. While false, a click does nothing at
     * all: it neither starts the action nor shows the VIP dialog.
     */
    private boolean isClickable = true;

    /**
     * Checked only when isClickable is true. False turns each action click into
     * popupVipExpireDialog instead of the action.
     */
    private boolean hasAllBooksVip;

    /**
     * Keeps references to the given list, recorder and avatar path. The list becomes the adapter's
     * data until resetMessages swaps it.
     */
    public ChatListAdapter(Context context, List<ChatMessage> messageList, int writingType, ChatAudioRecorder chatAudioRecorder, String userAvatar) {
        this.context = context;
        this.messageList = messageList;
        this.writingType = writingType;
        this.chatAudioRecorder = chatAudioRecorder;
        this.userAvatar = userAvatar;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored messageType as is. onCreateViewHolder maps 0 to the sent layout and
        // any other value, including negatives, to the received layout.
        return messageList.get(position).getMessageType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Two holder classes only. onBindViewHolder tells them apart with instanceof, so a new
        // view type would need a new branch in both methods.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_item_text_send_layout, parent, false);
            return new MessageViewHolderSent(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_item_text_receive_layout, parent, false);
            return new MessageViewHolderReceived(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, not on the message type, so a reused holder always gets
        // the routine that matches its layout.
        ChatMessage message = messageList.get(position);
        if (holder instanceof MessageViewHolderSent) {
            dealSendMessageViewData((MessageViewHolderSent) holder, message, position);
        } else if (holder instanceof MessageViewHolderReceived) {
            dealReceivedMessageViewData((MessageViewHolderReceived) holder, message, position);
        }
    }

    /**
     * 处理我方的发送信息数据
     *
     * @param holder
     * @param message
     * @param position
     */
    private void dealSendMessageViewData(final MessageViewHolderSent holder, final ChatMessage message, final int position) {
        // isWritingText is adapter-wide. While it is true every sent row, whatever its type, is
        // drawn as the tappable long-writing card with the message text. While it is false the
        // type string decides the layout.
        if (isWritingText) {
            holder.sentTV.setVisibility(View.GONE);
            holder.sent_picture_ll.setVisibility(View.GONE);
            holder.writing_text_rl.setVisibility(View.VISIBLE);
            holder.writingTextTV.setText(message.getText());
            //点击跳转到大段输入框
            holder.writing_text_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the card and its enlarge button open the same editor with the current
                    // writingType and this message's text, so the editor starts from what was
                    // sent.
                    Intent intent = new Intent(context, UploadWritingTextActivity.class);
                    intent.putExtra("writingType", writingType);
                    intent.putExtra("writingText", message.getText());
                    context.startActivity(intent);
                }
            });
            //点击放大按钮跳转到大段输入框
            holder.completed_writing_click_enlarge_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UploadWritingTextActivity.class);
                    intent.putExtra("writingType", writingType);
                    intent.putExtra("writingText", message.getText());
                    context.startActivity(intent);
                }
            });

        } else {
            // getType() must be non-null here. "imageMessage" and "commonSpeakingMessage" get
            // special layouts; any other type falls to the plain-text branch.
            if (message.getType().equals("imageMessage")) {
                holder.sent_picture_ll.setVisibility(View.VISIBLE);
                holder.sentTV.setVisibility(View.GONE);
                holder.writing_text_rl.setVisibility(View.GONE);
                holder.bubble_icon_lottie_animation_view.setVisibility(View.GONE);
                Object imageSource = null;
                if (!TextUtils.isEmpty(message.getImagePath())) {
                    if (message.getImagePath().startsWith("http")) {
                        imageSource = message.getImagePath();
                    } else {
                        imageSource = new File(message.getImagePath());
                    }
                }
                // Loads into the holder's own ImageView. Glide ties the request to that view, so a
                // rebind with another path replaces the earlier request rather than stacking.
                Glide.with(context)
                        .load(imageSource)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(holder.sent_picture_iv);
                holder.sent_picture_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview gets the raw stored path, not the String/File model built
                        // above.
                        ImagePreviewActivity.start(context, message.getImagePath());
                    }
                });

            } else if (message.getType().equals("commonSpeakingMessage")) {
                //自己的语音  可以点击进行播放语音
                holder.sent_picture_iv.setOnClickListener(null);
                // The image listener on the line above is cleared because this holder may have
                // shown an image row before. Here only the text bubble stays, with the voice icon
                // overlaid when a recording path exists.
                holder.sent_picture_ll.setVisibility(View.GONE);
                holder.sentTV.setVisibility(View.VISIBLE);
                holder.writing_text_rl.setVisibility(View.GONE);
                // The bubble carries only spaces, so no text from an earlier message stays in a
                // reused holder. The recording is reached through the Lottie icon.
                holder.sentTV.setText("     ");
                final String audioPath = message.getRecordFilePath();
                // With no recording path the icon's visibility and listener are left as the holder
                // last had them; the branch below sets both only when a path exists.
                if (!TextUtils.isEmpty(audioPath)) {
                    holder.bubble_icon_lottie_animation_view.setVisibility(View.VISIBLE);
                    //播放音频
                    holder.bubble_icon_lottie_animation_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice rests on the file suffix alone: "a/b.wav" goes to the
                            // activity's URL player with the icon to animate, and any other path
                            // such as "a/b.amr" is played by chatAudioRecorder.
                            if (audioPath.endsWith("wav")) {
                                ((ChatWithAIForEnglishWritingActivity) context).playAudioUrlVoice(holder.bubble_icon_lottie_animation_view, audioPath);
                            } else {
                                // The animation starts before the background thread so feedback is
                                // immediate. It is paused only from onSuccess; the empty onFailure
                                // leaves it running.
                                holder.bubble_icon_lottie_animation_view.playAnimation();
                                // playRecord runs on a fresh thread for each tap, so two quick
                                // taps start two playbacks of the same file.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        chatAudioRecorder.playRecord(audioPath, new Callback() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                // onSuccess may be called on the playback thread, so
                                                // the pause is posted through mainHandler to touch
                                                // the Lottie view on the main thread.
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        holder.bubble_icon_lottie_animation_view.pauseAnimation();
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onFailure(Throwable tr, String err) {

                                            }
                                        });
                                    }
                                }).start();
                            }
                        }
                    });
                }

            } else {
                // Fallback for every other type: a plain text bubble. Each other part is hidden
                // and the image listener cleared, so a reused holder keeps none of the earlier
                // row's layout.
                holder.sent_picture_iv.setOnClickListener(null);
                holder.sentTV.setVisibility(View.VISIBLE);
                holder.writing_text_rl.setVisibility(View.GONE);
                holder.sent_picture_ll.setVisibility(View.GONE);
                holder.bubble_icon_lottie_animation_view.setVisibility(View.GONE);
                holder.sentTV.setText(message.getText());
            }
        }
        //给我方自己的头像赋值
        if (!TextUtils.isEmpty(userAvatar)) {
            // "_72.jpg" is swapped for ".jpg", so "u/a_72.jpg" becomes "u/a.jpg". A new timestamp
            // query gives Glide a different URL on each bind, so the image is fetched rather than
            // taken from cache. The field keeps the URL as given, so each bind adds one query only.
            String avatar = userAvatar.replace("_72.jpg", ".jpg");
            avatar = avatar + "?timestamp=" + new Date().getTime();
            String headPath = ServiceHost.of("https://app-host.example//" + avatar);
            Glide.with(context).load(headPath)
                    .fitCenter()
                    .into(holder.send_head_iv);

        }
    }

    /**
     * 处理AI回复
     *
     * @param holder
     * @param message
     * @param position
     */
    private void dealReceivedMessageViewData(final MessageViewHolderReceived holder, final ChatMessage message, final int position) {
        //显示AI
        holder.audio_title_lottie_view.setVisibility(View.VISIBLE);
        // Hidden at the start of every received bind; only showPhotoCorrectResult shows it again,
        // so other message types never keep a reused holder's photo-correction block.
        holder.photo_correct_result_ll.setVisibility(View.GONE);
        // A reply still being typed into this holder stops, so it does not write over the message
        // bound now.
        if (holder.textAnimator != null) {
            holder.textAnimator.cancel();
        }

        // Three type strings are handled. Any other type only gets the button listeners and the
        // position-0 rule below, so its parts keep whatever the reused holder last showed.
        if (message.getType().equals("commonMessage")) {
            //接收到AI回复的消息
            holder.audio_title_lottie_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.audio_title_lottie_view, message.getText(), position);
                }
            });

            //隐藏掉英语口语中文文本 directToSpeaking 口语的引导语
            holder.english_speaking_audio_ll.setVisibility(View.GONE);
            // Every speaking and writing part is hidden because a reused holder may have shown
            // them for a streamed or speaking reply. The text bubble and action row are then made
            // visible.
            holder.english_speaking_text_ll.setVisibility(View.GONE);
            holder.recommend_topic_ll.setVisibility(View.GONE);
            holder.speaking_pic_card_ll.setVisibility(View.GONE);
            holder.display_pic_iv.setVisibility(View.GONE);
            holder.summary_ll.setVisibility(View.GONE);
            holder.video_voice_ll.setVisibility(View.GONE);
            holder.speaking_action_button_ll.setVisibility(View.GONE);

            //隐藏掉写作相关布局
            holder.white_board_ll.setVisibility(View.GONE);
            holder.run_write_text_rl.setVisibility(View.GONE);
            holder.writing_comments_rl.setVisibility(View.GONE);

            holder.bubble_flexbox_layout.setVisibility(View.GONE);

            holder.action_button_ll.setVisibility(View.VISIBLE);
            holder.received_ai_msg_ll.setVisibility(View.VISIBLE);
            //string_simple_voice_guide 是引导语
            if (message.getText().equals("......")) {
                //显示加载中的文字
                //展示loading文本
                showLoadingPoint(holder, "......");
            } else {
                // The literal "......" marks a reply still pending and goes to showLoadingPoint.
                // Any real text hides the loading label so it does not linger from that state.
                holder.loading_msg_tv.setVisibility(View.GONE);
                //是否是口语引导语
                if (message.getText().equals(context.getString(R.string.string_simple_voice_guide))) {
                    // The guide is found by comparing the text with the string resource. It gets
                    // the large audio bubble with a fixed "25s" label, and playAiGuideMessageVoice
                    // is called on every bind of this row, with no autoPlayTimes check.
                    holder.english_speaking_audio_ll.setVisibility(View.VISIBLE);
                    holder.received_ai_msg_ll.setVisibility(View.GONE);
                    holder.audio_title_lottie_view.setVisibility(View.GONE);
                    holder.time_tv.setVisibility(View.VISIBLE);
                    holder.time_tv.setText("25s");

                    //允许自动播放语音
                    holder.speaking_inner_audio_lottie_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.speaking_inner_audio_lottie_view, message.getText(), position);
                        }
                    });
                    ((ChatWithAIForEnglishWritingActivity) context).playAiGuideMessageVoice(holder.speaking_inner_audio_lottie_view, message.getText(), position);

                } else {
                    //不是口语引导语
                    holder.english_speaking_audio_ll.setVisibility(View.GONE);
                    // The normal AI reply shows the full text at once, with no typing animation,
                    // and the small voice icon.
                    holder.received_ai_msg_ll.setVisibility(View.VISIBLE);
                    holder.audio_title_lottie_view.setVisibility(View.VISIBLE);
                    holder.received_ai_msg_tv.setText(message.getText());
                    //第一次播放语音AI消息
                    if (isAutoPlay) {
                        // Auto-play needs isAutoPlay and a zero counter, and text equal to "已取消"
                        // is never auto-played. The counter is written into the shared list before
                        // playing, so scrolling the row back does not replay it. With isAutoPlay
                        // off the counter stays 0, so turning auto-play on later plays the reply
                        // on its next bind.
                        if (!message.getText().equals("已取消")) {
                            if (message.getAutoPlayTimes() == 0) {
                                messageList.get(position).setAutoPlayTimes(1);
                                ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.audio_title_lottie_view, message.getText(), position);
                            }
                        }

                    }
                }
            }
            // Plain replies never offer the upload-writing button. For streamed replies it depends
            // on the agent id.
            holder.upload_writing_btn.setVisibility(View.GONE);

        } else if (message.getType().equals("streamingMessage")) {
            // Streamed replies hide the loading label, prompt and action row and show the
            // suggestion area. dealStreamMessage then decides whether it has bubbles.
            holder.loading_msg_tv.setVisibility(View.GONE);
            holder.action_button_ll.setVisibility(View.GONE);
            holder.ai_prompt_tv.setVisibility(View.GONE);
            holder.bubble_flexbox_layout.setVisibility(View.VISIBLE);
            dealStreamMessage(holder, message, position);
        } else if ("markResultMessage".equals(message.getType())) {
            // The type string is the receiver of equals here, so a null type cannot throw at this
            // test (it would already have thrown at the commonMessage test above).
            showPhotoCorrectResult(holder, message, position);
        }
        //主动写作
        holder.english_writing_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // writingType is stored before startWriting, so sent writing rows opened later
                // pass ENGLISH_WRITING to the editor.
                if (isClickable && hasAllBooksVip) {
                    writingType = FlagData.ENGLISH_WRITING;
                    ((ChatWithAIForEnglishWritingActivity) context).startWriting(FlagData.ENGLISH_WRITING);
                } else if (isClickable && !hasAllBooksVip) {
                    ((ChatWithAIForEnglishWritingActivity) context).popupVipExpireDialog();
                }
            }
        });

        //主动写作-中文写作
        holder.chinese_writing_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the English button but stores CHINESE_WRITING.
                if (isClickable && hasAllBooksVip) {
                    writingType = FlagData.CHINESE_WRITING;
                    ((ChatWithAIForEnglishWritingActivity) context).startWriting(FlagData.CHINESE_WRITING);
                } else if (isClickable && !hasAllBooksVip) {
                    ((ChatWithAIForEnglishWritingActivity) context).popupVipExpireDialog();
                }
            }
        });

        //上传写作
        holder.upload_writing_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts COMMON_WRITING without touching writingType, so sent writing rows keep
                // the last English or Chinese mode.
                if (isClickable && hasAllBooksVip) {
                    //跳转编写大段写作界面
                    ((ChatWithAIForEnglishWritingActivity) context).startWriting(FlagData.COMMON_WRITING);
                } else if (isClickable && !hasAllBooksVip) {
                    ((ChatWithAIForEnglishWritingActivity) context).popupVipExpireDialog();
                }
            }
        });

        //口语
        holder.learn_english_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes LEARN_ENGLISH to the activity. The VIP and clickability gate is the same
                // as for the writing buttons.
                if (isClickable && hasAllBooksVip) {
                    ((ChatWithAIForEnglishWritingActivity) context).learnEnglishByChatting(FlagData.LEARN_ENGLISH);
                } else if (isClickable && !hasAllBooksVip) {
                    ((ChatWithAIForEnglishWritingActivity) context).popupVipExpireDialog();
                }
            }
        });

        //随便聊聊
        holder.random_chat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable && hasAllBooksVip) {
                    // Posts the same event a suggestion bubble posts, with the fixed text "随便聊聊",
                    // so it is handled like tapping a bubble with that text.
                    EventBus.getDefault().post(new SendSuggestionEvent("随便聊聊"));
                } else if (isClickable && !hasAllBooksVip) {
                    ((ChatWithAIForEnglishWritingActivity) context).popupVipExpireDialog();
                }
            }
        });

        //有趣的英语AI练习
        holder.chat_follow_your_heart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable && hasAllBooksVip) {
                    // Same path as the button above, with the text "趣味英语AI练习".
                    EventBus.getDefault().post(new SendSuggestionEvent("趣味英语AI练习"));
                } else if (isClickable && !hasAllBooksVip) {
                    ((ChatWithAIForEnglishWritingActivity) context).popupVipExpireDialog();
                }
            }
        });
        //拍照批改
        holder.take_photo_correcting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable && hasAllBooksVip) {
                    // Same path again, with the text "拍照批改".
                    EventBus.getDefault().post(new SendSuggestionEvent("拍照批改"));
                } else if (isClickable && !hasAllBooksVip) {
                    ((ChatWithAIForEnglishWritingActivity) context).popupVipExpireDialog();
                }
            }
        });

        //只有第一个message才显示按钮和提示
        if (position == 0) {
            // This runs after every type branch, so it overrides the action row set earlier. A
            // commonMessage at position 3 sets action_button_ll visible at first but ends hidden
            // here; only row 0 keeps the prompt and buttons.
            holder.ai_prompt_tv.setVisibility(View.VISIBLE);
            holder.action_button_ll.setVisibility(View.VISIBLE);
        } else {
            holder.ai_prompt_tv.setVisibility(View.GONE);
            holder.action_button_ll.setVisibility(View.GONE);
        }

    }


    /**
     * 显示拍照批改的结果数据
     *
     * @param holder
     * @param message
     * @param position
     */
    private void showPhotoCorrectResult(MessageViewHolderReceived holder, ChatMessage message, int position) {
        // Shows the text bubble and photo-correction block and hides every speaking and writing
        // part, so a reused holder shows only the marked photo, the reply text and any
        // suggestions.
        holder.received_ai_msg_ll.setVisibility(View.VISIBLE);

        holder.action_button_ll.setVisibility(View.GONE);

        holder.english_speaking_audio_ll.setVisibility(View.GONE);
        holder.english_speaking_text_ll.setVisibility(View.GONE);
        holder.recommend_topic_ll.setVisibility(View.GONE);
        holder.speaking_pic_card_ll.setVisibility(View.GONE);
        holder.display_pic_iv.setVisibility(View.GONE);
        holder.video_voice_ll.setVisibility(View.GONE);
        holder.summary_ll.setVisibility(View.GONE);

        //隐藏掉写作相关布局
        holder.speaking_action_button_ll.setVisibility(View.GONE);
        holder.white_board_ll.setVisibility(View.GONE);
        holder.run_write_text_rl.setVisibility(View.GONE);
        holder.writing_comments_rl.setVisibility(View.GONE);

        holder.loading_msg_tv.setVisibility(View.GONE);
        holder.bubble_flexbox_layout.setVisibility(View.GONE);

        holder.photo_correct_result_ll.setVisibility(View.VISIBLE);

        holder.upload_writing_btn.setVisibility(View.GONE);

        // Same model choice as sent images: a path starting with "http" stays a URL, a local path
        // becomes a File, and an empty path leaves null so default_image shows.
        Object imageSource = null;
        if (!TextUtils.isEmpty(message.getImagePath())) {
            if (message.getImagePath().startsWith("http")) {
                imageSource = message.getImagePath();
            } else {
                imageSource = new File(message.getImagePath());
            }
        }
        Glide.with(context)
                .load(imageSource)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(holder.mark_result_pic_iv);

        // One listener serves both the photo and its button. Both open the correction page with
        // the raw stored path.
        View.OnClickListener listener = v -> {
            //进入批改结果的页面
            PhotoCorrectCheckActivity.start(context, message.getImagePath());
        };
        holder.mark_result_pic_iv.setOnClickListener(listener);
        holder.click_mark_result_btn.setOnClickListener(listener);

        // On first display the text is typed out and the counter set to 1; voice plays only if
        // isAutoPlay. Unlike commonMessage, the counter is set even with auto-play off, so the
        // voice never plays on later binds.
        if (message.getAutoPlayTimes() == 0) {
            showAnimatorText(holder, message.getText());
            messageList.get(position).setAutoPlayTimes(1);
            if (isAutoPlay) {
                ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.audio_title_lottie_view, message.getText(), position);
            }

        } else {
            holder.received_ai_msg_tv.setText(message.getText());
        }
        // getSuggestions() must be non-null. An empty list hides the bubble area so a reused
        // holder shows no old buttons.
        if (!message.getSuggestions().isEmpty()) {
            holder.bubble_flexbox_layout.setVisibility(View.VISIBLE);
            showBubbleView(holder.bubble_flexbox_layout, message.getSuggestions(), message.getAgentId());
        } else {
            holder.bubble_flexbox_layout.setVisibility(View.GONE);
        }
        // The manual voice icon is rebound on every bind to this message's text and position.
        holder.audio_title_lottie_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.audio_title_lottie_view, message.getText(), position);
            }
        });

    }

    /**
     * 处理从服务端接收到的非问候语消息
     *
     * @param holder
     * @param message
     * @param position
     */
    private void dealStreamMessage(final MessageViewHolderReceived holder, final ChatMessage message, final int position) {
        // Routes by agent id. Ids without "Speaking" get the text bubble with typing animation.
        // Ids with it go to showEnglishSpeakingView. Later checks on the same id then add the
        // outline whiteboard, rewrite card, review card and upload button.
        String text = message.getText();

        //切换到普通写作agent  隐藏口语对应的view，展示相应的agent view
        //其他非口语agent view 都不需要隐藏
        if (!message.getAgentId().contains("Speaking")) {
            // Non-speaking agents hide all speaking parts and the three writing cards first; the
            // id checks below re-show the card that applies.
            holder.english_speaking_audio_ll.setVisibility(View.GONE);
            holder.english_speaking_text_ll.setVisibility(View.GONE);
            holder.recommend_topic_ll.setVisibility(View.GONE);
            holder.speaking_pic_card_ll.setVisibility(View.GONE);
            holder.display_pic_iv.setVisibility(View.GONE);
            holder.video_voice_ll.setVisibility(View.GONE);
            holder.summary_ll.setVisibility(View.GONE);

            holder.speaking_action_button_ll.setVisibility(View.GONE);

            //隐藏掉写作相关布局
            holder.white_board_ll.setVisibility(View.GONE);
            holder.run_write_text_rl.setVisibility(View.GONE);
            holder.writing_comments_rl.setVisibility(View.GONE);

            holder.action_button_ll.setVisibility(View.GONE);
            holder.received_ai_msg_ll.setVisibility(View.VISIBLE);


            // Same first-display rule as photo results: type the text out once, set the counter to
            // 1 in the shared list, and play the voice only when isAutoPlay is on.
            if (message.getAutoPlayTimes() == 0) {
                showAnimatorText(holder, text);
                messageList.get(position).setAutoPlayTimes(1);
                if (isAutoPlay) {
                    ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.audio_title_lottie_view, message.getText(), position);
                }

            } else {
                holder.received_ai_msg_tv.setText(text);
            }


            // The list from getSuggestions() is changed in place and stored back. Once the outline
            // flag is on, ["改写"] becomes ["改写", "查看大纲"], a list that already holds "查看大纲" is left
            // alone, and [] becomes ["查看大纲"]. The change persists in the message.
            List<String> suggestions = message.getSuggestions();
            if (isSentWritingOutline) {
                if (!suggestions.isEmpty()) {
                    if (!suggestions.contains("查看大纲")) {
                        suggestions.add("查看大纲");
                    }
                } else {
                    suggestions.add("查看大纲");
                }
                messageList.get(position).setSuggestions(suggestions);
            }

        } else {
            //隐藏掉中文文本框
            holder.english_speaking_audio_ll.setVisibility(View.GONE);
            holder.english_speaking_text_ll.setVisibility(View.GONE);
            holder.recommend_topic_ll.setVisibility(View.GONE);
            holder.speaking_pic_card_ll.setVisibility(View.GONE);
            holder.display_pic_iv.setVisibility(View.GONE);
            holder.video_voice_ll.setVisibility(View.GONE);
            holder.summary_ll.setVisibility(View.GONE);

            // Speaking agents keep the speaking header row and hide the plain text bubble and
            // action row. showEnglishSpeakingView decides which speaking parts to show.
            holder.speaking_action_button_ll.setVisibility(View.VISIBLE);

            //隐藏掉写作相关布局
            holder.white_board_ll.setVisibility(View.GONE);
            holder.run_write_text_rl.setVisibility(View.GONE);
            holder.writing_comments_rl.setVisibility(View.GONE);

            holder.received_ai_msg_ll.setVisibility(View.GONE);
            holder.action_button_ll.setVisibility(View.GONE);
            //设置语音和音频
            showEnglishSpeakingView(holder, message, position);
        }
        // Runs after the outline step above, so an added "查看大纲" already shows as a bubble on this
        // bind.
        if (!message.getSuggestions().isEmpty()) {
            holder.bubble_flexbox_layout.setVisibility(View.VISIBLE);
            showBubbleView(holder.bubble_flexbox_layout, message.getSuggestions(), message.getAgentId());
        } else {
            holder.bubble_flexbox_layout.setVisibility(View.GONE);
        }
        // Rebound on every bind so the icon plays this message even when the holder last served
        // another.
        holder.audio_title_lottie_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.audio_title_lottie_view, message.getText(), position);
            }
        });
        if (!TextUtils.isEmpty(message.getAgentId())
                && message.getAgentId().contains("TitleAgent")) {
            //如果是生成标题和大纲的agent  需要展示白板
            holder.white_board_ll.setVisibility(View.VISIBLE);
            //点击白板跳转到白板数据界面
            holder.white_board_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatWithAIForEnglishWritingActivity) context).openWriteBoardFragment();
                }
            });
            //点击加大按钮跳转到白板数据界面
            holder.click_enlarge_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatWithAIForEnglishWritingActivity) context).openWriteBoardFragment();
                }
            });
        } else {
            // A null agent id skips the whiteboard through the isEmpty test, but the contains
            // calls below would throw on null, so streamed messages are expected to carry an id.
            holder.white_board_ll.setVisibility(View.GONE);
        }

        // The rewrite card shows the rewritten article parsed from the whiteboard JSON; both the
        // card and its enlarge button open the rewrite page with the raw whiteboard.
        if (message.getAgentId().contains(FlagData.WRITING_REWRITE)) {
            holder.run_write_text_rl.setVisibility(View.VISIBLE);
            holder.writing_comments_rl.setVisibility(View.GONE);
            //点击润色的整篇文章的时候跳转到重写白板数据界面
            holder.run_write_text_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatWithAIForEnglishWritingActivity) context).openRewriteFragment(message.getWhiteboard());
                }
            });
            holder.click_run_write_enlarge_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatWithAIForEnglishWritingActivity) context).openRewriteFragment(message.getWhiteboard());
                }
            });
            // The text is rebuilt from the whiteboard on every bind rather than cached on the
            // message.
            dealRewriteData(holder.run_write_writing_tv, message.getWhiteboard());
        }

        // Runs after the rewrite check, so if the id matches both, or isComments is on, the review
        // card wins and the rewrite card is hidden. With isComments on every streamed reply gets
        // the review card, whatever its agent.
        if (message.getAgentId().contains(FlagData.WRITING_REVIEW) || isComments) {
            holder.writing_comments_rl.setVisibility(View.VISIBLE);
            holder.run_write_text_rl.setVisibility(View.GONE);
            //点击批改的整篇文章的时候跳转到批改白板数据界面
            holder.writing_comments_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatWithAIForEnglishWritingActivity) context).openReviewWritingFragment(message.getWhiteboard());
                }
            });
            //点击加大按钮跳转到批改白板数据界面
            holder.click_comments_writing_enlarge_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatWithAIForEnglishWritingActivity) context).openReviewWritingFragment(message.getWhiteboard());
                }
            });
            // Writes highlighted article text; if the whiteboard has no sentences the view keeps
            // its previous text.
            dealCommentsData(holder.comments_writing_tv, message.getWhiteboard());
        }

        // The upload button shows for any agent id containing "Chinese" or "English", so
        // "EnglishSpeakingAgent" would show it too.
        if (!TextUtils.isEmpty(message.getAgentId()) && (message.getAgentId().contains("Chinese") || message.getAgentId().contains("English"))) {
            holder.upload_writing_btn.setVisibility(View.VISIBLE);
        } else {
            holder.upload_writing_btn.setVisibility(View.GONE);
        }
    }

    /**
     * 显示口语数据
     *
     * @param holder
     * @param message
     * @param position
     */
    private void showEnglishSpeakingView(final MessageViewHolderReceived holder, final ChatMessage message, final int position) {
        // Two display modes follow isAllShowText: an audio bubble with a show-text button, or the
        // English text with typing animation. Then the reference reply, translation toggles and
        // whiteboard-driven parts (topics, resources, shadowing, summary) are set up.
        holder.speaking_action_button_ll.setVisibility(View.VISIBLE);


        //是否显示英语文本
        if (!isAllShowText) {
            // Audio mode hides the text and the small header icon. The inner Lottie view becomes
            // the play control.
            holder.english_speaking_audio_ll.setVisibility(View.VISIBLE);
            holder.english_speaking_text_ll.setVisibility(View.GONE);
            holder.audio_title_lottie_view.setVisibility(View.GONE);

            //播放inner语音
            holder.speaking_inner_audio_lottie_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //手动点击播放
                    ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.speaking_inner_audio_lottie_view, message.getText(), position);
                }
            });

            // Both conditions are needed. With auto-play off the counter stays 0, so this reply
            // still auto-plays on its first bind after auto-play is turned on.
            if (message.getAutoPlayTimes() == 0 && isAutoPlay) {
                //自动播放
                messageList.get(position).setAutoPlayTimes(1);
                ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.speaking_inner_audio_lottie_view, message.getText(), position);
            }

            // Lets the user reveal the text, through a dialog that also sets the mode for later
            // replies.
            holder.show_text_btn.setVisibility(View.VISIBLE);
        } else {
            holder.english_speaking_audio_ll.setVisibility(View.GONE);
            // Text mode shows the English text and the header voice icon, and hides the show-text
            // button.
            holder.english_speaking_text_ll.setVisibility(View.VISIBLE);
            holder.audio_title_lottie_view.setVisibility(View.VISIBLE);

            //显示动画文本
            final String fullText = message.getText();
            if (message.getAutoPlayTimes() == 0) {
                // The animator is kept on the holder so the next bind can cancel it. It runs 100
                // ms per character: 42 characters give 4200 ms, showing substring(0, v) as v
                // climbs from 0 to 42.
                ValueAnimator animator = holder.textAnimator = ValueAnimator.ofInt(0, fullText.length());
                int duration = fullText.length() * 100;
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animationValue = (Integer) animation.getAnimatedValue();
                        holder.received_english_text_msg_tv.setText(fullText.substring(0, animationValue));
                    }
                });
                animator.start();
                // Set right after the animation starts, so a later bind shows the whole text at
                // once.
                messageList.get(position).setAutoPlayTimes(1);
                if (isAutoPlay) {
                    holder.audio_title_lottie_view.playAnimation();
                    ((ChatWithAIForEnglishWritingActivity) context).playMessageVoice(holder.audio_title_lottie_view, message.getText(), position);
                }
            } else {
                // Later binds skip the animation and show the full text directly.
                holder.received_english_text_msg_tv.setText(fullText);
            }

            holder.show_text_btn.setVisibility(View.GONE);
        }
        //白板中有提示语
        //展示文本
        String whiteboardJSONData = message.getWhiteboard();
        // Filled only for SpeakingPracticeAgent. The translation listeners below capture it, so
        // for other agents it stays empty.
        StringBuilder referenceResponsesSB = new StringBuilder();
        // Exact match, unlike the contains checks elsewhere, so only that agent id shows the
        // reference-reply button.
        if (message.getAgentId().equals("SpeakingPracticeAgent")) {
            holder.reference_reply_btn.setVisibility(View.VISIBLE);
            // The substring test avoids a Gson parse for whiteboards without that key. An empty
            // response list leaves reference_reply_text_tv with whatever text it had.
            if (!TextUtils.isEmpty(whiteboardJSONData) && whiteboardJSONData.contains("referenceResponses")) {
                SpeakingStatusShowData speakingStatusShowData = new Gson().fromJson(whiteboardJSONData, SpeakingStatusShowData.class);
                if (!speakingStatusShowData.getReferenceResponses().isEmpty()) {
                    for (String responses : speakingStatusShowData.getReferenceResponses()) {
                        // Each response ends with a newline, so ["Hi", "Hello"] gives
                        // "Hi\nHello\n", trailing newline included.
                        referenceResponsesSB.append(responses).append("\n");
                    }
                    holder.reference_reply_text_tv.setText(referenceResponsesSB.toString());
                }
            }
        } else {
            holder.reference_reply_btn.setVisibility(View.GONE);
        }

        // The dialog asks whether to show text only for this reply or for all later ones.
        holder.show_text_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextMessagePromptDialog(holder, message);
            }
        });

        // Hides the text for this row only; isAllShowText is not changed, so later replies keep
        // the current mode.
        holder.hide_text_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.english_speaking_audio_ll.setVisibility(View.VISIBLE);
                holder.english_speaking_text_ll.setVisibility(View.GONE);
                holder.audio_title_lottie_view.setVisibility(View.GONE);
                holder.show_text_btn.setVisibility(View.VISIBLE);
            }
        });
        holder.translation_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state lives in the label text: "翻译" means the translation is hidden.
                // A saved translation is shown under the original text; without one the activity
                // is asked to translate, with SAVE_MESSAGE_TRANSLATE passed along.
                if (holder.translation_tv.getText().equals("翻译")) {
                    //点击翻译
                    if (TextUtils.isEmpty(message.getTranslateENZH())) {
                        //没有翻译数据
                        ((ChatWithAIForEnglishWritingActivity) context).translateENZH(message.getText(), holder.received_english_text_msg_tv, position, FlagData.SAVE_MESSAGE_TRANSLATE);
                    } else {
                        //直接显示翻译数据
                        String translateText = message.getText() + "\n" + message.getTranslateENZH();
                        holder.received_english_text_msg_tv.setText(translateText);
                    }
                    // Set in both cases, even while the activity's translation has not yet
                    // arrived.
                    holder.translation_tv.setText("隐藏翻译");
                } else {
                    //点击隐藏翻译
                    holder.received_english_text_msg_tv.setText(message.getText());
                    holder.translation_tv.setText("翻译");
                }
            }
        });

        //点击参考回复
        holder.reference_reply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示参考英语文本
                holder.reference_reply_btn.setVisibility(View.GONE);
                holder.english_speaking_reference_reply_ll.setVisibility(View.VISIBLE);
            }
        });
        holder.reference_reply_hide_text_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏参考英语文本
                holder.english_speaking_reference_reply_ll.setVisibility(View.GONE);
                holder.reference_reply_btn.setVisibility(View.VISIBLE);
            }
        });
        holder.reference_reply_translation_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same label-driven toggle for the reference replies. The flag passed is an empty
                // string here, unlike the SAVE_MESSAGE_TRANSLATE flag used for the main text.
                if (holder.reference_reply_translation_tv.getText().equals("翻译")) {
                    //参考翻译
                    if (TextUtils.isEmpty(message.getTranslateReferenceResponses())) {
                        //没有保存翻译数据
                        ((ChatWithAIForEnglishWritingActivity) context).translateENZH(referenceResponsesSB.toString(), holder.reference_reply_text_tv, position, "");
                    } else {
                        //直接显示翻译数据
                        String translateText = referenceResponsesSB.toString() + "\n" + message.getTranslateReferenceResponses();
                        holder.reference_reply_text_tv.setText(translateText);
                    }
                    holder.reference_reply_translation_tv.setText("隐藏翻译");
                } else {
                    holder.reference_reply_text_tv.setText(referenceResponsesSB.toString());
                    holder.reference_reply_translation_tv.setText("翻译");
                }
            }
        });


        //展示各种数据
        if (!TextUtils.isEmpty(whiteboardJSONData)) {
            // The raw JSON is matched with substring tests: "topicList" leads to the topic grid,
            // otherwise "status" leads to resource, shadowing or sentence views, and summary keys
            // lead to the summary. A key name appearing inside a value also matches.
            if (whiteboardJSONData.contains("topicList")) {
                //展示topic数据
                holder.speaking_pic_card_ll.setVisibility(View.GONE);
                holder.display_pic_iv.setVisibility(View.GONE);
                holder.video_voice_ll.setVisibility(View.GONE);
                holder.summary_ll.setVisibility(View.GONE);

                holder.white_board_ll.setVisibility(View.GONE);
                holder.run_write_text_rl.setVisibility(View.GONE);
                holder.writing_comments_rl.setVisibility(View.GONE);

                holder.action_button_ll.setVisibility(View.GONE);
                holder.received_ai_msg_ll.setVisibility(View.GONE);
                // Only recommend_topic_ll is left unset here, so it stays hidden, as
                // dealStreamMessage left it, unless the topic grid is shown.
                ifShowTopicListView(whiteboardJSONData, holder);
            } else {
                holder.recommend_topic_ll.setVisibility(View.GONE);
                holder.speaking_pic_card_ll.setVisibility(View.GONE);
                holder.display_pic_iv.setVisibility(View.GONE);
                holder.video_voice_ll.setVisibility(View.GONE);
                holder.summary_ll.setVisibility(View.GONE);

                holder.white_board_ll.setVisibility(View.GONE);
                holder.run_write_text_rl.setVisibility(View.GONE);
                holder.writing_comments_rl.setVisibility(View.GONE);

                holder.action_button_ll.setVisibility(View.GONE);
                holder.received_ai_msg_ll.setVisibility(View.GONE);
                // Every part is hidden first in both sub-branches. isShowTopicVideoVoiceView and
                // ifShowSummaryView then re-show only what their data selects.
                if (whiteboardJSONData.contains("status")) {
                    holder.recommend_topic_ll.setVisibility(View.GONE);
                    holder.speaking_pic_card_ll.setVisibility(View.GONE);
                    holder.display_pic_iv.setVisibility(View.GONE);
                    holder.video_voice_ll.setVisibility(View.GONE);
                    holder.summary_ll.setVisibility(View.GONE);

                    holder.white_board_ll.setVisibility(View.GONE);
                    holder.run_write_text_rl.setVisibility(View.GONE);
                    holder.writing_comments_rl.setVisibility(View.GONE);

                    holder.action_button_ll.setVisibility(View.GONE);
                    holder.received_ai_msg_ll.setVisibility(View.GONE);
                    isShowTopicVideoVoiceView(whiteboardJSONData, holder, message, position);
                } else {
                    holder.recommend_topic_ll.setVisibility(View.GONE);
                    holder.speaking_pic_card_ll.setVisibility(View.GONE);
                    holder.display_pic_iv.setVisibility(View.GONE);
                    holder.video_voice_ll.setVisibility(View.GONE);
                    holder.summary_ll.setVisibility(View.GONE);

                    holder.white_board_ll.setVisibility(View.GONE);
                    holder.run_write_text_rl.setVisibility(View.GONE);
                    holder.writing_comments_rl.setVisibility(View.GONE);

                    holder.action_button_ll.setVisibility(View.GONE);
                    holder.received_ai_msg_ll.setVisibility(View.GONE);
                }
                // The summary is drawn only when the JSON holds "summary", "dialogueSummary" and
                // "isFinished". With "summary" and "isFinished" but no "dialogueSummary" it is
                // hidden explicitly; otherwise it stays hidden from above.
                if (whiteboardJSONData.contains("summary") && whiteboardJSONData.contains("isFinished")) {
                    if (whiteboardJSONData.contains("dialogueSummary") && whiteboardJSONData.contains("isFinished")) {
                        ifShowSummaryView(whiteboardJSONData, holder);
                    } else {
                        holder.summary_ll.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // An empty or null whiteboard leaves only the speaking header and its text or audio
            // parts.
            holder.recommend_topic_ll.setVisibility(View.GONE);
            holder.speaking_pic_card_ll.setVisibility(View.GONE);
            holder.display_pic_iv.setVisibility(View.GONE);
            holder.video_voice_ll.setVisibility(View.GONE);
            holder.summary_ll.setVisibility(View.GONE);

            holder.white_board_ll.setVisibility(View.GONE);
            holder.run_write_text_rl.setVisibility(View.GONE);
            holder.writing_comments_rl.setVisibility(View.GONE);

            holder.action_button_ll.setVisibility(View.GONE);
            holder.received_ai_msg_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 显示总结的view
     *
     * @param whiteboardJSONData
     * @param holder
     */
    private void ifShowSummaryView(String whiteboardJSONData, MessageViewHolderReceived holder) {
        // The summary field is itself a JSON string, so it is parsed a second time into
        // SpeakingSummaryData.
        SpeakingStatusShowData speakingStatusShowData = new Gson().fromJson(whiteboardJSONData, SpeakingStatusShowData.class);
        if (speakingStatusShowData.getSummary() == null || !speakingStatusShowData.isFinished()) {
            holder.summary_ll.setVisibility(View.GONE);
        } else {
            SpeakingSummaryData speakingSummaryData = new Gson().fromJson(speakingStatusShowData.getSummary(), SpeakingSummaryData.class);
            DialogueSummaryData dialogueSummaryData = speakingSummaryData.getDialogueSummary();
            // Returns with summary_ll as the caller left it, which is hidden.
            if (dialogueSummaryData == null) {
                return;
            }
            holder.summary_ll.setVisibility(View.VISIBLE);
            holder.recommend_topic_ll.setVisibility(View.GONE);
            holder.speaking_pic_card_ll.setVisibility(View.GONE);
            holder.video_voice_ll.setVisibility(View.GONE);
            holder.display_pic_iv.setVisibility(View.GONE);
            // rounds is shown as a bare number, and stars as "*" plus the count: 7 stars give
            // "*7".
            holder.speaking_time_tv.setText(String.valueOf(dialogueSummaryData.getRounds()));
            holder.get_star_count_tv.setText("*" + dialogueSummaryData.getTotalStars());
            // The cast truncates the relevance score: 2.8 draws 2 yellow and 1 gray star.
            showStarView(holder.xiangguan_star_flexbox_layout, (int) dialogueSummaryData.getRelevanceScore(), false);
            showStarView(holder.right_star_flexbox_layout, dialogueSummaryData.getPronunciationScore(), false);
            showGetWordsView(holder.get_words_flexbox_layout, dialogueSummaryData.getMasteredVocabulary());
        }
    }

    /**
     * 显示收获的词汇
     *
     * @param getWordsFlexboxLayout
     * @param masteredVocabulary
     */
    private void showGetWordsView(FlexboxLayout getWordsFlexboxLayout, List<String> masteredVocabulary) {
        // Cleared first so a rebind replaces rather than appends words. An empty list leaves the
        // area empty.
        getWordsFlexboxLayout.removeAllViews();
        for (String vocabulary : masteredVocabulary) {
            TextView textView = new TextView(context);
            // applyDimension with COMPLEX_UNIT_PX returns 12 unchanged, so the size is 12 sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, context.getResources().getDisplayMetrics()));
            textView.setText(vocabulary);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = DisplayUtil.dip2px(context, 32);
            layoutParams.setMargins(0, 0, DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5));
            textView.setLayoutParams(layoutParams);
            getWordsFlexboxLayout.addView(textView);
        }
    }

    /**
     * 显示五角星
     *
     * @param starFlexboxLayout
     * @param getStarCount
     * @param isGray
     */
    private void showStarView(FlexboxLayout starFlexboxLayout, int getStarCount, boolean isGray) {
        // Draws three slots. With isGray false it draws getStarCount yellow stars, then 3 minus
        // that many gray: 2 gives 2 yellow and 1 gray, 0 gives 3 gray. A count above 3 gives that
        // many yellow stars and no gray, since the gray loop does not run for a negative count.
        starFlexboxLayout.removeAllViews();
        if (!isGray) {
            for (int i = 0; i < getStarCount; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.mipmap.star_big_yellow);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(context, 25);
                layoutParams.height = DisplayUtil.dip2px(context, 25);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(context, 3), DisplayUtil.dip2px(context, 5));
                imageView.setLayoutParams(layoutParams);
                starFlexboxLayout.addView(imageView);
            }
            // Fills the remaining slots to three with gray stars.
            int getGrayStarCount = 3 - getStarCount;
            for (int j = 0; j < getGrayStarCount; j++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.mipmap.icon_star_big_gray);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(context, 25);
                layoutParams.height = DisplayUtil.dip2px(context, 25);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(context, 3), DisplayUtil.dip2px(context, 5));
                imageView.setLayoutParams(layoutParams);
                starFlexboxLayout.addView(imageView);
            }
        } else {
            // With isGray true the count is ignored and three gray stars are drawn.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.mipmap.icon_star_big_gray);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(context, 25);
                layoutParams.height = DisplayUtil.dip2px(context, 25);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(context, 3), DisplayUtil.dip2px(context, 5));
                imageView.setLayoutParams(layoutParams);
                starFlexboxLayout.addView(imageView);
            }
        }
    }

    /**
     * 展示需要视频和语音view还是单独的图片
     *
     * @param whiteboardJSONData
     * @param holder
     */
    private void isShowTopicVideoVoiceView(String whiteboardJSONData, MessageViewHolderReceived holder, ChatMessage message, int position) {
        // Only SpeakingWarmUpAgent is handled. For other agents every part stays as
        // showEnglishSpeakingView hid it.
        if (message.getAgentId().equals("SpeakingWarmUpAgent")) {
            if (whiteboardJSONData.contains("status")) {
                SpeakingStatusShowData speakingStatusShowData = new Gson().fromJson(whiteboardJSONData, SpeakingStatusShowData.class);
                if (!TextUtils.isEmpty(speakingStatusShowData.getStatus())) {
                    // Three status strings are handled: "资源展示" for media, "跟读" for shadowing a
                    // word and "组句" for sentence making. Any other status leaves everything
                    // hidden.
                    if (speakingStatusShowData.getStatus().equals("资源展示")) {
                        //展示资源
                        holder.speaking_pic_card_ll.setVisibility(View.GONE);
                        if (!speakingStatusShowData.getRelatedUrls().isEmpty()) {
                            // Records which media kinds earlier entries showed, so a later entry
                            // with an empty URL does not hide them.
                            boolean isVideo = false, isAudio = false, isImage = false;
                            // A reused row may still show an earlier message's video cover or
                            // player; only the entries below show them again.
                            holder.video_cover_rl.setVisibility(View.GONE);
                            holder.speaking_video_view_ll.setVisibility(View.GONE);
                            for (SpeakingStatusShowData.RelatedData relatedData : speakingStatusShowData.getRelatedUrls()) {
                                final String topicAudioUrl = relatedData.getUrl();
                                if (!TextUtils.isEmpty(topicAudioUrl)) {
                                    // URLs are sorted by substring in this order: "mp4" first,
                                    // then "mp3", then "png". ".../a.mp4?x=png" counts as video,
                                    // and ".jpg" matches none, so it shows nothing.
                                    if (topicAudioUrl.contains("mp4")) {
                                        isVideo = true;
                                        holder.video_voice_ll.setVisibility(View.VISIBLE);
                                        holder.video_cover_rl.setVisibility(View.VISIBLE);
                                        holder.display_pic_iv.setVisibility(View.GONE);

                                        if (!TextUtils.isEmpty(relatedData.getVideoThumbnail())) {
                                            Glide.with(context)
                                                    .load(relatedData.getVideoThumbnail())
                                                    .placeholder(R.drawable.default_image)
                                                    .error(R.drawable.default_image)
                                                    .into(holder.video_pic_iv);
                                        }
                                        // The cover shows a thumbnail only; tapping it hands the
                                        // URL to the activity's video player.
                                        holder.video_cover_rl.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((ChatWithAIForEnglishWritingActivity) context).openVideoViewPlay(topicAudioUrl);
                                            }
                                        });

                                    } else if (topicAudioUrl.contains("mp3")) {
                                        isAudio = true;
                                        //展示音频  隐藏视频
                                        holder.video_voice_ll.setVisibility(View.VISIBLE);
                                        holder.display_pic_iv.setVisibility(View.GONE);
                                        //exo播放器播放音频
                                        holder.speaking_video_view_ll.setVisibility(View.VISIBLE);
                                        // The player view is bound to the activity's single
                                        // player, and each mp3 entry calls prepare on it, so with
                                        // two mp3 entries the last one is what is loaded.
                                        holder.speaking_video_view.setPlayer(((ChatWithAIForEnglishWritingActivity) context).getSimpleExoPlayer());
                                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                                                Util.getUserAgent(context, "com.weldarix.qianfengapp"));
                                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(topicAudioUrl));

                                        ((ChatWithAIForEnglishWritingActivity) context).getSimpleExoPlayer().prepare(mediaSource);

                                    } else if (topicAudioUrl.contains("png")) {
                                        // An image hides the media block and shows the picture
                                        // view; a failed load shows testtopic.
                                        isImage = true;
                                        holder.video_voice_ll.setVisibility(View.GONE);
                                        holder.speaking_pic_card_ll.setVisibility(View.GONE);
                                        holder.recommend_topic_ll.setVisibility(View.GONE);
                                        holder.display_pic_iv.setVisibility(View.VISIBLE);
                                        Glide.with(context)
                                                .load(topicAudioUrl)
                                                .placeholder(R.drawable.default_image)
                                                .error(R.mipmap.testtopic)
                                                .into(holder.display_pic_iv);
                                    }

                                } else {
                                    //不显示视频资源
                                    holder.speaking_pic_card_ll.setVisibility(View.GONE);
                                    // An empty URL hides the media block only if no earlier entry
                                    // showed video or audio: [mp4, ""] keeps the video, ["", mp4]
                                    // shows it too because the mp4 entry re-shows it.
                                    if (!isVideo && !isAudio) {
                                        holder.video_voice_ll.setVisibility(View.GONE);
                                    }
                                    if (!isImage) {
                                        holder.display_pic_iv.setVisibility(View.GONE);
                                    }
                                    holder.recommend_topic_ll.setVisibility(View.GONE);

                                }
                            }
                            // The divider shows only when both the video cover and the audio
                            // player are visible, meaning the list held both an mp4 and an mp3.
                            if (holder.video_cover_rl.getVisibility() == View.VISIBLE && holder.speaking_video_view_ll.getVisibility() == View.VISIBLE) {
                                //显示横线
                                holder.line_flash_voice.setVisibility(View.VISIBLE);
                            } else {
                                holder.line_flash_voice.setVisibility(View.GONE);
                            }

                        } else {
                            //不显示视频资源
                            holder.speaking_pic_card_ll.setVisibility(View.GONE);
                            holder.video_voice_ll.setVisibility(View.GONE);
                            holder.display_pic_iv.setVisibility(View.GONE);
                            holder.recommend_topic_ll.setVisibility(View.GONE);

                        }

                    } else if (speakingStatusShowData.getStatus().equals("跟读")) {
                        // The first bind stores the parsed data on the message and hands the list
                        // to the activity. Later binds use the stored copy, not the freshly parsed
                        // JSON, so the first state shown is the one kept.
                        SpeakingStatusShowData bt;
                        if (speakingStatusShowData.getVocabulary() != null && !TextUtils.isEmpty(speakingStatusShowData.getVocabulary().getWord())) {
                            if (message.getSpeakingStatusShowData() == null) {
                                bt = speakingStatusShowData;
                                //跟读词在词组列表中时，记录当前跟读内容
                                if (!bt.getVocabularies().isEmpty() && !TextUtils.isEmpty(bt.getShadowingVocabulary())) {
                                    for (SpeakingStatusShowData.WordGroupData wordGroupData : bt.getVocabularies()) {
                                        if (bt.getShadowingVocabulary().equals(wordGroupData.getWord())) {
                                            ((ChatWithAIForEnglishWritingActivity) context).setUploadedText(speakingStatusShowData.getVocabulary().getWord());
                                            break;
                                        }
                                    }
                                }

                                messageList.get(position).setSpeakingStatusShowData(bt);
                                ((ChatWithAIForEnglishWritingActivity) context).setMessageList(messageList);
                            } else {
                                bt = message.getSpeakingStatusShowData();
                            }

                            //跟读数据
                            holder.speaking_pic_card_ll.setVisibility(View.VISIBLE);
                            holder.video_voice_ll.setVisibility(View.GONE);

                            // The image, word, definition and audio each show only when present,
                            // so a word without a picture leaves just its text.
                            if (!TextUtils.isEmpty(bt.getVocabulary().getImage())) {
                                holder.pic_iv.setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(bt.getVocabulary().getImage())
                                        .placeholder(R.drawable.default_image)
                                        .error(R.mipmap.testtopic)
                                        .into(holder.pic_iv);
                            } else {
                                holder.pic_iv.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(bt.getVocabulary().getWord())) {
                                holder.desc_tv.setVisibility(View.VISIBLE);
                                holder.desc_tv.setText(bt.getVocabulary().getWord());
                            } else {
                                holder.desc_tv.setVisibility(View.GONE);
                            }

                            //完整单词翻译有可能是网页样式
                            if (!TextUtils.isEmpty(bt.getVocabulary().getDefinition())) {
                                holder.word_translation_tv.setVisibility(View.VISIBLE);
                                // The definition may hold HTML markup, so it is rendered through
                                // Html.fromHtml rather than shown raw.
                                holder.word_translation_tv.setText(Html.fromHtml(bt.getVocabulary().getDefinition()));
                            } else {
                                holder.word_translation_tv.setVisibility(View.GONE);
                            }

                            final String wordAudioUrl = bt.getVocabulary().getAudio();
                            if (!TextUtils.isEmpty(wordAudioUrl)) {
                                //播放对应的音频
                                holder.pic_audio_lottie_view.setVisibility(View.VISIBLE);
                                holder.pic_audio_lottie_view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        ((ChatWithAIForEnglishWritingActivity) context).playAudioUrlVoice(holder.pic_audio_lottie_view, wordAudioUrl);
                                    }
                                });
                            } else {
                                holder.pic_audio_lottie_view.setVisibility(View.GONE);
                            }

                            // A positive score draws yellow stars, e.g. 2 gives 2 yellow and 1
                            // gray. Zero or negative draws three gray.
                            if (bt.getVocabulary().getScore() > 0) {
                                showStarView(holder.score_star_flexbox_layout, bt.getVocabulary().getScore(), false);
                            } else {
                                showStarView(holder.score_star_flexbox_layout, bt.getVocabulary().getScore(), true);
                            }
                        } else {
                            holder.speaking_pic_card_ll.setVisibility(View.GONE);
                        }

                    } else if (speakingStatusShowData.getStatus().equals("组句")) {
                        //组句数据
                        if (!TextUtils.isEmpty(speakingStatusShowData.getSentenceMaking())) {
                            // Reuses the picture card with only desc_tv filled; the image,
                            // translation and audio icon are hidden. An empty sentence leaves the
                            // card hidden.
                            holder.speaking_pic_card_ll.setVisibility(View.VISIBLE);
                            holder.video_voice_ll.setVisibility(View.GONE);
                            holder.display_pic_iv.setVisibility(View.GONE);
                            holder.recommend_topic_ll.setVisibility(View.GONE);
                            holder.summary_ll.setVisibility(View.GONE);

                            holder.pic_iv.setVisibility(View.GONE);
                            holder.word_translation_tv.setVisibility(View.GONE);
                            holder.desc_tv.setText(speakingStatusShowData.getSentenceMaking());
                            holder.pic_audio_lottie_view.setVisibility(View.GONE);
                        }

                    }
                }
            } else {
                // With no "status" key, the picture card, media block and display image are
                // hidden.
                holder.speaking_pic_card_ll.setVisibility(View.GONE);
                holder.video_voice_ll.setVisibility(View.GONE);
                holder.display_pic_iv.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 展示口语话题列表
     *
     * @param whiteboardJSONData
     * @param holder
     */
    private void ifShowTopicListView(String whiteboardJSONData, MessageViewHolderReceived holder) {
        // The grid is shown only while topics exist and none has been chosen. Once
        // userSelectedTopic is set the grid stays hidden even though the topics are still in the
        // JSON.
        SpeakingTopicData speakingTopicData = new Gson().fromJson(whiteboardJSONData, SpeakingTopicData.class);
        if (!speakingTopicData.getTopicList().isEmpty()
                && TextUtils.isEmpty(speakingTopicData.getUserSelectedTopic())) {
            // A new adapter and a two-column grid manager are made on each bind.
            SpeakingTopicRecycleViewAdapter speakingTopicAdapter = new SpeakingTopicRecycleViewAdapter(context, speakingTopicData.getTopicList());
            holder.recommend_topic_ll.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            holder.recommend_topic_rv.setLayoutManager(gridLayoutManager);
            speakingTopicAdapter.setOnItemClickListener(new SpeakingTopicRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The click position indexes the topic list captured at bind time, and only
                    // the topic text is sent to the activity.
                    String topic = speakingTopicData.getTopicList().get(position).getTopic();
                    ((ChatWithAIForEnglishWritingActivity) context).selectTopic(topic);
                }
            });
            holder.recommend_topic_rv.setAdapter(speakingTopicAdapter);
        }
    }

    /**
     * 显示动画文字
     *
     * @param holder
     * @param text
     */
    private void showAnimatorText(final MessageViewHolderReceived holder, final String text) {
        // Typing animation for the main bubble, at 100 ms per character: "Hello" runs 500 ms and
        // shows "", "H", "He" … "Hello". Empty text gives a zero-length animation. Kept on the
        // holder so a rebind cancels it.
        ValueAnimator animator = holder.textAnimator = ValueAnimator.ofInt(0, text.length());
        int duration = text.length() * 100;
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animationValue = (Integer) animation.getAnimatedValue();
                holder.received_ai_msg_tv.setText(text.substring(0, animationValue));
            }
        });
        animator.start();

    }

    /**
     * 展示加载的文字
     *
     * @param holder
     * @param loadText
     */
    private void showLoadingPoint(final MessageViewHolderReceived holder, String loadText) {
        // The dots run on the reply text view; the activity gets that view and the animation
        // through setLoadingTextView.
        holder.animation = new DotsAnimation(holder.received_ai_msg_tv);
        holder.animation.start();
        (holder.loading_msg_tv).setVisibility(View.VISIBLE);
        ((ChatWithAIForEnglishWritingActivity) context).setLoadingTextView(holder.received_ai_msg_tv, holder.animation);

    }

    /**
     * 展示bubble view 泡泡
     *
     * @param flexboxLayout
     * @param suggestions
     */
    private void showBubbleView(FlexboxLayout flexboxLayout, List<String> suggestions, String agentId) {
        // Rebuilds all buttons on each call. One button per suggestion, in list order.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < suggestions.size(); i++) {
            final String text = suggestions.get(i);
            Button childView = new Button(context);
            childView.setText(text);
            // As with the vocabulary words, applyDimension with PX returns 12, so bubbles use 12
            // sp text.
            childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, context.getResources().getDisplayMetrics()));
            childView.setMaxHeight(DisplayUtil.dip2px(context, 32));
            childView.setTextColor(context.getResources().getColor(R.color.color_4B5953));
            childView.setAllCaps(false);
            childView.setBackgroundResource(R.drawable.green_press_bg_btn);
            childView.setPadding(DisplayUtil.dip2px(context, 10),
                    DisplayUtil.dip2px(context, 8),
                    DisplayUtil.dip2px(context, 10),
                    DisplayUtil.dip2px(context, 8));
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Short labels of up to 8 characters get at least 80 dp width so small bubbles line
            // up; "查看大纲" (4 chars) is stretched to 80 dp, while longer labels wrap their content.
            if (text.length() <= 8) {
                layoutParams.setMinWidth(DisplayUtil.dip2px(context, 80));
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            layoutParams.height = DisplayUtil.dip2px(context, 32);
            layoutParams.setMargins(0, 0, DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 5));
            childView.setLayoutParams(layoutParams);

            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same gate as the action buttons. A permitted tap posts the bubble's own text
                    // as the suggestion event.
                    if (isClickable && hasAllBooksVip) {
                        EventBus.getDefault().post(new SendSuggestionEvent(text));
                    } else if (isClickable && !hasAllBooksVip) {
                        ((ChatWithAIForEnglishWritingActivity) context).popupVipExpireDialog();
                    }
                }
            });
            flexboxLayout.addView(childView);
        }

    }

    //润色数据 处理
    private void dealRewriteData(TextView runWriteWritingTV, String whiteboard) {
        // Shows only rewritedArticle from the whiteboard. The full whiteboard goes to the rewrite
        // page when the card is tapped.
        WritingRewriteDetailsData writingRewriteDetailsData = new Gson().fromJson(whiteboard, WritingRewriteDetailsData.class);
        runWriteWritingTV.setText(writingRewriteDetailsData.getRewritedArticle());
    }

    //批改数据处理
    private void dealCommentsData(TextView commentsWritingTV, String whiteboard) {
        // Builds the review preview: an optional indent, then the article with each reported error
        // range given a background colour.
        CommentsWhiteBoardInfoData whiteBoardInfoData = new Gson().fromJson(whiteboard, CommentsWhiteBoardInfoData.class);
        // An empty or missing whiteboard parses to null and is shown like one without sentences.
        List<WritingCommentsDetailsData> sentences = whiteBoardInfoData == null ? null : whiteBoardInfoData.getSentences();

        //设置文本
        if (sentences == null || sentences.isEmpty()) {
            return;
        }
        // The builder holds the indent; the article, with its spans, is appended after it.
        SpannableStringBuilder textSB = new SpannableStringBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The eight &nbsp; entities become eight non-breaking spaces that indent the first
            // line. On API levels below 24 the text starts with no indent.
            textSB.append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                    , Html.FROM_HTML_MODE_COMPACT));  //通过Html 对象将 &nbsp; 转为空格
        }
        //text + 高亮文本
        SpannableString writingTextSpannableString = new SpannableString(whiteBoardInfoData.getArticle());
        // Sentences with an empty rawSentence or no errors add nothing. Error positions index the
        // article itself, because spans are set before the article is appended after the indent.
        // startPos 4 and endPos 9 colour characters 4 to 8, and a range outside the article makes
        // setSpan throw.
        for (int i = 0; i < sentences.size(); i++) {
            WritingCommentsDetailsData writingCommentsDetailsData = sentences.get(i);
            if (!TextUtils.isEmpty(writingCommentsDetailsData.getRawSentence())) {
                List<WritingCommentsDetailsData.WritingErrorData> writingErrorDataList = writingCommentsDetailsData.getErrors();
                if (writingErrorDataList == null || writingErrorDataList.isEmpty()) {
                    continue;
                }
                for (WritingCommentsDetailsData.WritingErrorData writingErrorData : writingErrorDataList) {
                    writingTextSpannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#0FB371")), writingErrorData.getStartPos(), writingErrorData.getEndPos(), 0);
                }
            }
        }
        // Appending a SpannableString keeps its spans in the builder, moved past the indent.
        textSB.append(writingTextSpannableString);
        commentsWritingTV.setText(textSB);
    }


    @Override
    public int getItemCount() {
        // Follows the current list, so a list replaced by resetMessages is reflected at once.
        return messageList.size();
    }


    /**
     * 发送信息holder
     */
    static class MessageViewHolderSent extends RecyclerView.ViewHolder {
        /**
         * Views are found once in the constructor and reused on each bind; the bind routine sets
         * visibility of each part so a reused holder does not keep an earlier row's layout.
         */
        TextView sentTV;
        TextView writingTextTV;
        Button completed_writing_click_enlarge_btn;
        LinearLayout enlarge_ll;
        RelativeLayout writing_text_rl;
        ImageView sent_picture_iv;
        LinearLayout sent_picture_ll;
        LottieAnimationView bubble_icon_lottie_animation_view;
        RoundImageView send_head_iv;

        /**
         * Looks up the views of simple_item_text_send_layout by id.
         */
        public MessageViewHolderSent(View itemView) {
            super(itemView);
            sentTV = (TextView) itemView.findViewById(R.id.sent_tv);
            writingTextTV = (TextView) itemView.findViewById(R.id.writing_tv);
            completed_writing_click_enlarge_btn = (Button) itemView.findViewById(R.id.completed_writing_click_enlarge_btn);
            enlarge_ll = (LinearLayout) itemView.findViewById(R.id.enlarge_ll);
            writing_text_rl = (RelativeLayout) itemView.findViewById(R.id.writing_text_rl);
            sent_picture_iv = (ImageView) itemView.findViewById(R.id.sent_picture_iv);
            sent_picture_ll = (LinearLayout) itemView.findViewById(R.id.sent_picture_ll);
            bubble_icon_lottie_animation_view = (LottieAnimationView) itemView.findViewById(R.id.bubble_icon_lottie_animation_view);
            send_head_iv = (RoundImageView) itemView.findViewById(R.id.send_head_iv);
        }
    }

    /**
     * 接收信息holder
     */
    static class MessageViewHolderReceived extends RecyclerView.ViewHolder {
        /**
         * Fields are grouped by the block of the received layout they belong to.
         */
        LinearLayout summary_ll;                        //总结
        TextView speaking_time_tv;
        TextView get_star_count_tv;
        FlexboxLayout xiangguan_star_flexbox_layout;
        FlexboxLayout right_star_flexbox_layout;
        FlexboxLayout get_words_flexbox_layout;

        TextView received_ai_msg_tv;                    //接收的信息
        LinearLayout received_ai_msg_ll;

        LinearLayout photo_correct_result_ll;           //拍照批改 具体数据
        QMUIRadiusImageView mark_result_pic_iv;
        Button click_mark_result_btn;

        TextView ai_prompt_tv;
        ImageView english_writing_btn;                  //英语写作
        ImageView chinese_writing_btn;                  //中文写作
        LinearLayout action_button_ll;

        LinearLayout white_board_ll;                    //白板
        Button click_enlarge_btn;                       //点击放大

        RelativeLayout run_write_text_rl;               //重写
        TextView run_write_writing_tv;
        Button click_run_write_enlarge_btn;             //点击放大按钮

        RelativeLayout writing_comments_rl;               //批改
        TextView comments_writing_tv;
        Button click_comments_writing_enlarge_btn;      //点击放大按钮

        LottieAnimationView audio_title_lottie_view;    //英语写作语音
        TextView upload_writing_btn;                    //上传写作

        ImageView random_chat_btn;
        ImageView chat_follow_your_heart_btn;
        ImageView take_photo_correcting_btn;
        ImageView learn_english_btn;

        /**
         * Set by showLoadingPoint; the activity gets the same instance.
         */
        DotsAnimation animation;                        //点
        /**
         * The current typing animator for this holder; cancelled at the start of each received
         * bind.
         */
        ValueAnimator textAnimator;                     //逐字显示
        FlexboxLayout bubble_flexbox_layout;

        LinearLayout speaking_action_button_ll;         //口语 顶部
        TextView translation_tv;
        TextView hide_text_tv;
        TextView show_text_btn;
        TextView reference_reply_btn;

        RelativeLayout english_speaking_audio_ll;       //内容1 动画 音频
        LottieAnimationView speaking_inner_audio_lottie_view;
        TextView time_tv;

        LinearLayout english_speaking_text_ll;          //内容2 英语文本
        TextView received_english_text_msg_tv;
        LinearLayout english_speaking_reference_reply_ll;   //内容3 参考回复的文字
        TextView reference_reply_text_tv;
        TextView reference_reply_hide_text_tv;
        TextView reference_reply_translation_tv;

        LinearLayout recommend_topic_ll;                //内容4 推荐主题
        RecyclerView recommend_topic_rv;

        LinearLayout speaking_pic_card_ll;             //内容5 图片
        QMUIRadiusImageView pic_iv;
        TextView word_translation_tv;
        TextView desc_tv;
        FlexboxLayout score_star_flexbox_layout;
        LottieAnimationView pic_audio_lottie_view;

        LinearLayout video_voice_ll;                    //内容6 语音和视频
        QMUIRadiusImageView display_pic_iv;
        QMUIRadiusImageView video_pic_iv;
        RelativeLayout video_cover_rl;
        LinearLayout speaking_video_view_ll;
        VideoView art_player_video_view;
        PlayerView speaking_video_view;
        View line_flash_voice;

        TextView loading_msg_tv;                        //加载的时候显示的view

        /**
         * Looks up every view of simple_item_text_receive_layout by id once.
         */
        public MessageViewHolderReceived(View itemView) {
            super(itemView);

            summary_ll = (LinearLayout) itemView.findViewById(R.id.summary_ll);
            speaking_time_tv = (TextView) itemView.findViewById(R.id.speaking_time_tv);
            get_star_count_tv = (TextView) itemView.findViewById(R.id.get_star_count_tv);
            xiangguan_star_flexbox_layout = (FlexboxLayout) itemView.findViewById(R.id.xiangguan_star_flexbox_layout);
            right_star_flexbox_layout = (FlexboxLayout) itemView.findViewById(R.id.right_star_flexbox_layout);
            get_words_flexbox_layout = (FlexboxLayout) itemView.findViewById(R.id.get_words_flexbox_layout);

            received_ai_msg_tv = (TextView) itemView.findViewById(R.id.received_ai_msg_tv);
            received_ai_msg_ll = (LinearLayout) itemView.findViewById(R.id.received_ai_msg_ll);

            photo_correct_result_ll = (LinearLayout) itemView.findViewById(R.id.photo_correct_result_ll);
            mark_result_pic_iv = (QMUIRadiusImageView) itemView.findViewById(R.id.mark_result_pic_iv);
            click_mark_result_btn = (Button) itemView.findViewById(R.id.click_mark_result_btn);

            ai_prompt_tv = (TextView) itemView.findViewById(R.id.ai_prompt_tv);
            english_writing_btn = (ImageView) itemView.findViewById(R.id.english_writing_btn);
            chinese_writing_btn = (ImageView) itemView.findViewById(R.id.chinese_writing_btn);
            action_button_ll = (LinearLayout) itemView.findViewById(R.id.action_button_ll);

            white_board_ll = (LinearLayout) itemView.findViewById(R.id.white_board_ll);
            click_enlarge_btn = (Button) itemView.findViewById(R.id.click_enlarge_btn);

            run_write_text_rl = (RelativeLayout) itemView.findViewById(R.id.run_write_text_rl);
            run_write_writing_tv = (TextView) itemView.findViewById(R.id.run_write_writing_tv);
            click_run_write_enlarge_btn = (Button) itemView.findViewById(R.id.click_run_write_enlarge_btn);

            writing_comments_rl = (RelativeLayout) itemView.findViewById(R.id.writing_comments_rl);
            comments_writing_tv = (TextView) itemView.findViewById(R.id.comments_writing_tv);
            click_comments_writing_enlarge_btn = (Button) itemView.findViewById(R.id.click_comments_writing_enlarge_btn);

            audio_title_lottie_view = (LottieAnimationView) itemView.findViewById(R.id.audio_title_lottie_view);
            upload_writing_btn = (TextView) itemView.findViewById(R.id.upload_writing_btn);

            random_chat_btn = (ImageView) itemView.findViewById(R.id.random_chat_btn);
            chat_follow_your_heart_btn = (ImageView) itemView.findViewById(R.id.chat_follow_your_heart_btn);
            take_photo_correcting_btn = (ImageView) itemView.findViewById(R.id.take_photo_correcting_btn);
            learn_english_btn = (ImageView) itemView.findViewById(R.id.learn_english_btn);

            bubble_flexbox_layout = (FlexboxLayout) itemView.findViewById(R.id.bubble_flexbox_layout);

            speaking_action_button_ll = (LinearLayout) itemView.findViewById(R.id.speaking_action_button_ll);
            translation_tv = (TextView) itemView.findViewById(R.id.translation_tv);
            hide_text_tv = (TextView) itemView.findViewById(R.id.hide_text_tv);
            show_text_btn = (TextView) itemView.findViewById(R.id.show_text_btn);
            reference_reply_btn = (TextView) itemView.findViewById(R.id.reference_reply_btn);

            english_speaking_audio_ll = (RelativeLayout) itemView.findViewById(R.id.english_speaking_audio_ll);
            speaking_inner_audio_lottie_view = (LottieAnimationView) itemView.findViewById(R.id.speaking_inner_audio_lottie_view);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);

            english_speaking_text_ll = (LinearLayout) itemView.findViewById(R.id.english_speaking_text_ll);
            received_english_text_msg_tv = (TextView) itemView.findViewById(R.id.received_english_text_msg_tv);

            english_speaking_reference_reply_ll = (LinearLayout) itemView.findViewById(R.id.english_speaking_reference_reply_ll);
            reference_reply_text_tv = (TextView) itemView.findViewById(R.id.reference_reply_text_tv);
            reference_reply_hide_text_tv = (TextView) itemView.findViewById(R.id.reference_reply_hide_text_tv);
            reference_reply_translation_tv = (TextView) itemView.findViewById(R.id.reference_reply_translation_tv);

            recommend_topic_ll = (LinearLayout) itemView.findViewById(R.id.recommend_topic_ll);
            recommend_topic_rv = (RecyclerView) itemView.findViewById(R.id.recommend_topic_rv);

            speaking_pic_card_ll = (LinearLayout) itemView.findViewById(R.id.speaking_pic_card_ll);
            pic_iv = (QMUIRadiusImageView) itemView.findViewById(R.id.pic_iv);
            desc_tv = (TextView) itemView.findViewById(R.id.desc_tv);
            word_translation_tv = (TextView) itemView.findViewById(R.id.word_translation_tv);
            pic_audio_lottie_view = (LottieAnimationView) itemView.findViewById(R.id.pic_audio_lottie_view);
            score_star_flexbox_layout = (FlexboxLayout) itemView.findViewById(R.id.score_star_flexbox_layout);

            video_voice_ll = (LinearLayout) itemView.findViewById(R.id.video_voice_ll);
            display_pic_iv = (QMUIRadiusImageView) itemView.findViewById(R.id.display_pic_iv);

            video_pic_iv = (QMUIRadiusImageView) itemView.findViewById(R.id.video_pic_iv);
            video_cover_rl = (RelativeLayout) itemView.findViewById(R.id.video_cover_rl);
            speaking_video_view_ll = (LinearLayout) itemView.findViewById(R.id.speaking_video_view_ll);
            speaking_video_view = (PlayerView) itemView.findViewById(R.id.speaking_video_view);
            line_flash_voice = itemView.findViewById(R.id.line_flash_voice);
            art_player_video_view = (VideoView) itemView.findViewById(R.id.art_player_video_view);

            loading_msg_tv = (TextView) itemView.findViewById(R.id.loading_msg_tv);
        }
    }

    public void setNewPosition(int newPosition) {
        this.newPosition = newPosition;
    }

    //开始写英语作文
    private boolean isBeganWritingEnglish = false;

    public void setIsBeganWritingEnglish(boolean isBeganWritingEnglish) {
        this.isBeganWritingEnglish = isBeganWritingEnglish;
    }

    private boolean isBeganWritingChinese = false;

    public void setIsBeganWritingChinese(boolean isBeganWritingChinese) {
        this.isBeganWritingChinese = isBeganWritingChinese;
    }

    /**
     * Read by sent-row binds only; the setter does not refresh, so rows already on screen change
     * on their next bind.
     */
    public void setIsWritingText(boolean isWritingText) {
        this.isWritingText = isWritingText;
    }

    /**
     * Once true, later binds of non-speaking streamed replies add "查看大纲" to their suggestions,
     * changing the stored list.
     */
    public void setIsSentWritingOutline(boolean isSentWritingOutline) {
        this.isSentWritingOutline = isSentWritingOutline;
    }

    public void setIsRunWrite(boolean isRunWrite) {
        this.isRunWrite = isRunWrite;
    }

    /**
     * When true, every streamed reply shows the review card on its next bind, whatever its agent
     * id.
     */
    public void setIsComments(boolean comments) {
        isComments = comments;
    }

    /**
     * Read when a reply is first shown; it does not replay replies whose counter is already 1.
     */
    public void setIsAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    /**
     * 显示点击显示文本的提示框
     *
     * @param holder
     * @param message
     */
    private void showTextMessagePromptDialog(final MessageViewHolderReceived holder, final ChatMessage message) {
        // A one-element array lets the button listeners, built inside the builder, reach the
        // dialog that create() returns afterwards.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.common_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView prompt_tv = (TextView) view.findViewById(R.id.prompt_tv);
                        TextView left_button_tv = (TextView) view.findViewById(R.id.left_button_tv);
                        TextView right_button_tv = (TextView) view.findViewById(R.id.right_button_tv);

                        // Both buttons show this reply's text; they differ only in the
                        // isAllShowText value kept for later speaking binds.
                        prompt_tv.setText("之后的对话是否都显示文字？");
                        left_button_tv.setText("只显示本轮");
                        right_button_tv.setText("是的");

                        left_button_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //不显示所有对话
                                isAllShowText = false;
                                // The dialog is dismissed before the text is shown; the reply
                                // appears in full with no typing animation.
                                noticeDialog[0].dismiss();
                                //显示英语文本
                                showSpeakingTextMessage(holder, message);
                            }
                        });

                        right_button_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //显示所有对话
                                isAllShowText = true;
                                noticeDialog[0].dismiss();
                                //显示英语文本
                                showSpeakingTextMessage(holder, message);
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        // Shown through the activity's support fragment manager, another place that needs context
        // to be that activity.
        noticeDialog[0].show(((ChatWithAIForEnglishWritingActivity) context).getSupportFragmentManager());
    }

    private void showSpeakingTextMessage(final MessageViewHolderReceived holder, final ChatMessage message) {

        // Switches this row to text mode at once with the full text and the header voice icon,
        // hiding the show-text button.
        holder.english_speaking_audio_ll.setVisibility(View.GONE);
        holder.english_speaking_text_ll.setVisibility(View.VISIBLE);
        holder.audio_title_lottie_view.setVisibility(View.VISIBLE);
        holder.show_text_btn.setVisibility(View.GONE);
        holder.received_english_text_msg_tv.setText(message.getText());
    }

    public void setAllowedClick(boolean allowedClick) {
        // Takes effect on the next click; listeners read the field when tapped, not when bound.
        isClickable = allowedClick;
    }

    public void setIsAllBooksVip(boolean isVip) {
        // Like setAllowedClick, read at click time, so no rebind is needed.
        hasAllBooksVip = isVip;
    }

    public void resetMessages(List<ChatMessage> messageList1) {
        // Swaps in the new list by reference and redraws every row; later writes go to the new
        // list's messages.
        messageList = messageList1;
        notifyDataSetChanged();
    }

}
