/*
 * Attaches CirleGoodsFragment to a bare activity and checks that its root view is a visible
 * TextView with the empty-content text.
 */
package com.ixrira.anxinhui.fragment.cirle;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The empty circle page inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class CirleGoodsFragmentTest extends AppTest {

    @Test
    public void showsItsEmptyPage() {
        FragmentActivity host = start(FragmentActivity.class, null);
        CirleGoodsFragment page = new CirleGoodsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(page.getView().isShown());
        // The fragment's root view is itself the TextView.
        assertEquals("暂无内容", ((TextView) page.getView()).getText().toString());
    }
}
