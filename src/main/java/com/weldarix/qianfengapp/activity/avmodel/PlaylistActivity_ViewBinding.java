/*
 * Assigns the view fields of PlaylistActivity from views found by id under a root view and sets
 * every one of them back to null on unbind. The fields cover the audio header and playback
 * controls, the like and share counters, the playlist panel, the lyrics overlay, the video player
 * with its own controller, fullscreen and back buttons, and the most-played list. The one-argument
 * constructor roots the lookups at the window's decor view, so the content view must be set first.
 * Every lookup is required: a layout that lacks one of these ids, or holds a different view type
 * under it, makes binding throw, and unbind may run only once.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.weldarix.qianfengapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class PlaylistActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private PlaylistActivity target;

  @UiThread
  public PlaylistActivity_ViewBinding(PlaylistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaylistActivity_ViewBinding(PlaylistActivity target, View source) {
    this.target = target;

    // These two fields keep snake_case names matching their ids, unlike most fields here.
    target.audio_background_iv = Utils.findRequiredViewAsType(source, R.id.audio_background_iv, "field 'audio_background_iv'", ImageView.class);
    target.audio_iv = Utils.findRequiredViewAsType(source, R.id.audio_iv, "field 'audio_iv'", QMUIRadiusImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    // Looked up without a type check, so it comes back as a plain View.
    target.playlistPanel = Utils.findRequiredView(source, R.id.playlist_panel, "field 'playlistPanel'");
    target.playlistTitle = Utils.findRequiredViewAsType(source, R.id.playlist_title, "field 'playlistTitle'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", TextView.class);
    target.playlistRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_recycler_view, "field 'playlistRecyclerView'", RecyclerView.class);
    // The title shares the resource_title_tv id used by the PDF screen's binding.
    target.audioTitleTv = Utils.findRequiredViewAsType(source, R.id.resource_title_tv, "field 'audioTitleTv'", TextView.class);
    target.audioSubtitleTv = Utils.findRequiredViewAsType(source, R.id.audio_subtitle_tv, "field 'audioSubtitleTv'", TextView.class);
    target.vipTagIv = Utils.findRequiredViewAsType(source, R.id.vip_tag_iv, "field 'vipTagIv'", ImageView.class);
    target.likeIconIv = Utils.findRequiredViewAsType(source, R.id.like_icon_iv, "field 'likeIconIv'", ImageView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.like_count_tv, "field 'likeCountTv'", TextView.class);
    target.shareIconIv = Utils.findRequiredViewAsType(source, R.id.share_icon_iv, "field 'shareIconIv'", ImageView.class);
    target.shareCountTv = Utils.findRequiredViewAsType(source, R.id.share_count_tv, "field 'shareCountTv'", TextView.class);
    target.lyricsBtn = Utils.findRequiredViewAsType(source, R.id.lyrics_btn, "field 'lyricsBtn'", ImageView.class);
    target.playlistIconIv = Utils.findRequiredViewAsType(source, R.id.playlist_icon_iv, "field 'playlistIconIv'", ImageView.class);
    target.playPauseBtn = Utils.findRequiredViewAsType(source, R.id.play_pause_btn, "field 'playPauseBtn'", ImageView.class);
    target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'currentTimeTv'", TextView.class);
    // The audio seek bar and its two time labels are separate views from the video ones bound
    // below, so audio and video progress are updated through different fields.
    target.progressSeekbar = Utils.findRequiredViewAsType(source, R.id.progress_seekbar, "field 'progressSeekbar'", SeekBar.class);
    target.totalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'totalTimeTv'", TextView.class);
    target.lyricsOverlay = Utils.findRequiredViewAsType(source, R.id.lyrics_overlay, "field 'lyricsOverlay'", FrameLayout.class);
    target.lyricsScrollView = Utils.findRequiredViewAsType(source, R.id.lyrics_scroll_view, "field 'lyricsScrollView'", ScrollView.class);
    target.lyricsContainer = Utils.findRequiredViewAsType(source, R.id.lyrics_container, "field 'lyricsContainer'", LinearLayout.class);
    // The video container, PlayerView and controller are required in the same layout as the audio
    // views, so both players' views are present together in this activity.
    target.videoPlayerContainer = Utils.findRequiredViewAsType(source, R.id.video_player_container, "field 'videoPlayerContainer'", FrameLayout.class);
    // PlayerView is the ExoPlayer UI view, bound like any other view here.
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player_view, "field 'videoPlayerView'", PlayerView.class);
    target.videoControllerLl = Utils.findRequiredViewAsType(source, R.id.video_controller_ll, "field 'videoControllerLl'", LinearLayout.class);
    target.videoPlayPauseBtn = Utils.findRequiredViewAsType(source, R.id.video_play_pause_btn, "field 'videoPlayPauseBtn'", ImageView.class);
    target.videoCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.video_current_time_tv, "field 'videoCurrentTimeTv'", TextView.class);
    target.videoProgressSeekbar = Utils.findRequiredViewAsType(source, R.id.video_progress_seekbar, "field 'videoProgressSeekbar'", SeekBar.class);
    target.videoTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.video_total_time_tv, "field 'videoTotalTimeTv'", TextView.class);
    target.videoFullscreenBtn = Utils.findRequiredViewAsType(source, R.id.video_fullscreen_btn, "field 'videoFullscreenBtn'", ImageView.class);
    target.videoBackButton = Utils.findRequiredViewAsType(source, R.id.video_back_button, "field 'videoBackButton'", ImageView.class);
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    // mainScrollView and lyricsScrollView are two distinct ScrollViews; code that scrolls the
    // lyrics must use the latter.
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.main_scroll_view, "field 'mainScrollView'", ScrollView.class);
    target.audioTopFl = Utils.findRequiredViewAsType(source, R.id.audio_top_fl, "field 'audioTopFl'", FrameLayout.class);
    // The field name says Player while the id says play, so a search by one name misses the other.
    target.audioPlayerControllerLl = Utils.findRequiredViewAsType(source, R.id.audio_play_controller_ll, "field 'audioPlayerControllerLl'", LinearLayout.class);
    target.resourceIconIV = Utils.findRequiredViewAsType(source, R.id.resource_icon_iv, "field 'resourceIconIV'", ImageView.class);
    target.mostPlayedRecyclerView = Utils.findRequiredViewAsType(source, R.id.most_played_recycler_view, "field 'mostPlayedRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistActivity target = this.target;
    // Thrown on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields no longer point at the old view hierarchy; any code reading
    // them afterwards gets null.
    target.audio_background_iv = null;
    target.audio_iv = null;
    target.backButton = null;
    target.playlistPanel = null;
    target.playlistTitle = null;
    target.closeButton = null;
    target.playlistRecyclerView = null;
    target.audioTitleTv = null;
    target.audioSubtitleTv = null;
    target.vipTagIv = null;
    target.likeIconIv = null;
    target.likeCountTv = null;
    target.shareIconIv = null;
    target.shareCountTv = null;
    target.lyricsBtn = null;
    target.playlistIconIv = null;
    target.playPauseBtn = null;
    target.currentTimeTv = null;
    target.progressSeekbar = null;
    target.totalTimeTv = null;
    target.lyricsOverlay = null;
    target.lyricsScrollView = null;
    target.lyricsContainer = null;
    target.videoPlayerContainer = null;
    target.videoPlayerView = null;
    target.videoControllerLl = null;
    target.videoPlayPauseBtn = null;
    target.videoCurrentTimeTv = null;
    target.videoProgressSeekbar = null;
    target.videoTotalTimeTv = null;
    target.videoFullscreenBtn = null;
    target.videoBackButton = null;
    target.videoLl = null;
    target.mainScrollView = null;
    target.audioTopFl = null;
    target.audioPlayerControllerLl = null;
    target.resourceIconIV = null;
    target.mostPlayedRecyclerView = null;
  }
}
