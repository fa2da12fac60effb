// Stands in for the app backend's per-user endpoints: favourites, reading history, addresses,
// messages, earnings and withdrawals.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.find;
import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.money;
import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.str;

/**
 * Handlers registered on StubServer read and change lists kept in memory on the requesting
 * Store.User: collections, reading history, addresses, notices, profits and withdrawals. List
 * handlers filter by relationType or smsType, build cards from Store's course and goods records,
 * and hand the result to Store.page. collect skips a product already present, and seen removes the
 * old entry before adding a new one at the front, so each keeps one entry per product, newest
 * first. After every add, update or delete, defaults leaves exactly one default address whenever
 * any address exists. Reading a kind of notice sets its flag to 1. The withdrawable balance is
 * settled profit (status 1) minus the sum of recorded withdrawals, and the withdraw handler
 * rejects any amount above it.
 */
final class Me {
    private Me() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.get("member/collection/addProduct", r -> {
            int type = r.qi("relationType", 1);
            if (type == 1 ? st.course(r.q("productId")) == null : st.goods(r.q("productId")) == null) {
                throw new StubServer.ApiError(400, "收藏的内容不存在");
            }
            collect(st, r.user(), type, r.q("productId"));
            return null;
        });
        srv.get("member/collection/deleteProduct", r -> {
            int type = r.qi("relationType", 1);
            r.user().collections.removeIf(c -> i(c, "relationType") == type && r.q("productId").equals(s(c, "productId")));
            return null;
        });
        srv.get("member/collection/deleteAllProduct", r -> {
            int type = r.qi("relationType", 1);
            List<String> ids = Store.ids(r.q("ids"));
            r.user().collections.removeIf(c -> i(c, "relationType") == type && ids.contains(s(c, type == 2 ? "productId" : "id")));
            return null;
        });
        srv.get("member/collection/delete/disable", r -> {
            int type = r.qi("relationType", 1);
            r.user().collections.removeIf(c -> i(c, "relationType") == type && !valid(st, type, s(c, "productId")));
            return null;
        });
        srv.get("member/collection/listProduct", r -> {
            Store.User u = r.user();
            int type = r.qi("relationType", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : u.collections) {
                if (i(c, "relationType") != type) {
                    continue;
                }
                String pid = s(c, "productId");
                if (type == 1) {
                    JsonObject x = st.course(pid), card = Courses.card(st, x);
                    card.addProperty("id", i(c, "id"));
                    card.addProperty("courseId", i(x, "id"));
                    card.addProperty("courseCover", Courses.first(s(x, "courseCover")));
                    card.addProperty("courseState", valid(st, 1, pid) ? 1 : 2);
                    card.addProperty("collection", true);
                    card.addProperty("buy", Courses.bought(u, pid));
                    l.add(card);
                } else {
                    JsonObject g = st.goods(pid);
                    long fans = st.byPhone.values().stream().filter(x -> collected(x, 2, pid)).count();
                    l.add(o("id", i(c, "id"), "productId", pid, "useful", valid(st, 2, pid), "pic", Courses.first(s(g, "albumPics")),
                            "name", s(g, "name"), "collectionNum", fans, "price", money(Mall.price(g)),
                            "linePrice", money(d(g, "linePrice"))));
                }
            }
            return Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });

        srv.get("member/readHistory/list", r -> {
            Store.User u = r.user();
            int type = r.qi("relationType", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : u.history) {
                if (i(h, "relationType") != type) {
                    continue;
                }
                JsonObject x = type == 1 ? Courses.card(st, st.course(s(h, "productId"))) : Mall.card(st.goods(s(h, "productId")));
                x.addProperty("id", s(h, "id"));
                x.addProperty("productId", s(h, "productId"));
                x.addProperty("seeTime", Store.fmt(l(h, "time")).substring(0, 10));
                l.add(x);
            }
            return Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        srv.get("member/readHistory/delete", r -> {
            List<String> ids = Store.ids(r.q("ids"));
            r.user().history.removeIf(h -> ids.contains(s(h, "id")));
            return null;
        });
        srv.get("member/readHistory/deleteall", r -> {
            int type = r.qi("relationType", 1);
            r.user().history.removeIf(h -> i(h, "relationType") == type);
            return null;
        });

        srv.post("member/address/add", r -> {
            Store.User u = r.user();
            JsonObject a = o("id", String.valueOf(st.next()));
            address(u, a, r.body);
            u.addresses.add(a);
            defaults(u, a);
            return null;
        });
        srv.get("member/address/list", r -> {
            List<JsonObject> l = new ArrayList<>(r.user().addresses);
            l.sort(Comparator.comparingInt(a -> -i(a, "defaultStatus")));
            return l;
        });
        srv.post("member/address/update", r -> {
            Store.User u = r.user();
            JsonObject a = find(u.addresses, "id", r.b("id"));
            if (a == null) {
                throw new StubServer.ApiError(400, "地址不存在");
            }
            address(u, a, r.body);
            defaults(u, a);
            return null;
        });
        srv.post("member/address/delete", r -> {
            Store.User u = r.user();
            u.addresses.removeIf(a -> r.b("id").equals(s(a, "id")));
            defaults(u, null);
            return null;
        });

        srv.get("notice/list/noticeTotal", r -> {
            Map<Integer, JsonObject> last = new LinkedHashMap<>();
            Map<Integer, Boolean> unread = new LinkedHashMap<>();
            for (JsonObject n : r.user().notices) {
                last.put(i(n, "smsType"), n);
                unread.merge(i(n, "smsType"), i(n, "flag") == 0, Boolean::logicalOr);
            }
            List<JsonObject> out = new ArrayList<>();
            JsonObject icons = st.seed.getAsJsonObject("messageIcons");
            for (Map.Entry<Integer, JsonObject> e : last.entrySet()) {
                out.add(o("icon", st.img(str(icons, String.valueOf(e.getKey()))), "smsType", e.getKey(),
                        "flag", unread.get(e.getKey()) ? 0 : 1, "content", s(e.getValue(), "content"),
                        "updateTime", l(e.getValue(), "createTime")));
            }
            out.sort(Comparator.comparingLong((JsonObject m) -> -l(m, "updateTime")));
            return out;
        });
        srv.get("notice/list/notice", r -> o("list", notices(st, r, "20".equals(r.q("type")) ? 1 : 2)));
        srv.get("notice/list/notice/product", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : notices(st, r, 3)) {
                JsonObject p = n.getAsJsonObject("smsNoticeProduct");
                p.addProperty("createTime", l(n, "createTime"));
                out.add(o("smsNoticeProduct", p, "itemList", n.get("itemList"),
                        "countDownTime", Math.max(0, l(n, "deadline") - st.now())));
            }
            return o("list", out);
        });

        srv.get("my/profit/income", r -> {
            List<JsonObject> l = profits(st, r.user(), r.qi("month", 0));
            return o("predictMoney", money(sum(l, 0)), "actualMoney", money(sum(l, 1)));
        });
        srv.get("my/profit/order", r -> {
            List<JsonObject> l = profits(st, r.user(), r.qi("month", 0));
            return o("actualMoney", money(sum(l, 1)), "predictMoney", money(sum(l, 0)), "count", String.valueOf(l.size()),
                    "orderCount", String.valueOf(l.stream().map(p -> s(p, "orderSn")).distinct().count()));
        });
        srv.get("my/profit/order/list", r -> Store.page(r.user().profits, r.qi("pageNum", 1), r.qi("pageSize", 20)));
        srv.get("my/profit/wait/income", r -> money(sum(r.user().profits, 0)));
        srv.get("my/profit/max", r -> (float) available(r.user()));
        // the income details screen sends a keyword and reads a page; the earnings screen reads the bare list
        srv.get("my/profit/income/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : r.user().profits) {
                if (i(p, "status") == 1 && str(p, "productName").contains(r.q("keyword"))) {
                    l.add(o("productName", s(p, "productName"), "buyerName", s(p, "buyerName"), "money", s(p, "shareAmount")));
                }
            }
            JsonObject page = Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 20));
            return r.query.containsKey("keyword") ? page : page.get("list");
        });
        srv.get("my/profit/withdraw/list", r -> {
            Store.User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : u.withdrawals) {
                boolean done = st.now() >= l(w, "createTime") + st.timing("withdrawMs");
                l.add(o("createTime", l(w, "createTime"), "recordMoney", d(w, "recordMoney"), "status", done ? 2 : 1));
            }
            return Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 20)).get("list");
        });
        srv.post("my/profit/withdraw", r -> {
            Store.User u = r.user();
            double amount = d(r.body, "money");
            if (r.b("alipayAccount").trim().isEmpty() || r.b("realname").trim().isEmpty()) {
                throw new StubServer.ApiError(400, "请填写支付宝账号和真实姓名");
            }
            if (amount <= 0 || amount > available(u) + 1e-9) {
                throw new StubServer.ApiError(400, "提现金额超出可提现余额");
            }
            u.withdrawals.add(0, o("createTime", st.now(), "recordMoney", Math.round(amount * 100) / 100.0,
                    "alipayAccount", r.b("alipayAccount").trim(), "realname", r.b("realname").trim(), "phone", r.b("phone")));
            return null;
        });
    }

    static boolean collected(Store.User u, int type, String productId) {
        return u != null && u.collections.stream().anyMatch(c -> i(c, "relationType") == type && productId.equals(s(c, "productId")));
    }

    static void collect(Store st, Store.User u, int type, String productId) {
        if (!collected(u, type, productId)) {
            u.collections.add(0, o("id", st.next(), "relationType", type, "productId", productId, "time", st.now()));
        }
    }

    private static boolean valid(Store st, int type, String productId) {
        JsonObject x = type == 1 ? st.course(productId) : st.goods(productId);
        return x != null && (type == 1 ? i(x, "courseState") == 1 : Store.bool(x, "onSale"));
    }

    /** Records a look at a course (1) or goods (2), newest first, one entry a product. */
    static void seen(Store st, Store.User u, int type, String productId) {
        u.history.removeIf(h -> i(h, "relationType") == type && productId.equals(s(h, "productId")));
        u.history.add(0, o("id", String.valueOf(st.next()), "relationType", type, "productId", productId, "time", st.now()));
    }

    private static void address(Store.User u, JsonObject a, JsonObject in) {
        for (String k : new String[]{"name", "phoneNumber", "province", "city", "region", "detailAddress"}) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                a.addProperty(k, s(in, k).trim());
            }
        }
        if (str(a, "name").isEmpty() || str(a, "phoneNumber").isEmpty() || str(a, "detailAddress").isEmpty()) {
            throw new StubServer.ApiError(400, "请填写完整的收货信息");
        }
        a.addProperty("defaultStatus", i(in, "defaultStatus") == 1 ? 1 : 0);
        a.addProperty("provinceCityRegion", str(a, "province") + str(a, "city") + str(a, "region"));
        a.addProperty("completeAddress", str(a, "provinceCityRegion") + str(a, "detailAddress"));
    }

    /** One default address at most; the first address when none is marked. */
    private static void defaults(Store.User u, JsonObject marked) {
        for (JsonObject a : u.addresses) {
            if (marked != null && i(marked, "defaultStatus") == 1 && a != marked) {
                a.addProperty("defaultStatus", 0);
            }
        }
        if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(a -> i(a, "defaultStatus") == 1)) {
            u.addresses.get(0).addProperty("defaultStatus", 1);
        }
    }

    /** A page of one kind of notice, newest first; reading marks that kind read. */
    private static List<JsonObject> notices(Store st, StubServer.Req r, int smsType) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : r.user().notices) {
            if (i(n, "smsType") == smsType) {
                n.addProperty("flag", 1);
                l.add(0, n.deepCopy());
            }
        }
        List<JsonObject> page = new ArrayList<>();
        Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 20)).getAsJsonArray("list").forEach(e -> page.add(e.getAsJsonObject()));
        return page;
    }

    /** Earnings of this month (0), last month (1), or the last 6 or 12 months. */
    private static List<JsonObject> profits(Store st, Store.User u, int month) {
        LocalDate today = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(st.now()), ZoneId.systemDefault()).withDayOfMonth(1);
        LocalDate from = month == 1 ? today.minusMonths(1) : today.minusMonths(Math.max(0, month - 1));
        LocalDate to = month == 1 ? today : today.plusMonths(1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : u.profits) {
            LocalDate day = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(l(p, "time")), ZoneId.systemDefault());
            if (!day.isBefore(from) && day.isBefore(to)) {
                l.add(p);
            }
        }
        return l;
    }

    private static double sum(List<JsonObject> l, int status) {
        return l.stream().filter(p -> i(p, "status") == status).mapToDouble(p -> d(p, "shareAmount")).sum();
    }

    private static double available(Store.User u) {
        return sum(u.profits, 1) - u.withdrawals.stream().mapToDouble(w -> d(w, "recordMoney")).sum();
    }
}
