package com.sylelio.doukou.orders;

import static com.sylelio.doukou.Backend.api;
import static com.sylelio.doukou.ScreenTools.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Steps the order tests share: users and orders made through the backend, a proof photo picked. */
final class Flow {
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;

    private Flow() {}

    /** Signs this phone in (a fresh user per test, or a seeded one). */
    static void login(String phone) {
        Backend.start();
        Backend.resetClickDebounce();
        Backend.login(phone);
    }

    /** Signs a fresh user in and gives it an address. */
    static void user(String phone) {
        login(phone);
        Backend.addAddress("王芳");
    }

    /** Places an unpaid order of one piece of this SKU; returns {orderId, orderSn}. */
    static String[] order(int skuId) {
        String receive = api("GET", "member/address/list", null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        JsonObject o = api("POST", "order/product/pay", "{\"skuId\":\"" + skuId + "\",\"quantity\":1,\"couponId\":\"\",\"receiveId\":\""
                + receive + "\",\"note\":\"\",\"payType\":1}").getAsJsonObject();
        return new String[]{o.get("orderId").getAsString(), o.get("orderSn").getAsString()};
    }

    /** An order paid through the payment provider's notification. */
    static String[] paid(int skuId) {
        String[] o = order(skuId);
        Backend.notifyPaid(o[1], 1);
        return o;
    }

    /** A paid order the server clock has moved past shipping. */
    static String[] shipped(int skuId) {
        String[] o = paid(skuId);
        Backend.server.advance(2 * HOUR);
        detail(o[0]);
        return o;
    }

    static JsonObject detail(String orderId) {
        return api("GET", "member/order/detail?orderId=" + orderId, null).getAsJsonObject();
    }

    /** Idles until a toast with this text was shown (other toasts may follow it). */
    static void waitShowed(String text) {
        Backend.idleUntil(() -> ShadowToast.showedToast(text), () -> "toast " + ShadowToast.getTextOfLatestToast());
    }

    /** Taps the add-photo cell of this grid and answers the picker with a new PNG; returns its bytes' file. */
    static File pickPhoto(Activity a, int grid) {
        RecyclerView rv = a.findViewById(grid);
        press(rv.getChildAt(rv.getChildCount() - 1));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(a.getFilesDir(), "proof" + System.nanoTime() + ".png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Backend.idle();
        return png;
    }
}

