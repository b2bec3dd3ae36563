/*
 * Holds direct references to the views of one accuracy-analysis list item, inflated from
 * accuracy_analysis_item_layout with a RelativeLayout root. The inflate methods build the view
 * tree and pass it to bind, which looks up each of the seven child views by id and stores them in
 * final fields. If any lookup fails, bind throws instead of returning a partial binding, so an
 * instance that exists has every field set.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.weldarix.qianfengteacher.R;

public final class AccuracyAnalysisItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach it only through that typed accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout scoreDetailLayout;

  @NonNull
  public final RoundedImageView studentAvatarIv;

  @NonNull
  public final TextView studentIndexTv;

  @NonNull
  public final LinearLayout studentInfoLayout;

  @NonNull
  public final TextView studentNameTv;

  @NonNull
  public final TextView studentScoreTv;

  @NonNull
  public final TextView totalScoreTv;

  private AccuracyAnalysisItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout scoreDetailLayout, @NonNull RoundedImageView studentAvatarIv,
      @NonNull TextView studentIndexTv, @NonNull LinearLayout studentInfoLayout,
      @NonNull TextView studentNameTv, @NonNull TextView studentScoreTv,
      @NonNull TextView totalScoreTv) {
    this.rootView = rootView;
    this.scoreDetailLayout = scoreDetailLayout;
    this.studentAvatarIv = studentAvatarIv;
    this.studentIndexTv = studentIndexTv;
    this.studentInfoLayout = studentInfoLayout;
    this.studentNameTv = studentNameTv;
    this.studentScoreTv = studentScoreTv;
    this.totalScoreTv = totalScoreTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccuracyAnalysisItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied, because LayoutInflater
    // needs a parent to create layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccuracyAnalysisItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, while the root
    // itself is added separately below.
    View root = inflater.inflate(R.layout.accuracy_analysis_item_layout, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccuracyAnalysisItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the error names the
    // first missing view. For example, if student_index_tv is absent, the message reports it and
    // the later ids are never checked.
    missingId: {
      id = R.id.score_detail_layout;
      LinearLayout scoreDetailLayout = rootView.findViewById(id);
      if (scoreDetailLayout == null) {
        break missingId;
      }

      id = R.id.student_avatar_iv;
      RoundedImageView studentAvatarIv = rootView.findViewById(id);
      if (studentAvatarIv == null) {
        break missingId;
      }

      id = R.id.student_index_tv;
      TextView studentIndexTv = rootView.findViewById(id);
      if (studentIndexTv == null) {
        break missingId;
      }

      id = R.id.student_info_layout;
      LinearLayout studentInfoLayout = rootView.findViewById(id);
      if (studentInfoLayout == null) {
        break missingId;
      }

      id = R.id.student_name_tv;
      TextView studentNameTv = rootView.findViewById(id);
      if (studentNameTv == null) {
        break missingId;
      }

      id = R.id.student_score_tv;
      TextView studentScoreTv = rootView.findViewById(id);
      if (studentScoreTv == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      TextView totalScoreTv = rootView.findViewById(id);
      if (totalScoreTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AccuracyAnalysisItemLayoutBinding((RelativeLayout) rootView, scoreDetailLayout,
          studentAvatarIv, studentIndexTv, studentInfoLayout, studentNameTv, studentScoreTv,
          totalScoreTv);
    }
    // Reached only through a break, so id holds the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
