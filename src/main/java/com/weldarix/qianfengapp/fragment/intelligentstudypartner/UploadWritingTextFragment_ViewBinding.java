/*
 * Assigns the five annotated view fields of UploadWritingTextFragment from an inflated layout and
 * clears them again on unbind. The constructor's required lookups throw IllegalStateException if
 * an id is absent or of the wrong type. unbind throws if called a second time, because the cached
 * target has already been set to null.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class UploadWritingTextFragment_ViewBinding implements Unbinder {
    private UploadWritingTextFragment target;

    public UploadWritingTextFragment_ViewBinding(UploadWritingTextFragment target, View source) {
        this.target = target;

        target.input_writing_content_et = Utils.findRequiredViewAsType(source, R.id.input_writing_content_et, "field 'input_writing_content_et'", EditText.class);
        target.word_count_tv = Utils.findRequiredViewAsType(source, R.id.word_count_tv, "field 'word_count_tv'", TextView.class);
        target.taking_pictures_iv = Utils.findRequiredViewAsType(source, R.id.taking_pictures_iv, "field 'taking_pictures_iv'", ImageView.class);
        target.collapse_ll = Utils.findRequiredViewAsType(source, R.id.collapse_ll, "field 'collapse_ll'", LinearLayout.class);
        target.upload_writing_btn = Utils.findRequiredViewAsType(source, R.id.upload_writing_btn, "field 'upload_writing_btn'", Button.class);
    }

    @Override
    public void unbind() {
        UploadWritingTextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input_writing_content_et = null;
        target.word_count_tv = null;
        target.taking_pictures_iv = null;
        target.collapse_ll = null;
        target.upload_writing_btn = null;
    }
}
