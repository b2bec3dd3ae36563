/*
 * Binds the book-reading share layout, exposing twelve named child views plus the RelativeLayout
 * root: two share image buttons, score and unit text, background containers, a prompt container
 * and a shared card. inflate creates the tree from teacher_activity_book_read_share_layout and
 * passes it to bind. bind resolves each child in a fixed order and only then calls the
 * constructor, so every public field is non-null once an instance exists. The fields are final, so
 * a binding keeps pointing at the same views for its lifetime, and a newly inflated tree needs a
 * new binding.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldarix.qianfengteacher.R;

public final class TeacherActivityBookReadShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout code;

  @NonNull
  public final RelativeLayout downBackground;

  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final TextView score;

  @NonNull
  public final RelativeLayout sharedCard;

  @NonNull
  public final RelativeLayout textInfo;

  @NonNull
  public final TextView textViewForComplete;

  @NonNull
  public final TextView unitInfo;

  @NonNull
  public final LinearLayout upBackground;

  @NonNull
  public final ImageButton wechatMomentsShare;

  @NonNull
  public final ImageButton wechatShare;

  @NonNull
  public final TextView xiaoyingText;

  /**
   * Parameter order matches the lookup order in bind. The constructor is private, so instances
   * come only through bind.
   */
  private TeacherActivityBookReadShareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout code, @NonNull RelativeLayout downBackground,
      @NonNull LinearLayout prompt, @NonNull TextView score, @NonNull RelativeLayout sharedCard,
      @NonNull RelativeLayout textInfo, @NonNull TextView textViewForComplete,
      @NonNull TextView unitInfo, @NonNull LinearLayout upBackground,
      @NonNull ImageButton wechatMomentsShare, @NonNull ImageButton wechatShare,
      @NonNull TextView xiaoyingText) {
    this.rootView = rootView;
    this.code = code;
    this.downBackground = downBackground;
    this.prompt = prompt;
    this.score = score;
    this.sharedCard = sharedCard;
    this.textInfo = textInfo;
    this.textViewForComplete = textViewForComplete;
    this.unitInfo = unitInfo;
    this.upBackground = upBackground;
    this.wechatMomentsShare = wechatMomentsShare;
    this.wechatShare = wechatShare;
    this.xiaoyingText = xiaoyingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherActivityBookReadShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherActivityBookReadShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the share layout root, which bind casts to
    // RelativeLayout. The parent only lends layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_activity_book_read_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherActivityBookReadShareLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Twelve lookups run in the order below, one per field, and the first that returns null ends
    // the block. For a tree that lacks shared_card and wechat_share, the checks for code through
    // score pass, shared_card fails, and that is the only ID reported.
    missingId: {
      id = R.id.code;
      RelativeLayout code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.downBackground;
      RelativeLayout downBackground = rootView.findViewById(id);
      if (downBackground == null) {
        break missingId;
      }

      id = R.id.prompt;
      LinearLayout prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.shared_card;
      RelativeLayout sharedCard = rootView.findViewById(id);
      if (sharedCard == null) {
        break missingId;
      }

      id = R.id.text_info;
      RelativeLayout textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textView_for_complete;
      TextView textViewForComplete = rootView.findViewById(id);
      if (textViewForComplete == null) {
        break missingId;
      }

      id = R.id.unit_info;
      TextView unitInfo = rootView.findViewById(id);
      if (unitInfo == null) {
        break missingId;
      }

      id = R.id.upBackground;
      LinearLayout upBackground = rootView.findViewById(id);
      if (upBackground == null) {
        break missingId;
      }

      id = R.id.wechat_moments_share;
      ImageButton wechatMomentsShare = rootView.findViewById(id);
      if (wechatMomentsShare == null) {
        break missingId;
      }

      id = R.id.wechat_share;
      ImageButton wechatShare = rootView.findViewById(id);
      if (wechatShare == null) {
        break missingId;
      }

      id = R.id.xiaoying_text;
      TextView xiaoyingText = rootView.findViewById(id);
      if (xiaoyingText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise
      // ClassCastException is thrown even after all twelve children were found.
      return new TeacherActivityBookReadShareLayoutBinding((RelativeLayout) rootView, code,
          downBackground, prompt, score, sharedCard, textInfo, textViewForComplete, unitInfo,
          upBackground, wechatMomentsShare, wechatShare, xiaoyingText);
    }
    // id still holds the ID from the failed lookup, because each step assigns it before searching.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
