/*
 * Holds a ConstraintLayout root and five child views found inside it, among them a RecyclerView
 * and a YcCardView. inflate builds the view tree and passes its root to bind. bind can also wrap a
 * tree that already exists, resolving each child once so callers read fields instead of searching
 * the tree again.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

public final class FragmentSelectQuizUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final YcCardView selectUnitCardView;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it
   * exists.
   */
  private FragmentSelectQuizUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull RecyclerView recyclerview,
      @NonNull YcCardView selectUnitCardView, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.recyclerview = recyclerview;
    this.selectUnitCardView = selectUnitCardView;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectQuizUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectQuizUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and attaching
    // happens below. If attachToParent is true while parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.fragment_select_quiz_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectQuizUnitBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.select_unit_card_view;
      YcCardView selectUnitCardView = rootView.findViewById(id);
      if (selectUnitCardView == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView itself is not a ConstraintLayout, even when all five
      // children were found.
      return new FragmentSelectQuizUnitBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          recyclerview, selectUnitCardView, tvUnitName);
    }
    // id still holds the identifier of the failed lookup, for example the btn_ok id when btnOk is
    // absent, and getResourceName turns it into a name like package:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
