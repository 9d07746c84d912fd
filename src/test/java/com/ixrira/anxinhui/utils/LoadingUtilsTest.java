/*
 * Shows and hides LoadingUtils over a plain activity and checks that repeated calls keep it in the
 * same state.
 */
package com.ixrira.anxinhui.utils;

import android.app.Activity;

import com.ixrira.anxinhui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The loading dialog shows with its turning picture and hides. */
@RunWith(RobolectricTestRunner.class)
public class LoadingUtilsTest {

    @Test
    public void showsItsTurningPictureAndHides() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        LoadingUtils loading = new LoadingUtils(screen);
        loading.loadShow();
        // A second show while already showing must leave it showing.
        loading.loadShow();
        assertTrue(loading.isShowing());
        // The turning picture is an animation set on the iv_load view.
        assertNotNull(loading.findViewById(R.id.iv_load).getAnimation());
        loading.loadDismiss();
        assertFalse(loading.isShowing());
        // Dismissing again while hidden must neither fail nor show it.
        loading.loadDismiss();
        assertFalse(loading.isShowing());
        screen.finish();
    }
}
