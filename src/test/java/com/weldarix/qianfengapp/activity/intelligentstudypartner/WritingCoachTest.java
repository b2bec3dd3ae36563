package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The writing coach of the study partner: the task form, the essay entry and the review of an essay. */
@RunWith(RobolectricTestRunner.class)
public class WritingCoachTest {
    private static final String PHONE = "13900000022";
    private ActivityController<ChatWithAIForEnglishWritingActivity> opened;
    private ChatWithAIForEnglishWritingActivity chat;
    private View list;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
        opened = EnterSmartChatTest.openChat(SignedIn.paidHome(PHONE), "complete");
        chat = opened.get();
        list = chat.findViewById(R.id.message_rv);
        beginEssay(chat);
    }

    /** Begins an English essay from the chat's first message (voice off: a reply read aloud holds the buttons until the speech socket answers). */
    static void beginEssay(ChatWithAIForEnglishWritingActivity chat) throws Exception {
        assertTrue(SignedIn.await(() -> item(chat, 0) != null));
        chat.getSupportActionBar().getCustomView().findViewById(R.id.right_iv).performClick();
        item(chat, 0).findViewById(R.id.english_writing_btn).performClick();
        assertTrue(SignedIn.await(() -> SignedIn.shows(chat.findViewById(R.id.message_rv), "你说了“英文作文”")));
    }

    /** The essay entry, as the essay's upload button opens it for the text. */
    static UploadWritingTextActivity entry(ChatWithAIForEnglishWritingActivity chat) {
        last(chat).findViewById(R.id.upload_writing_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_upload_btn).performClick();
        Intent entryIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(UploadWritingTextActivity.class.getName(), entryIntent.getComponent().getClassName());
        return Robolectric.buildActivity(UploadWritingTextActivity.class, entryIntent).setup().get();
    }

    @After
    public void tearDown() {
        opened.destroy();
        StubServer.stop();
    }

    /** The chat item at this place, scrolled into view. */
    static View item(ChatWithAIForEnglishWritingActivity chat, int position) {
        RecyclerView rv = chat.findViewById(R.id.message_rv);
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private static View last(ChatWithAIForEnglishWritingActivity chat) {
        return item(chat, chat.getMessageList().size() - 1);
    }

    @Test
    public void theTaskFormIsSentAndAnswered() throws Exception {
        last(chat).findViewById(R.id.white_board_ll).performClick();
        shadowOf(getMainLooper()).idle();
        WritingBoardFragment board = (WritingBoardFragment) chat.getSupportFragmentManager().findFragmentById(R.id.writing_board_container);
        View form = board.getView();
        ((EditText) form.findViewById(R.id.input_title_et)).setText("My Family");
        ((EditText) form.findViewById(R.id.input_number_min_et)).setText("80");
        ((EditText) form.findViewById(R.id.input_number_max_et)).setText("120");
        ((EditText) form.findViewById(R.id.input_additional_info_et)).setText("Write about Mum.");
        form.findViewById(R.id.submit_board_info_ll).performClick();
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“我想写一篇。题目叫 My Family。80-120字，Write about Mum.”")));
    }

    @Test
    public void anEssayTypedInTheEntryIsReviewedWithItsSlipsMarked() throws Exception {
        UploadWritingTextActivity entry = entry(chat);
        String essay = "my day was good. i like it.";
        ((EditText) entry.findViewById(R.id.input_writing_content_et)).setText(essay);
        entry.findViewById(R.id.upload_writing_btn).performClick();
        assertTrue(entry.isFinishing());
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "收到你的作文，共7个词。")));

        ViewGroup bubbles = last(chat).findViewById(R.id.bubble_flexbox_layout);
        View review = null;
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            if ("点评作文".contentEquals(((TextView) bubbles.getChildAt(i)).getText())) {
                review = bubbles.getChildAt(i);
            }
        }
        review.performClick();
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "点评：找到2处需要修改的地方")));
        last(chat).findViewById(R.id.writing_comments_rl).performClick();
        shadowOf(getMainLooper()).idle();
        ReviewWritingTextFragment shown = (ReviewWritingTextFragment) chat.getSupportFragmentManager().findFragmentById(R.id.writing_board_container);
        TextView text = shown.getView().findViewById(R.id.writing_content_tv);
        assertTrue(text.getText().toString().contains(essay));
        Spanned marked = (Spanned) text.getText();
        assertEquals(2, marked.getSpans(0, marked.length(), BackgroundColorSpan.class).length);

        shown.getView().findViewById(R.id.modify_writing_btn).performClick();
        assertEquals(essay, shadowOf(chat).getNextStartedActivity().getStringExtra("writingText"));
    }
}
