/*
 * Binds the tab layout and view pager of AudioAndVideoDetailActivity by id, searching the window's
 * decor view unless another source view is given. findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind nulls both fields and the stored target.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengapp.R;

public class AudioAndVideoDetailActivity_ViewBinding implements Unbinder
{
    private AudioAndVideoDetailActivity target;

    public AudioAndVideoDetailActivity_ViewBinding(AudioAndVideoDetailActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public AudioAndVideoDetailActivity_ViewBinding(AudioAndVideoDetailActivity target, View source)
    {
        this.target = target;

        target.audio_and_video_list_tabLayout = Utils.findRequiredViewAsType(source, R.id.audio_and_video_list_tabLayout, "field 'audio_and_video_list_tabLayout'", TabLayout.class);
        target.audio_and_video_list_view_pager = Utils.findRequiredViewAsType(source, R.id.audio_and_video_list_view_pager, "field 'audio_and_video_list_view_pager'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        AudioAndVideoDetailActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.audio_and_video_list_tabLayout = null;
        target.audio_and_video_list_view_pager = null;

    }
}
