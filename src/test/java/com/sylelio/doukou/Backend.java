package com.sylelio.doukou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylelio.doukou.util.SharedPreUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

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
        try {
            call("GET", "sso/getAuthCode?telephone=" + phone, null);
            String body = "{\"telephone\":\"" + phone + "\",\"authCode\":\"" + server.lastCode(phone) + "\"}";
            JsonObject data = JsonParser.parseString(call("POST", "sso/login", body)).getAsJsonObject().getAsJsonObject("data");
            SharedPreUtil.saveString("tokenHead", data.get("tokenHead").getAsString());
            SharedPreUtil.saveString("token", data.get("token").getAsString());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until cond holds (network replies arrive on other threads), at most 10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Lets pending replies arrive for a while, for checks that something does NOT happen. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
