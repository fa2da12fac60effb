/*
 * Stateless static helpers for JSON request bodies, phone checks, list chunking, share links, the
 * clipboard, number and name formatting, image URL completion, dates, countdowns and gender
 * labels. FrescoUtil passes every image URL it loads through handleImageUrl.
 */
package com.sylelio.doukou.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 字符串、日期、请求体等工具
 */
public class StringUtil {

    /**
     * Eleven digits in total: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    //相邻两条消息间隔在此之内时只显示一个时间
    private static final long CLOSE_ENOUGH_MILLIS = 5 * 60 * 1000;

    //Map转为json请求体
    public static RequestBody getRequestBody(Map<String, String> map) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
    }

    //用逗号拼接
    public static StringBuffer getAppendStringByDot(StringBuffer sb, String s) {
        // A comma goes only between items, so the first append adds none.
        if (sb.length() > 0) {
            sb.append(",");
        }
        return sb.append(s);
    }

    //大陆手机号校验
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    //按size拆分列表
    public static <T> List<List<T>> subList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        // size must be positive. Five items with size 2 give [0,1], [2,3] and [4]. Each chunk is a
        // copy, so it stays valid when the source list changes.
        for (int i = 0; i < list.size(); i += size) {
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }

    //课程分享链接
    public static String getShareUrl(String courseId, String s) {
        return "http://h5.courses.example/index.html?id=" + courseId + "&sc=" + s;
    }

    //复制到剪贴板
    public static void copyClipString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showShortCenter(context, "复制成功");
    }

    //去掉多余的0和小数点：10.50 -> 10.5，10.00 -> 10
    public static String subZeroAndDot(String number) {
        // The dot check keeps integers whole, so "100" stays "100" instead of becoming "1". A
        // value that starts with a dot is also left as it is.
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }

    public static String getNullPlaceText(String s) {
        return TextUtils.isEmpty(s) ? "暂无" : s;
    }

    //匿名名称：只保留首字
    public static String getAnonymousName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "匿名用户";
        }
        return name.charAt(0) + "**";
    }

    //图片地址：上传到OSS后保存的是对象key，补全为可访问的地址
    public static String handleImageUrl(String url) {
        // Empty input and absolute http, https, file and res URLs are returned unchanged.
        // Protocol-relative URLs get https.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("file://") || url.startsWith("res://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        // Other values are object keys appended to a host taken from a system property, or to a
        // default host. A leading slash is dropped, so "/a/b.jpg" becomes the host plus "a/b.jpg".
        // The host must therefore end with a slash.
        String host = System.getProperty("doukou.img.url", "https://img.shop.example/");
        return host + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * A new SimpleDateFormat is built on each call, since instances are not thread-safe.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getDate(long time) {
        return format("yyyy.MM.dd", time);
    }

    public static String getDate2(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getDate3(long time) {
        return format("MM-dd", time);
    }

    public static String getDate4(long time) {
        return format("HH:mm", time);
    }

    public static String getDate5(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getDate6(long time) {
        return format("yyyy-MM-dd", time);
    }

    //倒计时：x天xx时xx分xx秒
    public static String getDHMS(long millis) {
        // Negative values count as zero. For example, 90061000 ms is 90061 s, which gives
        // "1天01时01分01秒". The day part appears only when at least one full day remains.
        long seconds = Math.max(millis, 0) / 1000;
        long day = seconds / 86400;
        String hms = String.format(Locale.CHINA, "%02d时%02d分%02d秒", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return day > 0 ? day + "天" + hms : hms;
    }

    public static boolean isCloseEnough(long time1, long time2) {
        // Argument order does not matter. Times exactly five minutes apart are not close enough.
        return Math.abs(time1 - time2) < CLOSE_ENOUGH_MILLIS;
    }

    public static String getSexStr(int gender) {
        // 1 and 2 map to the two gender labels and every other value maps to the not-set label.
        // getSexInt maps back, returning 0 for anything unrecognized.
        return gender == 1 ? "男" : (gender == 2 ? "女" : "未设置");
    }

    public static int getSexInt(String label) {
        return "男".equals(label) ? 1 : ("女".equals(label) ? 2 : 0);
    }
}
