package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.salient.artplayer.VideoView;

import stubserver.StubServer;
import stubserver.TestVip;

/** The AI study partner: a message sent shows the reply that the service streams back; a spoken practice reply translated; the video viewer. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithAITest {
    private static final String PHONE = "13900000008";
    private String studentId;
    private ActivityController<ChatWithAIForEnglishWritingActivity> opened;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        studentId = SignedIn.student(PHONE);
        TestVip.setPaid(PHONE);
    }

    @After
    public void stop() {
        if (opened != null) {
            opened.destroy();
        }
        StubServer.stop();
    }

    @Test
    public void aMessageSentShowsTheStreamedReply() throws Exception {
        opened = Robolectric.buildActivity(ChatWithAIForEnglishWritingActivity.class,
                new Intent().putExtra("modelType", "complete").putExtra("studentId", studentId)).setup();
        ChatWithAIForEnglishWritingActivity chat = opened.get();
        assertTrue(SignedIn.await(() -> chat.findViewById(R.id.send_btn).isClickable()));
        ((EditText) chat.findViewById(R.id.input_et)).setText("Hello, i am Amy");
        chat.findViewById(R.id.send_btn).performClick();
        View list = chat.findViewById(R.id.message_rv);
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“Hello, i am Amy”")));
        assertTrue(SignedIn.shows(list, "代词 I 要大写"));
        assertFalse(SignedIn.shows(list, "......"));
    }

    @Test
    public void aSpokenPracticeReplyIsShownAsTextAndTranslatedToChinese() throws Exception {
        opened = Robolectric.buildActivity(ChatWithAIForEnglishWritingActivity.class,
                new Intent().putExtra("modelType", "complete").putExtra("studentId", studentId)).setup();
        ChatWithAIForEnglishWritingActivity chat = opened.get();
        assertTrue(SignedIn.await(() -> WritingCoachTest.item(chat, 0) != null));
        WritingCoachTest.item(chat, 0).findViewById(R.id.learn_english_btn).performClick();
        String reply = "Let's talk about your favourite day. What do you like?";
        assertTrue(SignedIn.await(() -> chat.getMessageList().size() == 3 && reply.equals(chat.getMessageList().get(2).getText())));
        View answer = WritingCoachTest.item(chat, 2);
        answer.findViewById(R.id.show_text_btn).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.right_button_tv).performClick();
            }
        }
        TextView text = answer.findViewById(R.id.received_english_text_msg_tv);
        assertEquals(reply, text.getText().toString());
        answer.findViewById(R.id.translation_tv).performClick();
        assertTrue(SignedIn.await(() -> text.getText().toString().equals(reply + "\n让我们谈谈关于你的最喜欢的天.什么你喜欢?")));
    }

    @Test
    public void theFullScreenVideoIsSetUpWithTheAddressTheChatPasses() {
        String url = System.getProperty(StubServer.PROPERTY) + "/media/M2.mp4";
        VideoPlayFullScreenActivity video = Robolectric.buildActivity(VideoPlayFullScreenActivity.class,
                new Intent().putExtra("videoUrl", url)).setup().get();
        assertEquals(url, ((VideoView) video.findViewById(R.id.videoView)).getUrl());
    }
}
