/*
 * A dialog that tells the student they joined a class. It receives all of its data through
 * fragment arguments, so it can be rebuilt after the process is recreated. When its view is built,
 * it joins a localized success line with whichever of the two course names are present. Its one
 * button closes it.
 */
package com.weldarix.qianfengapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weldarix.qianfengapp.R;

/**
 * Tells the student that joining the class worked, with the class's courses.
 */
public class JoinInClassDialog extends DialogFragment {
    /**
     * Bundle keys; newInstance and onCreateView must use the same constants.
     */
    private static final String CLASS_ID = "classId";
    private static final String COURSE_ID = "courseId";
    private static final String COURSE_NATIVE_NAME = "courseNativeName";
    private static final String H_COURSE_ID = "hCourseId";
    private static final String H_COURSE_NAME = "hCourseName";

    /**
     * The values go into arguments, not fields, because the framework rebuilds the fragment with
     * the no-arg constructor and restores only its arguments.
     */
    public static JoinInClassDialog newInstance(String classId, String courseId, String courseNativeName,
                                                String hCourseId, String hCourseName) {
        JoinInClassDialog dialog = new JoinInClassDialog();
        Bundle args = new Bundle();
        args.putString(CLASS_ID, classId);
        args.putString(COURSE_ID, courseId);
        args.putString(COURSE_NATIVE_NAME, courseNativeName);
        args.putString(H_COURSE_ID, hCourseId);
        args.putString(H_COURSE_NAME, hCourseName);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_join_in_class_layout, container, false);
        // Throws IllegalStateException if no arguments were set, so create the dialog through
        // newInstance.
        Bundle args = requireArguments();
        // Each name that is present goes on its own line. With both names given the text becomes
        // the success line, a newline, courseNativeName, a newline and hCourseName. A null or
        // empty name adds nothing, not a blank line.
        StringBuilder message = new StringBuilder(getString(R.string.app_join_class_succeeded));
        String courseNativeName = args.getString(COURSE_NATIVE_NAME);
        String hCourseName = args.getString(H_COURSE_NAME);
        if (courseNativeName != null && !courseNativeName.isEmpty()) {
            message.append("\n").append(courseNativeName);
        }
        if (hCourseName != null && !hCourseName.isEmpty()) {
            message.append("\n").append(hCourseName);
        }
        ((TextView) view.findViewById(R.id.join_class_message_tv)).setText(message);
        // The only way out the layout offers; dismiss closes the dialog and removes the fragment.
        view.findViewById(R.id.join_class_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
