/*
 * Checks how StringUtils turns the stored history back into a list and how it drops repeats.
 */
package com.ixrira.anxinhui.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search history's stored form: comma-joined, starting with a comma; repeats keep their last place. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void storedHistorySplitsWithoutEmptyEntries() {
        assertTrue(StringUtils.stringToList("").isEmpty());
        assertTrue(StringUtils.stringToList(null).isEmpty());
        // The leading comma and the double comma give empty pieces, which are dropped.
        assertEquals(Arrays.asList("零食", "面膜"), StringUtils.stringToList(",零食,,面膜,"));
    }

    @Test
    public void repeatsKeepTheirLatestPlaceOldestFirst() {
        // a stands at 0, 2 and 4, so it keeps 4; b keeps 1 and c keeps 3, giving b, c, a.
        assertEquals(Arrays.asList("b", "c", "a"), StringUtils.removeDuplicate(Arrays.asList("a", "b", "a", "c", "a")));
    }
}
