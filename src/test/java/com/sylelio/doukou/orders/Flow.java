package com.sylelio.doukou.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.ScreenTools;
import com.sylelio.doukou.util.SharedPreUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Steps the order tests share: orders made through the backend, reading and tapping screens. */
final class Flow {
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;

    private Flow() {}

    /** Signs this phone in (a fresh user per test, or a seeded one). */
    static void login(String phone) {
        Backend.start();
        // ButterKnife takes clicks again only once a runnable it posted has run; a test ended before that leaves them off
        try {
            Field on = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            on.setAccessible(true);
            on.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Backend.login(phone);
    }

    /** Signs a fresh user in and gives it an address. */
    static void user(String phone) {
        login(phone);
        api("POST", "member/address/add", "{\"name\":\"王芳\",\"phoneNumber\":\"13912345678\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"region\":\"西湖区\",\"detailAddress\":\"文三路1号\",\"defaultStatus\":1}");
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
        call("order/pay/notify", "{\"orderSn\":\"" + o[1] + "\",\"payType\":1}", false);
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

    static JsonElement api(String method, String path, String json) {
        JsonObject r = JsonParser.parseString(call(path, json, true)).getAsJsonObject();
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
        return r.get("data");
    }

    private static String call(String path, String json, boolean signed) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.server.baseUrl() + path).openConnection();
            c.setRequestMethod(json == null ? "GET" : "POST");
            if (signed) c.setRequestProperty("Authorization", "Bearer " + SharedPreUtil.getString("token", ""));
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                String r = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!r.contains("\"code\":200")) throw new AssertionError(r);
                return r;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(Activity a) {
        return ScreenTools.visibleTexts(a.getWindow().getDecorView());
    }

    /** Idles until cond holds; the failure names what was seen. */
    static void until(BooleanSupplier cond, Supplier<Object> seen) {
        try {
            Backend.idleUntil(cond);
        } catch (AssertionError e) {
            throw new AssertionError("not reached; seen: " + seen.get());
        }
    }

    static void waitText(Activity a, String text) {
        until(() -> texts(a).contains(text), () -> text + " not in " + texts(a));
    }

    static void waitToast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()), () -> "toast " + ShadowToast.getTextOfLatestToast());
    }

    /** Idles until a toast with this text was shown (other toasts may follow it). */
    static void waitShowed(String text) {
        until(() -> ShadowToast.showedToast(text), () -> "toast " + ShadowToast.getTextOfLatestToast());
    }

    /** Taps the shown view whose text is exactly this. */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + texts(a), v);
        v.performClick();
        idle();
    }

    /** Taps the row (the nearest clickable parent) showing this text. */
    static void tapRow(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Presses the positive button of the latest alert (platform or AppCompat), checking its message. */
    static void confirm(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        Button yes = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        yes.performClick();
        idle();
    }

    /** Taps the add-photo cell of this grid and answers the picker with a new PNG; returns its bytes' file. */
    static File pickPhoto(Activity a, int grid) {
        RecyclerView rv = a.findViewById(grid);
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(a.getFilesDir(), "proof" + System.nanoTime() + ".png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        return png;
    }

    /** The activity this one started last, checked to be of this class and started from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }
}
