/*
 * Connects RewriteWritingTextFragment's article text, collapse row and save button to its layout,
 * and nulls them on unbind. Each lookup throws when its id is absent or of another type.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class RewriteWritingTextFragment_ViewBinding implements Unbinder {
    private RewriteWritingTextFragment target;

    public RewriteWritingTextFragment_ViewBinding(RewriteWritingTextFragment target, View source) {
        this.target = target;

        target.writing_content_tv = Utils.findRequiredViewAsType(source, R.id.writing_content_tv, "field 'writing_content_tv'", TextView.class);
        target.collapse_ll = Utils.findRequiredViewAsType(source, R.id.collapse_ll, "field 'collapse_ll'", LinearLayout.class);
        target.save_rewrite_btn = Utils.findRequiredViewAsType(source, R.id.save_rewrite_btn, "field 'save_rewrite_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        RewriteWritingTextFragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.writing_content_tv = null;
        target.collapse_ll = null;
        target.save_rewrite_btn = null;
    }
}
