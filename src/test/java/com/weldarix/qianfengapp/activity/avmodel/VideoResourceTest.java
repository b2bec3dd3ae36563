package com.weldarix.qianfengapp.activity.avmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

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

import stubserver.StubServer;

/** The media library: its topics and resources shown; a resource kept as a favourite is counted, and kept on the service (a resource played: PlaylistTest). */
@RunWith(RobolectricTestRunner.class)
public class VideoResourceTest {
    private HomePageActivity home;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        home = (HomePageActivity) SignedIn.home("13900000010", false);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    /** The media library, as the course tab of the home opens it (it hands on the student's id that the home fetched). */
    static VideoResourceActivity open(HomePageActivity home) throws Exception {
        assertTrue(SignedIn.await(() -> home.getStudentId() != null));
        home.findViewById(R.id.video_resource_iv).performClick();
        return Robolectric.buildActivity(VideoResourceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Whether the library shows its resources and its topics (they come in separate replies: a wait ends on both). */
    public static boolean listed(VideoResourceActivity library) {
        return SignedIn.shows(library.findViewById(R.id.video_resource_rv), "Alphabet Song")
                && SignedIn.shows(library.findViewById(R.id.video_category_rv), "儿歌")
                && SignedIn.shows(library.findViewById(R.id.pdf_category_rv), "资料下载");
    }

    @Test
    public void theLibraryShowsItsTopicsAndAFavouriteIsKept() throws Exception {
        VideoResourceActivity library = open(home);
        RecyclerView resources = library.findViewById(R.id.video_resource_rv);
        assertTrue(SignedIn.await(() -> listed(library)));
        TextView favourites = library.findViewById(R.id.favorites_text_tv);
        assertEquals("收藏夹(0)", favourites.getText().toString());

        View first = resources.getLayoutManager().findViewByPosition(0);
        first.findViewById(R.id.favorite_icon).performClick();
        assertTrue(SignedIn.await(() -> "收藏夹(1)".equals(favourites.getText().toString())));

        // opened again, the library reads the favourite back from the service
        VideoResourceActivity again = open(home);
        assertTrue(SignedIn.await(() -> "收藏夹(1)".equals(((TextView) again.findViewById(R.id.favorites_text_tv)).getText().toString())));
    }
}
