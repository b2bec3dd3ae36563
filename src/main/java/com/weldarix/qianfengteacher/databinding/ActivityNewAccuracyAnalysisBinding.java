/*
 * Binds the accuracy analysis screen, whose layout activity_new_accuracy_analysis has a
 * RelativeLayout root, to typed fields for its ten child views. inflate builds the tree and always
 * calls bind. bind resolves each id in a fixed order and either returns a binding with every field
 * non-null or throws, naming the first id it could not find. The children include both a record
 * area and an empty-record area, plus a tab layout, a unit spinner and a pager, all held as final
 * references.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.widget.UnitSpinnerLayout;

public final class ActivityNewAccuracyAnalysisBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout analysisImageLayout;

  @NonNull
  public final TextView completedCountTv;

  @NonNull
  public final TextView completedStateTv;

  /**
   * The child view with id content; it is a field of this binding, separate from the root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView emptyRecordIv;

  @NonNull
  public final RelativeLayout emptyRecordLayout;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final UnitSpinnerLayout unitSpinner;

  @NonNull
  public final BadViewPager viewPager;

  private ActivityNewAccuracyAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout analysisImageLayout, @NonNull TextView completedCountTv,
      @NonNull TextView completedStateTv, @NonNull RelativeLayout content,
      @NonNull ImageView emptyRecordIv, @NonNull RelativeLayout emptyRecordLayout,
      @NonNull RelativeLayout recordLayout, @NonNull TabLayout tabLayout,
      @NonNull UnitSpinnerLayout unitSpinner, @NonNull BadViewPager viewPager) {
    this.rootView = rootView;
    this.analysisImageLayout = analysisImageLayout;
    this.completedCountTv = completedCountTv;
    this.completedStateTv = completedStateTv;
    this.content = content;
    this.emptyRecordIv = emptyRecordIv;
    this.emptyRecordLayout = emptyRecordLayout;
    this.recordLayout = recordLayout;
    this.tabLayout = tabLayout;
    this.unitSpinner = unitSpinner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAccuracyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAccuracyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the inflated root rather
    // than the parent, which is what bind expects; the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_new_accuracy_analysis, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAccuracyAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and findViewById searches the whole subtree, so the views may
    // sit at any depth. For example, if tab_layout is missing, the seven lookups before it
    // succeed, and the break leaves id at R.id.tab_layout.
    missingId: {
      id = R.id.analysis_image_layout;
      FrameLayout analysisImageLayout = rootView.findViewById(id);
      if (analysisImageLayout == null) {
        break missingId;
      }

      id = R.id.completed_count_tv;
      TextView completedCountTv = rootView.findViewById(id);
      if (completedCountTv == null) {
        break missingId;
      }

      id = R.id.completed_state_tv;
      TextView completedStateTv = rootView.findViewById(id);
      if (completedStateTv == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_record_iv;
      ImageView emptyRecordIv = rootView.findViewById(id);
      if (emptyRecordIv == null) {
        break missingId;
      }

      id = R.id.empty_record_layout;
      RelativeLayout emptyRecordLayout = rootView.findViewById(id);
      if (emptyRecordLayout == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.unit_spinner;
      UnitSpinnerLayout unitSpinner = rootView.findViewById(id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findViewById's generic return is cast at this assignment, so a view of another class under
      // this id throws ClassCastException here.
      BadViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityNewAccuracyAnalysisBinding((RelativeLayout) rootView, analysisImageLayout,
          completedCountTv, completedStateTv, content, emptyRecordIv, emptyRecordLayout,
          recordLayout, tabLayout, unitSpinner, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
