/*
 * Drives the writing coach in the complete chat against the stub server; every test starts signed
 * in, with an English essay already begun by beginEssay. The tests work the task form, the outline
 * board, the essay entry and its review, and three voice-input paths. The class also holds helpers
 * that ChatWithAITest and SmartPhotoTest call: item scrolls a message's row into view and returns
 * it, entry opens the essay entry screen, and beginEssay picks the essay. Whiteboard fragments
 * appear in writing_board_container and are read back through the fragment manager after idling
 * the main looper. For speech, Microphone feeds the recorder at a real-time pace, Heard collects
 * the speech events posted on EventBus, and TestSockets yields the socket paths that the app
 * opened.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.EnterSmartChatTest;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.ReviewWritingTextFragment;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.WritingBoardFragment;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.WritingOutlineFragment;
import com.weldarix.qianfengapp.ui.user_defined.ScrollableOutlineView;
import com.weldarix.qianfengapp.utils.AudioMessageEvent;
import com.weldarix.qianfengapp.utils.AudioWritingEvent;
import com.weldarix.qianfengapp.utils.SendSuggestionEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import stubserver.StubServer;
import stubserver.TestSockets;

/** The writing coach of the study partner: the task form, the essay entry and the review of an essay. */
@RunWith(RobolectricTestRunner.class)
public class WritingCoachTest {
    private static final String PHONE = "13900000022";
    /**
     * The chat opened in setUp and destroyed in tearDown; list is its message list, searched by
     * the SignedIn.shows checks.
     */
    private ActivityController<ChatWithAIForEnglishWritingActivity> opened;
    private ChatWithAIForEnglishWritingActivity chat;
    private View list;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
        // The chat is opened from a paid home screen for the same phone that was just signed in.
        opened = EnterSmartChatTest.openChat(SignedIn.paidHome(PHONE), "complete");
        chat = opened.get();
        list = chat.findViewById(R.id.message_rv);
        // Every test here begins once the essay choice has been sent.
        beginEssay(chat);
    }

    /** Begins an English essay from the chat's first message (voice off: a reply read aloud holds the buttons until the speech socket answers). */
    static void beginEssay(ChatWithAIForEnglishWritingActivity chat) throws Exception {
        // The first message's row must be bound before its buttons can be clicked.
        assertTrue(SignedIn.await(() -> item(chat, 0) != null));
        chat.getSupportActionBar().getCustomView().findViewById(R.id.right_iv).performClick();
        item(chat, 0).findViewById(R.id.english_writing_btn).performClick();
        // Waits for the user's choice to appear as a sent message.
        assertTrue(SignedIn.await(() -> SignedIn.shows(chat.findViewById(R.id.message_rv), "你说了“英文作文”")));
    }

    /** The essay entry, as the essay's upload button opens it for the text. */
    static UploadWritingTextActivity entry(ChatWithAIForEnglishWritingActivity chat) {
        // The last message's upload button opens a popup, and its text choice starts the entry
        // screen.
        last(chat).findViewById(R.id.upload_writing_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_upload_btn).performClick();
        // getNextStartedActivity takes the intent off the chat's queue, so later checks see only
        // later starts.
        Intent entryIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(UploadWritingTextActivity.class.getName(), entryIntent.getComponent().getClassName());
        // Built from the started intent so the entry receives its extras.
        return Robolectric.buildActivity(UploadWritingTextActivity.class, entryIntent).setup().get();
    }

    @After
    public void tearDown() {
        // Resets the recorder's source so a Microphone set by one test does not feed the next one.
        ShadowAudioRecord.clearSource();
        opened.destroy();
        StubServer.stop();
    }

    /** The chat item at this place, scrolled into view. */
    static View item(ChatWithAIForEnglishWritingActivity chat, int position) {
        RecyclerView rv = chat.findViewById(R.id.message_rv);
        // Scrolls and idles so the RecyclerView lays out and binds the position; the result is
        // null while no holder is bound there, which callers treat as not ready in their waits.
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private static View last(ChatWithAIForEnglishWritingActivity chat) {
        // The row of the newest message, by the list's current size.
        return item(chat, chat.getMessageList().size() - 1);
    }

    @Test
    public void theTaskFormIsSentAndAnswered() throws Exception {
        // white_board_ll on the last message opens the task form in the writing board container;
        // the idle runs that fragment transaction.
        last(chat).findViewById(R.id.white_board_ll).performClick();
        shadowOf(getMainLooper()).idle();
        // The cast holds only while the container shows the form fragment.
        WritingBoardFragment board = (WritingBoardFragment) chat.getSupportFragmentManager().findFragmentById(R.id.writing_board_container);
        View form = board.getView();
        ((EditText) form.findViewById(R.id.input_title_et)).setText("My Family");
        ((EditText) form.findViewById(R.id.input_number_min_et)).setText("80");
        ((EditText) form.findViewById(R.id.input_number_max_et)).setText("120");
        ((EditText) form.findViewById(R.id.input_additional_info_et)).setText("Write about Mum.");
        form.findViewById(R.id.submit_board_info_ll).performClick();
        // The sent text joins the title, the word range as min-max and the extra note into one
        // message.
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“我想写一篇。题目叫 My Family。80-120字，Write about Mum.”")));
    }

    /** Asks for an outline in a message and opens it from the reply's 查看大纲 bubble. */
    private WritingOutlineFragment askForOutline() throws Exception {
        assertTrue(SignedIn.await(() -> chat.findViewById(R.id.send_btn).isClickable()));
        ((EditText) chat.findViewById(R.id.input_et)).setText("帮我列个大纲");
        chat.findViewById(R.id.send_btn).performClick();
        // Both conditions are needed: the request appearing does not mean the reply with its
        // outline bubble has arrived.
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“帮我列个大纲”") && SignedIn.shows(last(chat), "查看大纲")));
        ViewGroup bubbles = last(chat).findViewById(R.id.bubble_flexbox_layout);
        // The bubble is found by its text, not its position; each matching bubble is clicked.
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            if ("查看大纲".contentEquals(((TextView) bubbles.getChildAt(i)).getText())) {
                bubbles.getChildAt(i).performClick();
            }
        }
        // Idling lets the outline fragment replace whatever the container held before it is read.
        shadowOf(getMainLooper()).idle();
        return (WritingOutlineFragment) chat.getSupportFragmentManager().findFragmentById(R.id.writing_board_container);
    }

    @Test
    public void theOutlineAskedForAfterTheTaskFormIsShown() throws Exception {
        // the whiteboard that the form leaves is an outline of one node, its title, with no subsections
        last(chat).findViewById(R.id.white_board_ll).performClick();
        shadowOf(getMainLooper()).idle();
        View form = chat.getSupportFragmentManager().findFragmentById(R.id.writing_board_container).getView();
        ((EditText) form.findViewById(R.id.input_title_et)).setText("My Family");
        // Only the title is filled in this time.
        form.findViewById(R.id.submit_board_info_ll).performClick();
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“我想写一篇。题目叫 My Family")));
        WritingOutlineFragment outline = askForOutline();
        // The outline board shows the form's title as its one node.
        assertTrue(SignedIn.await(() -> SignedIn.shows(outline.getView(), "My Family")));
    }

    @Test
    public void anOutlineAskedForBeforeThereIsOneShowsAnEmptyBoard() throws Exception {
        // the whiteboard is still empty: the board opens with no outline drawn
        WritingOutlineFragment outline = askForOutline();
        // The tree view is laid out even with no outline to draw.
        assertTrue(outline.getView().findViewById(R.id.outlineTreeView).isLaidOut());
    }

    @Test
    public void aTreeSetOnTheShownBoardIsDrawnWithEachDetailOnItsOwnRow() throws Exception {
        // the empty board is shown; then an outline of two points with three details each is set on its tree
        ScrollableOutlineView tree = askForOutline().getView().findViewById(R.id.outlineTreeView);
        // One root, two points and three one-letter details under each: 1 + 2 + 6 = 9 titles.
        tree.setTreeNodeData("{\"title\":\"My Family\",\"subsections\":["
                + "{\"title\":\"Mum\",\"subsections\":[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}]},"
                + "{\"title\":\"Dad\",\"subsections\":[{\"title\":\"d\"},{\"title\":\"e\"},{\"title\":\"f\"}]}]}");
        // Waits until the new tree has been laid out before drawing it.
        assertTrue(SignedIn.await(() -> !tree.isLayoutRequested()));
        // Draws onto a 1080 by 2000 bitmap; the canvas shadow records each drawText call with its
        // text and y.
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888));
        tree.draw(frame);
        Set<Float> detailRows = new HashSet<>();
        for (int i = 0; i < shadowOf(frame).getTextHistoryCount(); i++) {
            // Only the details have one-letter titles, so just their y values are collected; six
            // distinct values mean no two details share a row.
            if (shadowOf(frame).getDrawnTextEvent(i).text.length() == 1) {
                detailRows.add(shadowOf(frame).getDrawnTextEvent(i).y);
            }
        }
        // Nine drawn texts: the root, two points and six details, each drawn once.
        assertEquals(9, shadowOf(frame).getTextHistoryCount());
        assertEquals(6, detailRows.size());
    }

    @Test
    public void anEssayTypedInTheEntryIsReviewedWithItsSlipsMarked() throws Exception {
        UploadWritingTextActivity entry = entry(chat);
        // Seven words for the reply's count: my, day, was, good., i, like, it.
        String essay = "my day was good. i like it.";
        ((EditText) entry.findViewById(R.id.input_writing_content_et)).setText(essay);
        // Submitting finishes the entry and sends the essay to the chat.
        entry.findViewById(R.id.upload_writing_btn).performClick();
        assertTrue(entry.isFinishing());
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "收到你的作文，共7个词。")));

        // The review bubble is found by text; review stays null if it is missing, and the click
        // below then throws.
        ViewGroup bubbles = last(chat).findViewById(R.id.bubble_flexbox_layout);
        View review = null;
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            if ("点评作文".contentEquals(((TextView) bubbles.getChildAt(i)).getText())) {
                review = bubbles.getChildAt(i);
            }
        }
        review.performClick();
        // The review reports two places to change, and the board below marks each one.
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "点评：找到2处需要修改的地方")));
        // writing_comments_rl on the last reply opens its review in the writing board container.
        last(chat).findViewById(R.id.writing_comments_rl).performClick();
        shadowOf(getMainLooper()).idle();
        ReviewWritingTextFragment shown = (ReviewWritingTextFragment) chat.getSupportFragmentManager().findFragmentById(R.id.writing_board_container);
        TextView text = shown.getView().findViewById(R.id.writing_content_tv);
        assertTrue(text.getText().toString().contains(essay));
        Spanned marked = (Spanned) text.getText();
        // Exactly two BackgroundColorSpan ranges over the whole text, one for each place the
        // review reported.
        assertEquals(2, marked.getSpans(0, marked.length(), BackgroundColorSpan.class).length);

        shown.getView().findViewById(R.id.modify_writing_btn).performClick();
        // The modify button reopens the entry with the reviewed essay in writingText.
        assertEquals(essay, shadowOf(chat).getNextStartedActivity().getStringExtra("writingText"));

        // a casual chat begun while reviewing gets a reply with no whiteboard: it is listed, and its empty review opens
        item(chat, 0).findViewById(R.id.random_chat_btn).performClick();
        // random_chat_btn on the first message starts a casual chat while the review is still
        // shown.
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“随便聊聊”")));
        last(chat).findViewById(R.id.writing_comments_rl).performClick();
        shadowOf(getMainLooper()).idle();
        ReviewWritingTextFragment empty = (ReviewWritingTextFragment) chat.getSupportFragmentManager().findFragmentById(R.id.writing_board_container);
        // Even the empty review's modify button starts the entry screen.
        empty.getView().findViewById(R.id.modify_writing_btn).performClick();
        assertEquals(UploadWritingTextActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // an outline asked for while reviewing (as its bubble asks): its whiteboard holds no essay, and its review opens empty too
        EventBus.getDefault().post(new SendSuggestionEvent("讨论写作大纲"));
        // The suggestion is posted on the default EventBus, and the chat sends it as a message, as
        // a click on its bubble would.
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“讨论写作大纲”")));
        last(chat).findViewById(R.id.writing_comments_rl).performClick();
        shadowOf(getMainLooper()).idle();
        // Only the fragment's type is checked: a review opens although this whiteboard holds no
        // essay.
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.writing_board_container) instanceof ReviewWritingTextFragment);
    }

    /** The device's microphone: silence, paced as one gives it (16 kHz, 16 bit: 8192 bytes each 256 ms), counted. */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Total bytes read so far; the recorder thread adds to it while the test thread polls it,
         * hence an atomic counter.
         */
        final AtomicInteger read = new AtomicInteger();

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            try {
                // Sleeps size/32000 seconds (16000 samples a second at 2 bytes each): for example,
                // 8192 bytes sleep 8192*1000/32000 = 256 ms.
                Thread.sleep(size * 1000L / 32000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the reading thread can still see it.
                Thread.currentThread().interrupt();
            }
            // Leaves data untouched and reports the whole request as read.
            read.addAndGet(size);
            return size;
        }
    }

    /** What the speech sockets answered, as the screens receive it. */
    public static final class Heard {
        /**
         * A CopyOnWriteArrayList, because events can be delivered on another thread while the test
         * reads texts.
         */
        final List<String> texts = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onMessage(AudioMessageEvent event) {
            // The prefix tags the source, so an empty result from the voice panel is exactly
            // "voice panel:".
            texts.add("voice panel:" + event.getResultText());
        }

        @Subscribe
        public void onWriting(AudioWritingEvent event) {
            texts.add("essay:" + event.getResultText());
        }
    }

    /** The next speech socket that the app opened for recognition. */
    private static String recognitionSocket() throws InterruptedException {
        // Reads socket paths in the order they were opened, skipping any without /asr/, and
        // returns null once TestSockets.next gives null.
        for (String path = TestSockets.next(); path != null; path = TestSockets.next()) {
            if (path.contains("/asr/")) {
                return path;
            }
        }
        return null;
    }

    @Test
    public void spokenInputStreamsTheMicrophoneUntilTheStopFlagWithTheUsersTicket() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Microphone microphone = new Microphone();
        // From here on the recorder reads from microphone; tearDown clears the source.
        ShadowAudioRecord.setSource(microphone);
        Heard heard = new Heard();
        // Registered before any speaking so no answer is missed; the finally block unregisters it
        // even when an assertion fails.
        EventBus.getDefault().register(heard);
        try {
            // the chat's voice panel: held, spoken into, released
            chat.findViewById(R.id.change_voice_input_ll).performClick();
            View speak = chat.findViewById(R.id.speaking_ll);
            // Touch down starts recording; waiting for 16384 bytes means at least 512 ms of audio
            // (16384 / 32000 bytes a second) is read before release.
            speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertTrue(SignedIn.await(() -> microphone.read.get() >= 16384));
            speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            // The panel's recognition uses a socket whose path carries a ticket query parameter.
            String address = recognitionSocket();
            assertTrue(address, address.contains("/asr/recognize?ticket="));
            // The ticket begins after "ticket=", 7 characters; TestSockets maps it back to the
            // phone that signed in.
            assertEquals(PHONE, TestSockets.phoneOf(address.substring(address.indexOf("ticket=") + 7)));
            // The list must hold exactly the bare prefix, so the answer to the silence carries an
            // empty text.
            assertTrue(SignedIn.await(() -> heard.texts.contains("voice panel:")));

            // the essay entry's dictation: the microphone tapped, spoken into, tapped again
            UploadWritingTextActivity entry = entry(chat);
            // The voice icon opens a popup whose recording_btn starts and stops dictation.
            entry.findViewById(R.id.voice_upload_iv).performClick();
            View record = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recording_btn);
            // The count taken before recording, so the wait measures only the new reads.
            int before = microphone.read.get();
            record.performClick();
            // Dictation uses the streaming recognition socket, not the panel's recognize one.
            assertTrue(recognitionSocket().contains("/asr/streaming"));
            assertTrue(SignedIn.await(() -> microphone.read.get() >= before + 16384));
            record.performClick();
            // The second tap stops dictation, and the empty result arrives as an essay event.
            assertTrue(SignedIn.await(() -> heard.texts.contains("essay:")));

            // the simple chat's button: held, spoken into, slid up to cancel, released
            ActivityController<ChatWithAIForEnglishWritingActivity> simple = EnterSmartChatTest.openChat(SignedIn.paidHome(PHONE), "simple");
            try {
                View[] hold = new View[1];
                // The simple chat's hold button is looked up inside the wait, as it may not exist
                // yet.
                assertTrue(SignedIn.await(() -> (hold[0] = simple.get().findViewById(R.id.recording_btn)) != null));
                int held = microphone.read.get();
                hold[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                assertTrue(SignedIn.await(() -> microphone.read.get() >= held + 16384));
                // Moving 50 pixels up before release cancels: the prompt returns to its idle text
                // and the waiting animation shows.
                hold[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, -50, 0));
                hold[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, -50, 0));
                assertEquals("按住 说话", ((TextView) simple.get().findViewById(R.id.simple_voice_prompt_tv)).getText().toString());
                assertEquals(View.VISIBLE, simple.get().findViewById(R.id.robot_waiting_lottie_view).getVisibility());
                // 600 ms lets a read already under way finish (one read of 8192 bytes takes 256
                // ms); the count must then stay the same for a further second.
                Thread.sleep(600);
                int released = microphone.read.get();
                Thread.sleep(1000);
                assertEquals("the microphone is read after the cancel", released, microphone.read.get());
            } finally {
                // a recorder left on would read the default source without pause once it is reset
                simple.get().getAudioRecorder().stopRecording();
                simple.destroy();
            }
        } finally {
            EventBus.getDefault().unregister(heard);
        }
    }
}
