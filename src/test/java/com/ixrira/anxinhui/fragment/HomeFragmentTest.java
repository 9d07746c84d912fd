/*
 * Drives HomeFragment inside a bare AppCompatActivity and polls with the inherited await helper
 * until its lists fill from the server. It then checks the banner, categories, goods, the volume
 * sort, pull to refresh and opening an item. The failure case switches the network off before the
 * fragment is attached, so its very first request fails.
 */
package com.ixrira.anxinhui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.Rows;
import com.ixrira.anxinhui.bean.HomeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older home screen, hosted in an activity: the same data through HomeAdapter, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {

    @Test
    public void showsHomeDataRefreshesOnPullAndOpensAnItem() throws Exception {
        AppCompatActivity host = start(AppCompatActivity.class, null);
        // commitNow attaches the fragment synchronously, so the view lookups that follow find its
        // views at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        RecyclerView goods = host.findViewById(R.id.rv_home);
        RecyclerView categories = host.findViewById(R.id.rv_head_home);
        // Both lists load asynchronously, so await polls until the goods page holds 10 rows and
        // the category grid 8.
        await(() -> goods.getAdapter().getItemCount() == 10 && categories.getAdapter().getItemCount() == 8);
        // The banner's first child is taken as its ViewPager; one page per banner entry, 3 here.
        assertEquals(3, ((ViewPager) ((ViewGroup) host.findViewById(R.id.banner_home)).getChildAt(0)).getAdapter().getCount());
        assertEquals("男装", Rows.text(categories, 1, R.id.tv_item_head_home_title));
        assertEquals("月销15230", Rows.text(goods, 1, R.id.tv_item_home_sales));

        // The volume sort reloads the goods, which the test detects by the first row's title
        // changing its prefix.
        host.findViewById(R.id.rb_home_volume).performClick();
        await(() -> Rows.text(goods, 0, R.id.tv_item_home_title).startsWith("意大利进口"));
        Rows.text(goods, 0, R.id.tv_item_home_title);
        // A 400 drag on the refresh layout reloads the default order; the row count staying at 10
        // shows refresh replaces the list instead of appending to it.
        Rows.drag(host.findViewById(R.id.swipeRefreshLayout), 400);
        await(() -> Rows.text(goods, 0, R.id.tv_item_home_title).startsWith("夏季新款"));
        assertEquals(10, goods.getAdapter().getItemCount());

        // Row 1 starts the details screen with that row's bean as the serializable extra
        // "GoodsListBean", so its goods id reads back as "2".
        Rows.row(goods, 1).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals("2", ((HomeBean.RetDataBean.GoodsListBean) details.getSerializableExtra("GoodsListBean")).getGoods_id());
    }

    @Test
    public void failedGoodsRequestSaysSo() throws Exception {
        // The network is switched off before the host starts, so the fragment's first request
        // fails and only the error toast can be polled for.
        networkDown(true);
        AppCompatActivity host = start(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        await(() -> "网络连接不正常，请稍后重试！".equals(toast()));
    }
}
