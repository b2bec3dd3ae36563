/*
 * Shows unit paper sets in a RecyclerView list and tracks one selected row. Tapping a row flips
 * the checked flag stored in its bean, remembers the previously selected index, and refreshes only
 * the affected rows with a payload so that just the radio button is rebound. When a listener is
 * set it then receives the tapped view, the current selection and its index, which are null and -1
 * after the selected row is tapped again.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;

import java.util.List;
import java.util.Locale;

/**
 * 单元套卷列表的适配器
 */
public class QuizUnitSetAdapter extends RecyclerView.Adapter<QuizUnitSetAdapter.VH> {



  //列表内容
  private List<QuizUnitSetBean> mDataset;
  //被选中的Item
  private QuizUnitSetBean mSelectedBean;
  //被选中项的索引
  private int mPrevSelectedIndex = -1;
  /**
   * -1 means nothing is selected; both indexes are adapter positions taken from the row tag.
   */
  private int mSelectedIndex = -1;
  //选择改变的回调接口
  private onSelectedChangeListener mOnSelectedChangeListener;
  //payload
  private static final String PAY_LOAD_DATA_CHECK = "pay_load_data_check";

  public QuizUnitSetAdapter(List<QuizUnitSetBean> dataset) {
    this.mDataset = dataset;
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.teacher_select_quiz_unit_set_item, parent, false);
    return new VH(view);
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    // The position lives in the tag so the click listener knows its row; only full binds refresh
    // it, payload binds leave it as is.
    holder.root.setTag(position);

    holder.root.setOnClickListener(v -> {
      int pos = (int) v.getTag();
      QuizUnitSetBean quizUnitSetBean = mDataset.get(pos);
      // Tapping the row that is already checked clears the whole selection instead of moving it.
      if(quizUnitSetBean.isChecked()){
        mPrevSelectedIndex = -1;
        mSelectedIndex = -1;
        mSelectedBean = null;
        mDataset.get(pos).setChecked(false);
        notifyItemChanged(pos,PAY_LOAD_DATA_CHECK);
      } else {
        // Example: with row 2 selected, tapping row 5 sets prev to 2 and selected to 5; row 5 is
        // redrawn checked and row 2 is unchecked and redrawn below.
        mPrevSelectedIndex = mSelectedIndex;
        mSelectedIndex = (int) holder.root.getTag();
        mSelectedBean = quizUnitSetBean;
        mDataset.get(pos).setChecked(true);
      }
      // After an uncheck the index is -1, so the redraw above is the only one for that tap.
      if(mSelectedIndex >= 0){
        notifyItemChanged(mSelectedIndex,PAY_LOAD_DATA_CHECK);
      }
      // The upper bound check keeps a stale previous index from failing when the list has shrunk
      // since it was stored.
      if(mPrevSelectedIndex >= 0 && mPrevSelectedIndex < mDataset.size()){
        mDataset.get(mPrevSelectedIndex).setChecked(false);
        notifyItemChanged(mPrevSelectedIndex,PAY_LOAD_DATA_CHECK);
      }
      if(mOnSelectedChangeListener != null){
        mOnSelectedChangeListener.onCheckedChanged(v, mSelectedBean, mSelectedIndex);
      }
    });

    QuizUnitSetBean quizUnitSetBean = mDataset.get(position);
    holder.selectRadioButton.setChecked(quizUnitSetBean.isChecked());
    // Example: 20 questions, 30 minutes and difficulty "A" give "共20道题 | 预计30分钟完成 | 难度A".
    String desc = String.format(Locale.getDefault(), "共%d道题 | 预计%d分钟完成 | 难度%s"
        , quizUnitSetBean.getQuizCount()
        , quizUnitSetBean.getEstimatedTime()
        , quizUnitSetBean.getDifficultyLevel()
    );
    holder.descTextView.setText(desc);
    holder.nameTextView.setText(quizUnitSetBean.getName());

  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind; otherwise only the check payload is honoured and
    // any other payload is ignored.
    if(payloads.isEmpty()){
      onBindViewHolder(holder, position);
    } else {
      for (Object payload : payloads) {
        if(String.valueOf(payload).equals(PAY_LOAD_DATA_CHECK)){
          holder.selectRadioButton.setChecked(mDataset.get(position).isChecked());
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    return mDataset.size();
  }

  /**
   * Returns null when nothing is selected.
   */
  public QuizUnitSetBean getSelectedQuizUnitSet(){
    return mSelectedBean;
  }

  public void setOnSelectedChangeListener(
      onSelectedChangeListener onSelectedChangeListener) {
    mOnSelectedChangeListener = onSelectedChangeListener;
  }

  static class VH extends RecyclerView.ViewHolder {
    public View root;
    public TextView nameTextView;
    public TextView descTextView;
    public RadioButton selectRadioButton;

    public VH(View root) {
      super(root);
      this.root = root;
      nameTextView = root.findViewById(R.id.tv_unit_set_name);
      descTextView = root.findViewById(R.id.tv_unit_set_desc);
      selectRadioButton = root.findViewById(R.id.rb_select);
    }
  }

  public interface onSelectedChangeListener{
    void onCheckedChanged(View v, QuizUnitSetBean bean, int position);
  }
}
