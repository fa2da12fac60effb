// Stands in for the app's backend storage: seed data, users and their state in memory, plus JSON helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;

final class Store {
    static final long DAY = 86_400_000L;
    private static final Set<String> IMAGES = new HashSet<>(Arrays.asList("courseCover", "details", "icon", "pic",
            "albumPics", "detailDesc", "url", "workImg", "qualifyImg", "memberIcon", "pics", "certificate"));
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private final SecureRandom random = new SecureRandom();

    final JsonObject seed;
    final String base;
    final List<JsonObject> groups, courses, campuses, teachers, categories, goods, comments, logistics;
    final Map<String, User> byPhone = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, JsonObject> wxPending = new HashMap<>();
    final Map<String, String> carrierTokens = new HashMap<>();
    long offset;
    int seq = 10000;

    static final class User {
        final JsonObject info;
        final List<JsonObject> addresses = new ArrayList<>(), cart = new ArrayList<>(), orders = new ArrayList<>(),
                courseOrders = new ArrayList<>(), refunds = new ArrayList<>(), coupons = new ArrayList<>(),
                notices = new ArrayList<>(), history = new ArrayList<>(), collections = new ArrayList<>(),
                withdrawals = new ArrayList<>(), profits = new ArrayList<>();
        JsonObject bankCard;
        JsonObject wx; // the bound WeChat's profile (its openid among them) and, as boundTime, when it was bound

        User(JsonObject info) {
            this.info = info;
        }

        String phone() {
            return s(info, "phone");
        }
    }

    Store(String path, String base) {
        this.base = base;
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getKey().equals("update")) {
                images(e.getValue());
            }
        }
        groups = list("groups");
        courses = list("courses");
        campuses = list("campuses");
        teachers = list("teachers");
        categories = list("categories");
        goods = list("goods");
        comments = list("comments");
        logistics = list("logistics");
        for (JsonObject c : comments) {
            c.addProperty("createTime", ZonedDateTime.parse(s(c, "createTime"), TIME).toInstant().toEpochMilli());
        }
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    private void images(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::images);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (IMAGES.contains(m.getKey()) && m.getValue().isJsonPrimitive()) {
                    m.setValue(new com.google.gson.JsonPrimitive(img(m.getValue().getAsString())));
                } else {
                    images(m.getValue());
                }
            }
        }
    }

    /** Object keys (comma-separated) to URLs served by this server; URLs stay as they are. */
    String img(String keys) {
        if (keys == null || keys.isEmpty()) {
            return keys == null ? "" : keys;
        }
        StringBuilder sb = new StringBuilder();
        for (String k : keys.split(",")) {
            k = k.trim();
            if (k.isEmpty()) {
                continue;
            }
            sb.append(sb.length() > 0 ? "," : "").append(k.startsWith("http") ? k : base + k.replaceAll("^/+", ""));
        }
        return sb.toString();
    }

    long now() {
        return System.currentTimeMillis() + offset;
    }

    static String fmt(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms));
    }

    int next() {
        return ++seq;
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    long timing(String key) {
        return seed.getAsJsonObject("timing").get(key).getAsLong();
    }

    /** The user of this phone, created with the seed's coupons and welcome messages on first sight. */
    User user(String phone) {
        User u = byPhone.get(phone);
        if (u != null) {
            return u;
        }
        int id = next();
        u = new User(o("id", id, "phone", phone, "username", phone,
                "nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "beautyId", String.valueOf(100000 + id),
                "icon", "", "realname", "", "city", "", "gender", 0, "birthday", "", "wxName", "", "alipayName", "",
                "createTime", fmt(now())));
        long now = now();
        for (JsonObject c : list("coupons")) {
            double min = d(c, "minPoint");
            long end = now + i(c, "validDays") * DAY;
            u.coupons.add(o("id", next(), "couponId", i(c, "id"), "amount", money(d(c, "amount")), "minPoint", min,
                    "requirement", requirement(min), "beginUseTime", Math.min(now, end - DAY),
                    "endTime", end, "useStatus", 0));
        }
        for (JsonObject m : list("messages")) {
            JsonObject n = m.deepCopy();
            n.addProperty("id", next());
            n.addProperty("flag", 0);
            n.addProperty("createTime", now);
            n.addProperty("commissionTime", now);
            u.notices.add(n);
        }
        for (JsonObject p : list("profits")) {
            JsonObject x = p.deepCopy();
            x.addProperty("id", next());
            x.addProperty("time", now);
            u.profits.add(x);
        }
        Orders.seed(this, u);
        byPhone.put(phone, u);
        return u;
    }

    JsonObject login(User u) {
        String t = token();
        byToken.put(t, u);
        return o("tokenHead", "Bearer", "token", t);
    }

    /** Checks and uses up the code issued for this phone. */
    void checkCode(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new StubServer.ApiError(400, "验证码错误或已失效");
        }
        codes.remove(phone);
    }

    JsonObject course(String id) {
        return find(courses, "id", id);
    }

    JsonObject goods(String id) {
        return find(goods, "id", id);
    }

    /** The SKU with this id and its goods, or null. */
    JsonObject[] sku(String skuId) {
        for (JsonObject g : goods) {
            JsonObject s = find(g.getAsJsonArray("skus"), "id", skuId);
            if (s != null) {
                return new JsonObject[]{g, s};
            }
        }
        return null;
    }

    JsonObject campus(String id) {
        return find(campuses, "id", id);
    }

    void notice(User u, int smsType, JsonObject n) {
        n.addProperty("id", next());
        n.addProperty("smsType", smsType);
        n.addProperty("flag", 0);
        n.addProperty("createTime", now());
        u.notices.add(n);
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] == null ? JsonNull.INSTANCE : StubServer.GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(StubServer.GSON.toJsonTree(x));
        }
        return a;
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? "" : v;
    }

    static int i(JsonObject o, String k) {
        return (int) Math.round(d(o, k));
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return (long) d(o, k);
        }
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equals(v) || "1".equals(v);
    }

    static String requirement(double min) {
        return min > 0 ? "满" + money(min) + "元可用" : "无门槛";
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static JsonObject find(Iterable<? extends JsonElement> l, String key, String value) {
        if (l == null || value == null) {
            return null;
        }
        for (JsonElement e : l) {
            if (e.isJsonObject() && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> l.add(e.getAsString()));
        }
        return l;
    }

    /** Comma-separated ids (the app sends "1, 2" or "1,2") as a list. */
    static List<String> ids(String csv) {
        List<String> l = new ArrayList<>();
        for (String x : csv.replaceAll("[\\[\\]]", "").split(",")) {
            if (!x.trim().isEmpty()) {
                l.add(x.trim());
            }
        }
        return l;
    }

    /** One page (1-based) of a list: pageNum, pageSize, total, totalPage, list. */
    static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        int size = Math.max(pageSize, 1), num = Math.max(pageNum, 1), total = all.size();
        int from = Math.min((num - 1) * size, total), to = Math.min(from + size, total);
        return o("pageNum", num, "pageSize", size, "total", total, "totalPage", (total + size - 1) / size,
                "list", arr(all.subList(from, to)));
    }
}
