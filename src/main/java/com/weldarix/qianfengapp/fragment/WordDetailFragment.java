/*
 * Shows one vocabulary item (its word, native-language paraphrase, image and example sentence) and
 * reacts to answer outcomes that WordDetailActivity sends through a main-looper Handler, which the
 * fragment registers in onAttach. The fragment arguments supply the learning item, the sentence
 * detail with its audio URL and duration, and the lesson id. initData reads them once ButterKnife
 * has bound the views. Message codes 0 and 2 reveal every section and send two presenter requests
 * carrying the word and a percentage score, code 1 shows only the sentence up to its first '#',
 * and code 3 reveals everything without a request. Creating the view also auto-plays the sentence
 * audio on background threads and restores the speaker icon after the audio's duration.
 */
package com.weldarix.qianfengapp.fragment;

import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.lexicalplanetmodule.WordDetailActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import me.jessyan.autosize.internal.CustomAdapt;

public class WordDetailFragment extends Fragment implements IBaseView, CustomAdapt {

    private static final String TAG = "WordDetailFragment";
    /**
     * Rebuilt for each request in doNetWork, so once doNetWork returns only the score request's
     * presenter is still referenced here.
     */
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    @BindView(R.id.icon_text_view_speak_in)
    TextView icon_text_view_speak_in;

    @BindView(R.id.icon_text_view_speak_out)
    TextView icon_text_view_speak_out;

    @BindView(R.id.paraphrase_layout)
    LinearLayout paraphrase_layout;

    @BindView(R.id.paraphrase)
    TextView paraphrase;

    @BindView(R.id.sentence_layout)
    LinearLayout sentence_layout;

    @BindView(R.id.sentence)
    TextView sentence;

    @BindView(R.id.word_image)
    ImageView word_image;

    @BindView(R.id.image_layout)
    LinearLayout image_layout;

    @BindView(R.id.word)
    TextView word;

    @BindView(R.id.word_info_detail)
    LinearLayout word_info_detail;

    /**
     * Filled from the fragment arguments in initData. item and sentenceDetail must be present
     * before doKnow, doIncognizant or a speaker tap reads them.
     */
    private ScenarioLessonLearningItem item;
    private SentenceDetail sentenceDetail;
    private String lid;

    /**
     * Created in initData and released in onDestroy. The auto-played sentence audio is loaded into
     * it from a background thread.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    public WordDetailFragment(){

    }

    // 接收 WordDetailActivity 发来的消息
    public Handler handler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(@NonNull Message msg) {
            LoggerHelper.i(TAG, "handleMessage");
            // msg.what picks the action. For 0 and 2, arg1 is the correct-answer count and arg2
            // the total, which doNetWork turns into a score. Any other code is ignored. Because
            // the handler is bound to the main looper, these view changes run on the UI thread.
            switch (msg.what){
                case 0:
                    doKnow(msg.arg1, msg.arg2);
                    break;
                case 1:
                    doIncognizant();
                    break;
                case 2:
                    doThinkUp(msg.arg1, msg.arg2);
                    break;
                case 3:
                    doUnThinkUp();
                    break;
            }
        }
    };

    /**
     * Reveals the same three sections as doThinkUp but sends no request and leaves the sentence
     * text as it was.
     */
    private void doUnThinkUp() {
        sentence_layout.setVisibility(View.VISIBLE);
        paraphrase_layout.setVisibility(View.VISIBLE);
        image_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike doKnow, this leaves the sentence text untouched, so whatever was set there before
     * stays visible.
     */
    private void doThinkUp(int correctAnswerCount, int totalAnswerCount){
        sentence_layout.setVisibility(View.VISIBLE);
        paraphrase_layout.setVisibility(View.VISIBLE);
        image_layout.setVisibility(View.VISIBLE);
        doNetWork(correctAnswerCount, totalAnswerCount);
    }

    private void doKnow(int correctAnswerCount, int totalAnswerCount) {
        LoggerHelper.i(TAG, "doKnow");
        sentence.setText(item.getDescription().replace("#",""));
        sentence_layout.setVisibility(View.VISIBLE);
        paraphrase_layout.setVisibility(View.VISIBLE);
        image_layout.setVisibility(View.VISIBLE);
        doNetWork(correctAnswerCount, totalAnswerCount);
    }

    // 显示句子前半部分，隐藏释义和图片
    private void doIncognizant() {
        sentence.setText(item.getDescription().substring(0, item.getDescription().indexOf("#")));
        sentence_layout.setVisibility(View.VISIBLE);
        paraphrase_layout.setVisibility(View.GONE);
        image_layout.setVisibility(View.GONE);
    }


    private void doNetWork(int correctAnswerCount, int totalAnswerCount){

        // 更新此词的掌握情况
        LoggerHelper.i(TAG, "item = " + item.getText());
        // The host must be a BaseActivity, since the request is tied to its disposables. The word
        // and lid identify what the first request updates.
        lexicalPlanetPresenter = new LexicalPlanetPresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"3", item.getText(), lid, "0", "true"});
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();

        calculatedKnowWordsDelta();

        // 更新评分
        //[lid, score]
        lexicalPlanetPresenter = new LexicalPlanetPresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"4", lid, String.valueOf(correctAnswerCount * 100 / totalAnswerCount)});
        // The score passed just above is an integer percentage: 3 correct of 4 gives 300 / 4 = 75,
        // and 2 of 3 gives 66 because the division truncates. totalAnswerCount must be non-zero.
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();
    }


    private void calculatedKnowWordsDelta() {
    }

    /**
     * Returns 0 as the design size for the auto-size library's CustomAdapt, while isBaseOnWidth
     * below picks height rather than width as the basis.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        // 是否以宽度为标准进行适配
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // After super.onAttach the host must be a WordDetailActivity, which receives the handler
        // it uses to send answer outcomes to this fragment.
        super.onAttach(context);
        ((WordDetailActivity) getActivity()).setHandler(handler);

        // The dialog is built here, before onCreateView, so showLoading and hideLoading can use it
        // once requests start.
        loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
        loadingDialog.setMessage("\u52a0\u8f7d\u4e2d...");
        loadingDialog.setCancelable(false); // 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(true); // 可以点击外部取消
        // Returning true for the back key consumes that key press, so back does not close the
        // dialog, while a touch outside still can.
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_detail_layout, container, false);
        // Views must be bound before initData writes to them and before initOnClickListener
        // attaches and fires the speaker click.
        ButterKnife.bind(this, view);
        initData();
        initOnClickListener();

        return view;
    }

    private void initData(){
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // The argument keys must match these names exactly. A missing item or sentence detail
        // shows up only when its getters are called.
        item = (ScenarioLessonLearningItem) getArguments().getParcelable("ScenarioLessonLearningItem");
        sentenceDetail = (SentenceDetail) getArguments().getParcelable("SentenceDetail");
        LoggerHelper.i(TAG, "item= " + item);
        LoggerHelper.i(TAG, "sentenceDetail= " + sentenceDetail);
        lid = getArguments().getString("lid");
        word.setText(item.getText());
        // The two speaker icons use different icon fonts. speak_in is the idle icon and speak_out
        // is shown while audio plays.
        icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
        paraphrase.setText(item.getNativeText());
        // Glide ties the image request to this fragment's lifecycle.
        Glide.with(this)
                .load(item.getImage())
                .into(word_image);
    }

    private void initOnClickListener(){
        // Each tap swaps to the playing icon and starts an outer thread. That thread launches the
        // loading thread, waits for the audio's duration, then swaps the icons back.
        icon_text_view_speak_in.setOnClickListener(v -> {
            icon_text_view_speak_in.setVisibility(View.GONE);
            icon_text_view_speak_out.setVisibility(View.VISIBLE);

            // 播放单词实例句子音频
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Loading runs on its own thread so the outer thread can time playback no
                        // matter how long loadMedia blocks.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                LoggerHelper.i(TAG, "url = " + sentenceDetail.getAudioUrl());
                                try{
                                    mediaPlayerUtil.loadMedia(sentenceDetail.getAudioUrl());
                                }
                                catch(Exception e){
                                    // If loading fails, the player is released. The icons are
                                    // reset here only when release also throws; otherwise the
                                    // outer thread resets them after the duration.
                                    try{
                                        LoggerHelper.i(TAG, "Exception");
                                        // 在播放音频的过程中 出现异常
                                        mediaPlayerUtil.release();
                                    }
                                    catch (Exception e1){
                                        e1.printStackTrace();
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                icon_text_view_speak_out.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }
                            }
                        }).start();

                        // Sleeps for getAudioDuration milliseconds, the expected playback length.
                        // If the sleep is interrupted the icons are reset at once, and the post
                        // below resets them again.
                        try{Thread.sleep(sentenceDetail.getAudioDuration());}catch (Exception e){
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        }

                        // Posting through the main-looper handler makes the visibility change
                        // happen on the UI thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                icon_text_view_speak_out.setVisibility(View.GONE);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                icon_text_view_speak_out.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }).start();

        });

        // onCreateView runs on the UI thread, so runOnUiThread runs this immediately, and the
        // simulated click starts the sentence audio as soon as the view is built.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                icon_text_view_speak_in.performClick();
            }
        });
    }


    // 接入接口
    @Override
    public void showLoading(String s) {
        // Uses the dialog built in onAttach. hideLoading only hides it; onDestroy is where it is
        // dismissed.
        loadingDialog.show();
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void hideLoading(String s) {
        loadingDialog.hide();
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String failed) {
        // Hides a visible loading dialog first so it does not stay on screen after a failure.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
        // Failures are matched by substring, and a message containing "401" is treated as a
        // rejected login token.
        if(failed.contains("401")){
            Toast.makeText(getContext(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins re-request an OAuth code. Other logins are reset: every activity is
            // finished, the stored login and role flags are cleared with a synchronous commit, and
            // the welcome page opens with a viewPagerNum extra of 3.
            if(LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT){
                WxApiUtils.sendOauthCodeRequest(getContext());
            }
            else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance()
                        .initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();

                Intent intent = new Intent(getContext(), WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        }
        else{
            // Messages containing "500" produce no toast; any other non-401 failure shows the
            // generic network error.
            if(!failed.contains("500")){
                Toast.makeText(getContext(), "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }


    /**
     * Created in onAttach, so it is null only before attach; onFailed and onDestroy check for
     * that.
     */
    private LoadingDialog loadingDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any sentence audio the player still holds when the fragment is destroyed.
        mediaPlayerUtil.release();
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
