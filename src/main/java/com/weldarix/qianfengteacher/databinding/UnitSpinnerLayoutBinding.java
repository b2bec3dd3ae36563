/*
 * Binds a filter layout with a RelativeLayout root: three text views, three YcCardView containers
 * and an inner ConstraintLayout, each found by id. inflate builds the root and hands it to bind,
 * which looks up all seven ids in a fixed order and only then calls the private constructor. The
 * first null lookup stops the sequence and raises a NullPointerException carrying that id's
 * resource name, so a returned binding always has all seven fields set.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class UnitSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dpLevelOne;

  @NonNull
  public final TextView dpLevelThree;

  @NonNull
  public final TextView dpLevelTwo;

  @NonNull
  public final YcCardView filterLevelOne;

  @NonNull
  public final YcCardView filterLevelThree;

  @NonNull
  public final YcCardView filterLevelTwo;

  @NonNull
  public final ConstraintLayout topSpinnerLayout;

  private UnitSpinnerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dpLevelOne,
      @NonNull TextView dpLevelThree, @NonNull TextView dpLevelTwo,
      @NonNull YcCardView filterLevelOne, @NonNull YcCardView filterLevelThree,
      @NonNull YcCardView filterLevelTwo, @NonNull ConstraintLayout topSpinnerLayout) {
    this.rootView = rootView;
    this.dpLevelOne = dpLevelOne;
    this.dpLevelThree = dpLevelThree;
    this.dpLevelTwo = dpLevelTwo;
    this.filterLevelOne = filterLevelOne;
    this.filterLevelThree = filterLevelThree;
    this.filterLevelTwo = filterLevelTwo;
    this.topSpinnerLayout = topSpinnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. Attaching happens in the branch below, which
    // dereferences parent and so requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.unit_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSpinnerLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failed lookup can be named in the error.
    int id;
    // Lookup order is one, three, two for both the text views and the card views, then
    // top_spinner_layout. With dp_level_two and filter_level_one both absent, dp_level_two is the
    // id reported.
    missingId: {
      id = R.id.dp_level_one;
      TextView dpLevelOne = rootView.findViewById(id);
      if (dpLevelOne == null) {
        break missingId;
      }

      id = R.id.dp_level_three;
      TextView dpLevelThree = rootView.findViewById(id);
      if (dpLevelThree == null) {
        break missingId;
      }

      id = R.id.dp_level_two;
      TextView dpLevelTwo = rootView.findViewById(id);
      if (dpLevelTwo == null) {
        break missingId;
      }

      id = R.id.filter_level_one;
      YcCardView filterLevelOne = rootView.findViewById(id);
      if (filterLevelOne == null) {
        break missingId;
      }

      id = R.id.filter_level_three;
      YcCardView filterLevelThree = rootView.findViewById(id);
      if (filterLevelThree == null) {
        break missingId;
      }

      id = R.id.filter_level_two;
      YcCardView filterLevelTwo = rootView.findViewById(id);
      if (filterLevelTwo == null) {
        break missingId;
      }

      id = R.id.top_spinner_layout;
      // The generic findViewById takes ConstraintLayout from the variable type, so a view with
      // this id of another type would fail with a ClassCastException.
      ConstraintLayout topSpinnerLayout = rootView.findViewById(id);
      if (topSpinnerLayout == null) {
        break missingId;
      }

      return new UnitSpinnerLayoutBinding((RelativeLayout) rootView, dpLevelOne, dpLevelThree,
          dpLevelTwo, filterLevelOne, filterLevelThree, filterLevelTwo, topSpinnerLayout);
    }
    // Reached only by a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
