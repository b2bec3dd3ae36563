/*
 * Exercises the study partner's chat screen against the stub server, opened in complete mode from
 * a signed-in paid home screen through EnterSmartChatTest.openChat. Each test keeps its
 * ActivityController in opened so that tearDown can destroy the chat before stopping the server.
 * The tests wait with SignedIn.await on the chat's message list, on its rows (fetched with
 * WritingCoachTest.item, which scrolls a row into view), and on read, which reports whether a
 * reply's audio address has arrived. In these tests the opening message sits at position 0 and
 * each send adds the user's message and a reply, so replies land at 2, 4, 6 and onward.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.EnterSmartChatTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.salient.artplayer.VideoView;

import java.time.Duration;

import stubserver.StubServer;

/** The AI study partner: a message sent shows the reply that the service streams back; a spoken practice reply translated; a topic's video opened from its card, and no card on a row reused for a topic without video. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithAITest {
    private static final String PHONE = "13900000008";
    private HomePageActivity home;
    /**
     * Assigned by each test; if a test fails before opening the chat it stays null, and tearDown
     * skips the destroy.
     */
    private ActivityController<ChatWithAIForEnglishWritingActivity> opened;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
        home = SignedIn.paidHome(PHONE);
    }

    @After
    public void stop() {
        if (opened != null) {
            opened.destroy();
        }
        StubServer.stop();
    }

    /** Whether the reply has been read aloud: the chat holds its buttons until the speech socket gives its sound's address. */
    private static boolean read(ChatWithAIForEnglishWritingActivity chat, int message) {
        // message is an index into the chat's message list; an index past its end throws rather
        // than returning false.
        return chat.getMessageList().get(message).getTextAudioUrl() != null;
    }

    @Test
    public void aMessageSentShowsTheStreamedReply() throws Exception {
        opened = EnterSmartChatTest.openChat(home, "complete");
        ChatWithAIForEnglishWritingActivity chat = opened.get();
        // The send button is not clickable until the chat accepts input, so each send first waits
        // for it.
        assertTrue(SignedIn.await(() -> chat.findViewById(R.id.send_btn).isClickable()));
        ((EditText) chat.findViewById(R.id.input_et)).setText("Hello, i am Amy");
        chat.findViewById(R.id.send_btn).performClick();
        View list = chat.findViewById(R.id.message_rv);
        // Once the reply's opening words appear, its later words must be there too and the
        // "......" placeholder gone, so the streamed reply is shown in full.
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“Hello, i am Amy”")));
        assertTrue(SignedIn.shows(list, "代词 I 要大写"));
        assertFalse(SignedIn.shows(list, "......"));
    }

    /** A row rebound to an earlier reply while a new reply is still being typed into it, as on a scroll, keeps showing the earlier reply. */
    @Test
    public void aRowReboundWhileAReplyIsTypedKeepsItsNewMessage() throws Exception {
        opened = EnterSmartChatTest.openChat(home, "complete");
        ChatWithAIForEnglishWritingActivity chat = opened.get();
        RecyclerView list = chat.findViewById(R.id.message_rv);
        String[] said = {"Hello, i am Amy", "I like my school"};
        // Holds the reply row's text view as last seen by the loop; once the loop ends it is the
        // row of message 4.
        TextView[] typed = new TextView[1];
        for (int i = 0; i < 2; i++) {
            // The reply's position: i=0 gives 2 + 0 = 2 and i=1 gives 2 + 2 = 4, because the
            // opening message is at 0 and each send adds two messages.
            int reply = 2 + 2 * i;
            assertTrue(SignedIn.await(() -> chat.findViewById(R.id.send_btn).isClickable()));
            ((EditText) chat.findViewById(R.id.input_et)).setText(said[i]);
            chat.findViewById(R.id.send_btn).performClick();
            // the screen's work done in order as time passes, until the reply's row has begun to type it
            for (int k = 0; k < 1000 && !(chat.getMessageList().size() == reply + 1 && "streamingMessage".equals(chat.getMessageList().get(reply).getType())
                    && list.findViewHolderForAdapterPosition(reply) != null
                    && (typed[0] = list.findViewHolderForAdapterPosition(reply).itemView.findViewById(R.id.received_ai_msg_tv)).length() > 0
                    && chat.getMessageList().get(reply).getText().startsWith(typed[0].getText().toString())); k++) {
                // The loop stops once the list has exactly reply+1 messages, message reply is a
                // streamingMessage, its row is bound and has typed some text, and the full reply
                // text starts with what is typed; it gives up silently after 1000 rounds.
                // Meanwhile it runs one main-looper task when one is queued, or else sleeps 20 ms
                // so background work can post more.
                if (shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() > 0) {
                    shadowOf(getMainLooper()).runOneTask();
                } else {
                    Thread.sleep(20);
                }
            }
        }
        // earlier is the full text of the first reply, message 2.
        String earlier = chat.getMessageList().get(2).getText();
        // The second reply's row has typed only part of its text, so the rebind below happens
        // while typing is still scheduled.
        assertTrue(typed[0].length() < chat.getMessageList().get(4).getText().length());

        // Binds the row showing message 4 to message 2, as a scroll would, then lets ten seconds
        // of main-looper time pass so any typing still queued for message 4 gets its chance to
        // run.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(4), 2);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The row must hold the earlier reply exactly, with nothing of message 4 typed over it.
        assertEquals(earlier, typed[0].getText().toString());
    }

    @Test
    public void aSpokenPracticeReplyIsShownAsTextAndTranslatedToChinese() throws Exception {
        opened = EnterSmartChatTest.openChat(home, "complete");
        ChatWithAIForEnglishWritingActivity chat = opened.get();
        // item returns null until the first message's row is bound, so the wait ends once it can
        // be clicked.
        assertTrue(SignedIn.await(() -> WritingCoachTest.item(chat, 0) != null));
        WritingCoachTest.item(chat, 0).findViewById(R.id.learn_english_btn).performClick();
        // The practice prompt is message 2; the wait also needs read, as the buttons used next are
        // held until the audio address arrives.
        assertTrue(SignedIn.await(() -> chat.getMessageList().size() == 3 && read(chat, 2)));
        // Switches the input from voice to the keyboard before typing.
        chat.findViewById(R.id.keyboard_input_ll).performClick();
        ((EditText) chat.findViewById(R.id.input_et)).setText("I like my school");
        chat.findViewById(R.id.send_btn).performClick();
        // The exact second-round reply the stub server gives for this input; message 4's text is
        // compared to it.
        String reply = "第2轮：你说了“I like my school”。一共4个英文单词，试着再加一句细节吧！";
        assertTrue(SignedIn.await(() -> chat.getMessageList().size() == 5 && reply.equals(chat.getMessageList().get(4).getText())
                && WritingCoachTest.item(chat, 4) != null && read(chat, 4)));
        View answer = WritingCoachTest.item(chat, 4);
        answer.findViewById(R.id.show_text_btn).performClick();
        // Idling runs the click's fragment transaction, so the fragment manager lists any dialog
        // fragment it opened; the right-hand button is then clicked on each one that has a dialog.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.right_button_tv).performClick();
            }
        }
        TextView text = answer.findViewById(R.id.received_english_text_msg_tv);
        // After the dialog is answered, the English reply is shown as text in the row.
        assertEquals(reply, text.getText().toString());
        answer.findViewById(R.id.translation_tv).performClick();
        // The translation is appended on a new line after the English text, so the view ends up
        // holding both.
        assertTrue(SignedIn.await(() -> text.getText().toString().equals(reply + "\n第2轮：你说了“我喜欢我的学校”。一共4个英文单词，试着再加一句细节吧！")));
    }

    @Test
    public void aTopicChosenShowsItsVideoWhichOpensFullScreen() throws Exception {
        opened = EnterSmartChatTest.openChat(home, "complete");
        ChatWithAIForEnglishWritingActivity chat = opened.get();
        assertTrue(SignedIn.await(() -> WritingCoachTest.item(chat, 0) != null));
        WritingCoachTest.item(chat, 0).findViewById(R.id.learn_english_btn).performClick();
        // Waits until message 2 has suggestions, which become the bubbles read next.
        assertTrue(SignedIn.await(() -> chat.getMessageList().size() == 3 && !chat.getMessageList().get(2).getSuggestions().isEmpty() && read(chat, 2)));
        ViewGroup bubbles = WritingCoachTest.item(chat, 2).findViewById(R.id.bubble_flexbox_layout);
        // The first bubble must be the change-topic one, which is clicked next.
        assertEquals("换个主题", ((TextView) bubbles.getChildAt(0)).getText().toString());
        bubbles.getChildAt(0).performClick();
        RecyclerView[] topics = new RecyclerView[1];
        // Message 4's topic list is fetched inside the wait and kept in topics once it shows two
        // topics.
        assertTrue(SignedIn.await(() -> chat.getMessageList().size() == 5 && WritingCoachTest.item(chat, 4) != null
                && (topics[0] = WritingCoachTest.item(chat, 4).findViewById(R.id.recommend_topic_rv)).getChildCount() == 2 && read(chat, 4)));
        assertTrue(SignedIn.shows(topics[0], "Songs"));
        topics[0].getChildAt(0).performClick();
        // the speech socket answers each reading with its sound's address (an earlier reading's answer may land first)
        assertTrue(SignedIn.await(() -> chat.getMessageList().size() == 7
                && "SpeakingWarmUpAgent".equals(chat.getMessageList().get(6).getAgentId()) && WritingCoachTest.item(chat, 6) != null && read(chat, 6)
                && chat.getMessageList().get(6).getTextAudioUrl().matches(".*/speech/tts/Let%27s\\+warm\\+up.*final\\.mp3")));
        // The video card of message 6, the warm-up reply to the first topic.
        View card = WritingCoachTest.item(chat, 6).findViewById(R.id.video_cover_rl);
        RecyclerView list = chat.findViewById(R.id.message_rv);
        // Keeps the holder that shows message 6 with its video card, so it can be rebound to
        // message 10 later.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(6);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The stub server's base address comes from its system property; the card must hand this
        // full address to the player screen as videoUrl, and the player's VideoView must hold it
        // unchanged.
        String url = System.getProperty(StubServer.PROPERTY) + "/media.example/media/M2.mp4";
        assertEquals(url, shown.getStringExtra("videoUrl"));
        VideoPlayFullScreenActivity video = Robolectric.buildActivity(VideoPlayFullScreenActivity.class, shown).setup().get();
        assertEquals(url, ((VideoView) video.findViewById(R.id.videoView)).getUrl());

        // a second topic holds only a story to hear: the row that showed the video, reused for it, shows no video card
        ((ViewGroup) WritingCoachTest.item(chat, 6).findViewById(R.id.bubble_flexbox_layout)).getChildAt(0).performClick();
        // The first bubble of message 6 brings a new topic list at message 8; its second topic, at
        // index 1, is the one without video.
        assertTrue(SignedIn.await(() -> chat.getMessageList().size() == 9 && WritingCoachTest.item(chat, 8) != null
                && (topics[0] = WritingCoachTest.item(chat, 8).findViewById(R.id.recommend_topic_rv)).getChildCount() == 2 && read(chat, 8)));
        topics[0].getChildAt(1).performClick();
        assertTrue(SignedIn.await(() -> chat.getMessageList().size() == 11
                && "SpeakingWarmUpAgent".equals(chat.getMessageList().get(10).getAgentId()) && read(chat, 10)));
        // Rebinds the kept row, which showed the video, to message 10 as a RecyclerView reuse
        // would; the speaking area stays visible while the video cover and line_flash_voice are
        // hidden.
        list.getAdapter().onBindViewHolder(row, 10);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.speaking_video_view_ll).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.video_cover_rl).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.line_flash_voice).getVisibility());
    }
}
