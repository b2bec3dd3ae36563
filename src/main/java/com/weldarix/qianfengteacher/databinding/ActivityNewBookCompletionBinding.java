/*
 * Binds the book completion screen, inflated from activity_new_book_completion with a
 * RelativeLayout root, to typed fields for six child views. These are a scroll container, a table,
 * an empty-record image and layout, a swipe row and a unit spinner. inflate produces the tree and
 * hands it to bind, which resolves the ids in a fixed order. It either returns a fully populated
 * binding or throws on the first id it cannot find.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.UnitSpinnerLayout;
import com.weldarix.qianfengteacher.widget.tabellayout.FreeScrollView;
import com.weldarix.qianfengteacher.widget.tabellayout.QFTableLayout;

public final class ActivityNewBookCompletionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FreeScrollView; the assignment in bind fails with ClassCastException if the view
   * under completion_freescrollview is of another class.
   */
  @NonNull
  public final FreeScrollView completionFreescrollview;

  @NonNull
  public final QFTableLayout completionTable;

  @NonNull
  public final ImageView emptyRecordIv;

  @NonNull
  public final RelativeLayout emptyRecordLayout;

  @NonNull
  public final LinearLayout swipeRightLl;

  @NonNull
  public final UnitSpinnerLayout unitSpinner;

  private ActivityNewBookCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull FreeScrollView completionFreescrollview, @NonNull QFTableLayout completionTable,
      @NonNull ImageView emptyRecordIv, @NonNull RelativeLayout emptyRecordLayout,
      @NonNull LinearLayout swipeRightLl, @NonNull UnitSpinnerLayout unitSpinner) {
    this.rootView = rootView;
    this.completionFreescrollview = completionFreescrollview;
    this.completionTable = completionTable;
    this.emptyRecordIv = emptyRecordIv;
    this.emptyRecordLayout = emptyRecordLayout;
    this.swipeRightLl = swipeRightLl;
    this.unitSpinner = unitSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBookCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBookCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, which bind needs; when attaching,
    // the root is added afterwards.
    View root = inflater.inflate(R.layout.activity_new_book_completion, parent, false);
    if (attachToParent) {
      // Here parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBookCompletionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out with id left at that view's id. For example, if swipe_right_ll is
    // absent, the first four lookups pass, the message names swipe_right_ll, and unit_spinner is
    // never checked.
    missingId: {
      id = R.id.completion_freescrollview;
      FreeScrollView completionFreescrollview = rootView.findViewById(id);
      if (completionFreescrollview == null) {
        break missingId;
      }

      id = R.id.completion_table;
      QFTableLayout completionTable = rootView.findViewById(id);
      if (completionTable == null) {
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

      id = R.id.swipe_right_ll;
      LinearLayout swipeRightLl = rootView.findViewById(id);
      if (swipeRightLl == null) {
        break missingId;
      }

      id = R.id.unit_spinner;
      UnitSpinnerLayout unitSpinner = rootView.findViewById(id);
      if (unitSpinner == null) {
        break missingId;
      }

      // The RelativeLayout cast is not checked until here and throws if the root has another type.
      return new ActivityNewBookCompletionBinding((RelativeLayout) rootView,
          completionFreescrollview, completionTable, emptyRecordIv, emptyRecordLayout,
          swipeRightLl, unitSpinner);
    }
    // Runs only after a break; the name is looked up through the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
