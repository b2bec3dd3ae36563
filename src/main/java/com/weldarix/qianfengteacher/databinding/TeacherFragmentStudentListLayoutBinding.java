/*
 * Maps the student-list layout's root and its eight children onto typed fields. Both inflate
 * overloads inflate the layout resource and pass the root to bind. bind looks up each child by ID
 * in a fixed order and throws, naming the first absent ID, if any lookup fails. Otherwise it wraps
 * the views in an immutable binding.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.ui.user_defined.SlideRecyclerView;

/**
 * Every field is final and non-null once constructed, because only bind calls the private
 * constructor, and only after all lookups have succeeded.
 */
public final class TeacherFragmentStudentListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlideRecyclerView classRecyclerView;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView ivTriangle;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View oneHeightView;

  @NonNull
  public final LinearLayout openShiyansheng;

  @NonNull
  public final RelativeLayout showTip;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View view1;

  private TeacherFragmentStudentListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SlideRecyclerView classRecyclerView, @NonNull ImageView imageTips,
      @NonNull ImageView ivTriangle, @NonNull View oneHeightView,
      @NonNull LinearLayout openShiyansheng, @NonNull RelativeLayout showTip,
      @NonNull LinearLayout titleLayout, @NonNull View view1) {
    this.rootView = rootView;
    this.classRecyclerView = classRecyclerView;
    this.imageTips = imageTips;
    this.ivTriangle = ivTriangle;
    this.oneHeightView = oneHeightView;
    this.openShiyansheng = openShiyansheng;
    this.showTip = showTip;
    this.titleLayout = titleLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherFragmentStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets parent supply the root's layout params. The addView
    // below attaches only on request, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.teacher_fragment_student_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherFragmentStudentListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path after the block reports the view that broke
    // out of it.
    int id;
    missingId: {
      id = R.id.class_RecyclerView;
      // Typed as SlideRecyclerView, so a view of an unrelated class under this ID throws
      // ClassCastException at this assignment.
      SlideRecyclerView classRecyclerView = rootView.findViewById(id);
      if (classRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_tips;
      ImageView imageTips = rootView.findViewById(id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.one_height_view;
      View oneHeightView = rootView.findViewById(id);
      if (oneHeightView == null) {
        break missingId;
      }

      id = R.id.open_shiyansheng;
      LinearLayout openShiyansheng = rootView.findViewById(id);
      if (openShiyansheng == null) {
        break missingId;
      }

      id = R.id.show_tip;
      RelativeLayout showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Any other root class throws ClassCastException here, even
      // when all eight children were found.
      return new TeacherFragmentStudentListLayoutBinding((RelativeLayout) rootView,
          classRecyclerView, imageTips, ivTriangle, oneHeightView, openShiyansheng, showTip,
          titleLayout, view1);
    }
    // Reached only through a break. The resource name carries the package and type, for example
    // "<app package>:id/show_tip" when show_tip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
