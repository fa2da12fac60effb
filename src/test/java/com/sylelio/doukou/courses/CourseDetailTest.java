/*
 * Checks the course detail page and the screens it leads to: prices, services, gifts, images and
 * the review summary, missing and offline courses, favourites, the service phone, review lists for
 * a course or a product, and the teacher list. detail opens a page the same way the app does,
 * through EnvironmentUtil.gotoDetail from a bare host activity, then waits until it shows either a
 * course name or the missing-course text. Some expected values, such as the review total and the
 * position of a seeded review, are read back from the Backend API. This keeps the assertions valid
 * however many reviews other tests add.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.ChooseTeacherActivity;
import com.sylelio.doukou.ui.activity.CourseDetailActivity;
import com.sylelio.doukou.ui.activity.EvaluateListActivity;
import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.ui.activity.TeacherDetailActivity;
import com.sylelio.doukou.ui.dialog.PreviewDialog;
import com.sylelio.doukou.util.EnvironmentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** A course's detail, favourites, reviews of a course or product, teachers. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest extends CoursesBase {

    /** Opens the detail page as EnvironmentUtil.gotoDetail does and waits for it to load. */
    static CourseDetailActivity detail(String courseId) {
        // A plain host activity gives gotoDetail something to start from. Its recorded intent then
        // builds the real page, so the extras gotoDetail sets are exercised too.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        EnvironmentUtil.gotoDetail(host, courseId);
        Intent i = nextStarted(host);
        CourseDetailActivity d = Robolectric.buildActivity(CourseDetailActivity.class, i).setup().get();
        // Either outcome ends the wait: the missing text for an unknown id, or a non-empty name
        // once course data is bound. Callers that skipped this would read an empty page.
        Backend.idleUntil(() -> visibleTexts(d).contains("课程不存在或已下架")
                || ((android.widget.TextView) d.findViewById(R.id.tv_course_name)).getText().length() > 0);
        return d;
    }

    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Unlike the helper in BuyShareTest, this one fails at once when the latest dialog is not
        // showing.
        assertTrue(d.isShowing());
        return visibleTexts(d.getWindow().getDecorView());
    }

    private static int icon(ImageView v) {
        // Icons are compared by the resource id Robolectric records for the drawable, so the
        // star's state can be checked without comparing bitmaps.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheCourseWithServicesGiftsImagesAndReviews() {
        CourseDetailActivity d = detail("1");
        List<String> t = visibleTexts(d);
        assertTrue(t.containsAll(List.of("1980.00", "¥2580.00", "零基础日常妆", "共4节", "线下课", "入门", "从底妆到眼妆，手把手教学",
                "随时退·过期退", "购买得【商品优惠券】", "立即购买")));
        assertTrue(d.findViewById(R.id.ll_dis_price).isShown());
        assertFalse(d.findViewById(R.id.tv_offline).isShown());
        // Course 1 carries two detail images, one child view each.
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.ll_course_detail_image)).getChildCount());
        // The total and the first review come from the same list API, so the summary check holds
        // whatever reviews exist by then.
        JsonObject reviews = Backend.api("GET", "comment/course/list?productId=1&pageNum=1&pageSize=20", null).getAsJsonObject();
        JsonObject first = reviews.getAsJsonArray("list").get(0).getAsJsonObject();
        assertTrue(t.contains("课程评价(" + reviews.get("total").getAsInt() + ")"));
        assertTrue(t.contains(first.get("content").getAsString()));

        d.findViewById(R.id.ll_service_commitment).performClick();
        idle();
        assertTrue(dialogTexts().containsAll(List.of("服务说明", "小班教学", "每班不超过12人", "免费复训")));
        d.findViewById(R.id.ll_gift_commitment).performClick();
        idle();
        List<String> gifts = dialogTexts();
        // The gift dialog lists its title first.
        assertEquals("赠品", gifts.get(0));
        assertTrue(gifts.toString(), gifts.contains("无门槛"));

        // a course with no old price, no reviews and no teacher
        CourseDetailActivity plain = detail("7");
        assertTrue(visibleTexts(plain).toString(), visibleTexts(plain).contains("暂无评价"));
        assertFalse(plain.findViewById(R.id.ll_choose_teacher).isShown());
        // With no reviews, the summary row starts nothing.
        plain.findViewById(R.id.course_evaluate_num_ll).performClick();
        assertNull(nextStarted(plain));
    }

    @Test
    public void missingAndOfflineCourses() {
        // 999 is an unknown id. The page shows the missing text, and its return button finishes
        // it.
        CourseDetailActivity none = detail("999");
        assertTrue(visibleTexts(none).contains("课程不存在或已下架"));
        none.findViewById(R.id.btn_return).performClick();
        assertTrue(none.isFinishing());

        Backend.login("13900000071");
        CourseDetailActivity off = detail("8");
        assertTrue(visibleTexts(off).toString(), off.findViewById(R.id.tv_offline).isShown());
        off.findViewById(R.id.buy_now).performClick();
        idle();
        // A logged-in user tapping buy on an offline course gets neither a new screen nor a
        // dialog.
        assertNull("an offline course can't be bought", nextStarted(off));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void favouriteNeedsLoginThenAddsAndRemoves() {
        CourseDetailActivity d = detail("2");
        d.findViewById(R.id.btn_collect).performClick();
        // Logged out, the favourite button opens login instead of changing the favourite.
        assertEquals(LoginActivity.class.getName(), nextStarted(d).getComponent().getClassName());

        Backend.login("13900000072");
        // Reopened after login so the page loads this user's favourite state.
        d = detail("2");
        ImageView star = d.findViewById(R.id.iv_collect);
        assertEquals(R.drawable.icon_uncollect, icon(star));
        d.findViewById(R.id.btn_collect).performClick();
        Backend.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_collect2, icon(star));
        // A freshly opened page shows the same state, so the favourite was saved, not just drawn.
        assertEquals(R.drawable.icon_collect2, icon(detail("2").findViewById(R.id.iv_collect)));

        d.findViewById(R.id.btn_collect).performClick();
        // The second click removes the favourite. The wait watches the icon because it changes
        // only once the removal returns.
        Backend.idleUntil(() -> icon(star) == R.drawable.icon_uncollect);
        assertEquals(R.drawable.icon_uncollect, icon(detail("2").findViewById(R.id.iv_collect)));
    }

    @Test
    public void customerServiceOffersTheServicePhone() {
        CourseDetailActivity d = detail("1");
        d.findViewById(R.id.btn_cs_phone).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The texts are joined so the number is found even inside a longer sentence.
        assertTrue(dialogTexts().toString(), String.join("", dialogTexts()).contains("400-800-1234"));
    }

    @Test
    public void reviewSummaryOpensAllReviewsOfTheCourse() {
        CourseDetailActivity d = detail("1");
        d.findViewById(R.id.course_evaluate_num_ll).performClick();
        EvaluateListActivity list = follow(d, EvaluateListActivity.class);
        RecyclerView reviews = list.findViewById(R.id.recyclerView);
        // Reviews load after the activity starts, so this waits for a non-empty adapter.
        Backend.idleUntil(() -> reviews.getAdapter().getItemCount() > 0);
        assertTrue(visibleTexts(list).contains("全部评价"));
        // itemTexts binds every item into a new holder, so reviews scrolled off screen are
        // included.
        List<String> t = itemTexts(reviews);
        assertTrue(t.toString(), t.containsAll(List.of("小雨", "老师很耐心，学完就能自己化妆了", "阿**", "感谢支持", "2021-05-12 18:20")));
        // An anonymous reviewer's name is shown masked, so the full name must not appear anywhere.
        assertFalse("a named reviewer's name is shown, an anonymous one's is not", t.contains("阿敏"));
    }

    @Test
    public void productReviewsShowPicturesInPreviewAndNoReviewsShowTheEmptyView() {
        // Started directly with a productId extra, the list shows that product's reviews rather
        // than a course's.
        EvaluateListActivity goods = Robolectric.buildActivity(EvaluateListActivity.class,
                new Intent().putExtra("productId", "101")).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // the seeded review with a picture, wherever newer reviews put it
        JsonArray all = Backend.api("GET", "comment/list?productId=101&pageNum=1&pageSize=20", null).getAsJsonObject().getAsJsonArray("list");
        int at = 0;
        while (!all.get(at).getAsJsonObject().get("content").getAsString().equals("刷毛很软，做工不错")) at++;
        list.scrollToPosition(at);
        // Advancing the main looper 100 ms after the scroll lets RecyclerView lay the item out, so
        // findViewHolderForAdapterPosition returns a holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View item = list.findViewHolderForAdapterPosition(at).itemView;
        assertTrue(visibleTexts(item).containsAll(List.of("橙子", "刷毛很软，做工不错")));
        item.findViewById(R.id.img).performClick();
        idle();
        // The picture tap adds a PreviewDialog fragment, found among the activity's fragments.
        assertTrue(goods.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PreviewDialog));

        EvaluateListActivity none = Robolectric.buildActivity(EvaluateListActivity.class,
                new Intent().putExtra("courseId", "7")).setup().get();
        Backend.idleUntil(() -> none.findViewById(R.id.empty_view).isShown());
        assertFalse(none.findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void teacherRowListsTeachersAndOpensATeachersDetail() {
        CourseDetailActivity d = detail("1");
        assertTrue(d.findViewById(R.id.ll_choose_teacher).isShown());
        d.findViewById(R.id.ll_choose_teacher).performClick();
        // The row shows even when logged out, but tapping it asks for login first.
        assertEquals(LoginActivity.class.getName(), nextStarted(d).getComponent().getClassName());

        Backend.login("13900000073");
        CourseDetailActivity in = detail("1");
        in.findViewById(R.id.ll_choose_teacher).performClick();
        // The teacher list starts only after the tap's async work, so the test waits for a started
        // activity before follow reads it.
        Backend.idleUntil(() -> shadowOf(in).peekNextStartedActivity() != null);
        ChooseTeacherActivity teachers = follow(in, ChooseTeacherActivity.class);
        List<String> t = visibleTexts(teachers);
        assertTrue(t.containsAll(List.of("更多教师", "林老师", "西湖校区", "浙江省杭州市西湖区文三路100号", "陈老师", "周老师")));
        tapText(teachers, "陈老师");
        TeacherDetailActivity teacher = follow(teachers, TeacherDetailActivity.class);
        // The tapped teacher's id travels as the id extra. The page then loads that teacher
        // asynchronously, hence the wait for the name.
        assertEquals("2", teacher.getIntent().getStringExtra("id"));
        waitText(teacher, "陈老师");
        assertTrue(visibleTexts(teacher).toString(), visibleTexts(teacher).containsAll(List.of("人生格言： 指尖上的小世界", "任教时长： 5年", "法式美甲")));
    }
}
