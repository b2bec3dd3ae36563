/*
 * Binds the fragment_homework_class_detail layout, rooted in a ScrollView, to forty-four typed
 * fields: four FlowLayout containers, nine RelativeLayout rows, nine plain split-line views and
 * twenty-two text views. Either inflate overload inflates the layout and passes its root to bind.
 * bind resolves every child by id one at a time and builds the instance only when none is missing.
 * The first id that findViewById cannot resolve ends the search and becomes a NullPointerException
 * naming that resource. All fields are final and assigned once in the private constructor, so a
 * binding refers only to the one view tree it was built from.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.FlowLayout;

/**
 * Callers reach any view directly, e.g. binding.tvStudentCount; adding a view to the layout needs
 * a field, a constructor parameter, an assignment, a lookup in bind and an argument in the
 * constructor call, all kept in step.
 */
public final class FragmentHomeworkClassDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; since a ScrollView hosts one direct child, every field
   * below is found by findViewById searching beneath that child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Four FlowLayout fields whose names match the bad, better, excellent and undo groups of rows
   * and text views; bind looks up the first three together but undoStudentContainer last.
   */
  @NonNull
  public final FlowLayout badStudentContainer;

  @NonNull
  public final FlowLayout betterStudentContainer;

  @NonNull
  public final FlowLayout excellentStudentContainer;

  /**
   * Nine RelativeLayout rows, one per name stem that also appears in the tv fields, such as
   * rowAvgScore with tvAvgScore and tvAvgScorePrefix.
   */
  @NonNull
  public final RelativeLayout rowAvgScore;

  @NonNull
  public final RelativeLayout rowBad;

  @NonNull
  public final RelativeLayout rowBetter;

  @NonNull
  public final RelativeLayout rowExcellent;

  @NonNull
  public final RelativeLayout rowHighScore;

  @NonNull
  public final RelativeLayout rowLowScore;

  @NonNull
  public final RelativeLayout rowName;

  @NonNull
  public final RelativeLayout rowStudentCount;

  @NonNull
  public final RelativeLayout rowUndo;

  /**
   * Nine split lines typed only as View, so bind checks that they are present but any view type in
   * the layout satisfies them.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final View splitLine3;

  @NonNull
  public final View splitLine4;

  @NonNull
  public final View splitLine5;

  @NonNull
  public final View splitLine6;

  @NonNull
  public final View splitLine7;

  @NonNull
  public final View splitLine8;

  @NonNull
  public final View splitLine9;

  /**
   * Text views come in name groups: every stem has a value view and a Prefix view, and the bad,
   * better, excellent and undo stems add a Detail view, giving 9 × 2 + 4 = 22.
   */
  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvAvgScorePrefix;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvBadDetail;

  @NonNull
  public final TextView tvBadPrefix;

  @NonNull
  public final TextView tvBetter;

  @NonNull
  public final TextView tvBetterDetail;

  @NonNull
  public final TextView tvBetterPrefix;

  @NonNull
  public final TextView tvExcellent;

  @NonNull
  public final TextView tvExcellentDetail;

  @NonNull
  public final TextView tvExcellentPrefix;

  @NonNull
  public final TextView tvHighScore;

  @NonNull
  public final TextView tvHighScorePrefix;

  @NonNull
  public final TextView tvLowScore;

  @NonNull
  public final TextView tvLowScorePrefix;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvStudentCountPrefix;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final TextView tvUndoDetail;

  @NonNull
  public final TextView tvUndoPrefix;

  @NonNull
  public final FlowLayout undoStudentContainer;

  /**
   * Parameters are positional and many share a type, so the argument list in bind must follow this
   * exact order; swapping splitLine3 and splitLine4, or tvBad and tvBetter, would still compile
   * but bind the wrong views.
   */
  private FragmentHomeworkClassDetailBinding(@NonNull ScrollView rootView,
      @NonNull FlowLayout badStudentContainer, @NonNull FlowLayout betterStudentContainer,
      @NonNull FlowLayout excellentStudentContainer, @NonNull RelativeLayout rowAvgScore,
      @NonNull RelativeLayout rowBad, @NonNull RelativeLayout rowBetter,
      @NonNull RelativeLayout rowExcellent, @NonNull RelativeLayout rowHighScore,
      @NonNull RelativeLayout rowLowScore, @NonNull RelativeLayout rowName,
      @NonNull RelativeLayout rowStudentCount, @NonNull RelativeLayout rowUndo,
      @NonNull View splitLine1, @NonNull View splitLine2, @NonNull View splitLine3,
      @NonNull View splitLine4, @NonNull View splitLine5, @NonNull View splitLine6,
      @NonNull View splitLine7, @NonNull View splitLine8, @NonNull View splitLine9,
      @NonNull TextView tvAvgScore, @NonNull TextView tvAvgScorePrefix, @NonNull TextView tvBad,
      @NonNull TextView tvBadDetail, @NonNull TextView tvBadPrefix, @NonNull TextView tvBetter,
      @NonNull TextView tvBetterDetail, @NonNull TextView tvBetterPrefix,
      @NonNull TextView tvExcellent, @NonNull TextView tvExcellentDetail,
      @NonNull TextView tvExcellentPrefix, @NonNull TextView tvHighScore,
      @NonNull TextView tvHighScorePrefix, @NonNull TextView tvLowScore,
      @NonNull TextView tvLowScorePrefix, @NonNull TextView tvName, @NonNull TextView tvNamePrefix,
      @NonNull TextView tvStudentCount, @NonNull TextView tvStudentCountPrefix,
      @NonNull TextView tvUndo, @NonNull TextView tvUndoDetail, @NonNull TextView tvUndoPrefix,
      @NonNull FlowLayout undoStudentContainer) {
    // Assignments only; the constructor does no checks of its own and relies on bind for non-null
    // arguments.
    this.rootView = rootView;
    this.badStudentContainer = badStudentContainer;
    this.betterStudentContainer = betterStudentContainer;
    this.excellentStudentContainer = excellentStudentContainer;
    this.rowAvgScore = rowAvgScore;
    this.rowBad = rowBad;
    this.rowBetter = rowBetter;
    this.rowExcellent = rowExcellent;
    this.rowHighScore = rowHighScore;
    this.rowLowScore = rowLowScore;
    this.rowName = rowName;
    this.rowStudentCount = rowStudentCount;
    this.rowUndo = rowUndo;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.splitLine3 = splitLine3;
    this.splitLine4 = splitLine4;
    this.splitLine5 = splitLine5;
    this.splitLine6 = splitLine6;
    this.splitLine7 = splitLine7;
    this.splitLine8 = splitLine8;
    this.splitLine9 = splitLine9;
    this.tvAvgScore = tvAvgScore;
    this.tvAvgScorePrefix = tvAvgScorePrefix;
    this.tvBad = tvBad;
    this.tvBadDetail = tvBadDetail;
    this.tvBadPrefix = tvBadPrefix;
    this.tvBetter = tvBetter;
    this.tvBetterDetail = tvBetterDetail;
    this.tvBetterPrefix = tvBetterPrefix;
    this.tvExcellent = tvExcellent;
    this.tvExcellentDetail = tvExcellentDetail;
    this.tvExcellentPrefix = tvExcellentPrefix;
    this.tvHighScore = tvHighScore;
    this.tvHighScorePrefix = tvHighScorePrefix;
    this.tvLowScore = tvLowScore;
    this.tvLowScorePrefix = tvLowScorePrefix;
    this.tvName = tvName;
    this.tvNamePrefix = tvNamePrefix;
    this.tvStudentCount = tvStudentCount;
    this.tvStudentCountPrefix = tvStudentCountPrefix;
    this.tvUndo = tvUndo;
    this.tvUndoDetail = tvUndoDetail;
    this.tvUndoPrefix = tvUndoPrefix;
    this.undoStudentContainer = undoStudentContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to bind, so through the inflate overloads it is the inflated
    // layout root and never the parent.
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the ScrollView root without layout params from any container,
    // and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the ScrollView root instead of parent, while a non-null
    // parent still supplies layout params; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_homework_class_detail, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind runs, so
    // a missing view throws after the attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkClassDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in alphabetical order of id name, which is why undo_student_container comes
    // last, after every tv_ id, instead of next to the other three containers.
    missingId: {
      id = R.id.bad_student_container;
      // findViewById returns a generic type, so a view with this id that is not a FlowLayout
      // throws ClassCastException on assignment rather than reaching the null check.
      FlowLayout badStudentContainer = rootView.findViewById(id);
      if (badStudentContainer == null) {
        break missingId;
      }

      id = R.id.better_student_container;
      FlowLayout betterStudentContainer = rootView.findViewById(id);
      if (betterStudentContainer == null) {
        break missingId;
      }

      id = R.id.excellent_student_container;
      FlowLayout excellentStudentContainer = rootView.findViewById(id);
      if (excellentStudentContainer == null) {
        break missingId;
      }

      // Row ids resolve after the three containers, so a missing row_avg_score is reported only if
      // those three are present.
      id = R.id.row_avg_score;
      RelativeLayout rowAvgScore = rootView.findViewById(id);
      if (rowAvgScore == null) {
        break missingId;
      }

      id = R.id.row_bad;
      RelativeLayout rowBad = rootView.findViewById(id);
      if (rowBad == null) {
        break missingId;
      }

      id = R.id.row_better;
      RelativeLayout rowBetter = rootView.findViewById(id);
      if (rowBetter == null) {
        break missingId;
      }

      id = R.id.row_excellent;
      RelativeLayout rowExcellent = rootView.findViewById(id);
      if (rowExcellent == null) {
        break missingId;
      }

      id = R.id.row_high_score;
      RelativeLayout rowHighScore = rootView.findViewById(id);
      if (rowHighScore == null) {
        break missingId;
      }

      id = R.id.row_low_score;
      RelativeLayout rowLowScore = rootView.findViewById(id);
      if (rowLowScore == null) {
        break missingId;
      }

      id = R.id.row_name;
      RelativeLayout rowName = rootView.findViewById(id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.row_student_count;
      RelativeLayout rowStudentCount = rootView.findViewById(id);
      if (rowStudentCount == null) {
        break missingId;
      }

      id = R.id.row_undo;
      RelativeLayout rowUndo = rootView.findViewById(id);
      if (rowUndo == null) {
        break missingId;
      }

      id = R.id.split_line_1;
      // Plain View lookups cannot hit a type mismatch; only a missing id can stop them.
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_line_2;
      View splitLine2 = rootView.findViewById(id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.split_line_3;
      View splitLine3 = rootView.findViewById(id);
      if (splitLine3 == null) {
        break missingId;
      }

      id = R.id.split_line_4;
      View splitLine4 = rootView.findViewById(id);
      if (splitLine4 == null) {
        break missingId;
      }

      id = R.id.split_line_5;
      View splitLine5 = rootView.findViewById(id);
      if (splitLine5 == null) {
        break missingId;
      }

      id = R.id.split_line_6;
      View splitLine6 = rootView.findViewById(id);
      if (splitLine6 == null) {
        break missingId;
      }

      id = R.id.split_line_7;
      View splitLine7 = rootView.findViewById(id);
      if (splitLine7 == null) {
        break missingId;
      }

      id = R.id.split_line_8;
      View splitLine8 = rootView.findViewById(id);
      if (splitLine8 == null) {
        break missingId;
      }

      id = R.id.split_line_9;
      View splitLine9 = rootView.findViewById(id);
      if (splitLine9 == null) {
        break missingId;
      }

      // The twenty-two text view lookups follow, with value before Detail before Prefix within
      // each stem as alphabetical order gives, e.g. tv_bad, tv_bad_detail, tv_bad_prefix.
      id = R.id.tv_avg_score;
      TextView tvAvgScore = rootView.findViewById(id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_avg_score_prefix;
      TextView tvAvgScorePrefix = rootView.findViewById(id);
      if (tvAvgScorePrefix == null) {
        break missingId;
      }

      id = R.id.tv_bad;
      TextView tvBad = rootView.findViewById(id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_bad_detail;
      TextView tvBadDetail = rootView.findViewById(id);
      if (tvBadDetail == null) {
        break missingId;
      }

      id = R.id.tv_bad_prefix;
      TextView tvBadPrefix = rootView.findViewById(id);
      if (tvBadPrefix == null) {
        break missingId;
      }

      id = R.id.tv_better;
      TextView tvBetter = rootView.findViewById(id);
      if (tvBetter == null) {
        break missingId;
      }

      id = R.id.tv_better_detail;
      TextView tvBetterDetail = rootView.findViewById(id);
      if (tvBetterDetail == null) {
        break missingId;
      }

      id = R.id.tv_better_prefix;
      TextView tvBetterPrefix = rootView.findViewById(id);
      if (tvBetterPrefix == null) {
        break missingId;
      }

      id = R.id.tv_excellent;
      TextView tvExcellent = rootView.findViewById(id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.tv_excellent_detail;
      TextView tvExcellentDetail = rootView.findViewById(id);
      if (tvExcellentDetail == null) {
        break missingId;
      }

      id = R.id.tv_excellent_prefix;
      TextView tvExcellentPrefix = rootView.findViewById(id);
      if (tvExcellentPrefix == null) {
        break missingId;
      }

      id = R.id.tv_high_score;
      TextView tvHighScore = rootView.findViewById(id);
      if (tvHighScore == null) {
        break missingId;
      }

      id = R.id.tv_high_score_prefix;
      TextView tvHighScorePrefix = rootView.findViewById(id);
      if (tvHighScorePrefix == null) {
        break missingId;
      }

      // The score stems are not looked up together: tv_avg_score comes first among the text views,
      // while tv_high_score and tv_low_score fall in the middle by alphabetical position.
      id = R.id.tv_low_score;
      TextView tvLowScore = rootView.findViewById(id);
      if (tvLowScore == null) {
        break missingId;
      }

      id = R.id.tv_low_score_prefix;
      TextView tvLowScorePrefix = rootView.findViewById(id);
      if (tvLowScorePrefix == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_prefix;
      TextView tvNamePrefix = rootView.findViewById(id);
      if (tvNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = rootView.findViewById(id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_student_count_prefix;
      TextView tvStudentCountPrefix = rootView.findViewById(id);
      if (tvStudentCountPrefix == null) {
        break missingId;
      }

      // tv_undo, tv_undo_detail and tv_undo_prefix are the last text views; undo_student_container
      // sorts after every tv_ name because u follows t.
      id = R.id.tv_undo;
      TextView tvUndo = rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      id = R.id.tv_undo_detail;
      TextView tvUndoDetail = rootView.findViewById(id);
      if (tvUndoDetail == null) {
        break missingId;
      }

      id = R.id.tv_undo_prefix;
      TextView tvUndoPrefix = rootView.findViewById(id);
      if (tvUndoPrefix == null) {
        break missingId;
      }

      // Forty-fourth and last lookup; reaching the return below means every required view was
      // found.
      id = R.id.undo_student_container;
      FlowLayout undoStudentContainer = rootView.findViewById(id);
      if (undoStudentContainer == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all forty-four lookups succeed, so a missing child is
      // reported before a root of the wrong type would throw ClassCastException.
      return new FragmentHomeworkClassDetailBinding((ScrollView) rootView, badStudentContainer,
          betterStudentContainer, excellentStudentContainer, rowAvgScore, rowBad, rowBetter,
          rowExcellent, rowHighScore, rowLowScore, rowName, rowStudentCount, rowUndo, splitLine1,
          splitLine2, splitLine3, splitLine4, splitLine5, splitLine6, splitLine7, splitLine8,
          splitLine9, tvAvgScore, tvAvgScorePrefix, tvBad, tvBadDetail, tvBadPrefix, tvBetter,
          tvBetterDetail, tvBetterPrefix, tvExcellent, tvExcellentDetail, tvExcellentPrefix,
          tvHighScore, tvHighScorePrefix, tvLowScore, tvLowScorePrefix, tvName, tvNamePrefix,
          tvStudentCount, tvStudentCountPrefix, tvUndo, tvUndoDetail, tvUndoPrefix,
          undoStudentContainer);
    }
    // Full resource name of the first missing view in lookup order, e.g.
    // "com.weldarix.qianfengteacher:id/row_undo" if that is the first absent one. Later missing
    // views go unreported until this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though no reference was dereferenced, so a caller can
    // tell it apart from other NPEs only by this message, not by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
