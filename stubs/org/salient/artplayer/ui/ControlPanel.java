// Stand-in for the ArtPlayer library's ControlPanel (not served here): the layer over a VideoView
// with its cover image (id video_cover), a play/pause button and a loading spinner.
package org.salient.artplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.salient.artplayer.AbsMediaPlayer;
import org.salient.artplayer.VideoView;

/**
 * Builds its layers in code: a full-size cover, a centred spinner and a round text button, with
 * clicks on either the panel or the button toggling play on the attached VideoView; onStateChanged
 * shows the cover when idle, completed or in error, the spinner alone while preparing.
 */
public class ControlPanel extends FrameLayout {

    protected final ImageView cover;
    protected final TextView playButton;
    protected final ProgressBar loading;
    protected VideoView videoView;
    protected int state = AbsMediaPlayer.STATE_IDLE;

    public ControlPanel(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        cover = new ImageView(context);
        int coverId = getResources().getIdentifier("video_cover", "id", context.getPackageName());
        cover.setId(coverId != 0 ? coverId : View.generateViewId());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams((int) (40 * density), (int) (40 * density), Gravity.CENTER));

        playButton = new TextView(context);
        playButton.setGravity(Gravity.CENTER);
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(22);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x99000000);
        playButton.setBackground(circle);
        addView(playButton, new LayoutParams((int) (56 * density), (int) (56 * density), Gravity.CENTER));

        setOnClickListener(v -> {
            if (videoView != null) {
                videoView.togglePlay();
            }
        });
        playButton.setOnClickListener(v -> performClick());
        onStateChanged(AbsMediaPlayer.STATE_IDLE);
    }

    /** Called by the VideoView that this panel is set on. */
    public void attach(VideoView videoView) {
        this.videoView = videoView;
    }

    /** Shows the panel for a player state (AbsMediaPlayer.STATE_*). */
    public void onStateChanged(int state) {
        this.state = state;
        cover.setVisibility(state == AbsMediaPlayer.STATE_IDLE || state == AbsMediaPlayer.STATE_COMPLETED
                || state == AbsMediaPlayer.STATE_ERROR ? VISIBLE : GONE);
        loading.setVisibility(state == AbsMediaPlayer.STATE_PREPARING ? VISIBLE : GONE);
        playButton.setVisibility(state == AbsMediaPlayer.STATE_PREPARING ? GONE : VISIBLE);
        if (state == AbsMediaPlayer.STATE_PLAYING) {
            playButton.setText("❚❚");
            playButton.setAlpha(0.4f);
        } else {
            playButton.setText(state == AbsMediaPlayer.STATE_ERROR ? "!" : "▶");
            playButton.setAlpha(1f);
        }
    }
}
