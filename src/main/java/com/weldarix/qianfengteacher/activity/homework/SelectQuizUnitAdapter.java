/*
 * Shows one row per lesson in a RecyclerView, each with a collapsible header and a flow of quiz
 * checkboxes, and keeps one selection list shared by all rows, in which entries match when
 * lessonId and text are equal. Binding rebuilds a row's checkboxes from its data, re-checks the
 * quizzes already in the selection and reports the selection to the listener. Toggling a box adds
 * or removes entries; a quiz with small quizzes becomes one entry per small quiz. A per-row
 * select-all box both drives and mirrors the row's boxes, and tapping a collapsed header whose
 * quiz list is null posts a SelectedLessonResultEvent so the content can be loaded before the row
 * opens.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.utils.SelectedLessonResultEvent;
import com.weldarix.qianfengteacher.widget.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectQuizUnitAdapter extends RecyclerView.Adapter<SelectQuizUnitAdapter.VH> {

    /**
     * Receives the selection after a change; the bind and refresh paths pass a copy, while add and
     * remove pass the live internal list.
     */
    public interface OnCheckedChangeListener {
        void onQuizCheckedChanged(List<HomeworkUnitQuiz> selectedUnitQuiz);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context mContext;
    /**
     * Starts as the very list the caller passes in and is replaced only by refreshQuizUnitBean;
     * rows read and write the show, inflate and quiz fields of its items.
     */
    private List<QuizUnitBean> mDataset;
    /**
     * Shared by every row; the add paths first look for an entry with equal lessonId and text, so
     * that pair never appears twice.
     */
    private List<HomeworkUnitQuiz> mSelectedUnitQuiz = new ArrayList<>();

    private SelectQuizUnitAdapter.OnCheckedChangeListener mCheckedChangeListener;
    public SelectQuizUnitAdapter.OnItemClickListener onItemClickListener;

    public SelectQuizUnitAdapter(Context context, List<QuizUnitBean> data,
                                 SelectQuizUnitAdapter.OnCheckedChangeListener listener) {
        mContext = context;
        mDataset = data;
        mCheckedChangeListener = listener;
    }

    static class VH extends RecyclerView.ViewHolder {

        private View root;

        //小题容器布局根
        private LinearLayout quizRootContainer;

        //小题选择容器
        private FlowLayout quizFlowlayout;

        /**
         * The clickable header of the row; its parent must also contain quiz_root_container,
         * because the click handler looks the container up through it.
         */
        private RelativeLayout header;

        //单元号
        private TextView lessonNameTextView;

        //小题数量空提示
        private TextView quizEmptyTextView;

        //选择所有小题
        private CheckBox selectAllQuizCheckBox;

        public VH(View itemView) {
            super(itemView);
            root = itemView;
            header = itemView.findViewById(R.id.quiz_header);
            quizRootContainer = itemView.findViewById(R.id.quiz_root_container);
            lessonNameTextView = itemView.findViewById(R.id.tv_lesson_name);
            quizEmptyTextView = itemView.findViewById(R.id.tv_quiz_empty);
            selectAllQuizCheckBox = itemView.findViewById(R.id.cb_quiz_all);
            quizFlowlayout = itemView.findViewById(R.id.quiz_container);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_select_quiz_unit_item, parent, false);
        VH vh = new VH(view);
        return vh;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        final QuizUnitBean eachData = mDataset.get(position);
        vh.header.setTag(position);

        bindQuiz(vh, position);

        // A collapsed row with a null quiz list stays collapsed and posts an event with its
        // bind-time position, so the quizzes are loaded elsewhere; a row with a list, even an
        // empty one, opens and sets show to true so that a rebind keeps it open.
        vh.header.setOnClickListener( v -> {
            Integer tag = (Integer)v.getTag();
            ViewGroup parent = (ViewGroup) v.getParent();
            View viewById = parent.findViewById(R.id.quiz_root_container);
            if (viewById.getVisibility() == View.GONE) {
                if (mDataset.get(position).getQuiz()==null){
                    EventBus.getDefault().post(new SelectedLessonResultEvent(position));
                }else {
                    mDataset.get(position).setShow(true);
                    viewById.setVisibility(View.VISIBLE);
                }


            }else{
                mDataset.get(position).setShow(false);
                viewById.setVisibility(View.GONE);

            }
        });
        // The header shows the lesson name; the unit id of the row is never displayed.
        vh.lessonNameTextView.setText(eachData.getLessonName());

        // Registered on every bind so the select-all box always acts on this holder's flow layout;
        // checking it checks each quiz box in the row.
        registerInnerSelectAllChangeListener(vh);
    }

    private void bindQuiz(final SelectQuizUnitAdapter.VH vh, final int position) {
        // Applies the stored show flag first, so a recycled holder takes the collapse state of the
        // new position and not of its previous one.
        mDataset.get(position).setInflateQuiz(true);
        //设定折叠属性
        if (mDataset.get(position).isShow()) {
            vh.quizRootContainer.setVisibility(View.VISIBLE);
        }else {
            vh.quizRootContainer.setVisibility(View.GONE);
        }

        // A null or empty quiz list shows only the empty hint, with no select-all box and no flow.
        if (mDataset.get(position).getQuiz() == null || mDataset.get(position).getQuiz().isEmpty()) {
            vh.quizEmptyTextView.setVisibility(View.VISIBLE);
            vh.selectAllQuizCheckBox.setVisibility(View.GONE);
            vh.quizFlowlayout.setVisibility(View.GONE);
        }else {
            // Holders are recycled, so the boxes of the previous row must be cleared before this
            // row's boxes are added.
            vh.quizFlowlayout.removeAllViews();

            // Set when binding finds a checked quiz whose entries were missing from the selection,
            // so the listener still hears about them.
            boolean isNewSelected = false;

            for (int i = 0; i < mDataset.get(position).getQuiz().size(); i++) {
                final HomeworkUnitQuiz eachData = mDataset.get(position).getQuiz().get(i);
                final View root = LayoutInflater.from(mContext)
                        .inflate(R.layout.teacher_select_unit_quiz_item, vh.quizFlowlayout, false);
                CheckBox checkBox = ((CheckBox)root);
                // Labels are 1-based: the first quiz reads 第1题.
                checkBox.setText(String.format("第%d题", i + 1));
                // The tag carries the quiz object, so the shared listener can tell which quiz
                // changed.
                checkBox.setTag(eachData);

                //设定初始checked事件
                CompoundButton.OnCheckedChangeListener checkChangeListener = (buttonView, isChecked) -> {
                    // Checking a box adds one entry per small quiz, built from index, lessonId,
                    // text and realOrder; for example, a quiz with 3 small quizzes adds up to 3
                    // entries. A quiz with no small quizzes is added as it is.
                    HomeworkUnitQuiz unitQuiz = ((HomeworkUnitQuiz)buttonView.getTag());

                    if (isChecked) {
                        if (unitQuiz != null) {
                            if (unitQuiz.getSmallQuizList() != null && !unitQuiz.getSmallQuizList().isEmpty()) {
                                for (HomeworkUnitQuiz.SmallQuizBean bean : unitQuiz.getSmallQuizList()) {
                                    addSelectedUnitQuiz(new HomeworkUnitQuiz(bean.getIndex(),bean.getLessonId(),bean.getText(),"",null,bean.getRealOrder()));
                                }
                            }else {
                                addSelectedUnitQuiz(unitQuiz);
                            }
                        }

                        // Once every box in the row is checked, the select-all box is checked
                        // without running its own listener.
                        if (isAllQuizChecked(vh.quizFlowlayout)) {
                            setSelectedAllQuizCheckBox(vh, true);
                        }
                    } else {
                        if (unitQuiz != null) {
                            if (unitQuiz.getSmallQuizList() != null && !unitQuiz.getSmallQuizList().isEmpty()) {
                                for (HomeworkUnitQuiz.SmallQuizBean bean : unitQuiz.getSmallQuizList()) {
                                    removeSelectedUnitQuiz(new HomeworkUnitQuiz(bean.getIndex(),bean.getLessonId(),bean.getText(),"",null,bean.getRealOrder()));
                                }
                            }else {
                                removeSelectedUnitQuiz(unitQuiz);
                            }
                        }

                        // Unchecking any box clears the select-all box without unchecking the
                        // other boxes.
                        setSelectedAllQuizCheckBox(vh, false);
                    }
                };

                //是否已经被选中了， 屏蔽外部的事件
                if (isQuizSelected(eachData)) {
                    // No listener is attached yet, so restoring the checked state here does not
                    // run the add logic; the real listener is attached only afterwards.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(true);
                    // Each missing entry is added only when no entry with the same lessonId and
                    // text exists, and any addition sets isNewSelected.
                    if(eachData.getSmallQuizList() ==null || eachData.getSmallQuizList().isEmpty()){
                        boolean isExist = false;
                        for (HomeworkUnitQuiz quiz : mSelectedUnitQuiz) {
                            if (quiz.getLessonId().equals(eachData.getLessonId())
                                    && quiz.getText().equals(eachData.getText())) {
                                isExist = true;
                            }
                        }
                        if (!isExist) {
                            mSelectedUnitQuiz.add(eachData);
                            isNewSelected = true;
                        }
                    }else {
                        for (HomeworkUnitQuiz.SmallQuizBean bean : eachData.getSmallQuizList()) {
                            HomeworkUnitQuiz unitQuiz = new HomeworkUnitQuiz(bean.getIndex(),bean.getLessonId(),bean.getText(),"",null,bean.getRealOrder());
                            boolean isExist = false;
                            for (HomeworkUnitQuiz quiz : mSelectedUnitQuiz) {
                                if (quiz.getLessonId().equals(unitQuiz.getLessonId())
                                        && quiz.getText().equals(unitQuiz.getText())) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                mSelectedUnitQuiz.add(unitQuiz);
                                isNewSelected = true;
                            }
                        }
                    }

                }

                // Attached after the initial state is set, so only user taps or the select-all box
                // reach the add and remove logic.
                checkBox.setOnCheckedChangeListener(checkChangeListener);

                vh.quizFlowlayout.addView(root);
            }

            // After the rebuild, the listener gets a copy of the selection if this row has any
            // checked box or gained entries; a row with nothing checked sends nothing.
            if (mCheckedChangeListener != null) {
                boolean isExistSelected = false;
                for (int i = 0; i < vh.quizFlowlayout.getChildCount(); i++) {
                    View child = vh.quizFlowlayout.getChildAt(i);
                    if (child instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) child;
                        if (checkBox.isChecked()) {
                            isExistSelected = true;
                            break;
                        }
                    }
                }
                if (isNewSelected || isExistSelected) {
                    mCheckedChangeListener.onQuizCheckedChanged(new ArrayList<>(mSelectedUnitQuiz));
                }
            }

            // Restores select-all from whether every box in the row is checked.
            setSelectedAllQuizCheckBox(vh, isAllQuizChecked(vh.quizFlowlayout));

            // The select-all box and the flow are shown only after the boxes exist, replacing the
            // empty-hint state of a recycled holder.
            vh.selectAllQuizCheckBox.setVisibility(View.VISIBLE);
            vh.quizEmptyTextView.setVisibility(View.GONE);
            vh.quizFlowlayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 是否该题已选
     */
    private boolean isQuizSelected(HomeworkUnitQuiz quiz) {
        if (quiz == null)
            return false;
        // A plain quiz counts as selected when any entry matches its lessonId and text; a quiz
        // with small quizzes counts only when every small quiz matches, so 2 of 3 present gives
        // false.
        if(quiz.getSmallQuizList() == null || quiz.getSmallQuizList().isEmpty()){
            for (HomeworkUnitQuiz unitQuiz : mSelectedUnitQuiz) {
                if (unitQuiz.getLessonId().equals(quiz.getLessonId())
                        && unitQuiz.getText().equals(quiz.getText())) {
                    return true;
                }
            }
        }else {
            for (HomeworkUnitQuiz.SmallQuizBean bean : quiz.getSmallQuizList()) {
                boolean isExist = false;
                for (HomeworkUnitQuiz unitQuiz : mSelectedUnitQuiz) {
                    if (unitQuiz.getLessonId().equals(bean.getLessonId())
                            && unitQuiz.getText().equals(bean.getText())) {
                        isExist = true;
                    }
                }
                if (!isExist){
                    return false;
                }
            }
            return true;
        }


        // Reached only by a plain quiz with no matching entry.
        return false;
    }

    /**
     * Does nothing when the box is already in the requested state; otherwise it detaches the
     * listener around setChecked, so syncing the header box never cascades into checking or
     * unchecking every quiz box.
     */
    private void setSelectedAllQuizCheckBox(final SelectQuizUnitAdapter.VH vh, boolean checked) {
        if (vh.selectAllQuizCheckBox.isChecked() == checked) {
            return;
        }

        removeCheckedChangeListener(vh.selectAllQuizCheckBox);
        vh.selectAllQuizCheckBox.setChecked(checked);
        registerInnerSelectAllChangeListener(vh);
    }

    private void registerInnerSelectAllChangeListener(final SelectQuizUnitAdapter.VH vh) {
        vh.selectAllQuizCheckBox.setOnCheckedChangeListener((compoundButton, b) -> setAllQuizChecked(vh.quizFlowlayout, b));
    }

    private void removeCheckedChangeListener(CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(null);
    }

    /**
     * Each setChecked runs that box's own listener when its state changes, so select-all goes
     * through the same per-quiz add and remove path.
     */
    private void setAllQuizChecked(ViewGroup quizContainer, boolean checked) {
        for (int i = 0; i < quizContainer.getChildCount(); i++) {
            if (quizContainer.getChildAt(i) instanceof CheckBox) {
                ((CheckBox)quizContainer.getChildAt(i)).setChecked(checked);
            }
        }
    }

    /**
     * Returns true for a flow with no checkboxes; children that are not checkboxes are ignored.
     */
    private boolean isAllQuizChecked(ViewGroup quizContainer) {
        for (int i = 0; i < quizContainer.getChildCount(); i++) {
            if (quizContainer.getChildAt(i) instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) quizContainer.getChildAt(i);
                if (!checkBox.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Ignores an entry whose lessonId and text already exist; it notifies only on an add, and
     * calls the listener without a null check, so a listener must be set whenever boxes can be
     * toggled.
     */
    private void addSelectedUnitQuiz(HomeworkUnitQuiz quiz) {
        boolean isExist = false;
        for (HomeworkUnitQuiz unitQuiz : mSelectedUnitQuiz) {
            if (unitQuiz.getLessonId().equals(quiz.getLessonId())
                    && unitQuiz.getText().equals(quiz.getText())) {
                isExist = true;
            }
        }

        if (!isExist) {
            mSelectedUnitQuiz.add(quiz);
            mCheckedChangeListener.onQuizCheckedChanged(mSelectedUnitQuiz);
        }
    }

    /**
     * Removes only the first matching entry and notifies only when something was removed.
     */
    private void removeSelectedUnitQuiz(HomeworkUnitQuiz quiz) {
        Iterator<HomeworkUnitQuiz> iterator = mSelectedUnitQuiz.iterator();

        while (iterator.hasNext()) {
            HomeworkUnitQuiz unitQuiz = iterator.next();
            if (unitQuiz.getLessonId().equals(quiz.getLessonId())
                    && unitQuiz.getText().equals(quiz.getText())) {
                iterator.remove();
                mCheckedChangeListener.onQuizCheckedChanged(mSelectedUnitQuiz);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * A null or empty list is ignored, so the old rows stay. The selection survives the refresh
     * and is posted to the main looper as a copy, rather than passed to the listener during this
     * call.
     */
    public void refreshQuizUnitBean(List<QuizUnitBean> data) {
        if (data != null && !data.isEmpty()) {
            mDataset = data;
            notifyDataSetChanged();

            if (mCheckedChangeListener != null && !mSelectedUnitQuiz.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mCheckedChangeListener.onQuizCheckedChanged(new ArrayList<>(mSelectedUnitQuiz));
                    }
                });

            }
        }
    }

    /**
     * Returns a copy, so callers cannot change the adapter's selection.
     */
    public List<HomeworkUnitQuiz> getSelectedUnitQuiz() {
        return new ArrayList<>(mSelectedUnitQuiz);
    }
}
