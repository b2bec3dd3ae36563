package com.example.base.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器: page i shows the i-th fragment of the list.
 */
public class ViewPager2FragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments;

    public ViewPager2FragmentAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
