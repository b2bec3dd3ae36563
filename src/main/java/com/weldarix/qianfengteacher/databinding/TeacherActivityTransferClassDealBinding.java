/*
 * Binds the views of the teacher_activity_transfer_class_deal layout to typed public fields, so
 * callers can reach them without their own lookups. Both inflate overloads build the view tree and
 * pass its root to bind, which can also be called directly on a tree inflated elsewhere. bind
 * looks up twenty-one required children by id in a fixed order and calls the private constructor
 * only once all of them are found, so every field of a built binding refers to a real view. A
 * missing child stops the lookups and throws an exception naming that id; the instance holds the
 * views and no other state.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;
import com.zyp.cardview.YcCardView;

/**
 * Each public field is set once in the constructor from a lookup in bind and is never reassigned,
 * so the references stay tied to the tree that was bound.
 */
public final class TeacherActivityTransferClassDealBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids in camel case; for example agree_btn becomes agreeBtn and
   * line_below_title becomes lineBelowTitle.
   */
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final TextView applyName;

  @NonNull
  public final RelativeLayout applyNameTvLayout;

  @NonNull
  public final TextView applyTeacherName;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView className;

  @NonNull
  public final RelativeLayout classNameTvLayout;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final ImageView imageSystemNewsIcpn;

  /**
   * Typed as plain View, so a view of any class under line_below_title passes the lookup.
   */
  @NonNull
  public final View lineBelowTitle;

  @NonNull
  public final RelativeLayout postscriptNameTvLayout;

  @NonNull
  public final TextView postscriptTv;

  @NonNull
  public final TextView postscriptTvName;

  @NonNull
  public final ImageView redSpot;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView statusTvName;

  /**
   * bind assigns the lookup result to a YcCardView variable, so a view of another class under
   * system_message makes bind throw ClassCastException rather than return null.
   */
  @NonNull
  public final YcCardView systemMessage;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so bind is the only way in. The parameters run in alphabetical order of the layout
   * ids, the same order bind looks them up, so a new view must go at the matching position in both
   * places.
   */
  private TeacherActivityTransferClassDealBinding(@NonNull RelativeLayout rootView,
      @NonNull Button agreeBtn, @NonNull TextView applyName,
      @NonNull RelativeLayout applyNameTvLayout, @NonNull TextView applyTeacherName,
      @NonNull TextView applyTv, @NonNull LinearLayout btnLayout, @NonNull TextView className,
      @NonNull RelativeLayout classNameTvLayout, @NonNull TextView classTv,
      @NonNull ImageView imageSystemNewsIcpn, @NonNull View lineBelowTitle,
      @NonNull RelativeLayout postscriptNameTvLayout, @NonNull TextView postscriptTv,
      @NonNull TextView postscriptTvName, @NonNull ImageView redSpot, @NonNull Button rejectBtn,
      @NonNull RelativeLayout statusLayout, @NonNull TextView statusTv,
      @NonNull TextView statusTvName, @NonNull YcCardView systemMessage,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.applyName = applyName;
    this.applyNameTvLayout = applyNameTvLayout;
    this.applyTeacherName = applyTeacherName;
    this.applyTv = applyTv;
    this.btnLayout = btnLayout;
    this.className = className;
    this.classNameTvLayout = classNameTvLayout;
    this.classTv = classTv;
    this.imageSystemNewsIcpn = imageSystemNewsIcpn;
    this.lineBelowTitle = lineBelowTitle;
    this.postscriptNameTvLayout = postscriptNameTvLayout;
    this.postscriptTv = postscriptTv;
    this.postscriptTvName = postscriptTvName;
    this.redSpot = redSpot;
    this.rejectBtn = rejectBtn;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
    this.statusTvName = statusTvName;
    this.systemMessage = systemMessage;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the top RelativeLayout of the bound tree, the view a caller attaches or displays;
   * every view held in the fields lies beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against and are not
   * applied, and the tree stays detached.
   */
  @NonNull
  public static TeacherActivityTransferClassDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityTransferClassDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching. The parent only
    // supplies layout params here, and the explicit addView below adds the tree.
    View root = inflater.inflate(R.layout.teacher_activity_transfer_class_deal, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout, or of a tree with the same ids, and must be a
   * RelativeLayout. Otherwise the cast in the return throws ClassCastException, but only after all
   * lookups succeed.
   */
  @NonNull
  public static TeacherActivityTransferClassDealBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Every failed check breaks out of this labeled block to the error path below. The block ends
    // in a return, so the throw is reached only through a break.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one id is ever reported. If
      // both agree_btn and reject_btn were absent, the message would name agree_btn.
      id = R.id.agree_btn;
      Button agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.apply_name;
      TextView applyName = rootView.findViewById(id);
      if (applyName == null) {
        break missingId;
      }

      id = R.id.apply_name_tv_layout;
      RelativeLayout applyNameTvLayout = rootView.findViewById(id);
      if (applyNameTvLayout == null) {
        break missingId;
      }

      id = R.id.apply_teacher_name;
      TextView applyTeacherName = rootView.findViewById(id);
      if (applyTeacherName == null) {
        break missingId;
      }

      id = R.id.apply_tv;
      TextView applyTv = rootView.findViewById(id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_name_tv_layout;
      RelativeLayout classNameTvLayout = rootView.findViewById(id);
      if (classNameTvLayout == null) {
        break missingId;
      }

      id = R.id.class_tv;
      TextView classTv = rootView.findViewById(id);
      if (classTv == null) {
        break missingId;
      }

      id = R.id.image_system_news_icpn;
      ImageView imageSystemNewsIcpn = rootView.findViewById(id);
      if (imageSystemNewsIcpn == null) {
        break missingId;
      }

      id = R.id.line_below_title;
      View lineBelowTitle = rootView.findViewById(id);
      if (lineBelowTitle == null) {
        break missingId;
      }

      id = R.id.postscript_name_tv_layout;
      RelativeLayout postscriptNameTvLayout = rootView.findViewById(id);
      if (postscriptNameTvLayout == null) {
        break missingId;
      }

      id = R.id.postscript_tv;
      TextView postscriptTv = rootView.findViewById(id);
      if (postscriptTv == null) {
        break missingId;
      }

      id = R.id.postscript_tv_name;
      TextView postscriptTvName = rootView.findViewById(id);
      if (postscriptTvName == null) {
        break missingId;
      }

      id = R.id.red_spot;
      ImageView redSpot = rootView.findViewById(id);
      if (redSpot == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      Button rejectBtn = rootView.findViewById(id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.status_tv_name;
      TextView statusTvName = rootView.findViewById(id);
      if (statusTvName == null) {
        break missingId;
      }

      id = R.id.system_message;
      YcCardView systemMessage = rootView.findViewById(id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new TeacherActivityTransferClassDealBinding((RelativeLayout) rootView, agreeBtn,
          applyName, applyNameTvLayout, applyTeacherName, applyTv, btnLayout, className,
          classNameTvLayout, classTv, imageSystemNewsIcpn, lineBelowTitle, postscriptNameTvLayout,
          postscriptTv, postscriptTvName, redSpot, rejectBtn, statusLayout, statusTv, statusTvName,
          systemMessage, titleLayout);
    }
    // getResourceName turns the int back into the full package:id/name form, so the message ends
    // with the package followed by :id/ and the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
