/*
 * Lists students passed in through fragment arguments in a vertical RecyclerView using
 * AccuracyAnalysisStudentAdapter, or shows an empty-state layout instead. newInstance stores the
 * list as a parcelable array list and onCreate reads it back. onCreateView then finds the views
 * before initData chooses which of the two to show.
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

public class CompletedStudentFragment extends BaseFragment {

    private static final String COMPLETED_STUDENTS_DATA = "completedStudents";
    /**
     * Starts empty so the field is non-null without arguments; onCreate may replace it with null
     * if the key is missing, which initData treats as empty.
     */
    private List<StudentDTO> studentDTOList = new ArrayList<>();
    private RecyclerView studentsRecyclerview;
    private LinearLayout emptyRecordLayout;
    private AccuracyAnalysisStudentAdapter studentAdapter;

    public static CompletedStudentFragment newInstance(List<StudentDTO> completedStudents) {

        Bundle args = new Bundle();
        // The cast requires an ArrayList of Parcelable StudentDTO objects; any other List
        // implementation throws ClassCastException here. Because it is stored in the arguments,
        // the list is restored with the fragment after recreation.
        args.putParcelableArrayList(COMPLETED_STUDENTS_DATA, (ArrayList<? extends Parcelable>) completedStudents);
        CompletedStudentFragment fragment = new CompletedStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            studentDTOList = getArguments().getParcelableArrayList(COMPLETED_STUDENTS_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.completed_student_layout, container, false);

        studentsRecyclerview = rootView.findViewById(R.id.students_recyclerview);
        emptyRecordLayout = rootView.findViewById(R.id.empty_record_layout);




        // Must run after both views are looked up, since initData sets their visibility; for
        // example, an empty list hides the RecyclerView and shows the empty layout.
        initData();

        return rootView;
    }

    private void initData() {


        if (studentDTOList == null || studentDTOList.isEmpty()) {
            emptyRecordLayout.setVisibility(View.VISIBLE);
            studentsRecyclerview.setVisibility(View.GONE);
        } else {
            emptyRecordLayout.setVisibility(View.GONE);
            studentsRecyclerview.setVisibility(View.VISIBLE);
            studentsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            studentAdapter = new AccuracyAnalysisStudentAdapter(getContext(), 0, studentDTOList);
            studentsRecyclerview.setAdapter(studentAdapter);
        }
    }


}
