package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.TestVip;

/** The AI study partner: a message sent shows the reply that the service streams back. */
@RunWith(RobolectricTestRunner.class)
public class ChatWithAITest {
    private static final String PHONE = "13900000008";
    private String studentId;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        studentId = SignedIn.student(PHONE);
        TestVip.setPaid(PHONE);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void aMessageSentShowsTheStreamedReply() throws Exception {
        ChatWithAIForEnglishWritingActivity chat = Robolectric.buildActivity(ChatWithAIForEnglishWritingActivity.class,
                new Intent().putExtra("modelType", "complete").putExtra("studentId", studentId)).setup().get();
        assertTrue(SignedIn.await(() -> chat.findViewById(R.id.send_btn).isClickable()));
        ((EditText) chat.findViewById(R.id.input_et)).setText("Hello, i am Amy");
        chat.findViewById(R.id.send_btn).performClick();
        View list = chat.findViewById(R.id.message_rv);
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“Hello, i am Amy”")));
        assertTrue(SignedIn.shows(list, "代词 I 要大写"));
        assertFalse(SignedIn.shows(list, "......"));
    }
}
