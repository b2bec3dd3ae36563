/*
 * Looks up the back arrow, title text, item grid and start button of
 * SituationalDialoguesPointVoiceDetailActivity by id in a root view and assigns them to its
 * fields, and sets them back to null on unbind. findRequiredViewAsType throws with the field name
 * in its message if an id is missing or the view has another type.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

/**
 * 自动生成的
 */
public class SituationalDialoguesPointVoiceDetailActivity_ViewBinding implements Unbinder {
    private SituationalDialoguesPointVoiceDetailActivity target;

    public SituationalDialoguesPointVoiceDetailActivity_ViewBinding(SituationalDialoguesPointVoiceDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SituationalDialoguesPointVoiceDetailActivity_ViewBinding(SituationalDialoguesPointVoiceDetailActivity target, View source) {
        this.target = target;

        target.left_arrow=Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", TextView.class);
        target.title_text=Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.point_image_recycler=Utils.findRequiredViewAsType(source, R.id.point_image_recycler, "field 'point_image_recycler'", RecyclerView.class);
        target.start_talk_btn=Utils.findRequiredViewAsType(source, R.id.start_talk_btn, "field 'start_talk_btn'", Button.class);
    }

    @Override
    public void unbind() {
        SituationalDialoguesPointVoiceDetailActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_arrow = null;
        target.title_text = null;
        target.point_image_recycler = null;
        target.start_talk_btn = null;
    }
}
