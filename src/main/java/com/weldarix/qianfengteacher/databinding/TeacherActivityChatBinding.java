/*
 * Wraps the teacher_activity_chat layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child in a fixed order and wraps the included emoji layout in its
 * own binding. It builds the instance only when all eight lookups succeed, so a returned binding
 * never holds a null field. The first absent child ends the search and is reported by resource
 * name in a NullPointerException.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.StateButton;

public final class TeacherActivityChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the layout
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the binding of the included emoji layout rather than a view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final TeacherIncludeEmojiLayoutBinding rlEmotion;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeChat;

  private TeacherActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull StateButton btnSend, @NonNull EditText etContent,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llContent,
      @NonNull TeacherIncludeEmojiLayoutBinding rlEmotion, @NonNull RecyclerView rvChatList,
      @NonNull SwipeRefreshLayout swipeChat) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.llContent = llContent;
    this.rlEmotion = rlEmotion;
    this.rvChatList = rvChatList;
    this.swipeChat = swipeChat;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root and not
    // the parent; a given parent only supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.teacher_activity_chat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_send;
      StateButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlEmotion;
      // Looked up as a plain View because the included layout is turned into its own binding on
      // the next line instead of being used directly.
      View rlEmotion = rootView.findViewById(id);
      if (rlEmotion == null) {
        break missingId;
      }
      TeacherIncludeEmojiLayoutBinding binding_rlEmotion = TeacherIncludeEmojiLayoutBinding.bind(rlEmotion);

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.swipe_chat;
      SwipeRefreshLayout swipeChat = rootView.findViewById(id);
      if (swipeChat == null) {
        break missingId;
      }

      // Reached only after all eight lookups found their view; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new TeacherActivityChatBinding((LinearLayout) rootView, bottomLayout, btnSend,
          etContent, ivAdd, llContent, binding_rlEmotion, rvChatList, swipeChat);
    }
    // id still holds the failed lookup's id. If et_content is absent, for example, the search
    // stops at that step and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
