/*
 * Looks up the views of the video resource screen in a view hierarchy and stores each one in the
 * matching field of a VideoResourceActivity, then clears those fields again on unbind. Either
 * constructor resolves all views at once, so the layout must already be inflated when a binding is
 * created. The single target field links the two phases: it holds the activity while bound and
 * becomes null after unbind, so each binding can be unbound only once.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.airbnb.lottie.LottieAnimationView;
import com.weldarix.qianfengapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Implements ButterKnife's Unbinder so the caller can keep this object and call unbind when the
 * screen's views should be released.
 */
public class VideoResourceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already cleared.
   */
  private VideoResourceActivity target;

  /**
   * Binds against the window's decor view, the root of the whole window, so every id searched
   * below must exist in the content already set on the activity.
   */
  public VideoResourceActivity_ViewBinding(VideoResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains these ids; the found views are still written into the
   * activity's fields.
   */
  public VideoResourceActivity_ViewBinding(VideoResourceActivity target, View source) {
    this.target = target;

    // Each lookup searches the source for the id and casts the view to the given class, throwing
    // if the id is absent or the type differs, with the quoted text naming the field in the error.
    // A failure stops the constructor partway, leaving earlier fields set and later ones unset.
    target.video_category_rv = Utils.findRequiredViewAsType(source, R.id.video_category_rv, "field 'video_category_rv'", RecyclerView.class);
    target.pdf_category_rv = Utils.findRequiredViewAsType(source, R.id.pdf_category_rv, "field 'pdf_category_rv'", RecyclerView.class);
    target.video_resource_rv = Utils.findRequiredViewAsType(source, R.id.video_resource_rv, "field 'video_resource_rv'", RecyclerView.class);
    target.bottomPlayerBar = Utils.findRequiredViewAsType(source, R.id.bottom_player_bar, "field 'bottomPlayerBar'", LinearLayout.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timerLayout'", LinearLayout.class);
    target.timerIconIv = Utils.findRequiredViewAsType(source, R.id.timer_icon_iv, "field 'timerIconIv'", ImageView.class);
    target.timerTextTv = Utils.findRequiredViewAsType(source, R.id.timer_text_tv, "field 'timerTextTv'", TextView.class);
    target.timerCountdownTv = Utils.findRequiredViewAsType(source, R.id.timer_countdown_tv, "field 'timerCountdownTv'", TextView.class);
    // The layout must declare this view as a QMUIRadiusImageView or a subclass, since a plain
    // ImageView would fail the type check.
    target.bottomAlbumCoverIv = Utils.findRequiredViewAsType(source, R.id.bottom_album_cover_iv, "field 'bottomAlbumCoverIv'", QMUIRadiusImageView.class);
    target.bottomPlayPauseIv = Utils.findRequiredViewAsType(source, R.id.bottom_play_pause_iv, "field 'bottomPlayPauseIv'", ImageView.class);
    target.favoritesLayout = Utils.findRequiredViewAsType(source, R.id.favorites_layout, "field 'favoritesLayout'", LinearLayout.class);
    target.circle_point_ll = Utils.findRequiredViewAsType(source, R.id.circle_point_ll, "field 'circle_point_ll'", LinearLayout.class);
    target.favoritesIconIv = Utils.findRequiredViewAsType(source, R.id.favorites_icon_iv, "field 'favoritesIconIv'", ImageView.class);
    target.favoritesTextTv = Utils.findRequiredViewAsType(source, R.id.favorites_text_tv, "field 'favoritesTextTv'", TextView.class);
    target.timerSettingDialog = Utils.findRequiredViewAsType(source, R.id.timer_setting_dialog, "field 'timerSettingDialog'", LinearLayout.class);
    target.timerSwitch = Utils.findRequiredViewAsType(source, R.id.timer_switch, "field 'timerSwitch'", Switch.class);
    target.timerCloseTv = Utils.findRequiredViewAsType(source, R.id.timer_close_tv, "field 'timerCloseTv'", TextView.class);
    target.timerDialogCountdownTv = Utils.findRequiredViewAsType(source, R.id.timer_dialog_countdown_tv, "field 'timerDialogCountdownTv'", TextView.class);
    target.timerButtonsRv = Utils.findRequiredViewAsType(source, R.id.timer_buttons_rv, "field 'timerButtonsRv'", RecyclerView.class);
    target.timerCancelBtn = Utils.findRequiredViewAsType(source, R.id.timer_cancel_btn, "field 'timerCancelBtn'", Button.class);
    target.timerConfirmBtn = Utils.findRequiredViewAsType(source, R.id.timer_confirm_btn, "field 'timerConfirmBtn'", Button.class);
    target.timerWheelPickerContainer = Utils.findRequiredViewAsType(source, R.id.timer_wheel_picker_container, "field 'timerWheelPickerContainer'", LinearLayout.class);
    // Both pickers must be WheelPicker views in the layout, because the field types here are
    // checked at bind time rather than when the activity first uses them.
    target.timerHourPicker = Utils.findRequiredViewAsType(source, R.id.timer_hour_picker, "field 'timerHourPicker'", WheelPicker.class);
    target.timerMinutePicker = Utils.findRequiredViewAsType(source, R.id.timer_minute_picker, "field 'timerMinutePicker'", WheelPicker.class);
    target.adsViewPager = Utils.findRequiredViewAsType(source, R.id.ads_viewpager, "field 'adsViewPager'", ViewPager.class);
    target.videoFunctionGuideAreaRl = Utils.findRequiredViewAsType(source, R.id.video_function_guide_area_rl, "field 'videoFunctionGuideAreaRl'", RelativeLayout.class);
    target.videoFunctionGuidePlayStateIv = Utils.findRequiredViewAsType(source, R.id.video_function_guide_play_state_iv, "field 'videoFunctionGuidePlayStateIv'", ImageView.class);
    target.videoFunctionGuideLottieView = Utils.findRequiredViewAsType(source, R.id.video_function_guide_lottie_view, "field 'videoFunctionGuideLottieView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the activity's fields can still be cleared after this binding drops
    // its own reference.
    VideoResourceActivity target = this.target;
    // A second call finds null and throws, so callers must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views; activity code that
    // runs after unbind and reads these fields sees null.
    target.video_category_rv = null;
    target.pdf_category_rv = null;
    target.video_resource_rv = null;
    target.bottomPlayerBar = null;
    target.timerLayout = null;
    target.timerIconIv = null;
    target.timerTextTv = null;
    target.timerCountdownTv = null;
    target.bottomAlbumCoverIv = null;
    target.bottomPlayPauseIv = null;
    target.favoritesLayout = null;
    target.circle_point_ll = null;
    target.favoritesIconIv = null;
    target.favoritesTextTv = null;
    target.timerSettingDialog = null;
    target.timerSwitch = null;
    target.timerCloseTv = null;
    target.timerDialogCountdownTv = null;
    target.timerButtonsRv = null;
    target.timerCancelBtn = null;
    target.timerConfirmBtn = null;
    target.timerWheelPickerContainer = null;
    target.timerHourPicker = null;
    target.timerMinutePicker = null;
    // This list must clear the same fields the constructor sets; a field bound there but left out
    // here keeps its view referenced after unbind.
    target.adsViewPager = null;
    target.videoFunctionGuideAreaRl = null;
    target.videoFunctionGuidePlayStateIv = null;
    target.videoFunctionGuideLottieView = null;
  }
}
