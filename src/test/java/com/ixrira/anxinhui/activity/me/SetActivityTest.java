/*
 * Drives SetActivity. A file written into the app cache dir sets the size the screen shows, and
 * clearing removes it. Two rows answer with toasts, and the about row starts AboutActivity. Log
 * out goes through an AlertDialog: the positive button keeps the token, while the negative button
 * clears it and restarts at SplashActivity in a fresh task. Dialog clicks post their work, so the
 * main looper is idled before each check, and the splash delay is passed with idleFor before
 * following on to LoginActivity.
 */
package com.ixrira.anxinhui.activity.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.SplashActivity;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cache size and clearing it, the two toasts, about, and log out back through the splash. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest extends AppTest {

    @Test
    public void showsAndClearsTheCacheAndAnswersEachRow() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/pic.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2560 bytes is 2.5 × 1024, which is the 2.5KB shown below.
            out.write(new byte[2560]);
        }
        SetActivity set = start(SetActivity.class, null);
        TextView size = set.findViewById(R.id.tv_set_clearn);
        assertEquals("2.5KB", size.getText().toString());
        set.findViewById(R.id.ll_set_clearn).performClick();
        assertFalse(cached.exists());
        // After clearing, the size shows zero bytes, still in its one-decimal form.
        assertEquals("0.0Byte", size.getText().toString());
        assertEquals("已清理!", toast());

        set.findViewById(R.id.ll_set_msg).performClick();
        assertEquals("消息通知", toast());
        set.findViewById(R.id.ll_set_veason).performClick();
        assertEquals("版本更新", toast());
        set.findViewById(R.id.ll_set_about).performClick();
        assertTrue(follow(set) instanceof AboutActivity);
    }

    @Test
    public void logOutClearsTheTokenAndGoesBackThroughTheSplashToLogin() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        SetActivity set = start(SetActivity.class, null);
        set.findViewById(R.id.btn_set_cancellation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button cancels here, so the token stays set and nothing is started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(PrefUtils.isUserId(set));
        assertEquals(null, shadowOf(set).peekNextStartedActivity());

        set.findViewById(R.id.btn_set_cancellation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button is the one that logs out, leaving the stored token as an empty
        // string.
        assertEquals("", PrefUtils.getUserId(set));
        Intent next = shadowOf(set).peekNextStartedActivity();
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK; // no logged-in screen stays behind
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries.
        assertEquals(clear, next.getFlags() & clear);
        Activity splash = follow(set);
        assertTrue(splash instanceof SplashActivity);
        // 2100 ms of looper time is enough for the splash to move on and start the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(follow(splash) instanceof LoginActivity);
    }
}
