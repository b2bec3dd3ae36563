package com.weldarix.qianfengapp.activity.avmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.data.service.LexicalPlanetService;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengteacher.TeacherSignIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * A textbook's audio and video area, from the course tab: a lesson plays its audio, an item heard to its
 * end is kept and read back when the lesson opens again, and its video plays; a book without an area has no row.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioAndVideoLessonTest {
    private static final String UNIT = "L1-G1-V1-U1"; // unit 1 of the first book's 音频专区

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        SignedIn.student("13900000009");
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theAreaRowOpensALessonWhoseAudioIsKeptAsHeardAndWhoseVideoPlays() throws Exception {
        RecyclerView units = areaUnits(chooseTheFirstBook());

        ActivityController<AudioAndVideoDetailActivity> first = openLesson(units);
        AudioAndVideoDetailActivity lesson = first.get();
        // each text of the unit as a card: the word and its meaning
        View audio = lesson.findViewById(R.id.audio_recycler_view);
        assertTrue(SignedIn.await(() -> SignedIn.shows(audio, "happy") && SignedIn.shows(audio, "快乐的")
                && !lesson.videoLearningItemList.isEmpty()));
        assertFalse(lesson.audioLearningItemList.get(0).getFinished());
        // played through the fragment's player: the item's speech is fetched and played to its end
        lesson.findViewById(R.id.all_audio_start).performClick();
        assertTrue(SignedIn.await(AudioAndVideoLessonTest::firstItemHeard));

        // the video tab: its first lesson plays in place
        ((TabLayout) lesson.findViewById(R.id.audio_and_video_list_tabLayout)).getTabAt(1).select();
        RecyclerView videos = lesson.findViewById(R.id.video_recycler_view);
        VideoView[] video = new VideoView[1];
        assertTrue(SignedIn.await(() -> videos.getChildCount() > 0
                && (video[0] = videos.getChildAt(0).findViewById(R.id.videoView)).getUrl() != null));
        assertEquals(lesson.videoLearningItemList.get(0).getVideoUrl(), video[0].getUrl());
        assertTrue(video[0].getUrl().startsWith(System.getProperty(StubServer.PROPERTY)));
        video[0].getControlPanel().performClick();
        // the lesson's media is fetched and played to its end
        MediaPlayerManager player = MediaPlayerManager.instance();
        assertTrue(SignedIn.await(() -> player.getDuration() > 0 && player.getCurrentPosition() >= player.getDuration()));
        first.pause().stop().destroy();

        // opened again, the lesson reads the item heard back from the service
        AudioAndVideoDetailActivity again = openLesson(units).get();
        assertTrue(SignedIn.await(() -> !again.audioLearningItemList.isEmpty()));
        assertTrue(again.audioLearningItemList.get(0).getFinished());
    }

    @Test
    public void aLessonBackInFrontKeepsItsAudioAndItsVideoApart() throws Exception {
        ActivityController<AudioAndVideoDetailActivity> shown = openLesson(areaUnits(chooseTheFirstBook()));
        AudioAndVideoDetailActivity lesson = shown.get();
        assertTrue(SignedIn.await(() -> !lesson.audioLearningItemList.isEmpty() && !lesson.videoLearningItemList.isEmpty()));
        String video = lesson.videoLearningItemList.get(0).getVideoUrl();
        // left for another app and back: the lesson's audio loads again as audio, and the video tab still plays its video
        shown.pause().resume();
        assertTrue(SignedIn.await(() -> !lesson.audioLearningItemList.isEmpty()));
        assertTrue(SignedIn.shows(lesson.findViewById(R.id.audio_recycler_view), "happy"));
        ((TabLayout) lesson.findViewById(R.id.audio_and_video_list_tabLayout)).getTabAt(1).select();
        RecyclerView videos = lesson.findViewById(R.id.video_recycler_view);
        assertTrue(SignedIn.await(() -> videos.getChildCount() > 0));
        assertEquals(video, ((VideoView) videos.getChildAt(0).findViewById(R.id.videoView)).getUrl());
    }

    @Test
    public void aTurnedLessonStillShowsItsVideos() throws Exception {
        ActivityController<AudioAndVideoDetailActivity> shown = openLesson(areaUnits(chooseTheFirstBook()));
        AudioAndVideoDetailActivity lesson = shown.get();
        assertTrue(SignedIn.await(() -> !lesson.videoLearningItemList.isEmpty()));
        String video = lesson.videoLearningItemList.get(0).getVideoUrl();
        // the device turned: the screen and its pages are made anew, and the video tab still lists the videos
        shown.recreate();
        AudioAndVideoDetailActivity turned = shown.get();
        ((TabLayout) turned.findViewById(R.id.audio_and_video_list_tabLayout)).getTabAt(1).select();
        RecyclerView videos = turned.findViewById(R.id.video_recycler_view);
        assertTrue(SignedIn.await(() -> videos.getChildCount() > 0));
        assertEquals(video, ((VideoView) videos.getChildAt(0).findViewById(R.id.videoView)).getUrl());
    }

    @Test
    public void aBookOutsideTheCatalogueShowsNoAreaRow() throws Exception {
        // the book-read book, which has no "-s-q" id and so no area: the catalogue offers only
        // textbooks, so the course is held for the student as the service may hold one
        TeacherSignIn.call("student-change-lesson", "{\"lessonid\":\"BR-G1-q\"}", LoginManager.getCurrentToken());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        RecyclerView course = home.findViewById(R.id.my_course_fragment_recycler_view);
        assertTrue(SignedIn.await(() -> TestSession.row(course, "Module 1") != null && TestSession.row(course, "英文写作") != null));
        assertEquals(2, course.getAdapter().getItemCount());
        assertFalse(SignedIn.shows(course, "专区"));
    }

    /** Picks the first textbook from the catalogue that the bear on the course tab opens; returns the course list. */
    private static RecyclerView chooseTheFirstBook() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TestSession.chooseBook(home, "1年级英语");
        return home.findViewById(R.id.my_course_fragment_recycler_view);
    }

    /** The chapter list that the area's row of a course list opens; returns its list once it shows its two units. */
    public static RecyclerView areaUnits(RecyclerView course) throws Exception {
        // the book's area holds audio and video lessons: the course list shows its row
        assertTrue(SignedIn.await(() -> TestSession.row(course, "音视频专区") != null));
        TestSession.row(course, "音视频专区").performClick();
        AudioAndVideoCourseChapterActivity chapters = Robolectric.buildActivity(AudioAndVideoCourseChapterActivity.class,
                TestSession.nextStarted()).setup().get();
        RecyclerView units = chapters.findViewById(R.id.course_list_recycler_view);
        assertTrue(SignedIn.await(() -> units.getAdapter().getItemCount() == 2 && units.getChildCount() > 0));
        return units;
    }

    /** Opens unit 1 from the chapter list, as the chapter list opens it. */
    public static ActivityController<AudioAndVideoDetailActivity> openLesson(RecyclerView units) throws Exception {
        units.getChildAt(0).findViewById(R.id.book_read_enter_answer_question_btn).performClick();
        Intent lesson = TestSession.nextStarted();
        // the unit of the audio area and of the video area, in one id
        assertEquals(UNIT + "+L1-G1-V2-U1", lesson.getStringExtra("audioAndVideoId"));
        ActivityController<AudioAndVideoDetailActivity> c = Robolectric.buildActivity(AudioAndVideoDetailActivity.class, lesson)
                .create().start().postCreate(null).visible();
        // laid out once before the lesson is asked for, as a device has drawn the screen before the reply comes
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return c.resume();
    }

    /** Whether the service holds the unit's first item as heard to its end (as the unit's progress call reads it). */
    private static boolean firstItemHeard() {
        try {
            JSONObject unit = new JSONObject(LexicalPlanetService.getInstance().doGetAudioUnitProgress(UNIT).blockingFirst().string());
            return unit.getJSONObject("data").getJSONObject("lesson").getJSONArray("learningItem").getJSONObject(0).getBoolean("isFinished");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
