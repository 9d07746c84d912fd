/*
 * Opens MeUpgradeActivity as one fixed account, checks the title and benefit text for the month
 * and year plans, then pays through each channel. Each payment first places an upgrade order at
 * the backend. The tests therefore check the order count from ShopServer and read the newest
 * order's name through the order list endpoint. Alipay ends in a payment-not-finished toast.
 * WeChat counts as handed over once its SDK logs that sending the request failed.
 */
package com.ixrira.anxinhui.activity.me;

import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.util.Scanner;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two plans, and paying for one with Alipay (unpaid here) or WeChat (handed to its SDK). */
@RunWith(RobolectricTestRunner.class)
public class MeUpgradeActivityTest extends AppTest {
    private static final String B = "tk_user_b_1002";

    private static String text(MeUpgradeActivity up, int id) {
        return ((TextView) up.findViewById(id)).getText().toString();
    }

    private MeUpgradeActivity open() {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), B);
        return start(MeUpgradeActivity.class, null);
    }

    @Test
    public void showsBothPlansAndAlipayOrdersTheMonthPlanButIsNotPaid() throws Exception {
        MeUpgradeActivity up = open();
        // The month title is matched as a pattern around its unit, while the year title is
        // compared whole.
        assertTrue(text(up, R.id.tv_me_upgrade_title).matches("39元/.*\\(4大权益\\)"));
        up.findViewById(R.id.rb_upgrade_money_year).performClick();
        assertEquals("200元/年(7大权益)", text(up, R.id.tv_me_upgrade_title));
        assertTrue(text(up, R.id.tv_me_upgrade_content).startsWith("权益1:在平台享有一年的经理/股东权益;"));
        up.findViewById(R.id.rb_upgrade_money_month).performClick();
        assertTrue(text(up, R.id.tv_me_upgrade_content).startsWith("权益1:在平台享有一个月的经理/股东权益;"));

        up.findViewById(R.id.tv_upgrade_alipay).performClick();
        await(() -> toast() != null);
        assertEquals("支付失败：支付未完成", toast());
        // The order count and the order's name show that an order was placed for the month plan
        // even though the payment did not complete.
        assertEquals(2, ShopServer.upgradeOrders(B));
        assertTrue(newestUpgradeOrder().contains("39元服务"));
    }

    @Test
    public void weChatOrdersTheYearPlanAndHandsThePaymentToItsSdk() throws Exception {
        MeUpgradeActivity up = open();
        up.findViewById(R.id.rb_upgrade_money_year).performClick();
        up.findViewById(R.id.tv_upgrade_wechat).performClick();
        // The SDK's log of a failed send marks the point where the app handed the payment to it.
        await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertEquals(2, ShopServer.upgradeOrders(B));
        assertTrue(newestUpgradeOrder().contains("200元服务"));
    }

    /** The backend's first upgrade order of the user, newest first, as the order list answers it. */
    private static String newestUpgradeOrder() throws Exception {
        // Reads the whole response at once: \A matches only at the start of input, so the
        // scanner's single token is the full body.
        try (Scanner in = new Scanner(new URL("http://m.shop.example/api.php/user/order_l_list?token=" + B).openStream(), "UTF-8")) {
            String list = in.useDelimiter("\\A").next();
            // Cuts from the first "name" key up to the first "money" key, which holds the first
            // order's name as long as name comes before money in the response.
            return list.substring(list.indexOf("\"name\""), list.indexOf("\"money\""));
        }
    }
}
