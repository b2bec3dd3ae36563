/*
 * Lists the questions of an exercise, each with its own nested option list driven by
 * AIExerciseOptionsRecycleViewAdapter. In practice mode the nested adapter is clickable, and each
 * pick is written back into the question bean as a letter, an index and a correctness flag. Once
 * every question has a non-empty user answer, a WordAIExerciseCompleteEvent carrying the whole
 * list is posted on the default EventBus. In explanation mode the nested adapter is read-only and
 * shows the stored answer, with the analysis and the correct answer below it. setIsShowExplain
 * switches the mode and the list together and redraws.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.aiexplain.AIMultipleChoiceQuestionsBean;
import com.weldarix.qianfengapp.entity.aiexplain.AIQuizOptionEntity;
import com.weldarix.qianfengapp.utils.WordAIExerciseCompleteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AIExerciseRecyclerViewAdapter extends RecyclerView.Adapter<AIExerciseRecyclerViewAdapter.ViewHolder> {
    private List<AIMultipleChoiceQuestionsBean> dataList;
    private Context mContext;
    /**
     * false selects practice mode (options clickable, no explanation); true selects explanation
     * mode.
     */
    private boolean isShowExplain;

    //自定义接口，用于回调点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public AIExerciseRecyclerViewAdapter(Context context, List<AIMultipleChoiceQuestionsBean> dataList,boolean isShowExplain){
        mContext = context;
        this.dataList = dataList;
        this.isShowExplain = isShowExplain;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ai_exercise_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if(dataList == null || dataList.isEmpty()){
            return;
        }
        AIMultipleChoiceQuestionsBean aiMultipleChoiceQuestionsBean = dataList.get(position);
        String question = aiMultipleChoiceQuestionsBean.getQuestion();
        if(!TextUtils.isEmpty(question)){
            // Numbering is one-based: position 0 shows "1. " followed by the question.
            viewHolder.quiz_title_tv.setText(position + 1 + ". " + question);
        }

        // Each bind gives the nested list a new layout manager and a new adapter, so no option
        // state is carried over between binds.
        viewHolder.option_rv.setLayoutManager(new LinearLayoutManager(mContext));

        AIMultipleChoiceQuestionsBean.OptionDataBean optionDataBean = aiMultipleChoiceQuestionsBean.getOptions();

        // The option entities are rebuilt on every bind. The answer that lasts is the one stored
        // in the question bean, not the entities' selected flags.
        List<AIQuizOptionEntity> mDataList = new ArrayList<>();
        AIQuizOptionEntity  aIQuizOptionEntityA = new AIQuizOptionEntity();
        // An option is added only when its text is non-null. Its position is fixed by its letter,
        // A=0 through D=3, regardless of how many options precede it in the list.
        if(optionDataBean.getA() != null){
            aIQuizOptionEntityA.setOptionText("A. " + optionDataBean.getA());
            aIQuizOptionEntityA.setOptionOrder("A");
            aIQuizOptionEntityA.setPosition(0);
            mDataList.add(aIQuizOptionEntityA);
        }
        AIQuizOptionEntity  aIQuizOptionEntityB = new AIQuizOptionEntity();
        if(optionDataBean.getB() != null){
            aIQuizOptionEntityB.setOptionText("B. " + optionDataBean.getB());
            aIQuizOptionEntityB.setOptionOrder("B");
            aIQuizOptionEntityB.setPosition(1);
            mDataList.add(aIQuizOptionEntityB);
        }

        AIQuizOptionEntity  aIQuizOptionEntityC = new AIQuizOptionEntity();
        if(optionDataBean.getC() != null){
            aIQuizOptionEntityC.setOptionText("C. " + optionDataBean.getC());
            aIQuizOptionEntityC.setOptionOrder("C");
            aIQuizOptionEntityC.setPosition(2);
            mDataList.add(aIQuizOptionEntityC);
        }

        AIQuizOptionEntity  aIQuizOptionEntityD = new AIQuizOptionEntity();
        if(optionDataBean.getD() != null){
            aIQuizOptionEntityD.setOptionText("D. " + optionDataBean.getD());
            aIQuizOptionEntityD.setOptionOrder("D");
            aIQuizOptionEntityD.setPosition(3);
            mDataList.add(aIQuizOptionEntityD);
        }

        if(!isShowExplain){
            // 练习模式
            viewHolder.explain_layout.setVisibility(View.GONE);
            // -1 as the answer position and true as clickable put the nested adapter in practice
            // mode.
            AIExerciseOptionsRecycleViewAdapter aiExerciseOptionsRecycleViewAdapter = new AIExerciseOptionsRecycleViewAdapter(mContext,mDataList,false,-1,true);
            viewHolder.option_rv.setAdapter(aiExerciseOptionsRecycleViewAdapter);
            aiExerciseOptionsRecycleViewAdapter.setOnItemClickListener(new AIExerciseOptionsRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    // The letter is computed from the tapped list index: index 2 gives 'A' + 2 =
                    // 'C'. It is then compared by string equality with getCorrectAnswer, so the
                    // stored answer must be that single uppercase letter.
                    String userAnswer = (char)('A' + postion) +"";
                    // position is the question row captured when this holder was bound; postion is
                    // the option index reported by the nested adapter.
                    dataList.get(position).setUserAnswer(userAnswer);
                    dataList.get(position).setUserAnswerPosition(postion);

                    if(userAnswer.equals(aiMultipleChoiceQuestionsBean.getCorrectAnswer())){
                        dataList.get(position).setRight(true);
                    }else{
                        dataList.get(position).setRight(false);
                    }

                    // 是否全部答完了
                    boolean isAllFinishExercise = true;
                    // Stops at the first unanswered question. Once all are answered, every later
                    // pick, including a changed answer, posts the event again.
                    for(int i=0;i<dataList.size();i++){
                        if(TextUtils.isEmpty(dataList.get(i).getUserAnswer())){
                            // 用户的答案为空
                            isAllFinishExercise = false;
                            break;
                        }
                    }

                    // 用户完成了全部的题目
                    if(isAllFinishExercise){
                        EventBus.getDefault().post(new WordAIExerciseCompleteEvent(dataList));
                    }
                }
            });
        }else{
            // 解析模式
            AIExerciseOptionsRecycleViewAdapter aiExerciseOptionsRecycleViewAdapter = new AIExerciseOptionsRecycleViewAdapter(mContext,mDataList,aiMultipleChoiceQuestionsBean.isRight(),aiMultipleChoiceQuestionsBean.getUserAnswerPosition(),false);
            viewHolder.option_rv.setAdapter(aiExerciseOptionsRecycleViewAdapter);
            aiExerciseOptionsRecycleViewAdapter.setOnItemClickListener(null);
            viewHolder.explain_layout.setVisibility(View.VISIBLE);
            viewHolder.explain_tv.setText(aiMultipleChoiceQuestionsBean.getAnalysis());
            viewHolder.right_answer_tv.setText("正确答案: " + aiMultipleChoiceQuestionsBean.getCorrectAnswer());
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    //ViewHolder实现了对子视图使用findViewById方法找到，并绑定到成员变量上。
    static  class ViewHolder extends RecyclerView.ViewHolder{
        TextView quiz_title_tv;
        RecyclerView option_rv;
        LinearLayout explain_layout;
        TextView explain_tv; //解析
        TextView right_answer_tv; // 正确答案

        public ViewHolder(View view){
            super(view);
            quiz_title_tv = view.findViewById(R.id.quiz_title_tv);
            option_rv = view.findViewById(R.id.option_rv);
            explain_layout = view.findViewById(R.id.explain_layout);
            explain_tv = view.findViewById(R.id.explain_tv);
            right_answer_tv = view.findViewById(R.id.right_answer_tv);
        }
    }

    /**
     * Replaces the mode and the list object together; every visible row is rebound, which builds a
     * new nested adapter in the new mode.
     */
    public void setIsShowExplain(boolean isShowExplain,List<AIMultipleChoiceQuestionsBean> mDataList){
        this.isShowExplain = isShowExplain;
        this.dataList = mDataList;
        notifyDataSetChanged();
    }


}
