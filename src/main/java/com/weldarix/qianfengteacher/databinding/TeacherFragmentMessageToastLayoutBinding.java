/*
 * Holds typed references to the three views of the message toast layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up the views by id in a fixed order and builds the binding only if all three are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherFragmentMessageToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView msgRecycler;

  @NonNull
  public final ImageView noMessageImageView;

  @NonNull
  public final RelativeLayout noMessageView;

  private TeacherFragmentMessageToastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView msgRecycler, @NonNull ImageView noMessageImageView,
      @NonNull RelativeLayout noMessageView) {
    this.rootView = rootView;
    this.msgRecycler = msgRecycler;
    this.noMessageImageView = noMessageImageView;
    this.noMessageView = noMessageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherFragmentMessageToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentMessageToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. A non-null parent
    // still supplies its layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.teacher_fragment_message_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherFragmentMessageToastLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id tracks the current lookup so the message below names the view that failed.
      id = R.id.msg_recycler;
      RecyclerView msgRecycler = rootView.findViewById(id);
      if (msgRecycler == null) {
        break missingId;
      }

      id = R.id.no_message_image_view;
      ImageView noMessageImageView = rootView.findViewById(id);
      if (noMessageImageView == null) {
        break missingId;
      }

      id = R.id.no_message_view;
      RelativeLayout noMessageView = rootView.findViewById(id);
      if (noMessageView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast of rootView fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new TeacherFragmentMessageToastLayoutBinding((RelativeLayout) rootView, msgRecycler,
          noMessageImageView, noMessageView);
    }
    // Example: with msg_recycler present but no_message_image_view absent, id still holds
    // R.id.no_message_image_view, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
