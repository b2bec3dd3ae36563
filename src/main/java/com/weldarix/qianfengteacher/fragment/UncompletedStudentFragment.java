/*
 * Lists the students passed to newInstance, or shows an empty-record panel when there are none.
 * The list travels through the arguments Bundle as a Parcelable ArrayList, and onCreate reads it
 * back. onCreateView then inflates the layout and calls initData, which chooses which of the two
 * views to show and wires up the adapter.
 */
package com.weldarix.qianfengteacher.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.adapter.AccuracyAnalysisStudentAdapter;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentDTO;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UncompletedStudentFragment extends BaseFragment {
    private static final String UNCOMPLETED_STUDENTS_DATA = "uncompletedStudents";
    private RecyclerView studentsRecyclerview;
    /**
     * Starts empty, so a fragment created without arguments shows the empty panel instead of
     * failing.
     */
    private List<StudentDTO> studentDTOList = new ArrayList<>();
    private AccuracyAnalysisStudentAdapter studentAdapter;
    private LinearLayout emptyRecordLayout;


    public static UncompletedStudentFragment newInstance(List<StudentDTO> uncompletedStudentDTOList) {

        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the caller passes an ArrayList; a null list is
        // stored as null and later shows the empty panel.
        args.putParcelableArrayList(UNCOMPLETED_STUDENTS_DATA, (ArrayList<? extends Parcelable>) uncompletedStudentDTOList);
        UncompletedStudentFragment fragment = new UncompletedStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Returns null when the stored list was null; initData treats null the same as an
            // empty list.
            studentDTOList = getArguments().getParcelableArrayList(UNCOMPLETED_STUDENTS_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.completed_student_layout, container, false);
        studentsRecyclerview = (RecyclerView) view.findViewById(R.id.students_recyclerview);
        emptyRecordLayout = view.findViewById(R.id.empty_record_layout);
        initData();
        return view;
    }

    /**
     * Must run after both views are found, since it sets their visibility. For example, three
     * students hide the empty panel and pass all three to the adapter, while zero students hide
     * the RecyclerView instead.
     */
    private void initData() {
        if (studentDTOList == null || studentDTOList.isEmpty()) {
            emptyRecordLayout.setVisibility(View.VISIBLE);
            studentsRecyclerview.setVisibility(View.GONE);
        } else {
            emptyRecordLayout.setVisibility(View.GONE);
            studentsRecyclerview.setVisibility(View.VISIBLE);
            studentsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            studentAdapter = new AccuracyAnalysisStudentAdapter(getContext(), 1, studentDTOList);
            studentsRecyclerview.setAdapter(studentAdapter);
        }
    }
}
