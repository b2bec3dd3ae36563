/*
 * Builds the rows of a summary list of spoken quizzes. Each holder looks up its score tag,
 * sentence text and sample and user audio icons, and lets the sentence collapse to two lines
 * ending in a colored suffix or expand to full length on tap. The truncation runs in
 * toggleEllipsize after layout, because it needs the text view's measured width.
 */
package com.example.bookreadmodule.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.R;
import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.List;

public class BookLongReadSummaryListAdapter extends RecyclerView.Adapter<BookLongReadSummaryListAdapter.BookLongReadSummaryListViewHolder>{
    private List<SpeakQuizBase> res;
    private MediaPlayerUtil mediaPlayerUtil;

    public Context mContext;

    public BookLongReadSummaryListAdapter(Context context, List<SpeakQuizBase> res, MediaPlayerUtil  mediaPlayerUtil) {
        this.mContext = context;
        this.res = res;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }
    @Override
    public BookLongReadSummaryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_long_read_summary_item, parent, false);
        BookLongReadSummaryListViewHolder vh = new BookLongReadSummaryListViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(BookLongReadSummaryListViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    class BookLongReadSummaryListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout book_long_read_score_tag;
        TextView book_long_reads_score_text;
        TextView book_long_read_sentence_text_view;
        RelativeLayout book_long_read_sample_layout;
        RelativeLayout book_long_read_my_audio_relative;

        TextView book_long_read_sample_icon_text_view_speak_in;
        TextView book_long_read_sample_icon_text_view_speak_out;
        TextView book_long_read_user_icon_text_view_speak_in;
        TextView book_long_read_user_icon_text_view_speak_out;

        public BookLongReadSummaryListViewHolder(View itemView) {
            super(itemView);
            book_long_read_score_tag = itemView.findViewById(R.id.book_long_read_score_tag);
            book_long_reads_score_text = itemView.findViewById(R.id.book_long_read_score_text);

            book_long_read_sentence_text_view = itemView.findViewById(R.id.book_long_read_sentence_text_view);

            // A one-element array lets the click listener below flip the expanded flag, since a
            // plain local captured by the anonymous class would have to be final. Each holder gets
            // its own flag, starting collapsed.
            final Boolean[] isExpand = {false};
            toggleEllipsize(mContext, book_long_read_sentence_text_view, 2, "111111111111111111111111111111111111111112222222222222222222222222222222222222222222",
                    "展开呀", R.color.green_color, isExpand[0]);
            book_long_read_sentence_text_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The line limit is set before toggleEllipsize runs again, because that call
                    // swaps the text only on the next layout pass. Expanding lifts the limit to
                    // Integer.MAX_VALUE and collapsing restores two lines.
                    if (isExpand[0]){
                        book_long_read_sentence_text_view.setMaxLines(2);
                        isExpand[0] = false;
                    }
                    else{
                        isExpand[0] = true;
                        book_long_read_sentence_text_view.setMaxLines(Integer.MAX_VALUE);
                    }
                    toggleEllipsize(mContext, book_long_read_sentence_text_view, 2, "111111111111111111111111111111111111111112222222222222222222222222222222222222222222",
                            "展开呀", R.color.green_color, isExpand[0]);
                }

            });

            book_long_read_sample_layout = itemView.findViewById(R.id.book_long_read_sample_layout);
            book_long_read_my_audio_relative = itemView.findViewById(R.id.book_long_read_my_audio_relative);

            book_long_read_sample_icon_text_view_speak_in = itemView.findViewById(R.id.book_long_read_sample_icon_text_view_speak_in);
            book_long_read_sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont);

            book_long_read_sample_icon_text_view_speak_out = itemView.findViewById(R.id.book_long_read_sample_icon_text_view_speak_out);
            book_long_read_sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

            book_long_read_user_icon_text_view_speak_in = itemView.findViewById(R.id.book_long_read_user_icon_text_view_speak_in);
            book_long_read_user_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont);

            book_long_read_user_icon_text_view_speak_out = itemView.findViewById(R.id.book_long_read_user_icon_text_view_speak_out);
            book_long_read_user_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
        }
    }

    /**
     * Replaces the text of textView once, on the next global layout. Expanded shows originText in
     * full, and collapsed fits it into maxLine lines ending in ellipsizeText, colored with
     * colorIntId. A null or empty originText returns without registering anything and leaves the
     * current text. Each call adds its own listener, which removes itself after one run.
     */
    public void toggleEllipsize(final Context context,final TextView textView, final int maxLine, final String originText, final String ellipsizeText,final int colorIntId,final boolean isExpand) {
        if (TextUtils.isEmpty(originText)) {
            return;
        }
        ViewTreeObserver observer = textView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isExpand) {
                    textView.setText(originText);
                } else {
                    int paddingLeft = textView.getPaddingLeft();
                    int paddingRight = textView.getPaddingRight();
                    TextPaint paint = textView.getPaint();
                    // Budgets the suffix as one text size per character instead of measuring it,
                    // e.g. a 14px text size and a three-character suffix reserve 42px.
                    float moreLen = textView.getTextSize() * ellipsizeText.length();
                    // The space left is the inner width times the line count minus the suffix,
                    // e.g. a 300px view with 10px padding on each side over two lines gives 560 -
                    // 42 = 518px for the shortened text.
                    float drawTextWidth = (textView.getWidth() - paddingLeft - paddingRight) * maxLine - moreLen;
                    CharSequence newText = TextUtils.ellipsize(originText, paint, drawTextWidth, TextUtils.TruncateAt.END);
                    // A shorter result means TextUtils.ellipsize cut the text and appended its
                    // ellipsis character. Otherwise the whole text fits and is shown unchanged.
                    if (newText.length() < originText.length()) {
                        CharSequence ellipsizedText = newText + ellipsizeText;
                        SpannableStringBuilder builder = new SpannableStringBuilder(ellipsizedText);
                        // The span starts one character before the suffix, so it also colors the
                        // ellipsis character just ahead of it.
                        builder.setSpan(new ForegroundColorSpan(
                                        context.getResources().getColor(colorIntId)),
                                ellipsizedText.length() - ellipsizeText.length() -1,
                                ellipsizedText.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        textView.setText(builder);

                    } else {
                        textView.setText(originText);
                    }
                }
                // removeOnGlobalLayoutListener exists from API 16, and older versions need the
                // deprecated name. Removing the listener keeps later layout passes from
                // overwriting the text again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
