/*
 * Binds WordDetailFragment's ten annotated view fields to the views of an inflated layout, and
 * clears them again. The constructor looks each one up by resource id in the source view and casts
 * it to the field's type. A missing or mistyped view makes the lookup fail, and the quoted field
 * name goes into the error. unbind nulls every field and forgets the target, so it works once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.weldarix.qianfengapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class WordDetailFragment_ViewBinding implements Unbinder {
    private WordDetailFragment target;

    /**
     * Fields are assigned in place, so the fragment can use them as soon as ButterKnife.bind
     * returns in onCreateView.
     */
    public WordDetailFragment_ViewBinding(WordDetailFragment target, View source) {
        this.target = target;

        target.icon_text_view_speak_in = Utils.findRequiredViewAsType(source, R.id.icon_text_view_speak_in, "field 'icon_text_view_speak_in'", TextView.class);
        target.icon_text_view_speak_out = Utils.findRequiredViewAsType(source, R.id.icon_text_view_speak_out, "field 'icon_text_view_speak_out'", TextView.class);
        target.paraphrase = Utils.findRequiredViewAsType(source, R.id.paraphrase, "field 'paraphrase'", TextView.class);
        target.paraphrase_layout = Utils.findRequiredViewAsType(source, R.id.paraphrase_layout, "field 'paraphrase_layout'", LinearLayout.class);
        target.sentence = Utils.findRequiredViewAsType(source, R.id.sentence, "field 'sentence'", TextView.class);
        target.sentence_layout = Utils.findRequiredViewAsType(source, R.id.sentence_layout, "field 'sentence_layout'", LinearLayout.class);
        target.word_image = Utils.findRequiredViewAsType(source, R.id.word_image, "field 'word_image'", ImageView.class);
        target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
        target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", TextView.class);
        target.word_info_detail = Utils.findRequiredViewAsType(source, R.id.word_info_detail, "field 'word_info_detail'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WordDetailFragment target = this.target;
        // Clearing target first makes a repeated unbind fail loudly instead of silently nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_text_view_speak_in = null;
        target.icon_text_view_speak_out = null;
        target.paraphrase = null;
        target.paraphrase_layout = null;
        target.sentence = null;
        target.sentence_layout = null;
        target.word_image = null;
        target.image_layout = null;
        target.word = null;
        target.word_info_detail = null;
    }
}
