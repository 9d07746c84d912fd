/*
 * Opens the main screen's messages tab as a logged-in user and checks that its list loads a first
 * page of 10 and then a further page when scrolled to the end.
 */
package com.ixrira.anxinhui.fragment;

import android.support.v7.widget.RecyclerView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.MainActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's messages tab: the same notices as MsgActivity, paged. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest extends AppTest {

    @Test
    public void messagesTabShowsTheNoticesPaged() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_a_1001");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_msg).performClick();
        // The tab's list only exists after the tab is selected.
        await(() -> main.findViewById(R.id.rv_msg) != null);
        RecyclerView list = main.findViewById(R.id.rv_msg);
        await(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last row of the first page loads the next one; going from 10 to 13
        // means 3 notices remain on the second page.
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 13);
    }
}
