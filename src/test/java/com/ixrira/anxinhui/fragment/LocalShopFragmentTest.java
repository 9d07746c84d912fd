/*
 * Opens MainActivity's local-shop tab under a stored token, takes its WebView and the object the
 * tab exposes to page script under the name "android", and then drives clicks, the WebViewClient,
 * the key listener and the script calls directly. Screens the tab starts are read one at a time
 * from the activity's started-intent queue through opened(). An empty token means logged out;
 * "tk_user_b_1002" is a logged-in user known to the server.
 */
package com.ixrira.anxinhui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.MainActivity;
import com.ixrira.anxinhui.activity.SearchActivity;
import com.ixrira.anxinhui.activity.WebActivity;
import com.ixrira.anxinhui.activity.home.MsgActivity;
import com.ixrira.anxinhui.activity.me.MeUpgradeActivity;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local-shop tab's page, what its page's script calls, and its search, messages and QR entries. */
@RunWith(RobolectricTestRunner.class)
public class LocalShopFragmentTest extends AppTest {
    /**
     * The first URL the tab loads, and also the base for shop links and scan results, which append
     * a query to it.
     */
    private static final String SHOP_LIST = "https://m.backend.example/index.php/shop/shop_list";
    /**
     * Set by openShopTab; every helper and test below needs openShopTab to have run first.
     */
    private MainActivity main;
    private WebView page;

    /**
     * The token is stored before MainActivity starts so the tab sees the login state from its
     * first load. The web_view only appears after the tab's radio button is clicked, hence the
     * wait, and the returned object is whatever the page registered as "android".
     */
    private LocalShopFragment.JavaScriptObject openShopTab(String token) throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), token);
        main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_type).performClick();
        await(() -> main.findViewById(R.id.web_view) != null);
        page = main.findViewById(R.id.web_view);
        return (LocalShopFragment.JavaScriptObject) shadowOf(page).getJavascriptInterface("android");
    }

    /** The next screen the tab opened, waiting for it since the page's calls open it from another thread. */
    private Intent opened() throws Exception {
        // peek leaves the intent queued so that get then consumes it; each call therefore takes
        // exactly one started screen, in start order.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Only the component's class name is compared, since that is all the intent carries about the
     * target screen.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void shopPageWithItsSearchMessagesAndScanner() throws Exception {
        openShopTab("");
        assertEquals(SHOP_LIST, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertTrue(main.findViewById(R.id.ll_localshop_title).isShown());
        main.findViewById(R.id.tv_home_search).performClick();
        assertOpens(SearchActivity.class, opened());
        main.findViewById(R.id.iv_localshop_msg).performClick();
        assertOpens(MsgActivity.class, opened());
        main.findViewById(R.id.iv_localshop_qrcode).performClick();
        Intent scan = opened();
        assertOpens(CaptureActivity.class, scan);
        // Started from the scan intent, the scanner finishes at once in this environment, so the
        // result is fed to the tab by hand below.
        Activity scanner = start(CaptureActivity.class, scan);
        assertTrue(scanner.isFinishing());
        // A cancelled scan starts nothing further.
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Links leave the page only for the shop's own https site, and back with no page history leaves the tab. */
    @Test
    public void pageKeepsToItsOwnSiteAndBackWithoutHistoryIsNotKept() throws Exception {
        openShopTab("");
        // false lets the WebView load the link itself: same https path plus a query stays in the
        // page, while the plain http form and a foreign host return true and are taken over by the
        // client.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, SHOP_LIST + "?shop_id=1"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.backend.example/index.php/shop/shop_list"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/"));
        // The page's own key listener, as a device's WebView runs it; Robolectric's WebView does not dispatch keys to it.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no page history the listener returns false, so the back key falls through to the
        // activity instead of being consumed.
        assertFalse(keys.onKey(page, KeyEvent.KEYCODE_BACK, back));
        shadowOf(page).setCanGoBack(true);
        // Once the page can go back, the listener consumes back and calls goBack exactly once.
        assertTrue(keys.onKey(page, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }

    @Test
    public void scannedCodeOpensInWebScreen() throws Exception {
        openShopTab("");
        main.findViewById(R.id.iv_localshop_qrcode).performClick();
        Intent scan = opened();
        // RESULT_OK with a "result" extra is what the tab reads as the scanned text, which it then
        // opens in WebActivity.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", SHOP_LIST + "?shop_id=2"));
        Intent web = opened();
        assertOpens(WebActivity.class, web);
        assertEquals("扫码", web.getStringExtra("title"));
        assertEquals(SHOP_LIST + "?shop_id=2", web.getStringExtra("url"));
    }

    @Test
    public void pageCallsWhenLoggedInOpenUpgradeAndShare() throws Exception {
        LocalShopFragment.JavaScriptObject android = openShopTab("tk_user_b_1002");
        android.showLevel("1");
        assertOpens(MeUpgradeActivity.class, opened());
        // qShare wraps an ACTION_SEND in a chooser, so the send intent sits inside EXTRA_INTENT
        // and its text contains the shared URL.
        android.qShare(SHOP_LIST + "?shop_id=1");
        Intent chooser = opened();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(SHOP_LIST + "?shop_id=1"));
    }

    @Test
    public void pageCallsWhenLoggedOutOpenLogin() throws Exception {
        // Logged out, both script calls open login instead of their usual screens.
        LocalShopFragment.JavaScriptObject android = openShopTab("");
        android.showLevel("1");
        assertOpens(LoginActivity.class, opened());
        android.qShare(SHOP_LIST + "?shop_id=1");
        assertOpens(LoginActivity.class, opened());
    }
}
