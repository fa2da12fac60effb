/*
 * Checks the message tab against the test backend: notice categories, the unread dot on the tab
 * and on each row, and where each notice's action leads. The first test reads a commission notice
 * and then a course notice. After each read it pauses and resumes the main screen and waits for
 * the dots to change. The second test creates goods notices by placing two paid orders to a new
 * address, asking a refund on one, advancing the server clock three days and confirming receipt of
 * the other. It then checks the target of each goods notice's operate_tv.
 */
package com.sylelio.doukou.me;

import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitText;
import static com.sylelio.doukou.me.MeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.ui.activity.CourseDetailActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.MyBenefitActivity;
import com.sylelio.doukou.ui.activity.NotificationActivity;
import com.sylelio.doukou.ui.activity.OrderGoodsDetailActivity;
import com.sylelio.doukou.ui.activity.RefundDetailActivity;
import com.sylelio.doukou.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Messages: the message tab with its unread dot, and where each kind of notice leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MessagesTest {

    @Test
    public void messageTabUnreadDotAndCourseAndCommissionNotices() {
        ActivityController<MainActivity> controller = main("13800000401");
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_message).performClick();
        // Waiting on the reward notice text means the message list has loaded.
        waitText(main, "新人奖励5.00元已发放");
        assertTrue(visibleTexts(main).containsAll(Arrays.asList("佣金发放通知", "课程通知")));
        // main_un_read_iv is the tab-level dot; the later checks show it stays until both
        // categories have been read.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_un_read_iv).getVisibility());

        // rowOf climbs from the matched text up to the RecyclerView child, so the whole row is
        // pressed.
        NotificationActivity money = open(main, rowOf(main.getWindow().getDecorView(), "佣金发放通知"), NotificationActivity.class);
        waitText(money, "佣金已发放!");
        assertTrue(visibleTexts(money).contains("5.00元"));
        open(money, rowOf(money.getWindow().getDecorView(), "佣金已发放!"), MyBenefitActivity.class);

        // Pausing and resuming the main screen is what the unread state is re-checked after.
        controller.pause().resume();
        // shown() counts only visible dots: one must be on the course row and none on the
        // commission row.
        Backend.idleUntil(() -> shown(rowOf(main.getWindow().getDecorView(), "课程通知"), R.id.item_un_read_iv).size() == 1
                && shown(rowOf(main.getWindow().getDecorView(), "佣金发放通知"), R.id.item_un_read_iv).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_un_read_iv).getVisibility());

        NotificationActivity course = open(main, rowOf(main.getWindow().getDecorView(), "课程通知"), NotificationActivity.class);
        waitText(course, "课程购买成功通知");
        CourseDetailActivity detail = open(course, rowOf(course.getWindow().getDecorView(), "报名成功！"), CourseDetailActivity.class);
        // The course notice passes its course id as the string extra courseId.
        assertEquals("1", detail.getIntent().getStringExtra("courseId"));

        controller.pause().resume();
        // With both categories read, the tab dot hides.
        Backend.idleUntil(() -> main.findViewById(R.id.main_un_read_iv).getVisibility() == View.GONE);
    }

    @Test
    public void goodsNoticesOpenOrderRefundOrService() {
        MainActivity main = main("13800000402").get();
        Map<String, String> address = new HashMap<>();
        address.put("name", "王芳");
        address.put("phoneNumber", "13800000402");
        address.put("province", "广东省");
        address.put("city", "深圳市");
        address.put("region", "南山区");
        address.put("detailAddress", "人民路8号");
        // The address is added through the API so the orders have a receiveId; the first address
        // in the list is used.
        api().addAddress(StringUtil.getRequestBody(address)).blockingFirst();
        String receiveId = api().getAddressList().blockingFirst().getData().get(0).getId();
        // Each buy places an order and has it marked paid; one order is kept and received, the
        // other refunded.
        String kept = buy("1011", receiveId), refunded = buy("2011", receiveId);
        Map<String, String> refund = new HashMap<>();
        refund.put("orderId", refunded);
        refund.put("type", "0");
        refund.put("reason", "不想要了");
        api().addApplyRefund(StringUtil.getRequestBody(refund)).blockingFirst();
        // Three days pass on the server clock (3 × 86,400,000 ms) before the orders are listed
        // again and receipt is confirmed.
        Backend.server.advance(3 * 86_400_000L);
        api().getGoodsOrderList(1, 20, 9).blockingFirst();
        api().confirmReceive(kept).blockingFirst();

        main.findViewById(R.id.tab_message).performClick();
        waitText(main, "商品通知");
        NotificationActivity goods = open(main, rowOf(main.getWindow().getDecorView(), "商品通知"), NotificationActivity.class);
        waitText(goods, "签收通知");
        View decor = goods.getWindow().getDecorView();
        // The full address line joins province, city, region and street address with no
        // separators.
        assertTrue(visibleTexts(goods).containsAll(Arrays.asList("商家发货通知", "购买成功通知", "商家操作通知", "广东省深圳市南山区人民路8号")));

        // The 签收通知 action opens the kept order's detail with its orderId.
        Intent order = open(goods, rowOf(decor, "签收通知").findViewById(R.id.operate_tv), OrderGoodsDetailActivity.class).getIntent();
        assertEquals(kept, order.getStringExtra("orderId"));
        // The 商家操作通知 action opens the refund detail with the refunded order as the Serializable
        // extra "detail".
        OrderListBean.ListBean detail = (OrderListBean.ListBean) open(goods, rowOf(decor, "商家操作通知").findViewById(R.id.operate_tv),
                RefundDetailActivity.class).getIntent().getSerializableExtra("detail");
        assertEquals(refunded, detail.getOrderId());
        // The shipping notice's action asks in a dialog whether to call customer service;
        // idleUntil waits for that dialog.
        rowOf(decor, "商家发货通知").findViewById(R.id.operate_tv).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("是否立即拨打客服电话？\n400-800-1234",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Places a goods order of one piece of this SKU and has the payment provider report it paid; its order id. */
    private static String buy(String skuId, String receiveId) {
        Map<String, String> order = new HashMap<>();
        order.put("skuId", skuId);
        order.put("quantity", "1");
        order.put("receiveId", receiveId);
        order.put("couponId", "");
        order.put("payType", "1");
        // payGoods returns the order serial number, and notifyPaid has the backend mark that order
        // paid.
        String sn = api().payGoods(StringUtil.getRequestBody(order)).blockingFirst().getData().getOrderSn();
        Backend.notifyPaid(sn, 1);
        // Finds the order id by matching the serial number in the first page of up to 20 orders;
        // an unmatched serial fails with the serial as message.
        for (OrderListBean.ListBean o : api().getGoodsOrderList(1, 20, 9).blockingFirst().getData().getList()) {
            if (sn.equals(o.getOrderSn())) return o.getOrderId();
        }
        throw new AssertionError(sn);
    }
}
