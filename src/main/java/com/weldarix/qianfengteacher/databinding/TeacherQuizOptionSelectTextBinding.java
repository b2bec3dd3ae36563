/*
 * Binds the option layout whose FrameLayout root holds one required TextView, the selected option
 * text. inflate builds the tree and delegates to bind. bind either returns a binding or throws a
 * NullPointerException naming selected_option_text when that view is absent.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherQuizOptionSelectTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView selectedOptionText;

  /**
   * The constructor is private, so instances come only from bind, after the lookup has succeeded.
   */
  private TeacherQuizOptionSelectTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView selectedOptionText) {
    this.rootView = rootView;
    this.selectedOptionText = selectedOptionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherQuizOptionSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherQuizOptionSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_quiz_option_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherQuizOptionSelectTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selected_option_text;
      TextView selectedOptionText = rootView.findViewById(id);
      if (selectedOptionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other type throws a
      // ClassCastException.
      return new TeacherQuizOptionSelectTextBinding((FrameLayout) rootView, selectedOptionText);
    }
    // The only way to reach this line is the break above, so id is selected_option_text, and the
    // message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
