/*
 * Binds the teacher_activity_class_not_join layout: an icon, a scan button and a prompt text
 * inside a RelativeLayout root. Either inflate overload creates the tree and hands its root to
 * bind. bind looks up the three views in order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityClassNotJoinBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the RelativeLayout that bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView classIcon;

  /**
   * Typed as a plain Button, so the view at scan_qr_code_btn must be a Button or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button scanQrCodeBtn;

  @NonNull
  public final TextView tipForJoinClass;

  private TeacherActivityClassNotJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView classIcon, @NonNull Button scanQrCodeBtn,
      @NonNull TextView tipForJoinClass) {
    this.rootView = rootView;
    this.classIcon = classIcon;
    this.scanQrCodeBtn = scanQrCodeBtn;
    this.tipForJoinClass = tipForJoinClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityClassNotJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityClassNotJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root that bind needs; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.teacher_activity_class_not_join, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityClassNotJoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Order is class_icon, scan_qr_code_btn, then tip_for_join_class. With both of the last two
      // absent, only scan_qr_code_btn is reported.
      id = R.id.class_icon;
      ImageView classIcon = rootView.findViewById(id);
      if (classIcon == null) {
        break missingId;
      }

      id = R.id.scan_qr_code_btn;
      Button scanQrCodeBtn = rootView.findViewById(id);
      if (scanQrCodeBtn == null) {
        break missingId;
      }

      id = R.id.tip_for_join_class;
      TextView tipForJoinClass = rootView.findViewById(id);
      if (tipForJoinClass == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root is another
      // class.
      return new TeacherActivityClassNotJoinBinding((RelativeLayout) rootView, classIcon,
          scanQrCodeBtn, tipForJoinClass);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
