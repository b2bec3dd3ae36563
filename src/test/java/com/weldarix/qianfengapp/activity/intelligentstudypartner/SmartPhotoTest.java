/*
 * Covers the study partner's picture paths with Robolectric: a photo question in the simple chat,
 * photo correction in the complete chat, a chat photo after a cancelled essay upload, the upload
 * page's picture grid, and reading text from an essay photo. setUp starts the stub server, signs
 * in, grants camera, storage and audio permissions, and inserts one PNG into the media store,
 * whose row and file path the tests reuse. Pictures reach the screens through pickFromGallery,
 * which clicks the gallery choice in the latest popup, answers the started pick request with the
 * row's URI and idles the main looper. The chat's controller is kept in opened so that tearDown
 * destroys it before the server stops.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import static android.os.Looper.getMainLooper;
import static com.weldarix.qianfengapp.activity.intelligentstudypartner.WritingCoachTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.EnterSmartChatTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Pictures in the study partner: a photo question, the photo correction, text read from a photo, and their viewers. */
@RunWith(RobolectricTestRunner.class)
public class SmartPhotoTest {
    private static final String PHONE = "13900000023";
    private HomePageActivity home;
    /**
     * The file path behind picked; the image viewer is expected to receive this path, and the
     * upload page is opened with it.
     */
    private String photo;
    private Uri picked;
    private ActivityController<ChatWithAIForEnglishWritingActivity> opened;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
        home = SignedIn.paidHome(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The row is inserted first, because path reads the file location back from it.
        picked = galleryPicture();
        photo = path(picked);
    }

    /** A picture in the phone's gallery: its row, whose file holds a small picture. */
    public static Uri galleryPicture() throws IOException {
        // Only the name and MIME type are set; the file location is read back from the inserted
        // row's DATA column and the picture is written there.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "page.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        File file = new File(path(picked));
        // The parent folders may not exist yet, so they are made before the file is opened for
        // writing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 ARGB bitmap written as PNG; PNG is lossless, so the quality value of 100
            // has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picked;
    }

    /**
     * Queries the row's DATA column and returns the first row's value, with the cursor closed by
     * try-with-resources; if no row is found, moveToFirst returns false and getString throws.
     */
    private static String path(Uri picked) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(picked, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @After
    public void tearDown() {
        if (opened != null) {
            opened.destroy();
        }
        StubServer.stop();
    }

    /**
     * Keeps the controller in opened so tearDown destroys the chat this test opened; mode selects
     * the chat's variant, simple or complete here.
     */
    private ChatWithAIForEnglishWritingActivity chat(String mode) throws Exception {
        opened = EnterSmartChatTest.openChat(home, mode);
        return opened.get();
    }

    /** Chooses "from the gallery" in the open picture popup and hands back the picked picture. */
    public static void pickFromGallery(Activity host, Uri picked) {
        // A popup must already be open: getLatestPopupWindow returns the most recent one, and a
        // null would throw here.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.icon_btn_select_all_photo1).performClick();
        // Takes the pick request that the click started for a result and returns RESULT_OK with
        // the picture's URI as data, as a gallery would.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Idling runs whatever the result posts to the main looper before the caller checks the
        // screen.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aPhotoQuestionInSimpleModeIsAnsweredAndThePhotoOpensInTheViewer() throws Exception {
        ChatWithAIForEnglishWritingActivity chat = chat("simple");
        View[] camera = new View[1];
        // The camera button is looked up inside the wait and kept in camera[0] once it exists.
        assertTrue(SignedIn.await(() -> (camera[0] = chat.findViewById(R.id.taking_pictures_iv)) != null));
        camera[0].performClick();
        pickFromGallery(chat, picked);
        // The picked picture is shown on the simple chat straight after the pick.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.display_pic_iv).getVisibility());
        // the robot speaks the answer
        assertTrue(SignedIn.await(() -> chat.findViewById(R.id.robot_talking_lottie_view).getVisibility() == View.VISIBLE));

        // the full view shows the photo sent, and the reply, which counts the picture that the service received
        chat.getSupportActionBar().getCustomView().findViewById(R.id.edit_text).performClick();
        // In this chat, message 1 is the sent picture and message 2 the reply.
        assertTrue(SignedIn.shows(item(chat, 2), "收到1张图片"));
        item(chat, 1).findViewById(R.id.sent_picture_iv).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, view).setup().get();
        assertFalse(preview.isFinishing());
        // The viewer receives the file path, not the content URI.
        assertEquals(photo, view.getStringExtra("extra_image_path"));

        ImagePreviewActivity none = Robolectric.buildActivity(ImagePreviewActivity.class, new Intent()).setup().get();
        // An intent with no path makes the viewer finish at once and toast that the picture does
        // not exist.
        assertTrue(none.isFinishing());
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoSentForCorrectionComesBackAsAResultThatOpensInTheCorrectionViewer() throws Exception {
        ChatWithAIForEnglishWritingActivity chat = chat("complete");
        assertTrue(SignedIn.await(() -> item(chat, 0) != null));
        // The same action-bar toggle that beginEssay clicks, used here before the photo-correction
        // button.
        chat.getSupportActionBar().getCustomView().findViewById(R.id.right_iv).performClick();
        item(chat, 0).findViewById(R.id.take_photo_correcting_btn).performClick();
        View list = chat.findViewById(R.id.message_rv);
        // Waits until the user's choice appears in the list before the picture is sent.
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "你说了“拍照批改”")));

        chat.findViewById(R.id.image_input_ll).performClick();
        pickFromGallery(chat, picked);
        // The loop keeps the index of the last markResultMessage; -1 means none yet, so the wait
        // goes on.
        int[] result = {-1};
        assertTrue(SignedIn.await(() -> {
            for (int i = 0; i < chat.getMessageList().size(); i++) {
                if ("markResultMessage".equals(chat.getMessageList().get(i).getType())) {
                    result[0] = i;
                }
            }
            return result[0] >= 0;
        }));
        item(chat, result[0]).findViewById(R.id.mark_result_pic_iv).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(PhotoCorrectCheckActivity.class.getName(), view.getComponent().getClassName());
        // The correction viewer's extra must name a file that exists on disk.
        assertTrue(new File(view.getStringExtra("extra_image_path")).exists());
        // With a valid path, the correction viewer stays open after setup.
        assertFalse(Robolectric.buildActivity(PhotoCorrectCheckActivity.class, view).setup().get().isFinishing());
    }

    @Test
    public void aChatPhotoAfterACancelledEssayPhotoGoesIntoTheChat() throws Exception {
        ChatWithAIForEnglishWritingActivity chat = chat("complete");
        WritingCoachTest.beginEssay(chat);
        // the essay's photo upload, its picture popup cancelled
        item(chat, chat.getMessageList().size() - 1).findViewById(R.id.upload_writing_btn).performClick();
        // The first popup offers upload modes; photo_upload_btn opens a second, picture popup,
        // which is then cancelled so no picture reaches the essay.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photo_upload_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.icon_btn_cancel1).performClick();

        // a plain chat photo then is sent into the chat, not to the essay's upload page
        chat.findViewById(R.id.image_input_ll).performClick();
        // The pick after the cancel must not be routed to the essay's upload page.
        pickFromGallery(chat, picked);
        RecyclerView list = chat.findViewById(R.id.message_rv);
        // The scroll is repeated on each retry, as new messages may arrive after an earlier
        // scroll.
        assertTrue(SignedIn.await(() -> {
            // the user scrolls to the newest message, below the picture
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // A reply counting one picture shows that the photo went into the chat.
            return SignedIn.shows(list, "收到1张图片");
        }));
    }

    @Test
    public void aPictureDeletedOnTheUploadPageLeavesTheOtherInTheGrid() throws Exception {
        // The page is opened directly with one picture's path in the imagePath extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SmartWritingTakePhotoUploadActivity.class).putExtra("imagePath", photo);
        SmartWritingTakePhotoUploadActivity page = Robolectric.buildActivity(SmartWritingTakePhotoUploadActivity.class, open).setup().get();
        GridView grid = page.findViewById(R.id.picture_gv);
        // a second picture through the add tile, then the first one deleted
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        pickFromGallery(page, picked);
        // Three grid entries: two pictures and the add tile.
        assertEquals(3, grid.getAdapter().getCount());
        // The first picture is deleted through the icon on a freshly built view; the idle lets the
        // removal run before the counts are read.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.delete_iv).performClick();
        shadowOf(getMainLooper()).idle();
        // One page is left in the pager and two grid entries, the remaining picture and the add
        // tile.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.picture_viewPager)).getAdapter().getCount());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void textReadFromAPhotoOfAnEssayFindsNoneAndTheUploadPageStaysOpen() throws Exception {
        // the essay entry, as the chat opens it for an English essay
        ChatWithAIForEnglishWritingActivity chat = chat("complete");
        WritingCoachTest.beginEssay(chat);
        // The entry screen that the last message's upload button opens for text.
        UploadWritingTextActivity entry = WritingCoachTest.entry(chat);
        entry.findViewById(R.id.taking_pictures_iv).performClick();
        pickFromGallery(entry, picked);
        // The upload page is started from the application, so its intent is read from the
        // application's shadow.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmartWritingTakePhotoUploadActivity.class.getName(), upload.getComponent().getClassName());
        SmartWritingTakePhotoUploadActivity page = Robolectric.buildActivity(SmartWritingTakePhotoUploadActivity.class, upload).setup().get();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.picture_viewPager)).getAdapter().getCount());
        // The page's latest dialog must be closed before upload is clicked, and closed again after
        // the click, before the page's state is checked.
        assertTrue(SignedIn.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        page.findViewById(R.id.upload_button).performClick();
        assertTrue(SignedIn.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // The upload ends with the page still open.
        assertFalse(page.isFinishing());
    }
}
