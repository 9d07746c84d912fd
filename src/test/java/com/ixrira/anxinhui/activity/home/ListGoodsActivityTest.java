/*
 * Tests the goods list screen for type 0 (a category), types 1 to 4 (the four home sections) and
 * type 5 (a search), each checked by its first rows. The 9.9包邮 list shows ten rows a page:
 * scrolling to the last row loads the next page and appends it, while the sort button and a
 * pull-to-refresh replace the list with a fresh first page. A failed next-page load shows the
 * network toast and is tried again when the last row shows anew.
 */
package com.ixrira.anxinhui.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.Rows;
import com.ixrira.anxinhui.bean.HomeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The goods list for a category, the four sections and a search; its pages, sorting and refresh. */
@RunWith(RobolectricTestRunner.class)
public class ListGoodsActivityTest extends AppTest {

    /**
     * Starts the list and runs the looper until the adapter holds exactly the given number of
     * rows, so a wrong count times out.
     */
    private ListGoodsActivity open(String title, int type, int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListGoodsActivity.class)
                .putExtra("title", title).putExtra("type", type);
        ListGoodsActivity list = start(ListGoodsActivity.class, intent);
        RecyclerView goods = list.findViewById(R.id.rv_list_goods);
        await(() -> goods.getAdapter().getItemCount() == rows);
        return list;
    }

    private static String title(ListGoodsActivity list, int position) {
        // Scrolls the row into view first, so reading a far row can also trigger the next page.
        return Rows.text(list.findViewById(R.id.rv_list_goods), position, R.id.tv_item_msg_coll_title);
    }

    @Test
    public void categorySectionsAndSearchListTheirGoods() throws Exception {
        ListGoodsActivity category = open("女装", 0, 3);
        assertEquals("女装", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("纯棉短袖T恤女宽松韩版百搭上衣", title(category, 1));
        Rows.row(category.findViewById(R.id.rv_list_goods), 1).performClick();
        Intent details = shadowOf(category).getNextStartedActivity();
        assertEquals("2", ((HomeBean.RetDataBean.GoodsListBean) details.getSerializableExtra("GoodsListBean")).getGoods_id());

        assertEquals("辣条大礼包网红零食小吃整箱", title(open("9.9包邮", 1, 10), 0));
        assertEquals("日本进口北海道牛奶饼干", title(open("天猫国际", 2, 5), 0));
        assertEquals("高腰阔腿牛仔裤女垂感拖地裤", title(open("聚划算", 3, 6), 0));
        assertEquals("夏季新款雪纺连衣裙女中长款显瘦碎花裙", title(open("爆款推荐", 4, 6), 0));
        assertEquals("辣条大礼包网红零食小吃整箱", title(open("零食", 5, 1), 0));
    }

    @Test
    public void laterPagesAppendWhileSortAndRefreshReplaceWithPageOne() throws Exception {
        ListGoodsActivity list = open("9.9包邮", 1, 10);
        RecyclerView goods = list.findViewById(R.id.rv_list_goods);
        // Reading row 9, the last row of page one, asks for page two, which adds two rows.
        title(list, 9);
        await(() -> goods.getAdapter().getItemCount() == 12);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            titles.add(title(list, i));
        }
        assertEquals(12, titles.size());
        assertEquals("网红辣味鸭脖卤味小包装", title(list, 11));
        title(list, 0); // back at the top, so the sorted first page does not ask for a second one at once
        list.findViewById(R.id.rb_home_volume).performClick();
        await(() -> goods.getAdapter().getItemCount() == 10 && title(list, 0).startsWith("创意陶瓷"));
        // Sorting by volume reloads page one in a new order; a second click on the same button
        // orders it differently again.
        list.findViewById(R.id.rb_home_volume).performClick();
        await(() -> title(list, 0).startsWith("苹果手机壳"));
        title(list, 9);
        await(() -> goods.getAdapter().getItemCount() == 12);
        assertEquals("辣条大礼包网红零食小吃整箱", title(list, 1));
        assertEquals("网红辣味鸭脖卤味小包装", title(list, 10));
        title(list, 0);
        // A 400-pixel downward drag on the refresh layout, with the list at its top, refreshes it
        // back to page one in the default order.
        Rows.drag(list.findViewById(R.id.swipeRefreshLayout), 400);
        await(() -> goods.getAdapter().getItemCount() == 10 && title(list, 0).startsWith("辣条大礼包"));
    }

    @Test
    public void aFailedLoadMoreSaysSoAndIsAskedForAgain() throws Exception {
        ListGoodsActivity list = open("9.9包邮", 1, 10);
        RecyclerView goods = list.findViewById(R.id.rv_list_goods);
        networkDown(true);
        title(list, 9);
        await(() -> "网络连接不正常，请稍后重试！".equals(toast()));
        networkDown(false);
        goods.scrollBy(0, -5000); // up to the top and down again: the last row shows anew
        title(list, 9);
        await(() -> goods.getAdapter().getItemCount() == 12);
        assertEquals("网红辣味鸭脖卤味小包装", title(list, 11));
    }
}
