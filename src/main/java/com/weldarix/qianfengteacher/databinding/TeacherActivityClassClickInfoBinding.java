/*
 * Wraps the teacher_activity_class_click_info layout, whose root is a FrameLayout, in typed
 * fields. The layout holds a tab strip, a pager and a guide area with an icon, a Lottie animation
 * and a play-state image. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up all six views in order and throws a NullPointerException naming the first absent
 * id. Only when all six are found does it build the binding.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;

public final class TeacherActivityClassClickInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a FrameLayout, the class bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout classFunctionGuideAreaRl;

  @NonNull
  public final ImageView classFunctionGuideIconIv;

  /**
   * Typed as the Lottie library's animation view, so Lottie playback calls can be made on this
   * field directly.
   */
  @NonNull
  public final LottieAnimationView classFunctionGuideLottieView;

  @NonNull
  public final ImageView classFunctionGuidePlayStateIv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as BadViewPager, so the view at view_pager must be that class or a subclass.
   */
  @NonNull
  public final BadViewPager viewPager;

  private TeacherActivityClassClickInfoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout classFunctionGuideAreaRl,
      @NonNull ImageView classFunctionGuideIconIv,
      @NonNull LottieAnimationView classFunctionGuideLottieView,
      @NonNull ImageView classFunctionGuidePlayStateIv, @NonNull TabLayout tabLayout,
      @NonNull BadViewPager viewPager) {
    this.rootView = rootView;
    this.classFunctionGuideAreaRl = classFunctionGuideAreaRl;
    this.classFunctionGuideIconIv = classFunctionGuideIconIv;
    this.classFunctionGuideLottieView = classFunctionGuideLottieView;
    this.classFunctionGuidePlayStateIv = classFunctionGuidePlayStateIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityClassClickInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityClassClickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root itself; any given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.teacher_activity_class_click_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityClassClickInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Each typed assignment casts the found view. A view of the wrong class at one of these ids
      // throws ClassCastException here instead of being reported as missing.
      id = R.id.class_function_guide_area_rl;
      RelativeLayout classFunctionGuideAreaRl = rootView.findViewById(id);
      if (classFunctionGuideAreaRl == null) {
        break missingId;
      }

      id = R.id.class_function_guide_icon_iv;
      ImageView classFunctionGuideIconIv = rootView.findViewById(id);
      if (classFunctionGuideIconIv == null) {
        break missingId;
      }

      id = R.id.class_function_guide_lottie_view;
      LottieAnimationView classFunctionGuideLottieView = rootView.findViewById(id);
      if (classFunctionGuideLottieView == null) {
        break missingId;
      }

      id = R.id.class_function_guide_play_state_iv;
      ImageView classFunctionGuidePlayStateIv = rootView.findViewById(id);
      if (classFunctionGuidePlayStateIv == null) {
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

      // Runs only after all six views were found; the cast requires the layout root to be a
      // FrameLayout.
      return new TeacherActivityClassClickInfoBinding((FrameLayout) rootView,
          classFunctionGuideAreaRl, classFunctionGuideIconIv, classFunctionGuideLottieView,
          classFunctionGuidePlayStateIv, tabLayout, viewPager);
    }
    // id holds the lookup that failed. If tab_layout is absent, for example, the four guide-area
    // views were already found and the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
