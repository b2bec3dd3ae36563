/*
 * Fills a grid of picture options labelled A, B, C and so on, in one of two modes. In homework
 * mode a card shows only whether the user has selected it. In review mode a card shows wrong and
 * correct borders and a tick on each correct option. getView reuses inflated cells through the
 * view's tag, and setViewData paints each cell from the IllustrationText at that index.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.IllustrationText;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;

import java.util.List;

public class ImageAnswerGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<IllustrationText> mQuizData;
    private boolean isDoHomework = false;


    public ImageAnswerGridAdapter(Context context, List<IllustrationText> data, boolean isDoHomework) {
        mContext = context;
        mQuizData = data;
        this.isDoHomework = isDoHomework;
    }

    @Override
    public int getCount() {
        // The list must not be null here; an empty list gives a grid with no cells.
        if (!mQuizData.isEmpty()) {
            return mQuizData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Items and ids are never looked up through these methods; cells are filled only from
        // mQuizData inside setViewData.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageAnswerGridAdapter.ViewHolder viewHolder = null;
        // A new cell is inflated and its child views are found only once, then stored in the tag;
        // recycled cells take their holder back from the tag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.image_option_layout, null);
            viewHolder = new ImageAnswerGridAdapter.ViewHolder();
            viewHolder.right_iv = view.findViewById(R.id.right_iv);
            viewHolder.option_tv = view.findViewById(R.id.option_tv);
            viewHolder.relative_layout_card = view.findViewById(R.id.relative_layout_card);
            viewHolder.card_iv = view.findViewById(R.id.card_iv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ImageAnswerGridAdapter.ViewHolder) view.getTag();

        }
        setViewData(viewHolder, i);
        return view;
    }

    private void setViewData(ImageAnswerGridAdapter.ViewHolder viewHolder, int i) {
        if (mQuizData != null) {
            if (mQuizData.size() > i) {
                IllustrationText option = mQuizData.get(i);
                // The letter is found by counting from 'A': index 0 gives "A" and index 2 gives
                // "C".
                viewHolder.option_tv.setText(String.valueOf((char) ('A' + i)));
                // 图片设置
                BitmapUtils.loadImageToImageView(
                        mContext,
                        option.getUrl(),
                        R.mipmap.default_img_failed,
                        viewHolder.card_iv,
                        false);
                // In homework mode, a selected card gets the not-yet-submitted border and every
                // other card is reset to white, since cells are recycled.
                if (isDoHomework) {
                    if(option.isUserSelected()){
                        viewHolder.relative_layout_card.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_not_submit));
                    }else{
                        viewHolder.relative_layout_card.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                } else {
                    // In review mode every cell is first reset to white with the tick hidden. The
                    // checks below then overlay the state, so a correct option's border replaces a
                    // wrong-answer border set just before it.
                    viewHolder.relative_layout_card.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.right_iv.setVisibility(View.GONE);
                    if (option.isUserWrongAnswer()) {
                        viewHolder.relative_layout_card.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_wrong));
                    }
                    // Each correct option gets the green border and the tick, whether or not the
                    // user chose it.
                    if (option.isCorrectOption()) {
                        viewHolder.relative_layout_card.setBackground(mContext.getDrawable(R.drawable.shape_card_view_border_right));
                        viewHolder.right_iv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


    }


    public class ViewHolder {
        RelativeLayout relative_layout_card;
        TextView option_tv;
        ImageView right_iv;
        ImageView card_iv;
    }
}
