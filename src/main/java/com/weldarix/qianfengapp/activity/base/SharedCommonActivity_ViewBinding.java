/*
 * Connects SharedCommonActivity's view fields to the views of its layout, and later disconnects
 * them. The constructor finds each view by id under a source view and casts it to the field's
 * type. unbind sets every one of those fields back to null. Construct first, then call unbind at
 * most once.
 */
package com.weldarix.qianfengapp.activity.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class SharedCommonActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private SharedCommonActivity target;

  public SharedCommonActivity_ViewBinding(SharedCommonActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SharedCommonActivity_ViewBinding(SharedCommonActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent
    // under source or the view has another type. The quoted field name goes into that message, so
    // a layout lacking any of these twenty ids stops binding at that field.
    target.wechat_share = Utils.findRequiredViewAsType(source, R.id.wechat_share, "field 'wechat_share'", ImageButton.class);
    target.wechat_moments_share = Utils.findRequiredViewAsType(source, R.id.wechat_moments_share, "field 'wechat_moments_share'", ImageButton.class);
    target.shared_card = Utils.findRequiredViewAsType(source, R.id.shared_card, "field 'shared_card'", RelativeLayout.class);
    target.card_choose_book = Utils.findRequiredViewAsType(source, R.id.card_choose_book, "field 'card_choose_book'", ImageView.class);
    target.bottom_blur_choose_book = Utils.findRequiredViewAsType(source, R.id.bottom_blur_choose_book, "field 'bottom_blur_choose_book'", ImageView.class);
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", QMUIRadiusImageView.class);
    target.star_one = Utils.findRequiredViewAsType(source, R.id.star_one, "field 'star_one'", ImageView.class);
    target.star_two = Utils.findRequiredViewAsType(source, R.id.star_two, "field 'star_two'", ImageView.class);
    target.star_three = Utils.findRequiredViewAsType(source, R.id.star_three, "field 'star_three'", ImageView.class);
    target.close_the_share = Utils.findRequiredViewAsType(source, R.id.close_the_share, "field 'close_the_share'", ImageView.class);
    target.share_scroll_view = Utils.findRequiredViewAsType(source, R.id.share_scroll_view, "field 'share_scroll_view'", ScrollView.class);
    target.upBackground = Utils.findRequiredViewAsType(source, R.id.upBackground, "field 'upBackground'", RelativeLayout.class);
    target.downBackground = Utils.findRequiredViewAsType(source, R.id.downBackground, "field 'downBackground'", CardView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    target.user_choose_book = Utils.findRequiredViewAsType(source, R.id.user_choose_book, "field 'user_choose_book'", TextView.class);
    target.user_learn_model = Utils.findRequiredViewAsType(source, R.id.user_learn_model, "field 'user_learn_model'", TextView.class);
    target.user_get_score = Utils.findRequiredViewAsType(source, R.id.user_get_score, "field 'user_get_score'", TextView.class);
    target.unit_info = Utils.findRequiredViewAsType(source, R.id.unit_info, "field 'unit_info'", TextView.class);
    target.lexical_detail_back_to_chapter = Utils.findRequiredViewAsType(source, R.id.lexical_detail_back_to_chapter, "field 'lexical_detail_back_to_chapter'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedCommonActivity target = this.target;
    // A second unbind fails here rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // After this the activity no longer holds the old layout's views; using any of these fields
    // after unbind gives a NullPointerException.
    target.wechat_share = null;
    target.wechat_moments_share = null;
    target.shared_card = null;
    target.card_choose_book = null;
    target.bottom_blur_choose_book = null;
    target.user_avatar = null;
    target.star_one = null;
    target.star_two = null;
    target.star_three = null;
    target.close_the_share = null;
    target.share_scroll_view = null;
    target.upBackground = null;
    target.downBackground = null;
    target.text_user_name = null;
    target.user_choose_book = null;
    target.user_learn_model = null;
    target.user_get_score = null;
    target.unit_info = null;
    target.lexical_detail_back_to_chapter = null;
    target.title = null;
  }
}
