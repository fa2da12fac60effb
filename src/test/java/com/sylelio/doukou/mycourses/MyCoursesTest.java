/*
 * Drives the purchased-courses screens under Robolectric against the test backend. Each test
 * starts the backend, signs a distinct phone in, seeds purchases through Backend, reaches
 * MyBuyActivity and asserts on the visible texts of its pager pages. page finds a page by the tag
 * a fragment pager adapter gives it and returns null until that page is built, so waits check for
 * null first. Payment answers come from the static PayTask.answer hook, which resetPayment clears
 * after each test. idleUntil waits for asynchronous loads, and settle lets time pass before
 * asserting that nothing happened.
 */
package com.sylelio.doukou.mycourses;

import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.nextStarted;
import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.CourseEvaluateActivity;
import com.sylelio.doukou.ui.activity.InstallmentActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.MyBuyActivity;
import com.sylelio.doukou.ui.activity.PaymentResultActivity;
import com.sylelio.doukou.ui.dialog.ChoosePaymentDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/** My purchased courses by tab, and paying the remaining instalment; reviewing a course. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    /**
     * Runs after every test, pass or fail, because PayTask.answer is static and would otherwise
     * carry one test's payment answer into the next.
     */
    @After
    public void resetPayment() {
        PayTask.answer = null;
    }

    @Test
    public void myCoursesByTabThenPayTheTail() {
        Backend.start();
        Backend.login("13934010001");
        // Two purchases that differ in the last argument; the tab checks below expect one title on
        // page 2, with a tail to pay, and the other on page 1.
        Backend.buyCourse("3", "2", false);
        Backend.buyCourse("1", "1", true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Idling the main looper lets the tab switch take effect before tv_goClass is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_goClass).performClick();
        MyBuyActivity buy = follow(main, MyBuyActivity.class);
        // Page 0 lists every purchase, so once the list has loaded it must show both titles and
        // both row actions.
        Backend.idleUntil(() -> visibleTexts(page(buy, 0)).contains("零基础日常妆"));
        assertTrue(visibleTexts(page(buy, 0)).containsAll(Arrays.asList("美甲入门班", "支付尾款", "去评价")));

        // Selecting the tab by its label builds page 2 lazily, so the wait first checks that page
        // returns non-null; each tab page then shows only its own course.
        tapText(buy.findViewById(R.id.main_tab), "未付清");
        Backend.idleUntil(() -> page(buy, 2) != null && visibleTexts(page(buy, 2)).contains("零基础日常妆"));
        assertFalse(visibleTexts(page(buy, 2)).contains("美甲入门班"));
        Backend.idleUntil(() -> visibleTexts(page(buy, 1)).contains("美甲入门班"));
        assertFalse(visibleTexts(page(buy, 1)).contains("零基础日常妆"));

        tapText(page(buy, 2), "支付尾款");
        InstallmentActivity inst = follow(buy, InstallmentActivity.class);
        // The instalment screen shows both amounts of the purchase whose tail is being paid.
        assertTrue(visibleTexts(inst.getWindow().getDecorView()).containsAll(Arrays.asList("¥500.00", "¥1480.00")));

        // the payment service answers unpaid: nothing happens
        AtomicBoolean asked = new AtomicBoolean();
        // The hook records that it was called so the test can wait for the app's payment call,
        // then gives an answer under which the screen must stay put.
        PayTask.answer = info -> {
            asked.set(true);
            return Collections.singletonMap("resultStatus", "6001");
        };
        payTail(inst);
        Backend.idleUntil(asked::get);
        // Gives any late reaction time to happen; no next activity and no finish show the answer
        // was ignored.
        Backend.settle(300);
        assertNull(nextStarted(inst));
        assertFalse(inst.isFinishing());

        // Backend::pay lets the backend complete the payment, so the same taps now finish the
        // screen and open PaymentResultActivity.
        PayTask.answer = Backend::pay;
        payTail(inst);
        Backend.idleUntil(inst::isFinishing);
        assertEquals(PaymentResultActivity.class.getName(), nextStarted(inst).getComponent().getClassName());
        // Queried straight from the backend, the order list filtered by type 3 has a total of 0
        // once the tail is paid.
        assertEquals(0, Backend.api("GET", "order/list?pageNum=1&pageSize=20&type=3", null).getAsJsonObject().get("total").getAsInt());
    }

    /** The home reminder opens the not-paid-off tab (item 3); with no courses it shows the empty view. */
    @Test
    public void noCoursesShowsTheEmptyView() {
        Backend.start();
        Backend.login("13934010002");
        // Passing item 3 in the intent opens the pager at index 2, as the first assertion checks.
        MyBuyActivity buy = Robolectric.buildActivity(MyBuyActivity.class, new Intent().putExtra("item", 3)).setup().get();
        assertEquals(2, ((ViewPager) buy.findViewById(R.id.viewpager)).getCurrentItem());
        // The empty view appears only after the load finishes, so the test waits for it; the list
        // view is then gone.
        Backend.idleUntil(() -> page(buy, 2) != null && page(buy, 2).findViewById(R.id.include_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(buy, 2).findViewById(R.id.srl_list).getVisibility());
    }

    /** A course paid off is reviewed from its row; more than 200 characters are refused. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void reviewAPaidCourse() {
        Backend.start();
        Backend.login("13934010003");
        // One purchase of course 5, bought with an empty second argument; its row on page 0 offers
        // the review action.
        Backend.buyCourse("5", "", false);
        MyBuyActivity buy = Robolectric.buildActivity(MyBuyActivity.class, new Intent()).setup().get();
        Backend.idleUntil(() -> visibleTexts(page(buy, 0)).contains("去评价"));
        tapText(page(buy, 0), "去评价");
        CourseEvaluateActivity ev = follow(buy, CourseEvaluateActivity.class);
        View decor = ev.getWindow().getDecorView();
        // The review screen opens with the course title and a character counter at 0/200.
        assertTrue(visibleTexts(decor).containsAll(Arrays.asList("手机摄影课", "0/200")));

        ((RecyclerView) ev.findViewById(R.id.evaluate_photo_rv)).getChildAt(0).performClick();
        // Clicking the first photo cell opens a picker; Ui.pick answers it with one generated
        // image.
        Ui.pick(ev, "review");
        EditText text = ev.findViewById(R.id.evaluate_content_et);
        // Builds 201 copies of one character from a zero-filled char array. The counter follows
        // the text live, and publishing is refused with a toast.
        text.setText(new String(new char[201]).replace('\0', '好'));
        assertTrue(visibleTexts(decor).contains("201/200"));
        tapText(decor, "发布");
        assertEquals("评价内容字数不能超过200哦~", ShadowToast.getTextOfLatestToast());
        Backend.settle(300);
        // The screen is still open after settling, so the over-long text sent nothing.
        assertFalse(ev.isFinishing());

        // Exactly 200 characters is accepted.
        text.setText(new String(new char[200]).replace('\0', '棒'));
        ((ViewGroup) ev.findViewById(R.id.start_view)).getChildAt(1).performClick();
        // Clicking the second star child shows the rating label 差, and the saved comment reports
        // it as star 2.
        assertTrue(visibleTexts(decor).contains("差"));
        // The anonymity toggle; after it, the saved comment has showStatus 0.
        ev.findViewById(R.id.select_anonymity_iv).performClick();
        tapText(decor, "发布");
        Backend.idleUntil(ev::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reads back the newest comment for course product 5 (page size 1) to check what the
        // screen sent.
        JsonObject c = Backend.api("GET", "comment/course/list?productId=5&pageNum=1&pageSize=1", null).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(200, c.get("content").getAsString().length());
        assertEquals(2, c.get("star").getAsInt());
        assertEquals(0, c.get("showStatus").getAsInt());
        String pic = c.get("pics").getAsString();
        // pics holds a full URL. Stripping the object store's base URL leaves the key, which must
        // exist in the store, so the picked image was uploaded.
        assertNotNull(Backend.server.getObject(pic.substring(Backend.server.baseUrl().length())));
    }

    /**
     * Pay opens a ChoosePaymentDialog tagged "pay". Idling lets the dialog attach before its
     * confirm view is clicked, and idling again runs what the click starts.
     */
    private static void payTail(InstallmentActivity inst) {
        inst.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChoosePaymentDialog d = (ChoosePaymentDialog) inst.getSupportFragmentManager().findFragmentByTag("pay");
        d.getDialog().findViewById(R.id.tv_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up the fragment at pager position i by the tag "android:switcher:<pager
     * id>:<position>". Returns its view, or null while that position has not been built.
     */
    static View page(FragmentActivity a, int i) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
        return f == null ? null : f.getView();
    }
}
