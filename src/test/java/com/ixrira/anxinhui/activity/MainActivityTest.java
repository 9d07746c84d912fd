/*
 * Drives the main screen: clicking each of the five bottom tabs shows its fragment, and an
 * EventBus "jump_type" event switches to the local shops tab. A link on the clipboard is offered
 * in a dialog on resume and opened in the web screen once confirmed. The helpers shown and asked
 * find the visible fragment and the showing alert dialog, and return null when there is none.
 */
package com.ixrira.anxinhui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.fragment.CirleFragment;
import com.ixrira.anxinhui.fragment.Home2Fragment;
import com.ixrira.anxinhui.fragment.LocalShopFragment;
import com.ixrira.anxinhui.fragment.MeFragment;
import com.ixrira.anxinhui.fragment.MsgFragment;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6: the five tabs, the jump_type event, and a copied link opened on resume. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static AlertDialog asked() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragmentAndJumpTypeOpensLocalShops() {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        MainActivity main = start(MainActivity.class, null);
        // Tabs and fragment classes pair up by index; home comes last, so the loop ends back where
        // the screen started.
        int[] tabs = {R.id.rb_main_type, R.id.rb_main_cirle, R.id.rb_main_msg, R.id.rb_main_me, R.id.rb_main_home};
        Class<?>[] fragments = {LocalShopFragment.class, CirleFragment.class, MsgFragment.class, MeFragment.class, Home2Fragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Lets the tab switch's fragment transaction run before the visible fragment is read.
            shadowOf(main.getMainLooper()).idle();
            assertTrue(fragments[i].isInstance(shown(main)));
        }
        EventBus.getDefault().post(new MessageEvent("jump_type"));
        // The idle lets any main-thread work that the event triggers finish before the check.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(shown(main) instanceof LocalShopFragment);
    }

    @Test
    public void copiedLinkOnResumeOpensWebPageOnceConfirmed() throws Exception {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // With an empty clipboard no dialog comes up; this first screen is finished so that only
        // the second one reacts to the link.
        MainActivity first = start(MainActivity.class, null);
        assertNull(asked());
        first.finish();

        String link = "http://m.shop.example/admin.php/detail/index?item_id=7";
        clip.setPrimaryClip(ClipData.newPlainText("link", link));
        // Built through Robolectric rather than start so the test can pause and resume it; it is
        // closed by hand at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        AlertDialog dialog = asked();
        assertEquals(link, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the one that opens the link.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        WebActivity web = (WebActivity) follow(main);
        assertEquals("粉丝福利购", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(link, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // the clipboard was emptied: coming back asks nothing more
        ShadowDialog.reset();
        // A pause and resume runs the clipboard check again, which now finds nothing to ask about.
        screen.pause().resume();
        assertNull(asked());
        screen.pause().stop().destroy();
    }
}
