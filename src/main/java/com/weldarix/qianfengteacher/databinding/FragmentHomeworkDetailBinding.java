/*
 * Inflates the fragment_homework_detail layout and holds typed references to its 39 views, so
 * callers reach each view through a final field instead of repeated lookups. Both inflate
 * overloads end in bind, and bind can also be used on a view tree that was inflated elsewhere.
 * bind looks up every id in a fixed order and builds the object only when all of them are found.
 * The first absent id stops the lookups and raises an exception that names it. Once built, the
 * object holds only these references and never reassigns them.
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
import com.weldarix.qianfengteacher.widget.FlowLayout;

/**
 * The constructor is private, so an instance exists only through bind. Each field therefore points
 * at a view that was confirmed present under the root when the object was built.
 */
public final class FragmentHomeworkDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnPreview;

  /**
   * Typed as the project's FlowLayout widget. The assignment in bind casts the found view, so a
   * different view class at completed_student_container fails with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final FlowLayout completedStudentContainer;

  /**
   * There are eight row* RelativeLayout fields, each bound to a row_* id. Like every field here,
   * each is final and non-null once bind succeeds.
   */
  @NonNull
  public final RelativeLayout rowCompletedStudent;

  @NonNull
  public final RelativeLayout rowEnd;

  @NonNull
  public final RelativeLayout rowKnowledge;

  @NonNull
  public final RelativeLayout rowName;

  @NonNull
  public final RelativeLayout rowStart;

  @NonNull
  public final RelativeLayout rowStatus;

  @NonNull
  public final RelativeLayout rowUndoStudent;

  @NonNull
  public final RelativeLayout rowUnit;

  /**
   * The divider views split_line_1 through split_line_8 are bound as plain View, so bind needs no
   * subtype for them and accepts any view class at those ids.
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

  /**
   * tvCompletedDetail and tvUndoDetail are the only tv* fields without a *Prefix counterpart. The
   * other sixteen come in pairs such as tvName and tvNamePrefix, and bind checks each member of a
   * pair separately.
   */
  @NonNull
  public final TextView tvCompletedDetail;

  @NonNull
  public final TextView tvCompletedStudent;

  @NonNull
  public final TextView tvCompletedStudentPrefix;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndPrefix;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final TextView tvKnowledgePrefix;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartPrefix;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusPrefix;

  @NonNull
  public final TextView tvUndoDetail;

  @NonNull
  public final TextView tvUndoStudent;

  @NonNull
  public final TextView tvUndoStudentPrefix;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrefix;

  /**
   * The second FlowLayout, found under undo_student_container. The same cast rule applies as for
   * completedStudentContainer.
   */
  @NonNull
  public final FlowLayout undoStudentContainer;

  /**
   * The parameter order matches the field order and the argument list in bind. Adding or removing
   * a view means changing the field, this signature and the call in bind together.
   */
  private FragmentHomeworkDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnDetails, @NonNull TextView btnPreview,
      @NonNull FlowLayout completedStudentContainer, @NonNull RelativeLayout rowCompletedStudent,
      @NonNull RelativeLayout rowEnd, @NonNull RelativeLayout rowKnowledge,
      @NonNull RelativeLayout rowName, @NonNull RelativeLayout rowStart,
      @NonNull RelativeLayout rowStatus, @NonNull RelativeLayout rowUndoStudent,
      @NonNull RelativeLayout rowUnit, @NonNull View splitLine1, @NonNull View splitLine2,
      @NonNull View splitLine3, @NonNull View splitLine4, @NonNull View splitLine5,
      @NonNull View splitLine6, @NonNull View splitLine7, @NonNull View splitLine8,
      @NonNull TextView tvCompletedDetail, @NonNull TextView tvCompletedStudent,
      @NonNull TextView tvCompletedStudentPrefix, @NonNull TextView tvEnd,
      @NonNull TextView tvEndPrefix, @NonNull TextView tvKnowledge,
      @NonNull TextView tvKnowledgePrefix, @NonNull TextView tvName, @NonNull TextView tvNamePrefix,
      @NonNull TextView tvStart, @NonNull TextView tvStartPrefix, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusPrefix, @NonNull TextView tvUndoDetail,
      @NonNull TextView tvUndoStudent, @NonNull TextView tvUndoStudentPrefix,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitPrefix,
      @NonNull FlowLayout undoStudentContainer) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDetails = btnDetails;
    this.btnPreview = btnPreview;
    this.completedStudentContainer = completedStudentContainer;
    this.rowCompletedStudent = rowCompletedStudent;
    this.rowEnd = rowEnd;
    this.rowKnowledge = rowKnowledge;
    this.rowName = rowName;
    this.rowStart = rowStart;
    this.rowStatus = rowStatus;
    this.rowUndoStudent = rowUndoStudent;
    this.rowUnit = rowUnit;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.splitLine3 = splitLine3;
    this.splitLine4 = splitLine4;
    this.splitLine5 = splitLine5;
    this.splitLine6 = splitLine6;
    this.splitLine7 = splitLine7;
    this.splitLine8 = splitLine8;
    this.tvCompletedDetail = tvCompletedDetail;
    this.tvCompletedStudent = tvCompletedStudent;
    this.tvCompletedStudentPrefix = tvCompletedStudentPrefix;
    this.tvEnd = tvEnd;
    this.tvEndPrefix = tvEndPrefix;
    this.tvKnowledge = tvKnowledge;
    this.tvKnowledgePrefix = tvKnowledgePrefix;
    this.tvName = tvName;
    this.tvNamePrefix = tvNamePrefix;
    this.tvStart = tvStart;
    this.tvStartPrefix = tvStartPrefix;
    this.tvStatus = tvStatus;
    this.tvStatusPrefix = tvStatusPrefix;
    this.tvUndoDetail = tvUndoDetail;
    this.tvUndoStudent = tvUndoStudent;
    this.tvUndoStudentPrefix = tvUndoStudentPrefix;
    this.tvUnit = tvUnit;
    this.tvUnitPrefix = tvUnitPrefix;
    this.undoStudentContainer = undoStudentContainer;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the root as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes then have no container to build layout
   * params from, and nothing is attached.
   */
  @NonNull
  public static FragmentHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own top view rather than
    // parent. A non-null parent still supplies layout params built from the root's layout_*
    // attributes.
    View root = inflater.inflate(R.layout.fragment_homework_detail, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so root is added as the last child of parent with
      // the params set during inflation.
      parent.addView(root);
    }
    // The lookups run on root, not on parent, so views elsewhere in parent cannot satisfy an id.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which contains all 39 ids, whether the
   * tree came from inflate or from another inflation.
   */
  @NonNull
  public static FragmentHomeworkDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // row_end and tv_unit were absent, the break at row_end comes first and only row_end is named.
    missingId: {
      // Assigning id before each findViewById is what ties the error message to the failing
      // lookup, so a new lookup must keep that order.
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_details;
      TextView btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      TextView btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.completed_student_container;
      FlowLayout completedStudentContainer = rootView.findViewById(id);
      if (completedStudentContainer == null) {
        break missingId;
      }

      id = R.id.row_completed_student;
      RelativeLayout rowCompletedStudent = rootView.findViewById(id);
      if (rowCompletedStudent == null) {
        break missingId;
      }

      id = R.id.row_end;
      RelativeLayout rowEnd = rootView.findViewById(id);
      if (rowEnd == null) {
        break missingId;
      }

      id = R.id.row_knowledge;
      RelativeLayout rowKnowledge = rootView.findViewById(id);
      if (rowKnowledge == null) {
        break missingId;
      }

      id = R.id.row_name;
      RelativeLayout rowName = rootView.findViewById(id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.row_start;
      RelativeLayout rowStart = rootView.findViewById(id);
      if (rowStart == null) {
        break missingId;
      }

      id = R.id.row_status;
      RelativeLayout rowStatus = rootView.findViewById(id);
      if (rowStatus == null) {
        break missingId;
      }

      id = R.id.row_undo_student;
      RelativeLayout rowUndoStudent = rootView.findViewById(id);
      if (rowUndoStudent == null) {
        break missingId;
      }

      id = R.id.row_unit;
      RelativeLayout rowUnit = rootView.findViewById(id);
      if (rowUnit == null) {
        break missingId;
      }

      // Found as plain View, so any view class at split_line_1 passes. The same holds for the
      // seven split_line_* lookups that follow.
      id = R.id.split_line_1;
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

      id = R.id.tv_completed_detail;
      TextView tvCompletedDetail = rootView.findViewById(id);
      if (tvCompletedDetail == null) {
        break missingId;
      }

      id = R.id.tv_completed_student;
      TextView tvCompletedStudent = rootView.findViewById(id);
      if (tvCompletedStudent == null) {
        break missingId;
      }

      id = R.id.tv_completed_student_prefix;
      TextView tvCompletedStudentPrefix = rootView.findViewById(id);
      if (tvCompletedStudentPrefix == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_prefix;
      TextView tvEndPrefix = rootView.findViewById(id);
      if (tvEndPrefix == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      TextView tvKnowledge = rootView.findViewById(id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_prefix;
      TextView tvKnowledgePrefix = rootView.findViewById(id);
      if (tvKnowledgePrefix == null) {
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

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_prefix;
      TextView tvStartPrefix = rootView.findViewById(id);
      if (tvStartPrefix == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_prefix;
      TextView tvStatusPrefix = rootView.findViewById(id);
      if (tvStatusPrefix == null) {
        break missingId;
      }

      id = R.id.tv_undo_detail;
      TextView tvUndoDetail = rootView.findViewById(id);
      if (tvUndoDetail == null) {
        break missingId;
      }

      id = R.id.tv_undo_student;
      TextView tvUndoStudent = rootView.findViewById(id);
      if (tvUndoStudent == null) {
        break missingId;
      }

      id = R.id.tv_undo_student_prefix;
      TextView tvUndoStudentPrefix = rootView.findViewById(id);
      if (tvUndoStudentPrefix == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_prefix;
      TextView tvUnitPrefix = rootView.findViewById(id);
      if (tvUnitPrefix == null) {
        break missingId;
      }

      id = R.id.undo_student_container;
      FlowLayout undoStudentContainer = rootView.findViewById(id);
      if (undoStudentContainer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast assumes rootView is a
      // LinearLayout, so a root of another class passes every lookup and then fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentHomeworkDetailBinding((LinearLayout) rootView, btnDelete, btnDetails,
          btnPreview, completedStudentContainer, rowCompletedStudent, rowEnd, rowKnowledge, rowName,
          rowStart, rowStatus, rowUndoStudent, rowUnit, splitLine1, splitLine2, splitLine3,
          splitLine4, splitLine5, splitLine6, splitLine7, splitLine8, tvCompletedDetail,
          tvCompletedStudent, tvCompletedStudentPrefix, tvEnd, tvEndPrefix, tvKnowledge,
          tvKnowledgePrefix, tvName, tvNamePrefix, tvStart, tvStartPrefix, tvStatus,
          tvStatusPrefix, tvUndoDetail, tvUndoStudent, tvUndoStudentPrefix, tvUnit, tvUnitPrefix,
          undoStudentContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result. A broken layout therefore
    // fails at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
