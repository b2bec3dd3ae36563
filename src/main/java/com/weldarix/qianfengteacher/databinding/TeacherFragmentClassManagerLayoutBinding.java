/*
 * Holds typed references to the views of the class manager layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds eighteen views by id in a fixed order and builds the instance only when every
 * one is found. The root, a SmartRefreshLayout, is returned by getRoot and is also stored as
 * swipeRefresh. All fields are final and are set only through the private constructor, so a
 * binding never changes which views it points to.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.microsoft.baseframework.android_project.ncc.widget.layout.StatusLayout;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengteacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyp.cardview.YcCardView;

public final class TeacherFragmentClassManagerLayoutBinding implements ViewBinding {
  /**
   * The inflated root. It is the same object as swipeRefresh, because bind passes one view to both
   * parameters.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final YcCardView addClassCard;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final ScrollView classListContainer;

  @NonNull
  public final RecyclerView classListInfoRecycler;

  @NonNull
  public final TextView copyTeacherIdTextView;

  @NonNull
  public final TextView createClass;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final ImageView noClassToCreateAClass;

  @NonNull
  public final RelativeLayout recylerAbove;

  @NonNull
  public final LinearLayout scanLinear;

  @NonNull
  public final ImageView scanQrCodeBtn;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Not looked up by id: bind takes the root view itself, so this field and getRoot return the
   * same SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView teacherGoodMorning;

  @NonNull
  public final TextView teacherId;

  @NonNull
  public final TextView titleTeacherId;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final RelativeLayout vipRelative;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view. It only
   * stores the references it is given.
   */
  private TeacherFragmentClassManagerLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView addBtn, @NonNull YcCardView addClassCard,
      @NonNull RelativeLayout avatarContainer, @NonNull ScrollView classListContainer,
      @NonNull RecyclerView classListInfoRecycler, @NonNull TextView copyTeacherIdTextView,
      @NonNull TextView createClass, @NonNull RelativeLayout emptyContainer,
      @NonNull ImageView noClassToCreateAClass, @NonNull RelativeLayout recylerAbove,
      @NonNull LinearLayout scanLinear, @NonNull ImageView scanQrCodeBtn,
      @NonNull StatusLayout statusLayout, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView teacherGoodMorning, @NonNull TextView teacherId,
      @NonNull TextView titleTeacherId, @NonNull RoundImageView userAvatar,
      @NonNull RelativeLayout vipRelative) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addClassCard = addClassCard;
    this.avatarContainer = avatarContainer;
    this.classListContainer = classListContainer;
    this.classListInfoRecycler = classListInfoRecycler;
    this.copyTeacherIdTextView = copyTeacherIdTextView;
    this.createClass = createClass;
    this.emptyContainer = emptyContainer;
    this.noClassToCreateAClass = noClassToCreateAClass;
    this.recylerAbove = recylerAbove;
    this.scanLinear = scanLinear;
    this.scanQrCodeBtn = scanQrCodeBtn;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
    this.teacherGoodMorning = teacherGoodMorning;
    this.teacherId = teacherId;
    this.titleTeacherId = titleTeacherId;
    this.userAvatar = userAvatar;
    this.vipRelative = vipRelative;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherFragmentClassManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherFragmentClassManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when asked to attach, so the returned view is the
    // layout's own root, which bind needs. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.teacher_fragment_class_manager_layout, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null here. Passing attachToParent true
      // with a null parent throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherFragmentClassManagerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id that failed. When
      // several views are absent, this order decides that only the first one is reported.
      id = R.id.add_btn;
      // findViewById searches rootView and its descendants. If the view found has a different
      // class than the declared variable type, the assignment throws ClassCastException rather
      // than breaking out.
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_class_card;
      YcCardView addClassCard = rootView.findViewById(id);
      if (addClassCard == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      RelativeLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.class_list_container;
      ScrollView classListContainer = rootView.findViewById(id);
      if (classListContainer == null) {
        break missingId;
      }

      id = R.id.class_list_info_recycler;
      RecyclerView classListInfoRecycler = rootView.findViewById(id);
      if (classListInfoRecycler == null) {
        break missingId;
      }

      id = R.id.copy_teacher_id_text_view;
      TextView copyTeacherIdTextView = rootView.findViewById(id);
      if (copyTeacherIdTextView == null) {
        break missingId;
      }

      id = R.id.create_class;
      TextView createClass = rootView.findViewById(id);
      if (createClass == null) {
        break missingId;
      }

      id = R.id.empty_container;
      RelativeLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.no_class_to_create_a_class;
      ImageView noClassToCreateAClass = rootView.findViewById(id);
      if (noClassToCreateAClass == null) {
        break missingId;
      }

      id = R.id.recyler_above;
      RelativeLayout recylerAbove = rootView.findViewById(id);
      if (recylerAbove == null) {
        break missingId;
      }

      id = R.id.scan_linear;
      LinearLayout scanLinear = rootView.findViewById(id);
      if (scanLinear == null) {
        break missingId;
      }

      id = R.id.scan_qr_code_btn;
      ImageView scanQrCodeBtn = rootView.findViewById(id);
      if (scanQrCodeBtn == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it needs no null check. A root that is not
      // a SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout swipeRefresh = (SmartRefreshLayout) rootView;

      id = R.id.teacher_good_morning;
      TextView teacherGoodMorning = rootView.findViewById(id);
      if (teacherGoodMorning == null) {
        break missingId;
      }

      id = R.id.teacher_id;
      TextView teacherId = rootView.findViewById(id);
      if (teacherId == null) {
        break missingId;
      }

      id = R.id.title_teacher_id;
      TextView titleTeacherId = rootView.findViewById(id);
      if (titleTeacherId == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.vip_relative;
      RelativeLayout vipRelative = rootView.findViewById(id);
      if (vipRelative == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new TeacherFragmentClassManagerLayoutBinding((SmartRefreshLayout) rootView, addBtn,
          addClassCard, avatarContainer, classListContainer, classListInfoRecycler,
          copyTeacherIdTextView, createClass, emptyContainer, noClassToCreateAClass, recylerAbove,
          scanLinear, scanQrCodeBtn, statusLayout, swipeRefresh, teacherGoodMorning, teacherId,
          titleTeacherId, userAvatar, vipRelative);
    }
    // Example: if status_layout is missing, the first twelve checks pass. id still holds
    // R.id.status_layout, and the message ends with that id's full resource name in
    // package:id/status_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these fields fails here as a NullPointerException naming the
    // view, instead of later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
