/*
 * Connects the customer service dialog layout, a LinearLayout root with a close image and a QR
 * code image, to typed fields. Both inflate methods end in bind, and bind can also be called on a
 * root inflated elsewhere. bind looks each image up by id and throws if one is absent. The
 * constructor is private and only reached after every check passes, so an instance's fields are
 * never null.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class CustomerServiceDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView qrCodeIv;

  private CustomerServiceDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView qrCodeIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.qrCodeIv = qrCodeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so parent only supplies layout params. Attaching
    // is left to the addView below, which throws a NullPointerException if attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.customer_service_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      return new CustomerServiceDialogLayoutBinding((LinearLayout) rootView, closeIv, qrCodeIv);
    }
    // id still holds the id being searched when the break happened. If close_iv is missing, the
    // message names close_iv and qr_code_iv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
