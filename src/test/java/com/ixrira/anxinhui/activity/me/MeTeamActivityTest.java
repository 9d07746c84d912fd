/*
 * Checks MeTeamActivity, where three radio buttons switch one screen between team members, team
 * orders and team income. The same three figure fields are refilled for each view. figures joins
 * those fields with spaces, so an empty third field leaves a trailing space, as in the member
 * view. The test waits until the total count is filled, then clicks each button and compares the
 * figures shown.
 */
package com.ixrira.anxinhui.activity.me;

import android.view.View;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The team, its orders and its income, each view with the backend's counts. */
@RunWith(RobolectricTestRunner.class)
public class MeTeamActivityTest extends AppTest {

    private static String text(MeTeamActivity team, int id) {
        return ((TextView) team.findViewById(id)).getText().toString();
    }

    private static String figures(MeTeamActivity team) {
        return text(team, R.id.tv_team_one_num) + " " + text(team, R.id.tv_team_two_num) + " "
                + text(team, R.id.tv_me_team_details_c);
    }

    @Test
    public void showsTheThreeViewsOfTheTeam() throws Exception {
        PrefUtils.setUserId(RuntimeEnvironment.getApplication(), "tk_user_a_1001");
        MeTeamActivity team = start(MeTeamActivity.class, null);
        // Waits on one filled field before reading the rest, since the checks below need every
        // field set.
        await(() -> text(team, R.id.tv_myitem_totle_count).length() > 0);
        assertEquals("暂无上级", text(team, R.id.tv_me_team_name));
        assertEquals("1人", text(team, R.id.tv_myitem_one_count));
        // The third field is empty in the member view, hence the trailing space.
        assertEquals("0人 1人 ", figures(team));
        assertEquals("1人 0人", text(team, R.id.tv_team_three_num) + " " + text(team, R.id.tv_team_four_num));
        assertEquals("3", text(team, R.id.tv_me_team_two_zong));
        assertEquals("11.70", text(team, R.id.tv_me_team_three_zong));

        team.findViewById(R.id.rb_me_team_two).performClick();
        assertEquals(View.VISIBLE, team.findViewById(R.id.rl_team_two).getVisibility());
        assertEquals("订单总数", text(team, R.id.tv_me_team_details));
        assertEquals("1 1 3单", figures(team));

        team.findViewById(R.id.rb_me_team_three).performClick();
        assertEquals(View.GONE, team.findViewById(R.id.rl_team_two).getVisibility());
        assertEquals(View.VISIBLE, team.findViewById(R.id.rl_team_three).getVisibility());
        assertEquals("今日收入", text(team, R.id.tv_team_one_num_text));
        assertEquals("7.80 2.30 11.70元", figures(team));

        // Going back to the first view restores its figures, so switching views refills the fields
        // rather than only showing or hiding panels.
        team.findViewById(R.id.rb_me_team_one).performClick();
        assertEquals(View.VISIBLE, team.findViewById(R.id.rl_team_one).getVisibility());
        assertEquals("0人 1人 ", figures(team));
    }
}
