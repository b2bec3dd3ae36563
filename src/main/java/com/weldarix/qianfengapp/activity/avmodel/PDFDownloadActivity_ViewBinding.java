/*
 * Looks up the seven view fields of PDFDownloadActivity by resource id under a root view and
 * assigns them, then sets them back to null when unbind is called. The one-argument constructor
 * uses the window's decor view as that root, so the activity's content view has to be set before
 * it runs. Each lookup throws if no view with that id exists or the view is not of the requested
 * type, so a layout that drops one of these ids fails at bind time.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class PDFDownloadActivity_ViewBinding implements Unbinder {
  private PDFDownloadActivity target;

  @UiThread
  public PDFDownloadActivity_ViewBinding(PDFDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFDownloadActivity_ViewBinding(PDFDownloadActivity target, View source) {
    this.target = target;

    target.audioBackgroundIv = Utils.findRequiredViewAsType(source, R.id.audio_background_iv, "field 'audioBackgroundIv'", ImageView.class);
    target.audioIv = Utils.findRequiredViewAsType(source, R.id.audio_iv, "field 'audioIv'", QMUIRadiusImageView.class);
    // The title field is bound to the resource_title_tv id, not to an audio-named id.
    target.audioTitleTv = Utils.findRequiredViewAsType(source, R.id.resource_title_tv, "field 'audioTitleTv'", TextView.class);
    target.bookNameTV = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTV'", TextView.class);
    target.vipTagIv = Utils.findRequiredViewAsType(source, R.id.vip_tag_iv, "field 'vipTagIv'", ImageView.class);
    target.download_iv = Utils.findRequiredViewAsType(source, R.id.download_iv, "field 'download_iv'", ImageView.class);
    target.preview_iv = Utils.findRequiredViewAsType(source, R.id.preview_iv, "field 'preview_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioBackgroundIv = null;
    target.audioIv = null;
    target.audioTitleTv = null;
    target.bookNameTV = null;
    target.vipTagIv = null;
    target.download_iv = null;
    target.preview_iv = null;
  }
}
