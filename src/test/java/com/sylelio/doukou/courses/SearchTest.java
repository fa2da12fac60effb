/*
 * Tests searching from the home search box. A keyword has all its spaces removed, is saved in
 * SharedPreUtil as a comma-terminated history, and opens SearchResultActivity, whose course and
 * goods tabs are found by their type argument, 0 and 1. search types into ed_search, fires the
 * search editor action and idles, so the start and the queries run. The tests cover result
 * contents and navigation, searching again on the result screen, sales and price sorting, and the
 * history's order, size, repeats and clearing.
 */
package com.sylelio.doukou.courses;

import static com.sylelio.doukou.Backend.idle;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.nextStarted;
import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.SearchActivity;
import com.sylelio.doukou.ui.activity.SearchResultActivity;
import com.sylelio.doukou.ui.fragment.SearchResultFragment;
import com.sylelio.doukou.util.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Search courses and goods, search history, sorting, empty results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends CoursesBase {

    private static SearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lay_search).performClick();
        return follow(main, SearchActivity.class);
    }

    private static void search(android.app.Activity a, String text) {
        EditText ed = a.findViewById(R.id.ed_search);
        ed.setText(text);
        // Fires the editor listener the way the keyboard's search key would.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static View tab(SearchResultActivity r, int type) {
        for (Fragment f : r.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultFragment && f.getArguments().getInt("type") == type) return f.getView();
        }
        // Throws instead of returning null, so a missing tab fails with its type named.
        throw new AssertionError("no result tab " + type);
    }

    /** The course names a result tab shows, in order. */
    private static List<String> names(View tab, int n) {
        List<String> t = visibleTexts(tab);
        String[] out = new String[n];
        // Skips the tab's first three texts, then takes every third, so name i sits at 3 + 3i;
        // with n = 2 that reads indices 3 and 6.
        for (int i = 0; i < n; i++) out[i] = t.get(3 + i * 3);
        return Arrays.asList(out);
    }

    @Test
    public void searchShowsCoursesAndGoodsAndSavesTheKeyword() {
        SearchActivity s = openSearch();
        search(s, " 美 甲 ");
        SearchResultActivity r = follow(s, SearchResultActivity.class);
        // Spaces were removed before saving, and every history entry ends with a comma.
        assertEquals("美甲,", SharedPreUtil.getString("searchHistory", ""));
        assertEquals("美甲", ((EditText) r.findViewById(R.id.ed_search)).getText().toString());
        Backend.idleUntil(() -> visibleTexts(tab(r, 0)).contains("美甲入门班") && visibleTexts(tab(r, 1)).contains("美甲光疗机"));
        assertEquals(Arrays.asList("美甲入门班", "¥1280.00"), visibleTexts(tab(r, 0)).subList(3, 5));
        assertFalse(visibleTexts(tab(r, 0)).contains("零基础日常妆"));
        tapText(r, "美甲入门班");
        assertEquals("3", nextStarted(r).getStringExtra("courseId"));

        // a new keyword on the result screen queries both tabs again, without adding to the history
        search(r, "化妆");
        // No course matches the second keyword, so the course tab shows its empty view while the
        // goods tab has a match.
        Backend.idleUntil(() -> tab(r, 0).findViewById(R.id.include_empty).isShown() && visibleTexts(tab(r, 1)).contains("化妆镜带灯"));
        assertFalse("no course matches: the empty view only", visibleTexts(tab(r, 0)).contains("美甲入门班"));
        assertEquals("美甲,", SharedPreUtil.getString("searchHistory", ""));
    }

    @Test
    public void sortingBySalesAndPriceBothWays() {
        SearchActivity s = openSearch();
        search(s, "与");
        SearchResultActivity r = follow(s, SearchResultActivity.class);
        View courses = tab(r, 0);
        Backend.idleUntil(() -> visibleTexts(courses).contains("新娘跟妆全能班"));
        assertEquals(Arrays.asList("新娘跟妆全能班", "美甲入门班"), names(courses, 2));
        // Each sort tap queries again, and the wait checks the first two names of the new order.
        courses.findViewById(R.id.tv_sales).performClick();
        Backend.idleUntil(() -> names(courses, 2).equals(Arrays.asList("美甲入门班", "家庭烘焙入门")));
        courses.findViewById(R.id.tv_prices).performClick();
        Backend.idleUntil(() -> names(courses, 2).equals(Arrays.asList("家庭烘焙入门", "美睫嫁接课")));
        // A second tap on price gives yet another order, the same one the default sort showed.
        courses.findViewById(R.id.tv_prices).performClick();
        Backend.idleUntil(() -> names(courses, 2).equals(Arrays.asList("新娘跟妆全能班", "美甲入门班")));
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAtMostTenAndCanBeCleared() {
        SearchActivity s = openSearch();
        // A blank keyword starts nothing, saves nothing and leaves the history view hidden.
        search(s, "   ");
        assertNull("an empty keyword is ignored", nextStarted(s));
        assertEquals("", SharedPreUtil.getString("searchHistory", ""));
        assertFalse(s.findViewById(R.id.flow).isShown());

        // With eleven keywords, k1 drops out at the ten-entry limit. Repeating k5 then moves it to
        // the front without a second copy.
        for (int i = 1; i <= 11; i++) search(s, "k" + i);
        search(s, "k5");
        assertEquals("k5,k11,k10,k9,k8,k7,k6,k4,k3,k2,", SharedPreUtil.getString("searchHistory", ""));
        List<String> tags = visibleTexts(s.findViewById(R.id.flow));
        assertEquals(Arrays.asList("k5", "k11", "k10"), tags.subList(0, 3));
        assertEquals(10, tags.size());

        // Clears the intents from earlier searches, so nextStarted returns the one from the tag
        // tap.
        drain(s);
        tapText(s, "k9");
        assertEquals("k9", nextStarted(s).getStringExtra("searchText"));
        // A tapped tag searches again and moves to the front of the history.
        assertTrue(SharedPreUtil.getString("searchHistory", "").startsWith("k9,k5,"));

        s.findViewById(R.id.img_delete).performClick();
        assertEquals("", SharedPreUtil.getString("searchHistory", ""));
        // The delete icon empties the history and hides the tag view.
        assertFalse(s.findViewById(R.id.flow).isShown());
    }
}
