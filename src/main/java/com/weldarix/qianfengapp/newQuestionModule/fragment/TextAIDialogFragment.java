/*
 * Shows a dialog window with a list of HTML sentences as one tappable text block. One sentence is
 * highlighted as selected, and the user changes it by tapping a sentence or using the previous and
 * next controls. The select button then hands the selection and the pass-through arguments to
 * TextAIExplainActivity and removes the dialog. newInstance packs the arguments into a Bundle, and
 * onCreateView injects the views before setViewData reads that Bundle. sentenceNumber and
 * textSentence are the shared selection state: setCurrentSelect, previousSentence and nextSentence
 * write them, and toTextExplainActivity reads them.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.aiexplain.TextAiDialogFragmentArgument;
import com.weldarix.qianfengapp.entity.aiexplain.TextSentenceStartAndEndPosition;
import com.weldarix.qianfengapp.newQuestionModule.activity.TextAIExplainActivity;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本质疑点的悬浮弹窗
 */
public class TextAIDialogFragment extends DialogFragment {


    /**
     * Each annotated field names a layout view id. Only ReflectIdAndView.inject in onCreateView
     * fills these fields, so no view field may be touched before that call.
     */
    @IdReflect("text_tv")
    private TextView text_tv;

    @IdReflect("number_tv")
    private TextView number_tv;

    /**
     * Tap target for stepping back one sentence; its clickable flag and its arrow and text colours
     * are set by the first/middle/last state blocks below.
     */
    @IdReflect("previous_sentence_layout")
    private LinearLayout previous_sentence_layout;

    @IdReflect("previous_tv")
    private TextView previous_tv;

    @IdReflect("left_arrow_iv")
    private ImageView left_arrow_iv;

    @IdReflect("select_btn")
    private Button select_btn;

    @IdReflect("next_sentence_layout")
    private LinearLayout next_sentence_layout;

    @IdReflect("next_tv")
    private TextView next_tv;

    @IdReflect("right_arrow_iv")
    private ImageView right_arrow_iv;

    @IdReflect("cancel_btn")
    private Button cancel_btn;


    /**
     * Received from the arguments and only forwarded to TextAIExplainActivity; nothing here reads
     * its content.
     */
    private String allTextSentences;
    /**
     * Read from the "position" key and forwarded unchanged. It is separate from the selected
     * sentence index, which is sentenceNumber.
     */
    private int currentPosition;
    /**
     * The current selection's text. It starts as the argument, and each selection change sets it
     * to the matching nativeSentencesArray entry.
     */
    private String textSentence;
    /**
     * Sentences that toTextExplainActivity matches against textSentence by substring to recover an
     * index; they are never displayed here.
     */
    private String[] sentencesArray;
    /**
     * HTML strings, one per sentence, that are parsed and concatenated into text_tv. Its length is
     * the total shown in number_tv and bounds all navigation, so it must be non-null.
     */
    private String[] nativeSentencesArray;
    /**
     * Zero-based index of the selected sentence; the counter shows it plus one.
     */
    private int sentenceNumber;
    /**
     * Index highlighted by the latest previous/next rebuild, whose MyClickSpan carries the blue
     * colour; tap handlers paint that range black when another sentence is chosen.
     */
    private int buttonClickPosition;
    private String userLearningItemListString;
    private String explainJsonString;



    /**
     * Copies every getter of the argument object into a Bundle. The key strings must match those
     * read in setViewData, or the values arrive as null or 0.
     */
    public static TextAIDialogFragment newInstance(TextAiDialogFragmentArgument textAiDialogFragmentArgument){
        TextAIDialogFragment fragment = new TextAIDialogFragment() ;
        Bundle bundle = new Bundle() ;
        bundle.putString("textSentence", textAiDialogFragmentArgument.getTextSentence()) ;
        bundle.putString("allTextSentences", textAiDialogFragmentArgument.getAllTextSentences()) ;
        bundle.putString("userLearningItemList", textAiDialogFragmentArgument.getUserLearningItemListString()) ;
        bundle.putStringArray("sentencesArray", textAiDialogFragmentArgument.getSentencesArray()) ;
        bundle.putStringArray("nativeSentencesArray", textAiDialogFragmentArgument.getNativeSentencesArray()) ;
        bundle.putInt("sentenceNumber", textAiDialogFragmentArgument.getSentenceNumber()) ;
        bundle.putInt("position", textAiDialogFragmentArgument.getCurrentPosition()) ;
        bundle.putString("explainJsonString", textAiDialogFragmentArgument.getExplainJsonString()) ;
        fragment.setArguments(bundle) ;
        return fragment ;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment only honours setStyle before its dialog is created, which is why it is
        // called in onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_ai_explain_layout,container,false);
        // Injection must come before setViewData, which writes to the injected views right away.
        ReflectIdAndView.inject(this,view);

        // getDialog() is null when the fragment is not shown as a dialog, so window setup is
        // skipped and only the content is built.
        if(getDialog()!=null){
            Window window = getDialog().getWindow();
            getDialog().requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window fills the screen but is anchored at the top and pushed down by the dp_200
            // dimension, so content starts that far below the top edge.
            lp.gravity = Gravity.TOP;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT ;  // 宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT ;  // 高度
            lp.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_200);
            window.setAttributes(lp);
        }

        setViewData() ;
        return view;
    }


    /**
     * Reads the arguments into fields, builds the clickable sentence text, sets the counter and
     * arrow state, and wires the four controls. It is the only place that reads the Bundle.
     */
    private void setViewData(){
        textSentence = getArguments().getString("textSentence") ;
        allTextSentences = getArguments().getString("allTextSentences") ;
        sentencesArray = getArguments().getStringArray("sentencesArray") ;
        nativeSentencesArray = getArguments().getStringArray("nativeSentencesArray") ;
        sentenceNumber = getArguments().getInt("sentenceNumber") ;
        userLearningItemListString = getArguments().getString("userLearningItemList") ;
        explainJsonString = getArguments().getString("explainJsonString") ;
        currentPosition = getArguments().getInt("position") ;


        //Html 含有特殊字符转换成 SpannableString
        // In this first build the highlight sits on the sentenceNumber that was passed in.
        final SpannableStringBuilder firstSpannableStringBuilder = new SpannableStringBuilder();
        // A frozen copy of the starting index. sentenceNumber changes on later taps, but the
        // starting sentence keeps its blue MyClickSpan colour for the life of this builder.
        final int initialNumber = sentenceNumber ;
        // Start and end offsets of the starting sentence inside the combined text, filled during
        // the loop. For parsed lengths 5, 7 and 4 with initialNumber 1, the range is [5, 12].
        final int[] initialRange = new int[2] ;
        for( int index = 0;index < nativeSentencesArray.length ;index++){
            Spanned spannedText = Html.fromHtml(nativeSentencesArray[index],Html.FROM_HTML_MODE_COMPACT) ;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedText);

            int color;
            if(index == initialNumber){
                color = Color.parseColor("#527AEA");
                // The combined builder's length before this sentence is appended is exactly where
                // this sentence will begin.
                initialRange[0] = firstSpannableStringBuilder.length();
                initialRange[1] = initialRange[0] + spannedText.length();
            }else {
                color = Color.parseColor("#000000");
            }
            int finalIndex = index;
            // Covers the whole parsed sentence, so a tap anywhere in it selects it. The colour
            // argument is what shows the initial highlight.
            spannableStringBuilder.setSpan(new MyClickSpan(getContext(),color,false) {
                @Override
                public void onClick(@NonNull View widget) {
                    super.onClick(widget);
                    //改变选中句子颜色，去掉原来选中句子的颜色
                    int length = firstSpannableStringBuilder.length();
                    // Clears the blue and black overrides left by an earlier tap, so at most one
                    // sentence is overridden blue after this handler.
                    for (ForegroundColorSpan span : firstSpannableStringBuilder.getSpans(0, length, ForegroundColorSpan.class)) {
                        firstSpannableStringBuilder.removeSpan(span);
                    }
                    // append carries this span object into the combined builder, so
                    // getSpanStart(this) and getSpanEnd(this) give this sentence's range there
                    // rather than in its own small builder.
                    firstSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#527AEA")),firstSpannableStringBuilder.getSpanStart(this) , firstSpannableStringBuilder.getSpanEnd(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The first build colors the starting sentence through its MyClickSpan, not
                    // through a ForegroundColorSpan, so the removal loop above leaves that color in
                    // place. This black span over the starting sentence is what hides it when
                    // another sentence is picked.
                    if(finalIndex != initialNumber){
                        firstSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),initialRange[0], initialRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Setting the text again makes the TextView show the span changes made to the
                    // builder.
                    text_tv.setText(firstSpannableStringBuilder);

                    //不设置text_tv的MovementMethod，我们的点击事件就不响应
                    text_tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // Updates the counter, textSentence and arrow states to the tapped index
                    // without rebuilding the text.
                    setCurrentSelect(finalIndex) ;
                }
            }, 0, spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Appending shifts this sentence's span to its offset in the combined text; the next
            // sentence starts at the new length.
            firstSpannableStringBuilder.append(spannableStringBuilder) ;
        }
        text_tv.setText(firstSpannableStringBuilder);
        //不加此句话就不会响应点击事件
        text_tv.setMovementMethod(LinkMovementMethod.getInstance());

        // One-based counter over the total, for example "3/5" for sentenceNumber 2 of five
        // sentences.
        number_tv.setText(String.valueOf(sentenceNumber+1) + "/" + nativeSentencesArray.length) ;

        // setOnClickListener below marks the layout clickable again, so this flag does not block
        // taps; the bounds checks in previousSentence and nextSentence do.
        previous_sentence_layout.setClickable(false);
        // initNumber expects a one-based number.
        initNumber(sentenceNumber+1) ;
        previous_sentence_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousSentence() ;
            }
        });

        next_sentence_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextSentence() ;
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf() ;
            }
        });

        select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTextExplainActivity() ;
            }
        });
    }


    /**
     * Turns the current selection into an index in sentencesArray and opens TextAIExplainActivity.
     * The first non-empty entry contained in textSentence wins. If none matches, textSentence and
     * sentenceNumber are sent as they are.
     */
    private void toTextExplainActivity(){

        for( int index = 0;index < sentencesArray.length ;index++){
            String sentence = sentencesArray[index] ;
            if(TextUtils.isEmpty(textSentence) || TextUtils.isEmpty(sentence)){
                continue ;
            }
            // Containment, not equality, lets an HTML-marked textSentence such as "<b>Hi
            // there.</b>" match the plain entry "Hi there.". An earlier shorter entry that also
            // appears inside textSentence would be chosen first.
            if(textSentence.contains(sentence)){
                textSentence = sentence ;
                sentenceNumber = index ;
                break;
            }
        }

        // The extras reuse the Bundle key names; isNotShowFragment is always true from here.
        Intent intent = new Intent(getContext(), TextAIExplainActivity.class) ;
        intent.putExtra("textSentence", textSentence) ;
        intent.putExtra("sentencesArray", sentencesArray) ;
        intent.putExtra("nativeSentencesArray", nativeSentencesArray) ;
        intent.putExtra("allTextSentences", allTextSentences) ;
        intent.putExtra("sentenceNumber", sentenceNumber) ;
        intent.putExtra("position", currentPosition) ;
        intent.putExtra("userLearningItemList", userLearningItemListString) ;
        intent.putExtra("explainJsonString", explainJsonString) ;
        intent.putExtra("isNotShowFragment",true) ;
        getContext().startActivity(intent) ;
        // The dialog is removed right after the activity is started, so the user returns without
        // it.
        closeSelf();
    }


    /**
     * Shows a cancellable CircleDialog with the wait layout on the activity's fragment manager. It
     * can be dismissed by back or by touching outside, and its body-view callback does nothing.
     */
    private void showNoExplainDataDialog(){
        BaseCircleDialog[] dialog = new BaseCircleDialog[]{
                new CircleDialog.Builder()
                        .setBodyView(R.layout.ai_wait_dialog_layout, new OnCreateBodyViewListener() {
                            @Override
                            public void onCreateBodyView(View view) {

                            }
                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .create()
        };
        dialog[0].show(getActivity().getSupportFragmentManager());
    }



    /**
     * Applies a tap selection: it updates the index, counter and textSentence and sets arrow and
     * text colours for first, last or middle. The text itself and buttonClickPosition are left as
     * they are.
     */
    private void setCurrentSelect(int position){
        sentenceNumber = position ;
        number_tv.setText(String.valueOf(sentenceNumber+1) + "/" + nativeSentencesArray.length) ;
        // textSentence becomes the HTML form, which toTextExplainActivity later matches against
        // sentencesArray.
        textSentence = nativeSentencesArray[sentenceNumber] ;

        // The first-sentence check runs before the last-sentence check. With a single sentence the
        // index is both, and the first branch is applied.
        if(sentenceNumber+1 == 1){
            previous_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            previous_sentence_layout.setClickable(false);
            next_sentence_layout.setClickable(true);
        }else if(sentenceNumber+1 == nativeSentencesArray.length){
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_right);
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(false);
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
        }else{
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(true);
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
        }

    }


    /**
     * Takes a one-based number and applies the same three arrow states as setCurrentSelect. It is
     * used once, for the starting sentence.
     */
    private void initNumber(int number){

        //number从1开始
        if(number == 1){
            previous_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            previous_sentence_layout.setClickable(false);
            next_sentence_layout.setClickable(true);
        }else if(number == nativeSentencesArray.length){
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_right);
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(false);
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
        }else{
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(true);
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
        }
    }

    /**
     * Moves the selection back one and rebuilds the whole text so that the new index gets the blue
     * MyClickSpan colour. It also records offsets so tap handlers can recolour by index.
     */
    private void previousSentence(){
        // setOnClickListener makes the layout clickable again, so guard the first sentence here
        if(sentenceNumber <= 0){
            return ;
        }
        sentenceNumber-- ;
        number_tv.setText(String.valueOf(sentenceNumber+1) + "/" + nativeSentencesArray.length) ;
        textSentence = nativeSentencesArray[sentenceNumber] ;
        // Recorded so tap handlers on this build know which range still carries the span colour
        // blue.
        buttonClickPosition = sentenceNumber ;

        // Offsets of each sentence in the combined text, indexed like nativeSentencesArray and
        // read by every tap handler of this build.
        final List<TextSentenceStartAndEndPosition> sentenceStartAndEndPositions = new ArrayList<>();

        //Html 含有特殊字符转换成 SpannableString
        final SpannableStringBuilder firstSpannableStringBuilder = new SpannableStringBuilder();
        for( int index = 0;index < nativeSentencesArray.length ;index++){
            Spanned spannedText = Html.fromHtml(nativeSentencesArray[index],Html.FROM_HTML_MODE_COMPACT) ;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedText);

            // With parsed lengths 5, 7 and 4, the entries are [0,5], [5,12] and [12,16].
            int start = firstSpannableStringBuilder.length();
            int end = start + spannedText.length() ;
            TextSentenceStartAndEndPosition startAndEndPosition = new TextSentenceStartAndEndPosition() ;
            startAndEndPosition.setStartPosition(start);
            startAndEndPosition.setEndPosition(end) ;
            sentenceStartAndEndPositions.add(startAndEndPosition) ;

            int color;
            if(index == sentenceNumber){
                color = Color.parseColor("#527AEA");
            }else {
                color = Color.parseColor("#000000");
            }
            int finalIndex = index;
            spannableStringBuilder.setSpan(new MyClickSpan(getContext(),color,false) {
                @Override
                public void onClick(@NonNull View widget) {
                    super.onClick(widget);
                    //改变选中句子颜色，去掉原来选中句子的颜色
                    int length = firstSpannableStringBuilder.length();
                    for (ForegroundColorSpan span : firstSpannableStringBuilder.getSpans(0, length, ForegroundColorSpan.class)) {
                        firstSpannableStringBuilder.removeSpan(span);
                    }
                    firstSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#527AEA")),sentenceStartAndEndPositions.get(finalIndex).getStartPosition() , sentenceStartAndEndPositions.get(finalIndex).getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The MyClickSpan blue on buttonClickPosition survives the removal loop, so a
                    // black override hides it whenever a different sentence is tapped.
                    if(finalIndex != buttonClickPosition){
                        firstSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),sentenceStartAndEndPositions.get(buttonClickPosition).getStartPosition() , sentenceStartAndEndPositions.get(buttonClickPosition).getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    text_tv.setText(firstSpannableStringBuilder);

                    //不设置text_tv的MovementMethod，我们的点击事件就不响应
                    text_tv.setMovementMethod(LinkMovementMethod.getInstance());

                    setCurrentSelect(finalIndex) ;
                }
            }, 0, spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            firstSpannableStringBuilder.append(spannableStringBuilder) ;
        }




        // Replacing the text drops the previous build and its handlers. The branches below repeat
        // setCurrentSelect's arrow states for the new index.
        text_tv.setText(firstSpannableStringBuilder);
        //不加此句话就不会响应点击事件
        text_tv.setMovementMethod(LinkMovementMethod.getInstance());

        //number从1开始
        if(sentenceNumber+1 == 1){
            previous_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            previous_sentence_layout.setClickable(false);
            next_sentence_layout.setClickable(true);
        }else if(sentenceNumber+1 == nativeSentencesArray.length){
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_right);
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(false);
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
        }else{
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(true);
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
        }


    }

    /**
     * Mirror of previousSentence that moves one forward. It returns early at the last index, so
     * sentenceNumber stays within nativeSentencesArray.
     */
    private void nextSentence(){
        // setOnClickListener makes the layout clickable again, so guard the last sentence here
        if(sentenceNumber >= nativeSentencesArray.length - 1){
            return ;
        }
        sentenceNumber++ ;
        number_tv.setText(String.valueOf(sentenceNumber+1) + "/" + nativeSentencesArray.length) ;
        textSentence = nativeSentencesArray[sentenceNumber] ;
        // Read by the tap handlers of this build, whose blue span colour sits on the new index.
        buttonClickPosition = sentenceNumber ;

        final List<TextSentenceStartAndEndPosition> sentenceStartAndEndPositions = new ArrayList<>();

        //Html 含有特殊字符转换成 SpannableString
        final SpannableStringBuilder firstSpannableStringBuilder = new SpannableStringBuilder();
        for( int index = 0;index < nativeSentencesArray.length ;index++){
            Spanned spannedText = Html.fromHtml(nativeSentencesArray[index],Html.FROM_HTML_MODE_COMPACT) ;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedText);

            int start = firstSpannableStringBuilder.length();
            int end = start + spannedText.length() ;
            TextSentenceStartAndEndPosition startAndEndPosition = new TextSentenceStartAndEndPosition() ;
            startAndEndPosition.setStartPosition(start);
            startAndEndPosition.setEndPosition(end) ;
            sentenceStartAndEndPositions.add(startAndEndPosition) ;

            int color;
            if(index == sentenceNumber){
                color = Color.parseColor("#527AEA");
            }else {
                color = Color.parseColor("#000000");
            }
            int finalIndex = index;
            spannableStringBuilder.setSpan(new MyClickSpan(getContext(),color,false) {
                @Override
                public void onClick(@NonNull View widget) {
                    super.onClick(widget);
                    //改变选中句子颜色，去掉原来选中句子的颜色
                    int length = firstSpannableStringBuilder.length();
                    for (ForegroundColorSpan span : firstSpannableStringBuilder.getSpans(0, length, ForegroundColorSpan.class)) {
                        firstSpannableStringBuilder.removeSpan(span);
                    }
                    // Paints the tapped sentence blue using the recorded offsets for its index.
                    firstSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#527AEA")),sentenceStartAndEndPositions.get(finalIndex).getStartPosition() , sentenceStartAndEndPositions.get(finalIndex).getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(finalIndex != buttonClickPosition){
                        firstSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),sentenceStartAndEndPositions.get(buttonClickPosition).getStartPosition() , sentenceStartAndEndPositions.get(buttonClickPosition).getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    text_tv.setText(firstSpannableStringBuilder);

                    //不设置text_tv的MovementMethod，我们的点击事件就不响应
                    text_tv.setMovementMethod(LinkMovementMethod.getInstance());

                    setCurrentSelect(finalIndex) ;
                }
            }, 0, spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            firstSpannableStringBuilder.append(spannableStringBuilder) ;
        }


        // The builder is complete before it is shown, so every sentence's tap span is live.
        text_tv.setText(firstSpannableStringBuilder);
        //不加此句话就不会响应点击事件
        text_tv.setMovementMethod(LinkMovementMethod.getInstance());

        //number从1开始
        if(sentenceNumber+1 == 1){
            previous_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            previous_sentence_layout.setClickable(false);
            next_sentence_layout.setClickable(true);
        }else if(sentenceNumber+1 == nativeSentencesArray.length){
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_right);
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(false);
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
        }else{
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(true);
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
        }

    }


    /**
     * Removes this fragment through the host activity's manager. commit() is applied later, and
     * committing after the activity has saved its state throws IllegalStateException.
     */
    private void closeSelf(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(this).commit() ;
    }

    /**
     * Adds nothing to the base class's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
