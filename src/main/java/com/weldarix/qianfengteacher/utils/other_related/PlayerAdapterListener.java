/*
 * Operations a media player adapter offers: loading, playback control, seeking and a callback for
 * when the media is prepared.
 */
package com.weldarix.qianfengteacher.utils.other_related;

interface PlayerAdapterListener {
    void loadMedia(String url);
    void release();
    boolean isPlaying();
    void play();
    void pause();
    void reset();
    void seekTo(int position);
    void medisaPreparedCompled();
}
