/*
 * Binds a class-choice item layout made of a name text view, a selection image view, and the root
 * LinearLayout itself, exposed a second time as itemChooseClass. Inflation flows into bind, which
 * looks up the two child ids and throws, naming the first one that is missing.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TopMessageClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final LinearLayout itemChooseClass;

  @NonNull
  public final ImageView selectedClass;

  private TopMessageClassItemBinding(@NonNull LinearLayout rootView, @NonNull TextView className,
      @NonNull LinearLayout itemChooseClass, @NonNull ImageView selectedClass) {
    this.rootView = rootView;
    this.className = className;
    this.itemChooseClass = itemChooseClass;
    this.selectedClass = selectedClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMessageClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMessageClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_message_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMessageClassItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failed lookup can be named in the error.
    int id;
    missingId: {
      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      // itemChooseClass is not looked up by id: it is the root cast to LinearLayout, so it cannot
      // be missing and refers to the same object that getRoot returns.
      LinearLayout itemChooseClass = (LinearLayout) rootView;

      // id is reassigned before this lookup, so if selected_class is missing the message names it
      // rather than class_name.
      id = R.id.selected_class;
      ImageView selectedClass = rootView.findViewById(id);
      if (selectedClass == null) {
        break missingId;
      }

      return new TopMessageClassItemBinding((LinearLayout) rootView, className, itemChooseClass,
          selectedClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
