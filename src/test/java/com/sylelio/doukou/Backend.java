package com.sylelio.doukou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylelio.doukou.util.SharedPreUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.StubServer;

/** Starts the stand-in backend once per test class loader and points the app's settings at it. */
public final class Backend {
    public static final StubServer server = StubServer.start(0);

    static {
        start();
    }

    private Backend() {}

    /**
     * Points the settings at this class loader's server (loading the class starts it). Called again by each test:
     * a test run in another sandbox (e.g. another graphics mode) has its own server and settings are JVM-wide.
     */
    public static void start() {
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        System.setProperty("doukou.api.url", url);
        System.setProperty("doukou.update.url", url);
        // a host name: for an IP endpoint the OSS SDK sends no Host header and fails
        System.setProperty("doukou.oss.url", "http://localhost:" + server.getPort() + "/");
        System.setProperty("doukou.img.url", url);
    }

    /**
     * Signs a user in through the backend's SMS-code login and stores the token where the app reads it,
     * as LoginActivity does (for tests whose job starts behind the login).
     */
    public static void login(String phone) {
        call("GET", "sso/getAuthCode?telephone=" + phone, null, null);
        String body = "{\"telephone\":\"" + phone + "\",\"authCode\":\"" + server.lastCode(phone) + "\"}";
        JsonObject data = call("POST", "sso/login", body, null).getAsJsonObject();
        SharedPreUtil.saveString("tokenHead", data.get("tokenHead").getAsString());
        SharedPreUtil.saveString("token", data.get("token").getAsString());
    }

    /** Calls the backend as the signed-in user, with the header the app sends; checks the reply's code is 200, returns its data. */
    public static JsonElement api(String method, String path, String json) {
        return call(method, path, json, SharedPreUtil.getString("tokenHead", "") + " " + SharedPreUtil.getString("token", ""));
    }

    private static JsonElement call(String method, String path, String json, String auth) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (auth != null) c.setRequestProperty("Authorization", auth);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (reply.get("code").getAsInt() != 200) throw new AssertionError(method + " " + path + ": " + reply);
                return reply.get("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The payment provider tells the backend this order (or instalment, "<orderSn>_1") is paid. */
    public static void notifyPaid(String orderSn, int payType) {
        call("POST", "order/pay/notify", "{\"orderSn\":\"" + orderSn + "\",\"payType\":" + payType + "}", null);
    }

    /**
     * For PayTask.answer: the provider notifies the backend of the order named in the pay parameters
     * ("orderSn=..&totalAmount=..&payType=..") and the payment answers success.
     */
    public static Map<String, String> pay(String payInfo) {
        Map<String, String> p = new HashMap<>();
        for (String kv : payInfo.split("&")) {
            String[] pair = kv.split("=", 2);
            p.put(pair[0], pair[1]);
        }
        notifyPaid(p.get("orderSn"), Integer.parseInt(p.get("payType")));
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        return paid;
    }

    /** Orders a course as the signed-in user and has the provider report it (or, staged, its deposit) paid; returns the order. */
    public static JsonObject buyCourse(String courseId, String campusId, boolean deposit) {
        JsonObject order = api("POST", "order/pay", "{\"courseId\":\"" + courseId + "\",\"campusId\":\"" + campusId + "\",\"period\":\""
                + (deposit ? 2 : 1) + "\",\"payType\":1,\"realname\":\"张三\",\"note\":\"\"}").getAsJsonObject().getAsJsonObject("order");
        String sn = order.get("orderSn").getAsString();
        notifyPaid(deposit ? sn + "_1" : sn, 1);
        return order;
    }

    /** Adds a default delivery address for the signed-in user; returns the id of the first address listed. */
    public static String addAddress(String name) {
        api("POST", "member/address/add", "{\"name\":\"" + name + "\",\"phoneNumber\":\"13912345678\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"region\":\"西湖区\",\"detailAddress\":\"文三路1号\",\"defaultStatus\":1}");
        return api("GET", "member/address/list", null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
    }

    /**
     * ButterKnife's click debounce is re-enabled by a post to the main looper, which is dropped when an
     * earlier test ends right after a click: enable it again.
     */
    public static void resetClickDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (network replies arrive on other threads), at most 10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (cond.getAsBoolean() || !pause()) return;
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** As idleUntil(cond); the failure names what was seen. */
    public static void idleUntil(BooleanSupplier cond, Supplier<Object> seen) {
        try {
            idleUntil(cond);
        } catch (AssertionError e) {
            throw new AssertionError("not reached; seen: " + seen.get());
        }
    }

    /** Lets pending replies arrive for a while, for checks that something does NOT happen. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            if (!pause()) return;
        }
    }

    /** Waits 20 ms for replies on other threads; false when interrupted. */
    private static boolean pause() {
        try {
            Thread.sleep(20);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
