/*
 * Drives the coupon screens through Robolectric against the test backend, with each test signed in
 * under its own phone number. One test opens coupons from the Me tab, turns the pager through the
 * unused, used and expired tabs, and follows an unused coupon's row to a main screen asked to open
 * on the mall. The other builds the order confirmation screen for one SKU and picks a coupon
 * through a start-for-result round trip, then picks no coupon.
 */
package com.sylelio.doukou.me;

import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitText;
import static com.sylelio.doukou.me.MeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.ui.activity.ConfirmGoodsOrderActivity;
import com.sylelio.doukou.ui.activity.CouponActivity;
import com.sylelio.doukou.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Coupons: browse by status, use one, choose one for an order. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void couponsByStatusAndUnusedOneOpensMall() {
        MainActivity main = mine("13800000391");
        CouponActivity coupons = open(main, R.id.tv_goCoupon, CouponActivity.class);
        // turn waits until page 0 shows the 99 threshold text, so the checks below read a loaded
        // list rather than an empty page.
        View unused = turn(coupons, 0, "满99.00元可用");
        assertTrue(visibleTexts(coupons).containsAll(Arrays.asList("未使用", "已使用", "已过期")));
        assertTrue(visibleTexts(unused).containsAll(Arrays.asList("无门槛", "立即使用")));
        // The 199-threshold coupon must stay off the unused page; it is expected only on the
        // expired tab.
        assertFalse(visibleTexts(unused).contains("满199.00元可用"));

        turn(coupons, 1, "暂无优惠券");
        View expired = turn(coupons, 2, "满199.00元可用");
        // Keeps only labels starting with 已 or 立即, so the expired page must show exactly one
        // status label, 已过期, and no 立即使用 button.
        assertEquals(Arrays.asList("已过期"), visibleTexts(expired).stream().filter(t -> t.startsWith("已") || t.startsWith("立即")).collect(Collectors.toList()));

        // Reads the page view again after the pager has moved away and back.
        unused = turn(coupons, 0, "无门槛");
        Intent mall = open(coupons, row(unused, R.id.RecyclerView, 0), MainActivity.class).getIntent();
        // The boolean extra "mall" defaults to false here, so true means the coupon asked the main
        // screen to open on the mall.
        assertTrue(mall.getBooleanExtra("mall", false));
    }

    @Test
    public void chooseCouponForOrder() {
        MainActivity main = mine("13800000392");
        // Fetches the first SKU of goods 101 straight from the API and sets quantity 1 before
        // passing it to the order screen under "sku".
        GoodsDetail.PmsSkuStockVOListBean sku = api().getGoodsDetail("101").blockingFirst().getData().getPmsSkuStockVOList().get(0);
        sku.setQuantity(1);
        ConfirmGoodsOrderActivity order = Robolectric.buildActivity(ConfirmGoodsOrderActivity.class,
                new Intent(main, ConfirmGoodsOrderActivity.class).putExtra("sku", sku)).setup().get();
        // The order screen loads the usable coupons on its own; two qualify for this SKU.
        waitText(order, "2张优惠券可用");

        order.findViewById(R.id.ll_coupon).performClick();
        // getNextStartedActivityForResult takes the pending request off the queue, so the second
        // pick below gets a fresh one.
        ShadowActivity.IntentForResult asked = shadowOf(order).getNextStartedActivityForResult();
        CouponActivity choose = Robolectric.buildActivity(CouponActivity.class, asked.intent).setup().get();
        assertTrue(visibleTexts(choose).containsAll(Arrays.asList("不使用优惠券", "满99.00元可用", "无门槛")));
        row(choose.getWindow().getDecorView(), R.id.list_coupon, 1).performClick();
        assertTrue(choose.isFinishing());
        // The chooser was built separately, so its result code and intent are handed back to the
        // order screen by hand.
        shadowOf(order).receiveResult(asked.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // Worked numbers: a 159.0 total minus the 5.00 coupon gives 154.0 to pay.
        assertTrue(visibleTexts(order).containsAll(Arrays.asList("-5.00", "实付款：￥154.0")));

        order.findViewById(R.id.ll_coupon).performClick();
        asked = shadowOf(order).getNextStartedActivityForResult();
        choose = Robolectric.buildActivity(CouponActivity.class, asked.intent).setup().get();
        // Choosing no coupon brings the amount back to the full 159.0.
        choose.findViewById(R.id.ll_dont_use_coupon).performClick();
        shadowOf(order).receiveResult(asked.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(visibleTexts(order).containsAll(Arrays.asList("不使用优惠券", "实付款：￥159.0")));
    }
}
