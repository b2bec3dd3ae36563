// Stand-in for the ArtPlayer library's player engine type (not served here).
package org.salient.artplayer;

import android.view.Surface;

/** A player engine that MediaPlayerManager drives; it reports its state changes back. */
public abstract class AbsMediaPlayer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_ERROR = 5;

    public interface StateListener {
        void onStateChanged(AbsMediaPlayer player, int state);
    }

    private StateListener stateListener;

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    protected void notifyState(int state) {
        if (stateListener != null) {
            stateListener.onStateChanged(this, state);
        }
    }

    public abstract void setDataSource(String url);

    public abstract void setSurface(Surface surface);

    /** Loads the source and starts playing once it can. */
    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void release();
}
