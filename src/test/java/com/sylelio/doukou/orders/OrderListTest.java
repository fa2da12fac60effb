/*
 * Drives the my-orders screen with its tabbed ViewPager, the after-sales list and the logistics
 * screen against the test backend. Each test creates a user and orders through the Flow helpers,
 * opens a screen, waits for the backend to fill it, then taps rows and buttons and checks both the
 * visible texts and the backend's order data. page selects a tab and finds the fragment behind it
 * by the index in its arguments; the tab views are kept and read again after later actions.
 * PayTask.answer is reset after each test.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.DeliverDetailActivity;
import com.sylelio.doukou.ui.activity.MyOrderActivity;
import com.sylelio.doukou.ui.activity.OrderGoodsDetailActivity;
import com.sylelio.doukou.ui.activity.RefundListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** My goods orders by tab, the after-sales list, logistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderListTest {

    /**
     * Clears the payment answer after every test so the next one starts without it.
     */
    @After
    public void unpaid() {
        PayTask.answer = null;
    }

    /**
     * Opens the order list with its starting tab chosen by the index extra; setup runs create,
     * start and resume.
     */
    private static MyOrderActivity myOrders(int index) {
        return Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", index)).setup().get();
    }

    /** The list page of this tab, shown. */
    private static View page(MyOrderActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(index);
        // Idling after the switch lets the pager create the page's fragment before the lookup.
        idle();
        // Pages are matched by the index in their arguments, not by position in the fragment
        // manager, whose list holds whichever pages the pager has created; with no match the test
        // fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("index") == index) return f.getView();
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void tabsListTheirStatusesAndRowsCancelReceiveDelete() {
        user("13700007001");
        // Four orders in four states: toReceive stays shipped, received is shipped and then
        // received through the backend, then one paid and one unpaid order.
        String[] toReceive = shipped(1011);
        String[] received = shipped(1031);
        api("GET", "member/order/receive?orderId=" + received[0], null);
        paid(2011);
        order(3011);

        MyOrderActivity a = myOrders(1);
        // The index extra of 1 must select the second tab on opening.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        View all = page(a, 0), unpaid = page(a, 1), toShip = page(a, 2);
        // Tabs 0, 1 and 2 load on their own, so the test waits until each shows its expected
        // order.
        Backend.idleUntil(() -> visibleTexts(all).contains("不粘吐司模具") && visibleTexts(unpaid).contains("不粘吐司模具") && visibleTexts(toShip).contains("美甲光疗机"),
                () -> visibleTexts(all) + " / " + visibleTexts(unpaid) + " / " + visibleTexts(toShip));
        assertTrue(visibleTexts(all).containsAll(Arrays.asList("专业化妆刷12支套装", "化妆镜带灯", "待收货", "待评价", "待发货", "待付款")));
        // Texts are compared from the second one on; the unpaid row shows state, product, unit
        // price, quantity, total and its two buttons in this order.
        assertEquals(Arrays.asList("待付款", "不粘吐司模具", "￥39.0", "x1", "¥39.00", "取消订单", "付款"), visibleTexts(unpaid).subList(1, 8));
        assertFalse(visibleTexts(unpaid).contains("美甲光疗机"));
        assertEquals(Arrays.asList("待发货", "美甲光疗机"), visibleTexts(toShip).subList(1, 3));
        assertFalse(visibleTexts(toShip).contains("取消订单"));
        // Tabs 3 and 4 are selected only now; the received order appears on the review tab and not
        // on the receipt tab.
        View toReceivePage = page(a, 3), toReview = page(a, 4);
        Backend.idleUntil(() -> visibleTexts(toReceivePage).contains("确认收货") && visibleTexts(toReview).contains("化妆镜带灯"));
        assertFalse(visibleTexts(toReceivePage).contains("化妆镜带灯"));
        assertTrue(visibleTexts(toReceivePage).containsAll(Arrays.asList("待收货", "专业化妆刷12支套装", "查看物流")));
        assertFalse(visibleTexts(toReview).contains("专业化妆刷12支套装"));

        // Confirming receipt from the receipt tab empties it and moves the order's status to 21.
        tapText(toReceivePage, "确认收货");
        confirm("是否确认收货？");
        waitToast("收货成功");
        Backend.idleUntil(() -> visibleTexts(toReceivePage).contains("暂无数据"));
        assertEquals(21, detail(toReceive[0]).get("status").getAsInt());

        // Reselects the unpaid tab so its page is the current one before tapping in the view kept
        // from earlier.
        page(a, 1);
        tapText(unpaid, "取消订单");
        confirm("是否要取消订单？");
        waitToast("取消成功");
        Backend.idleUntil(() -> visibleTexts(unpaid).contains("暂无数据"));

        page(a, 0);
        ((SmartRefreshLayout) all.findViewById(R.id.srl_list)).autoRefresh();
        Backend.idleUntil(() -> visibleTexts(all).contains("交易关闭"));
        tapText(all, "删除订单");
        confirm("删除之后将无法恢复，确认删除订单？");
        waitToast("删除成功");
        Backend.idleUntil(() -> !visibleTexts(all).contains("不粘吐司模具"));
        // Three of the four orders remain after the delete.
        assertEquals(3, api("GET", "member/order/list?pageNum=1&pageSize=20&status=9", null).getAsJsonObject().get("total").getAsInt());

        // Tapping a product row opens the order detail screen.
        tapText(all, "美甲光疗机");
        assertEquals(OrderGoodsDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowPaysThroughThePaymentStep() {
        user("13700007002");
        String[] o = order(3011);
        // With the backend's pay method as the answer, paying from a list row shows a success
        // toast and the status becomes 11.
        PayTask.answer = Backend::pay;
        MyOrderActivity a = myOrders(1);
        View unpaid = page(a, 1);
        Backend.idleUntil(() -> visibleTexts(unpaid).contains("付款"), () -> visibleTexts(unpaid));
        tapText(unpaid, "付款");
        DialogFragment pay = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("pay");
        // The pay button is clicked at once, without choosing a method first.
        pay.getDialog().findViewById(R.id.tv_pay).performClick();
        waitToast("支付成功");
        assertEquals(11, detail(o[0]).get("status").getAsInt());
    }

    @Test
    public void afterSalesListShowsOnlyRefundingOrders() {
        user("13700007003");
        // This screen is opened before any order exists and kept through its controller, so it can
        // be resumed at the end.
        ActivityController<RefundListActivity> emptyScreen = Robolectric.buildActivity(RefundListActivity.class).setup();
        waitText(emptyScreen.get(), "暂无数据");

        String[] refunding = paid(1011);
        paid(2011);
        // Only the first paid order gets an application; the second must stay off the after-sales
        // list.
        api("POST", "return/apply/create", "{\"type\":\"0\",\"reason\":\"其他\",\"description\":\"\",\"proofPics\":\"\",\"orderId\":\"" + refunding[0] + "\"}");
        RefundListActivity a = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        waitText(a, "专业化妆刷12支套装");
        assertTrue(visibleTexts(a).containsAll(Arrays.asList("待发货", "仅退款")));
        assertFalse(visibleTexts(a).contains("美甲光疗机"));
        // The row is tapped through the decor view and must open the order detail with that
        // order's id.
        tapText(a.getWindow().getDecorView(), "专业化妆刷12支套装");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(refunding[0], next.getStringExtra("orderId"));
        // the screen that was empty shows the order when it comes back
        emptyScreen.pause().resume();
        waitText(emptyScreen.get(), "专业化妆刷12支套装");
    }

    @Test
    public void logisticsOfAShippedOrderNewestFirst() {
        user("13700007004");
        String[] o = shipped(1011);
        // Receiving and then commenting on the item brings the order to the state shown as 交易成功;
        // the item id is taken from the first entry of the order's items.
        api("GET", "member/order/receive?orderId=" + o[0], null);
        String item = detail(o[0]).getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        api("POST", "comment/save", "{\"content\":\"好\",\"orderSn\":\"" + o[1] + "\",\"pics\":\"\",\"productAttribute\":\"黑色\","
                + "\"productId\":\"101\",\"productName\":\"专业化妆刷12支套装\",\"showStatus\":\"1\",\"star\":\"5\",\"orderItemId\":\"" + item + "\"}");
        MyOrderActivity a = myOrders(0);
        View all = page(a, 0);
        Backend.idleUntil(() -> visibleTexts(all).contains("查看物流"), () -> visibleTexts(all));
        assertEquals(Arrays.asList("交易成功", "专业化妆刷12支套装"), visibleTexts(all).subList(1, 3));
        assertTrue(visibleTexts(all).contains("删除订单"));
        // The detail screen, opened through OrderDetailTest, shows the same state along with its
        // completion time.
        assertTrue(visibleTexts(OrderDetailTest.open(o[0])).containsAll(Arrays.asList("交易成功", "成交时间")));
        tapText(all, "查看物流");
        DeliverDetailActivity d = follow(a, DeliverDetailActivity.class);
        String sn = detail(o[0]).get("deliverySn").getAsString();
        waitText(d, "已签收，签收人：王芳");
        List<String> t = visibleTexts(d);
        assertTrue(t.contains(sn));
        assertTrue(t.contains(detail(o[0]).get("deliveryCompany").getAsString()));
        // Newest first: the signed-for event must come before the first shipped event in the
        // screen's text order.
        assertTrue(t.indexOf("已签收，签收人：王芳") < t.indexOf(t.stream().filter(s -> s.startsWith("商家已发货")).findFirst().get()));

        // A delivery number with no records on the backend yields the no-information toast, while
        // the screen still shows the number.
        DeliverDetailActivity none = Robolectric.buildActivity(DeliverDetailActivity.class,
                new Intent().putExtra("deliverySn", "SF000")).setup().get();
        waitToast("暂无物流信息");
        assertTrue(visibleTexts(none).contains("SF000"));
    }
}
