/*
 * Exercises the favourites and history lists reached from the Me tab. Favourites are seeded partly
 * through a goods detail's collect button and partly by direct API calls; blockingFirst waits for
 * each response. The tests then select and delete rows, clear invalid goods, and check that
 * select-all skips invalid rows. The history test moves the server clock a day between visits so
 * that entries fall under separate date headers. The tall screen qualifier lets more rows be laid
 * out, which matters because the helpers only collect shown views.
 */
package com.sylelio.doukou.me;

import static com.sylelio.doukou.Backend.idle;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitText;
import static com.sylelio.doukou.ScreenTools.waitToast;
import static com.sylelio.doukou.me.MeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.CollectActivity;
import com.sylelio.doukou.ui.activity.CourseDetailActivity;
import com.sylelio.doukou.ui.activity.HistoryActivity;
import com.sylelio.doukou.ui.activity.GoodsDetailActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.util.EnvironmentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Favourites and browsing history, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FavouritesHistoryTest {

    @Test
    public void favouritesBrowseDeleteSelectedAndClearInvalid() {
        MainActivity main = mine("13800000371");
        EnvironmentUtil.gotoGoodsDetail(main, "101");
        GoodsDetailActivity goods = follow(main, GoodsDetailActivity.class);
        goods.findViewById(R.id.btn_collect).performClick();
        // Waits for the collect toast, so the favourite exists before the list is opened.
        waitToast("收藏成功");
        api().addCollection("102", 2).blockingFirst();
        api().addCollection("303", 2).blockingFirst();
        api().addCollection("3", 1).blockingFirst();

        CollectActivity collect = open(main, R.id.lay_collect, CollectActivity.class);
        // Waiting on the 失效宝贝 header means the invalid section has loaded too.
        waitText(collect, "失效宝贝");
        assertTrue(visibleTexts(collect).containsAll(Arrays.asList("专业化妆刷12支套装", "美妆蛋两只装", "裱花嘴套装", "清空失效宝贝")));

        // btn_rights switches the list into edit mode, and its label turns to 完成.
        collect.findViewById(R.id.btn_rights).performClick();
        assertEquals("完成", ((TextView) collect.findViewById(R.id.btn_rights)).getText().toString());
        collect.findViewById(R.id.tv_delete).performClick();
        // With nothing selected, delete is refused with a toast.
        assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast());

        // Idles first so the edit-mode select icons are laid out before shown() collects them.
        idle();
        // Index 1 among the shown select icons belongs to the row removed below, 专业化妆刷12支套装; the
        // delete button then counts 1.
        shown(page(collect, 0), R.id.img_select).get(1).performClick();
        assertTrue(visibleTexts(collect).contains("删除(1)"));
        collect.findViewById(R.id.tv_delete).performClick();
        waitToast("删除成功！");
        Backend.idleUntil(() -> !visibleTexts(collect).contains("专业化妆刷12支套装"));
        assertTrue(visibleTexts(collect).contains("美妆蛋两只装"));
        // After a delete, edit mode ends and the delete bar hides.
        assertEquals(View.GONE, collect.findViewById(R.id.lay_delete).getVisibility());

        // Clearing the invalid goods removes both the invalid row and its 失效宝贝 header.
        shown(collect.getWindow().getDecorView(), R.id.tv_clearFailClass).get(0).performClick();
        Backend.idleUntil(() -> !visibleTexts(collect).contains("裱花嘴套装"));
        assertFalse(visibleTexts(collect).contains("失效宝贝"));

        // The course page holds the course favourite added with the second argument 1.
        turn(collect, 1, "美甲入门班");
    }

    @Test
    public void selectAllTakesOnlyUsableRowsAndCoursesDeleteByRecord() {
        MainActivity main = mine("13800000372");
        api().addCollection("303", 2).blockingFirst();
        api().addCollection("8", 1).blockingFirst();
        api().addCollection("1", 1).blockingFirst();
        api().addCollection("2", 1).blockingFirst();
        CollectActivity collect = open(main, R.id.lay_collect, CollectActivity.class);
        waitText(collect, "失效宝贝");
        collect.findViewById(R.id.btn_rights).performClick();
        // The goods page holds only an invalid row, so select-all finds nothing usable and toasts
        // 暂无数据.
        collect.findViewById(R.id.tv_selectAll).performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        // On the course page one course shows as invalid, and the delete bar stays hidden until
        // edit mode is entered.
        turn(collect, 1, "失效课程1门");
        assertEquals(View.GONE, collect.findViewById(R.id.lay_delete).getVisibility());
        collect.findViewById(R.id.btn_rights).performClick();
        collect.findViewById(R.id.tv_selectAll).performClick();
        assertTrue(collect.findViewById(R.id.tv_selectAll).isSelected());
        // Select-all takes only the two usable courses, so the count reads 2 rather than 3.
        assertTrue(visibleTexts(collect).contains("删除(2)"));
        collect.findViewById(R.id.tv_delete).performClick();
        waitToast("删除成功！");
        // Only the two selected courses go; the invalid 裱花蛋糕班 remains.
        Backend.idleUntil(() -> !visibleTexts(page(collect, 1)).contains("零基础日常妆"));
        assertFalse(visibleTexts(page(collect, 1)).contains("新娘跟妆全能班"));
        assertTrue(visibleTexts(page(collect, 1)).contains("裱花蛋糕班"));
    }

    @Test
    public void historyGroupedByDayDeleteOneAndAll() {
        MainActivity main = mine("13800000381");
        EnvironmentUtil.gotoDetail(main, "1");
        waitText(follow(main, CourseDetailActivity.class), "零基础日常妆");
        // Moves the backend clock forward one day (86,400,000 ms), so the first visit lands on an
        // earlier day than the next two.
        Backend.server.advance(86_400_000L);
        EnvironmentUtil.gotoDetail(main, "3");
        waitText(follow(main, CourseDetailActivity.class), "美甲入门班");
        EnvironmentUtil.gotoGoodsDetail(main, "102");
        waitText(follow(main, GoodsDetailActivity.class), "美妆蛋两只装");

        HistoryActivity history = open(main, R.id.lay_history, HistoryActivity.class);
        waitText(history, "美甲入门班");
        View courses = page(history, 0);
        List<String> t = visibleTexts(courses);
        // Newer visits come first: 美甲入门班, viewed after the clock moved, sits above 零基础日常妆.
        assertTrue(t.indexOf("美甲入门班") < t.indexOf("零基础日常妆"));
        // One date header per day gives two headers.
        assertEquals(2, shown(courses, R.id.tv_date).size());

        // Row 1 is the 美甲入门班 entry, as the wait below shows; a long press asks for confirmation
        // through an AlertDialog.
        row(courses, R.id.list, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("删除成功！");
        Backend.idleUntil(() -> !visibleTexts(history).contains("美甲入门班"));
        assertTrue(visibleTexts(history).contains("零基础日常妆"));

        turn(history, 1, "美妆蛋两只装");
        // On the goods page btn_rights clears all history once confirmed; the goods page then
        // shows only its empty text while the course page keeps its entry.
        history.findViewById(R.id.btn_rights).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idleUntil(() -> visibleTexts(page(history, 1)).equals(Arrays.asList("暂无浏览记录")));
        assertTrue(visibleTexts(page(history, 0)).contains("零基础日常妆"));
    }
}
