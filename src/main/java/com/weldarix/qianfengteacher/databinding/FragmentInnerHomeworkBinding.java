/*
 * Inflates the fragment_inner_homework layout and binds its fifteen views to final fields under a
 * FrameLayout root. The views include three radio buttons and the RadioGroup rg_filters, a
 * DropUpDownRadioButton, and a RecyclerView. There are also four views sharing the
 * homework_function_guide prefix (a Lottie animation view, two image views and a RelativeLayout),
 * plus a title text and dividers. Both inflate overloads reach bind, which looks the ids up in a
 * fixed order. It builds the object only when all fifteen are present and otherwise throws an
 * exception naming the first missing id.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.DropUpDownRadioButton;

public final class FragmentInnerHomeworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCreateHomework;

  @NonNull
  public final RelativeLayout filterContainer;

  /**
   * Typed as the project's DropUpDownRadioButton. The assignment in bind casts the found view, so
   * a different class at filter_end_time throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final DropUpDownRadioButton filterEndTime;

  @NonNull
  public final RelativeLayout homeworkFunctionGuideAreaRl;

  @NonNull
  public final ImageView homeworkFunctionGuideIconIv;

  /**
   * A LottieAnimationView from the Lottie library. bind only looks it up; loading or playing an
   * animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView homeworkFunctionGuideLottieView;

  @NonNull
  public final ImageView homeworkFunctionGuidePlayStateIv;

  /**
   * rbFilterAll, rbFilterDue and rbFilterNoDue are bound separately from rgFilters, and bind does
   * not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbFilterAll;

  @NonNull
  public final RadioButton rbFilterDue;

  @NonNull
  public final RadioButton rbFilterNoDue;

  @NonNull
  public final RecyclerView recyclerviewHomework;

  @NonNull
  public final RadioGroup rgFilters;

  /**
   * split_line is also an id in FragmentHomeworkStudentDetailBinding. Each binding searches only
   * its own root, so the shared name causes no clash.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, and bind is the only caller, after every lookup has succeeded. The parameter order
   * must match both the field list and the argument list in bind.
   */
  private FragmentInnerHomeworkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCreateHomework, @NonNull RelativeLayout filterContainer,
      @NonNull DropUpDownRadioButton filterEndTime,
      @NonNull RelativeLayout homeworkFunctionGuideAreaRl,
      @NonNull ImageView homeworkFunctionGuideIconIv,
      @NonNull LottieAnimationView homeworkFunctionGuideLottieView,
      @NonNull ImageView homeworkFunctionGuidePlayStateIv, @NonNull RadioButton rbFilterAll,
      @NonNull RadioButton rbFilterDue, @NonNull RadioButton rbFilterNoDue,
      @NonNull RecyclerView recyclerviewHomework, @NonNull RadioGroup rgFilters,
      @NonNull View splitLine, @NonNull View titleSplitLine, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnCreateHomework = btnCreateHomework;
    this.filterContainer = filterContainer;
    this.filterEndTime = filterEndTime;
    this.homeworkFunctionGuideAreaRl = homeworkFunctionGuideAreaRl;
    this.homeworkFunctionGuideIconIv = homeworkFunctionGuideIconIv;
    this.homeworkFunctionGuideLottieView = homeworkFunctionGuideLottieView;
    this.homeworkFunctionGuidePlayStateIv = homeworkFunctionGuidePlayStateIv;
    this.rbFilterAll = rbFilterAll;
    this.rbFilterDue = rbFilterDue;
    this.rbFilterNoDue = rbFilterNoDue;
    this.recyclerviewHomework = recyclerviewHomework;
    this.rgFilters = rgFilters;
    this.splitLine = splitLine;
    this.titleSplitLine = titleSplitLine;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root narrowed to FrameLayout, the class bind cast it to, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because attaching calls
   * parent.addView.
   */
  @NonNull
  public static FragmentInnerHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root. A non-null parent
    // only supplies layout params here, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_inner_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerHomeworkBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups start at btn_create_homework and end at title_text_view. When several views are
      // absent, only the earliest in this sequence is reported; for example, if both rg_filters
      // and split_line are missing, only rg_filters is named.
      id = R.id.btn_create_homework;
      TextView btnCreateHomework = rootView.findViewById(id);
      if (btnCreateHomework == null) {
        break missingId;
      }

      id = R.id.filter_container;
      RelativeLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_end_time;
      DropUpDownRadioButton filterEndTime = rootView.findViewById(id);
      if (filterEndTime == null) {
        break missingId;
      }

      id = R.id.homework_function_guide_area_rl;
      RelativeLayout homeworkFunctionGuideAreaRl = rootView.findViewById(id);
      if (homeworkFunctionGuideAreaRl == null) {
        break missingId;
      }

      id = R.id.homework_function_guide_icon_iv;
      ImageView homeworkFunctionGuideIconIv = rootView.findViewById(id);
      if (homeworkFunctionGuideIconIv == null) {
        break missingId;
      }

      id = R.id.homework_function_guide_lottie_view;
      LottieAnimationView homeworkFunctionGuideLottieView = rootView.findViewById(id);
      if (homeworkFunctionGuideLottieView == null) {
        break missingId;
      }

      id = R.id.homework_function_guide_play_state_iv;
      ImageView homeworkFunctionGuidePlayStateIv = rootView.findViewById(id);
      if (homeworkFunctionGuidePlayStateIv == null) {
        break missingId;
      }

      id = R.id.rb_filter_all;
      RadioButton rbFilterAll = rootView.findViewById(id);
      if (rbFilterAll == null) {
        break missingId;
      }

      id = R.id.rb_filter_due;
      RadioButton rbFilterDue = rootView.findViewById(id);
      if (rbFilterDue == null) {
        break missingId;
      }

      id = R.id.rb_filter_no_due;
      RadioButton rbFilterNoDue = rootView.findViewById(id);
      if (rbFilterNoDue == null) {
        break missingId;
      }

      id = R.id.recyclerview_homework;
      RecyclerView recyclerviewHomework = rootView.findViewById(id);
      if (recyclerviewHomework == null) {
        break missingId;
      }

      id = R.id.rg_filters;
      RadioGroup rgFilters = rootView.findViewById(id);
      if (rgFilters == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = rootView.findViewById(id);
      if (titleSplitLine == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentInnerHomeworkBinding((FrameLayout) rootView, btnCreateHomework,
          filterContainer, filterEndTime, homeworkFunctionGuideAreaRl, homeworkFunctionGuideIconIv,
          homeworkFunctionGuideLottieView, homeworkFunctionGuidePlayStateIv, rbFilterAll,
          rbFilterDue, rbFilterNoDue, recyclerviewHomework, rgFilters, splitLine, titleSplitLine,
          titleTextView);
    }
    // Reached only through a break, with id still holding the failing lookup's id. Its resource
    // name is put into the NullPointerException message, so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
