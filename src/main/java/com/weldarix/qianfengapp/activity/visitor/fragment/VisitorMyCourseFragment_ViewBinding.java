/*
 * Connects VisitorMyCourseFragment's view fields to the views of an inflated layout and releases
 * them again. The constructor looks up every view by id and writes it straight into the fragment's
 * fields, so those fields must not be private. unbind nulls the stored target first and then each
 * field the constructor set, in the same order. After that the fragment holds no views, and
 * calling unbind again throws IllegalStateException. Nothing here reads the views, so which of the
 * course areas, cards and progress texts are shown or hidden is decided elsewhere.
 */
package com.weldarix.qianfengapp.activity.visitor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.microsoft.baseframework.android_project.ncc.widget.layout.StatusLayout;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyp.cardview.YcCardView;

public class VisitorMyCourseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between the constructor and unbind; null afterwards, which is how unbind
   * detects a repeated call.
   */
  private VisitorMyCourseFragment target;

  /**
   * source must be the inflated root that contains every id below; each lookup is required, so one
   * missing or mistyped view stops the whole binding with an IllegalStateException naming the
   * field.
   */
  @UiThread
  public VisitorMyCourseFragment_ViewBinding(VisitorMyCourseFragment target, View source) {
    this.target = target;

    // Ids and field names do not always match: this field reads R.id.sign_in_text, so renaming a
    // layout id means changing the id here, not the field name.
    target.sign_in_icon_text_view = Utils.findRequiredViewAsType(source, R.id.sign_in_text, "field 'sign_in_icon_text_view'", TextView.class);
    target.sign_in_day_num = Utils.findRequiredViewAsType(source, R.id.sign_in_day_num, "field 'sign_in_day_num'", TextView.class);
    target.hint_in_bear_area_text_view = Utils.findRequiredViewAsType(source, R.id.hint_in_bear_area_text_view, "field 'hint_in_bear_area_text_view'", TextView.class);
    target.audio_and_video_area = Utils.findRequiredViewAsType(source, R.id.audio_and_video_area, "field 'audio_and_video_area'", RelativeLayout.class);
    target.background_blur = Utils.findRequiredViewAsType(source, R.id.background_blur, "field 'background_blur'", RelativeLayout.class);
    target.hearing_specially_trained_area = Utils.findRequiredViewAsType(source, R.id.hearing_specially_trained_area, "field 'hearing_specially_trained_area'", RelativeLayout.class);
    target.bear_area = Utils.findRequiredViewAsType(source, R.id.bear_area, "field 'bear_area'", RelativeLayout.class);
    target.books_to_read_area = Utils.findRequiredViewAsType(source, R.id.books_to_read_area, "field 'books_to_read_area'", RelativeLayout.class);
    target.lexical_planet_area = Utils.findRequiredViewAsType(source, R.id.lexical_planet_area, "field 'lexical_planet_area'", RelativeLayout.class);
    target.situational_dialogues_area = Utils.findRequiredViewAsType(source, R.id.situational_dialogues_area, "field 'situational_dialogues_area'", RelativeLayout.class);
    target.sign_in_area = Utils.findRequiredViewAsType(source, R.id.sign_in_area, "field 'sign_in_area'", RelativeLayout.class);
    // Bound from sign_in_day_btn and typed as TextView, so a layout that makes this view a
    // subclass such as Button still binds, while an unrelated type fails the cast check.
    target.sign_in_btn = Utils.findRequiredViewAsType(source, R.id.sign_in_day_btn, "field 'sign_in_btn'", TextView.class);
    target.text_change_book = Utils.findRequiredViewAsType(source, R.id.text_change_book, "field 'text_change_book'", TextView.class);
    target.books_to_read_imageView = Utils.findRequiredViewAsType(source, R.id.books_to_read_imageView, "field 'books_to_read_imageView'", ImageView.class);
    target.hearing_specially_trained_imageView = Utils.findRequiredViewAsType(source, R.id.hearing_specially_trained_imageView, "field 'hearing_specially_trained_imageView'", ImageView.class);
    target.situational_dialogue_imageView = Utils.findRequiredViewAsType(source, R.id.situational_dialogue_imageView, "field 'situational_dialogue_imageView'", ImageView.class);
    target.lexical_planet_imageView = Utils.findRequiredViewAsType(source, R.id.lexical_planet_imageView, "field 'lexical_planet_imageView'", ImageView.class);
    target.audio_and_video_section_imageView = Utils.findRequiredViewAsType(source, R.id.audio_and_video_section_imageView, "field 'audio_and_video_section_imageView'", ImageView.class);
    // The two course layouts are bound separately; the id for chooseCourseLayout starts with a
    // capital C while the field does not, and both lookups must succeed even though only one
    // layout may be visible.
    target.notChooseCourseLayout = Utils.findRequiredViewAsType(source, R.id.notChooseCourseLayout, "field 'notChooseCourseLayout'", RelativeLayout.class);
    target.chooseCourseLayout = Utils.findRequiredViewAsType(source, R.id.ChooseCourseLayout, "field 'chooseCourseLayout'", RelativeLayout.class);
    target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
    target.course_parent_title = Utils.findRequiredViewAsType(source, R.id.course_parent_title, "field 'course_parent_title'", TextView.class);
    // Library image types are checked by class here, so the layout must declare exactly these
    // widget classes or a subclass of them.
    target.book_icon = Utils.findRequiredViewAsType(source, R.id.book_icon, "field 'book_icon'", QMUIRadiusImageView.class);
    target.lexical_planet_progress_text = Utils.findRequiredViewAsType(source, R.id.lexical_planet_progress_text, "field 'lexical_planet_progress_text'", TextView.class);
    target.book_read_progress_text = Utils.findRequiredViewAsType(source, R.id.book_read_progress_text, "field 'book_read_progress_text'", TextView.class);
    target.hearing_specially_trained_progress_text = Utils.findRequiredViewAsType(source, R.id.hearing_specially_trained_progress_text, "field 'hearing_specially_trained_progress_text'", TextView.class);
    target.situational_dialogues_progress_text = Utils.findRequiredViewAsType(source, R.id.situational_dialogues_progress_text, "field 'situational_dialogues_progress_text'", TextView.class);
    target.audio_and_video_progress_text = Utils.findRequiredViewAsType(source, R.id.audio_and_video_progress_text, "field 'audio_and_video_progress_text'", TextView.class);
    target.audio_video_text_view = Utils.findRequiredViewAsType(source, R.id.audio_video_text_view, "field 'audio_video_text_view'", TextView.class);
    target.refresh_data_text_view = Utils.findRequiredViewAsType(source, R.id.refresh_data_text_view, "field 'refresh_data_text_view'", TextView.class);
    target.user_name_text_view = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'user_name_text_view'", TextView.class);
    // Typed as TextView in this fragment, while the message fragment binds a login_btn id to a
    // Button; each binding checks only against its own fragment's field type.
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
    target.user_header_avatar = Utils.findRequiredViewAsType(source, R.id.user_header_avatar, "field 'user_header_avatar'", RoundImageView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SmartRefreshLayout.class);
    // Bound with the untyped lookup, so any view class in the layout is accepted and no cast check
    // runs.
    target.blurView = Utils.findRequiredView(source, R.id.blurView, "field 'blurView'");
    // Five card views are bound one per study area, each checked against YcCardView.
    target.audio_and_video_card_view = Utils.findRequiredViewAsType(source, R.id.audio_and_video_card_view, "field 'audio_and_video_card_view'", YcCardView.class);
    target.lexical_planet_area_card = Utils.findRequiredViewAsType(source, R.id.lexical_planet_area_card, "field 'lexical_planet_area_card'", YcCardView.class);
    target.situational_dialogues_area_card = Utils.findRequiredViewAsType(source, R.id.situational_dialogues_area_card, "field 'situational_dialogues_area_card'", YcCardView.class);
    target.hearing_specially_trained_area_card = Utils.findRequiredViewAsType(source, R.id.hearing_specially_trained_area_card, "field 'hearing_specially_trained_area_card'", YcCardView.class);
    target.books_to_read_area_card = Utils.findRequiredViewAsType(source, R.id.books_to_read_area_card, "field 'books_to_read_area_card'", YcCardView.class);
    target.bottom_blur_choose_book = Utils.findRequiredViewAsType(source, R.id.bottom_blur_choose_book, "field 'bottom_blur_choose_book'", ImageView.class);
    // Like blurView, bound without a type check; the two fields come from different ids, blurView
    // and blur_view, and hold different views.
    target.blur_view = Utils.findRequiredView(source, R.id.blur_view, "field 'blur_view'");
    // Last lookups cover the status layout and the scroll view of study areas; if either id is
    // absent, binding fails here even after all earlier fields were set.
    target.status_layout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'status_layout'", StatusLayout.class);
    target.five_study_model_container = Utils.findRequiredViewAsType(source, R.id.five_study_model_container, "field 'five_study_model_container'", ScrollView.class);
  }

  /**
   * Releases every view reference so the fragment keeps no views once its layout is gone.
   */
  @Override
  public void unbind() {
    VisitorMyCourseFragment target = this.target;
    // Guards against a second call: the target is cleared on the first unbind, so a repeat call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step failed, a repeat call would
    // still be refused.
    this.target = null;

    // Nulls the fields in the constructor's order, one for each of the forty-four it assigned; a
    // new binding in the constructor needs a matching line in this list.
    target.sign_in_icon_text_view = null;
    target.sign_in_day_num = null;
    target.hint_in_bear_area_text_view = null;
    target.audio_and_video_area = null;
    target.background_blur = null;
    target.hearing_specially_trained_area = null;
    target.bear_area = null;
    target.books_to_read_area = null;
    target.lexical_planet_area = null;
    target.situational_dialogues_area = null;
    target.sign_in_area = null;
    target.sign_in_btn = null;
    target.text_change_book = null;
    target.books_to_read_imageView = null;
    target.hearing_specially_trained_imageView = null;
    target.situational_dialogue_imageView = null;
    target.lexical_planet_imageView = null;
    target.audio_and_video_section_imageView = null;
    target.notChooseCourseLayout = null;
    target.chooseCourseLayout = null;
    target.course_title = null;
    target.course_parent_title = null;
    target.book_icon = null;
    target.lexical_planet_progress_text = null;
    target.book_read_progress_text = null;
    target.hearing_specially_trained_progress_text = null;
    target.situational_dialogues_progress_text = null;
    target.audio_and_video_progress_text = null;
    target.audio_video_text_view = null;
    target.refresh_data_text_view = null;
    target.user_name_text_view = null;
    target.login_btn = null;
    target.user_header_avatar = null;
    target.swipe_refresh = null;
    target.blurView = null;
    target.audio_and_video_card_view = null;
    target.lexical_planet_area_card = null;
    target.situational_dialogues_area_card = null;
    target.hearing_specially_trained_area_card = null;
    target.books_to_read_area_card = null;
    target.bottom_blur_choose_book = null;
    target.blur_view = null;
    target.status_layout = null;
    target.five_study_model_container = null;
  }
}
