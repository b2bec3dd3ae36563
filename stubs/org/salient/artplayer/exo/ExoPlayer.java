// Stand-in for the ArtPlayer library's ExoPlayer engine (not served here): plays through the served
// ExoPlayer 2.14.2.
package org.salient.artplayer.exo;

import android.content.Context;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.salient.artplayer.AbsMediaPlayer;

/**
 * prepare() releases any earlier SimpleExoPlayer and builds a new one that starts on its own,
 * mapping its buffering, end, play, pause-while-ready and error events to STATE_* reports; a
 * surface set before prepare() is kept and handed over.
 */
public class ExoPlayer extends AbsMediaPlayer {

    private final Context context;
    private SimpleExoPlayer player;
    private String url;
    private Surface surface;

    public ExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setDataSource(String url) {
        this.url = url;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void prepare() {
        release();
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_BUFFERING) {
                    notifyState(STATE_PREPARING);
                } else if (state == Player.STATE_ENDED) {
                    notifyState(STATE_COMPLETED);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    notifyState(STATE_PLAYING);
                } else if (player != null && player.getPlaybackState() == Player.STATE_READY) {
                    notifyState(STATE_PAUSED);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                notifyState(STATE_ERROR);
            }
        });
        if (surface != null) {
            player.setVideoSurface(surface);
        }
        notifyState(STATE_PREPARING);
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void start() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        // C.TIME_UNSET, ExoPlayer's unknown length, is reported as 0.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public void release() {
        if (player != null) {
            SimpleExoPlayer old = player;
            player = null;
            old.release();
        }
    }
}
