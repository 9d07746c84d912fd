/*
 * Hosts TypeFragment in a bare activity, waits for the categories to arrive, and checks one tab
 * per category and the child grid of the selected page. The current page's grid is found through
 * the pager's child fragment tag by grid(), which returns null until that page exists, so awaits
 * can poll on it.
 */
package com.ixrira.anxinhui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The category screen, hosted in an activity: a tab per category, each page its children's grid. */
@RunWith(RobolectricTestRunner.class)
public class TypeFragmentTest extends AppTest {

    @Test
    public void aTabPerCategoryAndEachPageGridsItsChildren() throws Exception {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        TypeFragment type = new TypeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, type).commitNow();
        ViewPager pager = host.findViewById(R.id.vp_type_right);
        // The pager gets its adapter only after the categories load.
        await(() -> pager.getAdapter() != null);
        // The tab layout's first child holds one view per tab, 8 categories here.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.findViewById(R.id.tab_type_left)).getChildAt(0);
        assertEquals(8, tabs.getChildCount());
        assertEquals("女装", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("美食", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals("连衣裙", Rows.text(grid(type, pager), 0, R.id.tv_name));

        // Clicking tab 2 switches the pager, but its page fragment and view are created later, so
        // both are waited for.
        tabs.getChildAt(2).performClick();
        await(() -> pager.getCurrentItem() == 2 && grid(type, pager) != null);
        RecyclerView snacks = grid(type, pager);
        assertEquals(4, snacks.getAdapter().getItemCount());
        assertEquals("饼干", Rows.text(snacks, 3, R.id.tv_name));
    }

    /**
     * Pager pages are tagged "android:switcher:<pagerId>:<position>"; a page or its view not yet
     * created gives null instead of throwing.
     */
    private static RecyclerView grid(TypeFragment type, ViewPager pager) {
        android.support.v4.app.Fragment page = type.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_type_child);
    }
}
