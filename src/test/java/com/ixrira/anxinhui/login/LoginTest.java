package com.ixrira.anxinhui.login;

import android.widget.EditText;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2, end to end through the stand-in backend: the code it sends logs a returning user in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void logInWithTheSentCodeStoresTheToken() throws Exception {
        final LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000002");
        login.findViewById(R.id.tv_login_yzm).performClick();
        await(() -> ShopServer.lastCode("13900000002") != null);
        ((EditText) login.findViewById(R.id.et_login_yzm)).setText(ShopServer.lastCode("13900000002"));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertEquals(ShopServer.token("13900000002"), PrefUtils.getUserId(login));
        assertTrue(PrefUtils.isUserId(login));
    }
}
