/*
 * Tests the home tab of MainActivity: goods from the backend in rv_home, eight categories in
 * rv_head_home, sort buttons, paging by pull up, refresh by pull down, and the screens each entry
 * opens through intents. home sets the account token and waits for both lists, so every test that
 * starts there sees ten goods and eight categories. Rows.drag takes negative distances to pull up
 * and positive ones to pull down. Each network failure test checks that the same gesture works
 * again once networkDown(false) restores the network.
 */
package com.ixrira.anxinhui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.Rows;
import com.ixrira.anxinhui.activity.MainActivity;
import com.ixrira.anxinhui.activity.SearchActivity;
import com.ixrira.anxinhui.activity.WebActivity;
import com.ixrira.anxinhui.activity.home.ListGoodsActivity;
import com.ixrira.anxinhui.activity.home.MsgActivity;
import com.ixrira.anxinhui.bean.HomeBean;
import com.ixrira.anxinhui.utils.PrefUtils;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixrira.anxinhui.Rows.drag;
import static com.ixrira.anxinhui.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's data, sorting, refresh, load more and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class Home2FragmentTest extends AppTest {

    private MainActivity home() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        MainActivity main = start(MainActivity.class, null);
        RecyclerView goods = main.findViewById(R.id.rv_home);
        // Tests read both lists, so both counts must be reached before returning.
        await(() -> goods.getAdapter().getItemCount() == 10 && ((RecyclerView) main.findViewById(R.id.rv_head_home)).getAdapter().getItemCount() == 8);
        return main;
    }

    private static String title(Activity main, int position) {
        return text(main.findViewById(R.id.rv_home), position, R.id.tv_item_home_title);
    }

    @Test
    public void showsBackendDataAndSortsAscendingThenDescending() throws Exception {
        MainActivity main = home();
        RecyclerView goods = main.findViewById(R.id.rv_home);
        assertEquals(10, goods.getAdapter().getItemCount());
        assertEquals("夏季新款雪纺连衣裙女中长款显瘦碎花裙", title(main, 0));
        assertEquals("女装", text(main.findViewById(R.id.rv_head_home), 0, R.id.tv_item_head_home_title));
        View commission = main.findViewById(R.id.rb_home_commission);
        // The first click on commission sorts one way and the second reverses it, so the top item
        // changes from one end of the order to the other.
        commission.performClick();
        await(() -> title(main, 0).startsWith("懒人抹布"));
        commission.performClick();
        await(() -> title(main, 0).startsWith("意大利进口真皮"));
    }

    private static double price(Activity main, int position) {
        // substring(3) drops the three characters before the number, so the price field must keep
        // a prefix of exactly that length.
        return Double.parseDouble(text(main.findViewById(R.id.rv_home), position, R.id.tv_item_home_price).substring(3));
    }

    @Test
    public void priceSortsByRisingThenFallingPrice() throws Exception {
        MainActivity main = home();
        View price = main.findViewById(R.id.rb_home_price);
        price.performClick();
        // Exact double equality holds because 12.9 here and the parsed text round to the same
        // double.
        await(() -> price(main, 0) == 12.9);
        for (int i = 1; i < 10; i++) {
            assertTrue(price(main, i - 1) <= price(main, i));
        }
        price(main, 0);
        price.performClick();
        await(() -> price(main, 0) == 399);
        for (int i = 1; i < 10; i++) {
            assertTrue(price(main, i - 1) >= price(main, i));
        }
    }

    @Test
    public void pullUpAppendsNextPageAndPullDownStartsAgainFromPageOne() throws Exception {
        MainActivity main = home();
        RecyclerView goods = main.findViewById(R.id.rv_home);
        View layout = main.findViewById(R.id.swipeRefreshLayout);
        // A one-element array lets the anonymous observer add to the tally from inside its
        // callback.
        int[] inserted = {0};
        goods.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        for (int round = 0; round < 2; round++) {
            title(main, 9);
            drag(layout, -300); // the first drag folds the banner away, the second one pulls
            drag(layout, -300);
            await(() -> goods.getAdapter().getItemCount() == 20);
            // Round 0 expects 10 inserted rows and round 1 expects 20, so only pull up reports an
            // insert and the refresh in between leaves the tally alone.
            assertEquals(10 * round + 10, inserted[0]);
            // Page 2 gives the same titles in both rounds, which shows the refresh really started
            // again from page 1.
            assertEquals("补水保湿面膜玻尿酸30片装", title(main, 10));
            assertEquals("抽纸整箱家用实惠装24包", title(main, 19));
            title(main, 0);
            // Two drags down, just as two drags up were needed above.
            drag(layout, 300);
            drag(layout, 300);
            await(() -> goods.getAdapter().getItemCount() == 10);
        }
    }

    @Test
    public void afterAFailedFirstPageSortingAndPullDownShowGoods() throws Exception {
        // The network is down before start, so the first page fails and the list stays empty.
        networkDown(true);
        MainActivity main = start(MainActivity.class, null);
        await(() -> "网络连接不正常，请稍后重试！".equals(toast()));
        networkDown(false);
        RecyclerView goods = main.findViewById(R.id.rv_home);
        // Sorting after the failure asks for goods again and fills the list in commission order.
        main.findViewById(R.id.rb_home_commission).performClick();
        await(() -> goods.getAdapter().getItemCount() == 10 && title(main, 0).startsWith("懒人抹布"));
        // Pull down then returns to the default order, with the same first item as a fresh start.
        drag(main.findViewById(R.id.swipeRefreshLayout), 300);
        await(() -> title(main, 0).startsWith("夏季新款"));
    }

    @Test
    public void failedPullUpAndPullDownEndAndCanBeRepeated() throws Exception {
        MainActivity main = home();
        RecyclerView goods = main.findViewById(R.id.rv_home);
        View layout = main.findViewById(R.id.swipeRefreshLayout);
        networkDown(true);
        title(main, 9);
        drag(layout, -300);
        drag(layout, -300);
        // The failed pull up must end; otherwise the third drag could not start another one, and
        // here it brings page 2.
        networkDown(false);
        drag(layout, -300);
        await(() -> goods.getAdapter().getItemCount() == 20);
        assertEquals("补水保湿面膜玻尿酸30片装", title(main, 10));
        title(main, 0);
        drag(layout, 300);
        // The same holds for pull down: one attempt fails with the network toast, and the next,
        // after the network returns, brings back ten rows.
        networkDown(true);
        drag(layout, 300);
        await(() -> "网络连接不正常，请稍后重试！".equals(toast()));
        networkDown(false);
        drag(layout, 300);
        await(() -> goods.getAdapter().getItemCount() == 10);
    }

    private static Intent opened(Activity main, View tapped) {
        tapped.performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees only the screen
        // opened by this tap.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = home();
        // The category at position 2 opens ListGoodsActivity with its title, id 3 and type 0.
        Intent category = opened(main, Rows.row(main.findViewById(R.id.rv_head_home), 2));
        assertEquals(ListGoodsActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("美食", category.getStringExtra("title"));
        assertEquals("3", category.getStringExtra("id"));
        assertEquals(0, category.getIntExtra("type", -1));
        // The four section images open screens of types 1 to 4, in this order.
        int[] sections = {R.id.iv_item_head_home_one, R.id.iv_item_head_home_two, R.id.iv_item_head_home_three, R.id.iv_item_head_home_four};
        String[] titles = {"9.9包邮", "天猫国际", "聚划算", "爆款推荐"};
        for (int i = 0; i < 4; i++) {
            Intent section = opened(main, main.findViewById(sections[i]));
            assertEquals(titles[i], section.getStringExtra("title"));
            assertEquals(i + 1, section.getIntExtra("type", 0));
        }
        Intent item = opened(main, Rows.row(main.findViewById(R.id.rv_home), 1).findViewById(R.id.ll_item_home));
        // Row 1 carries the goods bean whose id is 2.
        assertEquals("2", ((HomeBean.RetDataBean.GoodsListBean) item.getSerializableExtra("GoodsListBean")).getGoods_id());
        assertEquals(SearchActivity.class.getName(), opened(main, main.findViewById(R.id.tv_home_search)).getComponent().getClassName());
        assertEquals(MsgActivity.class.getName(), opened(main, main.findViewById(R.id.iv_home_msg)).getComponent().getClassName());
    }

    @Test
    public void scannedWebAddressOpensWebPageOtherTextDoesNot() throws Exception {
        MainActivity main = home();
        Intent scan = opened(main, main.findViewById(R.id.iv_home_qrcode));
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A result that is not a web address starts nothing; the null check is meaningful because
        // opened already removed the scan intent from the queue.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "扫到的文字"));
        assertNull(shadowOf(main).getNextStartedActivity());
        scan = opened(main, main.findViewById(R.id.iv_home_qrcode));
        // A web address result starts WebActivity with that address as its url extra.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://shop.example/index.php/shop/shop_list"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example/index.php/shop/shop_list", web.getStringExtra("url"));
    }
}
