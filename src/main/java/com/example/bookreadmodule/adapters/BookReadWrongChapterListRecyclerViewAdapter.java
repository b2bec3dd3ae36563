/*
 * Binds each chapter row to a lesson's name, an optional native-name subtitle and a count of
 * quizzes the user read but scored under 60. Each list item pairs a user lesson with that lesson's
 * word result, and the adapter reads both while binding a row. A tap on a row passes the row's
 * position and its wrong count to the listener set through setOnItemClickListener. That listener
 * has to be set before any row is tapped, because the click handler calls it without checking.
 */
package com.example.bookreadmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.R;
import com.example.bookreadmodule.entities.BookReadModuleChapterListLessonInfo;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.LessonAbstract;
import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.util.ArrayList;

public class BookReadWrongChapterListRecyclerViewAdapter extends RecyclerView.Adapter<BookReadWrongChapterListRecyclerViewAdapter.ChapterRecyclerViewHolder> {
    /**
     * This is the caller's list, held by reference and not copied, so changes the caller makes
     * appear after a notify call.
     */
    private ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoArrayList;
    private Context mContext;
    private static final String TAG = "BookReadChapterListRecyclerViewAdapter";

    public BookReadWrongChapterListRecyclerViewAdapter(Context context, ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoArrayList) {
        this.bookReadModuleChapterListLessonInfoArrayList = bookReadModuleChapterListLessonInfoArrayList;
        this.mContext = context;
    }

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int pos, int wrong);
    }

    //声明接口对象
    public OnItemClickListener onItemClickListener;

    //公开方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.book_read_wrong_module__chapter_item, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChapterRecyclerViewHolder holder, final int position) {
        try {
            // The name and subtitle come from the lesson info of the row's user lesson.
            final LessonAbstract currentUserLessonDetail = bookReadModuleChapterListLessonInfoArrayList.get(position).getUserLesson().getLessonInfo();

            holder.unit_name.setText(currentUserLessonDetail.getName());
            // An empty native name and a null one both hide the subtitle. Only a non-empty value,
            // such as "Unit 1", is shown.
            if (currentUserLessonDetail.getNativeName() != null && "".equals(currentUserLessonDetail.getNativeName())) {
                holder.unit_child_title.setVisibility(View.GONE);
            } else if (currentUserLessonDetail.getNativeName() != null) {
                holder.unit_child_title.setVisibility(View.VISIBLE);
                holder.unit_child_title.setText(currentUserLessonDetail.getNativeName());
            } else {
                holder.unit_child_title.setVisibility(View.GONE);
            }


            BookReadWordResult unitResContainerChildItemDetailRes = bookReadModuleChapterListLessonInfoArrayList.get(position).getBookReadWordResult();

            // The cast needs the quiz list to be an ArrayList at run time; any other list type
            // throws here, and the catch below handles it.
            final ArrayList<SpeakQuizBase> quizzesList = (ArrayList<SpeakQuizBase>) unitResContainerChildItemDetailRes.getLesson().getQuizzesList();
            int wrongCount = 0;
            for (int i = 0; i < quizzesList.size(); i++) {
                LoggerHelper.e(TAG, quizzesList.get(i).toString());
                boolean neverRead;
                // A quiz counts as never read when it has no last speaking time, or when that
                // time's text starts with "0001".
                neverRead = null == quizzesList.get(i).getLastSpeakingTime() || quizzesList.get(i).getLastSpeakingTime().substring(0, 9).startsWith("0001");
                // For example, take read quizzes scored 45, 80 and 30, plus one never-read quiz
                // scored 0. Only 45 and 30 are under 60, so the count is 2; the never-read quiz is
                // skipped whatever its score.
                if (!neverRead && quizzesList.get(i).getLastScore() < 60) {
                    wrongCount = wrongCount + 1;
                }
            }


            // The count is turned into text first, because setText with a plain int would be taken
            // as a string resource id.
            holder.book_read_wrong_count_textview.setText(wrongCount + "");
            //为条目设置点击事件
            final int finalWrongCount = wrongCount;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, finalWrongCount);
                }
            });
        } catch (Exception e) {
            // Any failure clears this row's count and click handler, so a recycled view keeps
            // neither from another lesson.
            e.printStackTrace();
            holder.book_read_wrong_count_textview.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return bookReadModuleChapterListLessonInfoArrayList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row does no
     * further lookups.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout click_container_relative;
        TextView unit_name;
        TextView unit_child_title;
        TextView book_read_wrong_count_textview;

        public ChapterRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            unit_name = itemView.findViewById(R.id.unit_name);
            unit_child_title = itemView.findViewById(R.id.unit_child_title);
            book_read_wrong_count_textview = itemView.findViewById(R.id.book_read_wrong_count_textview);
            click_container_relative = itemView.findViewById(R.id.click_container_relative);
        }
    }
}
