/*
 * Drives MsgActivity under Robolectric against the backend, picking the account by the token
 * stored with PrefUtils before each start. Pages arrive asynchronously, so each test waits on the
 * adapter's item count rather than on time. The first page fills ten rows, and showing the last
 * row asks for the next page, which brings three more. The title helper scrolls a row into view
 * first, because RecyclerView binds only rows near the screen. Requests are counted from the app's
 * log tag, which lets the empty-page test prove that no fourth page was asked for.
 */
package com.ixrira.anxinhui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices in MsgActivity, paged; back closes; no valid token opens login. */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest extends AppTest {

    private static String title(RecyclerView list, int row) throws Exception {
        list.scrollToPosition(row);
        // findViewHolderForAdapterPosition returns null until layout has bound the row after the
        // scroll, so the wait must come first; without it the cast on the next line would throw a
        // NullPointerException.
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_item_msg_title)).getText().toString();
    }

    @Test
    public void noticesArePagedAndBackCloses() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        MsgActivity msg = start(MsgActivity.class, null);
        RecyclerView list = msg.findViewById(R.id.rv_msg);
        assertEquals("消息", ((TextView) msg.findViewById(R.id.tv_title)).getText().toString());
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("端午节活动预告", title(list, 0));
        assertEquals("防骗提醒", title(list, 9));
        // Binding row 9 in the call just above is what asks for the next page, so the count goes
        // from 10 to 13.
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("欢迎加入安心惠", title(list, 12));

        msg.findViewById(R.id.iv_back).performClick();
        assertTrue(msg.isFinishing());
    }

    @Test
    public void anEmptyPageEndsLoadMore() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_a_1001");
        RecyclerView list = start(MsgActivity.class, null).findViewById(R.id.rv_msg);
        await(() -> list.getAdapter().getItemCount() == 10);
        title(list, 9);
        await(() -> list.getAdapter().getItemCount() == 13);
        title(list, 12);
        // Binding row 12 asks for page 3, and the backend answers it with an empty list; a single
        // logged empty answer marks that moment.
        await(() -> logged("\"list\":[]") == 1);
        // Scrolling to the top and back down binds row 12 again; the count staying at 13 and no
        // page 4 request in the log show that the empty page stopped load more for good.
        title(list, 0);
        title(list, 6);
        title(list, 12);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(0, logged("system_notice?page=4"));
    }

    @Test
    public void aNextPageLostToTheNetworkIsAskedForAgain() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        RecyclerView list = start(MsgActivity.class, null).findViewById(R.id.rv_msg);
        await(() -> list.getAdapter().getItemCount() == 10);
        networkDown(true);
        title(list, 9);
        await(() -> "网络连接不正常，请稍后重试！".equals(toast()));
        networkDown(false);
        // Rebinding row 9 repeats the trigger that failed, so the same page is asked for again
        // once the network is back.
        list.getAdapter().notifyItemChanged(9);
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("欢迎加入安心惠", title(list, 12));
    }

    /** How many of the requests and answers the app logged hold that text. */
    private static int logged(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("anxinhui")) {
            // Counts log entries, not occurrences, so a message holding the text twice still adds
            // one.
            if (item.msg.contains(text)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void withoutValidTokenOpensLogin() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_expired");
        MsgActivity msg = start(MsgActivity.class, null);
        // The login start is awaited instead of checked at once, since it may come only after the
        // request returns; peek leaves the intent queued for getNextStartedActivity below.
        await(() -> shadowOf(msg).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(msg).getNextStartedActivity().getComponent().getClassName());
        // The rejected token adds no rows to the list.
        assertEquals(0, ((RecyclerView) msg.findViewById(R.id.rv_msg)).getAdapter().getItemCount());
    }
}
