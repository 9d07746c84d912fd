/*
 * Drives the registration screen through its own views: regist starts RegistActivity with an
 * invitation extra and types a phone number, and register types a code and presses the register
 * button. One test presses the send-code button first and expects 1234 to pass, with a success
 * toast and the screen finishing. The other expects that same code to be refused before any send,
 * and a different code to be refused after one, with the screen still open.
 */
package com.ixrira.anxinhui.login;

import android.content.Intent;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** RegistActivity, opened by intent, checks the code it "sent" itself. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest extends AppTest {

    private RegistActivity regist() {
        // The extra key is spelt inviation here, and the first test reads the same value back from
        // tv_regist_invitation.
        RegistActivity regist = start(RegistActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegistActivity.class).putExtra("inviation", "AX8888"));
        LoginTest.type(regist, R.id.et_regist_phone, "13700000003");
        return regist;
    }

    private static void register(RegistActivity regist, String code) {
        LoginTest.type(regist, R.id.et_regist_yzm, code);
        regist.findViewById(R.id.btn_regist).performClick();
    }

    @Test
    public void sentCodeRegisters() {
        RegistActivity regist = regist();
        assertEquals("AX8888", ((TextView) regist.findViewById(R.id.tv_regist_invitation)).getText().toString());
        regist.findViewById(R.id.btn_regist_yzm).performClick();
        register(regist, "1234");
        assertEquals("注册成功!", toast());
        assertTrue(regist.isFinishing());
    }

    @Test
    public void codeIsRefusedBeforeSendingAndWhenWrong() {
        RegistActivity regist = regist();
        register(regist, "1234");
        assertEquals("验证码错误!", toast());
        regist.findViewById(R.id.btn_regist_yzm).performClick();
        register(regist, "4321");
        assertEquals("验证码错误!", toast());
        assertFalse(regist.isFinishing());
    }
}
