/*
 * Reaches AboutActivity the way a user does, by clicking the about row in SetActivity and
 * following the started intent. It then checks the title, checks that the text opens with the app
 * name, and checks that back finishes the screen.
 */
package com.ixrira.anxinhui.activity.me;

import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** About, opened from the settings: its title and text, and back. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppTest {

    @Test
    public void showsTheTextAndGoesBack() throws Exception {
        SetActivity set = start(SetActivity.class, null);
        set.findViewById(R.id.ll_set_about).performClick();
        AboutActivity about = (AboutActivity) follow(set);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) about.findViewById(R.id.tv_me_about)).getText().toString();
        // The app name is read from string resources, so the check keeps holding if that name
        // changes.
        assertTrue(text.startsWith(about.getString(R.string.app_name) + "是一种将社群与淘宝客"));
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }
}
