/*
 * Connects WritingBoardFragment's annotated view fields to the views in an inflated layout and
 * lets them be released later. The constructor looks up each id in the source view and assigns it
 * to the target's field. unbind nulls the same fields and drops the target.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class WritingBoardFragment_ViewBinding implements Unbinder {
  private WritingBoardFragment target;

  /**
   * findRequiredViewAsType fails when an id is missing or has the wrong type. The text labels name
   * the field in that failure.
   */
  public WritingBoardFragment_ViewBinding(WritingBoardFragment target, View source) {
    this.target = target;

    target.input_title_et = Utils.findRequiredViewAsType(source, R.id.input_title_et, "field 'input_title_et'", EditText.class);
    target.input_number_min_et = Utils.findRequiredViewAsType(source, R.id.input_number_min_et, "field 'input_number_min_et'", EditText.class);
    target.input_additional_info_et = Utils.findRequiredViewAsType(source, R.id.input_additional_info_et, "field 'input_additional_info_et'", EditText.class);
    target.input_number_max_et = Utils.findRequiredViewAsType(source, R.id.input_number_max_et, "field 'input_number_max_et'", EditText.class);
    target.select_type_tv = Utils.findRequiredViewAsType(source, R.id.select_type_tv, "field 'select_type_tv'", TextView.class);
    target.select_type_ll = Utils.findRequiredViewAsType(source, R.id.select_type_ll, "field 'select_type_ll'", LinearLayout.class);
    target.collapse_ll = Utils.findRequiredViewAsType(source, R.id.collapse_ll, "field 'collapse_ll'", LinearLayout.class);
    target.submit_board_info_ll = Utils.findRequiredViewAsType(source, R.id.submit_board_info_ll, "field 'submit_board_info_ll'", LinearLayout.class);
    target.take_photo_ll = Utils.findRequiredViewAsType(source, R.id.take_photo_ll, "field 'take_photo_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WritingBoardFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so unbind works only once.
    this.target = null;

    target.input_title_et = null;
    target.input_number_min_et = null;
    target.input_additional_info_et = null;
    target.input_number_max_et = null;
    target.select_type_tv = null;
    target.select_type_ll = null;
    target.collapse_ll = null;
    target.submit_board_info_ll = null;
    target.take_photo_ll = null;
  }
}
