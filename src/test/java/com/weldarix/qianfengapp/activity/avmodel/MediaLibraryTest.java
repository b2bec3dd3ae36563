/*
 * Exercises the media library's topic, search, favourites and PDF screens under Robolectric
 * against the stub server. Before each test, signIn starts the server, opens a library for a
 * signed-in student and waits for its topic list to have rows. Each test then clicks a row or
 * button, takes the next started intent from the Robolectric shadow and builds the target screen
 * from it with open. clickFirst waits for a recycler to have a row before clicking, because rows
 * appear only after the server replies.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.StubServer;

/** The media library's topic, search, favourites and PDF screens, each opened as the library opens it. */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {
    /**
     * Library screen for the current test, built afresh in signIn so no state carries over between
     * tests.
     */
    private VideoResourceActivity library;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        // VideoResourceTest.open waits for the home's student id before clicking the library icon,
        // so the library is started with that id.
        library = VideoResourceTest.open((HomePageActivity) SignedIn.home("13900000011", false));
        // Waiting on the topic list makes sure its reply has arrived before any test clicks in it.
        assertTrue(SignedIn.await(() -> ((RecyclerView) library.findViewById(R.id.video_category_rv)).getChildCount() > 0));
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void aTopicListsItsResourcesAndOpensThePlayerWithThem() throws Exception {
        clickFirst(library.findViewById(R.id.video_category_rv));
        // The first topic row starts the topic screen with the topic's name as an extra, read here
        // from the library's shadow.
        Intent topic = shadowOf(library).getNextStartedActivity();
        assertEquals("儿歌", topic.getStringExtra("topic_name"));
        VideoResourceTopicActivity shown = Robolectric.buildActivity(VideoResourceTopicActivity.class, topic).setup().get();
        RecyclerView list = shown.findViewById(R.id.video_resource_rv);
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "Colours")));
        // The topic lists its own resources but not a resource it does not hold, here Animals.
        assertTrue(SignedIn.shows(list, "Alphabet Song") && !SignedIn.shows(list, "Animals"));
        // The second row is clicked, so the player must be started with current_position 1, that
        // row's index in the topic list.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(shown).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("current_position", -1));
    }

    @Test
    public void aNameSearchedListsOnlyTheMatchingResources() throws Exception {
        library.getWindow().getDecorView().findViewById(R.id.edit_tv).performClick();
        VideoResourceSearchActivity search = open(library, VideoResourceSearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_search_keyword)).setText("song");
        RecyclerView suggestions = search.findViewById(R.id.search_suggestions_recycler_view);
        // Typing the keyword brings suggestions from the service; the wait ends once the matching
        // name shows.
        assertTrue(SignedIn.await(() -> SignedIn.shows(suggestions, "Alphabet Song")));
        // Clicking the first suggestion runs the search; a result count of exactly one checks that
        // only the matching resource is listed.
        clickFirst(suggestions);
        RecyclerView results = search.findViewById(R.id.result_recycler_view);
        assertTrue(SignedIn.await(() -> SignedIn.shows(results, "Alphabet Song")));
        assertEquals(1, results.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.edit_search_keyword)).setText("zebra");
        // A keyword with no match shows the empty view instead.
        assertTrue(SignedIn.await(() -> search.findViewById(R.id.no_result_view).getVisibility() == View.VISIBLE));
    }

    @Test
    public void whatWasMadeFavouriteIsListedInTheFavourites() throws Exception {
        RecyclerView resources = library.findViewById(R.id.video_resource_rv);
        assertTrue(SignedIn.await(() -> SignedIn.shows(resources, "Alphabet Song")));
        // findViewByPosition(0) gives the row bound to the first adapter item, whose favourite
        // icon is clicked.
        resources.getLayoutManager().findViewByPosition(0).findViewById(R.id.favorite_icon).performClick();
        // The favourites header shows a count of one once the service has taken the favourite.
        assertTrue(SignedIn.await(() -> SignedIn.shows(library.findViewById(R.id.favorites_text_tv), "(1)")));
        library.findViewById(R.id.favorites_layout).performClick();
        FavoritesActivity favourites = open(library, FavoritesActivity.class);
        RecyclerView list = favourites.findViewById(R.id.favorites_recycler_view);
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "Alphabet Song")));
        // Colours was not made a favourite, so it must not be listed.
        assertFalse(SignedIn.shows(list, "Colours"));
    }

    @Test
    public void aPdfOfTheDownloadTopicIsFetchedThroughTheDownloadManager() throws Exception {
        // The first PDF category row opens the PDF list screen.
        clickFirst(library.findViewById(R.id.pdf_category_rv));
        PdfDownloadListActivity pdfs = open(library, PdfDownloadListActivity.class);
        RecyclerView list = pdfs.findViewById(R.id.resource_rv);
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "Reading Guide")));
        clickFirst(list);
        PDFDownloadActivity pdf = open(pdfs, PDFDownloadActivity.class);
        pdf.findViewById(R.id.download_iv).performClick();
        // The Robolectric shadow of the DownloadManager records each enqueued request, so its
        // count and the first request's URI show that one request was queued for the resource's
        // PDF.
        ShadowDownloadManager dm = shadowOf((DownloadManager) pdf.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        assertTrue(shadowOf(dm.getRequest(0)).getUri().toString().endsWith("media/M4.pdf"));
        // tapped again while it is still fetched: no second copy is queued
        pdf.findViewById(R.id.download_iv).performClick();
        assertEquals(1, dm.getRequestCount());
    }

    private static void clickFirst(View recycler) throws InterruptedException {
        // Rows exist only after the list's reply is bound, so the click waits for a first child;
        // before that getChildAt(0) would return null.
        assertTrue(SignedIn.await(() -> ((RecyclerView) recycler).getChildCount() > 0));
        ((RecyclerView) recycler).getChildAt(0).performClick();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes the next intent the from screen started, checks it names the expected class, and
        // builds that screen through setup; if nothing was started, the null intent fails the
        // test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
