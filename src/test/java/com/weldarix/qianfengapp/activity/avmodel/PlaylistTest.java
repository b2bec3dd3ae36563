/*
 * Checks the player screen and the media-button path against one playback service instance under
 * Robolectric. openPlayer creates the service directly and registers its binder with the shadow
 * application, so a bind from the player reaches this same instance, whose state the tests read.
 * It then opens the library, clicks its first resource to start the player, and waits until the
 * service plays M1. The tests press the player's button or send media keys through
 * MediaButtonReceiver, then read isPlaying and the current resource id.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.service.MediaButtonReceiver;
import com.weldarix.qianfengapp.service.MediaPlaybackService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The player screen plays the library's list through the playback service; its own button and the media keys steer it. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MediaPlaybackService service;
    private PlaylistActivity player;

    @Before
    public void openPlayer() throws Exception {
        StubServer.start();
        HomePageActivity home = (HomePageActivity) SignedIn.home("13900000012", false);
        // The created service's binder is registered as the one returned for binds to
        // MediaPlaybackService, so the player talks to the same instance the tests inspect.
        service = Robolectric.buildService(MediaPlaybackService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlaybackService.class),
                service.onBind(new Intent(app, MediaPlaybackService.class)));
        VideoResourceActivity library = VideoResourceTest.open(home);
        RecyclerView resources = library.findViewById(R.id.video_resource_rv);
        assertTrue(SignedIn.await(() -> resources.getChildCount() > 0));
        resources.getLayoutManager().findViewByPosition(0).performClick();
        player = Robolectric.buildActivity(PlaylistActivity.class, shadowOf(library).getNextStartedActivity()).setup().get();
        // Playback starts after the player has bound and handed over its list, so setup waits
        // until the service reports the first resource playing.
        assertTrue(SignedIn.await(() -> "M1".equals(service.getCurrentResourceId()) && service.isPlaying()));
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void thePlayerListsWhatItPlaysAndItsButtonPausesAndResumes() throws Exception {
        // All three items are listed, M1 to M3, the video among them.
        assertEquals(3, ((RecyclerView) player.findViewById(R.id.playlist_recycler_view)).getAdapter().getItemCount());
        assertEquals("Alphabet Song", ((android.widget.TextView) player.findViewById(R.id.resource_title_tv)).getText().toString());
        // Each press of the button toggles the service's playing state, so two presses bring it
        // back to playing.
        player.findViewById(R.id.play_pause_btn).performClick();
        assertFalse(service.isPlaying());
        player.findViewById(R.id.play_pause_btn).performClick();
        assertTrue(service.isPlaying());
        // the resume hands the list to the service again, which stops its players first
        assertNotEquals(Player.STATE_IDLE, service.getAudioPlayer().getPlaybackState());
    }

    @Test
    public void mediaKeysToggleAndSkipToTheNextAndPreviousAudio() throws Exception {
        // ACTION_PLAY_PAUSE toggles as well, so the second key restores playback.
        key(PlaybackStateCompat.ACTION_PLAY_PAUSE);
        assertFalse(service.isPlaying());
        key(PlaybackStateCompat.ACTION_PLAY_PAUSE);
        assertTrue(service.isPlaying());
        // the list is M1 audio, M2 video, M3 audio: the keys pass over the video
        key(PlaybackStateCompat.ACTION_SKIP_TO_NEXT);
        assertEquals("M3", service.getCurrentResourceId());
        key(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        assertEquals("M1", service.getCurrentResourceId());
    }

    /** Hands the receiver the key that the notification's buttons send (as the system delivers it). */
    private void key(long action) throws Exception {
        // buildMediaButtonPendingIntent wraps the action in a pending intent; its shadow gives
        // back the saved intent, which is handed straight to the receiver.
        new MediaButtonReceiver().onReceive(app, shadowOf(MediaButtonReceiver.buildMediaButtonPendingIntent(app, action)).getSavedIntent());
        // The wait on a condition that holds at once is called for its effect of letting pending
        // work run before the caller's assertions read the service.
        SignedIn.await(() -> true);
    }
}
