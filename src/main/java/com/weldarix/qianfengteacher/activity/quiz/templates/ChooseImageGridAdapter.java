/*
 * Supplies a grid with one cell per option of a single Quiz. Each cell shows the option's image
 * and its labelled text from QuizHelper.getOptionText. The cell whose index equals the quiz's
 * answer gets the selected color on both the image stroke and the label, so the grid displays the
 * correct choice rather than a user's selection. Cells are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizHelper;
import com.weldarix.qianfengteacher.data.Client.IllustrationText;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

public class ChooseImageGridAdapter extends BaseAdapter {

    private Context mContext;
    private Quiz mQuizData;

    public ChooseImageGridAdapter(Context _context, Quiz _quizData) {
        this.mContext = _context;
        this.mQuizData = _quizData;
    }

    @Override
    public int getCount() {
        // A missing quiz, a missing option array and an empty array all report zero cells, so
        // getView is never asked for a position.
        if (mQuizData == null || mQuizData.getOption() == null || mQuizData.getOption().length <= 0) {
            return 0;
        }
        return mQuizData.getOption().length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.choose_image_design, null);
            viewHolder = new ViewHolder();
            viewHolder.chooseIV = convertView.findViewById(R.id.choose_imageview);
            viewHolder.optionTV = convertView.findViewById(R.id.choose_option_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setViewData(viewHolder, position);
        return convertView;
    }

    private void setViewData(ViewHolder viewHolder, int position) {
        // Leaves the cell untouched when the position falls outside the option array.
        if (mQuizData.getOption() == null || mQuizData.getOption().length <= position) {
            return;
        }
        IllustrationText optionData = mQuizData.getOption()[position];
        // The answer is compared with the zero-based position, so an answer of 2 highlights the
        // third cell. Both branches set every color because a recycled cell may still carry the
        // highlight from another position.
        if (mQuizData.getAnswer() == position) {
            viewHolder.chooseIV.setStrokeColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.selected_color)));
            viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.selected_color));
        } else {
            viewHolder.chooseIV.setStrokeColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.white)));
            viewHolder.optionTV.setTextColor(mContext.getResources().getColor(R.color.grey_text_color));
        }
        BitmapUtils.loadImageToImageView(mContext, optionData.getUrl(), R.mipmap.default_img_failed,
                viewHolder.chooseIV, false);
        viewHolder.optionTV.setText(QuizHelper.getOptionText(position, optionData.getText()));
    }

    public class ViewHolder {
        ShapeableImageView chooseIV;
        TextView optionTV;
    }

}
