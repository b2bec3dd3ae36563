/*
 * Holds typed references to the views of the teacher_activity_class_result layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * thirteen child views by ID and passes them to the private constructor, so every public field is
 * set once and is non-null from then on. Callers that already hold an inflated tree call bind
 * directly, and getRoot returns that tree's root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityClassResultBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which returns it
   * already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classInfo;

  @NonNull
  public final RelativeLayout classInfoLayout;

  @NonNull
  public final ImageView classIv;

  @NonNull
  public final TextView classNickname;

  @NonNull
  public final RecyclerView classRecyclerView;

  @NonNull
  public final TextView classTeacher;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final Button exitClassBtn;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView sortReverse;

  @NonNull
  public final TextView sortReverseComplete;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * stores the references as given and does no checks of its own.
   */
  private TeacherActivityClassResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classInfo, @NonNull RelativeLayout classInfoLayout,
      @NonNull ImageView classIv, @NonNull TextView classNickname,
      @NonNull RecyclerView classRecyclerView, @NonNull TextView classTeacher,
      @NonNull TextView completeText, @NonNull TextView editNickname, @NonNull Button exitClassBtn,
      @NonNull TextView signInText, @NonNull TextView sortReverse,
      @NonNull TextView sortReverseComplete, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.classInfo = classInfo;
    this.classInfoLayout = classInfoLayout;
    this.classIv = classIv;
    this.classNickname = classNickname;
    this.classRecyclerView = classRecyclerView;
    this.classTeacher = classTeacher;
    this.completeText = completeText;
    this.editNickname = editNickname;
    this.exitClassBtn = exitClassBtn;
    this.signInText = signInText;
    this.sortReverse = sortReverse;
    this.sortReverseComplete = sortReverseComplete;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityClassResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the layout is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityClassResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. If it were true, inflate would return the parent instead of the layout's own root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.teacher_activity_class_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityClassResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result, and the block
    // returns only when all thirteen are found. For example, if class_info and class_info_layout
    // are found but class_iv is not, id is left equal to R.id.class_iv and the exception names
    // that ID. Only the first missing view is reported.
    missingId: {
      id = R.id.class_info;
      TextView classInfo = rootView.findViewById(id);
      if (classInfo == null) {
        break missingId;
      }

      id = R.id.class_info_layout;
      RelativeLayout classInfoLayout = rootView.findViewById(id);
      if (classInfoLayout == null) {
        break missingId;
      }

      id = R.id.class_iv;
      ImageView classIv = rootView.findViewById(id);
      if (classIv == null) {
        break missingId;
      }

      id = R.id.class_nickname;
      TextView classNickname = rootView.findViewById(id);
      if (classNickname == null) {
        break missingId;
      }

      id = R.id.class_RecyclerView;
      RecyclerView classRecyclerView = rootView.findViewById(id);
      if (classRecyclerView == null) {
        break missingId;
      }

      id = R.id.class_teacher;
      TextView classTeacher = rootView.findViewById(id);
      if (classTeacher == null) {
        break missingId;
      }

      id = R.id.complete_text;
      TextView completeText = rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      TextView editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.exit_class_btn;
      Button exitClassBtn = rootView.findViewById(id);
      if (exitClassBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_text;
      TextView signInText = rootView.findViewById(id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.sort_reverse;
      TextView sortReverse = rootView.findViewById(id);
      if (sortReverse == null) {
        break missingId;
      }

      id = R.id.sort_reverse_complete;
      TextView sortReverseComplete = rootView.findViewById(id);
      if (sortReverseComplete == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Runs only after every lookup has passed. The cast assumes the root itself is a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new TeacherActivityClassResultBinding((RelativeLayout) rootView, classInfo,
          classInfoLayout, classIv, classNickname, classRecyclerView, classTeacher, completeText,
          editNickname, exitClassBtn, signInText, sortReverse, sortReverseComplete, titleLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message. The label and this local can share a name because
    // labels have their own namespace in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
