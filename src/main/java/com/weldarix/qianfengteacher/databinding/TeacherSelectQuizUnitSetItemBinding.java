/*
 * Binds the three required children of R.layout.teacher_select_quiz_unit_set_item, a
 * YcCardView-rooted tree, into a holder of final typed references. inflate creates the tree and
 * hands it to bind, which looks up the RadioButton and two TextViews by id. bind throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class TeacherSelectQuizUnitSetItemBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvUnitSetDesc;

  @NonNull
  public final TextView tvUnitSetName;

  /**
   * Private; instances exist only after bind's checks pass.
   */
  private TeacherSelectQuizUnitSetItemBinding(@NonNull YcCardView rootView,
      @NonNull RadioButton rbSelect, @NonNull TextView tvUnitSetDesc,
      @NonNull TextView tvUnitSetName) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.tvUnitSetDesc = tvUnitSetDesc;
    this.tvUnitSetName = tvUnitSetName;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherSelectQuizUnitSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherSelectQuizUnitSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent only shapes the root's layout params,
    // and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.teacher_select_quiz_unit_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherSelectQuizUnitSetItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Checked in order rb_select, tv_unit_set_desc, tv_unit_set_name; for example, with the
    // description view missing, the name view is never looked up.
    missingId: {
      id = R.id.rb_select;
      RadioButton rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tv_unit_set_desc;
      TextView tvUnitSetDesc = rootView.findViewById(id);
      if (tvUnitSetDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit_set_name;
      TextView tvUnitSetName = rootView.findViewById(id);
      if (tvUnitSetName == null) {
        break missingId;
      }

      // A root that is not a YcCardView makes this cast throw ClassCastException.
      return new TeacherSelectQuizUnitSetItemBinding((YcCardView) rootView, rbSelect, tvUnitSetDesc,
          tvUnitSetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
