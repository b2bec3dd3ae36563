/*
 * Supplies a list with one row per option of a single Quiz. Each row is a TextView holding the
 * option text, formatted by QuizHelper.getPointOptionText and parsed as HTML. Rows are recycled
 * through a ViewHolder stored in the row's tag.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.Quiz;

public class TextOptionListAdapter extends BaseAdapter {

    private Context mContext;
    private Quiz mQuizData;

    public TextOptionListAdapter(Context mContext, Quiz quizData) {
        this.mContext = mContext;
        this.mQuizData = quizData;
    }

    @Override
    public int getCount() {
        // Reads the option array directly, so the quiz must already have a non-null option array
        // when the list asks for its count.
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
            convertView = View.inflate(mContext, R.layout.text_option_lv_item, null);
            viewHolder = new ViewHolder();
            viewHolder.optionTV = convertView.findViewById(R.id.option_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setViewData(viewHolder, position);
        return convertView;
    }

    private void setViewData(ViewHolder viewHolder, int position) {
        String optionText = mQuizData.getOption()[position].getText();
        // An option with empty text collapses its row. The else branch must set VISIBLE again,
        // because a recycled row may have been hidden for an earlier option.
        if (TextUtils.isEmpty(optionText)) {
            viewHolder.optionTV.setVisibility(View.GONE);
        } else {
            viewHolder.optionTV.setVisibility(View.VISIBLE);
            viewHolder.optionTV.setText(Html.fromHtml(QuizHelper.getPointOptionText(position, optionText, true)));
        }
    }

    public class ViewHolder {
        TextView optionTV;
    }
}
