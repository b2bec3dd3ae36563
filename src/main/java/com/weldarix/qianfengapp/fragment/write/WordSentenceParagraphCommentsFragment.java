/*
 * Renders a corrected essay, Chinese or English, in one TextView whose annotated words become
 * colored clickable spans, and lets the user switch to a polished version fetched from the server.
 * onCreate unpacks the entity stored by one of the newInstance factories and keeps its essay text
 * in originalContent. initView then builds the spans through promptChineseWritingComments or
 * promptEnglishWritingComments. A touch listener records where the last tap was released, and each
 * span's click opens a PopupWindow at that point with the word's details. The toggle button
 * requests the polished text once, caches it, and after that only swaps which of the two TextViews
 * is visible.
 */
package com.weldarix.qianfengapp.fragment.write;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.writing.ChineseWritingCorrectResultEntity;
import com.weldarix.qianfengapp.entity.writing.EnglishWritingCorrectResultEntity;
import com.weldarix.qianfengapp.entity.writing.RetouchingWritingEntity;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.weldarix.qianfengapp.utils.ChangeTeacherCorrectingEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写作批改结果 - 批注
 */
public class WordSentenceParagraphCommentsFragment extends Fragment implements IBaseView, View.OnClickListener {

    /**
     * Bundle key shared by both factories; whether the entity stored under it is English or
     * Chinese is told by the IS_CHINESE flag, and onCreate casts accordingly.
     */
    private static final String CORRECT_RESULT_ENTITY = "correct_result_entity";
    private static final String IS_CHINESE = "is_chinese";
    private static final String TAG = "WordSentenceParagraphCommentsFragment";
    /**
     * Written only by the Chinese factory and read only when IS_CHINESE is true, so the English
     * path always leaves isFromUnit false.
     */
    private static final String IS_FROM_UNIT = "is_from_unit";

    private TextView writing_draft_title_tv;
    private TextView writing_draft_tv;

    /**
     * Exactly one of these two entities is filled from the arguments, chosen by isChinese; the
     * other stays null.
     */
    private EnglishWritingCorrectResultEntity englishWritingCorrectResult;
    private ChineseWritingCorrectResultEntity chineseWritingCorrectResult;

    private LoadingDialog loadingDialog;
    private boolean isChinese;
    private boolean isFromUnit;
    /**
     * Essay text from the entry. Chinese span offsets index directly into it, and it is sent as
     * the content field of the polishing request.
     */
    private String originalContent;
    /**
     * Cached polished text. While it is empty, switching into polish mode fires a new request
     * instead of just swapping views.
     */
    private String retouchingContent;
    /**
     * Position of the last ACTION_UP on writing_draft_tv, in that view's own coordinates; every
     * popup is placed relative to it.
     */
    private int lastClickX,lastClickY;

    private LinearLayout one_click_retouching_layout;
    private TextView switch_state_tv;

    private ImageView switch_state_icon_iv;

    /**
     * True while the original text is visible and the button offers polishing; false while the
     * button offers a way back to the original.
     */
    private boolean isOneClickRetouching = true;

    private TextView retouching_writing_draft_tv;
    private RetouchingWritingEntity retouchingWritingEntity;

    /**
     * English variant; it does not store IS_FROM_UNIT, which only matters for the Chinese request
     * type.
     */
    public static WordSentenceParagraphCommentsFragment newInstance(EnglishWritingCorrectResultEntity englishWritingCorrectResultEntity, boolean isChinese) {
        WordSentenceParagraphCommentsFragment fragment = new WordSentenceParagraphCommentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(CORRECT_RESULT_ENTITY, englishWritingCorrectResultEntity);
        args.putBoolean(IS_CHINESE, isChinese);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chinese variant; isFromUnit later picks the type label sent with the polishing request.
     */
    public static WordSentenceParagraphCommentsFragment newInstance(ChineseWritingCorrectResultEntity chineseWritingCorrectResultEntity, boolean isChinese, boolean isFromUnit) {
        WordSentenceParagraphCommentsFragment fragment = new WordSentenceParagraphCommentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(CORRECT_RESULT_ENTITY, chineseWritingCorrectResultEntity);
        args.putBoolean(IS_CHINESE, isChinese);
        args.putBoolean(IS_FROM_UNIT, isFromUnit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            isChinese = getArguments().getBoolean(IS_CHINESE);
            if (isChinese) {
                isFromUnit = getArguments().getBoolean(IS_FROM_UNIT);
                // The cast must match what the factory stored, which is why the isChinese flag is
                // read first.
                chineseWritingCorrectResult = (ChineseWritingCorrectResultEntity) getArguments().getSerializable(CORRECT_RESULT_ENTITY);
                if (chineseWritingCorrectResult != null) {
                    // If the entity is missing, originalContent stays null and both prompt methods
                    // return before touching the view.
                    originalContent = chineseWritingCorrectResult.getEntry().getContent();
                }
            } else {
                englishWritingCorrectResult = (EnglishWritingCorrectResultEntity) getArguments().getSerializable(CORRECT_RESULT_ENTITY);
                if (englishWritingCorrectResult != null) {
                    originalContent = englishWritingCorrectResult.getEntry().getContent();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_word_sentence_paragraph_layout, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View inflate) {

        writing_draft_title_tv = (TextView) inflate.findViewById(R.id.writing_draft_title_tv);
        retouching_writing_draft_tv = inflate.findViewById(R.id.retouching_writing_draft_tv);
        writing_draft_tv = (TextView) inflate.findViewById(R.id.writing_draft_tv);

        one_click_retouching_layout = inflate.findViewById(R.id.one_click_retouching_layout);
        switch_state_tv = inflate.findViewById(R.id.switch_state_tv);
        switch_state_icon_iv = inflate.findViewById(R.id.switch_state_icon_iv);

        one_click_retouching_layout.setOnClickListener(this);

        // This initial text and visibility match isOneClickRetouching being true: the original is
        // shown and the button offers polishing.
        switch_state_tv.setText("一键润色");
        writing_draft_tv.setVisibility(View.VISIBLE);
        retouching_writing_draft_tv.setVisibility(View.GONE);

        // The listener returns false, so the event still reaches the TextView and its
        // LinkMovementMethod. An OnTouchListener runs before the view's own onTouchEvent, so the
        // coordinates are stored before a span's onClick fires on the same ACTION_UP.
        writing_draft_tv.setOnTouchListener((view,event)->{
            if (event.getAction()==MotionEvent.ACTION_UP){
                lastClickX=(int) event.getX();
                lastClickY=(int) event.getY();
            }
            return false;
        });

        // The title is set only when an entity exists; the prompt methods do their own checks on
        // the content.
        if (isChinese) {
            if (chineseWritingCorrectResult != null) {
                writing_draft_title_tv.setText(chineseWritingCorrectResult.getEntry().getTitle());
            }

            promptChineseWritingComments();
        } else {
            if (englishWritingCorrectResult != null) {
                writing_draft_title_tv.setText(englishWritingCorrectResult.getEntry().getTitle());
            }

            promptEnglishWritingComments();
        }
    }

    /**
     * 处理中文的批注
     */
    private void promptChineseWritingComments() {
        // With no text nothing is drawn. With text but no score info, the plain text is shown and
        // no movement method is set, so nothing in it is clickable.
        if (TextUtils.isEmpty(originalContent)) return;
        if (chineseWritingCorrectResult.getEntry().getScoreInfo() == null) {
            writing_draft_tv.setText(originalContent);
            return;
        }
        // The sentence lists count toward this check, but only the two word lists below become
        // spans. If only sentence lists are present, the text is shown with no spans.
        if (chineseWritingCorrectResult.getEntry().getScoreInfo().getHighlightsSentences() == null &&
                chineseWritingCorrectResult.getEntry().getScoreInfo().getHighlightsWords() == null &&
                chineseWritingCorrectResult.getEntry().getScoreInfo().getGrammarSentences() == null &&
                chineseWritingCorrectResult.getEntry().getScoreInfo().getGrammarWords() == null) {
            writing_draft_tv.setText(originalContent);
            return;
        }

        // Entity offsets index straight into originalContent. For example, a highlight word with
        // startPos 3 and endPos 7 colors characters 3 to 6.
        SpannableString spannableString = new SpannableString(originalContent);

        if (chineseWritingCorrectResult.getEntry().getScoreInfo().getHighlightsWords() != null &&
                !chineseWritingCorrectResult.getEntry().getScoreInfo().getHighlightsWords().isEmpty()) {//亮点词
            for (int i = 0; i < chineseWritingCorrectResult.getEntry().getScoreInfo().getHighlightsWords().size(); i++) {
                ChineseWritingCorrectResultEntity.HighLightsWordsDTO highLightsWordsDTO =
                        chineseWritingCorrectResult.getEntry().getScoreInfo().getHighlightsWords().get(i);

                // Green span for a highlight word. Each iteration's DTO is captured by its own
                // span, so a click shows that word's type and text.
                MyClickSpan myClickSpan = new MyClickSpan(getContext(),Color.parseColor("#0FB371"),false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);

                        showHighLightDetailsDialog(highLightsWordsDTO.getType()
                                ,highLightsWordsDTO.getText(),widget);
                    }
                };
                // The text of a SpannableString cannot be edited, so the choice of EXCLUSIVE or
                // INCLUSIVE flags here and for the grammar words does not change what is shown.
                spannableString.setSpan(myClickSpan, highLightsWordsDTO.getStartPos(), highLightsWordsDTO.getEndPos(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (chineseWritingCorrectResult.getEntry().getScoreInfo().getGrammarWords() != null &&
                !chineseWritingCorrectResult.getEntry().getScoreInfo().getGrammarWords().isEmpty()) {//修改词
            for (int i = 0; i < chineseWritingCorrectResult.getEntry().getScoreInfo().getGrammarWords().size(); i++) {
                ChineseWritingCorrectResultEntity.GrammarWordsDTO grammarWordsDTO = chineseWritingCorrectResult.getEntry().getScoreInfo().getGrammarWords().get(i);
                // Red span for a word to be corrected; a click opens the error popup in word mode
                // with the replacement text.
                MyClickSpan myClickSpan = new MyClickSpan(getContext(),Color.parseColor("#EB5446"),false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        showGrammarWordsDetailsDialog(grammarWordsDTO.getType()
                        ,grammarWordsDTO.getText(),grammarWordsDTO.getReplaceText(),widget,true);
                    }
                };
                spannableString.setSpan(myClickSpan, grammarWordsDTO.getStartPos(), grammarWordsDTO.getEndPos(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        //写作草稿
        writing_draft_tv.setText(spannableString);
        // LinkMovementMethod is what delivers taps on the text to the spans' onClick; without it
        // the colored words would not respond.
        writing_draft_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills the error popup with a type plus original and replacement text. isWord picks the word
     * rows or the sentence rows of the layout and hides the others. In this file it is only called
     * with isWord true.
     */
    private void showGrammarWordsDetailsDialog(String type, String text, String replaceText, View view,boolean isWord) {
        // The span passes the view it was clicked in; for anything other than a TextView no popup
        // appears.
        if (view instanceof TextView){
            TextView textView = (TextView) view;
            int[] location=new int[2];
            // Screen origin of the TextView. The tap position stored by the touch listener is
            // local to it and is added on below.
            textView.getLocationOnScreen(location);
            int parentX=location[0];
            int parentY=location[1];


            View popupView = LayoutInflater.from(getContext()).
                    inflate(R.layout.writing_popup_chinese_error_layout, null);
            // The final true makes the popup focusable. Together with the background drawable and
            // outside touch, this lets a tap outside close it.
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.dialog_holo_light_frame));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            TextView type_tv = popupView.findViewById(R.id.type_tv);

            TextView word_tv = popupView.findViewById(R.id.word_tv);
            TextView replace_word_tv = popupView.findViewById(R.id.replace_word_tv);

            TextView sentence_tv = popupView.findViewById(R.id.sentence_tv);
            TextView replace_sentence_tv = popupView.findViewById(R.id.replace_sentence_tv);

            LinearLayout error_word_layout = popupView.findViewById(R.id.error_word_layout);
            LinearLayout error_sentence_layout = popupView.findViewById(R.id.error_sentence_layout);

            type_tv.setText(type);

            if (isWord){
                error_sentence_layout.setVisibility(View.GONE);
                error_word_layout.setVisibility(View.VISIBLE);

                word_tv.setText(text);
                replace_word_tv.setText(replaceText);
            }else {
                error_sentence_layout.setVisibility(View.VISIBLE);
                error_word_layout.setVisibility(View.GONE);

                sentence_tv.setText(text);
                replace_sentence_tv.setText(replaceText);
            }

            // X is the view's screen left plus the local tap X. Y is the view's screen top plus the
            // local tap Y. For example, a view top at 300 and a tap at local y 120 place the popup
            // at y 420.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    parentX + lastClickX,
                    parentY + lastClickY);
        }
    }

    /**
     * Popup for a highlight word: it shows only the type and the word, placed at the last tap like
     * the other popups.
     */
    private void showHighLightDetailsDialog(String type, String text, View widget) {
        if (widget instanceof TextView){
            TextView textView = (TextView) widget;
            int[] location=new int[2];
            // Same screen-origin plus local-tap placement as the grammar popup; for example, a
            // view left at 40 and a tap at local x 100 put the popup at x 140.
            textView.getLocationOnScreen(location);
            int parentX=location[0];
            int parentY=location[1];


            View popupView = LayoutInflater.from(getContext()).
                    inflate(R.layout.writing_popup_chinese_highlight_layout, null);
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.dialog_holo_light_frame));
            // 设置点击popupwindow外屏幕其它地方消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            TextView type_tv = popupView.findViewById(R.id.type_tv);
            TextView word_tv = popupView.findViewById(R.id.word_tv);

            type_tv.setText(type);
            word_tv.setText(text);

            popupWindow.showAtLocation(widget, Gravity.NO_GRAVITY,
                    parentX + lastClickX,
                    parentY + lastClickY);
        }
    }

    /**
     * 处理英文的批注
     */
    private void promptEnglishWritingComments() {
        // Same early exits as the Chinese path: no text draws nothing, and no score info or
        // neither list shows the plain text without spans.
        if (TextUtils.isEmpty(originalContent)) return;
        if (englishWritingCorrectResult.getEntry().getScoreInfoEn() == null) {
            writing_draft_tv.setText(originalContent);
            return;
        }
        if (englishWritingCorrectResult.getEntry().getScoreInfoEn().getSentenceList() == null
                && englishWritingCorrectResult.getEntry().getScoreInfoEn().getSuggestionList() == null) {
            writing_draft_tv.setText(originalContent);
            return;
        }
        // If the sentence list is empty, the original text is shown as is.
        if (englishWritingCorrectResult.getEntry().getScoreInfoEn().getSentenceList().isEmpty()) {
            writing_draft_tv.setText(originalContent);
            return;
        }

        // One pass per sentence; sentences with no matching suggestion and no errors are still
        // appended as plain text.
        int size = englishWritingCorrectResult.getEntry().getScoreInfoEn().getSentenceList().size();
        SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder();
        // &nbsp; becomes non-breaking spaces, which TextView neither collapses nor wraps at. That
        // keeps the eight-space indent at the start of the article.
        String space = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        Spanned spanned = Html.fromHtml(space, Html.FROM_HTML_MODE_COMPACT);
        // 先将文章开头的空格添加进入
        spanStringBuilder.append(spanned);

        // Each sentence becomes its own SpannableString, with offsets local to that sentence.
        // Appending it to the builder carries its spans over, shifted by the length already built.
        // For example, with the 8-character indent and a 20-character first sentence, a 3-letter
        // suggestion at position 4 of the second sentence covers builder offsets 32 to 34.
        EnglishWritingCorrectResultEntity.ScoreInfoEnDTO scoreInfoEn = englishWritingCorrectResult.getEntry().getScoreInfoEn();
        List<EnglishWritingCorrectResultEntity.SuggestionListDTO> suggestionListDTOList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            EnglishWritingCorrectResultEntity.SentenceListDTO sentenceListDTO = scoreInfoEn.getSentenceList().get(i);
            EnglishWritingCorrectResultEntity.SuggestionListDTO suggestionList = new EnglishWritingCorrectResultEntity.SuggestionListDTO();
            List<EnglishWritingCorrectResultEntity.SentenceErrorDTO> errorList = sentenceListDTO.getErrorList();

            String rawSentence = sentenceListDTO.getRawSentence();
            // Linear search by exact text equality against the raw sentence; the first match wins.
            // The null check sits in the loop condition, so a missing suggestion list simply
            // matches nothing.
            for (int i1 = 0; scoreInfoEn.getSuggestionList() != null && i1 < scoreInfoEn.getSuggestionList().size(); i1++) {
                if (rawSentence.equals(scoreInfoEn.getSuggestionList().get(i1).getSentence())) {
                    suggestionList = scoreInfoEn.getSuggestionList().get(i1);
                    break;
                }
            }

            // rawSentence, not the suggestion's sentence, is what gets displayed, so every offset
            // below is measured against it.
            SpannableString 原句子 = new SpannableString(rawSentence);

            if (sentenceListDTO != null) {
                // When no suggestion matched, the freshly created DTO is used, and its suggestions
                // are applied only if non-null and non-empty.
                List<EnglishWritingCorrectResultEntity.SuggestionDTO> suggestions = suggestionList.getSuggestions();
                if (suggestions != null && !suggestions.isEmpty()) {
                    for (int i1 = 0; i1 < suggestions.size(); i1++) {
                        EnglishWritingCorrectResultEntity.SuggestionDTO suggestionDTO = suggestions.get(i1);
                        MyClickSpan myClickSpan = new MyClickSpan(getContext(),Color.parseColor("#0FB371")
                                ,false) {
                            @Override
                            public void onClick(@NonNull View widget) {
                                super.onClick(widget);

                                showWordReplaceDetailsDialog(suggestionDTO,widget);
                            }
                        };
                        // The span runs from the suggestion's position for the length of its word.
                        // For example, position 10 and word "goed" cover characters 10 to 13 of
                        // this sentence.
                        原句子.setSpan(myClickSpan, suggestionDTO.getPosition(), suggestionDTO.getPosition() + suggestionDTO.getWord().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            if (errorList != null && !errorList.isEmpty()) {
                for (int i1 = 0; i1 < errorList.size(); i1++) {
                    EnglishWritingCorrectResultEntity.SentenceErrorDTO errorDTO = errorList.get(i1);
                    MyClickSpan myClickSpan = new MyClickSpan(getContext(),Color.parseColor("#EB5446"),false) {
                        @Override
                        public void onClick(@NonNull View widget) {
                            super.onClick(widget);
                            showErrorDetailsDialog(errorDTO,widget);
                        }
                    };
                    // Red error spans go on the same sentence after the green ones, so a sentence
                    // can carry both kinds. Each covers position up to position plus the error
                    // text's length.
                    原句子.setSpan(myClickSpan, errorDTO.getPosition(), errorDTO.getPosition() + errorDTO.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Sentences are joined back to back with nothing inserted between them, so any spacing
            // between them has to already be in rawSentence.
            spanStringBuilder.append(原句子);
        }

        writing_draft_tv.setText(spanStringBuilder);
        writing_draft_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Popup for a word suggestion. It shows the word and only the first candidate; either field
     * keeps its layout default when the value is empty.
     */
    private void showWordReplaceDetailsDialog(EnglishWritingCorrectResultEntity.SuggestionDTO suggestionDTO, View widget) {
        if (widget instanceof TextView){
            TextView textView = (TextView) widget;
            // Initialized inline instead of with new int[2]; getLocationOnScreen overwrites both
            // entries either way.
            int[] location={0,0};
            textView.getLocationOnScreen(location);
            int parentX=location[0];
            int parentY=location[1];

            View popupView = LayoutInflater.from(getContext()).
                    inflate(R.layout.writing_popup_replace_text_layout, null);
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.dialog_holo_light_frame));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            TextView word_tv = popupView.findViewById(R.id.word_tv);
            TextView replace_word_tv = popupView.findViewById(R.id.replace_word_tv);

            if (!TextUtils.isEmpty(suggestionDTO.getWord())){
                word_tv.setText(suggestionDTO.getWord());
            }
            if (suggestionDTO.getCandidates() != null && !suggestionDTO.getCandidates().isEmpty() && !TextUtils.isEmpty(suggestionDTO.getCandidates().get(0))){
                replace_word_tv.setText(suggestionDTO.getCandidates().get(0));
            }

            popupWindow.showAtLocation(widget, Gravity.NO_GRAVITY,
                    parentX + lastClickX,
                    parentY + lastClickY);
        }
    }

    /**
     * Popup for a sentence error, with four fields each set only when the entity supplies
     * non-empty text, so a missing value leaves the layout's default.
     */
    private void showErrorDetailsDialog(EnglishWritingCorrectResultEntity.SentenceErrorDTO errorDTO, View widget) {
        if (widget instanceof TextView){
            TextView textView = (TextView) widget;
            int[] location=new int[2];
            textView.getLocationOnScreen(location);
            int parentX=location[0];
            int parentY=location[1];

            View popupView = LayoutInflater.from(getContext()).
                    inflate(R.layout.writing_popup_error_layout, null);
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.dialog_holo_light_frame));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            // The views are looked up through getContentView, which is the same popupView passed
            // to the constructor.
            TextView error_type_tv = popupWindow.getContentView().findViewById(R.id.error_type_tv);
            TextView word_tv = popupWindow.getContentView().findViewById(R.id.word_tv);
            TextView replace_word_tv = popupWindow.getContentView().findViewById(R.id.replace_word_tv);
            TextView explanation_tv = popupWindow.getContentView().findViewById(R.id.explanation_tv);

            if (!TextUtils.isEmpty(errorDTO.getError())){
                error_type_tv.setText(errorDTO.getError());
            }
            if (!TextUtils.isEmpty(errorDTO.getText())){
                word_tv.setText(errorDTO.getText());
            }
            if (!TextUtils.isEmpty(errorDTO.getReplaceText())){
                replace_word_tv.setText(errorDTO.getReplaceText());
            }
            if (!TextUtils.isEmpty(errorDTO.getExplanation())){
                // The explanation is parsed as HTML, so markup inside it is rendered as styled
                // text rather than shown as literal tags.
                explanation_tv.setText(Html.fromHtml(errorDTO.getExplanation()));
            }

            popupWindow.showAtLocation(widget, Gravity.NO_GRAVITY,
                    parentX + lastClickX,
                    parentY + lastClickY);
        }
    }

    /**
     * One button toggles two states. Entering polish mode flips the flag, label and icon first,
     * then either requests the text or shows the cached copy. Leaving always restores the original
     * view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one_click_retouching_layout:
                if (isOneClickRetouching) {
                    isOneClickRetouching = false;
                    switch_state_tv.setText("查看原文");
                    switch_state_icon_iv.setImageResource(R.mipmap.icon_chakanyuanwen);
                    // The first entry into polish mode (or any entry after an empty result) goes
                    // to the network; the success callback swaps the views once text arrives.
                    if (TextUtils.isEmpty(retouchingContent)) {
                        if (isChinese)
                            oneClickChineseRetouching();
                        else
                            oneClickEnglishRetouching();
                    } else {
                        writing_draft_tv.setVisibility(View.GONE);
                        retouching_writing_draft_tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    isOneClickRetouching = true;
                    switch_state_tv.setText("一键润色");
                    switch_state_icon_iv.setImageResource(R.mipmap.icon_runse);
                    writing_draft_tv.setVisibility(View.VISIBLE);
                    retouching_writing_draft_tv.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void oneClickChineseRetouching() {
        // The loading dialog is created only once and reused by later requests; showLoading
        // depends on it existing.
        if (chineseWritingCorrectResult == null) return;
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(getContext(), "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("加载中...");
        JSONObject jsonObject = new JSONObject();
        String typeStr;
        // Type label sent to the server: unit essays and ordinary Chinese essays use different
        // labels.
        if (isFromUnit) {
            typeStr = "单元";
        } else {
            typeStr = "中文";
        }
        try {
            // Request body: the original text, the essay id from the entry, an empty comment and
            // the type label.
            jsonObject.put("content", originalContent);
            jsonObject.put("essayId", chineseWritingCorrectResult.getEntry().getEssayId());
            jsonObject.put("comment", "");
            jsonObject.put("type", typeStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback receives the raw ResponseBody as params and casts it back.
        WritingLoginModel.getInstance().getRewriteArticleChinese(jsonObject,
                new Callback() {
                    @Override
                    public void onSuccess(Object params) {
                        // The loading dialog is hidden on success as well as on failure, so it
                        // never stays up after either callback.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.hide();
                        }
                        ResponseBody body = (ResponseBody) params;
                        try {
                            // ResponseBody.string reads the whole body at once; the body cannot be
                            // read again after this.
                            String s = body.string();
                            JSONObject jsonObject = null;
                            try {
                                // Text that is not valid JSON ends the handler quietly, leaving
                                // the original text on screen.
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            Gson gson = new Gson();
                            // Gson maps the response into the entity; only entry.content is used,
                            // and it is cached so later switches skip the request.
                            retouchingWritingEntity = gson.fromJson(jsonObject.toString(), RetouchingWritingEntity.class);
                            retouchingContent = retouchingWritingEntity.getEntry().getContent();
                            // If the polished text is empty, the views are not swapped and
                            // retouchingContent stays empty, so a later switch into polish mode
                            // requests it again.
                            if (!TextUtils.isEmpty(retouchingContent)) {
                                writing_draft_tv.setVisibility(View.GONE);
                                retouching_writing_draft_tv.setVisibility(View.VISIBLE);
                                retouching_writing_draft_tv.setText(retouchingContent);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.hide();
                        }
                    }
                });
    }

    /**
     * Same flow as the Chinese request, but the type label is always the English one and
     * isFromUnit is not consulted.
     */
    private void oneClickEnglishRetouching() {
        if (englishWritingCorrectResult == null) return;
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(getContext(), "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("加载中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", originalContent);
            jsonObject.put("essayId", englishWritingCorrectResult.getEntry().getEssayId());
            jsonObject.put("comment", "");
            jsonObject.put("type","英文");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritingLoginModel.getInstance().getRewriteArticleEnglish(jsonObject,
                new Callback() {
                    @Override
                    public void onSuccess(Object params) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.hide();
                        }
                        ResponseBody body = (ResponseBody) params;
                        try {
                            String s = body.string();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            Gson gson = new Gson();
                            retouchingWritingEntity = gson.fromJson(jsonObject.toString(), RetouchingWritingEntity.class);
                            retouchingContent = retouchingWritingEntity.getEntry().getContent();
                            if (!TextUtils.isEmpty(retouchingContent)) {
                                writing_draft_tv.setVisibility(View.GONE);
                                retouching_writing_draft_tv.setVisibility(View.VISIBLE);
                                retouching_writing_draft_tv.setText(retouchingContent);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.hide();
                        }
                    }
                });
    }

    /**
     * The message is ignored; the text comes from the dialog's own setup in the retouching
     * methods.
     */
    @Override
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    public void showToast(String errorCode) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * dismiss here, unlike the hide used in the request callbacks.
     */
    @Override
    public void hideLoading(String message) {
        loadingDialog.dismiss();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because it rewrites views. Only the score info comes from the
     * new entity: the spans are laid on the originalContent read in onCreate, and the English path
     * is not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeTeacherCorrectingEvent event) {
        if (event != null) {
            chineseWritingCorrectResult = event.getCorrectResultEntity();
            promptChineseWritingComments();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing and clearing the dialog here keeps it from outliving the fragment; a later
        // request would create a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Matches the register call in onCreate, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
