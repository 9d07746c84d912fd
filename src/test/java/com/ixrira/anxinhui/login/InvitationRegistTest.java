/*
 * Covers the invitation step after logging in: a new number logs in, is sent to
 * InvitationRegistActivity with its server token, and is only stored as logged in once a valid
 * inviter's code is accepted. The refusals start the screen directly with a token extra and check
 * that nothing is stored.
 */
package com.ixrira.anxinhui.login;

import android.content.Intent;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user enters an inviter's code after logging in. */
@RunWith(RobolectricTestRunner.class)
public class InvitationRegistTest extends AppTest {

    @Test
    public void newUserWithInvitersCodeIsLoggedIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // This number is new to the server, so login leads to the invitation screen instead of
        // finishing.
        LoginTest.logIn(login, "13700000003", null);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Takes the screen login opened, via the inherited follow helper.
        InvitationRegistActivity invite = (InvitationRegistActivity) follow(login);
        // The surrounding spaces are trimmed before sending, since the inviter is still found.
        LoginTest.type(invite, R.id.et_regist_invitation, " AX8888 ");
        invite.findViewById(R.id.btn_regist_invitation).performClick();
        await(invite::isFinishing);
        // The server issues one token per number; the activity stores it as the user id only after
        // the code is accepted.
        String token = ShopServer.token("13700000003");
        assertEquals(token, PrefUtils.getUserId(invite));
        assertEquals("13800000001", ShopServer.inviter(token));
        assertTrue("login_success closes the login screen", login.isFinishing());
    }

    /**
     * Skips login by passing the user's token directly as the "token" extra.
     */
    private InvitationRegistActivity forUserA() {
        return start(InvitationRegistActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InvitationRegistActivity.class).putExtra("token", "tk_user_a_1001"));
    }

    @Test
    public void emptyCodeIsRefusedWithoutAsking() {
        InvitationRegistActivity invite = forUserA();
        // Spaces alone count as empty; the toast is checked without awaiting, as the code is
        // refused before any request.
        LoginTest.type(invite, R.id.et_regist_invitation, "  ");
        invite.findViewById(R.id.btn_regist_invitation).performClick();
        assertEquals("请输入邀请码!", toast());
        assertFalse(invite.isFinishing());
    }

    @Test
    public void unknownCodeShowsTheBackendsMessage() throws Exception {
        InvitationRegistActivity invite = forUserA();
        LoginTest.type(invite, R.id.et_regist_invitation, "ZZ0000");
        invite.findViewById(R.id.btn_regist_invitation).performClick();
        await(() -> "邀请码不存在".equals(toast()));
        assertFalse(invite.isFinishing());
        // A refused code stores no user and records no inviter for the token.
        assertFalse(PrefUtils.isUserId(invite));
        assertEquals(null, ShopServer.inviter("tk_user_a_1001"));
    }
}
