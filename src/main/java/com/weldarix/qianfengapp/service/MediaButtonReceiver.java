/*
 * Turns media-button broadcasts into calls on the running MediaPlaybackService, and builds the
 * PendingIntents that send such broadcasts back here. buildMediaButtonPendingIntent wraps a key
 * event in an explicit ACTION_MEDIA_BUTTON intent, and onReceive unpacks it, keeps only key-down
 * events and maps the key code to play, pause, toggle, next or previous.
 */
package com.weldarix.qianfengapp.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

/**
 * 媒体按钮接收器
 *
 */
public class MediaButtonReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // A press arrives as a down and an up event, and acting on down only keeps one press
            // from being handled twice.
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                MediaPlaybackService service = MediaPlaybackService.getInstance();
                // Without a live service instance the event is dropped; nothing here starts the
                // service.
                if (service != null) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            service.play();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            service.pause();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            // The toggle key picks its action from the current playing state.
                            if (service.isPlaying()) {
                                service.pause();
                            } else {
                                service.play();
                            }
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            service.skipToNext();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            service.skipToPrevious();
                            break;
                    }
                }
            }
        }
    }
    
    public static PendingIntent buildMediaButtonPendingIntent(Context context, long action) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setClass(context, MediaButtonReceiver.class);
        
        // Any action other than the four mapped below falls back to the toggle key.
        int keyCode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        if (action == PlaybackStateCompat.ACTION_PLAY) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PLAY;
        } else if (action == PlaybackStateCompat.ACTION_PAUSE) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PAUSE;
        } else if (action == PlaybackStateCompat.ACTION_SKIP_TO_NEXT) {
            keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
        } else if (action == PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) {
            keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
        }
        
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // The action doubles as the request code, so each action gets its own PendingIntent;
        // intents that differ only in extras would otherwise count as the same one, and
        // FLAG_UPDATE_CURRENT refreshes the key event extra on reuse.
        return PendingIntent.getBroadcast(context, (int) action, intent, 
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
