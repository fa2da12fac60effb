/*
 * Logging helpers: an error log that accepts null messages, and a pretty-printer that frames JSON
 * or plain text between box lines at debug level.
 */
package com.sylelio.doukou.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    //格式化输出json
    public static void printJson(String tag, String msg, String headString) {
        String message;
        try {
            String trimmed = msg == null ? "" : msg.trim();
            // The first character decides the parser, and toString(4) indents each nested level by
            // four spaces.
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            } else {
                message = trimmed;
            }
        } catch (JSONException e) {
            // Text that looks like JSON but fails to parse is logged as received, untrimmed.
            message = msg;
        }
        Log.d(tag, "╔═══════════════════════════════════════════");
        Log.d(tag, "║ " + headString);
        // Each line is logged separately so that every one carries the frame prefix.
        for (String line : message.split(System.getProperty("line.separator", "\n"))) {
            Log.d(tag, "║ " + line);
        }
        Log.d(tag, "╚═══════════════════════════════════════════");
    }
}
