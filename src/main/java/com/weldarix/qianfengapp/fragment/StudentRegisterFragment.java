/*
 * Empty fragment that adds no view or behavior to the base Fragment.
 */
package com.weldarix.qianfengapp.fragment;

import androidx.fragment.app.Fragment;

public class StudentRegisterFragment extends Fragment {
}
