package com.sylelio.doukou.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.ScreenTools;
import com.sylelio.doukou.ui.activity.GoodsDetailActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.SharedPreUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the mall tests share: the signed-in user's backend calls, reading and tapping screens. */
final class Shop {
    private Shop() {}

    /** Calls the backend as the signed-in user; returns the reply's data. */
    static JsonElement api(String method, String path, String json) {
        return call(method, path, json, "Bearer " + SharedPreUtil.getString("token", ""));
    }

    private static JsonElement call(String method, String path, String json, String auth) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (auth != null) c.setRequestProperty("Authorization", auth);
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(r.toString(), 200, r.get("code").getAsInt());
                return r.get("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds an address for the signed-in user through the backend; returns its id. */
    static String addAddress(String name) {
        api("POST", "member/address/add", "{\"name\":\"" + name + "\",\"phoneNumber\":\"13912345678\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"region\":\"西湖区\",\"detailAddress\":\"文三路1号\",\"defaultStatus\":1}");
        return api("GET", "member/address/list", null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * For PayTask.answer: the payment provider notifies the backend of the order named in the pay parameters
     * ("orderSn=..&totalAmount=..&payType=..") and the payment answers success.
     */
    static Map<String, String> pay(String payInfo) {
        JsonObject body = new JsonObject();
        for (String kv : payInfo.split("&")) {
            String[] p = kv.split("=", 2);
            body.addProperty(p[0], p[1]);
        }
        call("POST", "order/pay/notify", body.toString(), null);
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        return paid;
    }

    static List<String> texts(View root) {
        return ScreenTools.visibleTexts(root);
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void waitText(View root, String text) {
        Backend.idleUntil(() -> texts(root).contains(text));
    }

    static void waitText(Activity a, String text) {
        waitText(a.getWindow().getDecorView(), text);
    }

    /** Taps the shown view whose text is exactly this (or the row holding it that takes the tap). */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        press(v);
    }

    private static View find(View v, String text) {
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

    static void click(Activity a, int id) {
        press(a.findViewById(id));
    }

    /** A tap; idling after it lets ButterKnife take the next one. */
    static void press(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void has(View root, String... want) {
        List<String> t = texts(root);
        for (String w : want) assertTrue(t + " lacks " + w, t.contains(w));
    }

    static void has(Activity a, String... want) {
        has(a.getWindow().getDecorView(), want);
    }

    /** The message of the dialog shown last, after checking it is an alert. */
    static AlertDialog alert(String message) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        return d;
    }

    /** The content of a dialog fragment shown under this tag. */
    static View dialog(FragmentActivity a, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        return f.getDialog().getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A goods detail opened as the app's goods cards open it. */
    static GoodsDetailActivity detail(String id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        EnvironmentUtil.gotoGoodsDetail(main, id);
        return next(main, GoodsDetailActivity.class);
    }

    /** The next activity this one started, checked to be of this class and started from its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && i.getComponent() == null) i = shadowOf(from).getNextStartedActivity(); // permission requests
        assertNotNull("nothing started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }
}
