/*
 * Holds typed references to the four child views of the teacher_activity_edit_personal_name
 * layout, whose root is a RelativeLayout. The inflate overloads build the tree and hand it to
 * bind. bind finds the views by ID, throws on the first missing one, and otherwise fills the
 * public final fields through the private constructor.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityEditPersonalNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearNickEditView;

  @NonNull
  public final RelativeLayout nicknameEditText;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final Button sureBtn;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private TeacherActivityEditPersonalNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearNickEditView, @NonNull RelativeLayout nicknameEditText,
      @NonNull EditText nicknameEt, @NonNull Button sureBtn) {
    this.rootView = rootView;
    this.clearNickEditView = clearNickEditView;
    this.nicknameEditText = nicknameEditText;
    this.nicknameEt = nicknameEt;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityEditPersonalNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityEditPersonalNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.teacher_activity_edit_personal_name, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityEditPersonalNameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the first view not found, such as
    // R.id.nickname_et if the two views before it were found.
    missingId: {
      id = R.id.clear_nick_edit_view;
      ImageView clearNickEditView = rootView.findViewById(id);
      if (clearNickEditView == null) {
        break missingId;
      }

      id = R.id.nickname_edit_text;
      RelativeLayout nicknameEditText = rootView.findViewById(id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      EditText nicknameEt = rootView.findViewById(id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new TeacherActivityEditPersonalNameBinding((RelativeLayout) rootView,
          clearNickEditView, nicknameEditText, nicknameEt, sureBtn);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
