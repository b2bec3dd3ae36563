// Stand-in for the ArtPlayer library's VideoView (not served here): a frame that shows its video
// on a TextureView, under the control panel set on it; MediaPlayerManager plays it.
package org.salient.artplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import org.salient.artplayer.ui.ControlPanel;

public class VideoView extends FrameLayout {

    /** How the video is shown: NORMAL is in place in its layout. */
    public enum WindowType {
        NORMAL
    }

    private String url;
    private ControlPanel controlPanel;
    private TextureView textureView;
    private OnWindowDetachedListener onWindowDetachedListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video to play. NORMAL is the only window type, and data isn't needed here. */
    public void setUp(String url, WindowType windowType, Object data) {
        if (MediaPlayerManager.instance().isCurrent(this)) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
        this.url = url;
        if (controlPanel != null) {
            controlPanel.onStateChanged(AbsMediaPlayer.STATE_IDLE);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setControlPanel(ControlPanel panel) {
        if (controlPanel != null) {
            removeView(controlPanel);
        }
        controlPanel = panel;
        if (panel != null) {
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            panel.attach(this);
            panel.onStateChanged(MediaPlayerManager.instance().isCurrent(this)
                    ? MediaPlayerManager.instance().getState() : AbsMediaPlayer.STATE_IDLE);
        }
    }

    public ControlPanel getControlPanel() {
        return controlPanel;
    }

    public void setOnWindowDetachedListener(OnWindowDetachedListener listener) {
        this.onWindowDetachedListener = listener;
    }

    /** Plays this video, or pauses it when it is the one playing. */
    public void togglePlay() {
        MediaPlayerManager manager = MediaPlayerManager.instance();
        if (manager.isCurrent(this) && manager.isPlaying()) {
            manager.pause();
        } else if (manager.isCurrent(this) && manager.getState() == AbsMediaPlayer.STATE_PAUSED) {
            manager.start();
        } else if (url != null) {
            manager.play(this);
        }
    }

    /** Adds the surface the video is drawn on; the player gets it once it is ready. */
    void attachTexture(final AbsMediaPlayer player) {
        detachTexture();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                player.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                player.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    void detachTexture() {
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onWindowDetachedListener != null) {
            onWindowDetachedListener.onDetached(this);
        }
    }
}
