/*
 * Drives the after-sales screens against the test backend: applying for a refund or a return,
 * re-submitting a refused one, cancelling a pending one and entering the return shipment. Tests
 * reach the refund screens from the order detail opened by OrderDetailTest.open, follow each
 * started intent into the next screen, and hand results back with receiveResult so the calling
 * screen reacts to the return. The reason picker and the company picker are both found by the
 * fragment tag refund_reason. Merchant decisions come from advancing the backend server's clock,
 * and a seeded account supplies refused applications.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ScreenTools;
import com.sylelio.doukou.ui.activity.ApplyChooseTypeActivity;
import com.sylelio.doukou.ui.activity.ApplyRefundActivity;
import com.sylelio.doukou.ui.activity.DeliverDetailActivity;
import com.sylelio.doukou.ui.activity.InputRefundsNumActivity;
import com.sylelio.doukou.ui.activity.OrderGoodsDetailActivity;
import com.sylelio.doukou.ui.activity.RefundDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Apply for a refund or re-submit it, track and cancel it, the return shipment number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RefundTest {

    /**
     * Opens the order detail, taps the refund button by its label and follows the started intent;
     * the wait on head_state_tv makes sure the refund detail has loaded before callers read it.
     */
    private static RefundDetailActivity refundDetail(String orderId, String button) {
        OrderGoodsDetailActivity d = OrderDetailTest.open(orderId);
        tapText(d, button);
        RefundDetailActivity r = follow(d, RefundDetailActivity.class);
        Backend.idleUntil(() -> ((android.widget.TextView) r.findViewById(R.id.head_state_tv)).getText().length() > 0, () -> visibleTexts(r));
        return r;
    }

    /** The rows of the reason (or company) picker, then picks one. */
    private static List<String> pick(FragmentActivity a, String choice) {
        // Idling first lets the picker dialog appear. The rows are read before the tap, since
        // picking closes the picker.
        idle();
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("refund_reason")).getDialog().getWindow().getDecorView();
        List<String> rows = ScreenTools.visibleTexts(dialog);
        tapText(dialog, choice);
        return rows;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the backend's application for the order, or null when the backend answers with JSON
     * null, as it does after a cancel.
     */
    private static JsonObject refund(String orderId) {
        JsonElement r = api("GET", "return/apply/detail?orderId=" + orderId, null);
        return r.isJsonNull() ? null : r.getAsJsonObject();
    }

    @Test
    public void returnAndRefundNeedsAReasonUploadsProofAndSubmits() throws Exception {
        user("13700007021");
        String[] o = shipped(1011);
        OrderGoodsDetailActivity d = OrderDetailTest.open(o[0]);
        tapText(d, "退款");
        ApplyChooseTypeActivity choose = follow(d, ApplyChooseTypeActivity.class);
        assertTrue(visibleTexts(choose).contains("专业化妆刷12支套装"));
        choose.findViewById(R.id.lay_refund_goods).performClick();
        // Peeking leaves the intent queued for follow and keeps it, so the result can later be
        // handed back to the choose screen; the goods-return option sends type 1.
        ShadowActivity.IntentForResult started = shadowOf(choose).peekNextStartedActivityForResult();
        assertEquals(1, started.intent.getIntExtra("type", -1));
        ApplyRefundActivity a = follow(choose, ApplyRefundActivity.class);
        assertTrue(visibleTexts(a).toString(), visibleTexts(a).containsAll(List.of("退货退款", "退货原因", "¥159.00")));

        // Submitting without a reason is refused with a toast and leaves the order's refundStatus
        // at 1.
        tapText(a, "提交");
        waitToast("请选择原因");
        assertEquals(1, detail(o[0]).get("refundStatus").getAsInt());

        a.findViewById(R.id.refund_reason_tv).performClick();
        // The picker lists its heading followed by the reasons; the list returned is the one read
        // before the tap.
        assertEquals(List.of("退货原因", "我不想要了/多买/错买", "实物与图文不符", "质量问题", "少发漏发", "商品/包装破损", "假货", "其他"),
                pick(a, "质量问题"));
        type(a, R.id.refund_explain_et, "刷毛脱落");
        // pickPhoto adds a proof picture that is uploaded with the application.
        pickPhoto(a, R.id.certificate_rv);
        tapText(a, "提交");
        // Success is announced in an androidx AlertDialog; waiting for that class keeps the test
        // from answering any other dialog.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, () -> visibleTexts(a));
        confirm("您的申请已提交，商家会在3个工作日内为您处理。");
        assertTrue(a.isFinishing());
        // The apply screen returns RESULT_OK; handing that result to the choose screen makes it
        // finish too, so both leave together.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        shadowOf(choose).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(choose.isFinishing());

        JsonObject f = refund(o[0]);
        assertEquals(3, f.get("status").getAsInt());
        assertEquals("质量问题", f.get("reason").getAsString());
        assertEquals("刷毛脱落", f.get("description").getAsString());
        // The stored picture is fetched by the url's path after the server's base url and must not
        // be empty.
        String url = f.getAsJsonArray("pics").get(0).getAsString();
        byte[] stored = Backend.server.getObject(url.substring(Backend.server.baseUrl().length()));
        assertTrue(stored != null && stored.length > 0);
        // After submission both the application status and the order's refundStatus read 3.
        assertEquals(3, detail(o[0]).get("refundStatus").getAsInt());
    }

    @Test
    public void pendingRefundsShowTheApplicationAndAreCancelled() {
        user("13700007022");
        String[] goods = shipped(1011), money = paid(2011);
        // The money order is applied with its own reason and explanation so their texts can be
        // checked; the goods order uses apply with type 1.
        api("POST", "return/apply/create", "{\"type\":\"0\",\"reason\":\"未按规定时间发货\",\"description\":\"等太久了\",\"proofPics\":\"\",\"orderId\":\"" + money[0] + "\"}");
        OrderDetailTest.apply(goods[0], 1);

        // With no clock advance both applications are still waiting, so both buttons read 退款中.
        RefundDetailActivity r = refundDetail(goods[0], "退款中");
        assertTrue(visibleTexts(r).contains("等待商家处理"));
        // The automatic-agree countdown is matched only by its ending.
        assertTrue(visibleTexts(r).toString(), visibleTexts(r).stream().anyMatch(s -> s.endsWith("后自动同意")));

        r = refundDetail(money[0], "退款中");
        List<String> t = visibleTexts(r);
        assertTrue(t.toString(), t.containsAll(List.of("等待商家处理", "退款原因", "未按规定时间发货", "退款金额", "¥129.00", "退款说明", "等太久了",
                "售后单号：", refund(money[0]).get("returnSn").getAsString(), "申请时间：", "撤销申请")));
        // A pending application shows no handling time and offers no modify button, only cancel.
        assertFalse(t.contains("处理时间："));
        assertFalse(t.contains("修改申请"));

        // Cancelling finishes the screen, returns the order's refundStatus to 1 and removes the
        // application from the backend.
        tapText(r, "撤销申请");
        confirm("确认取消申请么？");
        waitToast("取消成功");
        assertTrue(r.isFinishing());
        assertEquals(1, detail(money[0]).get("refundStatus").getAsInt());
        assertEquals(null, refund(money[0]));
    }

    @Test
    public void refusedRefundsOfferReapplyOrService() {
        // A seeded account whose after-sales list holds refused applications; the loop keeps the
        // last order found for each refundStatus 7, 9 and 12, and one not found leaves its
        // variable null.
        login("13800000099");
        String refusedMoney = null, refusedReturn = null, overLimit = null;
        for (JsonElement e : api("GET", "member/order/list?pageNum=1&pageSize=20&status=22", null).getAsJsonObject().getAsJsonArray("list")) {
            JsonObject x = e.getAsJsonObject();
            int rs = x.get("refundStatus").getAsInt();
            if (rs == 7) refusedMoney = x.get("orderId").getAsString();
            if (rs == 9) refusedReturn = x.get("orderId").getAsString();
            if (rs == 12) overLimit = x.get("orderId").getAsString();
        }

        // This refusal offers customer service but no cancel; the service dialog carries the phone
        // number.
        RefundDetailActivity limit = refundDetail(overLimit, "退款失败");
        assertTrue(visibleTexts(limit).toString(), visibleTexts(limit).containsAll(List.of("商家已拒绝", "拒绝原因", "售后申请次数已达上限", "处理时间：")));
        assertFalse(visibleTexts(limit).contains("撤销申请"));
        tapText(limit, "联系客服");
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), () -> visibleTexts(limit));
        confirm("是否立即拨打客服电话？\n400-800-1234");

        RefundDetailActivity r = refundDetail(refusedMoney, "退款失败");
        assertTrue(visibleTexts(r).containsAll(List.of("退款失败", "物流显示包裹正在派送", "修改申请")));
        tapText(r, "修改申请");
        // Modifying this refused application asks the apply screen for type 0.
        assertEquals(0, shadowOf(r).getNextStartedActivityForResult().intent.getIntExtra("type", -1));

        RefundDetailActivity refused = refundDetail(refusedReturn, "退款失败");
        assertTrue(visibleTexts(refused).containsAll(List.of("商家已拒绝", "商品已拆封使用", "商品凭证")));
        tapText(refused, "修改申请");
        // Peeked so the result can be handed back; the re-submission carries type 1 and the id of
        // the existing application as refundId.
        ShadowActivity.IntentForResult again = shadowOf(refused).peekNextStartedActivityForResult();
        assertEquals(1, again.intent.getIntExtra("type", -1));
        assertEquals(refund(refusedReturn).get("id").getAsString(), again.intent.getStringExtra("refundId"));
        ApplyRefundActivity a = follow(refused, ApplyRefundActivity.class);
        a.findViewById(R.id.refund_reason_tv).performClick();
        pick(a, "假货");
        tapText(a, "提交");
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, () -> visibleTexts(a));
        confirm("您的申请已提交，商家会在3个工作日内为您处理。");
        // Passing the apply screen's result code back makes the refund detail show the waiting
        // state with the new reason.
        shadowOf(refused).receiveResult(again.intent, shadowOf(a).getResultCode(), null);
        waitText(refused, "等待商家处理");
        assertTrue(visibleTexts(refused).contains("假货"));
        // The re-submitted application puts the order's refundStatus back at 3.
        assertEquals(3, detail(refusedReturn).get("refundStatus").getAsInt());
    }

    /** A shipped order of a new user, its goods return agreed by the merchant; returns the order id. */
    private static String agreedReturn(String phone) {
        user(phone);
        String orderId = shipped(1011)[0];
        OrderDetailTest.apply(orderId, 1);
        Backend.server.advance(3 * DAY);
        return orderId;
    }

    @Test
    public void companyPickerRestoredByATurnTakesTheNewScreensChoice() {
        RefundDetailActivity r = refundDetail(agreedReturn("13700007024"), "退货中");
        tapText(r, "填写退货单号");
        // The input screen is built from the intent r queued, rather than through follow, so its
        // controller is at hand for recreate.
        ActivityController<InputRefundsNumActivity> screen = Robolectric.buildActivity(InputRefundsNumActivity.class, ScreenTools.nextStarted(r)).setup();
        // The click is retried with an idle until the picker fragment exists, since it may not
        // appear on the first pass.
        Backend.idleUntil(() -> {
            screen.get().findViewById(R.id.logistics_company_tv).performClick();
            idle();
            return screen.get().getSupportFragmentManager().findFragmentByTag("refund_reason") != null;
        });
        // A turn of the screen restores the open picker; tapping the field again hands it the new screen's listener.
        InputRefundsNumActivity in = screen.recreate().get();
        TextView company = in.findViewById(R.id.logistics_company_tv);
        // Clicking and picking are retried until the field holds the chosen company.
        Backend.idleUntil(() -> {
            company.performClick();
            pick(in, "中通快递");
            idle();
            return company.getText().toString().equals("中通快递");
        }, () -> visibleTexts(in));
        // Once a company is picked, no picker fragment is left.
        assertNull(in.getSupportFragmentManager().findFragmentByTag("refund_reason"));
    }

    @Test
    public void agreedReturnTakesTheShipmentNumberChecksInOrderThenCompletes() {
        String orderId = agreedReturn("13700007023");
        // After the agreed return the refund detail shows the return address, the service phone
        // and the shipment entry.
        RefundDetailActivity r = refundDetail(orderId, "退货中");
        List<String> t = visibleTexts(r);
        assertTrue(t.toString(), t.containsAll(List.of("商家已同意", "售后服务部", "400-800-1234", "浙江省杭州市西湖区文三路100号3楼", "填写退货单号")));
        assertTrue(t.stream().anyMatch(s -> s.endsWith("后未退货该申请自动关闭")));
        tapText(r, "填写退货单号");
        // Kept so the input screen's result can be handed back to r at the end.
        ShadowActivity.IntentForResult asked = shadowOf(r).peekNextStartedActivityForResult();
        InputRefundsNumActivity in = follow(r, InputRefundsNumActivity.class);

        // Submitting checks the fields in a fixed order and stops at the first one missing:
        // shipment number, company, phone, then explanation; each following step fills one more
        // field.
        tapText(in, "提交");
        waitToast("请填写物流单号");
        type(in, R.id.logistics_num_et, "SF20240001");
        tapText(in, "提交");
        waitToast("请选择物流公司");
        // The picker is reopened until its fragment exists before a company is picked.
        Backend.idleUntil(() -> {
            in.findViewById(R.id.logistics_company_tv).performClick();
            idle();
            return in.getSupportFragmentManager().findFragmentByTag("refund_reason") != null;
        }, () -> visibleTexts(in));
        assertEquals(List.of("物流公司", "顺丰速运", "中通快递", "圆通速递", "韵达快递"), pick(in, "顺丰速运"));
        tapText(in, "提交");
        waitToast("请填写联系电话");
        type(in, R.id.contact_phone_et, "13912345678");
        tapText(in, "提交");
        waitToast("请填写退货说明");
        type(in, R.id.refund_goods_explain_et, "已寄回");
        tapText(in, "提交");
        waitToast("填写成功");
        assertTrue(in.isFinishing());
        // The phone typed in is stored on the backend application.
        assertEquals("13912345678", refund(orderId).get("returnPhone").getAsString());

        // Handing the result back makes r show the return on its way, and its logistics row opens
        // tracking for the number entered.
        shadowOf(r).receiveResult(asked.intent, shadowOf(in).getResultCode(), null);
        waitText(r, "买家退货中");
        assertTrue(visibleTexts(r).contains("买家已寄出退货，等待快递揽收"));
        r.findViewById(R.id.logistics_info_ll).performClick();
        Intent track = shadowOf(r).getNextStartedActivity();
        assertEquals(DeliverDetailActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SF20240001", track.getStringExtra("deliverySn"));

        // Three more days on the clock bring the return to a completed refund.
        Backend.server.advance(3 * DAY);
        RefundDetailActivity done = refundDetail(orderId, "退款成功");
        assertTrue(visibleTexts(done).toString(), visibleTexts(done).containsAll(List.of("退货成功", "退款金额", "¥159.00", "处理时间：")));
    }
}
