/*
 * Wraps the teacher_activity_chat_class layout, a chat screen whose root is a RelativeLayout, in
 * typed final fields. Either inflate overload creates the tree and hands the root to bind. bind
 * checks ten required ids in alphabetical order, and two of them are included layouts that get
 * their own nested bindings: the emoji panel and the chat header. The constructor runs only when
 * every lookup succeeds. Otherwise the first absent id is named in a NullPointerException.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.widget.StateButton;

public final class TeacherActivityChatClassBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind casts the layout root to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final TextView complaintHandlingTv;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Binding of the included emoji panel; its children are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final TeacherIncludeEmojiLayoutBinding rlEmotion;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeChat;

  /**
   * Binding of the included chat header, built from the view found at title_bar.
   */
  @NonNull
  public final ChatHeaderLayoutBinding titleBar;

  private TeacherActivityChatClassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull StateButton btnSend,
      @NonNull TextView complaintHandlingTv, @NonNull EditText etContent,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llContent,
      @NonNull TeacherIncludeEmojiLayoutBinding rlEmotion, @NonNull RecyclerView rvChatList,
      @NonNull SwipeRefreshLayout swipeChat, @NonNull ChatHeaderLayoutBinding titleBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSend = btnSend;
    this.complaintHandlingTv = complaintHandlingTv;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.llContent = llContent;
    this.rlEmotion = rlEmotion;
    this.rvChatList = rvChatList;
    this.swipeChat = swipeChat;
    this.titleBar = titleBar;
  }

  /**
   * Returns the RelativeLayout root itself, so callers can pass it to setContentView or add it to
   * a container without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityChatClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityChatClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root that bind expects; when a
    // parent is given, it only shapes the layout params.
    View root = inflater.inflate(R.layout.teacher_activity_chat_class, parent, false);
    if (attachToParent) {
      // Adding the view requires a non-null parent; passing null with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityChatClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the ids, which decides which id is reported when
      // several views are absent at once.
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

      id = R.id.complaint_handling_tv;
      TextView complaintHandlingTv = rootView.findViewById(id);
      if (complaintHandlingTv == null) {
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
      // Kept as a plain View because the include is wrapped in its own binding on the next line.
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

      id = R.id.title_bar;
      // Like rlEmotion, the header is fetched as a plain View and then converted to its nested
      // binding.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ChatHeaderLayoutBinding binding_titleBar = ChatHeaderLayoutBinding.bind(titleBar);

      // Reached only when all ten lookups succeeded; a root of any class other than RelativeLayout
      // makes this cast throw ClassCastException.
      return new TeacherActivityChatClassBinding((RelativeLayout) rootView, bottomLayout, btnSend,
          complaintHandlingTv, etContent, ivAdd, llContent, binding_rlEmotion, rvChatList,
          swipeChat, binding_titleBar);
    }
    // id is the one whose lookup failed, since each step assigns it before searching and breaks
    // right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
