/*
 * Reviews a product from a received order, end to end. review signs a fresh user in, makes a
 * shipped order of SKU 1011, marks it received through the API, opens the order's detail screen
 * and follows the 评价 action to EvaluateActivity. The order id and sn come back through the
 * caller's two-slot array, because the method returns the activity. comment finds a saved review
 * of product 101 by its exact text, or null. One test checks that a full review is stored and the
 * order's status moves; the other makes the upload fail and checks that nothing is saved.
 */
package com.sylelio.doukou.orders;

import static com.sylelio.doukou.Backend.api;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.tapText;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitToast;
import static com.sylelio.doukou.orders.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.EvaluateActivity;
import com.sylelio.doukou.ui.activity.OrderGoodsDetailActivity;
import com.sylelio.doukou.widget.RatingBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** Review a purchased product from its received order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EvaluateTest {

    private static EvaluateActivity review(String phone, String[] order) {
        user(phone);
        String[] o = shipped(1011);
        System.arraycopy(o, 0, order, 0, 2);
        api("GET", "member/order/receive?orderId=" + o[0], null);
        OrderGoodsDetailActivity d = OrderDetailTest.open(o[0]);
        tapText(d.getWindow().getDecorView(), "评价");
        EvaluateActivity a = follow(d, EvaluateActivity.class);
        assertTrue(visibleTexts(a).containsAll(List.of("发表评价", "专业化妆刷12支套装", "黑色", "发布")));
        return a;
    }

    private static JsonObject comment(String content) {
        for (JsonElement e : api("GET", "comment/list?productId=101&pageNum=1&pageSize=100", null).getAsJsonObject().getAsJsonArray("list")) {
            if (content.equals(e.getAsJsonObject().get("content").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void reviewWithStarsPhotoAndNameIsSaved() {
        String[] o = new String[2];
        EvaluateActivity a = review("13700007031", o);
        RatingBarView stars = a.findViewById(R.id.start_view);
        assertEquals(5, stars.getStarCount());
        // Child 2 is the third star, so the label shows that rating and the saved star is 3.
        stars.getChildAt(2).performClick();
        assertEquals("一般", ((TextView) a.findViewById(R.id.tv_evaluate)).getText().toString());
        ((EditText) a.findViewById(R.id.ed_content)).setText("刷毛柔软，做工扎实");
        // Toggling anonymity is what the saved showStatus of 0 reflects.
        a.findViewById(R.id.select_anonymity).performClick();
        pickPhoto(a, R.id.RecyclerView);

        tapText(a, "发布");
        waitToast("保存成功");
        assertTrue(a.isFinishing());
        JsonObject c = comment("刷毛柔软，做工扎实");
        assertEquals(3, c.get("star").getAsInt());
        assertEquals(0, c.get("showStatus").getAsInt());
        assertEquals("黑色", c.get("productAttribute").getAsString());
        String pic = c.get("pics").getAsString();
        // Stripping the store's base URL from pics leaves the object key, which must exist, so the
        // photo was uploaded before the review was saved.
        assertTrue(pic, Backend.server.getObject(pic.substring(Backend.server.baseUrl().length())) != null);
        JsonObject x = detail(o[0]);
        // After the review the order reports status 13 and its item commentItemStatus 2; the other
        // test shows the item at 1 when no review is saved.
        assertEquals(13, x.get("status").getAsInt());
        assertEquals(2, x.getAsJsonArray("items").get(0).getAsJsonObject().get("commentItemStatus").getAsInt());
    }

    @Test
    public void failedUploadSendsNoReview() {
        String[] o = new String[2];
        EvaluateActivity a = review("13700007032", o);
        ((EditText) a.findViewById(R.id.ed_content)).setText("上传失败的评价");
        pickPhoto(a, R.id.RecyclerView);
        // Empties the cache's picture folder after picking, so publishing meets the upload failure
        // the toast wait below expects.
        for (File f : new File(a.getCacheDir(), "picture").listFiles()) f.delete();

        tapText(a, "发布");
        // Waits with waitShowed instead of reading the latest toast, because other toasts may
        // follow the failure.
        waitShowed("上传失败");
        assertFalse(a.isFinishing());
        assertEquals(null, comment("上传失败的评价"));
        // The item's commentItemStatus stays at 1, so the failed publish changed nothing on the
        // order.
        assertEquals(1, detail(o[0]).getAsJsonArray("items").get(0).getAsJsonObject().get("commentItemStatus").getAsInt());
    }
}
