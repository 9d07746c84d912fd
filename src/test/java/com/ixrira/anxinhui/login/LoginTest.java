/*
 * Logs in by sending a code to a number, reading it back from ShopServer and typing it, then
 * checks where each outcome leads: a known user is stored and main opens, a new number goes on to
 * the invitation step, and a wrong code shows the server's message. The rest covers the input
 * checks on the send and login buttons and the send button's 120-second countdown, stepped by
 * idling the main looper. type and logIn are shared with InvitationRegistTest.
 */
package com.ixrira.anxinhui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.MainActivity;
import com.ixrira.anxinhui.activity.SplashActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with the code the stand-in backend sends; the send-code button and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The send button's label, which shows the countdown while it runs.
     */
    private static String sendButton(LoginActivity login) {
        return ((TextView) login.findViewById(R.id.tv_login_yzm)).getText().toString();
    }

    /** Sends the code to that number and logs in with it, or with a wrong code (the sent ones have 4 digits). */
    static void logIn(LoginActivity login, String mobile, String wrongCode) throws Exception {
        type(login, R.id.et_login_phone, mobile);
        login.findViewById(R.id.tv_login_yzm).performClick();
        // Waits until the server recorded the code and a toast appeared, so the send round trip is
        // done before the code is typed.
        await(() -> ShopServer.lastCode(mobile) != null && toast() != null);
        type(login, R.id.et_login_yzm, wrongCode != null ? wrongCode : ShopServer.lastCode(mobile));
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void returningUserIsStoredAndSplashOpensMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        // Idling the main looper for 2000 ms lets the splash screen's delayed start of login run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        LoginActivity login = (LoginActivity) follow(splash);
        logIn(login, "13800000001", null); // the seed's top user: no inviter, but past the invitation step
        await(login::isFinishing);
        assertEquals("tk_user_a_1001", PrefUtils.getUserId(login));
        // The phone number is also stored under "username".
        assertEquals("13800000001", PrefUtils.getString(login, "username", ""));
        // Login success also finishes the splash screen, which has started main.
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newNumberGoesToInvitationWithItsToken() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        logIn(login, "13700000003", null);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(InvitationRegistActivity.class.getName(), next.getComponent().getClassName());
        // The token handed on is the one the server issued for this number, and nothing is stored
        // yet.
        assertEquals(ShopServer.token("13700000003"), next.getStringExtra("token"));
        assertFalse(PrefUtils.isUserId(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheBackendsMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // A five-digit code can never match a sent four-digit one.
        logIn(login, "13900000002", "12345");
        await(() -> "验证码错误".equals(toast()));
        assertFalse(PrefUtils.isUserId(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void sendCodeRefusesEmptyAndMalformedPhone() {
        LoginActivity login = start(LoginActivity.class, null);
        // An empty phone is refused before any request.
        login.findViewById(R.id.tv_login_yzm).performClick();
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_login_phone, "12900000002");
        login.findViewById(R.id.tv_login_yzm).performClick();
        assertEquals("请正确的手机号", toast());
        // Idling shows that no countdown started for the malformed number and that no code was
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发送验证码", sendButton(login));
        assertNull(ShopServer.lastCode("12900000002"));
    }

    @Test
    public void logInRefusesEmptyFieldsAndMalformedPhone() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, "13900000002");
        // With the code empty, the empty-field check fires before the phone format check; a filled
        // code then exposes the format message.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号或验证码为空!", toast());
        type(login, R.id.et_login_phone, "12900000002");
        type(login, R.id.et_login_yzm, "1234");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确格式手机号!", toast());
    }

    @Test
    public void sendCodeCountsDownTwoMinutesThenFreesTheButton() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, "13900000002");
        login.findViewById(R.id.tv_login_yzm).performClick();
        await(() -> "验证码已发送，请注意查收".equals(toast()));
        // The countdown starts at 120s with the button disabled; after 100 s it reads 20s (120 -
        // 100), and 20 s later the label resets and the button is clickable again.
        assertEquals("120s", sendButton(login));
        assertFalse(login.findViewById(R.id.tv_login_yzm).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals("20s", sendButton(login));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("发送验证码", sendButton(login));
        assertTrue(login.findViewById(R.id.tv_login_yzm).isClickable());
    }
}
