/*
 * Binds the activity's RecyclerView field for ButterKnife and clears it again. The constructor
 * looks up R.id.video_resource_rv in the given view, by default the window's decor view, and fails
 * if it is missing or of another type. unbind nulls the field and throws if called a second time.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldarix.qianfengapp.R;

public class VideoResourceTopicActivity_ViewBinding implements Unbinder {
  private VideoResourceTopicActivity target;

  public VideoResourceTopicActivity_ViewBinding(VideoResourceTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoResourceTopicActivity_ViewBinding(VideoResourceTopicActivity target, View source) {
    this.target = target;

    target.video_resource_rv = Utils.findRequiredViewAsType(source, R.id.video_resource_rv, "field 'video_resource_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoResourceTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_resource_rv = null;
  }
}
