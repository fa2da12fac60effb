package com.sylelio.doukou.mycourses;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.util.SharedPreUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** Courses a test user owns, bought through the backend's own order and payment endpoints. */
final class Owned {
    private Owned() {}

    /** Buys the course for the signed-in user (staged: only the deposit paid); returns the order. */
    static JsonObject buy(String courseId, String campusId, boolean staged) {
        JsonObject order = call("POST", "order/pay", "{\"courseId\":\"" + courseId + "\",\"campusId\":\"" + campusId
                + "\",\"period\":\"" + (staged ? 2 : 1) + "\",\"payType\":1,\"realname\":\"测试\"}").getAsJsonObject().getAsJsonObject("order");
        String sn = order.get("orderSn").getAsString();
        notifyPaid(staged ? sn + "_1" : sn);
        return order;
    }

    /** The payment provider tells the backend this order (or instalment) is paid. */
    static void notifyPaid(String sn) {
        call("POST", "order/pay/notify", "{\"orderSn\":\"" + sn + "\",\"payType\":1}");
    }

    /** A payment answer (for PayTask.answer) that pays: the provider notifies the backend and answers 9000. */
    static Map<String, String> paid(String orderInfo) {
        notifyPaid(orderInfo.replaceAll("^.*orderSn=([^&]*).*$", "$1"));
        return Collections.singletonMap("resultStatus", "9000");
    }

    /** Adds work pictures (object keys, comma-joined) to an after-class item. */
    static void upload(String afterClassId, String keys) {
        call("POST", "class/member/upload/picture", "{\"afterClassId\":\"" + afterClassId + "\",\"picture\":\"" + keys + "\"}");
    }

    /** The after-class items of an order still without work ("classList"), or with work ("loadClassList"). */
    static JsonArray classes(String orderId, String which) {
        return call("GET", "home/getAfterClass/" + orderId, null).getAsJsonObject().getAsJsonArray(which);
    }

    /** Stores bytes in the object store under this key (an OSS PutObject). */
    static void put(String key, byte[] bytes) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.server.baseUrl() + key).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(bytes);
            }
            if (c.getResponseCode() != 200) throw new AssertionError("PUT " + key + ": " + c.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonElement call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + SharedPreUtil.getString("token", ""));
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject env = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (env.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + env);
                return env.get("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
