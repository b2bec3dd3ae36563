/*
 * Wires HearingTrainSummaryListActivity's ten annotated view fields to their layout views and
 * clears them again in unbind.
 */
package com.weldarix.qianfengapp.activity.hearingtrainedmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class HearingTrainSummaryListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second unbind can be detected.
   */
  private HearingTrainSummaryListActivity target;

  public HearingTrainSummaryListActivity_ViewBinding(HearingTrainSummaryListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HearingTrainSummaryListActivity_ViewBinding(HearingTrainSummaryListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under the source view or the view is not
    // of the given class, and the quoted field name appears in that error message.
    target.speech_for_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.speech_for_list_recycler_view, "field 'speech_for_list_recycler_view'", RecyclerView.class);
    target.go_back_home_page_btn = Utils.findRequiredViewAsType(source, R.id.go_back_home_page_btn, "field 'go_back_home_page_btn'", Button.class);
    target.display_btn = Utils.findRequiredViewAsType(source, R.id.display_btn, "field 'display_btn'", Button.class);
    target.text_score_for_cup = Utils.findRequiredViewAsType(source, R.id.text_score_for_cup, "field 'text_score_for_cup'", TextView.class);
    target.right_num = Utils.findRequiredViewAsType(source, R.id.right_num, "field 'right_num'", TextView.class);
    target.wrong_num = Utils.findRequiredViewAsType(source, R.id.wrong_num, "field 'wrong_num'", TextView.class);
    target.right_rate = Utils.findRequiredViewAsType(source, R.id.right_rate, "field 'right_rate'", TextView.class);
    target.star_three = Utils.findRequiredViewAsType(source, R.id.star_three, "field 'star_three'", TextView.class);
    target.star_one = Utils.findRequiredViewAsType(source, R.id.star_one, "field 'star_one'", TextView.class);
    target.star_two = Utils.findRequiredViewAsType(source, R.id.star_two, "field 'star_two'", TextView.class);
  }

  @Override
  public void unbind() {
    HearingTrainSummaryListActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind meets null.
    target.speech_for_list_recycler_view = null;
    target.go_back_home_page_btn = null;
    target.display_btn = null;
    target.text_score_for_cup = null;
    target.right_num = null;
    target.wrong_num = null;
    target.right_rate = null;
    target.star_three = null;
    target.star_one = null;
    target.star_two = null;
  }
}
