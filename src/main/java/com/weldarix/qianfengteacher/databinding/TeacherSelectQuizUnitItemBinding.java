/*
 * Maps the tree of R.layout.teacher_select_quiz_unit_item, rooted at a YcCardView, onto a holder
 * with typed references to eight children. These include two CheckBoxes, a FlowLayout from this
 * app's widget package, and nested RelativeLayout and LinearLayout containers. inflate creates the
 * tree and passes the root to bind, which checks the eight ids one by one and builds the holder
 * only if all exist. The holder keeps no state of its own besides these references, so state such
 * as a checked box lives in the views themselves.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.FlowLayout;
import com.zyp.cardview.YcCardView;

public final class TeacherSelectQuizUnitItemBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final CheckBox cbAllQuizHeader;

  @NonNull
  public final CheckBox cbQuizAll;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final FlowLayout quizContainer;

  @NonNull
  public final RelativeLayout quizHeader;

  @NonNull
  public final LinearLayout quizRootContainer;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvQuizEmpty;

  /**
   * Private; only bind constructs it, after all eight lookups succeed.
   */
  private TeacherSelectQuizUnitItemBinding(@NonNull YcCardView rootView,
      @NonNull CheckBox cbAllQuizHeader, @NonNull CheckBox cbQuizAll, @NonNull ImageView expandIv,
      @NonNull FlowLayout quizContainer, @NonNull RelativeLayout quizHeader,
      @NonNull LinearLayout quizRootContainer, @NonNull TextView tvLessonName,
      @NonNull TextView tvQuizEmpty) {
    this.rootView = rootView;
    this.cbAllQuizHeader = cbAllQuizHeader;
    this.cbQuizAll = cbQuizAll;
    this.expandIv = expandIv;
    this.quizContainer = quizContainer;
    this.quizHeader = quizHeader;
    this.quizRootContainer = quizRootContainer;
    this.tvLessonName = tvLessonName;
    this.tvQuizEmpty = tvQuizEmpty;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherSelectQuizUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherSelectQuizUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The explicit addView below attaches only when attachToParent is
    // true, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.teacher_select_quiz_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherSelectQuizUnitItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Ids are tried in the order cb_all_quiz_header, cb_quiz_all, expand_iv, quiz_container,
    // quiz_header, quiz_root_container, tv_lesson_name, tv_quiz_empty; only the first missing one
    // is reported.
    missingId: {
      id = R.id.cb_all_quiz_header;
      CheckBox cbAllQuizHeader = rootView.findViewById(id);
      if (cbAllQuizHeader == null) {
        break missingId;
      }

      id = R.id.cb_quiz_all;
      CheckBox cbQuizAll = rootView.findViewById(id);
      if (cbQuizAll == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = rootView.findViewById(id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.quiz_container;
      // findViewById returns whatever type the assignment expects, so a view with this id that is
      // not a FlowLayout throws ClassCastException here rather than breaking out.
      FlowLayout quizContainer = rootView.findViewById(id);
      if (quizContainer == null) {
        break missingId;
      }

      id = R.id.quiz_header;
      RelativeLayout quizHeader = rootView.findViewById(id);
      if (quizHeader == null) {
        break missingId;
      }

      id = R.id.quiz_root_container;
      LinearLayout quizRootContainer = rootView.findViewById(id);
      if (quizRootContainer == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      TextView tvLessonName = rootView.findViewById(id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_quiz_empty;
      TextView tvQuizEmpty = rootView.findViewById(id);
      if (tvQuizEmpty == null) {
        break missingId;
      }

      // The root must be a YcCardView; otherwise this cast throws ClassCastException.
      return new TeacherSelectQuizUnitItemBinding((YcCardView) rootView, cbAllQuizHeader, cbQuizAll,
          expandIv, quizContainer, quizHeader, quizRootContainer, tvLessonName, tvQuizEmpty);
    }
    // getResourceName gives the full name, for example one ending in id/tv_quiz_empty when that is
    // the only missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
