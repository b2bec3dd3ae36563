/*
 * Shows the teacher's classes as expandable groups in GroupedListAdapter. initData loads the
 * classes, and onSuccess builds one empty group for each class. Students are then fetched by
 * chained ChatPresenter requests: loadStudentsOf(0) starts the chain, and each student answer or
 * failure fills group mLoadingGroup and requests the next class. Only one student request is
 * pending at a time, and mLoadingGroup ties each answer to its class. Taps are not handled by the
 * adapter; a touch listener maps the adapter position to a group header or to a student.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.adapter.GroupedListAdapter;
import com.weldarix.qianfengteacher.data.Client.Student;
import com.weldarix.qianfengteacher.entity.chatmodule.ExpandableGroupEntity;
import com.weldarix.qianfengteacher.entity.chatmodule.TeacherClassChatStudentList;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassItem;
import com.weldarix.qianfengteacher.presenter.chatmodule.ChatPresenter;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生对话：the teacher's classes, each expanding to its students; a tap on a student opens the
 * chat with that student. The students of the classes are loaded one class after the other.
 */
public class TeacherTalkWithStudentListActivity extends MessageListActivity {

    /**
     * Shared with the adapter and changed only in place, each time followed by notifyDataChanged.
     */
    private final List<ExpandableGroupEntity> mGroups = new ArrayList<>();
    private GroupedListAdapter mAdapter;
    /** 正在加载学生的班级 */
    private int mLoadingGroup = -1;

    @Override
    public void initViews() {
        mAdapter = new GroupedListAdapter(this, mGroups);
        RecyclerView recyclerView = initList(R.string.teacher_student_message_title, mAdapter);
        // onSingleTapUp is the only callback returning true, so only a single tap makes
        // onTouchEvent report true. Scrolls and flings therefore never count as a row tap.
        final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && tapDetector.onTouchEvent(e)) {
                    onRowTapped(rv.getChildAdapterPosition(child));
                }
                // Returning false never takes the touch from the list, so scrolling and the rows
                // still get their events.
                return false;
            }
        });
    }

    /** Each group is its header row followed by its children while expanded. */
    private void onRowTapped(int position) {
        // Example: group 0 has 2 children counted by the adapter, then comes group 1. Position 0
        // toggles group 0, and positions 1 and 2 open those two students. Position 3 ends as
        // 3-1-2=0 when the loop reaches group 1, so it toggles group 1.
        for (int group = 0; group < mGroups.size(); group++) {
            if (position == 0) {
                if (mAdapter.isExpand(group)) {
                    mAdapter.collapseGroup(group);
                } else {
                    mAdapter.expandGroup(group);
                }
                return;
            }
            position--;
            int children = mAdapter.getChildrenCount(group);
            if (position < children) {
                // After the header and earlier groups are subtracted, position is the student's
                // index within this group.
                openStudentChat(mGroups.get(group), mGroups.get(group).getChildren().get(position));
                return;
            }
            position -= children;
        }
    }

    private void openStudentChat(ExpandableGroupEntity group, Student student) {
        Intent intent = new Intent(this, TeacherTalkWithStudentActivity.class);
        intent.putExtra("ClassId", group.getHeader().getClassEntry().getCid());
        intent.putExtra("StudentId", student.getSid());
        intent.putExtra("StudentName", student.getName());
        startActivity(intent);
    }

    @Override
    public void initData() {
        TeacherWelcomePresenter presenter = new TeacherWelcomePresenter(getDisposables(), "TEACHER_CLASS_INFO");
        presenter.attachView(this);
        presenter.transferData();
    }

    private void loadStudentsOf(int group) {
        // After the last class, mLoadingGroup equals the group count. A later failure then only
        // calls this again past the end, which stops at once.
        mLoadingGroup = group;
        // Past the last class the chain ends. The note shows only when there are no classes at
        // all.
        if (group >= mGroups.size()) {
            showEmpty(mGroups.isEmpty());
            return;
        }
        ChatPresenter presenter = new ChatPresenter(getDisposables(), "LIST_CLASS_STUDENT",
                mGroups.get(group).getHeader().getClassEntry().getCid());
        presenter.attachView(this);
        presenter.transferData();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof TeacherClassData) {
            TeacherClassData data = (TeacherClassData) object;
            mGroups.clear();
            if (data.getData() != null && data.getData().getEntries() != null) {
                for (TeacherClassItem item : data.getData().getEntries()) {
                    mGroups.add(new ExpandableGroupEntity(item, new ArrayList<>()));
                }
            }
            mAdapter.notifyDataChanged();
            // Starts the chain with the first class. With no classes it ends at once and shows the
            // note.
            loadStudentsOf(0);
        } else if (object instanceof TeacherClassChatStudentList && mLoadingGroup >= 0 && mLoadingGroup < mGroups.size()) {
            List<Student> students = ((TeacherClassChatStudentList) object).getEntries();
            if (students != null) {
                mGroups.get(mLoadingGroup).getChildren().addAll(students);
            }
            mAdapter.notifyDataChanged();
            loadStudentsOf(mLoadingGroup + 1);
        }
    }

    @Override
    public void onFailed(String s) {
        // A class whose students fail to load stays empty; the next class is loaded.
        if (mLoadingGroup >= 0) {
            loadStudentsOf(mLoadingGroup + 1);
        } else {
            // mLoadingGroup is still -1 only before the first student request, so this failure
            // belongs to the class list request.
            showEmpty(true);
        }
    }
}
