/*
 * Checks the splash screen's timed hand-off. With no stored user id it opens log-in and stays
 * open; with one it opens the main screen on the home tab and finishes; destroyed before the 2 s
 * pass, it opens nothing. Each case runs on Robolectric's paused main looper, advanced by hand.
 */
package com.ixrira.anxinhui;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.ixrira.anxinhui.activity.MainActivity;
import com.ixrira.anxinhui.activity.SplashActivity;
import com.ixrira.anxinhui.fragment.Home2Fragment;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher waits 2 s, then opens log-in or, with a stored token, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * Advances 1900 ms and checks that nothing has started yet, then 200 ms more to pass the 2 s
     * mark; going through start lets AppTest close the screen after the test.
     */
    private SplashActivity splashFor2Seconds() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return splash;
    }

    @Test
    public void withoutTokenSplashLeadsToLogin() throws Exception {
        SplashActivity splash = splashFor2Seconds();
        assertTrue(follow(splash) instanceof LoginActivity);
        // Without a token the splash does not finish, unlike the token case below.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withTokenSplashLeadsToMainOnHomeTab() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        SplashActivity splash = splashFor2Seconds();
        MainActivity main = (MainActivity) follow(splash);
        assertTrue(splash.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof Home2Fragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main).isVisible());
    }

    @Test
    public void splashLeftWithinTwoSecondsOpensNothing() {
        // Built directly rather than through start because it is destroyed at once; the 2100 ms of
        // looper time that follow show the pending hand-off was dropped with it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
