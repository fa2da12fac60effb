/*
 * Drives the course purchase and share flows on Robolectric against the Backend helper. Each test
 * logs in, opens a detail page through CourseDetailTest.detail, clicks through dialogs and the
 * activities that follow, then checks visible texts, toasts, started intents and saved
 * preferences. The payment call goes through the static PayTask.answer hook. payAnswers sets it to
 * a lambda that records each order string in payRequests and returns a fixed resultStatus, and
 * resetPayment clears it after every test. The share tests first buy course 3 with
 * Backend.buyCourse, then compare the copied link and the poster's QR text with the value
 * shareCode builds.
 */
package com.sylelio.doukou.courses;

import static com.sylelio.doukou.Backend.idle;
import static com.sylelio.doukou.ScreenTools.answeredShare;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.nextStarted;
import static com.sylelio.doukou.ScreenTools.qrText;
import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.ChooseTeacherActivity;
import com.sylelio.doukou.ui.activity.ConfirmOrderActivity;
import com.sylelio.doukou.ui.activity.CourseDetailActivity;
import com.sylelio.doukou.ui.activity.PaymentResultActivity;
import com.sylelio.doukou.util.SharedPreUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Buying a course up to the payment step; sharing a course. */
@RunWith(RobolectricTestRunner.class)
public class BuyShareTest extends CoursesBase {

    /**
     * Synchronized because the payment hook appends from whichever thread calls it, while the test
     * thread polls isEmpty and reads index 0.
     */
    private final List<String> payRequests = Collections.synchronizedList(new ArrayList<>());

    /**
     * JUnit runs this after every test, failed ones too, so an answer set by payAnswers never
     * reaches the next test.
     */
    @After
    public void resetPayment() {
        PayTask.answer = null;
    }

    /** The payment stand-in records what it is asked to pay and answers with `status`. */
    private void payAnswers(String status) {
        // Each payment call appends the raw order string it was given and returns a one-entry map,
        // so the app only ever sees resultStatus.
        PayTask.answer = orderInfo -> {
            payRequests.add(orderInfo);
            Map<String, String> r = new HashMap<>();
            r.put("resultStatus", status);
            return r;
        };
    }

    /** Texts of the dialog on top, empty when none is showing. */
    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so idleUntil checks built on this keep polling
        // instead of reading a closed window.
        return d == null || !d.isShowing() ? List.of() : visibleTexts(d.getWindow().getDecorView());
    }

    private static void clickInDialog(int id) {
        // Assumes a dialog exists, since a null latest dialog would throw here. The idle lets the
        // click's posted work run before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void buyWithCampusAndDepositCreatesTheOrderAndStopsAtUnpaid() {
        Backend.login("13900000081");
        CourseDetailActivity d = CourseDetailTest.detail("1");
        d.findViewById(R.id.buy_now).performClick();
        // The campuses arrive from the backend asynchronously, so this waits until both are
        // listed. Without a location, the prompt to locate stays in the list.
        Backend.idleUntil(() -> dialogTexts().contains("滨江校区"));
        assertTrue(dialogTexts().containsAll(List.of("西湖校区", "浙江省杭州市西湖区文三路100号", "点击获取定位，查看附近的老师")));
        // with the location allowed, the campuses come nearest first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(120.2105);
        here.setLatitude(30.2084);
        shadowOf(lm).simulateLocation(here);
        // Permissions, the provider and a fix are all set before the tap, so the dialog's location
        // request gets the simulated point.
        clickInDialog(R.id.tv_get_location);
        // A 0m distance means the fix was applied and distances were computed for the campuses.
        Backend.idleUntil(() -> dialogTexts().contains("0m"));
        List<String> near = dialogTexts();
        // The order proves sorting by distance: the campus at 0m now comes before the other one,
        // which is 11.1km away.
        assertTrue(near.toString(), near.indexOf("滨江校区") < near.indexOf("西湖校区") && near.contains("11.1km"));
        clickInDialog(R.id.btn_comfirm);
        ConfirmOrderActivity confirm = follow(d, ConfirmOrderActivity.class);
        List<String> t = visibleTexts(confirm);
        // Before a plan is chosen, the confirm page shows the full 1980.00 as the amount to pay,
        // with both plan options offered.
        assertTrue(t.toString(), t.containsAll(List.of("确认订单", "滨江校区", "零基础日常妆", "小班教学", "￥1980.00", "实际付款: ￥1980.00",
                "全款支付", "分期支付")));

        // another campus through the campus list, with the deposit plan chosen first
        confirm.findViewById(R.id.tv_pay_deposit).performClick();
        // The idle lets the chooser's start be recorded before follow reads it.
        confirm.findViewById(R.id.fl_teacher).performClick();
        idle();
        ChooseTeacherActivity campuses = follow(confirm, ChooseTeacherActivity.class);
        assertTrue(visibleTexts(campuses).contains("选择校区"));
        tapText(campuses, "西湖校区");
        campuses.findViewById(R.id.btn_right).performClick();
        // btn_right finishes the chooser with the tapped campus in its result.
        assertTrue(campuses.isFinishing());
        // Robolectric does not pass results between activities by itself, so the chooser's result
        // code and intent are delivered by hand, paired with the request the confirm page made.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadowOf(campuses).getResultCode(), shadowOf(campuses).getResultIntent());
        // The deposit plan chosen before the detour still holds after the campus change, so 500.00
        // is due now.
        assertTrue(visibleTexts(confirm).containsAll(List.of("西湖校区", "本次实付: ￥500.00")));

        confirm.findViewById(R.id.tv_pay_deposit).performClick();
        idle();
        // The split adds up to the course price: 500.00 now plus 1480.00 later equals 1980.00.
        assertTrue(visibleTexts(confirm).containsAll(List.of("￥500.00", "￥1480.00", "本次实付: ￥500.00")));

        confirm.findViewById(R.id.pay_entry).performClick();
        idle();
        // Without a real name, pay_entry only shows a toast and opens no payment dialog.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        // The answer is set before the pay click so the request sent from the payment dialog
        // receives 6001.
        payAnswers("6001");
        ((EditText) confirm.findViewById(R.id.et_real_name)).setText("李四");
        confirm.findViewById(R.id.pay_entry).performClick();
        idle();
        assertTrue(dialogTexts().contains("选择支付方式"));
        clickInDialog(R.id.tv_pay);
        // The payment runs after the click. Waiting for a recorded request and then settling 300
        // ms lets the app handle the answer before the test asserts that nothing moved on.
        Backend.idleUntil(() -> !payRequests.isEmpty());
        Backend.settle(300);
        // A deposit order adds _1 to the order number and asks for 500.00. With no method tapped
        // it sends payType 1, while the paid test taps fl_wechat and gets 2.
        assertTrue(payRequests.get(0), payRequests.get(0).matches("orderSn=C\\d+_1&totalAmount=500.00&payType=1"));
        assertFalse("unpaid: the order page stays", confirm.isFinishing());
        assertNull(nextStarted(confirm));
        // Under answer 6001 the real name is not saved; the paid test shows it saved under 9000.
        assertEquals("", SharedPreUtil.getString("userRealName", ""));

        // Leaving an unpaid order asks for confirmation instead of closing the page.
        confirm.onBackPressed();
        idle();
        assertTrue(String.join("", dialogTexts()).contains("确认退出订单么?"));
    }

    @Test
    public void buyWithoutCampusInFullGoesToTheResultWhenPaid() {
        Backend.login("13900000082");
        CourseDetailActivity d = CourseDetailTest.detail("5");
        d.findViewById(R.id.buy_now).performClick();
        idle();
        ConfirmOrderActivity confirm = follow(d, ConfirmOrderActivity.class);
        // Course 5 shows neither a campus row nor an instalment row, so buy_now goes straight to
        // the confirm page with no campus dialog.
        assertFalse(confirm.findViewById(R.id.fl_teacher).isShown());
        assertFalse("no instalments for this course", confirm.findViewById(R.id.ll_allow_staging).isShown());
        assertTrue(visibleTexts(confirm).contains("实际付款: ￥299.00"));

        // Under 9000 the confirm page finishes and starts the result page, which the wait below
        // relies on.
        payAnswers("9000");
        ((EditText) confirm.findViewById(R.id.et_real_name)).setText("王五");
        confirm.findViewById(R.id.pay_entry).performClick();
        idle();
        clickInDialog(R.id.fl_wechat);
        clickInDialog(R.id.tv_pay);
        Backend.idleUntil(() -> confirm.isFinishing());
        // A full payment uses the plain order number with no _1 suffix and the full 299.00;
        // payType 2 follows the fl_wechat tap.
        assertTrue(payRequests.get(0), payRequests.get(0).matches("orderSn=C\\d+&totalAmount=299.00&payType=2"));
        assertEquals("王五", SharedPreUtil.getString("userRealName", ""));
        PaymentResultActivity result = follow(confirm, PaymentResultActivity.class);
        assertTrue(visibleTexts(result).contains("付款成功"));
    }

    /**
     * After the backend purchase, the detail page offers sharing for commission, and its buy_now
     * opens the share board.
     */
    private static CourseDetailActivity boughtCourse(String phone) {
        Backend.login(phone);
        Backend.buyCourse("3", "2", false);
        CourseDetailActivity d = CourseDetailTest.detail("3");
        assertTrue(visibleTexts(d).contains("分享赚佣金"));
        return d;
    }

    private static String shareCode(String type) {
        // The code combines the logged-in user's beautyId from sso/info, the course id 3 and a
        // type. The copied link uses type 6 and the poster uses type 5.
        return Backend.api("GET", "sso/info", null).getAsJsonObject().get("beautyId").getAsString() + "-3-" + type;
    }

    @Test
    public void shareBoardCopiesTheLinkAndTheShareServiceIsNotThere() {
        CourseDetailActivity d = boughtCourse("13900000083");
        d.findViewById(R.id.buy_now).performClick();
        idle();
        // Runs the pending fragment transaction so the share board is in place before its copy
        // button is clicked.
        d.getSupportFragmentManager().executePendingTransactions();
        clickInDialog(R.id.copy_url);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = "http://h5.courses.example/index.html?id=3&sc=" + shareCode("6");
        // Polls the clipboard until its first item equals the expected link, because the copy may
        // land after the click returns.
        Backend.idleUntil(() -> cm.getPrimaryClip() != null && link.equals(cm.getPrimaryClip().getItemAt(0).getText().toString()));

        d.findViewById(R.id.btn_share).performClick();
        idle();
        clickInDialog(R.id.share_wechat);
        // the share goes to the Umeng stand-in, which reports the service unavailable; the board is closed
        Backend.settle(500);
        // The settle lets the share attempt and its answer return before checking that the
        // share_board fragment is gone and the page is still open.
        answeredShare(CourseDetailActivity.class, SHARE_MEDIA.WEIXIN);
        assertNull(d.getSupportFragmentManager().findFragmentByTag("share_board"));
        assertFalse(d.isFinishing());
    }

    @Test
    public void posterShowsTheCourseAndAQrCodeOfTheShareLink() throws Exception {
        // The nickname is stored before the page opens so the poster can show it.
        SharedPreUtil.saveString("userNickName", "小林");
        CourseDetailActivity d = boughtCourse("13900000084");
        d.findViewById(R.id.btn_share).performClick();
        idle();
        clickInDialog(R.id.generate_poster);
        Backend.idleUntil(() -> dialogTexts().contains("美甲入门班"));
        assertTrue(dialogTexts().contains("小林"));
        // Decodes the poster's QR bitmap. It must hold the same link as the copy button, except
        // that the type is 5.
        String text = qrText(ShadowDialog.getLatestDialog().findViewById(R.id.qr_code));
        assertEquals("http://h5.courses.example/index.html?id=3&sc=" + shareCode("5"), text);

        clickInDialog(R.id.share_download);
        // share_download reports the saved poster with a toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
