/*
 * Helper for a chat screen that an Activity sets up through chained bind calls. Each call stores
 * one view, and the add-button and input calls also attach listeners. The listeners read the other
 * bound fields only when an event fires and skip missing ones, so their bind order is free, and a
 * view that is never bound just turns its feature off. bindEmojiData reads the emoji layout when
 * it is called, so it has to come after bindEmojiLayout.
 */
package com.weldarix.qianfengteacher.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.emoji.EmojiAdapter;
import com.weldarix.qianfengteacher.emoji.EmojiBean;
import com.weldarix.qianfengteacher.emoji.EmojiVpAdapter;
import com.weldarix.qianfengteacher.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面的输入区：输入框、发送/添加按钮、底部面板和表情面板之间的切换。
 * The send button shows while the input holds text, the add button otherwise; the add button opens
 * and closes the bottom panel, and touching the input closes it.
 */
public class ChatUiHelper {

    /** 每页表情数（不含删除键） */
    private static final int EMOJI_PAGE_SIZE = 20;
    /**
     * Each emoji page has 21 cells (20 emoji plus the delete key), which fill exactly three rows
     * of seven.
     */
    private static final int EMOJI_COLUMNS = 7;

    private final Activity mActivity;
    /**
     * Fetched once from the activity and used to show or hide the keyboard for mEditText.
     */
    private final InputMethodManager mInputManager;
    private LinearLayout mContentLayout;
    private StateButton mSendButton;
    private ImageView mAddButton;
    private EditText mEditText;
    private RelativeLayout mBottomLayout;
    private LinearLayout mEmojiLayout;

    /**
     * Instances are created only through with(activity).
     */
    private ChatUiHelper(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    public ChatUiHelper bindttToSendButton(StateButton sendButton) {
        mSendButton = sendButton;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button does nothing until a bottom layout has been bound.
                if (mBottomLayout == null) {
                    return;
                }
                // isShown is true only when the panel and all of its ancestors are visible and
                // attached. Opening the panel hides the keyboard first; closing it brings the
                // keyboard back.
                if (mBottomLayout.isShown()) {
                    hideBottomLayout(true);
                } else {
                    hideSoftInput();
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        // The input takes focus as soon as it is bound.
        editText.requestFocus();
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift closes the panel, once per tap. Returning false leaves the
                // event to the EditText, so the tap still places the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP && mBottomLayout != null && mBottomLayout.isShown()) {
                    hideBottomLayout(true);
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: "  " keeps the add button shown and the
                // send button hidden.
                boolean hasText = s.toString().trim().length() > 0;
                if (mSendButton != null) {
                    mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                }
                if (mAddButton != null) {
                    mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
            }
        });
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    /**
     * Fills the emoji pager of the emoji layout: pages of EMOJI_PAGE_SIZE emoji, each ending with
     * the delete key (id 0).
     */
    public ChatUiHelper bindEmojiData() {
        if (mEmojiLayout == null) {
            return this;
        }
        ViewPager pager = mEmojiLayout.findViewById(R.id.vp_emoji);
        if (pager == null) {
            return this;
        }
        List<EmojiBean> all = new ArrayList<>();
        // Builds 80 entries from code points 0x1F600 to 0x1F64F inclusive. Each entry uses its
        // code point as its id, and Character.toChars turns the code point into a two-char
        // surrogate pair for the text.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            all.add(new EmojiBean(codePoint, new String(Character.toChars(codePoint))));
        }
        List<View> pages = new ArrayList<>();
        // 80 emoji at 20 per page give exactly four pages, 0 to 3. If the count were not a
        // multiple of 20, the last page would be shorter but would still end with the delete key.
        for (int start = 0, page = 0; start < all.size(); start += EMOJI_PAGE_SIZE, page++) {
            // The subList view is copied before the delete key is added, because adding through a
            // subList view would insert into the full list.
            List<EmojiBean> pageData = new ArrayList<>(all.subList(start, Math.min(start + EMOJI_PAGE_SIZE, all.size())));
            pageData.add(new EmojiBean(0, ""));
            RecyclerView recyclerView = new RecyclerView(mActivity);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, EMOJI_COLUMNS));
            // Each page gets its own grid and adapter, and the pager adapter below receives the
            // page views in page order.
            recyclerView.setAdapter(new EmojiAdapter(pageData, EMOJI_PAGE_SIZE, page));
            pages.add(recyclerView);
        }
        pager.setAdapter(new EmojiVpAdapter(pages));
        return this;
    }

    /**
     * Does nothing while the panel is already hidden, so the keyboard is only reopened when the
     * panel actually closes.
     */
    public void hideBottomLayout(boolean showSoftInput) {
        if (mBottomLayout != null && mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput && mEditText != null) {
                mEditText.requestFocus();
                // Focus is requested first because the input method shows the keyboard for the
                // focused view.
                mInputManager.showSoftInput(mEditText, 0);
            }
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            // The keyboard is hidden through the input's window token, so this only takes effect
            // while the input is attached to a window.
            mEditText.clearFocus();
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
