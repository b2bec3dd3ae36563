/*
 * Drives the program from its launcher, SplashActivity, the way a new user would: it accepts the
 * privacy dialog, signs in on the welcome page with the SMS code that StubServer recorded, picks
 * the student role, and ends on the student home, writing one PNG per screen through shot. Each
 * screen is reached by open, which takes the intent the previous activity started and builds that
 * activity with it, so every step depends on the one before it. waitFor advances the main looper
 * in 20 ms steps until a condition holds or a deadline passes. StubServer runs only between setUp
 * and tearDown, and dir must exist before the first shot.
 */
package com.weldarix.qianfengapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengapp.activity.startApp.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stubserver.StubServer;

/**
 * The start command (README): runs the program from the manifest's launcher with the service
 * stand-in, as a new user meets it, and writes a PNG of each screen it reaches to
 * target/screenshots. Its name does not end in Test, so the normal suite leaves it out:
 * mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartProgram {
    /**
     * The sign-in number, also the key for reading back the SMS code that StubServer recorded for
     * it.
     */
    private static final String PHONE = "13900000000";
    /**
     * W and H are the qualifier screen in pixels: 360dp × 3 (xxhdpi) = 1080 and 640dp × 3 = 1920.
     */
    private static final int W = 1080;
    private static final int H = 1920;
    /**
     * Relative path, so it resolves against the working directory Maven runs in.
     */
    private final File dir = new File("target/screenshots");

    @Before
    public void setUp() {
        // Started before the splash is built, so requests made by the screens during the run can
        // reach it.
        StubServer.start();
        // Existing directories are accepted; files from an earlier run are overwritten by name.
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        // @After runs even when run fails, so the server is stopped either way.
        StubServer.stop();
    }

    @Test
    public void run() throws IOException {
        // setup() takes the splash through create, start and resume, and the privacy dialog
        // appears during that, so it is the latest dialog.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot("01-privacy-dialog", splash, ShadowDialog.getLatestDialog());
        // The confirm button uses the base framework's dialog id; accepting makes the splash start
        // its next screen, which open then picks up.
        ShadowDialog.getLatestDialog().findViewById(com.microsoft.baseframework.R.id.tv_base_dialog_confirm).performClick();

        Activity welcome = open(splash);
        shot("02-welcome", welcome, null);
        ViewPager pager = welcome.findViewById(R.id.welcome_view_pager);
        // Jumps straight to the pager's last page, with smooth scrolling off, before the sign-in
        // fields are filled.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ((EditText) welcome.findViewById(R.id.phone_number_et)).setText(PHONE);
        welcome.findViewById(R.id.ems_send_btn).performClick();
        // Uses the default 10 s limit; the code is then read back from the server just as a user
        // would copy it from the SMS.
        waitFor(() -> StubServer.lastSmsCode(PHONE) != null);
        ((EditText) welcome.findViewById(R.id.ems_code_edit_text)).setText(StubServer.lastSmsCode(PHONE));
        ((CheckBox) welcome.findViewById(R.id.privacy_checkbox)).setChecked(true);
        shot("03-sign-in", welcome, null);
        // The started intent this click produces is what open(welcome) waits for.
        welcome.findViewById(R.id.login_btn).performClick();

        Activity role = open(welcome);
        shot("04-role-choice", role, null);
        role.findViewById(R.id.card_student).performClick();
        role.findViewById(R.id.login_btn).performClick();
        // Runs the work the click posted so the confirmation dialog exists before getLatestDialog
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        shot("05-role-confirm", role, confirm);
        // The button is found by its affirm string rather than an id; click searches the dialog's
        // whole view tree.
        click(confirm.getWindow().getDecorView(), role.getString(R.string.affirm));

        Activity home = open(role);
        // The condition is never true, so this just runs the looper for a fixed 3 s while the home
        // loads and may show a popup.
        waitFor(() -> false, 3000);
        Dialog shown = ShadowDialog.getLatestDialog();
        // A dialog is drawn over the home only if it is still showing; otherwise the plain screen
        // is captured.
        shot("06-student-home", home, shown != null && shown.isShowing() ? shown : null);
        System.out.println("screens written to " + dir.getAbsolutePath());
    }

    /** Waits for the activity that a started one opens, and runs it. */
    private Activity open(Activity from) {
        // A one-slot array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition is the only copy kept.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Still null means the 10 s wait ran out without any screen being started.
        if (next[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        try {
            // Resolves the activity class from the intent's component; asSubclass rejects any
            // class that is not an Activity.
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the intent passes its extras on to the new screen.
            Activity a = Robolectric.buildActivity(type, next[0]).setup().get();
            // A fixed 1 s of looper time for the new screen's start-up work.
            waitFor(() -> false, 1000);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text, which includes Buttons
     * because they extend TextView. It returns the performClick result, and a true result stops
     * the search.
     */
    private static boolean click(View root, String text) {
        // contentEquals compares characters only, so styled or spanned text still matches a plain
        // String.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (click(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Reached when nothing in this subtree matched; run ignores the result.
        return false;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        waitFor(done, 10_000);
    }

    /**
     * Never fails on timeout; callers check afterwards. With 10_000 ms the loop runs at most about
     * 500 times (20 ms sleep each) plus idle time.
     */
    private static void waitFor(java.util.function.BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the loop, so work posted by the last check runs even when done was
        // true at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the screen's window, and a shown dialog's window over it, into NN-name.png. */
    private void shot(String name, Activity activity, Dialog dialog) throws IOException {
        // Full-screen ARGB_8888 bitmap, so every screenshot is exactly 1080×1920.
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White background under windows that draw no background of their own.
        canvas.drawColor(Color.WHITE);
        // EXACTLY on both axes forces the activity window to fill the whole bitmap.
        draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
        if (dialog != null && dialog.getWindow() != null) {
            // A translucent black scrim over the screen, like the dim shown behind a dialog.
            canvas.drawColor(0x99000000);
            View d = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog wrap its content, capped at the screen size.
            d.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.AT_MOST));
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            canvas.save();
            // Centres the dialog: for example, a 900×600 dialog is drawn at offset (90, 660).
            canvas.translate((W - d.getMeasuredWidth()) / 2f, (H - d.getMeasuredHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // try-with-resources closes the stream even when compress fails.
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Lays the view out at 0,0,W,H whatever size it measured, so the drawing always covers the
     * full bitmap; shot passes EXACTLY for both modes.
     */
    private static void draw(View v, Canvas canvas, int wMode, int hMode) {
        v.measure(View.MeasureSpec.makeMeasureSpec(W, wMode), View.MeasureSpec.makeMeasureSpec(H, hMode));
        v.layout(0, 0, W, H);
        v.draw(canvas);
    }
}
