/*
 * Robolectric tests for the goods detail SKU dialog and the shopping cart screen, checking the
 * screen text together with the backend cart state read through the API. Cart lines are seeded
 * directly through the API with `add`. `cart`, `line` and `sku` read the current cart, one line of
 * it, or a SKU's stock from the goods detail. The last test makes one cart line invalid by buying
 * up its whole stock with a separate order, and it sends an operate request for that order in a
 * finally block.
 */
package com.sylelio.doukou.mall;

import static com.sylelio.doukou.Backend.api;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.press;
import static com.sylelio.doukou.ScreenTools.tap;
import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitText;
import static com.sylelio.doukou.mall.Shop.detail;
import static com.sylelio.doukou.mall.Shop.dialog;
import static com.sylelio.doukou.mall.Shop.has;
import static com.sylelio.doukou.mall.Shop.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.mvp.model.MultipleOperationJson;
import com.sylelio.doukou.ui.activity.ConfirmGoodsOrderActivity;
import com.sylelio.doukou.ui.activity.GoodsDetailActivity;
import com.sylelio.doukou.ui.activity.ShoppingCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Choosing specs and putting goods in the cart, the shopping cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CartTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void chooseSpecsCapsQuantityAtStockAndJoinsCart() {
        Backend.login("13766660201");
        GoodsDetailActivity a = detail("103");
        waitText(a, "化妆镜带灯");
        tap(a, R.id.join_cart);
        View d = dialog(a, "choose_sku");
        // Before any choice, the dialog shows the price range across the goods' SKUs and both
        // attribute groups.
        has(d, "¥69.00-89.00", "颜色", "尺寸");
        press(d.findViewById(R.id.btn_comfirm));
        assertEquals("请选择商品属性", toast());
        tapText(d, "粉色");
        press(d.findViewById(R.id.btn_comfirm));
        assertEquals("a partial choice matches no SKU", "请选择商品属性", toast());
        tapText(d, "大号");
        // The stock is read from the backend so the test follows the seed data rather than a fixed
        // number.
        int stock = sku("103", "1034").get("stock").getAsInt();
        has(d, "¥89.00", stock + "件", "粉色,大号");
        // Pressing add three times more than the stock checks the cap: with a stock of 5, eight
        // presses still leave the count at 5.
        for (int i = 0; i < stock + 3; i++) press(d.findViewById(R.id.btn_add));
        assertEquals(String.valueOf(stock), ((TextView) d.findViewById(R.id.tv_num)).getText().toString());
        // One press of reduce leaves stock − 1, which is the quantity the cart line must then
        // hold.
        press(d.findViewById(R.id.btn_reduce));
        press(d.findViewById(R.id.btn_comfirm));
        // Adding to the cart is asynchronous, so the test waits for the success toast.
        Backend.idleUntil(() -> "添加购物车成功".equals(toast()));
        // The account's cart starts empty, so the only line is the one just added.
        JsonObject line = cart().get(0).getAsJsonObject();
        assertEquals("1034", line.get("skuId").getAsString());
        assertEquals(stock - 1, line.get("productQuantity").getAsInt());
    }

    @Test
    public void soldOutSpecIsRefused() {
        Backend.login("13766660202");
        GoodsDetailActivity a = detail("102");
        waitText(a, "美妆蛋两只装");
        tap(a, R.id.ll_choose_specs);
        View d = dialog(a, "choose_sku");
        tapText(d, "水滴形");
        // The "水滴形" SKU shows zero stock, so joining the cart is refused with a toast.
        has(d, "0件");
        press(d.findViewById(R.id.join_cart));
        assertEquals("暂无库存，请重新选择", toast());
        tapText(d, "葫芦形");
        // With an in-stock SKU, buy now goes straight to order confirmation, carrying the SKU with
        // quantity 1 as an extra.
        press(d.findViewById(R.id.buy_now));
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmGoodsOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, ((GoodsDetail.PmsSkuStockVOListBean) buy.getSerializableExtra("sku")).getQuantity());
    }

    @Test
    public void cartChangesQuantityTotalsSelectionAndChecksOutSeveral() {
        Backend.login("13766660203");
        // Seeds the scale (3021, ¥45) ×2 and the nail lamp (2011, ¥129) ×1; once everything is
        // selected the total is 129 + 90 = 219.
        add("3021", 2);
        add("2011", 1);
        GoodsDetailActivity g = detail("201");
        tap(g, R.id.btn_shopping_cart);
        ShoppingCartActivity c = follow(g, ShoppingCartActivity.class);
        waitText(c, "电子厨房秤");
        has(c, "美甲光疗机", "¥129.0", "合计：￥0.00", "结算(0)");
        // With no line selected, tapping checkout starts no screen.
        tap(c, R.id.tv_pay_total);
        assertNull("nothing selected: no checkout", shadowOf(c).getNextStartedActivity());

        tap(c, R.id.ll_select_all);
        has(c, "结算(2)", "合计：￥219.00");
        // One more lamp gives 258 + 90 = 348; one scale fewer then gives 258 + 45 = 303.
        press(row(c, "美甲光疗机").findViewById(R.id.btn_add));
        waitText(c, "合计：￥348.00");
        press(row(c, "电子厨房秤").findViewById(R.id.btn_reduce));
        waitText(c, "合计：￥303.00");
        press(row(c, "电子厨房秤").findViewById(R.id.btn_reduce));
        // A second reduce at quantity 1 sends nothing that changes the total; the settle gives any
        // request time to land before the backend is read.
        Backend.settle(200);
        assertTrue("quantity stays at least 1", visibleTexts(c).contains("合计：￥303.00"));
        assertEquals(2, line("2011").get("productQuantity").getAsInt());
        assertEquals(1, line("3021").get("productQuantity").getAsInt());

        // Deselecting the lamp leaves only the scale: one line and ¥45.
        press(row(c, "美甲光疗机").findViewById(R.id.img_select));
        has(c, "结算(1)", "合计：￥45.00");
        tap(c, R.id.ll_select_all);
        tap(c, R.id.tv_pay_total);
        ConfirmGoodsOrderActivity o = follow(c, ConfirmGoodsOrderActivity.class);
        assertTrue(o.getIntent().getBooleanExtra("cartPay", false));
        // Checkout from the cart passes the selected line ids, two here, and the order screen
        // totals them to 303.
        assertEquals(2, ((MultipleOperationJson) o.getIntent().getSerializableExtra("info")).getIds().size());
        waitText(o, "实付款：￥303.0");
        has(o, "美甲光疗机", "电子厨房秤", "x2", "x1");
    }

    @Test
    public void cartClearsInvalidGoodsMovesToFavouritesDeletesAndShowsEmpty() {
        Backend.login("13766660204");
        add("1012", 1);
        add("3011", 1);
        add("2021", 1);
        int stock = sku("101", "1012").get("stock").getAsInt();
        // Buying the whole remaining stock of 1012 makes its cart line show under the
        // invalid-goods section.
        String orderId = buyAll("1012", stock);
        try {
            ShoppingCartActivity c = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
            waitText(c, "失效宝贝");
            has(c, "专业化妆刷12支套装");
            // The clear button is found by its text in the decor view rather than by id.
            tapText(c.getWindow().getDecorView(), "清空失效宝贝");
            Backend.idleUntil(() -> !visibleTexts(c).contains("失效宝贝"));
            assertFalse(visibleTexts(c).contains("专业化妆刷12支套装"));
            assertEquals(2, cart().size());

            // The complete button switches the cart into edit mode, which shows the
            // move-to-favourites and delete actions.
            tap(c, R.id.complete);
            has(c, "完成", "移入收藏", "删除");
            tap(c, R.id.tv_delete);
            Backend.settle(200);
            // Deleting with nothing selected must leave both lines in place; the settle lets any
            // request finish before the cart is counted.
            assertEquals("nothing selected: nothing deleted", 2, cart().size());
            press(row(c, "不粘吐司模具").findViewById(R.id.img_select));
            tap(c, R.id.tv_move_collection);
            Backend.idleUntil(() -> !visibleTexts(c).contains("不粘吐司模具"));
            // The moved goods must leave the cart and appear in the favourites product list.
            assertTrue(api("GET", "member/collection/listProduct?relationType=2&pageNum=1&pageSize=20", null).toString().contains("不粘吐司模具"));
            press(row(c, "甲油胶12色套装").findViewById(R.id.img_select));
            tap(c, R.id.tv_delete);
            Backend.idleUntil(() -> c.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
            assertEquals(0, cart().size());
        } finally {
            // Runs even when an assertion fails, sending an operate request for the stock-draining
            // order.
            api("POST", "member/order/operate", "{\"operate\":\"1\",\"orderId\":\"" + orderId + "\"}");
        }
    }

    /**
     * Matches a row only when its tv_name text equals the name exactly; rows without a tv_name
     * view are skipped, and only rows currently laid out are searched.
     */
    private static View row(ShoppingCartActivity c, String name) {
        RecyclerView list = c.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no cart row " + name);
    }

    private static void add(String skuId, int quantity) {
        // Builds the request JSON by string concatenation, with the quantity sent as a string.
        api("POST", "cart/add", "{\"itemType\":\"0\",\"skuId\":\"" + skuId + "\",\"quantity\":\"" + quantity + "\"}");
    }

    private static com.google.gson.JsonArray cart() {
        // The response groups cart lines; this returns the first group's items, or an empty array
        // when there are no groups, so lines in any later group are not seen.
        com.google.gson.JsonArray list = api("GET", "cart/list/product", null).getAsJsonObject().getAsJsonArray("list");
        return list.size() == 0 ? new com.google.gson.JsonArray() : list.get(0).getAsJsonObject().getAsJsonArray("items");
    }

    private static JsonObject line(String skuId) {
        for (JsonElement e : cart()) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(skuId)) return e.getAsJsonObject();
        }
        throw new AssertionError("no cart line " + skuId);
    }

    private static JsonObject sku(String goodsId, String skuId) {
        // Scans the goods detail's SKU list for the id and fails the test if it is absent.
        for (JsonElement e : api("GET", "producthome/getdetail/" + goodsId, null).getAsJsonObject().getAsJsonArray("pmsSkuStockVOList")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(skuId)) return e.getAsJsonObject();
        }
        throw new AssertionError("no sku " + skuId);
    }

    /** Another order takes the rest of this SKU's stock; returns its id. */
    private static String buyAll(String skuId, int quantity) {
        // The order call needs a receiving address id, so a fresh address is created first.
        String address = Backend.addAddress("王五");
        return api("POST", "order/product/pay", "{\"skuId\":\"" + skuId + "\",\"couponId\":\"\",\"receiveId\":\"" + address
                + "\",\"quantity\":\"" + quantity + "\",\"payType\":\"1\",\"note\":\"\"}").getAsJsonObject().get("orderId").getAsString();
    }
}
