/*
 * A BaseAdapter for a grid of picture options, read directly from a Quiz's option array. Each cell
 * shows the option's image when it has a URL, and always shows a letter label by position. getView
 * reuses convertView and the ViewHolder stored in its tag, then setViewData fills the cell.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.IllustrationText;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

public class PictuteOptionGridAdapter extends BaseAdapter {
    private Context mContext;
    private Quiz mQuizData;

    public PictuteOptionGridAdapter(Context context, Quiz quizData) {
        mContext = context;
        mQuizData = quizData;
    }

    @Override
    public int getCount() {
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
        // A new cell is inflated without a parent and tagged with its holder; a recycled cell gets
        // its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.picture_option_gv_item, null);
            viewHolder = new ViewHolder();
            viewHolder.optionIV = convertView.findViewById(R.id.option_iv);
            viewHolder.optionTV = convertView.findViewById(R.id.option_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setViewData(viewHolder, position);
        return convertView;
    }

    private void setViewData(ViewHolder viewHolder, int position) {
        // The null and length checks keep position inside the array; otherwise the cell is left as
        // it was.
        if (null != mQuizData.getOption() && mQuizData.getOption().length > position) {
            IllustrationText data = mQuizData.getOption()[position];
            String url = data.getUrl();
            String text = data.getText();
            // Visibility is set in both branches because a reused cell may keep the image state of
            // its previous position.
            if (TextUtils.isEmpty(url)) {
                viewHolder.optionIV.setVisibility(View.GONE);
            } else {
                viewHolder.optionIV.setVisibility(View.VISIBLE);
                BitmapUtils.loadImageToImageView(mContext, data.getUrl(),
                        R.mipmap.default_img_failed, viewHolder.optionIV, false);
            }
            // Position 0 gives 'A', position 3 gives 'D'.
            char index = (char) (position + 65);
            viewHolder.optionTV.setText(String.valueOf(index));
        }
    }

    public class ViewHolder {
        ImageView optionIV;
        TextView optionTV;
    }
}
