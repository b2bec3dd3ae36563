/*
 * Empty fragment with no view or behaviour beyond the Fragment defaults.
 */
package com.weldarix.qianfengteacher.fragment;

import androidx.fragment.app.Fragment;

public class StudentRegisterFragment extends Fragment {

    public StudentRegisterFragment() {
        // Required empty public constructor
    }

}
