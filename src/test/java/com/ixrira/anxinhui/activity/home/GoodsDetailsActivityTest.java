/*
 * Tests the goods details screen. Opened by its static launcher, it loads the detail page for the
 * id; opened from the 零食 search list, it shows the item's title, prices, sales, coupon, share
 * reward, three banner pages and the detail page, which the details row hides and shows. Buying
 * and sharing send a visitor to log-in, but for a user with a stored id they open the coupon page
 * in the web screen and the create-share screen. The create-share screen counts ticked pictures
 * and copies a share text to the clipboard.
 */
package com.ixrira.anxinhui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.Rows;
import com.ixrira.anxinhui.activity.WebActivity;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 and 11: a goods item's details, opened from the list, for a visitor and for a logged-in user; creating a share. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest extends AppTest {

    /** Searches 零食 and opens its one row: goods 8. */
    private GoodsDetailsActivity openGoods8() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListGoodsActivity.class)
                .putExtra("title", "零食").putExtra("type", 5);
        ListGoodsActivity list = start(ListGoodsActivity.class, intent);
        // The list fills asynchronously, so the looper runs until its one row is there.
        await(() -> ((RecyclerView) list.findViewById(R.id.rv_list_goods)).getAdapter().getItemCount() == 1);
        Rows.row(list.findViewById(R.id.rv_list_goods), 0).performClick();
        return (GoodsDetailsActivity) follow(list);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and returns the class name of the screen it started.
     */
    private static String opened(GoodsDetailsActivity details, int id) {
        details.findViewById(id).performClick();
        return shadowOf(details).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void itsOwnLauncherWithTheIdOnlyShowsTheDetailPage() {
        // Any activity can call the static launcher; a plain one is enough to capture the intent
        // it starts.
        Activity from = start(Activity.class, null);
        // Only the id is given, with an empty second argument; the detail page url is still built
        // from the id.
        GoodsDetailsActivity.goGoodsDetailsActivity(from, "8", "");
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, shadowOf(from).getNextStartedActivity());
        WebView page = details.findViewById(R.id.web_view);
        assertEquals("http://m.shop.example/admin.php/detail/index?item_id=8", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void visitorSeesTheFiguresAndIsSentToLogInToBuyOrEarn() throws Exception {
        GoodsDetailsActivity details = openGoods8();
        View screen = details.getWindow().getDecorView();
        assertEquals("辣条大礼包网红零食小吃整箱", text(screen, R.id.tv_goods_title));
        assertEquals("￥9.90", text(screen, R.id.tv_good_price));
        // The 券后价 of ￥9.90 is the original ￥19.90 less the ￥10 coupon.
        assertEquals("原价￥19.90", text(screen, R.id.tv_good_old_price));
        assertEquals("销量32100", text(screen, R.id.tv_good_salNum));
        assertEquals("￥10", text(screen, R.id.tv_good_details_couponamount));
        assertEquals("￥2.97", text(screen, R.id.tv_goods_details_share));
        // The banner's first child is its ViewPager, whose adapter counts three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) details.findViewById(R.id.banner_goods_details)).getChildAt(0)).getAdapter().getCount());
        WebView page = details.findViewById(R.id.web_view);
        assertEquals("http://m.shop.example/admin.php/detail/index?item_id=8", shadowOf(page).getLastLoadedUrl());
        // The details row toggles the page: the first click hides it and the second shows it
        // again.
        details.findViewById(R.id.ll_goods_detials).performClick();
        assertEquals(View.GONE, page.getVisibility());
        details.findViewById(R.id.ll_goods_detials).performClick();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(details, R.id.ll_goods_detials_buy));
        assertEquals(LoginActivity.class.getName(), opened(details, R.id.ll_goods_detials_share));
    }

    @Test
    public void loggedInUserBuysWithTheCouponEarnsBySharingAndShares() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        GoodsDetailsActivity details = openGoods8();
        details.findViewById(R.id.ll_goods_detials_buy).performClick();
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("http://m.shop.example/admin.php/detail/index?item_id=8", buy.getStringExtra("url"));
        assertEquals(CreateShareActivity.class.getName(), opened(details, R.id.ll_goods_detials_share));
        details.findViewById(R.id.iv_share).performClick();
        // Sharing starts a chooser, and the send intent it wraps travels in EXTRA_INTENT.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("辣条大礼包网红零食小吃整箱", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("item_id=8"));
    }

    @Test
    public void createShareCountsPickedPicturesAndCopiesTheText() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_b_1002");
        GoodsDetailsActivity details = openGoods8();
        details.findViewById(R.id.ll_goods_detials_share).performClick();
        CreateShareActivity share = (CreateShareActivity) follow(details);
        RecyclerView pictures = share.findViewById(R.id.rv_create_share_img);
        assertEquals(3, pictures.getAdapter().getItemCount());
        // Ticking rows 0 and 2 gives a count of 2; unticking row 0 brings it back to 1.
        Rows.row(pictures, 0).findViewById(R.id.iv_create_share_check).performClick();
        Rows.row(pictures, 2).findViewById(R.id.iv_create_share_check).performClick();
        assertEquals("2", text(share.getWindow().getDecorView(), R.id.tv_create_share_num));
        Rows.row(pictures, 0).findViewById(R.id.iv_create_share_check).performClick();
        assertEquals("1", text(share.getWindow().getDecorView(), R.id.tv_create_share_num));
        share.findViewById(R.id.tv_create_share).performClick();
        String copied = ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied text lists the title, the 19.90 and 9.90 prices, the 2.97 return, an invite
        // code and the ￥-wrapped string, and a toast confirms the copy.
        assertTrue(copied.startsWith("辣条大礼包网红零食小吃整箱\n\n【在售价】￥19.90\n【券后价】￥9.90\n"));
        assertTrue(copied.contains("再返还￥2.97\n【官方登录邀请码】HX6666\n"));
        assertTrue(copied.contains("￥Lt7nS3wEf6y￥"));
        assertEquals("复制成功", toast());
    }
}
