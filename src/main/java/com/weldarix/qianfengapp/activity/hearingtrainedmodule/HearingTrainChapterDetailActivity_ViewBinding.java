/*
 * Binds the chapter detail activity's view fields to views in its layout and later clears them
 * again. The one-argument constructor uses the window's decor view as the root and passes it to
 * the two-argument constructor. That constructor looks up each id under the root, casts the view
 * to the field's declared type and stores it in the activity field of the same name. unbind
 * reverses this by nulling the target reference and every field. The binding is meant to be
 * created once per activity instance, after its content view exists, and unbound at most once.
 */
package com.weldarix.qianfengapp.activity.hearingtrainedmodule;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.zyp.cardview.YcCardView;

public class HearingTrainChapterDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind and null afterwards; unbind uses this to detect and
     * reject a second call.
     */
    private HearingTrainChapterDetailActivity target;

    /**
     * Searches the whole window, so a view anywhere in the activity's content can satisfy the ids
     * below, not only views in one sub-tree.
     */
    public HearingTrainChapterDetailActivity_ViewBinding(HearingTrainChapterDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view has another type, and the
     * quoted string names the field in that error. A layout change that drops or retypes one of
     * these ids therefore fails here, at bind time, rather than later as a null field.
     */
    public HearingTrainChapterDetailActivity_ViewBinding(HearingTrainChapterDetailActivity target, View source) {
        this.target = target;

        target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", TextView.class);
        target.hearing_train_progress_bar = Utils.findRequiredViewAsType(source, R.id.hearing_train_progress_bar, "field 'hearing_train_progress_bar'", ProgressBar.class);
        target.learning_start = Utils.findRequiredViewAsType(source, R.id.learning_start, "field 'learning_start'", TextView.class);
        target.learning_end = Utils.findRequiredViewAsType(source, R.id.learning_end, "field 'learning_end'", TextView.class);
        target.hearing_train_text_view = Utils.findRequiredViewAsType(source, R.id.hearing_train_text_view, "field 'hearing_train_text_view'", TextView.class);
        target.hearing_train_sentence_btn = Utils.findRequiredViewAsType(source, R.id.hearing_train_sentence_btn, "field 'hearing_train_sentence_btn'", ImageButton.class);
        // The answer cards come in a, b, c, d sets of card, layout, icon and mark. The lines are
        // independent of one another, so their order carries no meaning; card_d_iv, for example,
        // is bound further down.
        target.card_a = Utils.findRequiredViewAsType(source, R.id.card_a, "field 'card_a'", YcCardView.class);
        target.card_b = Utils.findRequiredViewAsType(source, R.id.card_b, "field 'card_b'", YcCardView.class);
        target.card_c = Utils.findRequiredViewAsType(source, R.id.card_c, "field 'card_c'", YcCardView.class);
        target.card_d = Utils.findRequiredViewAsType(source, R.id.card_d, "field 'card_d'", YcCardView.class);
        target.relative_layout_card_a = Utils.findRequiredViewAsType(source, R.id.relative_layout_card_a, "field 'relative_layout_card_a'", RelativeLayout.class);
        target.relative_layout_card_b = Utils.findRequiredViewAsType(source, R.id.relative_layout_card_b, "field 'relative_layout_card_b'", RelativeLayout.class);
        target.relative_layout_card_c = Utils.findRequiredViewAsType(source, R.id.relative_layout_card_c, "field 'relative_layout_card_c'", RelativeLayout.class);
        target.relative_layout_card_d = Utils.findRequiredViewAsType(source, R.id.relative_layout_card_d, "field 'relative_layout_card_d'", RelativeLayout.class);
        target.card_a_iv = Utils.findRequiredViewAsType(source, R.id.card_a_iv, "field 'card_a_iv'", ImageView.class);
        target.card_b_iv = Utils.findRequiredViewAsType(source, R.id.card_b_iv, "field 'card_b_iv'", ImageView.class);
        target.card_c_iv = Utils.findRequiredViewAsType(source, R.id.card_c_iv, "field 'card_c_iv'", ImageView.class);
        // The rignt_ spelling is shared by the field and the resource id, so both must be renamed
        // together or this lookup fails.
        target.rignt_image_a = Utils.findRequiredViewAsType(source, R.id.rignt_image_a, "field 'rignt_image_a'", ImageView.class);
        target.rignt_image_b = Utils.findRequiredViewAsType(source, R.id.rignt_image_b, "field 'rignt_image_b'", ImageView.class);
        target.rignt_image_c = Utils.findRequiredViewAsType(source, R.id.rignt_image_c, "field 'rignt_image_c'", ImageView.class);
        target.rignt_image_d = Utils.findRequiredViewAsType(source, R.id.rignt_image_d, "field 'rignt_image_d'", ImageView.class);
        target.card_d_iv = Utils.findRequiredViewAsType(source, R.id.card_d_iv, "field 'card_d_iv'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.wrong_bottom = Utils.findRequiredViewAsType(source, R.id.wrong_bottom, "field 'wrong_bottom'", LinearLayout.class);
        target.right_bottom = Utils.findRequiredViewAsType(source, R.id.right_bottom, "field 'right_bottom'", LinearLayout.class);
        // Bound as the same card view class as the four answer cards, so the layout must use that
        // class for this id too.
        target.show_wrong_word = Utils.findRequiredViewAsType(source, R.id.show_wrong_word, "field 'show_wrong_word'", YcCardView.class);
        target.next_audio_right = Utils.findRequiredViewAsType(source, R.id.next_audio_right, "field 'next_audio_right'", ImageButton.class);
        target.next_audio_wrong = Utils.findRequiredViewAsType(source, R.id.next_audio_wrong, "field 'next_audio_wrong'", ImageButton.class);
        target.right_answer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'right_answer'", TextView.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
        target.right_text_view = Utils.findRequiredViewAsType(source, R.id.right_text_view, "field 'right_text_view'", TextView.class);
        target.lineWareVoiceView = Utils.findRequiredViewAsType(source, R.id.lineWareVoiceView, "field 'lineWareVoiceView'", ImageView.class);
        target.c_d_container = Utils.findRequiredViewAsType(source, R.id.c_d_container, "field 'c_d_container'", LinearLayout.class);
    }

    /**
     * Undoes the constructor, after which none of the activity's bound fields may be used.
     */
    @Override
    public void unbind() {
        HearingTrainChapterDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer keeps the activity reachable even if
        // it is itself retained.
        this.target = null;

        // Nulling each field lets the views be collected even if the activity object outlives its
        // window; any code that reads these fields after this point gets null.
        target.left_arrow = null;
        target.hearing_train_progress_bar = null;
        target.learning_start = null;
        target.learning_end = null;
        target.hearing_train_text_view = null;
        target.hearing_train_sentence_btn = null;
        target.card_a = null;
        target.card_b = null;
        target.card_c = null;
        target.card_d = null;
        target.relative_layout_card_a = null;
        target.relative_layout_card_b = null;
        target.relative_layout_card_c = null;
        target.relative_layout_card_d = null;
        target.card_a_iv = null;
        target.card_b_iv = null;
        target.card_c_iv = null;
        target.rignt_image_a = null;
        target.rignt_image_b = null;
        target.rignt_image_c = null;
        target.rignt_image_d = null;
        target.card_d_iv = null;
        target.scrollView = null;
        target.wrong_bottom = null;
        target.right_bottom = null;
        target.show_wrong_word = null;
        target.next_audio_right = null;
        target.next_audio_wrong = null;
        target.right_answer = null;
        target.prompt = null;
        target.right_text_view = null;
        target.lineWareVoiceView = null;
        target.c_d_container = null;
    }
}
