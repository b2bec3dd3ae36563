// Stand-in for the ArtPlayer library's detach listener (not served here).
package org.salient.artplayer;

/** Told when a VideoView leaves the window, e.g. scrolled out of a list. */
public interface OnWindowDetachedListener {
    void onDetached(VideoView videoView);
}
