/*
 * Gives typed access to the two Buttons, icon_btn_bind_new_phone and icon_btn_cancel, of the
 * change_phone_pupwimdow resource, whose root must be a RelativeLayout. Callers either inflate the
 * layout, which passes the new tree to bind, or call bind on an existing tree. Either way they get
 * both buttons or a NullPointerException naming the one not found.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class ChangePhonePupwimdowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button iconBtnBindNewPhone;

  @NonNull
  public final Button iconBtnCancel;

  private ChangePhonePupwimdowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button iconBtnBindNewPhone, @NonNull Button iconBtnCancel) {
    this.rootView = rootView;
    this.iconBtnBindNewPhone = iconBtnBindNewPhone;
    this.iconBtnCancel = iconBtnCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhonePupwimdowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhonePupwimdowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching happens only through the
    // addView call below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.change_phone_pupwimdow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhonePupwimdowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // The buttons are checked in field order, and a break leaves id set to the first ID that could
    // not be found.
    missingId: {
      id = R.id.icon_btn_bind_new_phone;
      // A view found under this ID that is not a Button fails the implicit cast with
      // ClassCastException rather than the missing-view error.
      Button iconBtnBindNewPhone = rootView.findViewById(id);
      if (iconBtnBindNewPhone == null) {
        break missingId;
      }

      id = R.id.icon_btn_cancel;
      Button iconBtnCancel = rootView.findViewById(id);
      if (iconBtnCancel == null) {
        break missingId;
      }

      // Both buttons have been found by this point. Casting rootView fails when the layout's
      // top-level view is not a RelativeLayout.
      return new ChangePhonePupwimdowBinding((RelativeLayout) rootView, iconBtnBindNewPhone,
          iconBtnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
