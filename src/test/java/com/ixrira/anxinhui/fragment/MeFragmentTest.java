/*
 * Starts MainActivity with a stored token, switches to the me tab, waits until the user centre is
 * filled from the server, then clicks each entry and reads the next started screen. The user-info
 * fields, the header links and the four grid rows each map to one screen. A lapsed token leads the
 * tab to the login screen instead.
 */
package com.ixrira.anxinhui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.MainActivity;
import com.ixrira.anxinhui.activity.me.MeCollectionActivity;
import com.ixrira.anxinhui.activity.me.MeOrderActivity;
import com.ixrira.anxinhui.activity.me.MeTeamActivity;
import com.ixrira.anxinhui.activity.me.MeUpgradeActivity;
import com.ixrira.anxinhui.activity.me.SetActivity;
import com.ixrira.anxinhui.activity.me.WithDrawalActivity;
import com.ixrira.anxinhui.login.InvitationCodeActivity;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab shows the user centre and each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest extends AppTest {

    /**
     * Returns right after the tab click without waiting, because the tab fills its fields
     * asynchronously; callers must await.
     */
    private MainActivity meTab(String token) {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), token);
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_me).performClick();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent, so each call must follow exactly one click that starts a
     * screen.
     */
    private static Class<?> opened(MainActivity main) throws ClassNotFoundException {
        return Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheUserCentreAndOpensEachEntry() throws Exception {
        MainActivity main = meTab("tk_user_b_1002");
        // The name is empty until the user info arrives; the other fields are then checked against
        // the server's data for this token.
        await(() -> text(main, R.id.tv_me_name).length() > 0);
        assertEquals("惠生活", text(main, R.id.tv_me_name));
        assertEquals("余额:￥58.50", text(main, R.id.tv_me_money));
        assertEquals("邀请码:HX6666", text(main, R.id.tv_me_yqm_code));
        assertEquals("经理", text(main, R.id.tv_me_level));
        assertEquals("1", text(main, R.id.tv_me_level_num));
        // Each income label holds its caption and amount on two lines, split by a newline.
        assertEquals("今日收益\n￥7.80", text(main, R.id.tv_me_eranings_one));
        assertEquals("昨日收益\n￥2.30", text(main, R.id.tv_me_eranings_two));

        main.findViewById(R.id.ll_me_tixian).performClick();
        assertEquals(WithDrawalActivity.class, opened(main));
        main.findViewById(R.id.ll_me_yqm).performClick();
        assertEquals(InvitationCodeActivity.class, opened(main));
        main.findViewById(R.id.tv_me_level).performClick();
        assertEquals(MeUpgradeActivity.class, opened(main));
        RecyclerView grid = main.findViewById(R.id.rv_me);
        // Grid positions 0 to 3 map, in order, to these screens.
        Class<?>[] entries = {MeOrderActivity.class, MeTeamActivity.class, MeCollectionActivity.class, SetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // findViewHolderForAdapterPosition only finds rows that have been laid out.
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(entries[i], opened(main));
        }
    }

    @Test
    public void aLapsedTokenOpensLogin() throws Exception {
        MainActivity main = meTab("tk_lapsed");
        // Login is opened only after the request with this token comes back, so the test waits for
        // a started screen first.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class, opened(main));
    }
}
