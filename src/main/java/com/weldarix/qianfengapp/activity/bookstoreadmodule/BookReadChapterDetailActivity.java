/*
 * Runs one picture-book reading lesson: it loads the lesson's sentences, plays each sentence's
 * reference audio, records the learner, uploads the take for scoring and shows the result. All
 * network work goes through a new BookReadPresenter per request, keyed by the first string: "1"
 * loads the lesson, "2" uploads a recording, "3" polls for its score, "4" fetches a reference
 * pronunciation for one word, and "5" saves the lesson result. Answers come back through onSuccess
 * by result type, and onFailed re-polls while the score is not ready. Recording runs on a
 * background thread that polls the volatile isRecording flag set by the record button's touch
 * handler, then posts a message to the main-thread handler, which starts the upload. The current
 * sentence index position ties together speakQuizBaseList, scoreRes, the progress bar and the
 * 1-based learning_start label, so initData must run before the first onSuccess.
 */
package com.weldarix.qianfengapp.activity.bookstoreadmodule;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.PronunciationRaterWordData;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserLesson;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.BookReadVoiceListRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResultWithWord;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.example.base.components.RippleView.RippleView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/*
 *绘本阅读章节的声音朗读评价界面
 */
public class BookReadChapterDetailActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "BookReadChapterDetailActivity";
    /**
     * Message codes the recording thread sends to handler: AUDIO_STOP starts the upload, and the
     * other three only show a toast.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;
    private static final int DONT_CLICK_TO_QUICK = 3;

    //录音行为
    public static volatile boolean isRecording;
    //绘本阅读中从服务器获取的包含阅读计划和相关句子的信息的数据实体类对象
    private BookReadWordResult bookReadWordResult;
    //从阅读清单界面传来的userlesson
    private UserLesson userLesson;
    //参数lid
    private String lid;
    //从BookReadWordResult中获取的查询列表
    private List<SpeakQuizBase> speakQuizBaseList;
    //单个的查询列表内容数据的实体类
    private SpeakQuizBase speakQuizBase;
    //保存用户语音朗读后的分数
    private int[] scoreRes;
    //文本到语音项目的请求对象
    private BookReadPresenter bookReadPresenter;
    //界面显示loading对话框
    private LoadingDialog loadingDialog = null;
    // 自定义的底部弹窗对象
    private BaseCircleDialog dialog;
    //获取返回的jobId
    private String jobId;
    //单词列表和单词音频的列表
    private ArrayList<String> pronunciationRaterWordDataList;
    /**
     * Holds the reference-audio URL for each low-scoring word, at the same index as its word in
     * pronunciationRaterWordDataList. Both lists are always cleared together, and the same two
     * list instances are passed to the adapter, so clearing them empties the adapter's rows once
     * notifyDataSetChanged runs.
     */
    private List<String> speechWordDataList;
    //绘本阅读单词RecyclerView适配器
    private BookReadVoiceListRecyclerViewAdapter bookReadVoiceListRecyclerViewAdapter;
    //当前页面句子的position
    private int position = 0;
    //设置是否要显示下一题,True为点亮下一题，false为不显示
    private boolean isNext = false;
    //提交次数
    private int countSubmit = 0;
    /**
     * Counts back-key presses: the first two are swallowed and the third finishes the screen and
     * resets the count to 0.
     */
    private int backCount = 0;

    //读取录音文件的全部字节
    public byte[] File2byte(File f) {
        // Copies the file through a 1024-byte buffer until read returns -1, then returns the
        // collected bytes; a missing file or a read error returns null instead.
        try {
            FileInputStream fis = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 当前用户评分
     */
    private int myScore = 0;

    /**
     * getLoadingDialog is supplied by the base class; when it returns null, nothing is shown.
     */
    @Override
    public void showLoading(String loadingstring) {
        LoggerHelper.e(TAG, "showLoading");
        if (getLoadingDialog() != null) {
            getLoadingDialog().setMessage(loadingstring)
                    .show();
        }
    }

    /**
     * Besides hiding the dialog, this ends the "正在解析" state set by doSubmitLayoutChange: it stops
     * the record button's spin animation, stops the ripple and clears the status text.
     */
    @Override
    public void hideLoading(String loadingstring) {
        LoggerHelper.e(TAG, "hideLoading");
        record_btn.clearAnimation();
        ripple.clear();
        record_text_info.setText("");
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    /**
     * Only a toast; no view or recording state is reset here.
     */
    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on the runtime type of each presenter result; exactly one branch runs per call,
     * and an unknown type is ignored.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof BookReadWordResult) {
            // The lesson load from initData: build the sentence list, pick the resume position,
            // then show and play that sentence, which also dismisses the initial loading dialog.
            bookReadWordResult = (BookReadWordResult) o;
            initSpeakingList(bookReadWordResult);
            LoggerHelper.e(TAG, "BookReadWordResult");
            doNextSpeaking();
        }
        //上传音频
        else if (o instanceof JobInfo) {
            JobInfo jobInfo = (JobInfo) o;
            // jobId is kept because onFailed reuses it to poll again when the score is not ready
            // yet.
            jobId = jobInfo.getId();
            //设置当前的布局
            doSubmitLayoutChange();
            LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());
            //拉取用户语音的评测结果
            bookReadPresenter = new BookReadPresenter(getDisposables(),
                    new String[]{"3", jobInfo.getId(), "submit_voice"});
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
        }
        //用户语音的评测结果
        else if (o instanceof BookReadUserSpeechResultData) {
            //获取用户朗读评测返回的结果
            BookReadUserSpeechResultData bookReadUserSpeechResultData = (BookReadUserSpeechResultData) o;
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + bookReadUserSpeechResultData.toString());
            //初始化单词数据
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuiFloatLayout);
            //根据userReadScore的范围设置底部气泡样式
            if (null != bookReadUserSpeechResultData.getResult()) {
                // The score is stored per sentence and later averaged in doForNextSpeaking;
                // scoreRes has one slot per sentence, so any valid position fits.
                int userReadScore = bookReadUserSpeechResultData.getResult().getSpeechScore();
                scoreRes[position] = userReadScore;
                myScore = userReadScore;
                face_layout.setVisibility(View.GONE);
                // Score bands: 0–59 red with "fight next time", 60–80 yellow with "close to
                // success", above 80 green with "good job". For example 59 is red, 60 and 80 are
                // yellow and 81 is green; a negative score matches no band, so only the stored
                // score changes.
                if (userReadScore >= 0 && userReadScore < 60) {
                    score_cry_num.setText(userReadScore + "");
                    //当前气泡等级为0到60分
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble.setImageResource(R.drawable.bubble_red);
                    voice_bubble_layout.setBackgroundResource(R.drawable.red_left_half_circle);
                    image_right_radius.setImageResource(R.drawable.bubble_red_arrow);
                    //三个黑板评价
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.VISIBLE);
                    //评测未通过，设置单词朗读评测列表数据
                    initWordDetails(bookReadUserSpeechResultData);

                } else if (userReadScore >= 60 && userReadScore <= 80) {
                    //当前气泡等级为60到80分
                    score_normal_num.setText(userReadScore + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble.setImageResource(R.drawable.bubble_yellow);
                    voice_bubble_layout.setBackgroundResource(R.drawable.yellow_left_half_circle);
                    image_right_radius.setImageResource(R.drawable.bubble_yellow_arrow);
                    //三个黑板评价
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.VISIBLE);
                    blackboard_fight_next_time.setVisibility(View.GONE);
                    //设置评测列表的数据
                    initWordDetails(bookReadUserSpeechResultData);

                } else if (userReadScore > 80) {
                    //当前气泡等级为80分以上
                    score_smile_num.setText(userReadScore + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble.setImageResource(R.drawable.bubble_green);
                    voice_bubble_layout.setBackgroundResource(R.drawable.green_left_half_circle);
                    image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                    // Only a green score sets isNext; doForNextSpeaking clears it for the next
                    // sentence.
                    isNext = true;
                    //三个黑板评价
                    blackboard_good_job.setVisibility(View.VISIBLE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.GONE);
                    //设置评测列表的数据
                    initWordDetails(bookReadUserSpeechResultData);
                }

                //设置下一题的按钮的背景处于可以点击的状态
                if (isNext || countSubmit >= 2) {
                    next_audio.setEnabled(true);
                    next_audio.setVisibility(View.VISIBLE);
                    next_audio.setBackgroundResource(R.drawable.next_click_not_click_background);
                    // The listener waits for the layout pass so the scroll height includes the
                    // newly shown views, removes itself so it fires once, and posts the scroll so
                    // it runs after layout.
                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    scrollView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //将scrollView滚动到底部
                                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                        }
                                    });
                                }
                            });
                }
            }
        }
        //初始化评测的单词音频的播放列表项并添加到流式布局中
        else if (o instanceof SimpleWordSpeechResultWithWord) {
            LoggerHelper.i(TAG, "SimpleWordSpeechResult");
            SimpleWordSpeechResultWithWord simpleWordSpeechResultWithWord = (SimpleWordSpeechResultWithWord) o;
            // Each "4" response adds its word and URL at the same index in the two lists and then
            // adds one chip for that word.
            pronunciationRaterWordDataList.add(simpleWordSpeechResultWithWord.getWord());
            speechWordDataList.add(simpleWordSpeechResultWithWord.getUrl());
            if (speechWordDataList.size() == pronunciationRaterWordDataList.size()) {
                addItemToFloatLayout(qmuiFloatLayout, simpleWordSpeechResultWithWord.getWord()
                        , simpleWordSpeechResultWithWord.getUrl());
            }
        }
    }

    /**
     * 删除流式布局中的所有内容，包括发音和文本TextView
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout qmuiFloatLayout) {
        // The child count is read once up front; each pass removes the current last child, and the
        // loop stops early if the layout is already empty.
        int count = qmuiFloatLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (qmuiFloatLayout.getChildCount() != 0) {
                qmuiFloatLayout.removeView(qmuiFloatLayout.getChildAt(qmuiFloatLayout.getChildCount() - 1));
            } else {
                return;
            }
        }
    }

    /**
     * 设置评测列表的数据,并遍历得分低于80的单词，获取单词的标准发音
     */
    private void initWordDetails(BookReadUserSpeechResultData bookReadUserSpeechResultData) {
        // Called from each score band. It resets both lists, the adapter and the chips, and ends
        // the loading state. It then sends one "4" request per word scoring under 80; each
        // response that comes back is handled in onSuccess and adds one chip.
        LoggerHelper.i(TAG, "initWordDetails");
        //更新评测列表数据
        pronunciationRaterWordDataList.clear();
        speechWordDataList.clear();
        bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
        removeItemFromFloatLayout(qmuiFloatLayout);
        hideLoading("初始化单词...");
        //循环遍历每个单词
        for (PronunciationRaterWordData pronunciationRaterWordData : bookReadUserSpeechResultData.getResult()
                .getBookReadUserSpeechDetails()
                .getWordDetails()) {
            //80分以下的单词请求标准发音
            if (pronunciationRaterWordData.getPronunciationScore() < 80) {
                LoggerHelper.i(TAG, "add wordDetail");
                // The word is passed twice. The field is overwritten on every iteration, so it
                // keeps only the last request's presenter.
                bookReadPresenter = new BookReadPresenter(getDisposables(),
                        new String[]{"4", pronunciationRaterWordData.getWord(), pronunciationRaterWordData.getWord()});
                bookReadPresenter.attachView(this);
                bookReadPresenter.transferData();
            }
        }
    }

    /**
     * 将单个单词及其音频Item添加到流式布局中,并设置scrollView滚动到底部
     */
    private void addItemToFloatLayout(QMUIFloatLayout flowLayout, String word, String url) {
        // Inflated without a parent; wrap-content layout params (-2, -2) are supplied when the
        // item is added to the float layout.
        View item = LayoutInflater.from(this).inflate(R.layout.recycler_view_text_view_voice_item_layout, null, false);
        TextView word_text_view = item.findViewById(R.id.sample_text_view);
        TextView sample_icon_text_view_speak_in = item.findViewById(R.id.sample_icon_text_view_speak_in);
        // Two icon views toggle between an idle state (speak_in) and a playing state (speak_out),
        // each with its own icon font.
        sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        TextView sample_icon_text_view_speak_out = item.findViewById(R.id.sample_icon_text_view_speak_out);
        sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
        //初始化点击事件
        RelativeLayout sampleLayout = item.findViewById(R.id.sample_layout);
        sampleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换为播放中的图标
                sample_icon_text_view_speak_in.setVisibility(View.GONE);
                sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                try {
                    // The player is shared with the sentence audio, so stop and reset clear
                    // whatever it was doing before the new source is set. prepare here is
                    // synchronous and runs on the UI thread.
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A timer thread sleeps for the clip length (1000 ms if getDuration
                            // throws) and then restores the idle icon on the UI thread. For
                            // example, a 2300 ms clip reverts the icon after about 2.3 s.
                            int myTime = 1000;
                            try {
                                myTime = mediaPlayer.getDuration();
                            } catch (Exception e) {
                            }
                            try {
                                Thread.sleep(myTime);
                                //切换UI操作
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //替换回原来的icon
                                        sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                        sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                } catch (IOException e) {
                    e.printStackTrace();
                    sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                    sample_icon_text_view_speak_out.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    //出现异常之后更换引导图标
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //替换回原来的icon
                            sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                            sample_icon_text_view_speak_out.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        // Words are shown lower-cased whatever case the server returns.
        word_text_view.setText(word.toLowerCase());
        flowLayout.addView(item, new ViewGroup.LayoutParams(-2, -2));
        // Scrolls to the bottom once the new chip has been laid out, using the same one-shot
        // listener as in onSuccess.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                //将scrollView滚动到底部
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                });
    }

    //显示当前position的句子并播放
    private void doNextSpeaking() {
        // Requires a filled speakQuizBaseList and position below its size. It also serves the
        // replay button, so replaying reloads the text and image as well as the audio.
        speakQuizBase = speakQuizBaseList.get(position);
        book_read_text_view.setText(speakQuizBase.getQuiz().getText());
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LoggerHelper.e(TAG, "speakQuizBase.getQuiz().getImageUrl():" + speakQuizBase.getQuiz().getImageUrl());
        // The image URL is trimmed before loading.
        Glide.with(this).load(speakQuizBase.getQuiz().getImageUrl().trim()).into(book_read_image_view);
        // audioUrl is read by doPlayAudioChangeBackground, so it must be set before that call.
        audioUrl = speakQuizBase.getQuiz().getAudioUrl();
        doPlayAudioChangeBackground();
    }


    @BindView(R.id.record_btn)
    ImageButton record_btn;
    @BindView(R.id.next_audio)
    ImageButton next_audio;
    @BindView(R.id.audio_play_btn)
    ImageButton audio_play_btn;
    @BindView(R.id.record_text_info)
    TextView record_text_info;
    @BindView(R.id.qmuidemo_floatlayout)
    QMUIFloatLayout qmuiFloatLayout;
    /**
     * Max is the sentence count and progress is position + 1, set in initSpeakingList and moved by
     * doForNextSpeaking.
     */
    @BindView(R.id.book_read_progress_bar)
    ProgressBar book_read_progress_bar;
    @BindView(R.id.left_arrow)
    TextView left_arrow;

    /*
     动画icon
     */
    @BindView(R.id.image_right_radius)
    ImageView image_right_radius;
    @BindView(R.id.voice_bubble)
    ImageView voice_bubble;
    @BindView(R.id.bubble_icon_text_view_speak_in)
    ImageView bubble_icon_text_view_speak_in;
    @BindView(R.id.bubble_icon_text_view_speak_out)
    ImageView bubble_icon_text_view_speak_out;
    @BindView(R.id.voice_bubble_layout)
    RelativeLayout voice_bubble_layout;
    /*
     学习进度
     */
    @BindView(R.id.learning_start)
    TextView learning_start;
    /**
     * learning_end shows the total number of sentences; learning_start shows the 1-based current
     * one and is parsed back to an int when advancing.
     */
    @BindView(R.id.learning_end)
    TextView learning_end;

    /*
     教学文本
     */
    @BindView(R.id.book_read_text_view)
    TextView book_read_text_view;

    /*
     朗读分数
     */
    @BindView(R.id.score_smile_num)
    TextView score_smile_num;
    /**
     * Each score band writes its number into its own label: cry below 60, normal from 60 to 80,
     * smile above 80.
     */
    @BindView(R.id.score_normal_num)
    TextView score_normal_num;
    @BindView(R.id.score_cry_num)
    TextView score_cry_num;

    /**
     * 录音时的波纹效果
     */
    @BindView(R.id.ripple)
    RippleView ripple;
    /**
     * A shared-interpolator set that combines the scale and alpha animations built in
     * setAnimation.
     */
    private AnimationSet as = new AnimationSet(true);
    /**
     * 底端布局
     */
    @BindView(R.id.face_layout)
    RelativeLayout face_layout;
    /**
     * 三个样式
     */
    @BindView(R.id.smile_face)
    TextView smile_face;
    @BindView(R.id.normal_face)
    TextView normal_face;
    @BindView(R.id.cry_face)
    TextView cry_face;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * 用户头像
     */
    @BindView(R.id.user_icon)
    ImageView user_icon;
    @BindView(R.id.icon_bubble_face_layout)
    RelativeLayout icon_bubble_face_layout;

    @BindView(R.id.book_read_image_view)
    ImageView book_read_image_view;
    /**
     * 单词列表
     */
    @BindView(R.id.voice_recycler_view)
    RecyclerView voice_recycler_view;
    /**
     * Shows the word and audio lists through bookReadVoiceListRecyclerViewAdapter, set up in
     * initData.
     */
    @BindView(R.id.fight_next_time_voice_recycler_view)
    RecyclerView fight_next_time_voice_recycler_view;

    @BindView(R.id.blackboard_good_job)
    YcCardView blackboard_good_job;
    @BindView(R.id.blackboard_close_to_success)
    YcCardView blackboard_close_to_success;
    /**
     * The three result boards: after a score at most one is visible, and uploading or moving to
     * the next sentence hides all three.
     */
    @BindView(R.id.blackboard_fight_next_time)
    YcCardView blackboard_fight_next_time;

    @BindView(R.id.click_toast_layout)
    RelativeLayout click_toast_layout;

    /**
     * Created lazily in doRecordAudio; the recording thread releases it and sets it to null after
     * every take, so each take configures a new recorder.
     */
    private MediaRecorder mMediaRecorder;

    /**
     * 音频播放类
     */
    private MediaPlayer mediaPlayer;
    /**
     * Reference audio URL of the current sentence, replaced whenever position changes.
     */
    private String audioUrl;
    /**
     * Plays the learner's own recording and is shared with the word-list adapter; released in
     * onDestroy.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * 需要申请录音+文件读写权限
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .RECORD_AUDIO
    };
    /**
     * Set by onRequestPermissionsResult; the record button's touch handler checks permissions
     * through PermissionHelper.checkPermissionBoolean.
     */
    private boolean hasPermission = false;

    /*
     权限申请框
     */
    private void initPermissions() {
        // Passes the explanation string and the three permissions to PermissionHelper, which makes
        // the request.
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), this, needPermissions);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The first denied entry sets false and returns; true is kept only if every entry is
        // granted. For example, [granted, denied, granted] ends false at the second entry, and an
        // empty result leaves the flag unchanged.
        switch (requestCode) {
            case PermissionHelper.REQUEST_CODE: {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //有权限未授权
                        hasPermission = false;
                        return;
                    } else {
                        hasPermission = true;
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerHelper.e(TAG, "oncreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only userLesson and lid are refreshed here; no lesson request is sent, so the loaded
        // sentences stay as they were.
        setIntent(intent);
        userLesson = (UserLesson) getIntent().getParcelableExtra("UserLesson");
        lid = userLesson.getLessonInfo().getId();
    }

    @Override
    public void initIconFont() {
        // Applies the icon font so these TextViews render glyphs.
        left_arrow.setTypeface(IconFontConfig.iconfont);
        smile_face.setTypeface(IconFontConfig.iconfont);
        normal_face.setTypeface(IconFontConfig.iconfont);
        cry_face.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_detail_layout;
    }

    @Override
    public void initViews() {
    }

    /**
     * Order matters here: the lists must exist before the adapter is built and before the "1"
     * request whose answer fills them. The non-cancellable loading dialog stays up until
     * doNextSpeaking dismisses it or onFailed hides it.
     */
    @Override
    public void initData() {
        // The user's head image URL is read from these preferences in doSubmitLayoutChange.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        // The caller must supply a "UserLesson" parcelable extra with lesson info; its id becomes
        // lid for every request.
        userLesson = (UserLesson) getIntent().getParcelableExtra("UserLesson");
        ActivityUtil.setCustomActionBarLeftAndRight(this, userLesson.getLessonInfo().getName(), false, null);
        lid = userLesson.getLessonInfo().getId();
        speakQuizBaseList = new ArrayList<>();
        pronunciationRaterWordDataList = new ArrayList<>();
        speechWordDataList = new ArrayList<>();
        removeItemFromFloatLayout(qmuiFloatLayout);
        setAnimation();
        mediaPlayerUtil = new MediaPlayerUtil(this);
        mediaPlayer = new MediaPlayer();
        //播放句子时禁止录音
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                record_btn.setEnabled(false);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
            }
        });
        // Returning false lets MediaPlayer go on to call the completion listener after an error,
        // so a failed sentence audio still re-enables the record button.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        //播放结束后允许录音
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                record_btn.setEnabled(true);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_n);
            }
        });
        // The adapter receives the same list instances that onSuccess and initWordDetails fill and
        // clear.
        bookReadVoiceListRecyclerViewAdapter = new BookReadVoiceListRecyclerViewAdapter(this,
                pronunciationRaterWordDataList, speechWordDataList, mediaPlayerUtil);
        fight_next_time_voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        fight_next_time_voice_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        fight_next_time_voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        fight_next_time_voice_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(this,
                R.drawable.grid_layout_recycler_divider));
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Request "1" carries lid; its answer arrives in onSuccess as a BookReadWordResult.
        bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"1", lid});
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread after the handler gets AUDIO_STOP; base64File stays null if the
     * recording file is gone.
     */
    private void doTransferData() {
        String base64File = null;
        if (recordFile.exists()) {
            base64File = Base64.encodeToString(File2byte(recordFile), Base64.DEFAULT);
        }
        // Resets the result area to the gray pending state and hides all boards before the upload.
        icon_bubble_face_layout.setVisibility(View.GONE);
        voice_bubble.setImageResource(R.drawable.bubble_gray);
        voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
        image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
        blackboard_good_job.setVisibility(View.GONE);
        blackboard_close_to_success.setVisibility(View.GONE);
        blackboard_fight_next_time.setVisibility(View.GONE);
        showLoading("上传音频中...");
        // Request "2" sends the current sentence text, lid, the "submit_voice" tag and the Base64
        // audio.
        bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"2", speakQuizBaseList.get(position).getQuiz().getText(), lid, "submit_voice", base64File});
        bookReadPresenter.attachView(this);
        // Counted before sending, so the score of the n-th upload sees countSubmit equal to n.
        countSubmit++;
        bookReadPresenter.transferData();
    }

    /**
     * 提交录音后显示用户气泡和解析状态
     */
    private void doSubmitLayoutChange() {
        // Only the first submission for a sentence shows the user's bubble and avatar (the stored
        // head image URL, or bear_one when none is stored); later ones just restart the spinner.
        if (icon_bubble_face_layout.getVisibility() == View.GONE) {
            icon_bubble_face_layout.setVisibility(View.VISIBLE);
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
            face_layout.setVisibility(View.GONE);
            String headImageUrl = sharedPreferences.getString("user_head_image_url", null);
            if (headImageUrl == null) {
                GlideHepler.loadCircleImage(this, R.drawable.bear_one, user_icon);
            } else {
                GlideHepler.loadCircleImage(this, headImageUrl, user_icon);
            }
        }
        // The spinner keeps running on the record button until hideLoading clears it.
        Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.anim);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        record_btn.startAnimation(loadingAnimation);
        record_btn.setBackground(getDrawable(R.drawable.record_loading));
        record_text_info.setText("正在解析");
    }

    @Override
    public void initOnClickListener() {
        audio_play_btn.setOnClickListener(this);
        // While the button is disabled its touch listener is not called, so no recording can start
        // during sentence playback.
        record_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing or cancelling only clears the flag; the recording thread sees the
                // change, stops the recorder and decides whether to upload.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (isRecording) {
                        LoggerHelper.e(TAG, "out the media");
                        doStopRecord();
                        ripple.clear();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //如未授权则不进行录音
                    if (PermissionHelper.checkPermissionBoolean(needPermissions).size() != 0) {
                        initPermissions();
                        return true;
                    }
                    LoggerHelper.e(TAG, "enter the media");
                    //如果此时正在播放音频，则停止播放并且禁止录音
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.reset();
                        Toast.makeText(BookReadChapterDetailActivity.this, "正在播放录音,请稍后 ", Toast.LENGTH_SHORT).show();
                    } else {
                        //已经授权之后则进行录音状态的启动
                        isRecording = true;
                        ripple.start();
                        doRecordAudio();
                    }
                }
                // Returning false leaves the event unconsumed for the view's own handling.
                return false;
            }
        });
        //禁止点击
        record_btn.setEnabled(false);
        next_audio.setOnClickListener(this);
        // Next stays disabled until onSuccess unlocks it.
        next_audio.setEnabled(false);
        bubble_icon_text_view_speak_in.setOnClickListener(this);
        left_arrow.setOnClickListener(this);
    }

    public void setAnimation() {
        // Scales from 0.5 to 1.1 around the view's center while fading from full to half opacity,
        // over 800 ms per cycle and repeating without end.
        ScaleAnimation sa = new ScaleAnimation(0.5f, 1.1f, 0.5f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
        sa.setDuration(800);
        sa.setRepeatCount(Animation.INFINITE);
        aa.setRepeatCount(Animation.INFINITE);
        this.as.setDuration(800);
        this.as.setRepeatMode(Animation.INFINITE);
        this.as.addAnimation(sa);
        this.as.addAnimation(aa);
    }

    @Override
    public void onClick(View v) {
        // Routes the views registered with this as their click listener.
        switch (v.getId()) {
            case R.id.bubble_icon_text_view_speak_in:
                doForPlayUserVoice();
                break;
            case R.id.audio_play_btn:
                doPlayAudioSentence();
                break;
            case R.id.next_audio:
                doForNextSpeaking();
                break;
            case R.id.left_arrow:
                // The back arrow calls doLeftArrow, which has an empty body, so this click does
                // nothing.
                doLeftArrow();
                break;
        }
    }

    private void doPlayAudioSentence() {
        // Replays the current sentence's audio through the same path used when the sentence is
        // first shown.
        doNextSpeaking();
    }

    /*
     禁止返回
     */
    private void doLeftArrow() {

    }

    /*
     对于下一条的一些操作事件
     */
    private void doForNextSpeaking() {
        // Advances while a sentence remains, otherwise finishes the lesson. With 5 sentences,
        // position 3 moves to 4; at position 4, 4 + 1 < 5 fails and the lesson ends.
        if (position + 1 < speakQuizBaseList.size()) {
            ++position;
            // 获取当前position位置的查询结果的实体类
            speakQuizBase = speakQuizBaseList.get(position);
            // The bar and the label both move by one, staying equal to position + 1 as
            // initSpeakingList set them.
            book_read_progress_bar.incrementProgressBy(1);
            icon_bubble_face_layout.setVisibility(View.GONE);
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.GONE);
            //恢复下一条的背景
            next_audio.setVisibility(View.VISIBLE);
            // Next is locked again until the new sentence earns a green score or a second
            // submission.
            next_audio.setEnabled(false);
            next_audio.setBackgroundResource(R.drawable.btn_next_d);
            //此时的学习进度加+1
            learning_start.setText(String.valueOf(Integer.valueOf(learning_start.getText().toString()) + 1));
            //返回的图片
            Glide.with(this).load(speakQuizBase.getQuiz().getImageUrl().trim()).into(book_read_image_view);
            book_read_text_view.setText(speakQuizBase.getQuiz().getText());
            //加载音频
            audioUrl = speakQuizBase.getQuiz().getAudioUrl();
            // Per-sentence attempt state is reset so the unlock rule starts fresh.
            countSubmit = 0;
            isNext = false;
            //初始化评测列表
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuiFloatLayout);
            //改变背景状态
            doPlayAudioChangeBackground();
        } else {
            //如果所有的练习已经完成，那么就跳转到绘本阅读的条目界面
            bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"5", lid, "-100"});
            //存储条目的结果
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
            int scoreTotal = 0;
            // Slots for sentences skipped by resuming keep their initial 0 and lower the average.
            for (int scoreOnce : scoreRes) {
                scoreTotal += scoreOnce;
            }
            // Integer division truncates: scores 90, 70 and 0 give 160 / 3 = 53.
            int total = scoreTotal / scoreRes.length;
            bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"5", lid, total + ""});
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
            // Opens the summary list for this lid and closes this screen.
            final Intent intent = new Intent(this, BookReadSummaryListActivity.class);
            intent.putExtra("lid", lid);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 录音文件
     */
    private File recordFile;

    /**
     * Only flips the shared flag; stopping and releasing the recorder happen on the recording
     * thread.
     */
    private void doStopRecord() {
        isRecording = false;
        LoggerHelper.i(TAG, "isRecording");
    }

    /**
     * Must be called on the UI thread right after isRecording is set to true. It builds a recorder
     * if needed, creates a fresh output file and starts the thread that records while the flag
     * stays true.
     */
    private void doRecordAudio() {
        try {
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                // MediaRecorder needs the source set before the output format, and the format
                // before the encoder; this configures 16 kHz AMR-WB from the microphone.
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        } catch (Exception e) {
            // If configuration throws, the app details settings page opens so the user can grant
            // permissions, and the recorder is cleared.
            Toast.makeText(this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            //打开应用详情设置页面以便授权
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
            mMediaRecorder = null;
            record_btn.clearAnimation();
            ripple.clear();
            return;
        }
        // The name has one-second resolution, so two takes started in the same second share a
        // name; the old file is deleted first.
        String name = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        // The output folder under external storage is created on first use.
        File parentFile = new File(Environment.getExternalStorageDirectory() + "/weldarix/");
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        final String filePath = Environment.getExternalStorageDirectory() + "/weldarix/" + name;
        LoggerHelper.e(TAG, filePath);
        LoggerHelper.i(TAG, "开始记录");
        try {
            recordFile = new File(filePath);
            if (recordFile.exists()) {
                recordFile.delete();
            }
            recordFile.createNewFile();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            record_btn.clearAnimation();
            ripple.clear();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            record_btn.clearAnimation();
            ripple.clear();
        }
        //录音线程，松开按钮后停止录音并计算录音时长
        new Thread(new Runnable() {
            public boolean isStart = false;
            long startTime = 0;
            long endTime = 0;

            @Override
            public void run() {
                // Timing starts when the thread starts, so the measured length includes recorder
                // setup.
                startTime = System.currentTimeMillis();
                while (isRecording) {
                    if (!isStart) {

                        try {
                            // setOutputFile(File) exists only from API 26; older versions get the
                            // path string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mMediaRecorder.setOutputFile(recordFile);
                            } else {
                                mMediaRecorder.setOutputFile(filePath);
                            }
                            mMediaRecorder.prepare();
                            mMediaRecorder.start();
                            isStart = true;
                        } catch (FileNotFoundException e) {
                            // Reports the missing file to the user and opens the app details
                            // settings so storage and microphone access can be granted.
                            e.printStackTrace();
                            Message message = handler.obtainMessage();
                            message.what = FILE_NOT_FOUND;
                            handler.sendMessage(message);
                            //打开应用详情设置页面以便授权
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            return;
                        } catch (IllegalStateException e) {
                            // An IllegalStateException from prepare or start leads to a warning
                            // and ends this recording; the screen stays open.
                            Message message = handler.obtainMessage();
                            message.what = DONT_CLICK_TO_QUICK;
                            handler.sendMessage(message);
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            return;
                        } catch (Exception e) {
                            // Any other start failure releases the recorder and ends the take
                            // silently.
                            e.printStackTrace();
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            return;
                        }
                    }
                }
                endTime = System.currentTimeMillis();
                // If the clock has not moved, the previous take's length is kept. For example,
                // 1500 ms leads to an upload and 800 ms to the "too short" toast.
                if (endTime > startTime) {
                    userRecordTimeCount = (int) (endTime - startTime);
                }
                if (userRecordTimeCount < 1000) {
                    Message message = handler.obtainMessage();
                    message.what = AUDIO_TIME_SHORT;
                    handler.sendMessage(message);
                    if (mMediaRecorder != null) {
                        try {
                            // stop on a recorder that never started throws; the catch and the
                            // finally still drop the reference.
                            mMediaRecorder.stop();
                            mMediaRecorder.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mMediaRecorder = null;
                        }
                    }
                } else {
                    if (mMediaRecorder != null) {
                        try {
                            // Stopping and releasing before AUDIO_STOP is posted finishes the file
                            // before doTransferData reads it.
                            mMediaRecorder.stop();
                            mMediaRecorder.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mMediaRecorder = null;
                        }
                    }
                    Message message = handler.obtainMessage();
                    message.what = AUDIO_STOP;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }


    /**
     * 用户录音时长，播放用户录音时用于恢复图标
     */
    private int userRecordTimeCount = 0;

    /**
     * 处理录音线程发来的消息
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        // The handler uses the application's main looper, so messages from the recording thread
        // run UI and upload code on the main thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUDIO_STOP:
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    Toast.makeText(BookReadChapterDetailActivity.this, "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    Toast.makeText(BookReadChapterDetailActivity.this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
                case DONT_CLICK_TO_QUICK:
                    Toast.makeText(BookReadChapterDetailActivity.this, "请不要连续快速点击录音按钮", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 播放用户的录音
     */
    private void doForPlayUserVoice() {
        //切换为播放中的图标
        bubble_icon_text_view_speak_in.setVisibility(View.GONE);
        // Switches to the playing icon; the idle icon is restored after userRecordTimeCount
        // milliseconds, the length of the last take.
        bubble_icon_text_view_speak_out.setVisibility(View.VISIBLE);
        LoggerHelper.i(TAG,"userRecordTimeCount = "+userRecordTimeCount);
        //播放文件
        try {
            // Before any take recordFile is null, so this throws and the catch restores the idle
            // icon.
            mediaPlayerUtil.loadMedia(recordFile.getAbsolutePath());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LoggerHelper.i(TAG,"userRecordTimeCount = "+userRecordTimeCount);
                        Thread.sleep(userRecordTimeCount);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                //替换背景图标
                                bubble_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                bubble_icon_text_view_speak_out.setVisibility(View.GONE);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            //替换背景图标
            bubble_icon_text_view_speak_in.setVisibility(View.VISIBLE);
            bubble_icon_text_view_speak_out.setVisibility(View.GONE);
        }
    }

    /**
     * 对于发声进行切换背景之后播放当前句子音频
     */
    public void doPlayAudioChangeBackground() {
        // reset() is called first so that setDataSource is accepted from any player state.
        // prepareAsync() loads the audio at audioUrl off the UI thread; onPrepared starts it.
        audio_play_btn.setBackground(getDrawable(R.drawable.icon_pause_p));
        // A timer thread restores the play icon after the quiz's stated audio duration (1000 ms if
        // it is missing or cannot be parsed). The record button is re-enabled only by the
        // completion listener. For example, "00:00:04.2" restores the icon after 4200 ms.
        try {
            // 重置多媒体
            mediaPlayer.reset();
            // 为多媒体对象设置播放音乐的资源(本地音乐/网络音乐)
            mediaPlayer.setDataSource(audioUrl);
            // 多媒体准备工作，准备完成后开始播放；加载期间禁止录音
            record_btn.setEnabled(false);
            record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
            mediaPlayer.prepareAsync();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int durationMs = 1000;
                    try {
                        try {
                            // position is read when the thread runs, after the call has returned.
                            String myTimeString = speakQuizBaseList.get(position).getQuiz().getAudioDuration();
                            durationMs = getMyTime(myTimeString);
                        } catch (Exception e) {
                        }
                        Thread.sleep(durationMs);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //刷新ui
                                audio_play_btn.setBackground(getDrawable(R.drawable.bofang_click_not_click_background));
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (IOException e) {
            e.printStackTrace();
            audio_play_btn.setBackground(getDrawable(R.drawable.bofang_click_not_click_background));
            record_btn.setEnabled(true);
            record_btn.setBackgroundResource(R.drawable.icon_microphone_n);
        } catch (Exception e) {
            e.printStackTrace();
            //播放异常时恢复播放图标
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //刷新ui
                    audio_play_btn.setBackground(getDrawable(R.drawable.bofang_click_not_click_background));
                    record_btn.setEnabled(true);
                    record_btn.setBackgroundResource(R.drawable.icon_microphone_n);
                }
            });
        }
    }

    //按冒号分段以60进位换算为毫秒
    private int getMyTime(String myTimeString) {
        // The fields between colons are read in base 60, the last as seconds, and turned into
        // milliseconds. For example "00:00:03.5" gives 3500, a plain "2.25" gives 2250 (no colon,
        // so the whole string is read), and "00:01:05" gives 65000. A non-numeric value throws
        // NumberFormatException, which the caller catches.
        double time = 0;
        // Each colon-separated field shifts the running total by 60 before adding the next one.
        for (String part : myTimeString.split(":")) {
            time = time * 60 + Double.parseDouble(part);
        }
        // The cast truncates, so 1.0005 s becomes 1000 ms.
        return (int) (time * 1000);
    }

    /**
     * 通过从服务器获取的页面的信息设置Lesson中的当前的进度和总进度
     *
     */
    private void initSpeakingList(BookReadWordResult bookReadWordResult) {
        //初始化句子的列表
        speakQuizBaseList.clear();
        // scoreRes is sized to the sentence count, so each sentence has one score slot starting at
        // 0.
        speakQuizBaseList.addAll(bookReadWordResult.getLesson().getQuizzesList());
        scoreRes = new int[speakQuizBaseList.size()];
        book_read_progress_bar.setProgress(1);
        book_read_progress_bar.setMax(speakQuizBaseList.size());
        learning_end.setText(speakQuizBaseList.size() + "");
        learning_start.setText("1");
        //从用户已完成的数量处继续，已全部完成或出错则从头开始
        try {
            // Resumes at the finished count: with 8 sentences and 3 finished, position is 3, the
            // label shows 4 and the progress is 4; 8 finished restarts at 0, as does any
            // exception.
            position = userLesson.getUserFinishCount();
            if (position == speakQuizBaseList.size()) {
                position = 0;
                learning_start.setText("1");
            }
        } catch (Exception e) {
            position = 0;
            learning_start.setText("1");
        }
        learning_start.setText(String.valueOf(position + 1));
        book_read_progress_bar.setProgress(position + 1);
    }

    @Override
    public void onFailed(String baseCallModel) {
        // Hides the loading dialog first so every failure path leaves the screen usable.
        if (null != getLoadingDialog() && getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // A message containing "401" means the token was rejected. Under the WE_CHAT grant type a
        // new auth code is requested. Otherwise the login flags are cleared, all activities are
        // finished and the welcome page opens.
        if (baseCallModel.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences(
                        "user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                // commit writes synchronously, so the flags are saved before the welcome page
                // starts.
                editor.commit();
                Intent intent;
                //没有登录则显示welcome界面
                intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }

        }
        //评测结果尚未获取到，再次拉取
        else if (baseCallModel.equals("receive_voice")) {
            // "receive_voice" means the score is not ready yet; the poll is repeated with the
            // stored jobId, with no delay or limit in this code.
            LoggerHelper.i(TAG, "receive_voice");
            bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"3", jobId, "submit_voice"});
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both players and drops the dialog.
        book_read_progress_bar.setProgress(1);
        mediaPlayer.release();
        mediaPlayerUtil.release();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //前两次返回键不退出，第三次才关闭界面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first two back presses call the empty doLeftArrow and only count up; the third
            // finishes the screen and resets the count. The method returns false for every key.
            if (backCount < 2) {
                doLeftArrow();
                backCount++;
            } else {
                backCount = 0;
                finish();
            }
        }
        return false;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String msg) {

    }


    int sampleRateInHz = 16000;
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * The minimum buffer size is computed when the activity is constructed, from the 16 kHz mono
     * 16-bit PCM settings above.
     */
    int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    List<byte[]> res = new ArrayList<byte[]>();

}
