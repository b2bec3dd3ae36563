/*
 * Turns the inflated tree of R.layout.teacher_score_info_popup, rooted at a YcCardView, into a
 * holder with typed references to its six required children. inflate builds the tree, adds it to
 * the parent only on request, and calls bind. bind finds each child by id in a fixed order and
 * constructs the holder only when none is missing. Callers then reach the views through the final
 * fields and the root through getRoot.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class TeacherScoreInfoPopupBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvBadScoreInfo;

  @NonNull
  public final TextView tvExcellentScoreInfo;

  @NonNull
  public final TextView tvGoodScoreInfo;

  @NonNull
  public final TextView tvLowScoreInfo;

  @NonNull
  public final TextView tvScoreInfoTitle;

  /**
   * Private so every instance goes through the checks in bind.
   */
  private TeacherScoreInfoPopupBinding(@NonNull YcCardView rootView, @NonNull ImageView btnClose,
      @NonNull TextView tvBadScoreInfo, @NonNull TextView tvExcellentScoreInfo,
      @NonNull TextView tvGoodScoreInfo, @NonNull TextView tvLowScoreInfo,
      @NonNull TextView tvScoreInfoTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvBadScoreInfo = tvBadScoreInfo;
    this.tvExcellentScoreInfo = tvExcellentScoreInfo;
    this.tvGoodScoreInfo = tvGoodScoreInfo;
    this.tvLowScoreInfo = tvLowScoreInfo;
    this.tvScoreInfoTitle = tvScoreInfoTitle;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherScoreInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so without a parent the root's layout params
    // from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherScoreInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, if any, only supplies layout params, and the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.teacher_score_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherScoreInfoPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The order of checks is btn_close, tv_bad_score_info, tv_excellent_score_info,
    // tv_good_score_info, tv_low_score_info, tv_score_info_title; the first null ends the search.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_bad_score_info;
      TextView tvBadScoreInfo = rootView.findViewById(id);
      if (tvBadScoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_excellent_score_info;
      TextView tvExcellentScoreInfo = rootView.findViewById(id);
      if (tvExcellentScoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_good_score_info;
      TextView tvGoodScoreInfo = rootView.findViewById(id);
      if (tvGoodScoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_low_score_info;
      TextView tvLowScoreInfo = rootView.findViewById(id);
      if (tvLowScoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_score_info_title;
      TextView tvScoreInfoTitle = rootView.findViewById(id);
      if (tvScoreInfoTitle == null) {
        break missingId;
      }

      // The root must be a YcCardView for this cast; any other root type throws
      // ClassCastException.
      return new TeacherScoreInfoPopupBinding((YcCardView) rootView, btnClose, tvBadScoreInfo,
          tvExcellentScoreInfo, tvGoodScoreInfo, tvLowScoreInfo, tvScoreInfoTitle);
    }
    // For example, if only tv_low_score_info is absent, the first four lookups succeed and the
    // message reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
