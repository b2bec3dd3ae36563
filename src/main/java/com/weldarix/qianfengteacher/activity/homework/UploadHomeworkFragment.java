package com.weldarix.qianfengteacher.activity.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weldarix.qianfengteacher.R;

/**
 * 上传照片题目 tab of the homework screens. The teacher services offer no photo homework, so the
 * tab shows that there is none.
 */
public class UploadHomeworkFragment extends Fragment {

    public static UploadHomeworkFragment newInstance() {
        return new UploadHomeworkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_upload_homework, container, false);
    }
}
