/*
 * Lists chapters for a wrong-word book, taken from book-reading lessons or from listening lessons
 * depending on the isBookRead string, and shows a remaining wrong-word count on each row.
 * getItemCount and onBindViewHolder both branch on that string. The count for each row is taken
 * from remainWrongCountMap's values by adapter position. Row clicks are forwarded to the listener,
 * which must be set through setOnItemClickListener before any row is tapped.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.wrongBookModule;

import DradaTix.Service.Client.UserLesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.base.BookReadModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.ListeningModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioRootLessonInfo;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WrongBookChapterAdapter extends RecyclerView.Adapter<WrongBookChapterAdapter.WrongBookChapterAdapterViewHolder> {
    private String TAG = "WrongBookChapterAdapter";
    private List<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoList;
    private List<ListeningModuleChapterListLessonInfo> listeningModuleChapterListLessonInfoList;
    private List<Integer> remainWrongCountList = new ArrayList<>();
    /**
     * Compared as a string: "true" selects book reading, "false" selects listening.
     */
    String isBookRead;
    private Context mContext;
    private HashMap<Integer, Integer> remainWrongCountMap;

    public WrongBookChapterAdapter(Context mContext, String isBookRead, List<ListeningModuleChapterListLessonInfo> listeningModuleChapterListLessonInfoList, List<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoList, HashMap<Integer, Integer> remainWrongCountMap) {
        this.isBookRead = isBookRead;
        this.bookReadModuleChapterListLessonInfoList = bookReadModuleChapterListLessonInfoList;
        this.listeningModuleChapterListLessonInfoList = listeningModuleChapterListLessonInfoList;
        this.mContext = mContext;
        this.remainWrongCountMap = remainWrongCountMap;
    }

    @NonNull
    @Override
    public WrongBookChapterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.word_error_book_chapter_item, parent, false);
        WrongBookChapterAdapterViewHolder wrongBookChapterAdapterViewHolder = new WrongBookChapterAdapterViewHolder(view);
        return wrongBookChapterAdapterViewHolder;
    }

    @Override
    public int getItemCount() {
        // Any value other than "true" or "false" returns the sum of both sizes; for example, 3
        // book lessons and 4 listening lessons give 7 rows.
        if (isBookRead.equals("true")) { // 读书
            return bookReadModuleChapterListLessonInfoList.size();
        } else if (isBookRead.equals("false")) { // 听力
            return listeningModuleChapterListLessonInfoList.size();
        }
        return bookReadModuleChapterListLessonInfoList.size() + listeningModuleChapterListLessonInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WrongBookChapterAdapterViewHolder holder, int position) {
        // Each bind forces the card visible and the no-unit layout hidden, so a reused row always
        // shows as a chapter.
        holder.messageHome_to_teacher_messagePage_card.setVisibility(View.VISIBLE);
        holder.wrong_book_no_unit_layout.setVisibility(View.GONE);
        // Any value other than "true", including "false", binds from the listening list.
        if (!isBookRead.equals("true")) {
            PearsonScenarioRootLessonInfo pearsonScenarioRootLessonInfo = listeningModuleChapterListLessonInfoList.get(holder.getAdapterPosition()).getPearsonScenarioRootLessonInfo();
            holder.chapterName.setText(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getName());
            // A null or empty native name hides the subtitle row.
            if (pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName() == null || pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName().equals("")) {
                holder.chapter_sub_name.setVisibility(View.GONE);
            } else {
                holder.chapter_sub_name.setVisibility(View.VISIBLE);
                holder.chapter_sub_name.setText(pearsonScenarioRootLessonInfo.getPearsonScenarioRootLessonInfo().getNativeName());
            }
        } else {
            UserLesson userLesson = bookReadModuleChapterListLessonInfoList.get(holder.getAdapterPosition()).getUserLesson();
            holder.chapterName.setText(userLesson.getLessonInfo().getName());
            // Same rule as the listening branch: a null or empty native name hides the subtitle.
            if (userLesson.getLessonInfo().getNativeName() == null || userLesson.getLessonInfo().getNativeName().equals("")) {
                holder.chapter_sub_name.setVisibility(View.GONE);
            } else {
                holder.chapter_sub_name.setVisibility(View.VISIBLE);
                holder.chapter_sub_name.setText(userLesson.getLessonInfo().getNativeName());
            }
        }
        // Every bind reloads the list from the current map values, so it never grows past the
        // number of map values.
        remainWrongCountList.clear();
        // The values come in HashMap iteration order, which the HashMap contract does not tie to
        // insertion order or to the order of the lesson lists. Row n shows the nth value in that
        // order.
        remainWrongCountList.addAll(remainWrongCountMap.values()); // 遍历Map获得Map中的value值(错误单词数目)集合
        // The map must hold at least as many values as there are rows, or get throws
        // IndexOutOfBoundsException for the rows past its size.
        holder.word_error_count_textview.setText(""+String.valueOf(remainWrongCountList.get(holder.getAdapterPosition())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is read when the click happens, not when the row was bound.
                // A listener that was never set makes this call throw.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    class WrongBookChapterAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName;
        TextView chapter_sub_name;
        TextView word_error_count_textview;
        RelativeLayout wrong_book_no_unit_layout;
        YcCardView messageHome_to_teacher_messagePage_card;

        public WrongBookChapterAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.unit_name);
            chapter_sub_name = itemView.findViewById(R.id.unit_sub_name);
            word_error_count_textview = itemView.findViewById(R.id.word_error_count_textview);
            wrong_book_no_unit_layout = itemView.findViewById(R.id.wrong_book_no_unit_layout);
            messageHome_to_teacher_messagePage_card = itemView.findViewById(R.id.messageHome_to_teacher_messagePage_card);
        }
    }

    // item点击监听抽象接口：OnItemClickListener
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) { // 为 item 点击监听接口赋值
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the screen using this adapter to react to a tapped chapter row.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
