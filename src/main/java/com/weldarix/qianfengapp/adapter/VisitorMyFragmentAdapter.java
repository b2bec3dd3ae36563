/*
 * Supplies four fragments to a ViewPager and can swap a page's fragment for a new instance.
 * updateFragment and setFragments mark pages in flags and then call notifyDataSetChanged. Because
 * getItemPosition always returns POSITION_NONE, the pager re-instantiates every page.
 * instantiateItem then replaces each flagged page's fragment with the one at that index in
 * fragments, keeps the old tag and clears the flag. Unflagged pages, and pages being created for
 * the first time, come from getItem, which returns the fragments given to the constructor rather
 * than entries from the list.
 */
package com.weldarix.qianfengapp.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.activity.visitor.fragment.VisitorMessageCenterFragment;
import com.weldarix.qianfengapp.activity.visitor.fragment.VisitorMyCourseFragment;
import com.weldarix.qianfengapp.activity.visitor.fragment.VisitorNewAllBooksFragment;
import com.weldarix.qianfengapp.activity.visitor.fragment.VisitorPersonalCenterFragment;

import java.util.ArrayList;

//viewpager和fragment显示的适配器
public class VisitorMyFragmentAdapter extends FragmentPagerAdapter {

    private static final String TAG = "MyFragmentAdapter";
    /**
     * The page count stays fixed at 4 whatever the size of fragments.
     */
    public final int PAGER_COUNT = 4;
    private VisitorMyCourseFragment myCourseFragment = null;
    private VisitorPersonalCenterFragment personalCenterFragment = null;
    private VisitorNewAllBooksFragment allCourseFragment = null;  //全部课程界面
    private VisitorMessageCenterFragment messageCenterFragment = null;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fm;

    //每个fragment都有一个标志，如果这个为true，就刷新这个fragment
    private boolean[] flags = new boolean[4];

    public VisitorMyFragmentAdapter(FragmentManager fm, VisitorMyCourseFragment myCourseFragment, VisitorNewAllBooksFragment allCourseFragment,
                                    VisitorPersonalCenterFragment personalCenterFragment, VisitorMessageCenterFragment messageCenterFragment) {
        super(fm);
        this.fm = fm;
        // The list order is my-course, personal-center, all-books, message-center, and
        // instantiateItem and updateFragment index this list. getItem uses its own switch order.
        fragments.add(myCourseFragment);
        this.myCourseFragment = myCourseFragment;
        fragments.add(personalCenterFragment);
        this.personalCenterFragment = personalCenterFragment;
        fragments.add(allCourseFragment);
        this.allCourseFragment = allCourseFragment;
        fragments.add(messageCenterFragment);
        this.messageCenterFragment = messageCenterFragment;
    }

    //总共有多少个fragment,必须要和显示的个数一致。
    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

    //返回POSITION_NONE，数据变化时viewpager会重新加载每个fragment
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page reports POSITION_NONE, so each notifyDataSetChanged destroys and re-creates
        // all pages, not only the flagged ones.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For a flagged page, super.instantiateItem first finds the fragment already registered
        // under the page's tag, calling getItem only when there is none. That fragment is removed,
        // and the list's fragment is added under the same tag so that FragmentPagerAdapter's later
        // tag lookups find it.
        if (flags != null && flags[position]) {
            LoggerHelper.i(TAG, "刷新fragment" + position);
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();

            // A separate transaction is committed with commitAllowingStateLoss, so it does not
            // throw after the activity's state is saved, though the change may then be lost on
            // restore.
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            fragment = fragments.get(position);
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);
            ft.commitAllowingStateLoss();
            // Clearing the flag makes the next re-instantiation of this page use the normal tag
            // lookup again.
            flags[position] = false;
            if (fragment != null)
                return fragment;
        }
        return super.instantiateItem(container, position);
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // FragmentPagerAdapter detaches rather than removes the fragment, so it stays in the
        // FragmentManager under its tag.
        LoggerHelper.i(TAG, "position Destory" + position);
        super.destroyItem(container, position, object);
    }


    //让position位置的fragment刷新：替换成新的fragment并把flags[position]设为true，viewpager刷新时就会知道这个fragment需要刷新。
    public void updateFragment(int position) {
        // Positions past the list's end are ignored; negative positions are not checked.
        if (position >= fragments.size()) {
            return;
        }
        flags[position] = true;
        // Position 0 gets a new my-course fragment, 1 a new all-books fragment, 3 a new
        // personal-center fragment, and any other position a new message-center fragment. For
        // example, updateFragment(1) flags page 1, puts a new VisitorNewAllBooksFragment at list
        // index 1, and the notify below swaps it in.
        if (position == 0) {
            VisitorMyCourseFragment myCourseFragment1 = new VisitorMyCourseFragment();
            fragments.remove(position);
            fragments.add(position, myCourseFragment1);
        } else if (position == 1) {
            VisitorNewAllBooksFragment allCourseFragment1 = new VisitorNewAllBooksFragment();
            fragments.remove(position);
            fragments.add(position, allCourseFragment1);
        } else if (position == 3) {
            VisitorPersonalCenterFragment personalCenterFragment1 = new VisitorPersonalCenterFragment();
            fragments.remove(position);
            fragments.add(position, personalCenterFragment1);
        } else {
            VisitorMessageCenterFragment messageCenterFragment1 = new VisitorMessageCenterFragment();
            fragments.remove(position);
            fragments.add(position, messageCenterFragment1);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 return their fragment; others return null. FragmentPagerAdapter calls
        // getItem only when no fragment with the page's tag is already in the FragmentManager.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = myCourseFragment;
                break;
            case 1:
                fragment = allCourseFragment;
                break;
            case 2:
                fragment = messageCenterFragment;
                break;
            case 3:
                fragment = personalCenterFragment;
                break;
        }
        return fragment;
    }

    public void setFragments(ArrayList<Fragment>fragments) {
        if (this.fragments != null) {
            // The null check tests the current list, while the new flags array is sized from the
            // argument, and every page is flagged for replacement.
            flags = new boolean[fragments.size()];
            for (int i = 0; i < fragments.size(); i++) {
                flags[i] = true;
            }
        }
        // The argument is stored by reference, and instantiateItem indexes it for flagged pages.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

}
