/*
 * Gives typed access to the views of the base_bottom_navigation_layout resource, so callers can
 * use them without repeating ID lookups. A caller builds an instance in one of two ways: through
 * an inflate method, which creates the view tree and hands it to bind, or by calling bind on a
 * tree it already has. bind looks up every required ID under the root in a fixed order. The first
 * ID it cannot find stops the lookups and ends in a NullPointerException that names the ID. Every
 * field is final, so an instance keeps the same view references for as long as it exists.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengteacher.R;

public final class BaseBottomNavigationLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value getRoot returns. bind casts the passed view to
   * LinearLayout, so a layout whose root is any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivTabThreeIcon;

  @NonNull
  public final RelativeLayout teacherAllCourseArea;

  @NonNull
  public final TextView teacherAllCourseIconTextView;

  @NonNull
  public final RelativeLayout teacherMessageArea;

  @NonNull
  public final TextView teacherMessageIconTextView;

  @NonNull
  public final RelativeLayout teacherMyCourseArea;

  @NonNull
  public final TextView teacherMyCourseTextView;

  @NonNull
  public final RelativeLayout teacherPersonalCenterArea;

  @NonNull
  public final TextView teacherPersonalCenterIconTextView;

  @NonNull
  public final TextView tvTabThree;

  @NonNull
  public final RelativeLayout xiaoyingOnlineTeacher;

  /**
   * Private, so instances come only from bind, and only after all eleven lookups have returned
   * non-null views.
   */
  private BaseBottomNavigationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivTabThreeIcon, @NonNull RelativeLayout teacherAllCourseArea,
      @NonNull TextView teacherAllCourseIconTextView, @NonNull RelativeLayout teacherMessageArea,
      @NonNull TextView teacherMessageIconTextView, @NonNull RelativeLayout teacherMyCourseArea,
      @NonNull TextView teacherMyCourseTextView, @NonNull RelativeLayout teacherPersonalCenterArea,
      @NonNull TextView teacherPersonalCenterIconTextView, @NonNull TextView tvTabThree,
      @NonNull RelativeLayout xiaoyingOnlineTeacher) {
    this.rootView = rootView;
    this.ivTabThreeIcon = ivTabThreeIcon;
    this.teacherAllCourseArea = teacherAllCourseArea;
    this.teacherAllCourseIconTextView = teacherAllCourseIconTextView;
    this.teacherMessageArea = teacherMessageArea;
    this.teacherMessageIconTextView = teacherMessageIconTextView;
    this.teacherMyCourseArea = teacherMyCourseArea;
    this.teacherMyCourseTextView = teacherMyCourseTextView;
    this.teacherPersonalCenterArea = teacherPersonalCenterArea;
    this.teacherPersonalCenterIconTextView = teacherPersonalCenterIconTextView;
    this.tvTabThree = tvTabThree;
    this.xiaoyingOnlineTeacher = xiaoyingOnlineTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build LayoutParams from and ignores
   * the root's layout_ attributes until the view is added somewhere.
   */
  @NonNull
  public static BaseBottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. parent is still passed so that the root's layout_ attributes become LayoutParams
    // suited to that parent.
    View root = inflater.inflate(R.layout.base_bottom_navigation_layout, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups and the same failure path as a view
    // passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static BaseBottomNavigationLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the constructor and falls
    // through to the error path. For example, if iv_tab_three_icon is found but
    // teacher_all_course_area is not, id equals R.id.teacher_all_course_area at the break, and
    // that name goes into the message.
    missingId: {
      id = R.id.iv_tab_three_icon;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth,
      // and it returns null when nothing matches. A match of an unrelated class fails the implicit
      // cast with ClassCastException instead.
      RoundImageView ivTabThreeIcon = rootView.findViewById(id);
      if (ivTabThreeIcon == null) {
        break missingId;
      }

      id = R.id.teacher_all_course_area;
      RelativeLayout teacherAllCourseArea = rootView.findViewById(id);
      if (teacherAllCourseArea == null) {
        break missingId;
      }

      id = R.id.teacher_all_course_icon_text_view;
      TextView teacherAllCourseIconTextView = rootView.findViewById(id);
      if (teacherAllCourseIconTextView == null) {
        break missingId;
      }

      id = R.id.teacher_message_area;
      RelativeLayout teacherMessageArea = rootView.findViewById(id);
      if (teacherMessageArea == null) {
        break missingId;
      }

      id = R.id.teacher_message_icon_text_view;
      TextView teacherMessageIconTextView = rootView.findViewById(id);
      if (teacherMessageIconTextView == null) {
        break missingId;
      }

      id = R.id.teacher_my_course_area;
      RelativeLayout teacherMyCourseArea = rootView.findViewById(id);
      if (teacherMyCourseArea == null) {
        break missingId;
      }

      id = R.id.teacher_my_course_text_view;
      TextView teacherMyCourseTextView = rootView.findViewById(id);
      if (teacherMyCourseTextView == null) {
        break missingId;
      }

      id = R.id.teacher_personal_center_area;
      RelativeLayout teacherPersonalCenterArea = rootView.findViewById(id);
      if (teacherPersonalCenterArea == null) {
        break missingId;
      }

      id = R.id.teacher_personal_center_icon_text_view;
      TextView teacherPersonalCenterIconTextView = rootView.findViewById(id);
      if (teacherPersonalCenterIconTextView == null) {
        break missingId;
      }

      id = R.id.tv_tab_three;
      TextView tvTabThree = rootView.findViewById(id);
      if (tvTabThree == null) {
        break missingId;
      }

      id = R.id.xiaoying_online_teacher;
      RelativeLayout xiaoyingOnlineTeacher = rootView.findViewById(id);
      if (xiaoyingOnlineTeacher == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast is checked only here, after the
      // children are found.
      return new BaseBottomNavigationLayoutBinding((LinearLayout) rootView, ivTabThreeIcon,
          teacherAllCourseArea, teacherAllCourseIconTextView, teacherMessageArea,
          teacherMessageIconTextView, teacherMyCourseArea, teacherMyCourseTextView,
          teacherPersonalCenterArea, teacherPersonalCenterIconTextView, tvTabThree,
          xiaoyingOnlineTeacher);
    }
    // getResourceName returns the full package:type/entry form, so a failure for tv_tab_three
    // names a resource ending in id/tv_tab_three and points straight at the XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning a partly filled binding, so callers never see
    // one of the @NonNull fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
