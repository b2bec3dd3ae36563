/*
 * Finds the required PhotoView for ImagePreviewActivity by id, stores it in previewPhotoView, and
 * clears it on unbind; a missing or mistyped view makes construction throw.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldarix.qianfengapp.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.previewPhotoView =
        Utils.findRequiredViewAsType(source, R.id.preview_photo_view, "field 'previewPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewPhotoView = null;
  }
}
