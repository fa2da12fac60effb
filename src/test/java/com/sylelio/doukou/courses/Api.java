package com.sylelio.doukou.courses;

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

/** Test setup through the backend as the signed-in user (the token Backend.login stored). */
final class Api {
    private Api() {}

    static JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", SharedPreUtil.getString("tokenHead", "") + " " + SharedPreUtil.getString("token", ""));
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Orders a course and has the payment provider report it (or its deposit) paid. */
    static void buyCourse(String courseId, String campusId, boolean deposit) {
        JsonObject r = call("POST", "order/pay", "{\"courseId\":\"" + courseId + "\",\"campusId\":\"" + campusId
                + "\",\"period\":\"" + (deposit ? 2 : 1) + "\",\"payType\":\"1\",\"realname\":\"张三\",\"note\":\"\"}");
        String sn = r.getAsJsonObject("data").getAsJsonObject("order").get("orderSn").getAsString();
        call("POST", "order/pay/notify", "{\"orderSn\":\"" + sn + (deposit ? "_1" : "") + "\",\"payType\":1}");
    }
}
