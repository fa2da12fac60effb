/*
 * Exercises MainActivity's home screen and the course lists reached from it: the recommend page's
 * hot and new blocks and its banners, the unpaid-balance tip, the all-courses and category tabs, a
 * banner's course group, and the new-course and hot-ranking pages. home builds the activity and
 * waits for the hot-ranking heading, so later reads see loaded data. Navigation is mostly checked
 * through the intent a tap starts, read with nextStarted or follow. The next page is only run when
 * it is itself under test. Tab contents are found through page, which searches MainFragment's
 * child fragments by their groupId argument.
 */
package com.sylelio.doukou.courses;

import static com.sylelio.doukou.Backend.idle;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.nextStarted;
import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.CourseDetailActivity;
import com.sylelio.doukou.ui.activity.CourseListActivity;
import com.sylelio.doukou.ui.activity.HotRankActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.MyBuyActivity;
import com.sylelio.doukou.ui.activity.NewCourseActivity;
import com.sylelio.doukou.ui.activity.WebActivity;
import com.sylelio.doukou.ui.fragment.CourseListFragment;
import com.sylelio.doukou.ui.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The home page, all courses and category tabs, a course group, new courses, hot ranking. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends CoursesBase {

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The heading appears once the recommend data has loaded, so tests read a filled page.
        waitText(main, "热销排行");
        return main;
    }

    /** Binds banner page `index` through the banner's own adapter and taps its image. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Intent tapBanner(MainActivity main, int bannerId, int index) {
        // The banner's first child is the RecyclerView that pages it. Binding the requested page
        // into a new holder reaches pages not on screen, and the image click yields the started
        // intent.
        RecyclerView pager = (RecyclerView) ((android.view.ViewGroup) main.findViewById(bannerId)).getChildAt(0);
        RecyclerView.Adapter a = pager.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(pager, a.getItemViewType(index));
        a.bindViewHolder(h, index);
        h.itemView.findViewById(R.id.image).performClick();
        return nextStarted(main);
    }

    @Test
    public void recommendPageShowsBlocksAndBannersOpenTheirTargets() {
        MainActivity main = home();
        List<String> t = visibleTexts(main);
        // Texts after a heading follow a fixed pattern of three per hot item. Names sit at 2, 5
        // and 8 after the heading, and the first item's price sits at 4.
        int hot = t.indexOf("热销排行"), news = t.indexOf("新课上架");
        assertEquals(Arrays.asList("手机摄影课", "美甲入门班", "零基础日常妆"),
                Arrays.asList(t.get(hot + 2), t.get(hot + 5), t.get(hot + 8)));
        assertEquals("¥299.00", t.get(hot + 4));
        // new courses, newest first; the struck-through old price only where there is one
        assertEquals(Arrays.asList("人像修图精修", "磨皮、液化与调色", "1580.00", "手机摄影课", "构图、光线与后期", "299.00", "¥399.00"),
                t.subList(news + 2, news + 9));
        // With no one logged in, the unpaid tip stays hidden.
        assertFalse(main.findViewById(R.id.fl_tips).isShown());

        // Banner 1's three pages open a course, a course group and a web page in turn; banner 2's
        // first page opens group 3.
        Intent course = tapBanner(main, R.id.banner1, 0);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("courseId"));
        Intent group = tapBanner(main, R.id.banner1, 1);
        assertEquals(CourseListActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("美甲美睫", group.getStringExtra("title"));
        assertEquals(2L, group.getLongExtra("groupId", 0));
        Intent web = tapBanner(main, R.id.banner1, 2);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.share.example/activity.html", web.getStringExtra("url"));
        assertEquals(3L, tapBanner(main, R.id.banner2, 0).getLongExtra("groupId", 0));

        tapText(main, "美甲入门班");
        assertEquals("3", nextStarted(main).getStringExtra("courseId"));
    }

    @Test
    public void unpaidRemainderIsShownToItsBuyerAndOpensTheUnpaidTab() {
        Backend.login("13900000061");
        // This purchase leaves the 1480.00 remainder that the home tip reports; tapping the tip
        // opens MyBuyActivity on item 3.
        Backend.buyCourse("1", "1", true);
        MainActivity main = home();
        waitText(main, "您购买的《零基础日常妆》还有尾款¥1480.00未支付");
        main.findViewById(R.id.fl_tips).performClick();
        Intent next = nextStarted(main);
        assertEquals(MyBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("item", 0));
    }

    /**
     * Returns null until that tab's fragment exists, which is why callers wait for a non-null
     * result before reading it.
     */
    private static CourseListFragment page(MainActivity main, String groupId) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MainFragment)) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                if (p instanceof CourseListFragment && groupId.equals(p.getArguments().getString("groupId"))) {
                    return (CourseListFragment) p;
                }
            }
        }
        return null;
    }

    private static int count(View list) {
        return ((RecyclerView) list.findViewById(R.id.rcv_list)).getAdapter().getItemCount();
    }

    @Test
    public void allCoursesAndCategoryTabsListTheirCourses() {
        MainActivity main = home();
        tapText(main, "全部课程");
        Backend.idleUntil(() -> page(main, "") != null && count(page(main, "").getView()) > 0);
        // Seven courses are listed; course 8, the offline one, is left out.
        assertEquals("every course on sale, not the offline one", 7, count(page(main, "").getView()));
        assertTrue(visibleTexts(page(main, "").getView()).containsAll(Arrays.asList("零基础日常妆", "¥1980.00", "新娘跟妆全能班")));

        tapText(main, "美甲美睫");
        Backend.idleUntil(() -> page(main, "2") != null && visibleTexts(page(main, "2").getView()).contains("美甲入门班"));
        View tab = page(main, "2").getView();
        List<String> t = visibleTexts(tab);
        // Inside the category the first item's name and price lead the texts, and a course outside
        // the category is absent.
        assertEquals(Arrays.asList("美睫嫁接课", "¥980.00"), t.subList(0, 2));
        assertTrue(t.indexOf("美甲入门班") > t.indexOf("美睫嫁接课"));
        assertFalse(t.contains("零基础日常妆"));

        // one page only: load-more ends with the no-more footer; a refresh shows a new sale
        SmartRefreshLayout srl = tab.findViewById(R.id.srl_list);
        // Everything in the category fits on one page, so load-more ends with the no-more footer.
        srl.autoLoadMore();
        idle();
        assertTrue(visibleTexts(tab).contains("没有更多了"));
        // Reads the first item's sales text, the one after its name and price. After another user
        // buys course 4 and the tab refreshes, the count must be one higher: 12人付款 would become
        // 13人付款.
        int sold = Integer.parseInt(t.get(2).replace("人付款", ""));
        Backend.login("13900000062");
        Backend.buyCourse("4", "2", false);
        srl.autoRefresh();
        Backend.idleUntil(() -> visibleTexts(tab).contains((sold + 1) + "人付款"));
        tapText(main, "美睫嫁接课");
        assertEquals("4", nextStarted(main).getStringExtra("courseId"));
    }

    @Test
    public void courseGroupFromBannerListsTheGroup() {
        MainActivity main = home();
        // Starts the group list from banner 2's real intent, so the title and groupId extras match
        // what the app passes.
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class, tapBanner(main, R.id.banner2, 0)).setup().get();
        waitText(list, "人像修图精修");
        List<String> t = visibleTexts(list);
        assertTrue(t.contains("摄影修图") && t.contains("手机摄影课"));
        assertFalse(list.findViewById(R.id.empty_view).isShown());
        tapText(list, "人像修图精修");
        assertEquals("6", follow(list, CourseDetailActivity.class).getIntent().getStringExtra("courseId"));

        // Group 99 has no courses, so the list shows its empty view with the no-data text.
        CourseListActivity none = Robolectric.buildActivity(CourseListActivity.class,
                new Intent().putExtra("title", "空").putExtra("groupId", 99L)).setup().get();
        Backend.idleUntil(() -> none.findViewById(R.id.empty_view).isShown());
        assertTrue(visibleTexts(none).contains("暂无数据"));
    }

    @Test
    public void newCoursesMoreListsNewestFirst() {
        MainActivity main = home();
        main.findViewById(R.id.tv_more_new).performClick();
        NewCourseActivity news = follow(main, NewCourseActivity.class);
        waitText(news, "人像修图精修");
        List<String> t = visibleTexts(news);
        assertTrue(t.contains("新课上架"));
        // Newest first: each course must appear before the older one that follows it.
        assertTrue(t.indexOf("人像修图精修") < t.indexOf("手机摄影课") && t.indexOf("手机摄影课") < t.indexOf("美睫嫁接课"));
        tapText(news, "人像修图精修");
        assertEquals("6", nextStarted(news).getStringExtra("courseId"));
    }

    @Test
    public void hotRankMoreListsBestSellersFirst() {
        MainActivity main = home();
        main.findViewById(R.id.tv_more_rank).performClick();
        HotRankActivity rank = follow(main, HotRankActivity.class);
        waitText(rank, "手机摄影课");
        List<String> t = visibleTexts(rank);
        assertTrue(t.contains("热销排行"));
        // Best sellers first, checked as a chain of index comparisons.
        assertTrue(t.indexOf("手机摄影课") < t.indexOf("美甲入门班") && t.indexOf("美甲入门班") < t.indexOf("零基础日常妆"));
        tapText(rank, "美甲入门班");
        assertEquals("3", nextStarted(rank).getStringExtra("courseId"));
    }
}
