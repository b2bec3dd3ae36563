// Stand-in for the ArtPlayer library's UpdateTimeControlPanel (not served here): a ControlPanel
// that also shows the time played and the length of the video.
package org.salient.artplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import org.salient.artplayer.AbsMediaPlayer;
import org.salient.artplayer.MediaPlayerManager;

import java.util.Locale;

/**
 * Adds a bottom-end time label shown while playing or paused; each state change cancels the
 * pending tick and, if started, shows position / duration from MediaPlayerManager, repeating every
 * 500 ms only while playing.
 */
public class UpdateTimeControlPanel extends ControlPanel {

    private static final long TICK_MS = 500;

    private final TextView time;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
            if (state == AbsMediaPlayer.STATE_PLAYING) {
                postDelayed(this, TICK_MS);
            }
        }
    };

    public UpdateTimeControlPanel(Context context) {
        super(context);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        time = new TextView(context);
        time.setTextColor(Color.WHITE);
        time.setShadowLayer(2, 1, 1, Color.BLACK);
        time.setPadding(pad, pad, pad, pad);
        time.setVisibility(GONE);
        addView(time, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        if (time == null) {
            return; // called by ControlPanel's constructor, before this one has run
        }
        removeCallbacks(tick);
        boolean started = state == AbsMediaPlayer.STATE_PLAYING || state == AbsMediaPlayer.STATE_PAUSED;
        time.setVisibility(started ? VISIBLE : GONE);
        if (started) {
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    private void showTime() {
        MediaPlayerManager manager = MediaPlayerManager.instance();
        time.setText(format(manager.getCurrentPosition()) + " / " + format(manager.getDuration()));
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
