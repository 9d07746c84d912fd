/*
 * Checks MeOrderActivity's two tabs inside a ViewPager. The first tab lists one upgrade order. The
 * second lists merchant orders, loading ten rows and then two more once row 9 is shown. Selecting
 * a tab is checked to move the pager. The second test shows that a failed next page is asked for
 * again when the last row is bound anew, reaching rows through the Rows helper where the first
 * test scrolls and waits inline.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.Rows;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Upgrade orders and merchant orders, a tab each, the merchant list paged. */
@RunWith(RobolectricTestRunner.class)
public class MeOrderActivityTest extends AppTest {

    @Test
    public void showsBothTabsAndPagesTheMerchantOrders() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_a_1001");
        MeOrderActivity orders = start(MeOrderActivity.class, null);
        TabLayout tabs = orders.findViewById(R.id.tab_me_order);
        assertEquals("升级订单", tabs.getTabAt(0).getText());
        assertEquals("商家订单", tabs.getTabAt(1).getText());

        RecyclerView upgrade = orders.findViewById(R.id.rv_me_upgrade);
        await(() -> upgrade.getAdapter().getItemCount() == 1);
        // The count can reach 1 before layout binds the row, so the view holder is awaited on its
        // own.
        await(() -> upgrade.findViewHolderForAdapterPosition(0) != null);
        TextView sn = upgrade.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_upgrade_order_sn);
        assertEquals("SJ10001", sn.getText().toString());

        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_me_order)).getCurrentItem());
        RecyclerView market = orders.findViewById(R.id.rv_me_market);
        await(() -> market.getAdapter().getItemCount() == 10);
        // Showing row 9 asks for page 2, which takes the count from 10 to 12.
        market.scrollToPosition(9);
        await(() -> market.getAdapter().getItemCount() == 12);
        market.scrollToPosition(11);
        await(() -> market.findViewHolderForAdapterPosition(11) != null);
        TextView last = market.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_upgrade_title);
        assertEquals("鲜果时光 西瓜一个", last.getText().toString());
    }

    @Test
    public void aMerchantPageThatFailsComesWhenTheLastRowShowsAgain() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_a_1001");
        MeOrderActivity orders = start(MeOrderActivity.class, null);
        ((TabLayout) orders.findViewById(R.id.tab_me_order)).getTabAt(1).select();
        RecyclerView market = orders.findViewById(R.id.rv_me_market);
        await(() -> market.getAdapter().getItemCount() == 10);
        networkDown(true);
        // With the network down this bind asks for page 2 and fails, so the count stays at 10.
        Rows.row(market, 9);
        Thread.sleep(300); // page 2 fails
        Rows.row(market, 0);
        Rows.row(market, 4); // row 9 leaves the view cache, so it is bound again when it shows
        networkDown(false);
        // With the network back, binding row 9 again retries page 2.
        Rows.row(market, 9);
        await(() -> market.getAdapter().getItemCount() == 12);
        assertEquals("鲜果时光 西瓜一个", Rows.text(market, 11, R.id.tv_upgrade_title));
    }
}
