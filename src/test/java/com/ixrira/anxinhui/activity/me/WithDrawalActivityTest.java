/*
 * Tests WithDrawalActivity for one account: the three balances shown, the toasts that refuse bad
 * input before any request, and requests whose effect is read back from ShopServer's balance. open
 * waits until the withdrawable balance is shown, because the amount checks compare against it.
 * submit fills the three fields, clicks the button and returns the toast at once, which gives the
 * refusal text for the local checks. Successful requests are awaited separately.
 */
package com.ixrira.anxinhui.activity.me;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;

/** The balances, the refused inputs, and a request that lowers the balance at the backend. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawalActivityTest extends AppTest {
    private static final String B = "tk_user_b_1002";

    private WithDrawalActivity open(String token) throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), token);
        WithDrawalActivity w = start(WithDrawalActivity.class, null);
        // The amount checks need this balance; a submit made before it loads gets the error shown
        // in the last test.
        await(() -> text(w, R.id.tv_with_drawal_can_withdrawal).length() > 0);
        return w;
    }

    private static String text(WithDrawalActivity w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    private static String submit(WithDrawalActivity w, String zfb, String name, String money) {
        ((EditText) w.findViewById(R.id.et_with_drawal_zfb)).setText(zfb);
        ((EditText) w.findViewById(R.id.et_with_drawal_name)).setText(name);
        ((EditText) w.findViewById(R.id.et_with_drawal_money)).setText(money);
        w.findViewById(R.id.btn_with_drawal).performClick();
        return toast();
    }

    @Test
    public void showsTheBalancesAndAGoodRequestLowersTheBalance() throws Exception {
        WithDrawalActivity w = open(B);
        assertEquals("￥58.50", text(w, R.id.tv_with_drawal_can_withdrawal));
        assertEquals("￥1.60", text(w, R.id.tv_with_drawal_settled_money));
        assertEquals("￥10.10", text(w, R.id.tv_with_drawal_unsettled_money));
        // 58.50 less 20.5 leaves 38.00 at the backend.
        submit(w, "hui@example.com", "王小惠", "20.5");
        await(() -> "成功".equals(toast()));
        assertEquals("38.00", ShopServer.balance(B));
    }

    @Test
    public void refusesEmptyFieldsBeforeAskingTheBackend() throws Exception {
        WithDrawalActivity w = open(B);
        // Spaces alone count as empty in the account field.
        assertEquals("请输入支付宝账号!", submit(w, "  ", "王小惠", "10"));
        assertEquals("请输入姓名!", submit(w, "hui@example.com", "", "10"));
        assertEquals("请输入提现金额!", submit(w, "hui@example.com", "王小惠", ""));
        // A lone dot passes the empty check but is not a valid number.
        assertEquals("请输入正确的提现金额!", submit(w, "hui@example.com", "王小惠", "."));
        // The balance is unchanged, so none of these inputs reached the backend.
        assertEquals("58.50", ShopServer.balance(B));
    }

    @Test
    public void takesTheWholeBalanceButNoMoreAndThenRefusesAnEmptyBalance() throws Exception {
        WithDrawalActivity w = open(B);
        // One cent over the balance is refused, while exactly the balance is then accepted and
        // takes it to 0.00.
        assertEquals("提现金额大于可提现金额!", submit(w, "hui@example.com", "王小惠", "58.51"));
        submit(w, "hui@example.com", "王小惠", "58.50");
        await(() -> "成功".equals(toast()));
        assertEquals("0.00", ShopServer.balance(B));

        // A fresh screen reads the new zero balance, and any amount is then refused on that
        // ground.
        WithDrawalActivity again = open(B);
        assertEquals("￥0.00", text(again, R.id.tv_with_drawal_can_withdrawal));
        assertEquals("暂无可提现额度!", submit(again, "hui@example.com", "王小惠", "1"));
    }

    @Test
    public void refusesAnyAmountWhileTheBalanceHasNotLoaded() throws Exception {
        // This token's first request gets the login-lapsed toast, so the balance never loads.
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_lapsed");
        WithDrawalActivity w = start(WithDrawalActivity.class, null);
        await(() -> "登录已失效，请重新登录".equals(toast()));
        // With no balance loaded, any amount is refused with a retry message.
        assertEquals("网络连接不正常，请退出后重试！", submit(w, "hui@example.com", "王小惠", "1"));
    }
}
