/*
 * A RelativeLayout that fills itself with one of two option layouts for a matching-line quiz: a
 * flow of text options, or a horizontal RecyclerView driven by HorizontalListAdapter. Call
 * setOptionsData before initOptionType, because initOptionType immediately inflates the chosen
 * layout and reads the option list. For the horizontal list, the Context given to the constructor
 * is cast to AudioPlayerButton.AudioPlayListener, so with OTHER_TYPE it has to implement that
 * interface.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.IllustrationText;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.List;

public class MatchingLineOptionGroupView extends RelativeLayout {

    public static final int ONLY_TEXT_TYPE = 1;
    public static final int ONLY_PICTURE_TYPE = 2;
    public static final int PICTURE_TEXT_TYPE = 3;
    public static final int ONLY_AUDIO_TYPE = 4;
    public static final int OTHER_TYPE = 5;

    private Context mContext;
    private List<IllustrationText> optionsData;
    /**
     * Set by initOptionType and used only for its switch.
     */
    private int mOptionType;
    private boolean isAnswerOption;

    public MatchingLineOptionGroupView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MatchingLineOptionGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MatchingLineOptionGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public MatchingLineOptionGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
    }

    private void initOnlyTextView() {
        // This view is passed as the root, so the layout is attached at once and its FlowLayout
        // can be found with findViewById. Passing true as the last argument gives answer options a
        // letter prefix.
        LayoutInflater.from(mContext).inflate(R.layout.matching_line_option_text_layout, this);
        FlowLayout container = findViewById(R.id.answer_container);
        bindTextOptionView(LayoutInflater.from(mContext), container,true);
    }

    private void initHorizontalScrollView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.matching_line_option_horizontal_scroll_view_layout, this);
        RecyclerView recyclerView = view.findViewById(R.id.option_rv);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(ms);
        // The adapter gets the same list reference, so the data has to be set beforehand; with a
        // null list the adapter shows no rows.
        recyclerView.setAdapter(new HorizontalListAdapter(mContext, optionsData, (AudioPlayerButton.AudioPlayListener)mContext, isAnswerOption));
    }

    /**
     * Each call inflates another layout into this view without removing earlier children, so a
     * second call adds a second layout next to the first.
     */
    public void initOptionType(int type, boolean isAnswerOption) {
        this.mOptionType = type;
        this.isAnswerOption = isAnswerOption;
        // Only ONLY_TEXT_TYPE and OTHER_TYPE lead to a layout; every other type goes to the
        // default branch and leaves the view empty.
        switch (mOptionType) {
            case ONLY_TEXT_TYPE:
                this.initOnlyTextView();
                break;
            case OTHER_TYPE:
                this.initHorizontalScrollView();
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the reference and rebuilds nothing, so it has to come before initOptionType.
     */
    public void setOptionsData(List<IllustrationText> data) {
        this.optionsData = data;
    }

    /**
     * Adds one teacher_quiz_option_text view per option to rootView, and reads optionsData's size
     * directly, so the list must be non-null. Answer options use getPointOptionText: index 1 with
     * text "cat" and isTrueOrder true gives "B. cat". Question options use getQuestionOptionText:
     * index 1 gives "2. cat".
     */
    public void bindTextOptionView(LayoutInflater inflater, ViewGroup rootView, boolean isTrueOrder) {
        for(int i = 0; i < optionsData.size(); i++) {
            View view = inflater.inflate(R.layout.teacher_quiz_option_text, rootView,false);
            TextView optionTV = view.findViewById(R.id.option_text);
            // Every option except the first and third gets a 30-pixel left margin; the cast needs
            // the TextView's parent in the item layout to be a FrameLayout.
            if (i != 0 && i != 2) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) optionTV.getLayoutParams();
                lp.leftMargin = 30;
                optionTV.setLayoutParams(lp);
            }
            if (this.isAnswerOption) {
                optionTV.setText(Html.fromHtml(QuizHelper.getPointOptionText(i, optionsData.get(i).getText(),
                        isTrueOrder)));
            } else {
                optionTV.setText(Html.fromHtml(QuizHelper.getQuestionOptionText(i, optionsData.get(i).getText())));
            }
            rootView.addView(view);
        }
    }
}
