package com.microsoft.baseframework.android_project.ncc.widget.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.microsoft.baseframework.R;

/**
 *    desc   : 公益生邀请对话框: which teacher invites the student, and as what kind of student.
 */
public class ChatityDialog {

    public static class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mTeacherView;
        private final TextView mStudentTypeView;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.base_dialog_chatity);
            mTeacherView = findViewById(R.id.tv_base_chatity_teacher);
            mStudentTypeView = findViewById(R.id.tv_base_chatity_student_type);
        }

        public Builder setTeacherName(String name) {
            mTeacherView.setText(getContext().getString(R.string.base_chatity_teacher, name));
            return this;
        }

        public Builder setStudentType(String type) {
            mStudentTypeView.setText(type);
            return this;
        }
    }

    public interface OnListener extends CommonDialog.OnListener {
    }
}
