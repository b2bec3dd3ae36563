/*
 * Serves fragments from the given list by position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the page on screen is resumed, and the other pages stay started.
 */
package com.weldarix.qianfengteacher.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    public FragmentTabAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no items.
        return mFragments == null ? 0 : mFragments.size();
    }
}
