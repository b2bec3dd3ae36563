/*
 * Connects each view field of VipIntroductionActivity to the view with the matching id under a
 * root view, and sets the same fields back to null on unbind.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.weldarix.qianfengapp.R;

import org.salient.artplayer.VideoView;

/**
 * Holds the activity until unbind. A null target marks the bindings as already cleared.
 */
public class VipIntroductionActivity_ViewBinding implements Unbinder {
  private VipIntroductionActivity target;

  public VipIntroductionActivity_ViewBinding(VipIntroductionActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public VipIntroductionActivity_ViewBinding(VipIntroductionActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the given class. A missing or
    // mismatched view fails with the quoted field name in the error message.
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    target.vip_member_notice_rv = Utils.findRequiredViewAsType(source, R.id.vip_member_notice_rv, "field 'vip_member_notice_rv'", RecyclerView.class);
    target.btn_experience_feature_one = Utils.findRequiredViewAsType(source, R.id.btn_experience_feature_one, "field 'btn_experience_feature_one'", Button.class);
    target.btn_experience_feature_two = Utils.findRequiredViewAsType(source, R.id.btn_experience_feature_two, "field 'btn_experience_feature_two'", Button.class);
    target.btn_experience_feature_three = Utils.findRequiredViewAsType(source, R.id.btn_experience_feature_three, "field 'btn_experience_feature_three'", Button.class);
    target.btn_experience_feature_four = Utils.findRequiredViewAsType(source, R.id.btn_experience_feature_four, "field 'btn_experience_feature_four'", Button.class);
    target.purchase_btn = Utils.findRequiredViewAsType(source, R.id.purchase_btn, "field 'purchase_btn'", ImageView.class);
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreement_tv'", TextView.class);
    target.check_agreement_checkbox = Utils.findRequiredViewAsType(source, R.id.check_agreement_checkbox, "field 'check_agreement_checkbox'", CheckBox.class);
    target.player_view = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'player_view'", VideoView.class);
    target.speaking_video_view = Utils.findRequiredViewAsType(source, R.id.speaking_video_view, "field 'speaking_video_view'", PlayerView.class);
  }

  @Override
  public void unbind() {
    VipIntroductionActivity target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binder no longer holds the
    // activity once unbind returns.
    this.target = null;

    // After this, every view field of the activity is null, and later code must not touch them.
    target.back_btn = null;
    target.vip_member_notice_rv = null;
    target.btn_experience_feature_one = null;
    target.btn_experience_feature_two = null;
    target.btn_experience_feature_three = null;
    target.btn_experience_feature_four = null;
    target.purchase_btn = null;
    target.agreement_tv = null;
    target.check_agreement_checkbox = null;
    target.player_view = null;
    target.speaking_video_view = null;
  }
}
