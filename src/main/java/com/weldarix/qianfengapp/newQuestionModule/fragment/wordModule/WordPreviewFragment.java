/*
 * Shows one vocabulary item from the fragment's arguments as a study card: word, phonetics,
 * example sentences, native meaning and image, with its audio played once on open and again on
 * tapping the sound icon. The host must be QuizFrameworkActivity, whose next button it enables and
 * whose knowledge-point view it hides. The AI-explain button posts the word to AIExplainModel,
 * showing a loading dialog while it waits. A reply whose code is 200 opens WordAIExplainActivity
 * with the raw JSON, the current position and the whole item list. Any other reply or failure
 * shows a waiting dialog instead.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule;

import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.aiexplain.ExplainInfoEntity;
import com.weldarix.qianfengapp.model.AIExplainModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.activity.WordAIExplainActivity;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @aboutContent: 单词模式
 */
public class WordPreviewFragment extends Fragment implements IBaseView, CustomAdapt {
    /**
     * Log tag used in the audio thread's URL log line.
     */
    private static final String TAG = "WordDetailFragment";

    /**
     * Fields tagged with IdReflect stay null until initView injects them from the inflated layout,
     * so nothing may touch them before onCreateView has run initView.
     */
    @IdReflect("ai_explain_btn")
    Button ai_explain_btn;

    private int currentPosition;      //当前所在单词的position
    private ArrayList<ScenarioLessonLearningItem> userLearningItemList;//当前语境下的探险岛的数据

    @IdReflect("word_image")
    ImageView word_image;
    @IdReflect("word")
    TextView word;
    @IdReflect("sentence")
    TextView sentence;
    @IdReflect("paraphrase")
    TextView paraphrase;
    @IdReflect("image_layout")
    LinearLayout image_layout;
    @IdReflect("sentence_layout")
    LinearLayout sentence_layout;
    @IdReflect("paraphrase_layout")
    LinearLayout paraphrase_layout;
    @IdReflect("word_yinbiao")
    TextView word_yinbiao;
    @IdReflect("sample_image_view")
    ImageView sample_image_view;
    @IdReflect("word_info_detail")
    LinearLayout word_info_detail;
    @IdReflect("word_to_collected")
    ImageView word_to_collected;
    /**
     * Set once in initData from the "userLearningItem" argument; the click listeners and the audio
     * thread all read it.
     */
    private ScenarioLessonLearningItem item;    //显示的单词和练习
    private SentenceDetail sentenceDetail;  //例句
    /**
     * Created in initData and released in onDestroy; the audio thread locks on it so that reset,
     * prepare and start never overlap.
     */
    private MediaPlayer mediaPlayer;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_preview_detail_layout, container, false);
        // Order matters: views must be injected before initData writes to them, and item must be
        // loaded before the listeners can use it.
        initView(view);
        initData();
        initOnClickListener();
        return view;
    }

    private void initView(View view) {
        ReflectIdAndView.inject(this, view);
    }

    /**
     * The icon switches to pause right away and back to the voice icon when playback completes
     * or fails.
     */
    private void doPlayWordAudio(String audioUrl) {
        // The icon is changed here on the calling thread, before the background thread starts.
        sample_image_view.setImageResource(R.drawable.icon_pause_kewenlangdu);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放结束回调.
                sample_image_view.setImageResource(R.drawable.icon_voice);
            }
        });
        // prepare() blocks until the source is loaded, so the whole reset, setDataSource, prepare
        // and start sequence runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoggerHelper.i(TAG, "url = " + item.getAudioUrl());
                // Two quick taps start two threads; the lock makes the second wait, and its
                // reset() then stops the first playback.
                synchronized (mediaPlayer) {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(item.getAudioUrl());
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Views may only be changed on the main thread, so the icon reset after a
                        // failure is posted back to it.
                        sample_image_view.post(new Runnable() {
                            @Override
                            public void run() {
                                sample_image_view.setImageResource(R.drawable.icon_voice);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void initData() {
        mediaPlayer = new MediaPlayer();

        // getArguments() must hold all four keys; a missing "userLearningItem" makes item null and
        // the setText calls below throw.
        item = getArguments().getParcelable("userLearningItem");
        sentenceDetail = getArguments().getParcelable("sentenceDetail");
        currentPosition = getArguments().getInt("position");   //当前单词的position
        userLearningItemList = getArguments().getParcelableArrayList("userLearningItemList");

        word.setText(StringFormatBuilder.getInstance().stringFormatter(item.getText()));
        sentence.setText(StringFormatBuilder.getInstance().stringFormatter(item.getDescription().replace("#", "\n")));
        paraphrase.setText(StringFormatBuilder.getInstance().stringFormatter(item.getNativeText()));
        word_yinbiao.setText(item.getIPA());
        // An empty audio URL skips autoplay, but the sound icon's click listener still calls
        // doPlayWordAudio.
        if (!item.getAudioUrl().equals("")) {
            doPlayWordAudio(item.getAudioUrl());
        }
        // Only difficulty level 1 shows the star; for every other level the icon is removed from
        // the layout entirely.
        if (item.getDifficultyLevel() == 1) {
            word_to_collected.setImageResource(R.drawable.icon_star);
        } else {
            word_to_collected.setVisibility(View.GONE);
        }
        Glide.with(this).load(item.getImage()).into(word_image);

        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();

        // The lookup goes through the activity, because that view belongs to the host's layout and
        // not to this fragment.
        TextView knowledgePointTextView = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledgePointTextView.setVisibility(View.GONE);
    }

    private void initOnClickListener() {
        sample_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doPlayWordAudio(item.getAudioUrl());
            }
        });
        ai_explain_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadExplainData(item.getText());
            }
        });
    }

    private void loadExplainData(String word) {
        // The dialog is built lazily on the first tap and reused; showLoading assumes it exists,
        // so this block must come first.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(getContext(), R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("正在加载...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", word);

            // Any whitespace or listed punctuation marks the text as a phrase: "look up" and
            // "don't" send type "phrase", while "apple" sends "word".
            Pattern pattern = Pattern.compile("[\\s.,!?;/:()'\"]");    //带符号或者空格就是短语
            Matcher matcher = pattern.matcher(word);
            boolean flag = matcher.find();
            if (flag) {
                jsonObject.put("type", "phrase");
            } else {
                jsonObject.put("type", "word");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback is the only place the loading dialog is closed, so both branches hide it
        // before doing anything else.
        AIExplainModel.getInstance().getExplanationInfoData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object t) {
                if (loadingDialog.isShowing()) loadingDialog.hide();

                ResponseBody body = (ResponseBody) t;
                try {
                    // string() consumes the body and can throw IOException; that case falls
                    // through to the no-data dialog.
                    String result = body.string();
                    JSONObject jsonObject1 = null;
                    try {
                        jsonObject1 = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNoExplainDataDialog();
                        return;
                    }

                    // The reply is parsed only to read its code; the unparsed JSON string is what
                    // gets passed on to the next screen.
                    ExplainInfoEntity explainInfoEntity = new Gson().fromJson(jsonObject1.toString(), ExplainInfoEntity.class);
                    if (explainInfoEntity.getCode() == 200) {  //有数据
                        toWordExplainActivity(word, jsonObject1.toString());
                    } else {
                        showNoExplainDataDialog();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    showNoExplainDataDialog();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (loadingDialog.isShowing()) loadingDialog.hide();
                showNoExplainDataDialog();
            }
        });
    }

    private void toWordExplainActivity(String word, String explainJsonString) {
        Intent intent = new Intent(getContext(), WordAIExplainActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("position", currentPosition);
        intent.putExtra("explainJsonString", explainJsonString);
        // The list is sent as a Gson JSON string, so the receiving activity has to deserialize it
        // back into ScenarioLessonLearningItem objects.
        intent.putExtra("userLearningItemList", new Gson().toJson(userLearningItemList));
        getContext().startActivity(intent);
    }

    private void showNoExplainDataDialog() {
        // The dialog uses a fixed layout and the body listener does nothing, so no reply text is
        // shown to the user.
        BaseCircleDialog[] baseCircleDialog = new BaseCircleDialog[]{new CircleDialog.Builder()
                .setBodyView(R.layout.ai_wait_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()};

        // getActivity() must be non-null, so this only works while the fragment is still attached.
        baseCircleDialog[0].show(getActivity().getSupportFragmentManager());
    }

    /**
     * These IBaseView callbacks are empty; results arrive through the AIExplainModel Callback
     * instead.
     */
    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onFailed(ErrorCommon errorInfo) {
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showToast(String content) {
    }

    @Override
    public void showLoading(String loadingText) {
        // The text argument is ignored; loadingDialog must already exist, because loadExplainData
        // creates it before calling this method.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String hideText) {
        // hideLoading dismisses the dialog, while the callback paths only hide it for reuse.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player ends any playback; an audio thread still running afterwards would
        // fail on the released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // With false, AndroidAutoSize adapts this screen by its height instead of its width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Zero makes AndroidAutoSize use the design size from the manifest rather than a size of
        // its own.
        return 0;
    }
}
