/*
 * Opens MainActivity's circle tab and checks its three article tabs, each a page of a
 * FragmentStatePagerAdapter with its own list. openCircleTab sets pager and tabs, so it must run
 * before tab. The first tab loads ten articles, and showing row 9 brings two more. A drag on the
 * list's parent refreshes it back to the first ten, and the other two tabs hold five and four
 * articles.
 */
package com.ixrira.anxinhui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.Rows;
import com.ixrira.anxinhui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The circle tab's three article tabs (types 1, 3, 2), paged, and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class CirleFragmentTest extends AppTest {
    private ViewPager pager;
    private TabLayout tabs;

    private void openCircleTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_cirle).performClick();
        // The pager is looked up only once it appears in the view tree after the click.
        await(() -> main.findViewById(R.id.vp_cirle) != null);
        pager = main.findViewById(R.id.vp_cirle);
        tabs = main.findViewById(R.id.tab_cirle);
    }

    /** Taps tab i and waits for its list to show the given number of articles. */
    private RecyclerView tab(int i, int rows) throws Exception {
        tabs.getTabAt(i).select();
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
        // The view is checked for null first, since a page not yet laid out has none, and the
        // count must match exactly.
        await(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.rv_cirle_market)).getAdapter().getItemCount() == rows);
        return page.getView().findViewById(R.id.rv_cirle_market);
    }

    private static String title(RecyclerView list, int row) {
        // No wait here, so callers must make sure the row is bound before reading it.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_cirle_details_title)).getText().toString();
    }

    @Test
    public void threeTabsOfArticlesPagedAndRefreshed() throws Exception {
        openCircleTab();
        assertEquals("营销素材", tabs.getTabAt(0).getText());
        assertEquals("新手必发", tabs.getTabAt(1).getText());
        assertEquals("商学院", tabs.getTabAt(2).getText());
        RecyclerView market = tab(0, 10);
        assertEquals("夏日连衣裙今日爆款，券后98元", title(market, 0));
        market.scrollToPosition(9);
        await(() -> market.getAdapter().getItemCount() == 12);
        market.scrollToPosition(11);
        await(() -> market.findViewHolderForAdapterPosition(11) != null);
        assertEquals("积木玩具开发智力", title(market, 11));

        market.scrollToPosition(0);
        // Dragging the list's parent down by 600 pulls to refresh, which resets the list to the
        // first ten rows.
        Rows.drag((View) market.getParent(), 600);
        await(() -> market.getAdapter().getItemCount() == 10);

        assertEquals("新人必发：早安问候+今日好物", title(tab(1, 5), 0));
        assertEquals("第一课：如何用好安心惠", title(tab(2, 4), 0));
        // Tab 2 was selected last, so the pager stays on page 2.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aNextPageLostToTheNetworkIsAskedForAgain() throws Exception {
        openCircleTab();
        RecyclerView market = tab(0, 10);
        networkDown(true);
        market.scrollToPosition(9);
        await(() -> "网络连接不正常，请稍后重试！".equals(toast()));
        networkDown(false);
        // Rebinding row 9 repeats the trigger for page 2 once the network is back.
        market.getAdapter().notifyItemChanged(9);
        await(() -> market.getAdapter().getItemCount() == 12);
    }
}
