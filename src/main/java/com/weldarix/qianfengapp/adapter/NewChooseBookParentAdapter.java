/*
 * Lists books by name, one row each with an icon-font arrow, and reports row taps to the
 * registered OnItemClickListener with the row position. The constructor also opens the
 * "user_info_login_module" shared preferences through SharedPreferencesUtils.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.BooksInfoData;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.List;

public class NewChooseBookParentAdapter extends RecyclerView.Adapter<NewChooseBookParentAdapter.ChapterRecyclerViewHolder> {
    private Context mContext;
    private List<BooksInfoData> data;
    SharedPreferences sharedPreferences;

    private static final String TAG = "ChooseBookParentParentAdapter";

    public NewChooseBookParentAdapter(Context context, List<BooksInfoData> list) {
        mContext = context;
        data = list;
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the RecyclerView
        // supplies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_book_parent_parent, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterRecyclerViewHolder holder, final int position) {
        String name = data.get(position).getName();
        holder.chapterName.setText(name);
        // The listener is called with no null check, so setOnItemClickListener must be called
        // before any row can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class, so each holder refers to its adapter instance.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName;
        TextView text_view_right_arrow;
        ImageView vipIV;

        public ChapterRecyclerViewHolder(View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapterName);
            text_view_right_arrow = itemView.findViewById(R.id.text_view_right_arrow);
            // The icon-font typeface from IconFontConfig is applied once per inflated row, so the
            // arrow text draws as a glyph.
            text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
            vipIV = itemView.findViewById(R.id.image_fee);
        }
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
