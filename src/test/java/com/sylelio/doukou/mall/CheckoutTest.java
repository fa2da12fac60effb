/*
 * Robolectric tests for the order confirmation screen, reached by buying now or from the cart, and
 * for paying the order. The static `PayTask.answer` decides the payment outcome: the cart test
 * routes it to `Backend::pay`, and tearDown resets it after each test. The outcome is checked
 * through the next started screen and through the order's status, amount, note and pay type in the
 * backend's order list. The third test starts without an address, picks one through the address
 * list screen, and checks the dialog shown on back.
 */
package com.sylelio.doukou.mall;

import static com.sylelio.doukou.Backend.api;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.press;
import static com.sylelio.doukou.ScreenTools.tap;
import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.waitText;
import static com.sylelio.doukou.mall.Shop.detail;
import static com.sylelio.doukou.mall.Shop.dialog;
import static com.sylelio.doukou.mall.Shop.has;
import static com.sylelio.doukou.mall.Shop.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ScreenTools;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.mvp.model.MultipleOperationJson;
import com.sylelio.doukou.ui.activity.ConfirmGoodsOrderActivity;
import com.sylelio.doukou.ui.activity.CouponActivity;
import com.sylelio.doukou.ui.activity.GoodsDetailActivity;
import com.sylelio.doukou.ui.activity.MyOrderActivity;
import com.sylelio.doukou.ui.activity.PaymentResultActivity;
import com.sylelio.doukou.ui.activity.SelectAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Confirming a goods order (buy now or from the cart) and paying it: unpaid by the billing stand-in, paid only by a test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckoutTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @After
    public void tearDown() {
        // The field is static, so it would carry over into later tests in the same JVM unless it
        // is reset.
        PayTask.answer = null;
    }

    @Test
    public void buyNowWithCouponAndNoteLeavesOrderUnpaidWhenPaymentFails() {
        Backend.login("13766660301");
        Backend.addAddress("张三");
        GoodsDetailActivity g = detail("101");
        waitText(g, "专业化妆刷12支套装");
        tap(g, R.id.buy_now);
        View d = dialog(g, "choose_sku");
        tapText(d, "黑色");
        press(d.findViewById(R.id.btn_comfirm));
        ConfirmGoodsOrderActivity o = follow(g, ConfirmGoodsOrderActivity.class);
        // The chosen black SKU costs 159.0, and two coupons apply to it.
        waitText(o, "实付款：￥159.0");
        has(o, "张三", "13912345678", "浙江省杭州市西湖区文三路1号", "2张优惠券可用", "黑色", "x1", "¥159.0");

        tap(o, R.id.ll_coupon);
        // The coupon screen is started for a result. The test builds it from that intent, presses
        // the first coupon, and hands the result code and data back to the order screen by hand.
        ShadowActivity.IntentForResult pick = shadowOf(o).getNextStartedActivityForResult();
        CouponActivity c = Robolectric.buildActivity(CouponActivity.class, pick.intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        press(((RecyclerView) c.findViewById(R.id.list_coupon)).getChildAt(0));
        shadowOf(o).receiveResult(pick.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // The ¥10 coupon takes the pay amount from 159.0 to 149.0.
        has(o, "-10.00", "¥149.0", "实付款：￥149.0");

        ((EditText) o.findViewById(R.id.et_message)).setText("周末送");
        tap(o, R.id.pay_entry);
        press(dialog(o, "pay").findViewById(R.id.tv_pay));
        // With no answer installed, payment is expected to fail. The screen then opens the order
        // list and closes, leaving the order unpaid (status 10) with the note and the default pay
        // type 1.
        Backend.idleUntil(() -> "支付失败".equals(toast()));
        assertEquals(MyOrderActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());
        assertTrue(o.isFinishing());
        JsonObject order = orders().get(0);
        assertEquals(10, order.get("status").getAsInt());
        assertEquals("149.00", order.get("payAmount").getAsString());
        assertEquals("周末送", order.get("note").getAsString());
        assertEquals(1, order.get("payType").getAsInt());
    }

    @Test
    public void cartOrderPaidThroughProviderOpensPaymentResult() {
        Backend.login("13766660302");
        Backend.addAddress("李四");
        api("POST", "cart/add", "{\"skuId\":\"2021\",\"quantity\":\"2\"}");
        api("POST", "cart/add", "{\"skuId\":\"3011\",\"quantity\":\"1\"}");
        List<String> ids = new ArrayList<>();
        // Gathers the ids of the first cart group's lines, which the screen receives inside
        // MultipleOperationJson.
        api("GET", "cart/list/product", null).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject()
                .getAsJsonArray("items").forEach(e -> ids.add(e.getAsJsonObject().get("id").getAsString()));
        PayTask.answer = Backend::pay;
        ConfirmGoodsOrderActivity o = Robolectric.buildActivity(ConfirmGoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmGoodsOrderActivity.class).putExtra("cartPay", true)
                        .putExtra("info", new MultipleOperationJson(ids, "0"))).setup().get();
        waitText(o, "实付款：￥235.0");
        tap(o, R.id.pay_entry);
        View pay = dialog(o, "pay");
        // Choosing the fl_wechat option is what gives the order pay type 2, checked below.
        press(pay.findViewById(R.id.fl_wechat));
        press(pay.findViewById(R.id.tv_pay));
        // A successful payment closes the screen and opens the result page with the receiver's
        // details.
        Backend.idleUntil(o::isFinishing);
        PaymentResultActivity r = follow(o, PaymentResultActivity.class);
        has(r, "付款成功", "李四", "13912345678", "浙江省杭州市西湖区文三路1号");
        JsonObject order = orders().get(0);
        assertEquals(11, order.get("status").getAsInt());
        assertEquals(2, order.get("payType").getAsInt());
        assertEquals("235.00", order.get("payAmount").getAsString());
        // Paying a cart order removes its lines from the cart.
        assertEquals(0, api("GET", "cart/list/product", null).getAsJsonObject().getAsJsonArray("list").size());
    }

    @Test
    public void orderNeedsAnAddressPickedFromTheListAndBackAsks() {
        Backend.login("13766660303");
        // Builds the SKU extra from JSON, quantity 1, so the screen opens without going through
        // goods detail.
        GoodsDetail.PmsSkuStockVOListBean sku = new Gson().fromJson("{\"id\":\"3021\",\"productId\":\"302\",\"quantity\":1}",
                GoodsDetail.PmsSkuStockVOListBean.class);
        ConfirmGoodsOrderActivity o = Robolectric.buildActivity(ConfirmGoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmGoodsOrderActivity.class).putExtra("sku", sku)).setup().get();
        waitText(o, "实付款：￥45.0");
        // The account has no address yet, so the screen offers to add one and paying is refused
        // with a toast.
        has(o, "添加收货地址", "1张优惠券可用", "x1");
        tap(o, R.id.pay_entry);
        assertEquals("请选择收货地址", toast());

        // The address is added after the screen has loaded, so it reaches the order only by being
        // picked from the list.
        Backend.addAddress("周七");
        tap(o, R.id.fl_address_parent);
        ShadowActivity.IntentForResult pick = shadowOf(o).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.REQUEST_CODE, pick.requestCode);
        SelectAddressActivity s = Robolectric.buildActivity(SelectAddressActivity.class, pick.intent).setup().get();
        waitText(s, "周七");
        press(((RecyclerView) s.findViewById(R.id.list)).getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // The selection result is passed back by hand, as with the coupon screen above.
        shadowOf(o).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        has(o, "周七");

        // Pressing back on an unfinished order asks for confirmation in an alert.
        o.onBackPressed();
        ScreenTools.alert("确认退出订单么?");
    }

    private static List<JsonObject> orders() {
        List<JsonObject> l = new ArrayList<>();
        // Collects the entries of the first page (20 rows) of the account's order list.
        api("GET", "member/order/list?pageNum=1&pageSize=20&status=9", null).getAsJsonObject().getAsJsonArray("list")
                .forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }
}
