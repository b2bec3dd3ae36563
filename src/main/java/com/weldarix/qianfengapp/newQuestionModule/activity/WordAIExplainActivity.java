/*
 * Shows an AI-generated explanation of one English word or phrase and reads parts of it aloud. The
 * entry comes from the launching intent in one of two ways: as a ready JSON string, which is
 * parsed with Gson, or as bare text, which is sent to AIExplainModel and parsed when its callback
 * returns. After parsing, the word or phrase branch decides which section buttons become visible.
 * A click on a section highlights that button, writes the section into the shared detail views and
 * usually plays its TTS audio. All audio goes through one MediaPlayer field, which is recreated
 * for each intent, paused in onPause and released in onDestroy.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.aiexplain.ExplainInfoEntity;
import com.weldarix.qianfengapp.model.AIExplainModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both View.OnClickListener and IBaseView. Of the IBaseView methods, only showLoading
 * and hideLoading have bodies; the others are empty, as are initData and initIconFont.
 */
public class WordAIExplainActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    /**
     * Created lazily on the first loadExplainData call and reused after that. showLoading and
     * hideLoading dereference it, so neither may run before that call has created it.
     */
    private LoadingDialog loadingDialog;
    private String word;  // 单词内容
    private int currentPosition;  // 当前选择的单词在题目内容中的下标
    /**
     * Opaque string read from the intent and only passed on to the exercise activity; nothing in
     * this class parses it.
     */
    private String userLearningItemListString;
    /**
     * Raw explanation JSON from the intent. When it is non-empty, no network request is made. It
     * is only ever assigned from the intent, and it is forwarded unchanged to the exercise screen.
     */
    private String explainJsonString;

    @IdReflect("word_tv")
    private TextView word_tv;

    @IdReflect("pronunciation_ll")
    private LinearLayout pronunciation_ll;

    @IdReflect("pronunciation_tv")
    private TextView pronunciation_tv;

    @IdReflect("bubble_icon_animation_view")
    private LottieAnimationView bubble_icon_animation_view;  // 点击播放气泡icon

    @IdReflect("part_of_speech_and_definition_btn")
    private Button part_of_speech_and_definition_btn;

    @IdReflect("phrases_btn")
    private Button phrases_btn;

    @IdReflect("derived_words_btn")
    private Button derived_words_btn;

    @IdReflect("usage_note_btn")
    private Button usage_note_btn;

    @IdReflect("roots_and_affixes_btn")
    private Button roots_and_affixes_btn;

    @IdReflect("synonyms_antonyms_btn")
    private Button synonyms_antonyms_btn;

    @IdReflect("example_sentences_btn")
    private Button example_sentences_btn;

    @IdReflect("exercise_btn")
    private Button exercise_btn;

    @IdReflect("explain_tv")
    private TextView explain_tv;

    @IdReflect("explain_details_tv")
    private TextView explain_details_tv;

    @IdReflect("explain_animation_view")
    private LottieAnimationView explain_animation_view;  // 点击播放气泡icon

    @IdReflect("synonyms_antonyms_ll")
    private LinearLayout synonyms_antonyms_ll;

    @IdReflect("synonyms_ll")
    private LinearLayout synonyms_ll;

    @IdReflect("synonyms_title_tv")
    private TextView synonyms_title_tv;

    @IdReflect("synonyms_details_tv")
    private TextView synonyms_details_tv;

    @IdReflect("antonyms_ll")
    private LinearLayout antonyms_ll;

    @IdReflect("antonyms_title_tv")
    private TextView antonyms_title_tv;

    @IdReflect("antonyms_details_tv")
    private TextView antonyms_details_tv;

    @IdReflect("play_again_tv")
    private TextView play_again_tv;

    /**
     * One player shared by the word pronunciation and every section's TTS. Whichever play helper
     * ran last owns its completion listener. It is null only after onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True selects the phrase layout and the fillPhrases* click handlers. With intent JSON, it is
     * set from the response's type field. Without it, it is set by the punctuation test in
     * loadExplainData before the request goes out.
     */
    private boolean isPhrases;
    /**
     * Parsed response; null until intent JSON or a network reply has been parsed. This is why the
     * play-again and exercise clicks check it before use.
     */
    private ExplainInfoEntity explainInfoEntity;

    /**
     * initWordItemData writes straight into the view fields, so those fields must already be
     * non-null when super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWordItemData(getIntent());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_ai_explain_layout;
    }

    @Override
    public void initViews() {
        // The @IdReflect fields are assigned nowhere else in this class, so the views they hold
        // come from the ReflectIdAndView.inject call below.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "单词讲解", false, null);
    }

    /**
     * Reloads everything for an entry delivered to an already running instance, so the screen does
     * not keep the previous entry's sections.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initWordItemData(intent);
    }

    /**
     * Copies the four extras into fields, resets every section view to hidden and unselected,
     * swaps in a fresh player, then fills from intent JSON or starts a request. Because
     * onNewIntent reuses this method, these reset steps keep a previous word's buttons and text
     * out of the new one. A missing position extra reads as 0.
     */
    private void initWordItemData(Intent newIntent) {
        word = newIntent.getStringExtra("word");
        currentPosition = newIntent.getIntExtra("position", 0);
        userLearningItemListString = newIntent.getStringExtra("userLearningItemList");
        explainJsonString = newIntent.getStringExtra("explainJsonString");
        word_tv.setText(word);
        // All seven section buttons start hidden, and the fill methods reveal only those whose
        // data is present. A button left visible here would show up for a word that has no such
        // content.
        part_of_speech_and_definition_btn.setVisibility(View.GONE);
        phrases_btn.setVisibility(View.GONE);
        derived_words_btn.setVisibility(View.GONE);
        usage_note_btn.setVisibility(View.GONE);
        roots_and_affixes_btn.setVisibility(View.GONE);
        synonyms_antonyms_btn.setVisibility(View.GONE);
        example_sentences_btn.setVisibility(View.GONE);
        explain_animation_view.setVisibility(View.GONE);
        explain_tv.setText("");
        explain_details_tv.setText("");
        synonyms_antonyms_ll.setVisibility(View.GONE);
        synonyms_title_tv.setText("");
        synonyms_details_tv.setText("");
        antonyms_title_tv.setText("");
        antonyms_details_tv.setText("");
        // Grey is the unselected background. Each fill*Content method turns the clicked button
        // blue and sets the others it handles back to grey.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        derived_words_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        roots_and_affixes_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        // Each call releases any previous player and creates a fresh one. The playback helpers,
        // onPause and onDestroy always act on whichever instance this field holds at the time.
        if(mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // With JSON in the intent, the branch comes from the response's own type field. Without
        // it, the request decides word versus phrase from the text itself.
        if(!TextUtils.isEmpty(explainJsonString)) {
            explainInfoEntity = new Gson().fromJson(explainJsonString, ExplainInfoEntity.class);
            // Putting the literal first makes the equals test tolerate a null type. Any value
            // other than exactly "word", null included, is treated as a phrase. getData() itself
            // must be non-null at this point.
            if("word".equals(explainInfoEntity.getData().getType())) {
                isPhrases = false;
                fillWordViewData();
            } else {
                isPhrases = true;
                fillPhrasesViewData();
            }
        } else {
            // The views are still in their reset state here; buttons appear only once the callback
            // fills them.
            loadExplainData();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Every clickable view routes to onClick. Buttons hidden in initWordItemData keep their
     * listeners but receive no taps while GONE.
     */
    @Override
    public void initOnClickListener() {
        part_of_speech_and_definition_btn.setOnClickListener(this);
        phrases_btn.setOnClickListener(this);
        derived_words_btn.setOnClickListener(this);
        usage_note_btn.setOnClickListener(this);
        roots_and_affixes_btn.setOnClickListener(this);
        synonyms_antonyms_btn.setOnClickListener(this);
        example_sentences_btn.setOnClickListener(this);
        exercise_btn.setOnClickListener(this);
        play_again_tv.setOnClickListener(this);
    }

    /**
     * Each section case first picks the visible detail container: the plain text view for most
     * sections, or the synonym/antonym container for that one. It then delegates to the word or
     * phrase fill method according to isPhrases. Phrases, derived words and roots have no phrase
     * variant, because those buttons stay hidden in phrase mode.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.part_of_speech_and_definition_btn:  // 词性及释义
                explain_details_tv.setVisibility(View.VISIBLE);
                synonyms_antonyms_ll.setVisibility(View.GONE);
                if(isPhrases) {
                    fillPhrasesSpeechAndDefinitionContent();
                } else {
                    fillSpeechAndDefinitionContent();
                }
                break;
            case R.id.phrases_btn:  // 短语
                explain_details_tv.setVisibility(View.VISIBLE);
                synonyms_antonyms_ll.setVisibility(View.GONE);
                fillPhrasesContent();
                break;
            case R.id.derived_words_btn:  // 派生词
                explain_details_tv.setVisibility(View.VISIBLE);
                synonyms_antonyms_ll.setVisibility(View.GONE);
                fillDerivedWordsContent();
                break;
            case R.id.usage_note_btn:  // 用法说明
                explain_details_tv.setVisibility(View.VISIBLE);
                synonyms_antonyms_ll.setVisibility(View.GONE);
                if(isPhrases) {
                    fillPhrasesUsageNoteContent();
                } else {
                    fillUsageNoteContent();
                }
                break;
            case R.id.roots_and_affixes_btn:  // 词根词缀
                explain_details_tv.setVisibility(View.VISIBLE);
                synonyms_antonyms_ll.setVisibility(View.GONE);
                fillRootAndAffixesContent();
                break;
            case R.id.synonyms_antonyms_btn:  // 同义词反义词
                explain_details_tv.setVisibility(View.GONE);
                synonyms_antonyms_ll.setVisibility(View.VISIBLE);
                if(isPhrases) {
                    fillPhrasesSynonymsAntonymsContent();
                } else {
                    fillSynonymsAntonymsContent();
                }
                break;
            case R.id.example_sentences_btn:  // 例句
                explain_details_tv.setVisibility(View.VISIBLE);
                synonyms_antonyms_ll.setVisibility(View.GONE);
                if(isPhrases) {
                    fillPhrasesExampleSentencesContent();
                } else {
                    fillExampleSentencesContent();
                }
                break;
            case R.id.exercise_btn:  // 开始练习
                toWordExerciseActivity();
                break;
            case R.id.play_again_tv:  // 再听一遍
                // Guards against a click before any entry has been parsed, for example while the
                // request from loadExplainData is still pending.
                if(explainInfoEntity != null && explainInfoEntity.getData() != null) {
                    doForPlayAudio();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the exercise only when the parsed entry has at least one multiple-choice question. A
     * null anywhere along data, assessment question and list, or an empty list, shows the dialog
     * instead. The four extras use the same keys this screen reads from its own intent.
     */
    private void toWordExerciseActivity() {
        if(explainInfoEntity != null && explainInfoEntity.getData() != null
        && explainInfoEntity.getData().getAssessmentQuestion() != null
        && explainInfoEntity.getData().getAssessmentQuestion().getMultipleChoiceQuestions() != null
        && !explainInfoEntity.getData().getAssessmentQuestion().getMultipleChoiceQuestions().isEmpty()) {
            Intent intent = new Intent(this, WordAIExerciseActivity.class);
            intent.putExtra("word", word);
            intent.putExtra("position", currentPosition);
            intent.putExtra("explainJsonString", explainJsonString);
            intent.putExtra("userLearningItemList", userLearningItemListString);
            startActivity(intent);
        } else {
            showNoExplainDataDialog();
        }

    }

    /**
     * Shows a cancelable dialog built from ai_wait_dialog_layout, with an empty body callback. The
     * one-element array and index only hold the created dialog so that it can be shown.
     */
    private void showNoExplainDataDialog() {
        BaseCircleDialog[] mDialogs = new BaseCircleDialog[1];
        int index = 0;
        mDialogs[index] = new CircleDialog.Builder()
                .setBodyView(R.layout.ai_wait_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {

                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        mDialogs[index].show(getSupportFragmentManager());
    }

    /**
     * Builds a request body of {content, type}, where type is "phrase" or "word", shows the
     * loading dialog and asks AIExplainModel for the explanation. The reply is handled
     * asynchronously in the callback below. isPhrases is fixed here, before the request, and the
     * callback picks the fill method from it rather than from the reply's type.
     */
    private void loadExplainData() {
        if(loadingDialog == null) {
            // The dialog text is fixed once here; later showLoading calls reuse this instance.
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("正在加载...");
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("content", word);
            // 含空白或标点的内容按短语处理
            Pattern pattern = Pattern.compile("[\\s.,!?;/:()'\"]");
            Matcher matcher = pattern.matcher(word);
            if(matcher.find()) {
                isPhrases = true;
                jObj.put("type", "phrase");
            } else {
                isPhrases = false;
                jObj.put("type", "word");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AIExplainModel.getInstance().getExplanationInfoData(jObj, new Callback() {
            @Override
            public void onSuccess(Object o) {
                // The callback hides the dialog rather than dismissing it, so the same instance
                // can be shown again by the next request; hideLoading dismisses instead.
                if(loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                // The model's result is cast to an okhttp ResponseBody. string() reads the whole
                // body once and may throw IOException, which is caught at the bottom of this
                // method.
                ResponseBody responseBody = (ResponseBody) o;
                try {
                    String str = responseBody.string();
                    JSONObject jObject = null;
                    // Round-tripping through JSONObject rejects malformed text. On JSONException
                    // the method returns with nothing shown; valid text is re-serialised and
                    // handed to Gson.
                    try {
                        jObject = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    explainInfoEntity = gson.fromJson(jObject.toString(), ExplainInfoEntity.class);
                    // Only code 200 fills the views. Any other code leaves the section buttons
                    // hidden, even though explainInfoEntity already holds the reply.
                    int code = explainInfoEntity.getCode();
                    if(code == 200) {
                        if(isPhrases) {
                            fillPhrasesViewData();
                        } else {
                            fillWordViewData();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                // On failure only the dialog is hidden, and the screen keeps its reset state with
                // no section buttons.
                if(loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * Word-mode setup. Each section button is shown only when its part of wordExplanation is
     * non-null and non-empty; the matching fill*Content method relies on this when it iterates
     * without a null check. Pronunciation audio then plays automatically. getData() and
     * getWordExplanation() are assumed non-null.
     */
    private void fillWordViewData() {
        // 发音
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        // Only the first pronunciation entry is used. With british "x" and american "y", the text
        // reads "英x ;  美y".
        if(dataBean.getPronunciations() != null && !dataBean.getPronunciations().isEmpty()) {
            String british = dataBean.getPronunciations().get(0).getBritish();
            String american = dataBean.getPronunciations().get(0).getAmerican();
            pronunciation_ll.setVisibility(View.VISIBLE);
            pronunciation_tv.setText("英"+british+" ;  美"+american);
        }
        // 词性及释义
        if(dataBean.getWordExplanation().getPartOfSpeechAndDefinitions() != null && !dataBean.getWordExplanation().getPartOfSpeechAndDefinitions().isEmpty()) {
            // The label is set here because phrase mode relabels this same button "释义", and the
            // section header later copies the button text.
            part_of_speech_and_definition_btn.setText("词性及释义");
            part_of_speech_and_definition_btn.setVisibility(View.VISIBLE);
        } else {
            part_of_speech_and_definition_btn.setVisibility(View.GONE);
        }
        // 短语
        if(dataBean.getWordExplanation().getPhrases() != null && !dataBean.getWordExplanation().getPhrases().isEmpty()) {
            phrases_btn.setVisibility(View.VISIBLE);
        } else {
            phrases_btn.setVisibility(View.GONE);
        }
        // 派生词
        if(dataBean.getWordExplanation().getDerivedWords() != null && !dataBean.getWordExplanation().getDerivedWords().isEmpty()) {
            derived_words_btn.setVisibility(View.VISIBLE);
        } else {
            derived_words_btn.setVisibility(View.GONE);
        }
        // 用法说明
        if(!TextUtils.isEmpty(dataBean.getWordExplanation().getUsageNote())) {
            usage_note_btn.setVisibility(View.VISIBLE);
        } else {
            usage_note_btn.setVisibility(View.GONE);
        }
        // 词根词缀
        if(dataBean.getWordExplanation().getRootsAndAffixes() != null && !dataBean.getWordExplanation().getRootsAndAffixes().isEmpty()) {
            roots_and_affixes_btn.setVisibility(View.VISIBLE);
        } else {
            roots_and_affixes_btn.setVisibility(View.GONE);
        }
        // 同义词反义词
        if((dataBean.getWordExplanation().getSynonyms() != null && !dataBean.getWordExplanation().getSynonyms().isEmpty()) ||
        (dataBean.getWordExplanation().getAntonyms() != null && !dataBean.getWordExplanation().getAntonyms().isEmpty())) {
            // Shown when either list has entries, so a word with only antonyms still gets the
            // button. The label is rewritten because phrase mode uses a different one.
            synonyms_antonyms_btn.setText("同义词和反义词");
            synonyms_antonyms_btn.setVisibility(View.VISIBLE);
        } else {
            synonyms_antonyms_btn.setVisibility(View.GONE);
        }
        // 举例说明
        if(dataBean.getWordExplanation().getExampleSentences() != null && !dataBean.getWordExplanation().getExampleSentences().isEmpty()) {
            example_sentences_btn.setVisibility(View.VISIBLE);
        } else {
            example_sentences_btn.setVisibility(View.GONE);
        }
        // Playback starts as soon as the buttons are laid out, without a click.
        doForPlayAudio();
    }

    /**
     * Plays the word's own audio with the bubble animation. audioUrl wins and audioUrlDev is the
     * fallback; when both are empty, nothing plays and the animation does not start. The
     * completion listener set here replaces any earlier listener on the shared player, so the
     * bubble animation stops when this clip ends.
     */
    private void doForPlayAudio() {
        // 播放单词发音音频
        String audioUrl = "";
        if(!TextUtils.isEmpty(explainInfoEntity.getData().getAudioUrl())) {
            audioUrl = explainInfoEntity.getData().getAudioUrl();
        } else if(!TextUtils.isEmpty(explainInfoEntity.getData().getAudioUrlDev())) {
            audioUrl = explainInfoEntity.getData().getAudioUrlDev();
        }
        if(!TextUtils.isEmpty(audioUrl)) {
            // The animation starts before playAsync is called, so it runs while the audio is still
            // loading.
            bubble_icon_animation_view.playAnimation();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer1) {
                    bubble_icon_animation_view.pauseAnimation();
                }
            });
            MediaPlayerUtil.playAsync(mediaPlayer, audioUrl);
        }
    }

    /**
     * Same pattern as doForPlayAudio, but for a section's TTS URL and the section animation. An
     * empty URL plays nothing, even though the calling fill methods have already made the
     * animation view visible.
     */
    private void doForPlayExplainDetailsAudio(String audioUrl) {
        if(!TextUtils.isEmpty(audioUrl)) {
            explain_animation_view.playAnimation();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer1) {
                    explain_animation_view.pauseAnimation();
                }
            });
            // This drives explain_animation_view. Each click on a section restarts the shared
            // player with that section's audio.
            MediaPlayerUtil.playAsync(mediaPlayer, audioUrl);
        }
    }

    /**
     * Phrase-mode setup. Definition, usage note and synonym/antonym data live under
     * data.explanation, while example sentences sit directly under data. Only four buttons can
     * become visible here. Phrases, derived words and roots stay GONE from the reset in
     * initWordItemData, and the pronunciation row is hidden.
     */
    private void fillPhrasesViewData() {
        // 发音
        pronunciation_ll.setVisibility(View.GONE);
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        ExplainInfoEntity.ExplanationBean explanationBean = explainInfoEntity.getData().getExplanation();
        if((explanationBean.getSynonymousPhrases() != null && !explanationBean.getSynonymousPhrases().isEmpty()) ||
                (explanationBean.getAntonymousPhrases() != null && !explanationBean.getAntonymousPhrases().isEmpty())) {
            synonyms_antonyms_btn.setText("同义短语和反义短语");
            synonyms_antonyms_btn.setVisibility(View.VISIBLE);
        } else {
            synonyms_antonyms_btn.setVisibility(View.GONE);
        }
        // 词性及释义
        if(!TextUtils.isEmpty(explanationBean.getDefinition())) {
            // This is the same button as word mode's "词性及释义". It is relabelled because a phrase
            // has one definition string rather than a part-of-speech list.
            part_of_speech_and_definition_btn.setText("释义");
            part_of_speech_and_definition_btn.setVisibility(View.VISIBLE);
        } else {
            part_of_speech_and_definition_btn.setVisibility(View.GONE);
        }
        // 用法说明
        if(!TextUtils.isEmpty(explanationBean.getUsageNote())) {
            usage_note_btn.setVisibility(View.VISIBLE);
        } else {
            usage_note_btn.setVisibility(View.GONE);
        }
        // 举例说明
        if(dataBean.getExampleSentences() != null && !dataBean.getExampleSentences().isEmpty()) {
            example_sentences_btn.setVisibility(View.VISIBLE);
        } else {
            example_sentences_btn.setVisibility(View.GONE);
        }
        doForPlayAudio();
    }

    // 词性及释义
    private void fillSpeechAndDefinitionContent() {
        // Highlights this button and lists one line per entry as partOfSpeech.definition; for
        // example, "n" and "苹果" become "n.苹果". The list is iterated without a null check, which
        // holds because the button is visible only when fillWordViewData found the list non-empty.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        derived_words_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        roots_and_affixes_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        // The header copies the button label, so it reads "词性及释义" in word mode.
        explain_tv.setText(part_of_speech_and_definition_btn.getText());
        StringBuilder builder = new StringBuilder();
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        List<ExplainInfoEntity.PartOfSpeechAndDefinitionsBean> beanList = dataBean.getWordExplanation().getPartOfSpeechAndDefinitions();
        for (ExplainInfoEntity.PartOfSpeechAndDefinitionsBean bean : beanList) {
            builder.append(bean.getPartOfSpeech());
            builder.append(".");
            builder.append(bean.getDefinition());
            builder.append("\n");
        }
        // The StringBuilder is passed as a CharSequence, so the last entry's trailing newline
        // stays in the text.
        explain_details_tv.setText(builder);
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getWordPartOfSpeechAndDefinitionTTS());
    }

    // 词性及释义
    private void fillPhrasesSpeechAndDefinitionContent() {
        // Phrase mode recolours only the four buttons it can show. The definition is a single
        // string rather than a list, and its audio comes from the phrase-definition TTS field.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        explain_tv.setText(part_of_speech_and_definition_btn.getText());
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        String definition = dataBean.getExplanation().getDefinition();
        explain_details_tv.setText(Html.fromHtml(definition));  // 将html转为文本，去掉标记
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getPhraseDefinitonTTS());
    }

    // 短语
    private void fillPhrasesContent() {
        // Word mode only. Each phrase becomes one line of "phrase:definition", so "give up" and
        // "放弃" give "give up:放弃".
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        derived_words_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        roots_and_affixes_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        explain_tv.setText(phrases_btn.getText());
        StringBuilder builder = new StringBuilder();
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        List<ExplainInfoEntity.PhrasesBean> beanList = dataBean.getWordExplanation().getPhrases();
        for (ExplainInfoEntity.PhrasesBean bean : beanList) {
            builder.append(bean.getPhrase());
            builder.append(":");
            builder.append(bean.getDefinition());
            builder.append("\n");
        }
        explain_details_tv.setText(builder);
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getWordPhraseTTS());
    }

    // 派生词
    private void fillDerivedWordsContent() {
        // Each derived word becomes "word.definition" on its own line, the same dot format used
        // for parts of speech.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        derived_words_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        roots_and_affixes_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        explain_tv.setText(derived_words_btn.getText());
        StringBuilder builder = new StringBuilder();
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        List<ExplainInfoEntity.DerivedWordsBean> beanList = dataBean.getWordExplanation().getDerivedWords();
        for (ExplainInfoEntity.DerivedWordsBean bean : beanList) {
            builder.append(bean.getWord());
            builder.append(".");
            builder.append(bean.getDefinition());
            builder.append("\n");
        }
        explain_details_tv.setText(builder);
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getWordDerivedTTS());
    }

    // 用法说明
    private void fillUsageNoteContent() {
        // Unlike the list sections, the usage note is a single string set as-is. The button is
        // visible only when that string is non-empty.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        derived_words_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        roots_and_affixes_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        explain_tv.setText(usage_note_btn.getText());
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        explain_details_tv.setText(dataBean.getWordExplanation().getUsageNote());
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getWordUsageNoteTTS());
    }

    // 用法说明
    private void fillPhrasesUsageNoteContent() {
        // Phrase counterpart that reads explanation.usageNote and the phrase usage-note TTS; only
        // the four phrase-mode buttons are recoloured.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        explain_tv.setText(usage_note_btn.getText());
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        explain_details_tv.setText(dataBean.getExplanation().getUsageNote());
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getPhraseUsageNoteTTS());
    }

    // 词根词缀
    private void fillRootAndAffixesContent() {
        // Each entry gives one line from whichever of affix or root is non-empty, affix first when
        // both are, followed by the explanation. Entries with neither are skipped. For example,
        // affix "un-" with explanation "不" gives "un-.不".
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        derived_words_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        roots_and_affixes_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        explain_tv.setText(roots_and_affixes_btn.getText());
        StringBuilder builder = new StringBuilder();
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        List<ExplainInfoEntity.RootsAndAffixesBean> beanList = dataBean.getWordExplanation().getRootsAndAffixes();
        for (ExplainInfoEntity.RootsAndAffixesBean bean : beanList) {
            if(!TextUtils.isEmpty(bean.getAffix())) {  // 词缀
                builder.append(bean.getAffix());
                builder.append(".");
                builder.append(bean.getExplanation());
                builder.append("\n");
            } else if(!TextUtils.isEmpty(bean.getRoot())) {  // 词根
                builder.append(bean.getRoot());
                builder.append(".");
                builder.append(bean.getExplanation());
                builder.append("\n");
            }
        }

        explain_details_tv.setText(builder);
    }

    // 同义词和反义词
    private void fillSynonymsAntonymsContent() {
        // Fills the two blocks independently: a block is made visible and filled only when its
        // list has entries. Each entry is one line of word, definition and difference separated by
        // two spaces, so "big", "大的" and "更口语" give "big  大的  更口语".
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        derived_words_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        roots_and_affixes_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        List<ExplainInfoEntity.SynonymsBean> synonymsBeanList = dataBean.getWordExplanation().getSynonyms();
        List<ExplainInfoEntity.SynonymsBean> antonymsBeanList = dataBean.getWordExplanation().getAntonyms();
        explain_tv.setText(synonyms_antonyms_btn.getText());
        // The title and details are set only inside this check. With an empty list, this block
        // keeps the text that initWordItemData cleared.
        if(synonymsBeanList != null && !synonymsBeanList.isEmpty()) {
            synonyms_ll.setVisibility(View.VISIBLE);
            synonyms_title_tv.setText("同义词");
            StringBuilder stringBuilder = new StringBuilder();
            for (ExplainInfoEntity.SynonymsBean bean:synonymsBeanList) {
                stringBuilder.append(bean.getWord());
                stringBuilder.append("  ");
                stringBuilder.append(bean.getDefinition());
                stringBuilder.append("  ");
                stringBuilder.append(bean.getDifference());
                stringBuilder.append("\n");
            }
            synonyms_details_tv.setText(stringBuilder);
        }
        if(antonymsBeanList != null && !antonymsBeanList.isEmpty()) {
            antonyms_ll.setVisibility(View.VISIBLE);
            antonyms_title_tv.setText("反义词");
            StringBuilder stringBuilder = new StringBuilder();
            // Antonyms reuse SynonymsBean, so both blocks format identically.
            for (ExplainInfoEntity.SynonymsBean bean:antonymsBeanList) {
                stringBuilder.append(bean.getWord());
                stringBuilder.append("  ");
                stringBuilder.append(bean.getDefinition());
                stringBuilder.append("  ");
                stringBuilder.append(bean.getDifference());
                stringBuilder.append("\n");
            }
            antonyms_details_tv.setText(stringBuilder);
        }
        // The animation view is shown even when the TTS URL turns out empty, in which case it
        // stays still.
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getWordSynonymsAntonymsTTS());
    }

    // 同义词和反义词
    private void fillPhrasesSynonymsAntonymsContent() {
        // Each phrase entry takes two lines: "短语：" plus the phrase, then "翻译：" plus its
        // definition. The block titles switch to 同义短语 and 反义短语.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        List<ExplainInfoEntity.SynonymousPhrasesBean> synonymousPhrasesBeanList = dataBean.getExplanation().getSynonymousPhrases();
        List<ExplainInfoEntity.AntonymousPhrasesBean> antonymousPhrasesBeanList = dataBean.getExplanation().getAntonymousPhrases();
        explain_tv.setText(synonyms_antonyms_btn.getText());
        if(synonymousPhrasesBeanList != null && !synonymousPhrasesBeanList.isEmpty()) {
            synonyms_ll.setVisibility(View.VISIBLE);
            synonyms_title_tv.setText("同义短语");
            StringBuilder stringBuilder = new StringBuilder();
            for (ExplainInfoEntity.SynonymousPhrasesBean bean:synonymousPhrasesBeanList) {
                stringBuilder.append("短语：");
                stringBuilder.append(bean.getPhrase());
                stringBuilder.append("\n");
                stringBuilder.append("翻译：");
                stringBuilder.append(bean.getDefinition());
                stringBuilder.append("\n");
            }
            synonyms_details_tv.setText(stringBuilder);
        }
        if(antonymousPhrasesBeanList != null && !antonymousPhrasesBeanList.isEmpty()) {
            antonyms_ll.setVisibility(View.VISIBLE);
            antonyms_title_tv.setText("反义短语");
            StringBuilder stringBuilder = new StringBuilder();
            for (ExplainInfoEntity.AntonymousPhrasesBean bean:antonymousPhrasesBeanList) {
                stringBuilder.append("短语：");
                stringBuilder.append(bean.getPhrase());
                stringBuilder.append("\n");
                stringBuilder.append("翻译：");
                stringBuilder.append(bean.getDefinition());
                stringBuilder.append("\n");

            }
            antonyms_details_tv.setText(stringBuilder);
        }
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getPhraseSynonymsAntonymsTTS());
    }

    // 例句
    private void fillExampleSentencesContent() {
        // Each sentence gives two lines: the sentence after "举例说明：" and its translation after
        // "翻译：". The list comes from wordExplanation.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        derived_words_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        roots_and_affixes_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        explain_tv.setText(example_sentences_btn.getText());
        StringBuilder builder = new StringBuilder();
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        List<ExplainInfoEntity.ExampleSentencesBean> beanList = dataBean.getWordExplanation().getExampleSentences();
        for (ExplainInfoEntity.ExampleSentencesBean bean : beanList) {
            builder.append("举例说明：");
            builder.append(bean.getSentence());
            builder.append("\n");
            builder.append("翻译：");
            builder.append(bean.getTranslation());
            builder.append("\n");
        }
        explain_details_tv.setText(builder);
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getWordExampleSentenceTTS());
    }

    // 例句
    private void fillPhrasesExampleSentencesContent() {
        // Same two-line format, but phrase example sentences are read from data directly rather
        // than from an explanation object.
        part_of_speech_and_definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        usage_note_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        synonyms_antonyms_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        example_sentences_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        explain_tv.setText(example_sentences_btn.getText());
        StringBuilder builder = new StringBuilder();
        ExplainInfoEntity.DataBean dataBean = explainInfoEntity.getData();
        List<ExplainInfoEntity.ExampleSentencesBean> beanList = dataBean.getExampleSentences();
        for (ExplainInfoEntity.ExampleSentencesBean bean : beanList) {
            builder.append("举例说明：");
            builder.append(bean.getSentence());
            builder.append("\n");
            builder.append("翻译：");
            builder.append(bean.getTranslation());
            builder.append("\n");
        }
        explain_details_tv.setText(builder);
        explain_animation_view.setVisibility(View.VISIBLE);
        doForPlayExplainDetailsAudio(dataBean.getPhraseExampleSentenceTTS());
    }

    /**
     * The IBaseView feedback callbacks below are empty; the request in loadExplainData reports
     * through its own Callback instead.
     */
    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String o) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initIconFont() {

    }

    /**
     * Ignores its argument and shows the dialog, whose text was fixed when loadExplainData created
     * it. This must not be called before that creation.
     */
    @Override
    public void showLoading(String toast) {
        loadingDialog.show();
    }

    /**
     * Dismisses rather than hides, unlike the request callback. The isShowing check skips the call
     * when nothing is displayed.
     */
    @Override
    public void hideLoading(String toast) {
        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Stops audio when the screen leaves the foreground. The player is kept, so play-again can use
     * it again later.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Dismisses the loading dialog so its window is not left attached to a destroyed activity. It
     * then releases the player and clears the field, so the null checks in onPause and
     * initWordItemData skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
