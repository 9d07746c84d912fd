/*
 * Tests the search screen: five hot terms load from the backend, and clicking one or submitting
 * typed text opens the goods list with type 5 and the term as title. Typed terms go into a history
 * saved under the search_record preference, shown newest first without repeats, capped at twenty
 * and emptied by the clear button. The type helper fills the box, fires the IME search action and
 * returns the started intent, or null when nothing opened.
 */
package com.ixrira.anxinhui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrira.anxinhui.AppTest;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.home.ListGoodsActivity;
import com.ixrira.anxinhui.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Hot terms from the backend, searching, and the search history's rules. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTest {

    /**
     * Texts of the label views inside the given container, in child order.
     */
    private static List<String> labels(SearchActivity search, int id) {
        ViewGroup labels = search.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            texts.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static Intent type(SearchActivity search, String term) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(term);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void hotTermsAndTypedTermsOpenTheListAndAreKept() throws Exception {
        SearchActivity search = start(SearchActivity.class, null);
        // The hot terms arrive asynchronously, so the looper is run until all five labels exist.
        await(() -> labels(search, R.id.labels_hot_search).size() == 5);
        assertEquals(Arrays.asList("零食", "连衣裙", "面膜", "手机壳", "纸巾"), labels(search, R.id.labels_hot_search));
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_record).getVisibility());
        ((ViewGroup) search.findViewById(R.id.labels_hot_search)).getChildAt(1).performClick();
        Intent hot = shadowOf(search).getNextStartedActivity();
        assertEquals(ListGoodsActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("连衣裙", hot.getStringExtra("title"));
        assertEquals(5, hot.getIntExtra("type", 0));

        // Only blanks: nothing opens and nothing is stored, so search_record stays empty.
        assertNull(type(search, "   "));
        assertEquals("", PrefUtils.getString(search, "search_record", ""));
        // Surrounding spaces are trimmed before the term is used as the title.
        assertEquals("坚果", type(search, " 坚果 ").getStringExtra("title"));
        type(search, "面膜");

        SearchActivity again = start(SearchActivity.class, null);
        // 面膜 was searched after 坚果, so it comes first.
        assertEquals(Arrays.asList("面膜", "坚果"), labels(again, R.id.labels_record));
        again.findViewById(R.id.iv_search_clearn).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.ll_search_record).getVisibility());
        // A new screen also hides the history, which shows the clear reached storage.
        assertEquals(View.GONE, start(SearchActivity.class, null).findViewById(R.id.ll_search_record).getVisibility());
        type(again, "零食"); // shows the history section again, without the cleared terms
        assertFalse(labels(again, R.id.labels_record).contains("面膜"));
    }

    @Test
    public void hotTermsThatDoNotComeSaySo() throws Exception {
        networkDown(true);
        start(SearchActivity.class, null);
        await(() -> "网络连接不正常，请稍后重试！".equals(toast()));
    }

    @Test
    public void historyShowsNewestFirstWithoutRepeatsAndAtMostTwenty() {
        SearchActivity search = start(SearchActivity.class, null);
        // Twenty-one terms against a cap of twenty: the oldest, 词1, drops out, leaving 词21 first
        // and 词2 last.
        for (int i = 1; i <= 21; i++) {
            type(search, "词" + i);
        }
        List<String> kept = labels(start(SearchActivity.class, null), R.id.labels_record);
        assertEquals(20, kept.size());
        assertEquals("词21", kept.get(0));
        assertEquals("词2", kept.get(19));
        // Searching a kept term again moves it to the front instead of adding a copy, giving 词20,
        // 词21, 词19.
        type(search, "词20");
        kept = labels(start(SearchActivity.class, null), R.id.labels_record);
        assertEquals(Arrays.asList("词20", "词21", "词19"), kept.subList(0, 3));
        assertEquals(kept.size(), new HashSet<>(kept).size());
    }
}
