/*
 * Connects EnterSmartChatFragment's annotated fields to the views of its inflated layout, and
 * clears them again. ButterKnife.bind in onCreateView runs the constructor, which looks up each
 * view by id; unbind sets every field back to null.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class EnterSmartChatFragment_ViewBinding implements Unbinder {
    private EnterSmartChatFragment target;

    /**
     * Each lookup throws when its id is missing from the layout or the view has another type, and
     * the quoted field name goes into the message.
     */
    public EnterSmartChatFragment_ViewBinding(EnterSmartChatFragment target, View source) {
        this.target = target;

        target.simple_model_ll = Utils.findRequiredViewAsType(source, R.id.simple_model_ll, "field 'simple_model_ll'", ImageView.class);
        target.complete_model_ll = Utils.findRequiredViewAsType(source, R.id.complete_model_ll, "field 'complete_model_ll'", ImageView.class);
        target.writing_ll = Utils.findRequiredViewAsType(source, R.id.writing_ll, "field 'writing_ll'", ImageView.class);
        // The overlays are bound as plain View, so they have no type check.
        target.simple_model_overlay = Utils.findRequiredView(source, R.id.simple_model_overlay, "field 'simple_model_overlay'");
        target.complete_model_overlay = Utils.findRequiredView(source, R.id.complete_model_overlay, "field 'complete_model_overlay'");
        target.writing_overlay = Utils.findRequiredView(source, R.id.writing_overlay, "field 'writing_overlay'");
        target.simple_model_lock_iv = Utils.findRequiredViewAsType(source, R.id.simple_model_lock_iv, "field 'simple_model_lock_iv'", ImageView.class);
        target.complete_model_lock_iv = Utils.findRequiredViewAsType(source, R.id.complete_model_lock_iv, "field 'complete_model_lock_iv'", ImageView.class);
        target.writing_lock_iv = Utils.findRequiredViewAsType(source, R.id.writing_lock_iv, "field 'writing_lock_iv'", ImageView.class);
        target.back_up = Utils.findRequiredViewAsType(source, R.id.back_up, "field 'back_up'", TextView.class);
    }

    @Override
    public void unbind() {
        EnterSmartChatFragment target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simple_model_ll = null;
        target.complete_model_ll = null;
        target.writing_ll = null;
        target.simple_model_overlay = null;
        target.complete_model_overlay = null;
        target.writing_overlay = null;
        target.simple_model_lock_iv = null;
        target.complete_model_lock_iv = null;
        target.writing_lock_iv = null;
        target.back_up = null;
    }
}
