/*
 * Shows one text-playing item inside QuizFrameworkActivity: its image, formatted text and audio,
 * with play/pause, repeat, a seek bar and a way to request AI explanations of the text.
 * onCreateView binds the views, then initData reads the fragment arguments, starts loading the
 * audio on a worker thread and starts a one-second timer that moves the seek bar, and then the
 * click listeners are attached. The AI button posts the item's native text, splits that text into
 * sentences and opens TextAIExplainActivity with the split sentences, the returned sentences and
 * the raw response. The player, the repeat flag and the seek bar are shared between the click
 * handlers, the completion listener and the timer task.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule;

import DradaTix.Service.Client.ScenarioLessonLearningItem;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.bookreadmodule.mvp.baseInterface.IBaseView;
import com.example.bookreadmodule.utils.ErrorCommon;
import com.google.gson.Gson;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.aiexplain.AllTextExplainInfoEntity;
import com.weldarix.qianfengapp.entity.aiexplain.TextExplainInfoEntity;
import com.weldarix.qianfengapp.model.AIExplainModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.activity.TextAIExplainActivity;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a QuizFrameworkActivity, because several methods cast getActivity() to
 * it without checking.
 */
public class TextPlayingFragment extends Fragment implements IBaseView, CustomAdapt {

    @IdReflect(value = "ai_explain_btn")
    Button ai_explain_btn;

    @IdReflect(value = "repeat_playing_btn_layout")
    RelativeLayout repeat_playing_btn_layout;

    @IdReflect(value = "repeat_playing_btn_image_view")
    ImageView repeat_playing_btn_image_view;

    @IdReflect(value = "repeat_playing_btn_text_view")
    TextView repeat_playing_btn_text_view;

    @IdReflect(value = "text_playing_iv")
    ImageView text_playing_iv;

    @IdReflect(value = "text_playing_text_view")
    TextView text_playing_text_view;

    @IdReflect(value = "audio_start")
    ImageView audio_start;

    @IdReflect(value = "audio_next")
    ImageView audio_next;

    @IdReflect(value = "sum_time")
    TextView sum_time;

    @IdReflect(value = "text_playing_seek_bar")
    SeekBar text_playing_seek_bar;

    ScenarioLessonLearningItem textPlayingLearningItem;

    /**
     * Starts true, so audio loops by default; the completion listener in play() reads it to decide
     * between replaying and showing the play icon.
     */
    boolean isRepeat = true;

    private String TAG = "TextPlayingFragment";

    String lid;

    private ArrayList<ScenarioLessonLearningItem> userLearningItemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views must be injected before initData fills them and before
        // initOnClickListener attaches listeners to them.
        View view = inflater.inflate(R.layout.fragment_text_playing_layout,container,false);
        initView(view);
        initData();
        initOnClickListener();
        return view;
    }

    public void initView(View view) {
        ReflectIdAndView.inject(this, view);
    }

    public void initOnClickListener() {
        repeat_playing_btn_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the icon and text colour between the selected
                // (green) and unselected (black) looks.
                if (isRepeat) {
                    isRepeat = false;
                    repeat_playing_btn_image_view.setImageResource(R.drawable.icon_nail);
                    repeat_playing_btn_text_view.setTextColor(Color.parseColor("#000000"));
                } else {
                    isRepeat = true;
                    repeat_playing_btn_image_view.setImageResource(R.drawable.icon_select_on);
                    repeat_playing_btn_text_view.setTextColor(Color.parseColor("#0FB371"));
                }
            }
        });
        audio_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only STARTED pauses, and only COMPLETED or PAUSED starts playback; a tap in any
                // other state, for example while the audio is still loading, does nothing.
                if (mediaPlayUtil.getState() == MediaPlayerUtil.Status.STARTED) {
                    audio_start.setImageResource(R.drawable.icon_play);
                    mediaPlayUtil.pause();
                } else if (mediaPlayUtil.getState() == MediaPlayerUtil.Status.COMPLETED || mediaPlayUtil.getState() == MediaPlayerUtil.Status.PAUSED) {
                    audio_start.setImageResource(R.drawable.icon_stop);
                    mediaPlayUtil.play();
                }
            }
        });
        audio_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((QuizFrameworkActivity) getActivity()).doNextTextPlayingFromFragment();
            }
        });
        ai_explain_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explanation request always uses the full native text of this item, not a
                // single sentence.
                getAllTextExplantionsData(textPlayingLearningItem.getNativeText());
            }
        });
    }

    /**
     * 获取全文释义
     */
    private void getAllTextExplantionsData(String content) {
        // Builds a request body of the form {"content": <text>, "type": "sentence"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("type", "sentence");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AIExplainModel.getInstance().getAllTextExplanationsData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // An IOException while reading the body is only printed, so no dialog and no
                    // navigation follow.
                    String json = responseBody.string();
                    JSONObject dataJson = null;
                    try {
                        dataJson =new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // dataJson stays null only when the body is not valid JSON, which is treated
                    // like a failed request.
                    if (dataJson == null) {
                        showNoExplainDataDialog();
                        return;
                    }
                    toExplainActivity(content, dataJson.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                showNoExplainDataDialog();
            }
        });
    }

    private void toExplainActivity(String nativeText, String json) {
        // The callback can arrive after the fragment is detached, so without a context nothing is
        // started.
        if (getContext() == null) {
            return;
        }
        // These tokens stand in for "...", "a.m" and "p.m" while splitting, so their dots are not
        // taken as sentence ends; the loop below puts the originals back.
        String temp1 = "aaaabbbb";
        String temp2 = "bbbbcccc";
        String temp3 = "ccccdddd";

        // Splits after '.', '!' or '?' and drops the whitespace that follows, so "Hi. It is 9 a.m
        // now!" becomes ["Hi.", "It is 9 a.m now!"]. Without the placeholder, "a.m" would be cut
        // between "a." and "m".
        String pattern = "(?<=[.!?])\\s*(?:\\n*)";
        String textString= nativeText.replace("...",temp1).replace("a.m",temp2).replace("p.m",temp3);
        String[] sentences =Pattern.compile(pattern).matcher(textString).pattern().split(textString);

        String s = sentences[0].replaceAll("<[^>]*>", "");
        String sentenceText = s.replaceAll("\\<.*?\\>", "");

        // The check uses the sentence as it was before any restore, but each replace works on the
        // current array entry, so a sentence that holds more than one kind of placeholder gets all
        // of them restored.
        for (int i=0;i<sentences.length;i++){
            String sentence =sentences[i];

            if (sentence.contains(temp1)){
                String replace = sentences[i].replace(temp1, "...");
                sentences[i]=replace;
            }
            if (sentence.contains(temp2)){
                String replace = sentences[i].replace(temp2, "a.m");
                sentences[i]=replace;
            }
            if (sentence.contains(temp3)){
                String replace = sentences[i].replace(temp3, "p.m");
                sentences[i]=replace;
            }
        }

        //返回的json 数据
        Gson gson = new Gson();
        AllTextExplainInfoEntity entity = gson.fromJson(json,AllTextExplainInfoEntity.class);

        // Only a code of 200 leads on; any other code shows the dialog. When the code is 200 but
        // data is null or empty, neither the dialog nor the activity is shown.
        if (entity.getCode() == 200) {
            List<TextExplainInfoEntity> textExplainInfoEntityList = entity.getData();
            if (textExplainInfoEntityList!=null&&!textExplainInfoEntityList.isEmpty()) {
                // Collects the spelling of each returned entry in response order; the first one is
                // also sent on its own as the current sentence.
                String[] sentencesArray = new String[textExplainInfoEntityList.size()];
                for (int i = 0; i < textExplainInfoEntityList.size(); i++) {
                    TextExplainInfoEntity textExplainInfoEntity = textExplainInfoEntityList.get(i);
                    String spelling = textExplainInfoEntity.getSpelling();
                    sentencesArray[i] = spelling;
                }
                Intent intent = new Intent(getContext(), TextAIExplainActivity.class);
                //拼接好的句子
                intent.putExtra("textSentence", sentencesArray[0]);
                //通过json得到
                intent.putExtra("sentencesArray", sentencesArray);
                //拆分好的句子
                intent.putExtra("nativeSentencesArray", sentences);
                //完整的一段全文
                intent.putExtra("allTextSentences",textPlayingLearningItem.getNativeText());
                //当前句子位置
                intent.putExtra("sentenceNumber", 0);
                //current text item position
                intent.putExtra("position", currentPosition);
                // The raw response is sent too, so the explain screen can read more than the
                // spellings.
                intent.putExtra("explainJsonString",json);

                // The learning item list is passed as a Gson JSON string rather than as
                // parcelables.
                intent.putExtra("userLearningItemList", new Gson().toJson(userLearningItemList));
                getContext().startActivity(intent);
            }
        } else {
            showNoExplainDataDialog();
        }
    }

    private void showNoExplainDataDialog() {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.ai_wait_dialog_layout, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {

            }
        });
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        // The builder is prepared first, but nothing is shown once the fragment has no activity,
        // because showing needs its fragment manager.
        if (getActivity() == null) {
            return;
        }
        // The one-element array just holds the created dialog so it can be shown.
        BaseCircleDialog[] holder = { builder.create() };
        holder[0].show(getActivity().getSupportFragmentManager());
    }

    /**
     * Arguments must contain textPlayingLearningItem and position. mediaPlayUtil and audioUrl must
     * be set before play(), because play's worker thread reads both.
     */
    public void initData() {
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        lid = getArguments().getString("lid");
        textPlayingLearningItem = getArguments().getParcelable("textPlayingLearningItem");
        currentPosition = getArguments().getInt("position");
        userLearningItemList = getArguments().getParcelableArrayList("userLearningItemList");
        Glide.with(this).load(textPlayingLearningItem.getImage()).into(text_playing_iv);
        text_playing_text_view.setText(StringFormatBuilder.getInstance().stringFormatter(textPlayingLearningItem.getNativeText()));
        audioUrl = textPlayingLearningItem.getAudioUrl();
        ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view).setVisibility(View.GONE);
        mediaPlayUtil = new MediaPlayerUtil(getContext());
        play();
        // The first tick runs at once, then once every 1000 ms until onDestroy cancels the timer.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * The title argument is ignored; the host's loading dialog always shows the same fixed
     * audio-loading message.
     */
    @Override
    public void showLoading(String title) {
        ((QuizFrameworkActivity) getActivity()).getLoadingDialog().setMessage("音频加载中").show();
    }

    @Override
    public void hideLoading(String title) {
        ((QuizFrameworkActivity) getActivity()).getLoadingDialog().hide();
    }

    @Override
    public void showToast(String tip) {

    }

    @Override
    public void onSuccess(Object successBean) {
    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onPause() {
        // mediaPlayUtil is null until initData runs, hence the check; pausing here leaves the
        // player at its current position.
        super.onPause();
        hideLoading("音频加载中");
        if (mediaPlayUtil != null) {
            mediaPlayUtil.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading("音频加载中");
        // Cancelling stops any further timer ticks, so the task no longer touches the seek bar
        // after the fragment is destroyed.
        timer.cancel();
        if (mediaPlayUtil != null) {
            mediaPlayUtil.pause();
        }
    }

    /**
     * loadMedia runs on a new thread, between two posts to the UI thread: one shows the loading
     * dialog and the other sets up the views once loading returns.
     */
    public void play() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("音频加载中");
                    }
                });
                mediaPlayUtil.loadMedia(audioUrl);
                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading("音频加载中");
                        audio_start.setImageResource(R.drawable.icon_stop);
                        // The duration is in milliseconds; for 125000 ms, 125000/1000/60 = 2 and
                        // 125 % 60 = 5, so the label reads "02:05".
                        maxTime = mediaPlayUtil.getMediaPlayer().getDuration();
                        sum_time.setText(String.format("%02d", maxTime / 1000 / 60) + ":" + String.format("%02d", ((maxTime / 1000) % 60)));
                        // Using the duration in milliseconds as the maximum lets the progress
                        // equal the player position directly, both here and in the timer task.
                        text_playing_seek_bar.setMax(maxTime);
                        text_playing_seek_bar.setProgress(0);
                        text_playing_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // Seeks only when the user lets go of the thumb, not during the
                                // drag.
                                mediaPlayUtil.getMediaPlayer().seekTo(seekBar.getProgress());
                            }
                        });
                        mediaPlayUtil.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                // Marks the state as COMPLETED so the play button's handler will
                                // restart playback on the next tap when repeat is off.
                                mediaPlayUtil.setState(MediaPlayerUtil.Status.COMPLETED);
                                if (isRepeat) {
                                    mediaPlayUtil.play();
                                } else {
                                    audio_start.setImageResource(R.drawable.icon_play);
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * The item position from the arguments, passed on to the explain activity as "position".
     */
    private int currentPosition;
    int maxTime;
    private String audioUrl;
    MediaPlayerUtil mediaPlayUtil;
    Timer timer = new Timer();

    /**
     * Runs on the Timer's own thread and posts the update to the UI thread. The bar moves only
     * while the player is actually playing, so it holds still while paused.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            BaseFrameworkApplication.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayUtil != null && mediaPlayUtil.getMediaPlayer() != null) {
                        if (mediaPlayUtil.getMediaPlayer().isPlaying() == true) {
                            text_playing_seek_bar.setProgress(mediaPlayUtil.getMediaPlayer().getCurrentPosition());
                        }
                    }
                }
            });
        }
    };

    /**
     * Returning false asks the screen adaptation library to scale this fragment by height rather
     * than by width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
