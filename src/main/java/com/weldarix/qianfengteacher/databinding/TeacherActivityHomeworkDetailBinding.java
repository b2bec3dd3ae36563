/*
 * Holds typed references to a split line, a TabLayout and a BadViewPager in the
 * teacher_activity_homework_detail layout, whose root is a RelativeLayout. The inflate overloads
 * build the tree and pass it to bind, which checks all three IDs and then fills the public final
 * fields through the private constructor.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;

public final class TeacherActivityHomeworkDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with the split_line ID satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BadViewPager viewPager;

  private TeacherActivityHomeworkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View splitLine, @NonNull TabLayout tabLayout, @NonNull BadViewPager viewPager) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_activity_homework_detail, parent, false);
    // Attaching requires a non-null parent. Inflation itself always stays detached, so that root
    // is the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityHomeworkDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: split_line, then tab_layout, then view_pager. The first null breaks
    // out with id still holding that view's ID.
    missingId: {
      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BadViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a tree with another root type throws ClassCastException
      // here.
      return new TeacherActivityHomeworkDetailBinding((RelativeLayout) rootView, splitLine,
          tabLayout, viewPager);
    }
    // The failed ID's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
