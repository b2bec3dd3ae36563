/*
 * Lists plain text entries, one per row, each with a right-arrow glyph, and reports taps by
 * position to an OnItemClickListener. The strings come from the list passed to the constructor and
 * are shown as they are. The login preferences are opened once at construction, and the "student"
 * flag is read from them then.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.List;

public class ChooseBookParentParentAdapter extends
        RecyclerView.Adapter<ChooseBookParentParentAdapter.ChapterRecyclerViewHolder> {

    private static final String TAG = "ChooseBookParentParentAdapter";
    private Context mContext;
    private List<String> data = null;
    SharedPreferences sharedPreferences;
    private boolean isStudent = false;

    public ChooseBookParentParentAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.data = data;
        // The same preferences file that the other adapters read is cached in a field here, so it
        // is opened only once per adapter.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        isStudent = sharedPreferences.getBoolean("student", false);

    }

    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_book_parent_parent, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterRecyclerViewHolder holder, int position) {
        // Row text is the raw string at this index; there is no formatting or lookup.
        String currentData = data.get(position);
        holder.chapterName.setText(currentData);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time. The listener must already be set,
                // because it is called without a check.
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView chapterName;
        TextView text_view_right_arrow;
        ImageView vipIV;

        public ChapterRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapterName);
            text_view_right_arrow = itemView.findViewById(R.id.text_view_right_arrow);
            // The arrow TextView is switched to the icon-font typeface, so its text is drawn as an
            // icon glyph. This happens once per holder, not on every bind.
            text_view_right_arrow.setTypeface(IconFontConfig.iconfont);
            vipIV = itemView.findViewById(R.id.image_fee);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
