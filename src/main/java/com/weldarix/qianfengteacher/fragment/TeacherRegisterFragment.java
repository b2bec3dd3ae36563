package com.weldarix.qianfengteacher.fragment;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 * 教师注册
 */
public class TeacherRegisterFragment extends Fragment {

    /**
     * This fragment does not override onCreateView, so it shows no content of its own.
     */
    public TeacherRegisterFragment() {
        // Required empty public constructor
    }
}
