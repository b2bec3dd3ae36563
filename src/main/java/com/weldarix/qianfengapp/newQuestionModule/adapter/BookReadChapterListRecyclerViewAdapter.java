/*
 * Shows one row per lesson in a chapter list, with the lesson name, an optional native-name
 * subtitle, a type icon and up to two practice buttons. Binding a row works out how many practice
 * units the lesson has and how many are completed, meaning each of their quizzes has both a last
 * speaking time and a last score. The button label and which buttons are visible follow from those
 * two counts. Both buttons report clicks to the shared OnItemClickListener with a quiz type and a
 * finished flag. Any failure while binding blanks the row.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter;

import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserLesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.base.BookReadModuleChapterListLessonInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class BookReadChapterListRecyclerViewAdapter extends RecyclerView.Adapter<BookReadChapterListRecyclerViewAdapter.BookReadChapterRecyclerViewHolder> {

    private static final String TAG="BookReadChapterListRecyclerViewAdapter";

    public interface OnItemClickListener {
        public void onItemClick(View v, int pos, int quizType, boolean hasFinished);            //quizType:0--代表开始练习     quizType:1---错题总结    hasFinished用于判断是否已经完成练习
    }

    /**
     * One listener serves every row. The click handlers call it without checking it, so
     * setOnItemClickListener must be called before any button can be tapped.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding always read
     * its current contents.
     */
    private ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleChapterListLessonInfoArrayList;

    private Context mContext;

    private int quizType;




    /**
     * The context is used only to get the LayoutInflater for new rows.
     */
    public BookReadChapterListRecyclerViewAdapter(Context context,ArrayList<BookReadModuleChapterListLessonInfo> bookReadModuleUnitListInfoArrayList) {
        this.bookReadModuleChapterListLessonInfoArrayList=bookReadModuleUnitListInfoArrayList;
        this.mContext=context;
    }

    @Override
    public BookReadChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.book_read_module_chapter_list_item_layout,parent,false);
        BookReadChapterRecyclerViewHolder bookReadChapterRecyclerViewHolder=new BookReadChapterRecyclerViewHolder(view);
        return bookReadChapterRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(BookReadChapterRecyclerViewHolder holder, final int position) {

        // Any exception while binding is logged and the row's contents and listeners are cleared.
        try {

            final UserLesson userLesson=bookReadModuleChapterListLessonInfoArrayList.get(position).getUserLesson();
            // A lesson whose name contains "拓展" gets the tuozhan icon. Every other lesson gets the
            // jichu icon.
            if(userLesson.getLessonInfo().getName().contains("拓展")){
                holder.unit_type_image_view.setImageResource(R.drawable.icon_tuozhan);
            }else{
                holder.unit_type_image_view.setImageResource(R.drawable.icon_jichu);
            }
            holder.chapterName.setText(userLesson.getLessonInfo().getName());
            // The subtitle is hidden when the native name is null or empty. Its text is still set
            // on the next step, so a recycled row never keeps an older title.
            if(userLesson.getLessonInfo().getNativeName() == null || userLesson.getLessonInfo().getNativeName().equals("")){
                holder.chapterTitle.setVisibility(View.GONE);
            }else{
                holder.chapterTitle.setVisibility(View.VISIBLE);
            }
            holder.chapterTitle.setText(userLesson.getLessonInfo().getNativeName());

            // These casts assume both lesson lists are ArrayLists. A ClassCastException or a null
            // along this chain ends in the catch block.
            final ArrayList<SpeakQuizBase> quizzesList = (ArrayList<SpeakQuizBase>) bookReadModuleChapterListLessonInfoArrayList.get(position).getBookReadWordResult().getLesson().getQuizzesList();
            final ArrayList<ScenarioLessonLearningItem> scenarioLessonLearningItemList=(ArrayList<ScenarioLessonLearningItem>) bookReadModuleChapterListLessonInfoArrayList.get(position).getBookReadWordResult().getLesson().getScenarioLessonLearningItemList();


            // A lesson with sentences but no quizzes skips completion counting, so count and
            // count2 both stay 0 for it.
            final boolean isPureSentence=quizzesList.size()==0 && scenarioLessonLearningItemList.size()!=0;      //判断是否为纯句子列表

            // count is the number of practice units and count2 is how many of them are completed.
            int count=0;
            int count2=0;
            //在处理开始练习按钮状态显示的时候若为纯句子列表，则如下处理
            if(isPureSentence){
                holder.enter_answer_question_btn.setText("开始练习");
                holder.enter_answer_question_btn.setVisibility(View.VISIBLE);
                holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                holder.wrong_topic_summary_btn.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);
                holder.right_san_jiao_two.setVisibility(View.GONE);
            }else{

                /*
                完成情况计算
                 */
                HashMap<ScenarioLessonLearningItem,ArrayList<SpeakQuizBase>> viewMap=new HashMap<>();
                for(int i=0;i<quizzesList.size();i++){
                    // Quizzes of types 12, 32, 14 and 15 are grouped under the learning item at
                    // their getLearningItemIndex, and each distinct item is one unit. Any other
                    // quiz is its own unit, completed when it has both a last speaking time and a
                    // last score. For example, two type-12 quizzes on item 0, one on item 1 and
                    // one other scored quiz give count = 3.
                    if(quizzesList.get(i).getQuizType()==12 || quizzesList.get(i).getQuizType()==32
                            ||quizzesList.get(i).getQuizType()==14 ||quizzesList.get(i).getQuizType()==15){
                        // An index outside scenarioLessonLearningItemList throws here, and the row
                        // is then blanked by the catch block.
                        final ScenarioLessonLearningItem scenarioLessonLearningItem=scenarioLessonLearningItemList.get(quizzesList.get(i).getLearningItemIndex());
                        ArrayList<SpeakQuizBase> speakQuizBaseArrayList=null;
                        if(viewMap.containsKey(scenarioLessonLearningItem)){
                            speakQuizBaseArrayList=viewMap.get(scenarioLessonLearningItem);
                        }else{
                            speakQuizBaseArrayList=new ArrayList<>();
                            // count rises only the first time an item is met, so several grouped
                            // quizzes on the same item add a single unit.
                            count++;
                        }
                        speakQuizBaseArrayList.add(quizzesList.get(i));
                        viewMap.put(scenarioLessonLearningItem,speakQuizBaseArrayList);
                    }else{
                        count++;
                        if(quizzesList.get(i).getLastSpeakingTime()!=null && quizzesList.get(i).getLastScore()!=null){
                            count2++;
                        }
                    }
                }
                // This second pass walks the learning items in list order. Items with no grouped
                // quizzes are skipped. An item counts as completed only when every quiz in its
                // group has both values. Continuing the example, if item 0's two quizzes are
                // scored but item 1's is not, count2 = 1 + 1 = 2.
                if(viewMap.size()!=0){
                    for(int j=0;j<scenarioLessonLearningItemList.size();j++){
                        ArrayList<SpeakQuizBase> speakQuizBaseArrayList=viewMap.get(scenarioLessonLearningItemList.get(j));
                        if(speakQuizBaseArrayList==null){
                            continue;
                        }
                        boolean isCount=true;
                        for(int k=0;k<speakQuizBaseArrayList.size();k++){
                            if(speakQuizBaseArrayList.get(k).getLastSpeakingTime()==null || speakQuizBaseArrayList.get(k).getLastScore()==null){
                                isCount=false;
                                break;
                            }
                        }
                        if(isCount){
                            count2++;
                        }
                    }
                }

                /*
                按钮状态设定状态
                 */
                if(count2==count){
                    holder.enter_answer_question_btn.setText("重新练习");
                    holder.enter_answer_question_btn.setVisibility(View.VISIBLE);
                    holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                    holder.wrong_topic_summary_btn.setVisibility(View.VISIBLE);
                    holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                    holder.separator_line.setVisibility(View.VISIBLE);
                }else if(count2>0 && count2<count){
                    holder.enter_answer_question_btn.setText("继续练习");
                    holder.enter_answer_question_btn.setVisibility(View.VISIBLE);
                    holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                    holder.wrong_topic_summary_btn.setVisibility(View.VISIBLE);
                    holder.right_san_jiao_two.setVisibility(View.VISIBLE);
                    holder.separator_line.setVisibility(View.VISIBLE);
                }else if(count2==0){
                    holder.enter_answer_question_btn.setText("开始练习");
                    holder.enter_answer_question_btn.setVisibility(View.VISIBLE);
                    holder.right_san_jiao_one.setVisibility(View.VISIBLE);
                    holder.wrong_topic_summary_btn.setVisibility(View.GONE);
                    holder.separator_line.setVisibility(View.GONE);
                    holder.right_san_jiao_two.setVisibility(View.GONE);
                }
            }

            // A row is reported as finished only if it has at least one quiz. Pure-sentence rows
            // are therefore never finished, even though their counts are equal.
            final boolean hasFinished=((count2==count && quizzesList.size()!=0)?true:false);

            // Listeners are set again on every bind because holders are recycled. Each listener
            // captures this bind's position and finished flag.
            holder.enter_answer_question_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quiz type 0 is sent from the start or continue button.
                    onItemClickListener.onItemClick(v,position,0,hasFinished);
                }
            });

            holder.wrong_topic_summary_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quiz type 1 is sent from the wrong-topic summary button.
                    onItemClickListener.onItemClick(v,position,1,hasFinished);
                }
            });


        }catch (Exception e){
            // The exception is logged and the row is cleared: texts are emptied, listeners removed
            // and buttons, arrows and separator hidden. This stops a recycled holder from showing
            // another lesson's data or firing its clicks. The type icon is not reset here.
            LoggerHelper.i(TAG,"Exception");
            e.printStackTrace();
            holder.chapterName.setText("");
            holder.chapterTitle.setText("");
            holder.chapterTitle.setVisibility(View.GONE);
            holder.enter_answer_question_btn.setOnClickListener(null);
            holder.wrong_topic_summary_btn.setOnClickListener(null);
            holder.enter_answer_question_btn.setVisibility(View.GONE);
            holder.wrong_topic_summary_btn.setVisibility(View.GONE);
            holder.right_san_jiao_one.setVisibility(View.GONE);
            holder.right_san_jiao_two.setVisibility(View.GONE);
            holder.separator_line.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared lesson list.
        return bookReadModuleChapterListLessonInfoArrayList.size();
    }

    /**
     * The holder looks up each child view once when the row is created, so binding can reach them
     * without repeated findViewById calls.
     */
    class BookReadChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout unit_list_main_content;

        ImageView medal_image_view;
        TextView medal_count;
        TextView chapterName;
        TextView chapterTitle;
        Button wrong_topic_summary_btn;
        Button enter_answer_question_btn;

        ImageView unit_type_image_view;

        View separator_line;

        TextView right_san_jiao_one;
        TextView right_san_jiao_two;

        public BookReadChapterRecyclerViewHolder(View itemView) {

            super(itemView);

            unit_list_main_content=(RelativeLayout)itemView.findViewById(R.id.book_read_unit_list_main_content);

            medal_image_view=(ImageView)itemView.findViewById(R.id.book_read_medal_image_view);
            medal_count=(TextView)itemView.findViewById(R.id.book_read_medal_count);
            chapterName=(TextView)itemView.findViewById(R.id.book_read_chapterName);
            chapterTitle=(TextView)itemView.findViewById(R.id.book_read_chapterTitle);
            wrong_topic_summary_btn=(Button)itemView.findViewById(R.id.book_read_wrong_topic_summary_btn);
            enter_answer_question_btn=(Button)itemView.findViewById(R.id.book_read_enter_answer_question_btn);

            unit_type_image_view=(ImageView)itemView.findViewById(R.id.book_read_unit_type_image_view);

            separator_line=itemView.findViewById(R.id.book_read_separator_line);

            right_san_jiao_one=(TextView)itemView.findViewById(R.id.book_read_right_san_jiao_one);
            right_san_jiao_two=(TextView)itemView.findViewById(R.id.book_read_right_san_jiao_two);

            // Both arrow TextViews use the iconfont3 typeface, so their text is drawn as icon
            // glyphs rather than letters.
            right_san_jiao_one.setTypeface(IconFontConfig.iconfont3);
            right_san_jiao_two.setTypeface(IconFontConfig.iconfont3);

        }
    }

}
