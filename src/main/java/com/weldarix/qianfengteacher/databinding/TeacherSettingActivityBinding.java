/*
 * Binds the settings screen layout. The inflate overloads inflate
 * R.layout.teacher_setting_activity, and bind then looks up twelve required child views under the
 * RelativeLayout root and stores them in public final fields. The lookups run one after another in
 * a labeled block. The first view that is not found jumps out of the block, and its resource name
 * becomes the message of a NullPointerException. No method queries the views again after
 * construction, so the fields stay tied to the one inflated hierarchy.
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

import com.weldarix.qianfengteacher.R;

public final class TeacherSettingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLinearLayout;

  @NonNull
  public final TextView aboutRightArrow;

  @NonNull
  public final View bottomBlackLine;

  @NonNull
  public final LinearLayout clearCacheLinearLayout;

  @NonNull
  public final LinearLayout settingLinearLayout;

  @NonNull
  public final TextView shareInfoListArrow;

  @NonNull
  public final LinearLayout shareInfoListLinearLayout;

  @NonNull
  public final TextView teacherClearCacheRightArrow;

  @NonNull
  public final TextView teacherSettingAccountCancel;

  @NonNull
  public final TextView teacherSettingLogout;

  @NonNull
  public final TextView userInfoListArrow;

  @NonNull
  public final LinearLayout userInfoListLinearLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor stores them without further checks.
   */
  private TeacherSettingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutLinearLayout, @NonNull TextView aboutRightArrow,
      @NonNull View bottomBlackLine, @NonNull LinearLayout clearCacheLinearLayout,
      @NonNull LinearLayout settingLinearLayout, @NonNull TextView shareInfoListArrow,
      @NonNull LinearLayout shareInfoListLinearLayout,
      @NonNull TextView teacherClearCacheRightArrow,
      @NonNull TextView teacherSettingAccountCancel, @NonNull TextView teacherSettingLogout,
      @NonNull TextView userInfoListArrow, @NonNull LinearLayout userInfoListLinearLayout) {
    this.rootView = rootView;
    this.aboutLinearLayout = aboutLinearLayout;
    this.aboutRightArrow = aboutRightArrow;
    this.bottomBlackLine = bottomBlackLine;
    this.clearCacheLinearLayout = clearCacheLinearLayout;
    this.settingLinearLayout = settingLinearLayout;
    this.shareInfoListArrow = shareInfoListArrow;
    this.shareInfoListLinearLayout = shareInfoListLinearLayout;
    this.teacherClearCacheRightArrow = teacherClearCacheRightArrow;
    this.teacherSettingAccountCancel = teacherSettingAccountCancel;
    this.teacherSettingLogout = teacherSettingLogout;
    this.userInfoListArrow = userInfoListArrow;
    this.userInfoListLinearLayout = userInfoListLinearLayout;
  }

  /**
   * Returns the same RelativeLayout instance that bind received, typed as the class it was cast
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // flag keeps the root from being attached here, leaving attachment to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.teacher_setting_activity, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, since addView is invoked on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherSettingActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      // The lookups run in a fixed order. If several views are absent, the exception names the
      // first in this sequence, so about_LinearLayout is reported before any later one.
      id = R.id.about_LinearLayout;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view with this id but another class raises ClassCastException instead of the
      // missing-id error.
      LinearLayout aboutLinearLayout = rootView.findViewById(id);
      if (aboutLinearLayout == null) {
        break missingId;
      }

      id = R.id.about_right_arrow;
      TextView aboutRightArrow = rootView.findViewById(id);
      if (aboutRightArrow == null) {
        break missingId;
      }

      id = R.id.bottom_black_line;
      View bottomBlackLine = rootView.findViewById(id);
      if (bottomBlackLine == null) {
        break missingId;
      }

      id = R.id.clear_cache_LinearLayout;
      LinearLayout clearCacheLinearLayout = rootView.findViewById(id);
      if (clearCacheLinearLayout == null) {
        break missingId;
      }

      id = R.id.setting_linear_layout;
      LinearLayout settingLinearLayout = rootView.findViewById(id);
      if (settingLinearLayout == null) {
        break missingId;
      }

      id = R.id.share_info_list_arrow;
      TextView shareInfoListArrow = rootView.findViewById(id);
      if (shareInfoListArrow == null) {
        break missingId;
      }

      id = R.id.share_info_list_LinearLayout;
      LinearLayout shareInfoListLinearLayout = rootView.findViewById(id);
      if (shareInfoListLinearLayout == null) {
        break missingId;
      }

      id = R.id.teacher_clear_cache_right_arrow;
      TextView teacherClearCacheRightArrow = rootView.findViewById(id);
      if (teacherClearCacheRightArrow == null) {
        break missingId;
      }

      id = R.id.teacher_setting_account_cancel;
      TextView teacherSettingAccountCancel = rootView.findViewById(id);
      if (teacherSettingAccountCancel == null) {
        break missingId;
      }

      id = R.id.teacher_setting_logout;
      TextView teacherSettingLogout = rootView.findViewById(id);
      if (teacherSettingLogout == null) {
        break missingId;
      }

      id = R.id.user_info_list_arrow;
      TextView userInfoListArrow = rootView.findViewById(id);
      if (userInfoListArrow == null) {
        break missingId;
      }

      id = R.id.user_info_list_LinearLayout;
      LinearLayout userInfoListLinearLayout = rootView.findViewById(id);
      if (userInfoListLinearLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast of rootView to RelativeLayout
      // throws ClassCastException if the layout root is another kind of view.
      return new TeacherSettingActivityBinding((RelativeLayout) rootView, aboutLinearLayout,
          aboutRightArrow, bottomBlackLine, clearCacheLinearLayout, settingLinearLayout,
          shareInfoListArrow, shareInfoListLinearLayout, teacherClearCacheRightArrow,
          teacherSettingAccountCancel, teacherSettingLogout, userInfoListArrow,
          userInfoListLinearLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
