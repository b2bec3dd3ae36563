/*
 * Shows a writing-material screen: a four-column grid of good words, a text block of model
 * sentences, and two buttons that each play one audio URL. newInstance stores two URLs and two
 * string lists in the arguments Bundle, and onCreate reads them back into fields. onCreateView
 * calls initView, which binds the views, fills the grid and text, creates one MediaPlayer per
 * section and registers this fragment as click listener. A click toggles its own section and stops
 * the other, so at most one section is flagged as playing. Loading runs in the order reset,
 * setDataSource, prepareAsync, with start only in onPrepared; onPause pauses both players, and
 * onDestroyView releases them.
 */
package com.weldarix.qianfengapp.fragment.write;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.writing.TextItemAdapter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;

import java.util.ArrayList;

/**
 * 写作素材界面,参数包括四个字段
 * wordsUrl 优秀词发音地址
 * wordsList 优秀词
 * sentenceUrl 范文发音地址
 * sentenceList 范文
 */
public class WritingMaterialFragment extends Fragment implements IBaseView, View.OnClickListener {
    private static final String TAG = "WritingDirectionFragment";

    /**
     * Bundle keys shared by newInstance and onCreate; renaming one without the other leaves the
     * matching field null after onCreate.
     */
    private static final String WORDS_AUDIO_URL = "wordsUrl";
    private static final String WORDS_LIST = "wordsList";
    private static final String SENTENCE_URL = "sentenceUrl";
    private static final String SENTENCE_LIST = "sentenceList";
    private ImageButton audio_play_btn;
    private ImageButton audio_play_sentences_btn;
    private TextView writing_direction_tv;
    private RecyclerView good_words_rv;

    /**
     * These empty lists are replaced in onCreate by whatever the Bundle holds, which is null when
     * a key is absent, so later readers check for both null and empty.
     */
    private ArrayList<String> wordList = new ArrayList<>();
    private ArrayList<String> sentenceList = new ArrayList<>();
    private TextItemAdapter textItemAdapter;

    //播放优秀词
    private MediaPlayer wordMediaPlayer;
    private LoadingDialog loadingDialog;

    //播放范文
    private MediaPlayer sentenceMediaPlayer;

    // 优秀词发音地址
    private String audioUrl;
    //范文发音地址
    private String sentenceAudioUrl;
    // 是否正在播放
    private boolean isPlayingWord;
    // 是否正在播放
    private boolean isPlayingSentence;

    /**
     * Created only when there is at least one sentence, so it stays null for an empty or missing
     * list.
     */
    private StringBuilder sentenceTextBuilder;

    //根据不同的数据创建实例
    public static WritingMaterialFragment newInstance(String wordsAudioUrl, ArrayList<String> wordsList, String soundUrl, ArrayList<String> sentenceList) {
        WritingMaterialFragment fragment = new WritingMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WORDS_AUDIO_URL, wordsAudioUrl);
        bundle.putStringArrayList(WORDS_LIST, wordsList);
        bundle.putString(SENTENCE_URL, soundUrl);
        bundle.putStringArrayList(SENTENCE_LIST, sentenceList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the URLs stay null, so a tap still flips the button to the stop icon
        // but playGoodWordsAudioUrl or playGoodSentencesAudioUrl returns before loading anything.
        if (getArguments() != null) {
            audioUrl = getArguments().getString(WORDS_AUDIO_URL);
            wordList = getArguments().getStringArrayList(WORDS_LIST);

            sentenceAudioUrl = getArguments().getString(SENTENCE_URL);
            sentenceList = getArguments().getStringArrayList(SENTENCE_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writing_material_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        audio_play_btn = view.findViewById(R.id.audio_play_btn);
        audio_play_sentences_btn = view.findViewById(R.id.audio_play_sentences_btn);

        writing_direction_tv = view.findViewById(R.id.writing_direction_tv);
        good_words_rv = view.findViewById(R.id.good_words_rv);
        //设置优秀词汇数据
        if (wordList != null && !wordList.isEmpty()) {
            // Four columns, so for example ten words fill rows of 4, 4 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            good_words_rv.setLayoutManager(layoutManager);
            textItemAdapter = new TextItemAdapter(getContext(), wordList);
            good_words_rv.setAdapter(textItemAdapter);
        }

        //设置优秀的范文
        setGoodSentencesView();

        //初始化播放器
        wordMediaPlayer = new MediaPlayer();
        // Each section has its own player so word audio and model-text audio are reset and stopped
        // independently; onDestroyView releases both.
        sentenceMediaPlayer = new MediaPlayer();

        audio_play_btn.setOnClickListener(this);
        audio_play_sentences_btn.setOnClickListener(this);
    }

    /**
     * Each sentence is followed by a blank line, e.g. ["A", "B"] becomes "A\n\nB\n\n"; with no
     * sentences the text view keeps whatever text the layout gives it.
     */
    private void setGoodSentencesView() {
        if (sentenceList != null && !sentenceList.isEmpty()) {
            sentenceTextBuilder = new StringBuilder();
            for (String s : sentenceList) {
                sentenceTextBuilder.append(s).append("\n\n");
            }

            writing_direction_tv.setText(sentenceTextBuilder);
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id picks which section toggles.
        if (view.getId() == R.id.audio_play_btn) {
            playGoodWords();
        } else if (view.getId() == R.id.audio_play_sentences_btn) {
            playGoodSentences();
        }
    }

    /**
     * Toggles the sentence section: from idle it first stops any word audio and restores that
     * icon, then starts loading; from playing it clears the flag before reset so an outstanding
     * onPrepared cannot start playback.
     */
    private void playGoodSentences() {
        if (!isPlayingSentence) {
            if (isPlayingWord) {
                wordMediaPlayer.stop();
                isPlayingWord = false;
                audio_play_btn.setImageResource(R.drawable.icon_voice);
            }

            // The flag must be true before loading begins, because onPrepared starts playback only
            // while it is set.
            isPlayingSentence = true;
            audio_play_sentences_btn.setImageResource(R.drawable.icon_stop);
            playGoodSentencesAudioUrl();
        } else {
            isPlayingSentence = false;
            audio_play_sentences_btn.setImageResource(R.drawable.icon_voice);
            if (sentenceMediaPlayer != null) {
                sentenceMediaPlayer.reset();
            }
        }
    }

    /**
     * Mirror of playGoodSentences with the word and sentence roles swapped.
     */
    private void playGoodWords() {
        if (!isPlayingWord) {
            if (isPlayingSentence) {
                sentenceMediaPlayer.stop();
                isPlayingSentence = false;
                audio_play_sentences_btn.setImageResource(R.drawable.icon_voice);
            }

            isPlayingWord = true;
            audio_play_btn.setImageResource(R.drawable.icon_stop);
            playGoodWordsAudioUrl();
        } else {
            isPlayingWord = false;
            audio_play_btn.setImageResource(R.drawable.icon_voice);
            if (wordMediaPlayer != null) {
                wordMediaPlayer.reset();
            }
        }
    }


    /**
     * Listeners are set again on every call and replace the earlier ones. An empty URL returns at
     * once, leaving isPlayingWord true and the stop icon shown until the next tap resets them.
     */
    private void playGoodWordsAudioUrl() {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        // On natural completion the flag and icon go back to idle, so the next tap plays again
        // instead of taking the stop branch.
        wordMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlayingWord = false;
                audio_play_btn.setImageResource(R.drawable.icon_voice);
            }
        });
        wordMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // A second check of the flag, since preparation is asynchronous and the section
                // may have been stopped meanwhile.
                if (isPlayingWord) {
                    mediaPlayer.start();
                }
            }
        });
        //异步播放音频
        try {
            // reset() returns the player to the idle state that setDataSource needs after an
            // earlier stop or completion; playback starts in onPrepared only while the word
            // section is still marked as playing.
            wordMediaPlayer.reset();
            wordMediaPlayer.setDataSource(audioUrl);
            wordMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as playGoodWordsAudioUrl, using sentenceAudioUrl, sentenceMediaPlayer and
     * isPlayingSentence.
     */
    private void playGoodSentencesAudioUrl() {
        if (TextUtils.isEmpty(sentenceAudioUrl)) {
            return;
        }
        sentenceMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlayingSentence = false;
                audio_play_sentences_btn.setImageResource(R.drawable.icon_voice);
            }
        });
        sentenceMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (isPlayingSentence) {
                    mediaPlayer.start();
                }
            }
        });
        //异步播放音频
        try {
            // Same reset, load and start order as the word player.
            sentenceMediaPlayer.reset();
            sentenceMediaPlayer.setDataSource(sentenceAudioUrl);
            sentenceMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IBaseView callbacks; these have empty bodies here.
     */
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing frees the players' resources, and nulling them makes onPause and stopAudioPlay
        // skip them once the view is gone.
        if (wordMediaPlayer != null) {
            wordMediaPlayer.release();
            wordMediaPlayer = null;
        }
        if (sentenceMediaPlayer != null) {
            sentenceMediaPlayer.release();
            sentenceMediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause only; flags and icons are left as they are, so a section that was playing still
        // shows the stop icon and its next tap resets the player.
        if (wordMediaPlayer != null) {
            wordMediaPlayer.pause();
        }
        if (sentenceMediaPlayer != null) {
            sentenceMediaPlayer.pause();
        }
    }

    //停止播放
    public void stopAudioPlay() {
        // Players are created together with the buttons in initView and nulled in
        // onDestroyView, so these null checks also keep the button calls valid.
        if (wordMediaPlayer != null) {
            // Clearing both flags means the next tap on either button starts playback rather than
            // taking the stop branch.
            isPlayingWord = false;
            audio_play_btn.setImageResource(R.drawable.icon_voice);
            wordMediaPlayer.stop();
        }
        if (sentenceMediaPlayer != null) {
            isPlayingSentence = false;
            audio_play_sentences_btn.setImageResource(R.drawable.icon_voice);
            sentenceMediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is dropped, so it is not left showing after
        // the fragment is destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
