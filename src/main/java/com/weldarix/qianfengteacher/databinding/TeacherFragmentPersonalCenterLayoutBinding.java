/*
 * Maps the personal-center layout's view tree onto typed fields so callers reach its 28 child
 * views without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout resource and passes the root to bind, or from bind directly on a root
 * inflated elsewhere. bind looks up each required child by ID in a fixed order and builds the
 * object only if every lookup succeeds. Otherwise it throws, naming the first absent ID. The
 * fields never change after construction, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengteacher.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and non-null once an instance exists, because the only constructor is private and bind
 * calls it only after all lookups have succeeded.
 */
public final class TeacherFragmentPersonalCenterLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot as its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutXiaoying;

  @NonNull
  public final LinearLayout aboutXiaoyingArea;

  @NonNull
  public final TextView aboutXiaoyingTextViewRightArrow;

  @NonNull
  public final TextView changeUserInfoTextViewRightArrow;

  @NonNull
  public final RelativeLayout clearCacheLinearLayout;

  @NonNull
  public final TextView copyTeacherIdTextView;

  @NonNull
  public final TextView copyTicTextView;

  @NonNull
  public final ImageView customerServiceImage;

  @NonNull
  public final RelativeLayout customerServiceLayout;

  @NonNull
  public final TextView customerServiceTextViewRightArrow;

  @NonNull
  public final ImageView hasNewVersionApp;

  @NonNull
  public final RelativeLayout messageCenterContainer;

  @NonNull
  public final ImageView messageCenterIv;

  @NonNull
  public final TextView messageCenterTextViewRightArrow;

  @NonNull
  public final LinearLayout newMessageNumber;

  @NonNull
  public final TextView newMessageNumberTv;

  @NonNull
  public final ImageView useCallback;

  @NonNull
  public final TextView useCallbackTextViewRightArrow;

  @NonNull
  public final ImageView useInfo;

  @NonNull
  public final TextView useInfoTextViewRightArrow;

  @NonNull
  public final RelativeLayout userCallbackLinearLayout;

  /**
   * Typed as the library's RoundImageView rather than ImageView, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final RoundImageView userHeadImage;

  @NonNull
  public final RelativeLayout userInfoArea;

  @NonNull
  public final ImageView userInfoImage;

  @NonNull
  public final RelativeLayout userInfoLinearLayout;

  @NonNull
  public final TextView userInfoTextViewRightArrow;

  @NonNull
  public final LinearLayout userTextInfo;

  @NonNull
  public final TextView username;

  /**
   * Stores the references bind found and performs no checks itself. The non-null arguments depend
   * on bind having already rejected every missing view.
   */
  private TeacherFragmentPersonalCenterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutXiaoying, @NonNull LinearLayout aboutXiaoyingArea,
      @NonNull TextView aboutXiaoyingTextViewRightArrow,
      @NonNull TextView changeUserInfoTextViewRightArrow,
      @NonNull RelativeLayout clearCacheLinearLayout, @NonNull TextView copyTeacherIdTextView,
      @NonNull TextView copyTicTextView, @NonNull ImageView customerServiceImage,
      @NonNull RelativeLayout customerServiceLayout,
      @NonNull TextView customerServiceTextViewRightArrow, @NonNull ImageView hasNewVersionApp,
      @NonNull RelativeLayout messageCenterContainer, @NonNull ImageView messageCenterIv,
      @NonNull TextView messageCenterTextViewRightArrow, @NonNull LinearLayout newMessageNumber,
      @NonNull TextView newMessageNumberTv, @NonNull ImageView useCallback,
      @NonNull TextView useCallbackTextViewRightArrow, @NonNull ImageView useInfo,
      @NonNull TextView useInfoTextViewRightArrow,
      @NonNull RelativeLayout userCallbackLinearLayout, @NonNull RoundImageView userHeadImage,
      @NonNull RelativeLayout userInfoArea, @NonNull ImageView userInfoImage,
      @NonNull RelativeLayout userInfoLinearLayout,
      @NonNull TextView userInfoTextViewRightArrow, @NonNull LinearLayout userTextInfo,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.aboutXiaoying = aboutXiaoying;
    this.aboutXiaoyingArea = aboutXiaoyingArea;
    this.aboutXiaoyingTextViewRightArrow = aboutXiaoyingTextViewRightArrow;
    this.changeUserInfoTextViewRightArrow = changeUserInfoTextViewRightArrow;
    this.clearCacheLinearLayout = clearCacheLinearLayout;
    this.copyTeacherIdTextView = copyTeacherIdTextView;
    this.copyTicTextView = copyTicTextView;
    this.customerServiceImage = customerServiceImage;
    this.customerServiceLayout = customerServiceLayout;
    this.customerServiceTextViewRightArrow = customerServiceTextViewRightArrow;
    this.hasNewVersionApp = hasNewVersionApp;
    this.messageCenterContainer = messageCenterContainer;
    this.messageCenterIv = messageCenterIv;
    this.messageCenterTextViewRightArrow = messageCenterTextViewRightArrow;
    this.newMessageNumber = newMessageNumber;
    this.newMessageNumberTv = newMessageNumberTv;
    this.useCallback = useCallback;
    this.useCallbackTextViewRightArrow = useCallbackTextViewRightArrow;
    this.useInfo = useInfo;
    this.useInfoTextViewRightArrow = useInfoTextViewRightArrow;
    this.userCallbackLinearLayout = userCallbackLinearLayout;
    this.userHeadImage = userHeadImage;
    this.userInfoArea = userInfoArea;
    this.userInfoImage = userInfoImage;
    this.userInfoLinearLayout = userInfoLinearLayout;
    this.userInfoTextViewRightArrow = userInfoTextViewRightArrow;
    this.userTextInfo = userTextInfo;
    this.username = username;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which bind's cast guarantees the
   * root to be.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the root's layout_* attributes. Use the
   * three-argument form when the root is going into a known container.
   */
  @NonNull
  public static TeacherFragmentPersonalCenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentPersonalCenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only supplies layout params for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.teacher_fragment_personal_center_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent in that case throws
      // NullPointerException here, before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already holds this layout's views. Each call does a fresh set of
   * lookups and returns a new binding; nothing is cached.
   */
  @NonNull
  public static TeacherFragmentPersonalCenterLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // absent.
    int id;
    // A failed lookup breaks out of this labelled block instead of returning, so every failure
    // shares the single error path after it. The block is left without a break only by the return
    // at its end.
    missingId: {
      id = R.id.about_xiaoying;
      // findViewById searches rootView and its descendants. Because the lookups run in this fixed
      // order, if both about_xiaoying and username are absent, only about_xiaoying is reported.
      ImageView aboutXiaoying = rootView.findViewById(id);
      if (aboutXiaoying == null) {
        break missingId;
      }

      id = R.id.about_xiaoying_area;
      LinearLayout aboutXiaoyingArea = rootView.findViewById(id);
      if (aboutXiaoyingArea == null) {
        break missingId;
      }

      id = R.id.about_xiaoying_text_view_right_arrow;
      TextView aboutXiaoyingTextViewRightArrow = rootView.findViewById(id);
      if (aboutXiaoyingTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.change_user_info_text_view_right_arrow;
      TextView changeUserInfoTextViewRightArrow = rootView.findViewById(id);
      if (changeUserInfoTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.clear_cache_linearLayout;
      RelativeLayout clearCacheLinearLayout = rootView.findViewById(id);
      if (clearCacheLinearLayout == null) {
        break missingId;
      }

      id = R.id.copy_teacher_id_text_view;
      TextView copyTeacherIdTextView = rootView.findViewById(id);
      if (copyTeacherIdTextView == null) {
        break missingId;
      }

      id = R.id.copy_tic_text_view;
      TextView copyTicTextView = rootView.findViewById(id);
      if (copyTicTextView == null) {
        break missingId;
      }

      id = R.id.customer_service_image;
      ImageView customerServiceImage = rootView.findViewById(id);
      if (customerServiceImage == null) {
        break missingId;
      }

      id = R.id.customer_service_Layout;
      RelativeLayout customerServiceLayout = rootView.findViewById(id);
      if (customerServiceLayout == null) {
        break missingId;
      }

      id = R.id.customer_service_text_view_right_arrow;
      TextView customerServiceTextViewRightArrow = rootView.findViewById(id);
      if (customerServiceTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.has_new_version_app;
      ImageView hasNewVersionApp = rootView.findViewById(id);
      if (hasNewVersionApp == null) {
        break missingId;
      }

      id = R.id.message_center_container;
      RelativeLayout messageCenterContainer = rootView.findViewById(id);
      if (messageCenterContainer == null) {
        break missingId;
      }

      id = R.id.message_center_iv;
      ImageView messageCenterIv = rootView.findViewById(id);
      if (messageCenterIv == null) {
        break missingId;
      }

      id = R.id.message_center_text_view_right_arrow;
      TextView messageCenterTextViewRightArrow = rootView.findViewById(id);
      if (messageCenterTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.new_message_number;
      LinearLayout newMessageNumber = rootView.findViewById(id);
      if (newMessageNumber == null) {
        break missingId;
      }

      id = R.id.new_message_number_tv;
      TextView newMessageNumberTv = rootView.findViewById(id);
      if (newMessageNumberTv == null) {
        break missingId;
      }

      id = R.id.use_callback;
      ImageView useCallback = rootView.findViewById(id);
      if (useCallback == null) {
        break missingId;
      }

      id = R.id.use_callback_text_view_right_arrow;
      TextView useCallbackTextViewRightArrow = rootView.findViewById(id);
      if (useCallbackTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.use_info;
      ImageView useInfo = rootView.findViewById(id);
      if (useInfo == null) {
        break missingId;
      }

      id = R.id.use_info_text_view_right_arrow;
      TextView useInfoTextViewRightArrow = rootView.findViewById(id);
      if (useInfoTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.user_callback_linearLayout;
      RelativeLayout userCallbackLinearLayout = rootView.findViewById(id);
      if (userCallbackLinearLayout == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      // findViewById casts to the declared type, so a view of an unrelated class under this ID
      // throws ClassCastException at this assignment rather than later.
      RoundImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_info_area;
      RelativeLayout userInfoArea = rootView.findViewById(id);
      if (userInfoArea == null) {
        break missingId;
      }

      id = R.id.user_info_image;
      ImageView userInfoImage = rootView.findViewById(id);
      if (userInfoImage == null) {
        break missingId;
      }

      id = R.id.user_info_linearLayout;
      RelativeLayout userInfoLinearLayout = rootView.findViewById(id);
      if (userInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.user_info_text_view_right_arrow;
      TextView userInfoTextViewRightArrow = rootView.findViewById(id);
      if (userInfoTextViewRightArrow == null) {
        break missingId;
      }

      id = R.id.user_text_info;
      LinearLayout userTextInfo = rootView.findViewById(id);
      if (userTextInfo == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root class throws
      // ClassCastException here, even when every child was found.
      return new TeacherFragmentPersonalCenterLayoutBinding((RelativeLayout) rootView, aboutXiaoying,
          aboutXiaoyingArea, aboutXiaoyingTextViewRightArrow, changeUserInfoTextViewRightArrow,
          clearCacheLinearLayout, copyTeacherIdTextView, copyTicTextView, customerServiceImage,
          customerServiceLayout, customerServiceTextViewRightArrow, hasNewVersionApp,
          messageCenterContainer, messageCenterIv, messageCenterTextViewRightArrow, newMessageNumber,
          newMessageNumberTv, useCallback, useCallbackTextViewRightArrow, useInfo,
          useInfoTextViewRightArrow, userCallbackLinearLayout, userHeadImage, userInfoArea,
          userInfoImage, userInfoLinearLayout, userInfoTextViewRightArrow, userTextInfo, username);
    }
    // getResourceName returns the full package:type/entry form, so a missing username yields
    // "Missing required view with ID: <app package>:id/username". The local variable may share the
    // label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
