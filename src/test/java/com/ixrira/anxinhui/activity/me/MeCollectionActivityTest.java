/*
 * Exercises MeCollectionActivity for the account behind one token. The first page gives ten rows,
 * and binding the last row brings two more. In manage mode, rows can be picked one by one or all
 * at once, and then deleted. The row helper scrolls and waits until the row is bound, and title
 * reads one TextView from it, so every check reads what is actually on screen. Deletion is checked
 * through the adapter count and through the titles that move up into the emptied positions.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The collection, paged; manage mode, picking a row, select all and delete. */
@RunWith(RobolectricTestRunner.class)
public class MeCollectionActivityTest extends AppTest {

    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) throws Exception {
        return ((TextView) row(list, position).findViewById(R.id.tv_item_msg_coll_title)).getText().toString();
    }

    @Test
    public void pagesManagesAndDeletesTheCollection() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_a_1001");
        MeCollectionActivity coll = start(MeCollectionActivity.class, null);
        RecyclerView list = coll.findViewById(R.id.rv_me_coll);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("夏季新款雪纺连衣裙女中长款显瘦碎花裙", title(list, 0));
        // Only binding row 9 matters here; that bind asks for page 2, which takes the count from
        // 10 to 12.
        row(list, 9);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("意大利进口真皮女士斜挎包", title(list, 11));

        // Outside manage mode a tap shows a toast instead of picking the row.
        row(list, 0).performClick();
        assertEquals("进入详情页", toast());
        TextView manage = coll.findViewById(R.id.tv_set);
        manage.performClick();
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, coll.findViewById(R.id.ll_me_coll_edit).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_item_msg_chek).getVisibility());
        // Picks row 0; the loop below scrolls it out and back so it is bound again, and the delete
        // then shows whether the pick survived.
        row(list, 0).performClick();
        for (int i = 1; i < 8; i++) {
            row(list, i); // row 0 scrolls out of sight, and is drawn again on the way back
        }
        // Rows 0 and 8 are picked, so delete takes 12 rows down to 10. The old row 1 moves to
        // position 0, and the old row 9 moves to position 9 − 2 = 7.
        row(list, 8).performClick();
        row(list, 0);
        coll.findViewById(R.id.tv_coll_detele).performClick();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("高腰阔腿牛仔裤女垂感拖地裤", title(list, 0));
        assertEquals("小白鞋女百搭板鞋透气", title(list, 7));

        // Select all followed by delete empties the list; the adapter then shows one placeholder
        // row whose first child holds the no-data text.
        coll.findViewById(R.id.cb_me_coll_allchoose).performClick();
        coll.findViewById(R.id.tv_coll_detele).performClick();
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());

        manage.performClick();
        assertEquals("管理", manage.getText().toString());
        assertEquals(View.GONE, coll.findViewById(R.id.ll_me_coll_edit).getVisibility());
    }

    @Test
    public void aPageThatFailsComesWhenTheLastRowShowsAgain() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_a_1001");
        RecyclerView list = start(MeCollectionActivity.class, null).findViewById(R.id.rv_me_coll);
        await(() -> list.getAdapter().getItemCount() == 10);
        networkDown(true);
        row(list, 9);
        // Gives the page 2 request time to fail before the list scrolls away, so the later bind is
        // a fresh trigger.
        Thread.sleep(300); // page 2 fails
        row(list, 0);
        row(list, 4); // row 9 leaves the view cache, so it is bound again when it shows
        networkDown(false);
        // With the network back, binding row 9 again asks for page 2 once more, with no manual
        // notify as the message and circle tests use.
        row(list, 9);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("意大利进口真皮女士斜挎包", title(list, 11));
    }
}
