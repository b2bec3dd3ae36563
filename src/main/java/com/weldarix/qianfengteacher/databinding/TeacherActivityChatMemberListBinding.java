/*
 * Binds the teacher_activity_chat_member_list layout, whose only required child is the list at
 * class_list_recycler. Either inflate overload builds the tree and passes it to bind. bind finds
 * the list and pairs it with the root, cast to RelativeLayout. If the list is absent, bind throws
 * a NullPointerException naming that id.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityChatMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView classListRecycler;

  private TeacherActivityChatMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classListRecycler) {
    this.rootView = rootView;
    this.classListRecycler = classListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityChatMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityChatMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.teacher_activity_chat_member_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityChatMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.class_list_recycler;
      RecyclerView classListRecycler = rootView.findViewById(id);
      if (classListRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new TeacherActivityChatMemberListBinding((RelativeLayout) rootView,
          classListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
