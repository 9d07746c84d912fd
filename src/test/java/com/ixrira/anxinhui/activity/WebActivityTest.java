/*
 * Starts the web screen with title and url extras and checks that it shows the title and loads the
 * url with JavaScript on. The back icon first steps back in the page history and only closes the
 * screen when there is nothing left to go back to.
 */
package com.ixrira.anxinhui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen shows its title and page; back steps back in the page, then closes. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends AppTest {

    @Test
    public void showsTitleAndPageAndBackGoesBackBeforeClosing() {
        String shops = "http://shop.example/index.php/shop/shop_list";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "本地生活圈").putExtra("url", shops);
        WebActivity web = start(WebActivity.class, intent);
        assertEquals("本地生活圈", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView page = web.findViewById(R.id.web_view);
        assertEquals(shops, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // Two history entries make canGoBack true, as if a link had been followed inside the page.
        shadowOf(page).pushEntryToHistory(shops); // a link followed inside the page
        shadowOf(page).pushEntryToHistory("http://m.shop.example/admin.php/detail/index?item_id=3");
        web.findViewById(R.id.iv_back).performClick();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        // After one goBack a single entry remains, so this back closes the screen.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }
}
