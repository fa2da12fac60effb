package com.sylelio.doukou.mycourses;

import com.google.gson.JsonArray;
import com.sylelio.doukou.Backend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** After-class work of the courses a test user bought, through the backend and its object store. */
final class Owned {
    private Owned() {}

    /** Adds work pictures (object keys, comma-joined) to an after-class item. */
    static void upload(String afterClassId, String keys) {
        Backend.api("POST", "class/member/upload/picture", "{\"afterClassId\":\"" + afterClassId + "\",\"picture\":\"" + keys + "\"}");
    }

    /** The after-class items of an order still without work ("classList"), or with work ("loadClassList"). */
    static JsonArray classes(String orderId, String which) {
        return Backend.api("GET", "home/getAfterClass/" + orderId, null).getAsJsonObject().getAsJsonArray(which);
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
}
