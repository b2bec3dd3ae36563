/*
 * Shows one vocabulary entry from a lesson: the word, its example sentence with "#" marks removed,
 * its native-language meaning and an image, all read from the fragment's arguments. onCreateView
 * inflates the layout and then runs initView, initData and initOnClickListener in that order,
 * because binding data and attaching listeners both need the views found first. Tapping the sound
 * icon swaps it to a pause icon, loads the item's audio on a worker thread, and swaps the icon
 * back after waiting for the sentence's audio duration. The MediaPlayerUtil built in initData is
 * used by the audio thread and released in onDestroy.
 */
package com.example.lexicalplanetmodule.wordpreviewModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.SentenceDetail;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so AutoSize scales this fragment by its own settings, and IBaseView,
 * whose callbacks it accepts with empty bodies.
 */
public class WordPreviewDetailFragment extends Fragment implements IBaseView, CustomAdapt {

    private static final String TAG = "WordDetailFragment";
    /**
     * Lesson item from the arguments; it supplies the word, description, native text, image and
     * audio URL shown here.
     */
    private ScenarioLessonLearningItem item;
    /**
     * Supplies only the audio duration, which sets how long the pause icon stays before the play
     * icon is restored.
     */
    private SentenceDetail sentenceDetail;
    /**
     * Created in initData and released in onDestroy; the loader thread started by the sound icon
     * uses this same instance.
     */
    private MediaPlayerUtil mediaPlayerUtil;
    //词语
    TextView word;
    //图片
    ImageView word_image;
    //整个图片框
    LinearLayout image_layout;
    //词语意思
    TextView paraphrase;
    //整个附加解释
    LinearLayout paraphrase_layout;
    //词语注音
    TextView word_yinbiao;
    //例句
    TextView sentence;
    //整个例句框
    LinearLayout sentence_layout;
    //星星按钮
    ImageView word_to_collected;
    //声音
    ImageView sample_image_view;
    LinearLayout word_info_detail;
    //词语id
    private String lid;

    /**
     * Returning false makes AutoSize adapt this fragment by screen height instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 需要的适配的dp
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_word_preview_detail_layout,container,false);
        initView(rootView);
        initData();
        initOnClickListener();
        return rootView;
    }

    /**
     * Every lookup here must come before initData and initOnClickListener, since both dereference
     * these fields straight away.
     */
    private void initView(View rootView) {
        word = rootView.findViewById(R.id.word);
        image_layout = rootView.findViewById(R.id.image_layout);
        paraphrase = rootView.findViewById(R.id.paraphrase);
        paraphrase_layout = rootView.findViewById(R.id.paraphrase_layout);
        sentence = rootView.findViewById(R.id.sentence);
        word_yinbiao = rootView.findViewById(R.id.word_yinbiao);
        sentence_layout = rootView.findViewById(R.id.sentence_layout);
        word_image = rootView.findViewById(R.id.word_image);
        word_to_collected = rootView.findViewById(R.id.word_to_collected);
        word_info_detail = rootView.findViewById(R.id.word_info_detail);
        sample_image_view = rootView.findViewById(R.id.sample_image_view);
    }

    private void initData() {
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // The fragment must be created with an arguments Bundle holding these keys; without the
        // Bundle or the item, the calls below throw.
        item = getArguments().getParcelable("ScenarioLessonLearningItem");
        sentenceDetail = getArguments().getParcelable("SentenceDetail");
        lid = getArguments().getString("lid");
        word.setText(item.getText());
        // Every "#" is dropped, so a description "a #big# dog" shows as "a big dog".
        sentence.setText(item.getDescription().replace("#",""));
        paraphrase.setText(item.getNativeText());
        // Glide loads the image asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(item.getImage()).into(word_image);
    }

    private void initOnClickListener() {
        sample_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause icon is set here on the UI thread; the worker threads below set
                // icon_voice again later through runOnUiThread.
                sample_image_view.setImageResource(R.drawable.lexicalplanet_icon_pause_kewenlangdu);
                // The outer thread only starts the loader and then waits, so the wait length is
                // fixed by the audio duration, not by how long loading takes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            Thread mediaHandleThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    LoggerHelper.i(TAG,"url = " + item.getAudioUrl());
                                    try{
                                        // If loading throws, the player is released; the icon is
                                        // reset from this thread only when the release also
                                        // throws.
                                        mediaPlayerUtil.loadMedia(item.getAudioUrl());
                                    }catch (Exception e){
                                        try {
                                            LoggerHelper.i(TAG,"Exception");
                                            mediaPlayerUtil.release();
                                        } catch (Exception dd) {
                                            dd.printStackTrace();
                                            FragmentActivity activity = getActivity();
                                            // getActivity() returns null once the fragment is
                                            // detached, and the icon reset is skipped in that
                                            // case.
                                            if (activity != null) activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    sample_image_view.setImageResource(R.drawable.icon_voice);
                                                }
                                            });
                                        }
                                    }

                                }
                            });

                            mediaHandleThread.start();
                            try{
                                // Thread.sleep reads the value as milliseconds, so an audio
                                // duration of 3000 keeps the pause icon for about three seconds
                                // after the loader starts.
                                Thread.sleep(sentenceDetail.getAudioDuration());
                            }catch (Exception e ){
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sample_image_view.setImageResource(R.drawable.icon_voice);
                                    }
                                });
                            }
                            // Restores the play icon once the wait ends; this thread does not
                            // check whether playback has actually finished.
                            FragmentActivity activity = getActivity();
                            if (activity != null) activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sample_image_view.setImageResource(R.drawable.icon_voice);
                                }
                            });


                        }catch (Exception e){
                            e.printStackTrace();
                            FragmentActivity activity = getActivity();
                            if (activity != null) activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sample_image_view.setImageResource(R.drawable.icon_voice);
                                }
                            });
                        }
                    }
                }).start();
            }
        });
        word_to_collected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the star image changes; this handler stores no collected state.
                word_to_collected.setImageResource(R.drawable.star_selected);


            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player created in initData when the fragment is destroyed.
        mediaPlayerUtil.release();
    }


    /**
     * 调用函数提示没有网络
     */
    @Override
    public void onNetWorkError() {

    }

    /**
     * This and the IBaseView callbacks after it have empty bodies, so calling them has no effect
     * on the fragment.
     */
    @Override
    public void showToast(String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(ErrorCommon error) {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }
}
