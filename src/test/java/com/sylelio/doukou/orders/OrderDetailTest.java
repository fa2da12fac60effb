/*
 * Drives the goods order detail screen under Robolectric against the test backend. Each test
 * creates a user and orders through the Flow helpers, opens the screen with open, then taps
 * buttons, answers dialogs and checks both the visible texts and the backend's order detail. The
 * controller of the last opened screen is kept in a static field so a test can pause and resume
 * it. PayTask.answer is a static field that a test may set before paying; it is cleared after
 * every test. Time-dependent states, such as an unpaid order closing, are reached by advancing the
 * backend server's clock.
 */
package com.sylelio.doukou.orders;

import static com.sylelio.doukou.Backend.api;
import static com.sylelio.doukou.Backend.idle;
import static com.sylelio.doukou.ScreenTools.confirm;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitText;
import static com.sylelio.doukou.ScreenTools.waitToast;
import static com.sylelio.doukou.orders.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.app.PayTask;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.AddressInfo;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.ui.activity.ApplyChooseTypeActivity;
import com.sylelio.doukou.ui.activity.ApplyRefundActivity;
import com.sylelio.doukou.ui.activity.ConfirmReceiveActivity;
import com.sylelio.doukou.ui.activity.DeliverDetailActivity;
import com.sylelio.doukou.ui.activity.EvaluateActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.OrderGoodsDetailActivity;
import com.sylelio.doukou.ui.activity.PaymentResultActivity;
import com.sylelio.doukou.ui.activity.RefundDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Goods order detail: status views, cancel, pay, delete, logistics, service, receipt, review entry, refund button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderDetailTest {

    /**
     * Runs after every test, pass or fail, so a payment answer set by one test does not carry into
     * the next; with the answer left null, the payment in the first test ends in failure.
     */
    @After
    public void unpaid() {
        PayTask.answer = null;
    }

    /**
     * Controller of the screen most recently built by open; each call replaces it, so a later
     * pause and resume act on the latest screen only.
     */
    private static ActivityController<OrderGoodsDetailActivity> shown;

    /**
     * Builds the detail screen for the given order id through create, start and resume, then idles
     * the backend until the order number view has text, so callers get a loaded screen. Other test
     * classes reuse it to reach the detail screen.
     */
    static OrderGoodsDetailActivity open(String orderId) {
        shown = Robolectric.buildActivity(OrderGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderGoodsDetailActivity.class).putExtra("orderId", orderId)).setup();
        OrderGoodsDetailActivity a = shown.get();
        Backend.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_order_no)).getText().length() > 0, () -> visibleTexts(a));
        return a;
    }

    /**
     * True when any text starts with prefix and ends with suffix; an empty prefix checks only the
     * end, so any(t, "", "自动确认") matches whatever countdown comes before that word.
     */
    private static boolean any(List<String> l, String prefix, String suffix) {
        return l.stream().anyMatch(s -> s.startsWith(prefix) && s.endsWith(suffix));
    }

    @Test
    public void unpaidOrderCountsDownRefusesUnpaidPaymentCancelsAndDeletes() {
        user("13700007011");
        // This order is created before the clock moves one hour, so when it is opened it shows as
        // closed for non-payment; the next order is made after the move and is still payable.
        String[] late = order(3021);
        Backend.server.advance(HOUR);
        OrderGoodsDetailActivity closed = open(late[0]);
        assertTrue(visibleTexts(closed).containsAll(List.of("交易关闭", "超时未付款", "删除订单")));

        String[] o = order(3011);
        OrderGoodsDetailActivity a = open(o[0]);
        List<String> t = visibleTexts(a);
        assertTrue(t.toString(), t.containsAll(List.of("待付款", "王芳", "13912345678", "浙江省杭州市西湖区文三路1号", "¥39.00",
                "不粘吐司模具", o[1], "取消订单", "付款")));
        // The remaining time is matched only by its fixed start and end, since the number in
        // between depends on the clock.
        assertTrue(t.toString(), any(t, "剩余", "自动关闭"));
        // An unpaid order shows neither a coupon row nor a refund button.
        assertFalse(t.contains("优惠券"));
        assertFalse(t.contains("退款"));

        tapText(a, "付款");
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("pay")).getDialog().findViewById(R.id.tv_pay).performClick();
        waitToast("支付失败");
        assertEquals(10, detail(o[0]).get("status").getAsInt());

        // Cancelling needs its confirm dialog answered; afterwards the same screen shows the
        // closed state and the pay button is gone.
        tapText(a, "取消订单");
        confirm("是否要取消订单？");
        waitToast("取消成功");
        waitText(a, "交易关闭");
        assertTrue(visibleTexts(a).containsAll(List.of("订单取消", "删除订单")));
        assertFalse(visibleTexts(a).contains("付款"));

        // Deleting finishes the screen. Of the two orders made in this test only the timed-out one
        // is left, so the list reports a total of one.
        tapText(a, "删除订单");
        confirm("删除之后将无法恢复");
        waitToast("删除成功");
        assertTrue(a.isFinishing());
        assertEquals(1, api("GET", "member/order/list?pageNum=1&pageSize=20&status=9", null).getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void paidFromTheDetailOpensThePaymentResult() {
        user("13700007014");
        String[] o = order(3011);
        // With the backend's pay method set as the answer, payment succeeds and the screen
        // finishes after starting the result page.
        PayTask.answer = Backend::pay;
        OrderGoodsDetailActivity a = open(o[0]);
        tapText(a, "付款");
        DialogFragment pay = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("pay");
        // Choosing the fl_wechat option before paying is what leads the backend to record payType
        // 2; the idle lets the choice take effect before the pay tap.
        pay.getDialog().findViewById(R.id.fl_wechat).performClick();
        idle();
        pay.getDialog().findViewById(R.id.tv_pay).performClick();
        // The screen finishes itself on success, so the wait ends on isFinishing and the started
        // intent is read only afterwards.
        Backend.idleUntil(a::isFinishing, () -> visibleTexts(a));
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page gets a goods flag and the order's delivery address as a serialized
        // AddressInfo.
        assertTrue(result.getBooleanExtra("goods", false));
        AddressInfo to = (AddressInfo) result.getSerializableExtra("address");
        assertEquals("王芳", to.getName());
        assertEquals("浙江省杭州市西湖区文三路1号", to.getDetailAddress());
        assertEquals(2, detail(o[0]).get("payType").getAsInt());
        assertEquals(11, detail(o[0]).get("status").getAsInt());
    }

    @Test
    public void shippedOrderShowsLogisticsCallsServiceAndConfirmsReceipt() {
        user("13700007012");
        String[] o = shipped(1011);
        OrderGoodsDetailActivity a = open(o[0]);
        List<String> t = visibleTexts(a);
        assertTrue(t.toString(), t.containsAll(List.of("待收货", "查看物流", "确认收货", "退款")));
        // The automatic receipt countdown is matched only by its ending.
        assertTrue(t.toString(), any(t, "", "自动确认"));
        assertTrue(t.toString(), any(t, "商家已发货，", "已揽收"));

        tapText(a, "查看物流");
        Intent logistics = shadowOf(a).getNextStartedActivity();
        assertEquals(DeliverDetailActivity.class.getName(), logistics.getComponent().getClassName());
        // The logistics screen receives the same delivery number that the backend detail holds.
        assertEquals(detail(o[0]).get("deliverySn").getAsString(), logistics.getStringExtra("deliverySn"));

        a.findViewById(R.id.tv_link_cs).performClick();
        // The service dialog may not be showing right after the click, so the test waits for one
        // before answering it; the dial intent then carries the number from its message.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null, () -> visibleTexts(a));
        confirm("是否立即拨打客服电话？\n400-800-1234");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        tapText(a, "确认收货");
        confirm("是否确认收货？");
        // Confirming receipt starts the next screen only after the backend call, so the test waits
        // until an intent is queued before following it.
        Backend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, () -> visibleTexts(a));
        ConfirmReceiveActivity done = follow(a, ConfirmReceiveActivity.class);
        tapText(done, "返回商城");
        Intent mall = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(mall.getBooleanExtra("mall", false));

        // A return to the detail screen is played through the stored controller with a pause and
        // resume; the test then waits for the review button that the received order now offers.
        shown.pause().resume();
        waitText(a, "评价");
        tapText(a.getWindow().getDecorView(), "评价");
        // The review screen gets the order as an OrderListBean.ListBean whose order number matches
        // o[1], and index 0.
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(o[1], ((OrderListBean.ListBean) review.getSerializableExtra("detail")).getOrderSn());
        assertEquals(0, review.getIntExtra("index", -1));
    }

    /** The refund button's text and target follow the order's status and RefundType. */
    @Test
    public void refundButtonFollowsRefundType() {
        user("13700007013");
        // The three-day advance acts on the two applications made before it; the orders created
        // after it, the unpaid one included, are not aged by it and keep their states.
        String[] shippedOrder = shipped(1011), returning = shipped(1031), refunded = paid(2021);
        apply(returning[0], 1);
        apply(refunded[0], 0);
        Backend.server.advance(3 * DAY);
        detail(refunded[0]);
        String[] toShip = paid(2011), refunding = paid(3021), unpaid = order(3011);
        apply(refunding[0], 0);

        // Each row pairs an order with the expected button label and screen: a paid order goes
        // straight to ApplyRefundActivity, a shipped one first to ApplyChooseTypeActivity, and an
        // order with an application to RefundDetailActivity; a null label means the button must be
        // hidden.
        assertRefund(toShip[0], "退款", ApplyRefundActivity.class);
        assertRefund(shippedOrder[0], "退款", ApplyChooseTypeActivity.class);
        assertRefund(refunding[0], "退款中", RefundDetailActivity.class);
        assertRefund(returning[0], "退货中", RefundDetailActivity.class);
        assertRefund(refunded[0], "退款成功", RefundDetailActivity.class);
        assertRefund(unpaid[0], null, null);
    }

    /**
     * Files a refund application straight through the backend with a fixed reason, no description
     * and no pictures; type is sent as a JSON string.
     */
    static void apply(String orderId, int type) {
        api("POST", "return/apply/create", "{\"type\":\"" + type + "\",\"reason\":\"其他\",\"description\":\"\",\"proofPics\":\"\",\"orderId\":\"" + orderId + "\"}");
    }

    /**
     * Opens the order's detail and checks its refund button. A null text means the button must not
     * be shown and nothing is clicked; otherwise the click must start target with this order as
     * its detail extra and with no type extra.
     */
    private static void assertRefund(String orderId, String text, Class<? extends Activity> target) {
        OrderGoodsDetailActivity a = open(orderId);
        if (text == null) {
            assertFalse(a.findViewById(R.id.btn_refund).isShown());
            return;
        }
        assertEquals(text, ((TextView) a.findViewById(R.id.btn_refund)).getText().toString());
        a.findViewById(R.id.btn_refund).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), i.getComponent().getClassName());
        assertEquals(orderId, ((OrderListBean.ListBean) i.getSerializableExtra("detail")).getOrderId());
        assertNull(i.getExtras().get("type"));
    }
}
