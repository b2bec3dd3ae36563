/*
 * Binds the views of the teacher_activity_wrong_topic_summary layout to typed fields. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up nine required children by id,
 * stops at the first one missing and throws with its name; otherwise it passes all nine, with the
 * cast root, to the private constructor. The binding holds only these view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.UnitSpinnerLayout;

/**
 * All ten references, root included, are final and set only by the constructor, which only bind
 * calls after its checks.
 */
public final class TeacherActivityWrongTopicSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerSplitLine;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView notRecord;

  @NonNull
  public final RelativeLayout notRecordLayout;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView tvSummaryTitle;

  /**
   * Declared as the app's own UnitSpinnerLayout, so the view under unit_spinner must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UnitSpinnerLayout unitSpinner;

  @NonNull
  public final FrameLayout wheelPickerContainer;

  /**
   * Typed as the androidx RecyclerView; a view of another class under wrong_topic_recycler fails
   * bind the same way.
   */
  @NonNull
  public final RecyclerView wrongTopicRecycler;

  /**
   * Parameters follow the ids in alphabetical order, matching the lookup order in bind.
   */
  private TeacherActivityWrongTopicSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerSplitLine, @NonNull RelativeLayout content, @NonNull ImageView notRecord,
      @NonNull RelativeLayout notRecordLayout, @NonNull RelativeLayout recordLayout,
      @NonNull TextView tvSummaryTitle, @NonNull UnitSpinnerLayout unitSpinner,
      @NonNull FrameLayout wheelPickerContainer, @NonNull RecyclerView wrongTopicRecycler) {
    this.rootView = rootView;
    this.centerSplitLine = centerSplitLine;
    this.content = content;
    this.notRecord = notRecord;
    this.notRecordLayout = notRecordLayout;
    this.recordLayout = recordLayout;
    this.tvSummaryTitle = tvSummaryTitle;
    this.unitSpinner = unitSpinner;
    this.wheelPickerContainer = wheelPickerContainer;
    this.wrongTopicRecycler = wrongTopicRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static TeacherActivityWrongTopicSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityWrongTopicSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built. Attaching is done separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_activity_wrong_topic_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has the nine ids below and a RelativeLayout at the top. The top view is
   * cast only after every lookup has passed.
   */
  @NonNull
  public static TeacherActivityWrongTopicSummaryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from inside this block skips the return and lands on the throw.
    missingId: {
      // With several ids missing, the earliest in this order is reported; for example
      // center_split_line is named before wrong_topic_recycler.
      id = R.id.center_split_line;
      View centerSplitLine = rootView.findViewById(id);
      if (centerSplitLine == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.not_record;
      ImageView notRecord = rootView.findViewById(id);
      if (notRecord == null) {
        break missingId;
      }

      id = R.id.not_record_layout;
      RelativeLayout notRecordLayout = rootView.findViewById(id);
      if (notRecordLayout == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      TextView tvSummaryTitle = rootView.findViewById(id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.unit_spinner;
      UnitSpinnerLayout unitSpinner = rootView.findViewById(id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.wheel_picker_container;
      FrameLayout wheelPickerContainer = rootView.findViewById(id);
      if (wheelPickerContainer == null) {
        break missingId;
      }

      id = R.id.wrong_topic_recycler;
      RecyclerView wrongTopicRecycler = rootView.findViewById(id);
      if (wrongTopicRecycler == null) {
        break missingId;
      }

      return new TeacherActivityWrongTopicSummaryBinding((RelativeLayout) rootView, centerSplitLine,
          content, notRecord, notRecordLayout, recordLayout, tvSummaryTitle, unitSpinner,
          wheelPickerContainer, wrongTopicRecycler);
    }
    // Runs only after a break, when id still holds the id of the failed lookup, and resolves it to
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
