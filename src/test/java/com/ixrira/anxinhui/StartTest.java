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

/** Job 1: the launcher waits 2 s, then opens log-in or, with a stored token, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent afterSplash(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutTokenSplashLeadsToLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = afterSplash(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withTokenSplashLeadsToMainOnHomeTab() {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = afterSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof Home2Fragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main).isVisible());
    }
}
