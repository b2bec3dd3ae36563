/*
 * Shows the students of one class as selectable rows and lets the teacher choose one of three
 * actions for them. initData reads the class id from the arguments and binds an empty list to the
 * adapter; onResume asks TeacherWelcomePresenter for the student list, and onSuccess refills that
 * same list. Tapping one of the three tab buttons records a type of 0, 1 or 2 and switches the
 * adapter into edit mode, where each row tap toggles that row's selection and keeps index in step.
 * OK counts the selections and cancel clears them. The host activity must be a BaseActivity,
 * because its disposables and loading dialog are used.
 */
package com.weldarix.qianfengteacher.fragment.classinfomodule;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.adapter.BaseRecyclerViewAdapter;
import com.weldarix.qianfengteacher.adapter.StudentListCharityAdapter;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentCharity;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentListData;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级列表，也就是班级里面的所有学生信息
 * 切换按钮
 */

public class CharityFragment extends BaseFragment implements IBaseView {

    private String TAG = "StudentListFragment";
    SlideRecyclerView class_RecyclerView;
    private Context mContext;
    /**
     * Each row wraps a student entry with a selection flag; this list object is handed to the
     * adapter once and afterwards is only cleared and refilled.
     */
    private List<TeacherClassStudentCharity> teacherClassStudentEntryList;
    private StudentListCharityAdapter studentListAdapter;
    private TeacherWelcomePresenter teacherWelcomePresenter;
    /**
     * When true, the next BaseResult in onSuccess triggers a GET_SUMMARY request for the class.
     */
    private boolean is_remove_student = false;
    /**
     * Class id read from the arguments and sent with each presenter request.
     */
    private String cid;
    /**
     * Count of selected rows, kept up to date by row taps, select-all, unselect-all and OK.
     */
    private int index = 0;
    /**
     * Action chosen with the tab buttons: 0, 1 or 2, and -1 until any tab is tapped.
     */
    private int type = -1;
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_EDIT = 1;
    /**
     * Passed to the adapter's setEditMode; it changes together with editorStatus, which the row
     * click handlers read.
     */
    private int mEditMode = STATE_DEFAULT;
    private boolean editorStatus = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_fragment_student_list_set_charity_layout, container, false);
        class_RecyclerView = (SlideRecyclerView) view.findViewById(R.id.class_RecyclerView);
        initViews(view);
        initData();
        return view;
    }

    /**
     * Assigned in initViews. The tab listeners read the sibling buttons only when clicked, so
     * buttons found later in initViews are already set by then.
     */
    Button charity_set;
    Button charity_cancel;
    Button charity_delay;
    Button ok_btn;
    Button cancel_btn;
    RelativeLayout all_choose;
    RelativeLayout choose_end;

    protected void initViews(View view) {
        charity_set = (Button) view.findViewById(R.id.charity_set);
        // Each tab click gives its own button the clicked drawable and #0FB371 text, greys out the
        // other two, and then enters edit mode.
        charity_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 0;
                charity_set.setBackgroundResource(R.drawable.charity_title_click);
                charity_set.setTextColor(Color.parseColor("#0FB371"));

                charity_cancel.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_cancel.setTextColor(Color.parseColor("#838383"));

                charity_delay.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_delay.setTextColor(Color.parseColor("#838383"));

                setEditState();
            }
        });

        charity_cancel = (Button) view.findViewById(R.id.charity_cancel);
        charity_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                charity_set.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_set.setTextColor(Color.parseColor("#838383"));

                charity_cancel.setBackgroundResource(R.drawable.charity_title_click);
                charity_cancel.setTextColor(Color.parseColor("#0FB371"));

                charity_delay.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_delay.setTextColor(Color.parseColor("#838383"));

                setEditState();
            }
        });

        charity_delay = (Button) view.findViewById(R.id.charity_delay);
        charity_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                charity_set.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_set.setTextColor(Color.parseColor("#838383"));

                charity_cancel.setBackgroundResource(R.drawable.charity_title_not_click);
                charity_cancel.setTextColor(Color.parseColor("#838383"));

                charity_delay.setBackgroundResource(R.drawable.charity_title_click);
                charity_delay.setTextColor(Color.parseColor("#0FB371"));
                setEditState();
            }
        });


        // OK only reports the current selection; cancel leaves edit mode and clears the selection.
        ok_btn = (Button) view.findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endCheckResult();
            }
        });
        cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCancelState();
            }
        });

        // Selects every row at once, in any mode, since select-all ignores editorStatus.
        all_choose = (RelativeLayout) view.findViewById(R.id.all_choose);
        all_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAllItemChecked();
            }
        });

    }

    /**
     * Installs a fresh click listener on each call, replacing any earlier one. For example, with
     * three rows and none selected, tapping row 1 selects it and sets index to 1; tapping it again
     * clears it and brings index back to 0. The whole list is redrawn after every tap so the row's
     * checked state is shown.
     */
    private void setEditState() {
        mEditMode = STATE_EDIT;
        editorStatus = true;
        studentListAdapter.setEditMode(mEditMode);
        studentListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int pos) {
                if (editorStatus) {
                    TeacherClassStudentCharity checkChange = teacherClassStudentEntryList.get(pos);
                    if (!checkChange.isSelect()) {
                        index++;
                        checkChange.setSelect(true);
                    } else {
                        teacherClassStudentEntryList.get(pos).setSelect(false);
                        index--;
                    }

                }
                studentListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Leaves edit mode: all rows are unselected and index is reset to 0. Because editorStatus is
     * now false, the new listener skips its toggle branch, so taps only redraw the list.
     */
    private void setCancelState() {
        mEditMode = STATE_DEFAULT;
        editorStatus = false;
        setAllItemUnchecked();
        studentListAdapter.setEditMode(mEditMode);

        studentListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int pos) {
                if (editorStatus) {
                    TeacherClassStudentCharity checkChange = teacherClassStudentEntryList.get(pos);
                    if (!checkChange.isSelect()) {
                        index++;
                        checkChange.setSelect(true);
                    } else {
                        teacherClassStudentEntryList.get(pos).setSelect(false);
                        index--;
                    }

                }
                studentListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Recomputes index from the flags instead of trusting the running count, then shows the type
     * and one toast per selected position. For example, type 2 with rows 0 and 3 selected shows
     * "type:2", "0" and "3" and leaves index at 2. Does nothing before initData has created the
     * adapter.
     */
    private void endCheckResult() {
        if (studentListAdapter == null)
            return;
        index = 0;
        Toast.makeText(mContext, "type:" + type, Toast.LENGTH_SHORT).show();
        for (int i = 0; i < teacherClassStudentEntryList.size(); i++) {
            if (teacherClassStudentEntryList.get(i).isSelect()) {
                index++;
                Toast.makeText(mContext, "" + i, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Marks every row as selected and sets index to the list size, so 5 rows give an index of 5.
     */
    private void setAllItemChecked() {
        if (studentListAdapter == null)
            return;
        for (int i = 0; i < teacherClassStudentEntryList.size(); i++) {
            teacherClassStudentEntryList.get(i).setSelect(true);
        }
        studentListAdapter.notifyDataSetChanged();
        index = teacherClassStudentEntryList.size();
    }

    /**
     * Clears every flag and resets index to 0; the adapter check skips this before initData has
     * run.
     */
    private void setAllItemUnchecked() {
        if (studentListAdapter == null)
            return;
        for (int i = 0; i < teacherClassStudentEntryList.size(); i++) {
            teacherClassStudentEntryList.get(i).setSelect(false);
        }
        studentListAdapter.notifyDataSetChanged();
        index = 0;
    }

    /**
     * getArguments must be non-null and hold a cid entry, or this throws. It runs from
     * onCreateView after initViews, so the adapter exists by the time any button can be clicked.
     */
    protected void initData() {
        cid = getArguments().getString("cid");
        teacherClassStudentEntryList = new ArrayList<>();
        studentListAdapter = new StudentListCharityAdapter(mContext, teacherClassStudentEntryList);
        class_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        class_RecyclerView.setAdapter(studentListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is built on every resume, so the student list is requested again each
        // time the fragment comes back to the foreground; the presenter is given the host
        // activity's disposables.
        teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"STUDENT_LIST", cid});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    /**
     * Uses the host activity's loading dialog rather than this fragment's own, and ignores msg.
     */
    @Override
    public void showLoading(String msg) {
        ((BaseActivity) getActivity()).getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        ((BaseActivity) getActivity()).getLoadingDialog().hide();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof TeacherClassStudentListData) {
            TeacherClassStudentListData teacherClassStudentListData = (TeacherClassStudentListData) data;
            // The list is cleared and refilled in place rather than replaced, so the field still
            // refers to the object given to the adapter in initData. Every entry starts
            // unselected, so a reload drops any earlier selections.
            teacherClassStudentEntryList.clear();

            List<TeacherClassStudentCharity> teacherClassStudentEntrys = new ArrayList<>();
            for (int i = 0; i < teacherClassStudentListData.getData().getEntries().size(); i++) {
                TeacherClassStudentCharity temp = new TeacherClassStudentCharity();
                temp.setSelect(false);
                temp.setStudentEntry(teacherClassStudentListData.getData().getEntries().get(i));
                teacherClassStudentEntrys.add(temp);
            }

            teacherClassStudentEntryList.addAll(teacherClassStudentEntrys);
            studentListAdapter.notifyDataSetChanged();
        } else if (data instanceof BaseResult) {
            if (is_remove_student) {
                // The flag is cleared before the request so that a later BaseResult does not start
                // another reload.
                is_remove_student = false;
                //重新加载数据
                teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"GET_SUMMARY", cid});
                teacherWelcomePresenter.attachView(this);
                teacherWelcomePresenter.transferData();
            }
        }
    }

    /**
     * Failures, network errors and completion are ignored here, and the list keeps its previous
     * contents.
     */
    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
