/*
 * Binds the PhotoView with id photo_correct_photo_view to PhotoCorrectCheckActivity.photoView and
 * releases it on unbind; construction throws if that view is absent or has another type.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldarix.qianfengapp.R;

public class PhotoCorrectCheckActivity_ViewBinding implements Unbinder {
  private PhotoCorrectCheckActivity target;

  public PhotoCorrectCheckActivity_ViewBinding(PhotoCorrectCheckActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCorrectCheckActivity_ViewBinding(PhotoCorrectCheckActivity target, View source) {
    this.target = target;

    target.photoView =
        Utils.findRequiredViewAsType(source, R.id.photo_correct_photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoCorrectCheckActivity target = this.target;
    // target is cleared before the field, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
