/*
 * Robolectric tests for browsing the mall: the home tab with its category tabs and module entries,
 * the module goods list and its sorting, the goods detail screen with its dialogs, and the share
 * board. Most steps run logged out; the favourite step checks the login redirect and then logs in.
 * Screen text is compared with seed data, and some values (review count, first review) are read
 * from the backend's goods detail. `names` reduces a screen's text to the module's goods names in
 * display order, so sort results can be compared as lists.
 */
package com.sylelio.doukou.mall;

import static com.sylelio.doukou.ScreenTools.answeredShare;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.press;
import static com.sylelio.doukou.ScreenTools.qrText;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ScreenTools;
import com.sylelio.doukou.mvp.presenter.GoodsDetailPresenter;
import com.sylelio.doukou.ui.activity.GoodsDetailActivity;
import com.sylelio.doukou.ui.activity.GoodsListActivity;
import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Mall home and category tabs, goods lists with sorting, goods detail, sharing a goods item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MallBrowseTest {
    /**
     * The five goods of module 1100, used to filter a screen's text down to goods names.
     */
    private static final List<String> MORE = Arrays.asList("专业化妆刷12支套装", "美妆蛋两只装", "美甲光疗机", "不粘吐司模具", "电子厨房秤");

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void mallHomeShowsSectionsCategoryTabsAndOpensModuleList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        tap(main, R.id.tab_mall);
        // The "更多好物" module heading appearing signals that the mall home has loaded.
        waitText(decor, "更多好物");
        has(decor, "推荐", "彩妆工具", "美甲用品", "烘焙器具", "新品上架", "经典热卖", "新手套装", "限时特惠", "美妆蛋两只装",
                "¥19.90", "¥39.00");

        tapText(decor, "烘焙器具");
        waitText(decor, "电子厨房秤");
        has(decor, "不粘吐司模具");
        assertFalse("off-sale goods are not listed", visibleTexts(decor).contains("裱花嘴套装"));

        tapText(decor, "推荐");
        tapText(decor, "限时特惠");
        // Tapping a group title on the recommend tab opens that group's goods list.
        GoodsListActivity group = follow(main, GoodsListActivity.class);
        waitText(group, "甲油胶12色套装");
        has(group, "限时特惠", "化妆镜带灯", "不粘吐司模具");
        press(main.findViewById(R.id.tv_more_more));
        // The module's "more" button opens the goods list with type, groupId and title extras, the
        // same ones used in the sorting test.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals("module", list.getStringExtra("type"));
        assertEquals("1100", list.getStringExtra("groupId"));
        assertEquals("更多好物", list.getStringExtra("title"));
    }

    @Test
    public void goodsListSortsByPriceBothWaysAndBySales() {
        GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsListActivity.class).putExtra("title", "更多好物").putExtra("type", "module").putExtra("groupId", "1100")).setup().get();
        waitText(a, "电子厨房秤");
        has(a, "更多好物");
        tap(a, R.id.tv_prices);
        // The first price tap sorts ascending and the second descending, the exact reverse of the
        // first.
        Backend.idleUntil(() -> names(a).equals(Arrays.asList("美妆蛋两只装", "不粘吐司模具", "电子厨房秤", "美甲光疗机", "专业化妆刷12支套装")));
        tap(a, R.id.tv_prices);
        Backend.idleUntil(() -> names(a).equals(Arrays.asList("专业化妆刷12支套装", "美甲光疗机", "电子厨房秤", "不粘吐司模具", "美妆蛋两只装")));
        tap(a, R.id.tv_sales);
        // Sorting by sales puts "不粘吐司模具" first and "美妆蛋两只装" last.
        Backend.idleUntil(() -> names(a).get(0).equals("不粘吐司模具"));
        assertEquals("美妆蛋两只装", names(a).get(4));
    }

    private static List<String> names(GoodsListActivity a) {
        List<String> l = new ArrayList<>(visibleTexts(a));
        // retainAll keeps the screen order and drops every text that is not one of the five goods
        // names.
        l.retainAll(MORE);
        return l;
    }

    @Test
    public void goodsDetailShowsItemAndFavouriteNeedsLogin() {
        GoodsDetailActivity a = detail("101");
        waitText(a, "专业化妆刷12支套装");
        // The review count and the first review are read from the backend so the test does not
        // hard-code them.
        JsonObject d = Backend.api("GET", "producthome/getdetail/101", null).getAsJsonObject();
        JsonObject review = d.getAsJsonArray("commentVoList").get(0).getAsJsonObject();
        has(a, "159.00", "¥259.00", "浙江杭州", "4.9", "有2张优惠券可用", "商品评价(" + d.get("commentCount").getAsInt() + ")",
                review.get("content").getAsString());
        tap(a, R.id.tv_see_all_comment);
        assertEquals("101", shadowOf(a).getNextStartedActivity().getStringExtra("productId"));
        tap(a, R.id.btn_cs_phone);
        // The call dialog is shown asynchronously, so the test waits for it before checking the
        // alert's text.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ScreenTools.alert("是否立即拨打客服电话？\n400-800-1234");

        tap(a, R.id.ll_choose_params);
        has(dialog(a, "goods_property"), "材质", "纤维毛", "12支");
        tap(a, R.id.ll_choose_services);
        has(dialog(a, "service_commitment"), "七天无理由", "签收后7天内可无理由退货");
        tap(a, R.id.ll_choose_coupons);
        has(dialog(a, "coupon_list_dialog"), "优惠", "满99.00元可用", "无门槛");

        tap(a, R.id.btn_collect);
        // Without a login, favouriting opens the login screen instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Backend.login("13766660101");
        tap(a, R.id.btn_collect);
        Backend.idleUntil(() -> "收藏成功".equals(toast()));
        assertTrue(Backend.api("GET", "member/collection/listProduct?relationType=2&pageNum=1&pageSize=20", null).toString().contains("专业化妆刷12支套装"));
        // A second tap on favourite removes the goods, which is seen when the backend's favourites
        // list no longer contains it.
        tap(a, R.id.btn_collect);
        Backend.idleUntil(() -> !Backend.api("GET", "member/collection/listProduct?relationType=2&pageNum=1&pageSize=20", null).toString()
                .contains("专业化妆刷12支套装"));
    }

    @Test
    public void missingOrOffSaleGoodsSaysNotFoundAndCloses() {
        for (String id : new String[]{"303", "999"}) {
            GoodsDetailActivity a = detail(id);
            // For each id, the detail screen closes itself after showing the not-found toast.
            Backend.idleUntil(a::isFinishing);
            assertEquals("商品不存在", toast());
        }
    }

    @Test
    public void shareBoardCopiesLinkAndMakesPoster() throws Exception {
        GoodsDetailActivity a = detail("202");
        waitText(a, "甲油胶12色套装");
        tap(a, R.id.btn_share);
        View board = dialog(a, "share_board");
        press(board.findViewById(R.id.copy_url));
        // The copy action puts the share link for goods 202 on the clipboard and confirms with a
        // toast.
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.share.example/index.html?id=202", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        press(board.findViewById(R.id.share_wechat));
        Backend.settle(100);
        // Sharing to that platform must leave the detail screen open.
        assertFalse(a.isFinishing());
        answeredShare(GoodsDetailPresenter.class, SHARE_MEDIA.WEIXIN);

        press(board.findViewById(R.id.generate_poster));
        View poster = dialog(a, "poster_dialog");
        has(poster, "甲油胶12色套装");
        // The poster's QR code holds a different link from the copied one, for the same goods id.
        assertEquals("http://h5.poster-share.example/index.html?id=202", qrText(poster.findViewById(R.id.qr_code)));
    }
}
