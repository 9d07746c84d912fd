/*
 * Starts InvitationCodeActivity as a logged-in user, waits for the code to arrive from the server,
 * and checks its banner pictures and that tapping the image copies the code to the clipboard with
 * a confirmation toast.
 */
package com.ixrira.anxinhui.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** My invitation code, its pictures, and copying it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActivityTest extends AppTest {

    @Test
    public void showsTheCodeAndItsPicturesAndCopiesIt() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        InvitationCodeActivity invite = start(InvitationCodeActivity.class, null);
        TextView code = invite.findViewById(R.id.tv_invtation_code);
        // The code view stays empty until the user info arrives.
        await(() -> code.getText().length() > 0);
        assertEquals("邀请码HX6666", code.getText().toString());
        // The banner's first child is taken as its ViewPager.
        ViewPager pictures = (ViewPager) ((ViewGroup) invite.findViewById(R.id.banner_normal)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());

        invite.findViewById(R.id.iv_invtation_code).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard receives the bare code, without the prefix the text view shows.
        assertEquals("HX6666", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
